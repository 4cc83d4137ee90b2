/*
 * Exposes the root RelativeLayout and name text of a format list row, assigned from the
 * constructor in parameter order; the subclass passes the root itself as rootLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFormatStyleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView nameText;

  public ItemRvFormatStyleBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView) {
    super(obj, view, i);
    this.rootLayout = relativeLayout;
    this.nameText = textView;
  }
}
