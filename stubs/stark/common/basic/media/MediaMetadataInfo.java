// Stand-in for the stark base library's MediaMetadataInfo: metadata read from a media file.
package stark.common.basic.media;

/**
 * Metadata of a media file, as read by MediaUtil.getMediaMetadataInfo.
 */
public class MediaMetadataInfo {

    private final int bitrate;

    public MediaMetadataInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    /** Bits per second, 0 when unknown. */
    public int getBitrate() {
        return bitrate;
    }
}
