/*
 * Plain view binding, with no data-binding machinery, that keeps final references to a
 * CoordinatorLayout root, fifteen IconButtonWithDelimiter views, a second CoordinatorLayout and a
 * toolbar. The constructor stores each argument exactly once, and getRoot hands back the root
 * view. Nothing is observed or rebound after construction, so the fields stay as they were passed
 * in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syderix.qrbarcodereader.ui.common.view.IconButtonWithDelimiter;

public final class DelimitedIconButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate field from contentLayout even though both are
   * CoordinatorLayouts, so the two arguments must not be swapped.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The buttons are numbered 1 to 15 by constructor position alone. Nothing in this class ties a
   * number to a place on screen.
   */
  @NonNull
  public final IconButtonWithDelimiter delimiterButton1;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton2;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton3;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton4;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton5;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton6;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton7;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton8;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton9;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton10;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton11;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton12;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton13;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton14;

  @NonNull
  public final IconButtonWithDelimiter delimiterButton15;

  /**
   * Distinct from rootView, and only rootView is exposed through getRoot.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  public DelimitedIconButtonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IconButtonWithDelimiter delimiterButton1,
      @NonNull IconButtonWithDelimiter delimiterButton2,
      @NonNull IconButtonWithDelimiter delimiterButton3,
      @NonNull IconButtonWithDelimiter delimiterButton4,
      @NonNull IconButtonWithDelimiter delimiterButton5,
      @NonNull IconButtonWithDelimiter delimiterButton6,
      @NonNull IconButtonWithDelimiter delimiterButton7,
      @NonNull IconButtonWithDelimiter delimiterButton8,
      @NonNull IconButtonWithDelimiter delimiterButton9,
      @NonNull IconButtonWithDelimiter delimiterButton10,
      @NonNull IconButtonWithDelimiter delimiterButton11,
      @NonNull IconButtonWithDelimiter delimiterButton12,
      @NonNull IconButtonWithDelimiter delimiterButton13,
      @NonNull IconButtonWithDelimiter delimiterButton14,
      @NonNull IconButtonWithDelimiter delimiterButton15,
      @NonNull CoordinatorLayout contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.delimiterButton1 = delimiterButton1;
    this.delimiterButton2 = delimiterButton2;
    this.delimiterButton3 = delimiterButton3;
    this.delimiterButton4 = delimiterButton4;
    this.delimiterButton5 = delimiterButton5;
    this.delimiterButton6 = delimiterButton6;
    this.delimiterButton7 = delimiterButton7;
    this.delimiterButton8 = delimiterButton8;
    this.delimiterButton9 = delimiterButton9;
    this.delimiterButton10 = delimiterButton10;
    this.delimiterButton11 = delimiterButton11;
    this.delimiterButton12 = delimiterButton12;
    this.delimiterButton13 = delimiterButton13;
    this.delimiterButton14 = delimiterButton14;
    this.delimiterButton15 = delimiterButton15;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Always the object passed as rootView, never contentLayout.
    return rootView;
  }

}
