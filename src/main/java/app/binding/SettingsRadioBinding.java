/*
 * Plain view binding that holds a CoordinatorLayout root, nine SettingsRadioButton views, a second
 * CoordinatorLayout and a toolbar. The constructor assigns each argument once, and getRoot returns
 * the root. Nothing here groups the buttons or tracks which one is checked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syderix.qrbarcodereader.ui.common.view.SettingsRadioButton;

public final class SettingsRadioBinding implements ViewBinding {
  /**
   * The view getRoot returns. It is a separate field from contentLayout, although both are
   * CoordinatorLayouts.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The nine buttons are told apart only by their constructor position.
   */
  @NonNull
  public final SettingsRadioButton radioButton1;

  @NonNull
  public final SettingsRadioButton radioButton2;

  @NonNull
  public final SettingsRadioButton radioButton3;

  @NonNull
  public final SettingsRadioButton radioButton4;

  @NonNull
  public final SettingsRadioButton radioButton5;

  @NonNull
  public final SettingsRadioButton radioButton6;

  @NonNull
  public final SettingsRadioButton radioButton7;

  @NonNull
  public final SettingsRadioButton radioButton8;

  @NonNull
  public final SettingsRadioButton radioButton9;

  /**
   * Not returned by getRoot; only rootView is.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  public SettingsRadioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsRadioButton radioButton1,
      @NonNull SettingsRadioButton radioButton2, @NonNull SettingsRadioButton radioButton3,
      @NonNull SettingsRadioButton radioButton4, @NonNull SettingsRadioButton radioButton5,
      @NonNull SettingsRadioButton radioButton6, @NonNull SettingsRadioButton radioButton7,
      @NonNull SettingsRadioButton radioButton8, @NonNull SettingsRadioButton radioButton9,
      @NonNull CoordinatorLayout contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the rootView argument, never contentLayout.
    return rootView;
  }

}
