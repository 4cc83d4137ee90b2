/*
 * Builds an ItemRvAppStyleBinding for an app row layout that has no data variables. The public
 * constructor collects the image and three texts by id through mapBindings, passes them to the
 * base class, tags the root and marks the binding dirty. After that, mDirtyFlags is 1 after
 * invalidateAll and 0 after executeBindings, which changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.RoundImageView;

public class ItemRvAppStyleBindingImpl extends ItemRvAppStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvLocation, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
    }


    public ItemRvAppStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // An array of 5 holds the root at index 0 plus the four ids mapped to 1 to 4.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemRvAppStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (RoundImageView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[4]);
        // This -1 is replaced at once by invalidateAll, which sets 1.
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing and returns true for every variable id.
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
            // Clears the flag under the same lock so that hasPendingBindings turns false; no view
            // is updated.
            mDirtyFlags = 0;
        }
    }
}
