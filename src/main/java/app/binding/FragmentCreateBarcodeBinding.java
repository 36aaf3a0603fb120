/*
 * Holds the create tab's views as final fields set once by the constructor, over
 * StaticViewBinding, so the binding has no variables to observe; a static table of the layout's
 * view ids sits beside them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syderix.qrbarcodereader.R;
import com.syderix.qrbarcodereader.ui.common.view.IconButtonWithDelimiter;

/**
 * Binding of fragment_create_barcode: the create tab's type buttons, premium icon and banner.
 */
public class FragmentCreateBarcodeBinding extends StaticViewBinding {
  /**
   * Numbers the twelve ids from 1 in listed order; llTop and scrollView are listed but get no
   * field.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frBannerAd, 1);
    sViewsWithIds.put(R.id.llTop, 2);
    sViewsWithIds.put(R.id.ivPremium, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.buttonBarcodeAll, 5);
    sViewsWithIds.put(R.id.buttonText, 6);
    sViewsWithIds.put(R.id.buttonUrl, 7);
    sViewsWithIds.put(R.id.buttonWifi, 8);
    sViewsWithIds.put(R.id.buttonLocation, 9);
    sViewsWithIds.put(R.id.buttonClipboard, 10);
    sViewsWithIds.put(R.id.buttonQrAll, 11);
    sViewsWithIds.put(R.id.buttonContact, 12);
  }

  public final IconButtonWithDelimiter buttonBarcodeAll;
  public final IconButtonWithDelimiter buttonClipboard;
  public final IconButtonWithDelimiter buttonContact;
  public final IconButtonWithDelimiter buttonLocation;
  public final IconButtonWithDelimiter buttonQrAll;
  public final IconButtonWithDelimiter buttonText;
  public final IconButtonWithDelimiter buttonUrl;
  public final IconButtonWithDelimiter buttonWifi;
  /**
   * A LinearLayoutCompat here, while the scan layout's frBannerAd is a FrameLayout, so code
   * holding the banner must use this binding's type.
   */
  public final LinearLayoutCompat frBannerAd;
  public final AppCompatImageView ivPremium;

  /**
   * Arguments come in alphabetical order of field name, not in the table's order; the eight
   * buttons share one type, so a swapped pair still compiles and puts a button under the wrong
   * field.
   */
  public FragmentCreateBarcodeBinding(Object _bindingComponent, View _root,
      IconButtonWithDelimiter buttonBarcodeAll, IconButtonWithDelimiter buttonClipboard,
      IconButtonWithDelimiter buttonContact, IconButtonWithDelimiter buttonLocation,
      IconButtonWithDelimiter buttonQrAll, IconButtonWithDelimiter buttonText,
      IconButtonWithDelimiter buttonUrl, IconButtonWithDelimiter buttonWifi,
      LinearLayoutCompat frBannerAd, AppCompatImageView ivPremium) {
    super(_bindingComponent, _root);
    this.buttonBarcodeAll = buttonBarcodeAll;
    this.buttonClipboard = buttonClipboard;
    this.buttonContact = buttonContact;
    this.buttonLocation = buttonLocation;
    this.buttonQrAll = buttonQrAll;
    this.buttonText = buttonText;
    this.buttonUrl = buttonUrl;
    this.buttonWifi = buttonWifi;
    this.frBannerAd = frBannerAd;
    this.ivPremium = ivPremium;
  }
}
