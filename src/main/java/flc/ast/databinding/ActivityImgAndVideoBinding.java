/*
 * Declares the typed view handles of the picture and video screen. These cover a status bar frame,
 * a title text, and a manage frame holding a manage icon. A manage bar holds cancel, choose and
 * select-all parts, and there is also a list, an empty-state layout, and a bottom layout with a
 * delete text. The generated subclass supplies every view, and this constructor stores them after
 * handing the other arguments to ViewDataBinding.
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
 * Holds direct references to the views of the picture and video screen. Every field is non-null
 * once constructed.
 */
public abstract class ActivityImgAndVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout manageLayout;
    @NonNull
    public final ImageView manageView;
    @NonNull
    public final LinearLayout manageBar;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView chooseText;
    @NonNull
    public final LinearLayout selectView;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView deleteView;

    /**
     * The view parameters follow slots 1 to 13 of the subclass in order; a reorder in one place
     * needs the same reorder in the other.
     */
    public ActivityImgAndVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout statusBar, TextView titleView, FrameLayout manageLayout, ImageView manageView, LinearLayout manageBar, TextView cancelView, TextView chooseText, LinearLayout selectView, TextView selectAllText, RecyclerView recyclerView, LinearLayout emptyLayout, LinearLayout bottomLayout, TextView deleteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.titleView = titleView;
        this.manageLayout = manageLayout;
        this.manageView = manageView;
        this.manageBar = manageBar;
        this.cancelView = cancelView;
        this.chooseText = chooseText;
        this.selectView = selectView;
        this.selectAllText = selectAllText;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.bottomLayout = bottomLayout;
        this.deleteView = deleteView;
    }
}
