/*
 * Concrete data binding for the crop layout. A static table maps view ids to binding indexes, and
 * a single dirty bit in mDirtyFlags records whether a rebind is pending. invalidateAll sets the
 * bit and asks the framework to rebind, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view. Each of these takes the object's own lock first.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syderix.qrbarcodereader.ui.tabs.scan.file.MyCropImageView;

public final class CropImageBindingImpl extends CropImageBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362568, 1);
    sViewsWithIds.put(2131362061, 2);
    sViewsWithIds.put(2131361994, 3);
    sViewsWithIds.put(2131362404, 4);
  }

  /**
   * Zero means nothing is pending, and 0x1 is the only bit this class sets. Each method here reads
   * or writes it inside synchronized(this).
   */
  public long mDirtyFlags;

  public CropImageBindingImpl(Object _bindingComponent, View _root, Button button,
      MyCropImageView cropImageView, ProgressBar progressBar, ConstraintLayout constraintLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, button, cropImageView, progressBar, constraintLayout,
        toolbar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released, so the framework's rebind scheduling happens outside the
    // synchronized block.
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
