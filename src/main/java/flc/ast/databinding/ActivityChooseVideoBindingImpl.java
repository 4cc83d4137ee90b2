/*
 * Builds the video choice binding. It maps the layout into 5 slots, the root at 0 and the four ids
 * from sViewsWithIds at 1 to 4, then casts them into the base constructor. With no variables
 * bound, mDirtyFlags only records a pending rebind: invalidateAll sets it and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of activity_choose_video to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityChooseVideoBindingImpl extends ActivityChooseVideoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
        sViewsWithIds.put(R.id.rvVideoList, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
    }

    public ActivityChooseVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityChooseVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the static table, with slot 3 as the RecyclerView; a wrong index fails
        // with ClassCastException.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (RecyclerView)bindings[3], (TextView)bindings[4]);
        // Starts fully dirty; invalidateAll then sets the single flag bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Shares one lock with hasPendingBindings and executeBindings.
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
        // Accepts any variable id, although the layout declares none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the pending flag without binding anything.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
