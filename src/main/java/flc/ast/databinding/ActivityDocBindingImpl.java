/*
 * Finds the document list screen's views in the inflated layout and passes them to
 * ActivityDocBinding. The id-to-slot table is built once per class, and each instance runs
 * mapBindings over its own root. The constructor then casts the slots into fields and schedules a
 * first rebind. Because there are no variables or observed fields, rebinding only resets
 * mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
 * sViewsWithIds maps each view id of activity_doc to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityDocBindingImpl extends ActivityDocBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Slots 1 to 11 must line up with the cast indexes in the private constructor, so adding a
        // view means adding both an entry here and a matching cast.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivAudioManage, 3);
        sViewsWithIds.put(R.id.manageTitleLayout, 4);
        sViewsWithIds.put(R.id.tvDocuCancel, 5);
        sViewsWithIds.put(R.id.tvSelectCount, 6);
        sViewsWithIds.put(R.id.tvSelectAll, 7);
        sViewsWithIds.put(R.id.rvDocument, 8);
        sViewsWithIds.put(R.id.emptyView, 9);
        sViewsWithIds.put(R.id.manageMenuLayout, 10);
        sViewsWithIds.put(R.id.tvDelete, 11);
    }

    public ActivityDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is eleven mapped ids plus the root slot. A slot whose id is not found in the
        // layout stays null and would then land in a @NonNull field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class used in the layout; a mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (ImageView)bindings[2], (ImageView)bindings[3], (LinearLayout)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (RecyclerView)bindings[8], (TextView)bindings[9], (LinearLayout)bindings[10], (TextView)bindings[11]);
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
