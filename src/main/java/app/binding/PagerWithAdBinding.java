package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.G7;

/**
 * Binds a pager with an ad view. Note that the constructor takes adView before pager.
 */
public abstract class PagerWithAdBinding extends ViewDataBinding {
  @NonNull
  public final G7 adView;

  @NonNull
  public final ViewPager2 pager;

  public PagerWithAdBinding(Object _bindingComponent, View _root, G7 adView, ViewPager2 pager) {
    // Zero observed fields.
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.pager = pager;
  }
}
