/*
 * Declares typed handles for eleven views of the app detail dialog layout.
 * DialogAppDetailStyleBindingImpl looks them up and passes them to the constructor, which stores
 * each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the app detail dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogAppDetailStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llOutPut;
    @NonNull
    public final LinearLayout llShare;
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
     * Order must follow slots 1 to 11 of the subclass. ivCollect and ivIcon are both ImageView,
     * the four ll fields are LinearLayout and the five tv fields are TextView, so reordering
     * within a type group would compile yet bind the wrong view.
     */
    public DialogAppDetailStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect, ImageView ivIcon, LinearLayout llDelete, LinearLayout llMore, LinearLayout llOutPut, LinearLayout llShare, TextView tvFolderName, TextView tvLocation, TextView tvName, TextView tvSize, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivIcon = ivIcon;
        this.llDelete = llDelete;
        this.llMore = llMore;
        this.llOutPut = llOutPut;
        this.llShare = llShare;
        this.tvFolderName = tvFolderName;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
