/*
 * Holds the views of an output app row: an edit image, a rounded cover image, and location, name
 * and size texts. Each field is set once from the constructor argument in the same position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvOutPutAppStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editImage;
  @NonNull
  public final RoundImageView coverImage;
  @NonNull
  public final TextView locationText;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvSize;

  /**
   * Parameters are not in slot order: editImage comes first though the Impl takes it from slot 4.
   */
  public ItemRvOutPutAppStyleBinding(Object obj, View view, int i, ImageView imageView, RoundImageView roundImageView, TextView textView, TextView textView2, TextView textView3) {
    super(obj, view, i);
    this.editImage = imageView;
    this.coverImage = roundImageView;
    // Gets slot 3 (tvLocation); the next field gets slot 2 (tvName).
    this.locationText = textView;
    this.tvName = textView2;
    this.tvSize = textView3;
  }
}
