/*
 * Concrete binding for the audio list screen. It resolves twelve view ids into slots 1 to 12 of a
 * thirteen-slot array, with slot 0 holding the StkLinearLayout root. The private constructor then
 * casts every slot into the abstract binding's fields. With no variables or observed fields, the
 * only state is mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings is true while it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioBindingImpl extends ActivityAudioBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final StkLinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Each id's slot here must match the index cast for it in the private constructor.
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.tvAudioBack, 2);
        sViewsWithIds.put(R.id.ivAudioManage, 3);
        sViewsWithIds.put(R.id.rlModify, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvSelectAll, 6);
        sViewsWithIds.put(R.id.rl_container, 7);
        sViewsWithIds.put(R.id.rvMusicList, 8);
        sViewsWithIds.put(R.id.tvMusicNoData, 9);
        sViewsWithIds.put(R.id.llAudioBottom, 10);
        sViewsWithIds.put(R.id.tvSelectNum, 11);
        sViewsWithIds.put(R.id.tvDelete, 12);
    }

    public ActivityAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slots, not id names. Slot 12, filled from R.id.tvDelete, is cast to
        // ImageView, and slot 10, from R.id.llAudioBottom, to StkLinearLayout. If the layout holds
        // a different view class at an id, the cast throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (StkLinearLayout)bindings[10], (StkRelativeLayout)bindings[7], (RelativeLayout)bindings[4], (StkRelativeLayout)bindings[1], (StkRecycleView)bindings[8], (TextView)bindings[2], (TextView)bindings[5], (ImageView)bindings[12], (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[11]);
        // Starts with every flag bit set, so the binding is dirty before invalidateAll narrows the
        // flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (StkLinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after its tag is cleared.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with executeBindings and hasPendingBindings so the flag is never read
        // half-updated between threads.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass; no view is changed.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
