// Stand-in for the stark base library's FileUtil: new file paths in the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * File path helpers.
 */
public class FileUtil {

    /**
     * A new path in folder dir (e.g. "/MyCompress") of the app's files folder, named by the
     * current time with suffix (e.g. ".zip"). The folder is created.
     */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + suffix).getPath();
    }
}
