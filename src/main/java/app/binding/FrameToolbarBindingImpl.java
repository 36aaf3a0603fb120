/*
 * Concrete data binding for the frame-and-toolbar layout. It adds a static id-to-index table and a
 * one-bit dirty flag. invalidateAll marks the flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings only resets it, since no view state is bound. All three
 * synchronize on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class FrameToolbarBindingImpl extends FrameToolbarBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indexes run 1, 2, 3 without gaps. SparseIntArray.put replaces the value for a repeated key,
    // so a duplicate id would keep only its last index.
    sViewsWithIds.put(2131362568, 1);
    sViewsWithIds.put(2131362441, 2);
    sViewsWithIds.put(2131362052, 3);
  }

  /**
   * Shared by the three lifecycle methods below and read or written only inside
   * synchronized(this).
   */
  public long mDirtyFlags;

  public FrameToolbarBindingImpl(Object _bindingComponent, View _root, FrameLayout frameLayout,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, frameLayout, coordinatorLayout, toolbar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invoked after leaving the synchronized block, so the framework's scheduling does not hold
    // this binding's lock.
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
    // Returns true for any id and keeps nothing, because this binding has no variables.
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
