/*
 * Abstract binding for the files page that hands its views to callers as public final fields. It
 * holds four LinearLayout entries, each paired with a TextView, plus one FrameLayout container.
 * The root view, the binding component and the local field count go straight to ViewDataBinding,
 * and a subclass supplies the resolved views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the files page. Every field is non-null once constructed.
 */
public abstract class FragmentFileManagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flPic;
    @NonNull
    public final TextView tvPicInfo;
    @NonNull
    public final LinearLayout flVideo;
    @NonNull
    public final TextView tvVideoInfo;
    @NonNull
    public final LinearLayout flAudio;
    @NonNull
    public final TextView tvAudioInfo;
    @NonNull
    public final LinearLayout flDoc;
    @NonNull
    public final TextView tvDocInfo;
    @NonNull
    public final FrameLayout container;

    /**
     * No lookup or check happens here. The caller must pass every view already resolved from the
     * inflated layout, and the fields' non-null promise rests on that.
     */
    public FragmentFileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout flPic, TextView tvPicInfo, LinearLayout flVideo, TextView tvVideoInfo, LinearLayout flAudio, TextView tvAudioInfo, LinearLayout flDoc, TextView tvDocInfo, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPic = flPic;
        this.tvPicInfo = tvPicInfo;
        this.flVideo = flVideo;
        this.tvVideoInfo = tvVideoInfo;
        this.flAudio = flAudio;
        this.tvAudioInfo = tvAudioInfo;
        this.flDoc = flDoc;
        this.tvDocInfo = tvDocInfo;
        this.container = container;
    }
}
