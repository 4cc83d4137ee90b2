/*
 * Concrete binding for the audio extraction screen. It maps ten view ids to slots 1 to 10 of an
 * eleven-slot array, and slot 0 is the root LinearLayout. The views include the VideoView and the
 * ScrollClipVideoTrackView track. The private constructor casts each slot into the abstract
 * binding's fields, and the dirty flag alone records whether a rebind is pending: invalidateAll
 * sets it and requests one, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import mydxx.zhkkz.huly.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioExtractBindingImpl extends ActivityAudioExtractBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        // Slot numbers here are the indices the private constructor casts, so changing one here
        // requires changing it there too.
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.tvBack, 2);
        sViewsWithIds.put(R.id.rl_container1, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.ivBig, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.bottomTrackView, 9);
        sViewsWithIds.put(R.id.ivStart, 10);
    }

    public ActivityAudioExtractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityAudioExtractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order, not slot order. Slot 9 (bottomTrackView)
        // comes first as the ScrollClipVideoTrackView, and slot 4 (videoView) comes last as the
        // VideoView.
        super(bindingComponent, root, 0, (ScrollClipVideoTrackView)bindings[9], (ImageView)bindings[7], (ImageView)bindings[6], (ImageView)bindings[10], (LinearLayout)bindings[8], (StkRelativeLayout)bindings[3], (RelativeLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[5], (VideoView)bindings[4]);
        // All bits set marks the binding dirty until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, whose own tag was just cleared.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write ordered with the reset in executeBindings when calls
            // arrive from different threads.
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
        // Any variable id is accepted without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is written.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
