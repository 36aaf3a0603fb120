/*
 * Binds the settings screen: twenty-two SettingsButton rows, one divider, the banner row and the
 * premium icon become final fields set once by the constructor, over StaticViewBinding so no
 * variable is bound. A static table numbers the layout's view ids, including three views that get
 * no field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syderix.qrbarcodereader.R;
import com.syderix.qrbarcodereader.ui.common.view.SettingsButton;

/**
 * Binding of fragment_settings: the settings rows, a divider, the banner and the premium icon.
 */
public class FragmentSettingsBinding extends StaticViewBinding {
  /**
   * The numbers run 1 to 28 in listed order, which follows neither the buttons' own suffixes nor
   * the field order: settingsButton8 gets 6 and settingsButton1 gets 26.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frBannerAd, 1);
    // llTop here, with scrollView and tvTitle below, are in the table yet have no field in this
    // binding.
    sViewsWithIds.put(R.id.llTop, 2);
    sViewsWithIds.put(R.id.ivPremium, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.settingsButton8, 6);
    sViewsWithIds.put(R.id.settingsButton16, 7);
    // The only entry whose field is typed as a plain View.
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.settingsButton17, 9);
    sViewsWithIds.put(R.id.settingsButton12, 10);
    sViewsWithIds.put(R.id.settingsButton21, 11);
    sViewsWithIds.put(R.id.settingsButton15, 12);
    sViewsWithIds.put(R.id.settingsButton22, 13);
    sViewsWithIds.put(R.id.settingsButton11, 14);
    sViewsWithIds.put(R.id.settingsButton10, 15);
    sViewsWithIds.put(R.id.settingsButton6, 16);
    sViewsWithIds.put(R.id.settingsButton20, 17);
    sViewsWithIds.put(R.id.settingsButton19, 18);
    sViewsWithIds.put(R.id.settingsButton18, 19);
    sViewsWithIds.put(R.id.settingsButton13, 20);
    sViewsWithIds.put(R.id.settingsButton9, 21);
    sViewsWithIds.put(R.id.settingsButton7, 22);
    sViewsWithIds.put(R.id.settingsButton14, 23);
    sViewsWithIds.put(R.id.settingsButton2, 24);
    sViewsWithIds.put(R.id.settingsButton3, 25);
    sViewsWithIds.put(R.id.settingsButton1, 26);
    sViewsWithIds.put(R.id.settingsButton5, 27);
    // The table closes at 28, the constructor's twenty-five views plus llTop, scrollView and
    // tvTitle.
    sViewsWithIds.put(R.id.settingsButton4, 28);
  }

  /**
   * Fields are declared in numeric order of their suffix, 1 through 22, with no gaps.
   */
  public final SettingsButton settingsButton1;
  public final SettingsButton settingsButton2;
  public final SettingsButton settingsButton3;
  public final SettingsButton settingsButton4;
  public final SettingsButton settingsButton5;
  public final SettingsButton settingsButton6;
  public final SettingsButton settingsButton7;
  public final SettingsButton settingsButton8;
  public final SettingsButton settingsButton9;
  public final SettingsButton settingsButton10;
  public final SettingsButton settingsButton11;
  public final SettingsButton settingsButton12;
  public final SettingsButton settingsButton13;
  public final SettingsButton settingsButton14;
  public final SettingsButton settingsButton15;
  public final SettingsButton settingsButton16;
  public final SettingsButton settingsButton17;
  public final SettingsButton settingsButton18;
  public final SettingsButton settingsButton19;
  public final SettingsButton settingsButton20;
  public final SettingsButton settingsButton21;
  public final SettingsButton settingsButton22;
  public final View divider;
  /**
   * A LinearLayoutCompat, as in the create layout, unlike the scan layout's FrameLayout banner.
   */
  public final LinearLayoutCompat frBannerAd;
  public final AppCompatImageView ivPremium;

  /**
   * Takes all twenty-two buttons in numeric order, then divider, frBannerAd and ivPremium; every
   * button argument has the same type, so a misordered call still compiles and puts one row's view
   * under another row's field name.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, SettingsButton settingsButton1, SettingsButton settingsButton2, SettingsButton settingsButton3, SettingsButton settingsButton4, SettingsButton settingsButton5, SettingsButton settingsButton6, SettingsButton settingsButton7, SettingsButton settingsButton8, SettingsButton settingsButton9, SettingsButton settingsButton10, SettingsButton settingsButton11, SettingsButton settingsButton12, SettingsButton settingsButton13, SettingsButton settingsButton14, SettingsButton settingsButton15, SettingsButton settingsButton16, SettingsButton settingsButton17, SettingsButton settingsButton18, SettingsButton settingsButton19, SettingsButton settingsButton20, SettingsButton settingsButton21, SettingsButton settingsButton22,
      View divider, LinearLayoutCompat frBannerAd, AppCompatImageView ivPremium) {
    super(_bindingComponent, _root);
    this.settingsButton1 = settingsButton1;
    this.settingsButton2 = settingsButton2;
    this.settingsButton3 = settingsButton3;
    this.settingsButton4 = settingsButton4;
    this.settingsButton5 = settingsButton5;
    this.settingsButton6 = settingsButton6;
    this.settingsButton7 = settingsButton7;
    this.settingsButton8 = settingsButton8;
    this.settingsButton9 = settingsButton9;
    this.settingsButton10 = settingsButton10;
    this.settingsButton11 = settingsButton11;
    this.settingsButton12 = settingsButton12;
    this.settingsButton13 = settingsButton13;
    this.settingsButton14 = settingsButton14;
    this.settingsButton15 = settingsButton15;
    this.settingsButton16 = settingsButton16;
    this.settingsButton17 = settingsButton17;
    this.settingsButton18 = settingsButton18;
    this.settingsButton19 = settingsButton19;
    this.settingsButton20 = settingsButton20;
    this.settingsButton21 = settingsButton21;
    this.settingsButton22 = settingsButton22;
    this.divider = divider;
    this.frBannerAd = frBannerAd;
    this.ivPremium = ivPremium;
  }
}
