package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the views of the file choice screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivitySelFileBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView noData;

    public ActivitySelFileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView recycleView, TextView noData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.recycleView = recycleView;
        this.noData = noData;
    }
}
