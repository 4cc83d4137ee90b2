/*
 * Wires a video choice row layout, rooted in a FrameLayout, to ItemRvChooseVideoStyleBinding
 * without any bound data. Construction maps three ids into slots 1 to 3, passes them in slot order
 * to the base class, registers the binding on the root view and calls invalidateAll. Later calls
 * only switch mDirtyFlags between 1 and 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mydxx.zhkkz.huly.R;

public class ItemRvChooseVideoStyleBindingImpl extends ItemRvChooseVideoStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.ivSelector, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
    }


    public ItemRvChooseVideoStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Size 4 is the root slot plus the three ids; mapBindings fills each slot with the view
        // whose id is mapped to it.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemRvChooseVideoStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so it can be looked up again from that
        // view.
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
        // requestRebind schedules executeBindings to run later rather than running it now.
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
