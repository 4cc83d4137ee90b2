// Stand-in for the stark base library's VideoFormat: target video formats.
package stark.common.basic.media.video;

/**
 * Video file formats, each with its file suffix (dot included).
 */
public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
    MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
