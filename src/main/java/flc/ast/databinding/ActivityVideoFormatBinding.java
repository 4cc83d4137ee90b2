/*
 * Declares typed handles for eleven views of the video format layout, among them a VideoView and
 * an EditText. ActivityVideoFormatBindingImpl locates the views and passes them up, and the
 * constructor stores each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the video format screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final TextView tvResolution;
    @NonNull
    public final TextView tvFrame;
    @NonNull
    public final TextView tvCode;

    /**
     * Arguments arrive in the subclass's slot order 1 to 11. Six of them are TextView (tvBack,
     * tvDuration, tvFormat, tvResolution, tvFrame, tvCode), so reordering those would compile and
     * quietly swap which view each field holds.
     */
    public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBar, TextView tvBack, ImageView ivSave, VideoView videoView, ImageView ivPlay, TextView tvDuration, EditText etName, TextView tvFormat, TextView tvResolution, TextView tvFrame, TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvBack = tvBack;
        this.ivSave = ivSave;
        this.videoView = videoView;
        this.ivPlay = ivPlay;
        this.tvDuration = tvDuration;
        this.etName = etName;
        this.tvFormat = tvFormat;
        this.tvResolution = tvResolution;
        this.tvFrame = tvFrame;
        this.tvCode = tvCode;
    }
}
