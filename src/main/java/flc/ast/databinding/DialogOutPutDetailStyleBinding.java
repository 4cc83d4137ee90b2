/*
 * Keeps final references to the eight views of the exported app dialog so code can reach each one
 * directly. A subclass locates the views and passes them to the constructor. The constructor
 * stores them after handing the component, root and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the exported app dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogOutPutDetailStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llInstall;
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
     * llDelete and llInstall are both LinearLayout, and five TextView parameters follow, so a
     * swapped argument is caught neither by the compiler nor at runtime.
     */
    public DialogOutPutDetailStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout llDelete, LinearLayout llInstall, TextView tvFolderName, TextView tvLocation, TextView tvName, TextView tvSize, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llDelete = llDelete;
        this.llInstall = llInstall;
        this.tvFolderName = tvFolderName;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
