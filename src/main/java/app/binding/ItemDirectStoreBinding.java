/*
 * Binds one plan row of the store list: two layouts, lnLifeTime and lnNormal, each with its own
 * price text, plus a title and three badge images, all final fields set by the constructor over
 * StaticViewBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syderix.qrbarcodereader.R;
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW700TextView;

/**
 * Binding of item_direct_store: one plan of the store list.
 */
public class ItemDirectStoreBinding extends StaticViewBinding {
  /**
   * Eight ids numbered 1 to 8 in listed order, each matching a field, so this table and the fields
   * cover the same views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lnLifeTime, 1);
    sViewsWithIds.put(R.id.tvPriceLifetime, 2);
    sViewsWithIds.put(R.id.ivBestValue, 3);
    sViewsWithIds.put(R.id.ivSaleOff, 4);
    sViewsWithIds.put(R.id.lnNormal, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.ivFreeTrial, 7);
    sViewsWithIds.put(R.id.tvPriceNormal, 8);
  }

  public final AppCompatImageView ivBestValue;
  public final AppCompatImageView ivFreeTrial;
  public final AppCompatImageView ivSaleOff;
  public final LinearLayout lnLifeTime;
  public final LinearLayout lnNormal;
  public final SFProRoundedW700TextView tvPriceLifetime;
  public final SFProRoundedW700TextView tvPriceNormal;
  public final SFProRoundedW700TextView tvTitle;

  /**
   * Images, then layouts, then texts, each group alphabetical; the two price views share a type,
   * so swapping them compiles and shows one price in the other layout.
   */
  public ItemDirectStoreBinding(Object _bindingComponent, View _root, AppCompatImageView ivBestValue,
      AppCompatImageView ivFreeTrial, AppCompatImageView ivSaleOff, LinearLayout lnLifeTime,
      LinearLayout lnNormal, SFProRoundedW700TextView tvPriceLifetime,
      SFProRoundedW700TextView tvPriceNormal, SFProRoundedW700TextView tvTitle) {
    super(_bindingComponent, _root);
    this.ivBestValue = ivBestValue;
    this.ivFreeTrial = ivFreeTrial;
    this.ivSaleOff = ivSaleOff;
    this.lnLifeTime = lnLifeTime;
    this.lnNormal = lnNormal;
    this.tvPriceLifetime = tvPriceLifetime;
    this.tvPriceNormal = tvPriceNormal;
    this.tvTitle = tvTitle;
  }
}
