package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The constructor takes frameLayout before coordinatorLayout, which is the reverse of the field
 * declaration order.
 */
public abstract class FrameToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  public FrameToolbarBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }
}
