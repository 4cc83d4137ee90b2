/*
 * Pulls the picture and video screen's views out of the inflated layout and passes them to
 * ActivityImgAndVideoBinding. Several layout ids carry names that differ from the fields they
 * fill, so only the slot number links an id to its field. After the casts, the constructor marks
 * the binding dirty, and the lifecycle methods coordinate through mDirtyFlags under the instance
 * lock. No variables or observed fields exist, so rebinding leaves the views as they are.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of activity_img_and_video to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityImgAndVideoBindingImpl extends ActivityImgAndVideoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.manageLayout, 3);
        // Slot 4 is the ivImgAndVideoManage id and fills manageView. In the same way, slot 6
        // (tvCancel) fills cancelView, slot 9 (tvSelectAll) fills selectAllText, and slot 13
        // (tvImgAndVideoDelete) fills deleteView.
        sViewsWithIds.put(R.id.ivImgAndVideoManage, 4);
        sViewsWithIds.put(R.id.manageBar, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.chooseText, 7);
        sViewsWithIds.put(R.id.selectView, 8);
        sViewsWithIds.put(R.id.tvSelectAll, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.emptyLayout, 11);
        sViewsWithIds.put(R.id.bottomLayout, 12);
        sViewsWithIds.put(R.id.tvImgAndVideoDelete, 13);
    }

    public ActivityImgAndVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is thirteen mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityImgAndVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout)bindings[1], (TextView)bindings[2], (FrameLayout)bindings[3], (ImageView)bindings[4], (LinearLayout)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (LinearLayout)bindings[8], (TextView)bindings[9], (RecyclerView)bindings[10], (LinearLayout)bindings[11], (LinearLayout)bindings[12], (TextView)bindings[13]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id and value are reported as handled, yet nothing is stored, because this
        // binding has no variable fields to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
