/*
 * Finds the home screen's views in the inflated layout and gives them to ActivityHomeBinding. The
 * static table assigns a slot to each id, mapBindings fills an array by that table, and the
 * private constructor casts the slots into fields. It then marks everything dirty and requests a
 * rebind. Later calls coordinate through mDirtyFlags under the instance lock, and a rebind only
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of activity_home to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Slots 1 to 8 hold TextView views and slot 9 holds the FrameLayout, matching the casts
        // below.
        sViewsWithIds.put(R.id.ivTools, 1);
        sViewsWithIds.put(R.id.ivFiles, 2);
        sViewsWithIds.put(R.id.tvApkList, 3);
        sViewsWithIds.put(R.id.tvInstallApp, 4);
        sViewsWithIds.put(R.id.tvCollect, 5);
        sViewsWithIds.put(R.id.tvOutPutRecord, 6);
        sViewsWithIds.put(R.id.tvSelFile, 7);
        sViewsWithIds.put(R.id.tvSetting, 8);
        sViewsWithIds.put(R.id.container, 9);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is nine mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 9 is cast to FrameLayout; every other slot passed here is cast to TextView.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (FrameLayout)bindings[9]);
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
            // The result is true from the constructor's invalidateAll until executeBindings next
            // runs and resets the flag to 0.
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
