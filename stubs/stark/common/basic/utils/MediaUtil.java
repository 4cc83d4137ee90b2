// Stand-in for the stark base library's MediaUtil: reads media file metadata.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import stark.common.basic.media.MediaMetadataInfo;

/**
 * Media metadata through {@link MediaMetadataRetriever}.
 */
public class MediaUtil {

    /** Length of the audio or video file in milliseconds, 0 when it cannot be read. */
    public static int getDuration(String path) {
        return parseInt(read(path, MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        return new MediaMetadataInfo(parseInt(read(path, MediaMetadataRetriever.METADATA_KEY_BITRATE)));
    }

    private static String read(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
