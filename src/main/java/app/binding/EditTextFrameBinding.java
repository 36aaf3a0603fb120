/*
 * View binding for a FrameLayout that holds an EditText, plus an int recording which layout
 * variant was inflated.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditTextFrameBinding implements ViewBinding {
  /**
   * Inside this class it is read only by getRoot, where it does not change the result.
   */
  public final int rootIndex;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final EditText editText;

  public EditTextFrameBinding(@NonNull FrameLayout rootLayout, @NonNull EditText editText, int rootIndex) {
    this.rootIndex = rootIndex;
    this.rootLayout = rootLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Every layout variant shares the same root
    switch (rootIndex) {
      case 0: return rootLayout;
      case 1: return rootLayout;
      case 2: return rootLayout;
      case 3: return rootLayout;
      default: return rootLayout;
    }
  }

}
