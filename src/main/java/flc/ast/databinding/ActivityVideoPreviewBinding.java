/*
 * Declares typed handles for the four views of the video preview layout, including a
 * StandardGSYVideoPlayer from the GSYVideoPlayer library. ActivityVideoPreviewBindingImpl supplies
 * the views and the constructor keeps each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds direct references to the views of the video preview screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final StandardGSYVideoPlayer videoPlay;
    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Parameter order matches slots 1 to 4 of the subclass's bindings array.
     */
    public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvDelete, StandardGSYVideoPlayer videoPlay, FrameLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvDelete = tvDelete;
        this.videoPlay = videoPlay;
        this.containerLayout = containerLayout;
    }
}
