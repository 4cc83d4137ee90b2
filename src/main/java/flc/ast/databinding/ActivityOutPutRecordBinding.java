/*
 * Declares the typed view handles of the export record screen. These cover a normal header with
 * back and edit controls, and an edit header with cancel, chosen-count and select-all texts. They
 * also cover the record list, a no-data text, an edit panel with a delete icon, and a FrameLayout
 * named container. The generated subclass supplies each view, and this constructor stores them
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
 * Holds direct references to the views of the export record screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityOutPutRecordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout normalHeader;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout editHeader;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvChooseCount;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final TextView noDataView;
    @NonNull
    public final LinearLayout editPanel;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final FrameLayout container;

    /**
     * The view parameters follow slots 1 to 12 of the subclass in order; a reorder needs the
     * matching change in its super call.
     */
    public ActivityOutPutRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout normalHeader, TextView tvBack, ImageView ivEdit, LinearLayout editHeader, TextView tvCancel, TextView tvChooseCount, TextView tvSelectAll, RecyclerView rvRecord, TextView noDataView, LinearLayout editPanel, ImageView ivDelete, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalHeader = normalHeader;
        this.tvBack = tvBack;
        this.ivEdit = ivEdit;
        this.editHeader = editHeader;
        this.tvCancel = tvCancel;
        this.tvChooseCount = tvChooseCount;
        this.tvSelectAll = tvSelectAll;
        this.rvRecord = rvRecord;
        this.noDataView = noDataView;
        this.editPanel = editPanel;
        this.ivDelete = ivDelete;
        this.container = container;
    }
}
