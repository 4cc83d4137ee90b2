/*
 * Builds an ItemRvOutPutAppStyleBinding for an output app row with five mapped views and no data
 * variables. The public constructor maps the ids into slots 1 to 5, reorders them to fit the base
 * constructor, registers itself on the root and calls invalidateAll. mDirtyFlags, guarded by this
 * object's lock, then stays 1 until executeBindings sets it to 0.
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

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.RoundImageView;

public class ItemRvOutPutAppStyleBindingImpl extends ItemRvOutPutAppStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvLocation, 3);
        sViewsWithIds.put(R.id.ivEdit, 4);
        sViewsWithIds.put(R.id.tvSize, 5);
    }


    public ItemRvOutPutAppStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemRvOutPutAppStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order is slots 4, 1, 3, 2, 5, so ivEdit becomes editImage and ivImage becomes
        // coverImage; reordering these casts would throw or bind the wrong view.
        super(dataBindingComponent, root, 0, (ImageView) bindings[4], (RoundImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id without storing a value.
        return true;
    }

    @Override
    public void invalidateAll() {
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
