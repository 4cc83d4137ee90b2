/*
 * Builds the app detail dialog binding. mapBindings walks the root and fills a twelve-slot array
 * through sViewsWithIds. The private constructor casts slots 1 to 11 into the parent's fields and
 * holds the root LinearLayout from slot 0 in mboundView0. After that, the binding only tracks in
 * mDirtyFlags, under the object lock, whether a rebind is pending.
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

/**
 * sViewsWithIds maps each view id of dialog_app_detail_style to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class DialogAppDetailStyleBindingImpl extends DialogAppDetailStyleBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Zero when no rebind is pending.
     */
    public long mDirtyFlags;

    static {
        // Slots follow the parent constructor's parameter order, from 1 for ivCollect up to 11 for
        // tvTime.
        sViewsWithIds.put(R.id.ivCollect, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.llDelete, 3);
        sViewsWithIds.put(R.id.llMore, 4);
        sViewsWithIds.put(R.id.llOutPut, 5);
        sViewsWithIds.put(R.id.llShare, 6);
        sViewsWithIds.put(R.id.tvFolderName, 7);
        sViewsWithIds.put(R.id.tvLocation, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvSize, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
    }

    public DialogAppDetailStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven ids plus root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogAppDetailStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 6 must be LinearLayout and 7 to 11 TextView; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[4], (LinearLayout)bindings[5], (LinearLayout)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag from -1 to 1 and requests a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Scheduled outside the lock, so the lock is not held while the rebind is queued.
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
        // Takes any id, keeps nothing and returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; all view references were fixed in the constructor.
            this.mDirtyFlags = 0L;
        }
    }
}
