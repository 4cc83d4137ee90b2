/*
 * Declares typed references to the video choice layout: back and confirm labels, the video list
 * and an empty-data label, each stored once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the views of the video choice screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityChooseVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final RecyclerView rvVideoList;
    @NonNull
    public final TextView tvNoData;

    /**
     * tvBack, tvConfirm and tvNoData are all TextView, so argument order alone keeps them apart.
     */
    public ActivityChooseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, TextView tvConfirm, RecyclerView rvVideoList, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.tvConfirm = tvConfirm;
        this.rvVideoList = rvVideoList;
        this.tvNoData = tvNoData;
    }
}
