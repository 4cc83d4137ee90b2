/*
 * Base binding for a four-text format layout; the constructor takes the texts but stores none of
 * them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutFormatStyleBinding extends ViewDataBinding {

  public LayoutFormatStyleBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    super(obj, view, i);
  }
}
