/*
 * Declares the typed view handles of the collect list screen. These cover a normal title bar with
 * back and edit controls, and an edit title bar with cancel, count and select-all texts. They also
 * cover the list, a no-data text, an edit bottom bar with a delete icon, and a FrameLayout named
 * eventContainer. The generated subclass supplies every view, and the constructor only stores them
 * after handing the other arguments to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the views of the collected apps screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityFileCollectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout normalTitleBar;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout editTitleBar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSelectCount;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final RecyclerView rvCollectList;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final LinearLayout editBottomBar;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final FrameLayout eventContainer;

    /**
     * The view parameters follow slots 1 to 12 of the subclass in the same order, so changing one
     * order requires changing the other.
     */
    public ActivityFileCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout normalTitleBar, TextView tvBack, ImageView ivEdit, LinearLayout editTitleBar, TextView tvCancel, TextView tvSelectCount, TextView tvSelectAll, RecyclerView rvCollectList, TextView tvNoData, LinearLayout editBottomBar, ImageView ivDelete, FrameLayout eventContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalTitleBar = normalTitleBar;
        this.tvBack = tvBack;
        this.ivEdit = ivEdit;
        this.editTitleBar = editTitleBar;
        this.tvCancel = tvCancel;
        this.tvSelectCount = tvSelectCount;
        this.tvSelectAll = tvSelectAll;
        this.rvCollectList = rvCollectList;
        this.tvNoData = tvNoData;
        this.editBottomBar = editBottomBar;
        this.ivDelete = ivDelete;
        this.eventContainer = eventContainer;
    }
}
