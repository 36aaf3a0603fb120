/*
 * Holds the bottom tab bar's root, four tab layouts and four labels for create, history, scan and
 * settings, plus an int kind, all final and set once by the constructor. Unlike the data bindings
 * here it extends nothing, so it has no dirty flag or rebind step.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW700TextView;

/**
 * View binding of the bottom tab bar included by activity_bottom_tabs: the four tab layouts
 * (create, history, scan, settings) and their labels.
 */
public final class LayoutBottomTabsBinding {
  public final ConstraintLayout root;
  public final LinearLayout tabCreate;
  public final LinearLayout tabHistory;
  public final LinearLayout tabScan;
  public final LinearLayout tabSettings;
  public final SFProRoundedW700TextView tvCreate;
  public final SFProRoundedW700TextView tvHistory;
  public final SFProRoundedW700TextView tvScan;
  public final SFProRoundedW700TextView tvSettings;
  public final int kind;

  /**
   * Arguments follow the field order; the four tabs and the four labels each share a type, so any
   * swap within a group compiles.
   */
  public LayoutBottomTabsBinding(ConstraintLayout root, LinearLayout tabCreate, LinearLayout tabHistory, LinearLayout tabScan, LinearLayout tabSettings, SFProRoundedW700TextView tvCreate, SFProRoundedW700TextView tvHistory, SFProRoundedW700TextView tvScan, SFProRoundedW700TextView tvSettings, int kind) {
    this.root = root;
    this.tabCreate = tabCreate;
    this.tabHistory = tabHistory;
    this.tabScan = tabScan;
    this.tabSettings = tabSettings;
    this.tvCreate = tvCreate;
    this.tvHistory = tvHistory;
    this.tvScan = tvScan;
    this.tvSettings = tvSettings;
    this.kind = kind;
  }
}
