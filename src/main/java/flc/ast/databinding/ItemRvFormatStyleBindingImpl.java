/*
 * Binds a format row whose only mapped child is the name text and which has no data variables. The
 * constructor passes the root at slot 0 and tvName at slot 1 to the base class, then clears the
 * root's tag, tags the root with this binding and marks it dirty. hasPendingBindings stays true
 * until executeBindings resets mDirtyFlags to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mydxx.zhkkz.huly.R;

public class ItemRvFormatStyleBindingImpl extends ItemRvFormatStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvName, 1);
    }


    public ItemRvFormatStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and tvName at 1.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRvFormatStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        mDirtyFlags = -1;
        // rootLayout is the view at bindings[0], the root, so its plain tag is cleared through the
        // field here rather than through a cast.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
