/*
 * Binds an icon list row whose LinearLayout root holds one rounded image and no data variables.
 * mapBindings places the root in slot 0 and ivIcon in slot 1, and only that image goes to the
 * ItemRvIconStyleBinding constructor. After construction, invalidateAll and executeBindings just
 * move mDirtyFlags between 1 and 0 under a lock on this binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.RoundImageView;

public class ItemRvIconStyleBindingImpl extends ItemRvIconStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 1);
    }


    public ItemRvIconStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Index 1 for ivIcon needs an array of at least two.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRvIconStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (RoundImageView) bindings[1]);
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the flag write consistent with hasPendingBindings and
        // executeBindings, which read or clear the flag under the same lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
