/*
 * Plain view binding for a form screen: a CoordinatorLayout root holding a button, a progress bar,
 * an inner CoordinatorLayout, a nested scroll view, a spinner and a toolbar. A trailing int
 * records the layout variant. Fields are set once in the constructor, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class SpinnerFormBinding implements ViewBinding {
  /**
   * Within this class it is read only by getRoot, where it does not affect the result.
   */
  public final int rootIndex;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootIndex comes last, after all the views, so adding a view parameter means inserting it
   * before this int.
   */
  public SpinnerFormBinding(@NonNull CoordinatorLayout rootLayout, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout contentLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull Spinner spinner, @NonNull Toolbar toolbar, int rootIndex) {
    this.rootIndex = rootIndex;
    this.rootLayout = rootLayout;
    this.button = button;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every layout variant shares the same root
    switch (rootIndex) {
      // Index 0 and any other value, such as 2 or -1, all yield rootLayout.
      case 0: return rootLayout;
      default: return rootLayout;
    }
  }

}
