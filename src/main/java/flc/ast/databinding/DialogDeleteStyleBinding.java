package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the delete dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogDeleteStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    public DialogDeleteStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHint, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHint = tvHint;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
