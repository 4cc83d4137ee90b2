/*
 * Connects an item layout containing a play image, a name text, a close image and an audio track
 * view to ItemMixingStyleBinding, with no data variables to bind. The public constructor maps the
 * views by id, hands them to the base constructor, then marks everything dirty. mDirtyFlags is the
 * only state: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports whether
 * it is non-zero, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.StkAudioTrackView1;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ItemMixingStyleBindingImpl extends ItemMixingStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id gets a slot in the array built by mapBindings; slot 0 is kept for the root, so
        // these ids use slots 1 to 4.
        sparseIntArray.put(R.id.ivPlay, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.trackView, 4);
    }


    public ItemMixingStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemMixingStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 3 (ivClose) fills the first ImageView parameter and slot 1 (ivPlay) the second,
        // which the base class stores as playImage.
        super(dataBindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1],
        (StkAudioTrackView1) bindings[4], (TextView) bindings[2]);
        mDirtyFlags = -1;
        ((StkRelativeLayout) bindings[0]).setTag(null);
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
