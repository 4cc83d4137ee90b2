// Stand-in for the bottom track view library's TrackModel: the modes of the clip track view.
package com.banshengyanyu.bottomtrackviewlib;

/**
 * Modes of {@link com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView}.
 */
public class TrackModel {
    /** Whether the range can be edited. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** Which sliders the track shows: CLIP has a start and an end slider. */
    public enum ClipMode {
        CLIP
    }
}
