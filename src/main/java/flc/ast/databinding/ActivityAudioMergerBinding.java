/*
 * Abstract data binding for the audio merge screen. It holds final references to five views
 * supplied positionally by the implementation's constructor. The binding component, root view and
 * local field count pass straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAudioMergerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivMerge;
    @NonNull
    public final StkRelativeLayout rlContainer5;
    @NonNull
    public final StkRecycleView rvAudioList;
    @NonNull
    public final TextView tvBack;

    /**
     * Parameter order must match the implementation's casts, since each view is passed by
     * position.
     */
    public ActivityAudioMergerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd, ImageView ivMerge, StkRelativeLayout rlContainer5, StkRecycleView rvAudioList, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivMerge = ivMerge;
        this.rlContainer5 = rlContainer5;
        this.rvAudioList = rvAudioList;
        this.tvBack = tvBack;
    }
}
