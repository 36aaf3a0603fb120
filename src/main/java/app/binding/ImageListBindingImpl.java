/*
 * Concrete data binding for the image-list layout. It pairs a static table of six view ids with a
 * one-bit dirty flag: invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without binding any view data. All flag access is
 * synchronized on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBindingImpl extends ImageListBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indexes 1 to 6 are each used once. A repeated id key would have its index overwritten by the
    // later put.
    sViewsWithIds.put(2131361887, 1);
    sViewsWithIds.put(2131361886, 2);
    sViewsWithIds.put(2131362079, 3);
    sViewsWithIds.put(2131362414, 4);
    sViewsWithIds.put(2131362528, 5);
    sViewsWithIds.put(2131362271, 6);
  }

  /**
   * 0 means no pending rebind, and 0x1 is set by invalidateAll. Guarded by synchronized(this) in
   * every method here.
   */
  public long mDirtyFlags;

  public ImageListBindingImpl(Object _bindingComponent, View _root, AppCompatImageView iconView,
      ImageView imageView, RecyclerView recyclerView, ImageView bottomImageView) {
    super(_bindingComponent, _root, iconView, imageView, recyclerView, bottomImageView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Issued after the synchronized block ends, so the lock is not held while the framework
    // schedules the rebind.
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
    // Any id is accepted and nothing is stored, because the binding has no variables to assign.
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
