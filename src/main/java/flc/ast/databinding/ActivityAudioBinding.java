/*
 * Declares typed references to the views of the audio list layout: a title bar, the list with its
 * empty-data label, and separate bars for managing and deleting. A concrete subclass passes in the
 * views it found, and the constructor stores each one in a final field, so the references never
 * change after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds direct references to the views of the audio list screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAudioManage;
    @NonNull
    public final StkLinearLayout llDeleteBar;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final RelativeLayout llManageBar;
    @NonNull
    public final StkRelativeLayout llTitleBar;
    @NonNull
    public final StkRecycleView rvAudioList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCancel;
    /**
     * Typed as ImageView despite its name, so callers must use it as an image view.
     */
    @NonNull
    public final ImageView tvDelete;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelectCount;

    /**
     * Views are matched by position only. A subclass that swapped two same-typed arguments, such
     * as tvBack and tvCancel, would still compile but wire the wrong views.
     */
    public ActivityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAudioManage, StkLinearLayout llDeleteBar, StkRelativeLayout rlContainer, RelativeLayout llManageBar, StkRelativeLayout llTitleBar, StkRecycleView rvAudioList, TextView tvBack, TextView tvCancel, ImageView tvDelete, TextView tvNoData, TextView tvSelectAll, TextView tvSelectCount) {
        // Java requires super first. It takes the binding component, the root view and the local
        // field count before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioManage = ivAudioManage;
        this.llDeleteBar = llDeleteBar;
        this.rlContainer = rlContainer;
        this.llManageBar = llManageBar;
        this.llTitleBar = llTitleBar;
        this.rvAudioList = rvAudioList;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectCount = tvSelectCount;
    }
}
