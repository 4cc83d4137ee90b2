/*
 * Base binding for a compress tab; its constructor takes an image and a text view but keeps no
 * field for either.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class LayoutCompressTabBinding extends ViewDataBinding {

  public LayoutCompressTabBinding(Object obj, View view, int i, ImageView imageView, StkTextView stkTextView) {
    super(obj, view, i);
  }
}
