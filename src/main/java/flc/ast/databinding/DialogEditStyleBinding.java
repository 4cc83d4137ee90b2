/*
 * Stores final references to the four LinearLayout views of the action dialog, passed in once by a
 * subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the file action dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogEditStyleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llRename;
    @NonNull
    public final LinearLayout llShare;

    /**
     * All four parameters share the LinearLayout type, so only argument order decides which view
     * lands in which field, and nothing here checks it.
     */
    public DialogEditStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDelete, LinearLayout llMore, LinearLayout llRename, LinearLayout llShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDelete = llDelete;
        this.llMore = llMore;
        this.llRename = llRename;
        this.llShare = llShare;
    }
}
