/*
 * Binds the history tab's layout by handing its top row, premium icon, tab strip and pager to
 * TabPagerBinding, and keeps a table of the layout's view ids.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syderix.qrbarcodereader.R;

/**
 * Binding of fragment_barcode_history, the implementation of {@link TabPagerBinding}.
 */
public class FragmentBarcodeHistoryBinding extends TabPagerBinding {
  /**
   * Pairs each view id with a number from 1 in the order listed; frBannerAd has an entry here but
   * no constructor argument.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frBannerAd, 1);
    sViewsWithIds.put(R.id.llTop, 2);
    sViewsWithIds.put(R.id.ivPremium, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.historyPager, 5);
  }

  public FragmentBarcodeHistoryBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearLayout, AppCompatImageView imageView, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, linearLayout, imageView, tabLayout, viewPager);
  }
}
