/*
 * Binds one onboarding page: the constructor stores its badge image over StaticViewBinding, and
 * the id table holds ivBadge alone, numbered 1, so no other view of the page is a field here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.syderix.qrbarcodereader.R;

/**
 * Binding of fragment_onboarding: one offer page with its badge image.
 */
public class FragmentOnboardingBinding extends StaticViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBadge, 1);
  }

  public final AppCompatImageView ivBadge;

  public FragmentOnboardingBinding(Object _bindingComponent, View _root, AppCompatImageView ivBadge) {
    super(_bindingComponent, _root);
    this.ivBadge = ivBadge;
  }
}
