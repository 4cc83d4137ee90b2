/*
 * Concrete binding for the APK file list layout. A static table maps six view ids to slots 1 to 6
 * of the array built by mapBindings, and slot 0 is the root LinearLayout. The constructor casts
 * each slot into the matching field of the abstract binding. With no variables or observed fields,
 * binding work only tracks the dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityApkFileListBindingImpl extends ActivityApkFileListBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Slot numbers must agree with the indices cast in the private constructor; e.g.
        // R.id.tvBack goes to slot 2 and is passed as tvBack.
        sViewsWithIds.put(R.id.rl_container1, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.ivRecord, 3);
        sViewsWithIds.put(R.id.etContent, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
    }

    public ActivityApkFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityApkFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText)bindings[4], (ImageView)bindings[3], (StkRelativeLayout)bindings[1], (StkRecycleView)bindings[5], (TextView)bindings[2], (TextView)bindings[6]);
        // All bits start set, so the binding counts as dirty until the first pass, and
        // invalidateAll then narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so it
        // can be looked up from that view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes share this lock so that an invalidation and a binding pass on
        // different threads do not lose an update.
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
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; the pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }
}
