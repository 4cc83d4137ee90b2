/*
 * Abstract data binding for the APK file list screen. It holds final references to the six views
 * the screen uses, all supplied by the implementation's constructor. The binding component, root
 * view and local field count are passed unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityApkFileListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNoData;

    /**
     * Views arrive positionally, so this parameter order must match the casts in the
     * implementation's super call.
     */
    public ActivityApkFileListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivRecord, StkRelativeLayout rlContainer1, StkRecycleView rvList, TextView tvBack, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivRecord = ivRecord;
        this.rlContainer1 = rlContainer1;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvNoData = tvNoData;
    }
}
