// Stand-in for the stark base library's AudioFormat: target audio formats.
package stark.common.basic.media.audio;

/**
 * Audio file formats, each with its file suffix (dot included).
 */
public enum AudioFormat {
    MP3(".mp3");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
