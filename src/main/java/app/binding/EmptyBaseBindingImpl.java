/*
 * Concrete data binding with no views or variables. A static map holds two view-id entries.
 * mDirtyFlags is a one-bit pending flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it. Each of these runs under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public final class EmptyBaseBindingImpl extends EmptyBaseBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362194, 1);
    sViewsWithIds.put(2131362564, 2);
  }

  /**
   * 0 means no rebind is pending and 0x1 means one is. Every access in this class holds the lock
   * on this.
   */
  public long mDirtyFlags;

  /**
   * Unlike the other bindings here, the observable field count comes from the caller instead of
   * being fixed at zero.
   */
  public EmptyBaseBindingImpl(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called once the lock is dropped, so scheduling the rebind never runs while holding it.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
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
