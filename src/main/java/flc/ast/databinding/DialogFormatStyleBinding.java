package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the views of the format choice dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogFormatStyleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFormat;
    @NonNull
    public final TextView tvTitle;

    public DialogFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFormat, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFormat = rvFormat;
        this.tvTitle = tvTitle;
    }
}
