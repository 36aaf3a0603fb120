/*
 * Holds final references to five views of one layout (a button, a MyCropImageView, a progress bar,
 * a constraint layout and a toolbar) so callers reach them as fields. Each is set once by the
 * constructor. The concrete subclass supplies the rebinding methods.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.qrbarcodereader.ui.tabs.scan.file.MyCropImageView;

public abstract class CropImageBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MyCropImageView cropImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments bind by position in the order button, cropImageView, progressBar, constraintLayout,
   * toolbar, which is not the field declaration order, so callers must follow this signature.
   */
  public CropImageBinding(Object _bindingComponent, View _root,
      Button button, MyCropImageView cropImageView, ProgressBar progressBar,
      ConstraintLayout constraintLayout, Toolbar toolbar) {
    // A count of zero registers no observable local fields with ViewDataBinding, so no field
    // change can trigger a rebind here.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.cropImageView = cropImageView;
    this.progressBar = progressBar;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
  }
}
