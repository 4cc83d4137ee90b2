/*
 * Binds a format chooser layout of four texts under a RelativeLayout root, with no data variables.
 * mapBindings puts tvMp3, tvWav, tvAac and tvFlac in slots 1 to 4, and the constructor forwards
 * them to LayoutFormatStyleBinding before tagging the root and marking the binding dirty. Only
 * mDirtyFlags changes afterwards.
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

public class LayoutFormatStyleBindingImpl extends LayoutFormatStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvMp3, 1);
        sViewsWithIds.put(R.id.tvWav, 2);
        sViewsWithIds.put(R.id.tvAac, 3);
        sViewsWithIds.put(R.id.tvFlac, 4);
    }


    public LayoutFormatStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four text ids.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutFormatStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // Texts go in slot order 3, 4, 1, 2, that is tvAac, tvFlac, tvMp3, tvWav.
        super(dataBindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4],
        (TextView) bindings[1], (TextView) bindings[2]);
        mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Only the flag is reset; no view is written, so the texts keep whatever the layout or
        // other code set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
