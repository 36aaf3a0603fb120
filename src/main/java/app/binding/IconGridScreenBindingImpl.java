/*
 * Concrete data binding for the icon-grid screen. A static table maps 42 view ids to binding
 * indexes, and a one-bit dirty flag tracks pending rebinds. invalidateAll sets the flag and asks
 * for a rebind, hasPendingBindings reads it, and executeBindings clears it without updating any
 * view. Each step locks the instance. The constructor only forwards its 42 views to the
 * superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.syderix.qrbarcodereader.ui.common.view.IconButton;
import com.syderix.qrbarcodereader.ui.common.view.SquareImageView;
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW400TextView;

public final class IconGridScreenBindingImpl extends IconGridScreenBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The table has 42 entries with indexes 1 through 42, each used once, the same count as the
    // views the constructor takes. SparseIntArray keeps keys sorted for binary search, and putting
    // an id a second time would overwrite its earlier index.
    sViewsWithIds.put(2131362568, 1);
    sViewsWithIds.put(2131362441, 2);
    sViewsWithIds.put(2131362247, 3);
    sViewsWithIds.put(2131362203, 4);
    sViewsWithIds.put(2131362548, 5);
    sViewsWithIds.put(2131361958, 6);
    sViewsWithIds.put(2131362544, 7);
    sViewsWithIds.put(2131362545, 8);
    sViewsWithIds.put(2131362547, 9);
    sViewsWithIds.put(2131361996, 10);
    sViewsWithIds.put(2131361918, 11);
    sViewsWithIds.put(2131361919, 12);
    sViewsWithIds.put(2131361926, 13);
    sViewsWithIds.put(2131361927, 14);
    sViewsWithIds.put(2131361928, 15);
    sViewsWithIds.put(2131362001, 16);
    sViewsWithIds.put(2131362002, 17);
    sViewsWithIds.put(2131362003, 18);
    sViewsWithIds.put(2131361998, 19);
    sViewsWithIds.put(2131361999, 20);
    sViewsWithIds.put(2131362000, 21);
    sViewsWithIds.put(2131362007, 22);
    sViewsWithIds.put(2131361939, 23);
    sViewsWithIds.put(2131361981, 24);
    sViewsWithIds.put(2131361944, 25);
    sViewsWithIds.put(2131361945, 26);
    sViewsWithIds.put(2131361974, 27);
    sViewsWithIds.put(2131361976, 28);
    sViewsWithIds.put(2131361977, 29);
    sViewsWithIds.put(2131362008, 30);
    sViewsWithIds.put(2131361980, 31);
    sViewsWithIds.put(2131361975, 32);
    sViewsWithIds.put(2131361978, 33);
    sViewsWithIds.put(2131361991, 34);
    sViewsWithIds.put(2131362005, 35);
    sViewsWithIds.put(2131361943, 36);
    sViewsWithIds.put(2131361995, 37);
    sViewsWithIds.put(2131361990, 38);
    sViewsWithIds.put(2131362004, 39);
    sViewsWithIds.put(2131361989, 40);
    sViewsWithIds.put(2131361985, 41);
    sViewsWithIds.put(2131362404, 42);
  }

  /**
   * Holds 0 when nothing is pending and 0x1 after invalidateAll. It is touched only under
   * synchronized(this) by the methods below.
   */
  public long mDirtyFlags;

  /**
   * Takes the same 42 parameters in the same order as the superclass constructor. Any change to
   * that order must be made in both signatures and at every call site.
   */
  public IconGridScreenBindingImpl(Object _bindingComponent, View _root,
      IconButton iconButton1, IconButton iconButton2, IconButton iconButton3,
      IconButton iconButton4, IconButton iconButton5, IconButton iconButton6,
      IconButton iconButton7, IconButton iconButton8, IconButton iconButton9,
      AppCompatImageView iconImage, IconButton iconButton10, IconButton iconButton11,
      IconButton iconButton12, IconButton iconButton13, IconButton iconButton14,
      IconButton iconButton15, IconButton iconButton16, IconButton iconButton17,
      IconButton iconButton18, IconButton iconButton19, IconButton iconButton20,
      IconButton iconButton21, IconButton iconButton22, IconButton iconButton23,
      IconButton iconButton24, IconButton iconButton25, IconButton iconButton26,
      IconButton iconButton27, IconButton iconButton28, IconButton iconButton29,
      IconButton iconButton30, IconButton iconButton31, SquareImageView squareImageView,
      FrameLayout frameLayout, ProgressBar progressBar, CoordinatorLayout coordinatorLayout,
      NestedScrollView scrollView, SFProRoundedW400TextView textView1,
      SFProRoundedW400TextView textView2, SFProRoundedW400TextView textView3,
      SFProRoundedW400TextView textView4, Toolbar toolbar) {
    // Arguments are forwarded positionally without reordering, so this call must list them exactly
    // as the superclass declares them.
    super(_bindingComponent, _root, iconButton1, iconButton2, iconButton3, iconButton4,
        iconButton5, iconButton6, iconButton7, iconButton8, iconButton9, iconImage,
        iconButton10, iconButton11, iconButton12, iconButton13, iconButton14, iconButton15,
        iconButton16, iconButton17, iconButton18, iconButton19, iconButton20, iconButton21,
        iconButton22, iconButton23, iconButton24, iconButton25, iconButton26, iconButton27,
        iconButton28, iconButton29, iconButton30, iconButton31, squareImageView, frameLayout,
        progressBar, coordinatorLayout, scrollView, textView1, textView2, textView3, textView4,
        toolbar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of OR-ing, which is enough because 0x1 is the only flag this class
        // uses.
        mDirtyFlags = 0x1L;
    }
    // Requested after the lock is released, so the framework's rebind scheduling is not performed
    // while holding this binding's monitor.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
      // concurrent set or clear is seen as a whole.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variable id, including unknown ones, and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so no field change asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag: there are no expressions to evaluate, so no view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
