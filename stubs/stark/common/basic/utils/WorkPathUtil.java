// Stand-in for the stark base library's WorkPathUtil: the app's working folders.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Paths for files the app makes before they are saved for the user.
 */
public class WorkPathUtil {

    /** Path of an audio file called name in the app's audio work folder, which is created. */
    public static String generateAudioFilePathByName(String name) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + "/work/audio");
        folder.mkdirs();
        return new File(folder, name).getPath();
    }
}
