// Stand-in for the maker's picselect library's MediaLoadManager: the same loader as MediaLoader.
package com.valtaza.picselect.utils;

import android.content.Context;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

/**
 * Hands on to {@link MediaLoader#loadMedia}.
 */
public class MediaLoadManager {

    /** @param type 1 for pictures, 2 for videos */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        return MediaLoader.loadMedia(context, type);
    }
}
