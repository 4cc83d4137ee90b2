/*
 * Links the video clip layout to ActivityVideoClipsBinding. mapBindings walks the root and places
 * each view whose id appears in sViewsWithIds into a ten-slot array. The private constructor casts
 * slots 1 to 9 into the parent's fields and keeps the root LinearLayout from slot 0. Once built,
 * only mDirtyFlags changes: invalidateAll sets it to pending and executeBindings clears it, both
 * under the object lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of activity_video_clips to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityVideoClipsBindingImpl extends ActivityVideoClipsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Zero means in sync; invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivStart, 2);
        sViewsWithIds.put(R.id.containerLayout, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.tvDuration, 6);
        sViewsWithIds.put(R.id.ivBig, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.bottomTrackView, 9);
    }

    public ActivityVideoClipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the nine ids above occupy 1 to 9 and the root takes 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in slot order, from TextView tvBack at 1 to ScrollClipVideoTrackView
        // bottomTrackView at 9. A layout view of a different type makes this line throw
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[2], (FrameLayout)bindings[3], (VideoView)bindings[4], (ImageView)bindings[5], (TextView)bindings[6], (ImageView)bindings[7], (LinearLayout)bindings[8], (ScrollClipVideoTrackView)bindings[9]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from there.
        this.setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and requests a rebind, leaving the binding pending until
        // executeBindings runs.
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
        // Returns true for any id, ignoring the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (0 local fields), so nothing triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state; the view fields keep the references set in the
            // constructor.
            this.mDirtyFlags = 0L;
        }
    }
}
