/*
 * Declares the typed view handles of the installed apps screen. These cover a title bar with a
 * normal row (back, refresh and edit controls) and an edit row (cancel, choose and select-all
 * texts). They also cover the app list, a no-data layout, and an edit bottom bar with a delete
 * icon. The generated subclass finds and passes in each view, and the constructor only stores them
 * after forwarding the rest to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the views of the installed apps screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityInstallAppBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final LinearLayout llNormal;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final RecyclerView rvApps;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final LinearLayout llEditBottom;
    @NonNull
    public final ImageView ivDelete;

    /**
     * The view parameters match slots 1 to 13 of the subclass in the same order, so both must
     * change together.
     */
    public ActivityInstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBar, LinearLayout llNormal, TextView tvBack, ImageView ivRefresh, ImageView ivEdit, LinearLayout llEdit, TextView tvCancel, TextView tvChoose, TextView tvSelectAll, RecyclerView rvApps, LinearLayout llNoData, LinearLayout llEditBottom, ImageView ivDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.llNormal = llNormal;
        this.tvBack = tvBack;
        this.ivRefresh = ivRefresh;
        this.ivEdit = ivEdit;
        this.llEdit = llEdit;
        this.tvCancel = tvCancel;
        this.tvChoose = tvChoose;
        this.tvSelectAll = tvSelectAll;
        this.rvApps = rvApps;
        this.llNoData = llNoData;
        this.llEditBottom = llEditBottom;
        this.ivDelete = ivDelete;
    }
}
