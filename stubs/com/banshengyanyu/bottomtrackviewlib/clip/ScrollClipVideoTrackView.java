// Stand-in for the bottom track view library's ScrollClipVideoTrackView: a track of the video's
// length with a start and an end slider that choose a range.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;

/**
 * Dragging a slider reports the new range to the {@link ClipVideoListener}. Sliders move only in
 * CLIP mode with OPERATION set.
 */
public class ScrollClipVideoTrackView extends View {
    private static final long MIN_RANGE_MS = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor = Color.WHITE;
    private TrackModel.ClipVideoMode mClipVideoMode;
    private TrackModel.ClipMode mMode;
    private ClipVideoListener mListener;
    private long mDuration, mStartMs, mEndMs;
    /** 0 none, 1 the start slider, 2 the end slider. */
    private int mDragging;
    private float mDownX;
    private long mDownMs;

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        mClipVideoMode = mode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        mMode = mode;
    }

    /** The view that draws the chosen range: this one. */
    public ScrollClipVideoTrackView getClipVideoTrackView() {
        return this;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mListener = listener;
    }

    /** Shows a video of durationMs with startMs..endMs chosen. */
    public void initVideo(String videoPath, long durationMs, boolean editable, long startMs, long endMs, float speed) {
        mDuration = Math.max(0, durationMs);
        mStartMs = Math.max(0, startMs);
        mEndMs = Math.min(mDuration, endMs);
        invalidate();
    }

    private float pad() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    private float xOf(long ms) {
        return pad() + (mDuration == 0 ? 0 : (getWidth() - 2 * pad()) * ms / mDuration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = xOf(mStartMs), right = xOf(mEndMs), p = pad();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(p, 0, getWidth() - p, getHeight(), mPaint);
        mPaint.setColor(mBorderColor);
        canvas.drawRect(left - p, 0, left, getHeight(), mPaint);
        canvas.drawRect(right, 0, right + p, getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(p / 3);
        canvas.drawRect(left, 0, right, getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode != TrackModel.ClipMode.CLIP || mClipVideoMode != TrackModel.ClipVideoMode.OPERATION || mDuration == 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toStart = Math.abs(x - xOf(mStartMs)), toEnd = Math.abs(x - xOf(mEndMs));
                if (Math.min(toStart, toEnd) > 3 * pad()) {
                    return false;
                }
                mDragging = toStart <= toEnd ? 1 : 2;
                mDownX = x;
                mDownMs = mDragging == 1 ? mStartMs : mEndMs;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    return false;
                }
                long ms = (long) ((x - pad()) / (getWidth() - 2 * pad()) * mDuration);
                if (mDragging == 1) {
                    mStartMs = Math.max(0, Math.min(ms, mEndMs - MIN_RANGE_MS));
                } else {
                    mEndMs = Math.min(mDuration, Math.max(ms, mStartMs + MIN_RANGE_MS));
                }
                invalidate();
                if (mListener != null) {
                    long distance = (long) (x - mDownX);
                    if (mDragging == 1) {
                        mListener.clipLeftSliderChange(mDuration, mStartMs, mEndMs, distance, mStartMs - mDownMs);
                    } else {
                        mListener.clipRightSliderChange(mDuration, mStartMs, mEndMs, distance, mEndMs - mDownMs);
                    }
                }
                return true;
            default:
                mDragging = 0;
                return true;
        }
    }
}
