package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds direct references to the views of the audio extract screen. Every field is non-null once
 * constructed. The container and title bar views are taken but not kept, as no caller reads them.
 */
public abstract class ActivityAudioExtractBinding extends ViewDataBinding {
    @NonNull
    public final ScrollClipVideoTrackView clipTrackView;
    @NonNull
    public final ImageView ivBig;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final VideoView videoView;

    public ActivityAudioExtractBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollClipVideoTrackView clipTrackView, ImageView ivBig, ImageView ivPlay, ImageView ivStart, LinearLayout llBottom, StkRelativeLayout rlContainer1, RelativeLayout rlTitleBar, TextView tvBack, TextView tvTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipTrackView = clipTrackView;
        this.ivBig = ivBig;
        this.ivPlay = ivPlay;
        this.ivStart = ivStart;
        this.llBottom = llBottom;
        this.tvBack = tvBack;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
