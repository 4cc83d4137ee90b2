/*
 * Keeps typed, final references to the eight views of the detail dialog so callers can reach them
 * without looking them up. A subclass finds the views in the inflated tree and passes them to the
 * constructor. The constructor stores them and hands the component, root and local field count to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds direct references to the views of the file detail dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogDocDetailStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final StkLinearLayout llDelete;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    /**
     * ivDelete and ivIcon are both ImageView, so passing them in swapped order compiles and runs
     * without any error.
     */
    public DialogDocDetailStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView ivIcon, StkLinearLayout llDelete, TextView tvFolderName, TextView tvLocation, TextView tvName, TextView tvSize, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.llDelete = llDelete;
        this.tvFolderName = tvFolderName;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
