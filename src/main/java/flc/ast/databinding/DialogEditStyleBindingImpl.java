/*
 * Binds the dialog_edit_style tree to the four LinearLayout fields of DialogEditStyleBinding and
 * tracks pending binding work in mDirtyFlags. Construction runs mapBindings, casts each array
 * slot, tags the root with this binding and calls invalidateAll. invalidateAll sets the dirty bit
 * and schedules executeBindings. Because the layout carries no variables or observables, that
 * later pass simply clears the bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of dialog_edit_style to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class DialogEditStyleBindingImpl extends DialogEditStyleBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a pass is pending; after construction this class only sets it to 1 or 0.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.llDelete, 1);
        sViewsWithIds.put(R.id.llMore, 2);
        sViewsWithIds.put(R.id.llRename, 3);
        sViewsWithIds.put(R.id.llShare, 4);
    }

    public DialogEditStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogEditStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to LinearLayout, so a mismatched slot number would not fail at
        // runtime but would wire the wrong view into a field.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[4]);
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
        // No observable fields are registered (count 0 passed to super), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
