package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A flat bar showing how far an audio file has played: the played part in blue over a grey track.
 */
public class TrackView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDuration;
    private int mPlayTime;
    private Listener mListener;

    public TrackView(Context context) {
        this(context, null);
    }

    public TrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        mDuration = duration;
        invalidate();
    }

    public void setPlayTime(int playTime) {
        mPlayTime = playTime;
        invalidate();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float played = mDuration > 0 ? Math.min(1f, Math.max(0f, mPlayTime / (float) mDuration)) : 0f;
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setColor(Color.parseColor("#1B86FF"));
        canvas.drawRect(0, 0, w * played, h, mPaint);
    }

    /**
     * Receives events from the track; the callers need none so far.
     */
    public interface Listener {
    }
}
