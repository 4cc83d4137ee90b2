// Stand-in for the bottom track view library's ClipVideoListener: slider moves on the clip track.
package com.banshengyanyu.bottomtrackviewlib.interfaces;

/**
 * Each call gives the video duration, the chosen range (start and end, in ms), the distance the
 * slider was dragged (px) and the time it moved by (ms).
 */
public interface ClipVideoListener {
    void clipLeftSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);

    void clipRightSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);

    void splitFirstSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);

    void splitSecondSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);

    void cropFirstLeftSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);

    void cropFirstRightSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);

    void cropSecondLeftSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);

    void cropSecondRightSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff);
}
