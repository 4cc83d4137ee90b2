/*
 * Declares typed handles for nine views of the video clip layout, including a VideoView and a
 * ScrollClipVideoTrackView from the bottomtrackviewlib library. ActivityVideoClipsBindingImpl
 * finds these views and passes them to the constructor, which keeps each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

/**
 * Holds direct references to the views of the video clip screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityVideoClipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final ImageView ivBig;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;

    /**
     * Parameters must stay in the same order as the subclass's casts of slots 1 to 9. ivStart,
     * ivPlay and ivBig are all ImageView, and tvBack and tvDuration are both TextView, so swapping
     * any of these would compile yet point a field at the wrong view.
     */
    public ActivityVideoClipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, ImageView ivStart, FrameLayout containerLayout, VideoView videoView, ImageView ivPlay, TextView tvDuration, ImageView ivBig, LinearLayout llBottom, ScrollClipVideoTrackView bottomTrackView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.ivStart = ivStart;
        this.containerLayout = containerLayout;
        this.videoView = videoView;
        this.ivPlay = ivPlay;
        this.tvDuration = tvDuration;
        this.ivBig = ivBig;
        this.llBottom = llBottom;
        this.bottomTrackView = bottomTrackView;
    }
}
