/*
 * Abstract binding on StaticViewBinding that holds a LinearLayoutCompat, an image view, a
 * TabLayout and a ViewPager, each assigned once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends StaticViewBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Order is linearLayout, imageView, tabLayout, viewPager, which differs from the field order
   * above.
   */
  public TabPagerBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout, AppCompatImageView imageView,
      TabLayout tabLayout, ViewPager viewPager) {
    // Unlike the ViewDataBinding-based classes here, no local field count is passed.
    super(_bindingComponent, _root);
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
