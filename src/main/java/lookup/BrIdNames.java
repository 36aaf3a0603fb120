package lookup;

import android.util.SparseArray;

/**
 * Names of the binding variable ids; the layouts declare no variables, only "_all".
 */
public final class BrIdNames {
  public static final SparseArray<String> sKeys = new SparseArray<>(1);

  static {
    // Id 0 is data binding's _all, the id that refreshes every binding.
    sKeys.put(0, "_all");
  }
}
