/*
 * Binds a compress tab layout made of a title text and a selector image under a LinearLayout root.
 * The constructor maps them to slots 1 and 2 and passes them to LayoutCompressTabBinding, whose
 * constructor keeps neither, then tags the root and calls invalidateAll. No data is bound, so the
 * dirty flag is the only state the methods change.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.StkTextView;

public class LayoutCompressTabBindingImpl extends LayoutCompressTabBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivSelector, 2);
    }


    public LayoutCompressTabBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Three slots: root, tvTitle and ivSelector.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutCompressTabBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root, Object[] bindings) {
        // The image from slot 2 is passed before the text from slot 1 to match the base
        // constructor's parameter types.
        super(dataBindingComponent, root, 0, (ImageView) bindings[2], (StkTextView) bindings[1]);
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
        // No observable fields are tracked, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
