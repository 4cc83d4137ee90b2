/*
 * Concrete binding for the audio merge layout. Five view ids map to slots 1 to 5 of a six-slot
 * array from mapBindings, and slot 0 is the root LinearLayout. The constructor casts each slot
 * into the abstract binding's fields. With no variables or observed fields, a single dirty flag
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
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

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioMergerBindingImpl extends ActivityAudioMergerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvBack, 1);
        // The view with id rvList fills slot 2 and becomes the rvAudioList field. Likewise,
        // R.id.rl_container5 in slot 4 becomes rlContainer5.
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.ivAdd, 3);
        sViewsWithIds.put(R.id.rl_container5, 4);
        sViewsWithIds.put(R.id.ivMerge, 5);
    }

    public ActivityAudioMergerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAudioMergerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot, so each index here must match the table. E.g. slot 5 (ivMerge) is
        // cast to ImageView and passed second.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[5], (StkRelativeLayout)bindings[4], (StkRecycleView)bindings[2], (TextView)bindings[1]);
        // All bits set keep the binding dirty until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after its tag is cleared.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Synchronized with the check and the reset so concurrent calls never lose the flag.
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
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; no view is touched.
            this.mDirtyFlags = 0L;
        }
    }
}
