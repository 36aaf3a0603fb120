/*
 * Abstract data binding that keeps final references to the views of one large screen: thirty-one
 * IconButton views, an image view, a square image view, frame and coordinator layouts, a progress
 * bar, a nested scroll view, four text views and a toolbar. The constructor takes 42 views by
 * position and stores each into its field exactly once. The concrete subclass adds the dirty-flag
 * rebinding methods. No observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.syderix.qrbarcodereader.ui.common.view.IconButton;
import com.syderix.qrbarcodereader.ui.common.view.SquareImageView;
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW400TextView;

public abstract class IconGridScreenBinding extends ViewDataBinding {
  /**
   * The buttons are numbered only by their position in the constructor, and iconButton10 onward
   * come after iconImage in that list.
   */
  @NonNull
  public final IconButton iconButton1;

  @NonNull
  public final IconButton iconButton2;

  @NonNull
  public final IconButton iconButton3;

  @NonNull
  public final IconButton iconButton4;

  @NonNull
  public final IconButton iconButton5;

  @NonNull
  public final IconButton iconButton6;

  @NonNull
  public final IconButton iconButton7;

  @NonNull
  public final IconButton iconButton8;

  @NonNull
  public final IconButton iconButton9;

  /**
   * The one AppCompatImageView, placed between iconButton9 and iconButton10 in the constructor.
   * Because its type differs from its neighbours, shifting the button arguments by one fails to
   * compile at this slot. A swap between two buttons would not fail.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final IconButton iconButton10;

  @NonNull
  public final IconButton iconButton11;

  @NonNull
  public final IconButton iconButton12;

  @NonNull
  public final IconButton iconButton13;

  @NonNull
  public final IconButton iconButton14;

  @NonNull
  public final IconButton iconButton15;

  @NonNull
  public final IconButton iconButton16;

  @NonNull
  public final IconButton iconButton17;

  @NonNull
  public final IconButton iconButton18;

  @NonNull
  public final IconButton iconButton19;

  @NonNull
  public final IconButton iconButton20;

  @NonNull
  public final IconButton iconButton21;

  @NonNull
  public final IconButton iconButton22;

  @NonNull
  public final IconButton iconButton23;

  @NonNull
  public final IconButton iconButton24;

  @NonNull
  public final IconButton iconButton25;

  @NonNull
  public final IconButton iconButton26;

  @NonNull
  public final IconButton iconButton27;

  @NonNull
  public final IconButton iconButton28;

  @NonNull
  public final IconButton iconButton29;

  @NonNull
  public final IconButton iconButton30;

  @NonNull
  public final IconButton iconButton31;

  /**
   * A SquareImageView, a separate field from iconImage. Neither is exposed through any accessor
   * here beyond the public field.
   */
  @NonNull
  public final SquareImageView squareImageView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A single progress bar for the whole screen. This class never changes its visibility.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A NestedScrollView. Like the other views, it is fixed at construction and cannot be replaced
   * later, because the field is final.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four text views share one type, so swapping their arguments compiles silently and attaches
   * each reference to the wrong field.
   */
  @NonNull
  public final SFProRoundedW400TextView textView1;

  @NonNull
  public final SFProRoundedW400TextView textView2;

  @NonNull
  public final SFProRoundedW400TextView textView3;

  @NonNull
  public final SFProRoundedW400TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  public IconGridScreenBinding(Object _bindingComponent, View _root,
      IconButton iconButton1, IconButton iconButton2, IconButton iconButton3,
      IconButton iconButton4, IconButton iconButton5, IconButton iconButton6,
      IconButton iconButton7, IconButton iconButton8, IconButton iconButton9,
      AppCompatImageView iconImage, IconButton iconButton10, IconButton iconButton11,
      IconButton iconButton12, IconButton iconButton13, IconButton iconButton14,
      IconButton iconButton15, IconButton iconButton16, IconButton iconButton17,
      IconButton iconButton18, IconButton iconButton19, IconButton iconButton20,
      IconButton iconButton21, IconButton iconButton22, IconButton iconButton23,
      IconButton iconButton24, IconButton iconButton25, IconButton iconButton26,
      IconButton iconButton27, IconButton iconButton28, IconButton iconButton29,
      IconButton iconButton30, IconButton iconButton31, SquareImageView squareImageView,
      FrameLayout frameLayout, ProgressBar progressBar, CoordinatorLayout coordinatorLayout,
      NestedScrollView scrollView, SFProRoundedW400TextView textView1,
      SFProRoundedW400TextView textView2, SFProRoundedW400TextView textView3,
      SFProRoundedW400TextView textView4, Toolbar toolbar) {
    // A count of zero registers no observable local fields with ViewDataBinding, which matches the
    // subclass's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.iconButton1 = iconButton1;
    this.iconButton2 = iconButton2;
    this.iconButton3 = iconButton3;
    this.iconButton4 = iconButton4;
    this.iconButton5 = iconButton5;
    this.iconButton6 = iconButton6;
    this.iconButton7 = iconButton7;
    this.iconButton8 = iconButton8;
    this.iconButton9 = iconButton9;
    this.iconImage = iconImage;
    this.iconButton10 = iconButton10;
    this.iconButton11 = iconButton11;
    this.iconButton12 = iconButton12;
    this.iconButton13 = iconButton13;
    this.iconButton14 = iconButton14;
    this.iconButton15 = iconButton15;
    this.iconButton16 = iconButton16;
    this.iconButton17 = iconButton17;
    this.iconButton18 = iconButton18;
    this.iconButton19 = iconButton19;
    this.iconButton20 = iconButton20;
    this.iconButton21 = iconButton21;
    this.iconButton22 = iconButton22;
    this.iconButton23 = iconButton23;
    this.iconButton24 = iconButton24;
    this.iconButton25 = iconButton25;
    this.iconButton26 = iconButton26;
    this.iconButton27 = iconButton27;
    this.iconButton28 = iconButton28;
    this.iconButton29 = iconButton29;
    this.iconButton30 = iconButton30;
    this.iconButton31 = iconButton31;
    this.squareImageView = squareImageView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }
}
