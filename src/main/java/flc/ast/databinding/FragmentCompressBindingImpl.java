/*
 * Binds the fragment_compress tree to the ten view fields of FragmentCompressBinding and tracks
 * pending binding work. mapBindings gathers the views into an eleven-slot array keyed by
 * sViewsWithIds. The private constructor casts slots 1 to 10 into the base class and keeps slot 0
 * as the root, then invalidateAll queues one pass. That pass has no expressions and only zeroes
 * mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of fragment_compress to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class FragmentCompressBindingImpl extends FragmentCompressBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Slot order follows the base constructor's parameter order, so slot n is the n-th view
        // argument after the local field count. For example, tvAudioMerge at 9 becomes the ninth
        // view argument.
        sViewsWithIds.put(R.id.flCompress, 1);
        sViewsWithIds.put(R.id.tvComFileSize, 2);
        sViewsWithIds.put(R.id.flDecompress, 3);
        sViewsWithIds.put(R.id.tvDecFileSize, 4);
        sViewsWithIds.put(R.id.tvAudioExtract, 5);
        sViewsWithIds.put(R.id.tvVideoClips, 6);
        sViewsWithIds.put(R.id.tvVideoFormat, 7);
        sViewsWithIds.put(R.id.tvAudioFormat, 8);
        sViewsWithIds.put(R.id.tvAudioMerge, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    public FragmentCompressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 and the ten ids, up to index 10 for container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentCompressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (TextView)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (FrameLayout)bindings[10]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any variable id is accepted and dropped; no field holds a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and hasPendingBindings turns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}
