/*
 * Finds the installed apps screen's views once in the inflated layout and gives them to
 * ActivityInstallAppBinding. The static table sets each view's slot, and the private constructor
 * casts slots 1 to 13 into the base fields and keeps slot 0 itself. It then starts a first rebind.
 * The binding passes a local field count of 0 and observes nothing, so executeBindings only resets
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
 * sViewsWithIds maps each view id of activity_install_app to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityInstallAppBindingImpl extends ActivityInstallAppBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Each slot number must match the index read for that view in the private constructor.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.llNormal, 2);
        sViewsWithIds.put(R.id.tvBack, 3);
        sViewsWithIds.put(R.id.ivRefresh, 4);
        sViewsWithIds.put(R.id.ivEdit, 5);
        sViewsWithIds.put(R.id.llEdit, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.tvChoose, 8);
        sViewsWithIds.put(R.id.tvSelectAll, 9);
        sViewsWithIds.put(R.id.rvApps, 10);
        sViewsWithIds.put(R.id.llNoData, 11);
        sViewsWithIds.put(R.id.llEditBottom, 12);
        sViewsWithIds.put(R.id.ivDelete, 13);
    }

    public ActivityInstallAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is thirteen mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityInstallAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are registered for this
        // binding.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (LinearLayout)bindings[2], (TextView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[5], (LinearLayout)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (RecyclerView)bindings[10], (LinearLayout)bindings[11], (LinearLayout)bindings[12], (ImageView)bindings[13]);
        // -1L marks every bit dirty until invalidateAll sets the flag to 1L.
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
        // With no observed fields registered, no change is ever reported, so nothing outside
        // invalidateAll triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
