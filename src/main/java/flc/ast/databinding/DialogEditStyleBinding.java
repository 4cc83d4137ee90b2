package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the file action dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogEditStyleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final LinearLayout d;

    public DialogEditStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout a, LinearLayout b, LinearLayout c, LinearLayout d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
