/*
 * Abstract binding base for the audio format screen. The implementation class resolves ten views
 * and hands them to this constructor in a fixed positional order, after which the final fields
 * never change. The binding component, root and local field count go straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds direct references to the views of the audio format screen. Every field is non-null once
 * constructed. seekBar is a plain SeekBar.
 */
public abstract class ActivityAudioFormatBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivSave;
    /**
     * Typed as StkRelativeLayout, so the layout must hold that class at the matching id.
     */
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final TextView tvBack;
    /**
     * Both tvOrig and tvTargetFormat are StkTextView rather than TextView, and the cast in the
     * implementation depends on that.
     */
    @NonNull
    public final StkTextView tvOrig;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final StkTextView tvTargetFormat;

    /**
     * The implementation relies on this parameter order. Reordering it without updating the super
     * call there assigns the wrong views or fails a cast.
     */
    public ActivityAudioFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekBar, EditText etName, ImageView ivPlay, ImageView ivRotate, ImageView ivSave, StkRelativeLayout rlContainer1, TextView tvBack, StkTextView tvOrig, TextView tvStartTime, StkTextView tvTargetFormat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.etName = etName;
        this.ivPlay = ivPlay;
        this.ivRotate = ivRotate;
        this.ivSave = ivSave;
        this.rlContainer1 = rlContainer1;
        this.tvBack = tvBack;
        this.tvOrig = tvOrig;
        this.tvStartTime = tvStartTime;
        this.tvTargetFormat = tvTargetFormat;
    }
}
