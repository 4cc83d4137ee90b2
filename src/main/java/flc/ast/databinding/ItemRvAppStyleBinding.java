/*
 * Keeps typed references to an app row's rounded image and its location, name and size texts, each
 * assigned once from the constructor's arguments in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRvAppStyleBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivImage;
  @NonNull
  public final TextView locationText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView tvSize;

  public ItemRvAppStyleBinding(Object obj, View view, int i, RoundImageView roundImageView, TextView textView, TextView textView2, TextView textView3) {
    super(obj, view, i);
    this.ivImage = roundImageView;
    // The subclass passes slot 3 (tvLocation) here and slot 2 (tvName) next, so the ids and fields
    // line up.
    this.locationText = textView;
    this.nameText = textView2;
    this.tvSize = textView3;
  }
}
