/*
 * Connects the video format layout to ActivityVideoFormatBinding. mapBindings scans the root and
 * fills a twelve-slot array using the ids in sViewsWithIds. The private constructor then casts
 * slots 1 to 11 into the parent's fields and keeps the root from slot 0. The binding holds no
 * variables, so its only moving part is mDirtyFlags, raised by invalidateAll and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of activity_video_format to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending.
     */
    public long mDirtyFlags;

    static {
        // titleBar, also a LinearLayout, takes slot 1; the root LinearLayout stays in slot 0.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.tvDuration, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.tvFormat, 8);
        sViewsWithIds.put(R.id.tvResolution, 9);
        sViewsWithIds.put(R.id.tvFrame, 10);
        sViewsWithIds.put(R.id.tvCode, 11);
    }

    public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven ids above plus the root, giving indexes 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in the layout; for example, slot 7 must be an EditText for
        // etName. Otherwise construction stops with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (TextView)bindings[2], (ImageView)bindings[3], (VideoView)bindings[4], (ImageView)bindings[5], (TextView)bindings[6], (EditText)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Turns the initial -1 into 1 and asks for a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Called after leaving the synchronized block; it schedules executeBindings instead of
        // running it inline.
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
        // The value is dropped and true is returned whatever the id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0 so hasPendingBindings turns false; no view is touched.
            this.mDirtyFlags = 0L;
        }
    }
}
