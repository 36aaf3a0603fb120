/*
 * Abstract data binding holding two ImageViews, an AppCompatImageView and a RecyclerView, each set
 * once by the constructor and exposed as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Order is iconView, imageView, recyclerView, bottomImageView, not the declaration order.
   * imageView and bottomImageView share a type, so swapping them still compiles.
   */
  public ImageListBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, ImageView imageView,
      RecyclerView recyclerView, ImageView bottomImageView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.bottomImageView = bottomImageView;
  }
}
