/*
 * Holds the cover image, selector image and duration text of a video choice row, taking them in
 * the same order in which the subclass passes slots 1, 2 and 3.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseVideoStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final ImageView ivSelector;
  @NonNull
  public final TextView tvDuration;

  public ItemRvChooseVideoStyleBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView) {
    super(obj, view, i);
    this.ivCover = imageView;
    this.ivSelector = imageView2;
    this.tvDuration = textView;
  }
}
