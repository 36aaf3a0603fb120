/*
 * Abstract data binding holding a text view and a ViewPager2, set once by the constructor, with no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TextPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ViewPager2 pager;

  public TextPagerBinding(Object _bindingComponent, View _root,
      AppCompatTextView textView, ViewPager2 pager) {
    // A count of zero means no observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
    this.pager = pager;
  }
}
