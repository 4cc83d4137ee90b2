// Stand-in for the stark base library's MimeUtils: file kinds from file names.
package stark.common.basic.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells audio, image and video files apart by their extension, and gives their MIME type.
 */
public class MimeUtils {

    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "aac", "flac", "m4a", "ogg", "amr", "wma", "opus");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEO = Arrays.asList("mp4", "avi", "mkv", "3gp", "mov", "flv", "wmv", "webm", "m4v", "ts");

    public static boolean isAudioMimeType(String path) {
        return AUDIO.contains(extension(path));
    }

    public static boolean isImgMimeType(String path) {
        return IMAGE.contains(extension(path));
    }

    public static boolean isVideoMimeType(String path) {
        return VIDEO.contains(extension(path));
    }

    /** For example "audio/mpeg" or "video/mp4"; the any-type wildcard for other files. */
    public static String getMimeType(String path) {
        String ext = extension(path);
        if (AUDIO.contains(ext)) {
            return "mp3".equals(ext) ? "audio/mpeg" : "audio/" + ext;
        } else if (IMAGE.contains(ext)) {
            return "jpg".equals(ext) ? "image/jpeg" : "image/" + ext;
        } else if (VIDEO.contains(ext)) {
            return "3gp".equals(ext) ? "video/3gpp" : "video/" + ext;
        }
        return "*/*";
    }

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
