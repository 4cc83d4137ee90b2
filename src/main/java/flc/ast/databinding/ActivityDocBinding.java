/*
 * Declares the typed view handles of the document list screen. These cover a normal title row with
 * back and manage icons, and a manage title row with cancel, count and select-all texts. They also
 * cover the document list, an empty-state text, and a bottom manage menu holding a delete text.
 * The generated subclass finds each view and passes it in, and this constructor only stores them
 * and forwards the other arguments to ViewDataBinding.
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
 * Holds direct references to the views of the document list screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityDocBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivAudioManage;
    @NonNull
    public final LinearLayout manageTitleLayout;
    @NonNull
    public final TextView tvDocuCancel;
    @NonNull
    public final TextView tvSelectCount;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final RecyclerView rvDocument;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final LinearLayout manageMenuLayout;
    @NonNull
    public final TextView tvDelete;

    /**
     * The parameters match slots 1 to 11 of the subclass in order, so any reordering here needs
     * the same change in its super call.
     */
    public ActivityDocBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleLayout, ImageView ivBack, ImageView ivAudioManage, LinearLayout manageTitleLayout, TextView tvDocuCancel, TextView tvSelectCount, TextView tvSelectAll, RecyclerView rvDocument, TextView emptyView, LinearLayout manageMenuLayout, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.ivBack = ivBack;
        this.ivAudioManage = ivAudioManage;
        this.manageTitleLayout = manageTitleLayout;
        this.tvDocuCancel = tvDocuCancel;
        this.tvSelectCount = tvSelectCount;
        this.tvSelectAll = tvSelectAll;
        this.rvDocument = rvDocument;
        this.emptyView = emptyView;
        this.manageMenuLayout = manageMenuLayout;
        this.tvDelete = tvDelete;
    }
}
