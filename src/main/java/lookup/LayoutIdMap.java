/*
 * Holds a static table, filled once when the class loads, that lookups by tag string read to get
 * an R.layout id; a tag that is not listed gives null.
 */
package lookup;

import com.syderix.qrbarcodereader.R;

import java.util.HashMap;

/**
 * Root tag of each layout the app's data binding mapper knows, to its layout id.
 */
public final class LayoutIdMap {
  /**
   * The capacity hint of 13 matches the 13 entries below; a new layout needs its own put here.
   */
  public static final HashMap<String, Integer> sKeys = new HashMap<>(13);

  static {
    // Keys follow the form layout/<layout name>_0, so a lookup must pass the tag exactly as
    // written, with that suffix.
    sKeys.put("layout/activity_barcode_0", R.layout.activity_barcode);
    sKeys.put("layout/activity_bottom_tabs_0", R.layout.activity_bottom_tabs);
    sKeys.put("layout/activity_create_barcode_0", R.layout.activity_create_barcode);
    sKeys.put("layout/activity_direct_store_0", R.layout.activity_direct_store);
    sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
    sKeys.put("layout/activity_scan_barcode_from_file_0", R.layout.activity_scan_barcode_from_file);
    sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
    sKeys.put("layout/fragment_barcode_history_0", R.layout.fragment_barcode_history);
    sKeys.put("layout/fragment_create_barcode_0", R.layout.fragment_create_barcode);
    sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
    sKeys.put("layout/fragment_scan_barcode_from_camera_0", R.layout.fragment_scan_barcode_from_camera);
    sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
    sKeys.put("layout/item_direct_store_0", R.layout.item_direct_store);
  }
}
