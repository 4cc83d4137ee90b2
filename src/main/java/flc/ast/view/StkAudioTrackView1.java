package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The track view used in the audio merge rows.
 */
public class StkAudioTrackView1 extends TrackView {

    public StkAudioTrackView1(Context context) {
        super(context);
    }

    public StkAudioTrackView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
