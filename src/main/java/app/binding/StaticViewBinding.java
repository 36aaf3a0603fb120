/*
 * Gives every view-only binding the same rebind bookkeeping: invalidateAll sets the dirty flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layouts' bindings that hold views and no variables: the bindings only clear the
 * dirty flag.
 */
public abstract class StaticViewBinding extends ViewDataBinding {
  public long mDirtyFlags;

  public StaticViewBinding(Object _bindingComponent, View _root) {
    // Zero local fields, which is why onFieldChange never has a field to report and returns false.
    super(_bindingComponent, _root, 0);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id while storing nothing.
    return true;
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
