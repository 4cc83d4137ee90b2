package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView1;

/**
 * View references for the mixing item layout, set once in the constructor.
 */
public abstract class ItemMixingStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final StkAudioTrackView1 trackView;
    @NonNull
    public final TextView nameText;

    /**
     * playImage is taken from the second ImageView argument, so swapping the two ImageView
     * arguments would bind playImage to the wrong view.
     */
    public ItemMixingStyleBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, StkAudioTrackView1 stkAudioTrackView1, TextView textView) {
        super(obj, view, i);
        this.playImage = imageView2;
        this.trackView = stkAudioTrackView1;
        this.nameText = textView;
    }
}
