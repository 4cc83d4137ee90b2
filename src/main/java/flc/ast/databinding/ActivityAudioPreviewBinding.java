/*
 * Declares typed references to the views of the audio preview layout: a back label, a name field,
 * rotate, play and save images, a seek bar and a time label. ActivityAudioPreviewBindingImpl fills
 * them from the views it maps.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the audio preview screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityAudioPreviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ImageView ivSave;

    /**
     * ivRotate, ivPlay and ivSave are all ImageView, so only their position decides which view
     * lands in which field.
     */
    public ActivityAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, EditText etName, ImageView ivRotate, ImageView ivPlay, SeekBar seekBar, TextView tvTime, ImageView ivSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.etName = etName;
        this.ivRotate = ivRotate;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvTime = tvTime;
        this.ivSave = ivSave;
    }
}
