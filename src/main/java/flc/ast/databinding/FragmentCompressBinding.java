/*
 * Stores final references to the ten views of the tools page: two LinearLayout, seven TextView and
 * one FrameLayout. A subclass locates them in the inflated tree and passes them to the constructor
 * in a single call.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the tools page. Every field is non-null once constructed.
 */
public abstract class FragmentCompressBinding extends ViewDataBinding {
    /**
     * Typed LinearLayout; FragmentCompressBindingImpl casts slot 1 to this type.
     */
    @NonNull
    public final LinearLayout flCompress;
    @NonNull
    public final TextView tvComFileSize;
    @NonNull
    public final LinearLayout flDecompress;
    @NonNull
    public final TextView tvDecFileSize;
    @NonNull
    public final TextView tvAudioExtract;
    @NonNull
    public final TextView tvVideoClips;
    @NonNull
    public final TextView tvVideoFormat;
    @NonNull
    public final TextView tvAudioFormat;
    @NonNull
    public final TextView tvAudioMerge;
    /**
     * The only FrameLayout field; the Impl fills it from slot 10, the last one.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Seven parameters are TextView, so only argument position keeps tvComFileSize through
     * tvAudioMerge in order, and a swap is not detected.
     */
    public FragmentCompressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout flCompress, TextView tvComFileSize, LinearLayout flDecompress, TextView tvDecFileSize, TextView tvAudioExtract, TextView tvVideoClips, TextView tvVideoFormat, TextView tvAudioFormat, TextView tvAudioMerge, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCompress = flCompress;
        this.tvComFileSize = tvComFileSize;
        this.flDecompress = flDecompress;
        this.tvDecFileSize = tvDecFileSize;
        this.tvAudioExtract = tvAudioExtract;
        this.tvVideoClips = tvVideoClips;
        this.tvVideoFormat = tvVideoFormat;
        this.tvAudioFormat = tvAudioFormat;
        this.tvAudioMerge = tvAudioMerge;
        this.container = container;
    }
}
