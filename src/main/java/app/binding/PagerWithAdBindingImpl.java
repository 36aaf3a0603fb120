/*
 * Concrete data binding for the pager layout. It forwards the nested LayoutBottomTabsBinding and
 * the ViewPager2 unchanged to the superclass, maps two view ids to indexes, and tracks one dirty
 * bit. invalidateAll sets the bit and requests a rebind, and executeBindings clears it, both under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;


public final class PagerWithAdBindingImpl extends PagerWithAdBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131361897, 1);
    sViewsWithIds.put(2131362607, 2);
  }

  public long mDirtyFlags;

  /**
   * The nested tab binding arrives already built and is passed through unchanged. This class never
   * inflates or rebinds it.
   */
  public PagerWithAdBindingImpl(Object _bindingComponent, View _root, LayoutBottomTabsBinding bottomTabs,
      ViewPager2 pager) {
    super(_bindingComponent, _root, bottomTabs, pager);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after releasing the lock, so rebind scheduling runs unlocked.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True only between an invalidateAll and the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
