package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;


/**
 * Binds a pager with the bottom tab bar. Note that the constructor takes bottomTabs before pager.
 */
public abstract class PagerWithAdBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottomTabsBinding bottomTabs;

  @NonNull
  public final ViewPager2 pager;

  public PagerWithAdBinding(Object _bindingComponent, View _root, LayoutBottomTabsBinding bottomTabs, ViewPager2 pager) {
    // Zero observed fields.
    super(_bindingComponent, _root, 0);
    this.bottomTabs = bottomTabs;
    this.pager = pager;
  }
}
