/*
 * Concrete data binding for the text-and-pager layout. It maps three view ids to indexes and keeps
 * a one-bit dirty flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings
 * checks it, and executeBindings resets it without touching the views. All three lock the
 * instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

public final class TextPagerBindingImpl extends TextPagerBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indexes 1 to 3 are each used once. A second put with the same id would replace that id's
    // index.
    sViewsWithIds.put(2131362176, 1);
    sViewsWithIds.put(2131362607, 2);
    sViewsWithIds.put(2131361913, 3);
  }

  /**
   * 0 when idle and 0x1 after invalidateAll. It is read and written only inside
   * synchronized(this).
   */
  public long mDirtyFlags;

  public TextPagerBindingImpl(Object _bindingComponent, View _root, AppCompatTextView textView,
      ViewPager2 pager) {
    super(_bindingComponent, _root, textView, pager);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Happens once the lock is released, so scheduling the rebind never holds the monitor.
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
    // Accepts every variable id and keeps nothing, because the binding has no variables.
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
