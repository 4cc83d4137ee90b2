/*
 * Concrete binding for the audio format layout. A static table maps ten view ids to slots 1 to 10
 * of an eleven-slot array from mapBindings, and slot 0 is the root LinearLayout. The private
 * constructor casts every slot into a field of the abstract binding. There are no variables or
 * observed fields, so the only state is the dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioFormatBindingImpl extends ActivityAudioFormatBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.rl_container1, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.ivRotate, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        // The view with id arcSeekBar fills slot 6 and becomes the seekBar field, so that field's
        // name does not follow its id.
        sViewsWithIds.put(R.id.arcSeekBar, 6);
        sViewsWithIds.put(R.id.tvStartTime, 7);
        sViewsWithIds.put(R.id.tvOrig, 8);
        sViewsWithIds.put(R.id.tvTargetFormat, 9);
        sViewsWithIds.put(R.id.ivSave, 10);
    }

    public ActivityAudioFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root at 0 plus the ten ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityAudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout. E.g. slot 8 (tvOrig) and slot 9
        // (tvTargetFormat) must be StkTextView, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (SeekBar)bindings[6], (EditText)bindings[3], (ImageView)bindings[5], (ImageView)bindings[4], (ImageView)bindings[10], (StkRelativeLayout)bindings[2], (TextView)bindings[1], (StkTextView)bindings[8], (TextView)bindings[7], (StkTextView)bindings[9]);
        // Every bit set keeps the binding dirty until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // After clearing the root's tag, setRootTag stores this binding on the root so it can be
        // found from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Guarded together with the reset and the check so concurrent invalidation and binding
            // agree on the flag.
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
        // Accepts any variable id; nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }
}
