// Stand-in for the stark base library's FileP2pUtil: copies app-private files to shared storage.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a copy of a private file into the shared Music or Movies collection of the MediaStore,
 * where other apps and the user can see it.
 */
public class FileP2pUtil {

    /** Copies the audio file at path into Music as fileName; the new content URI, or null. */
    public static Uri copyPrivateAudioToPublic(Context context, String path, String fileName) {
        return copy(context, path, fileName, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC);
    }

    /** Copies the video file at path into Movies under its own name; the new content URI, or null. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copy(context, path, new File(path).getName(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES);
    }

    private static Uri copy(Context context, String path, String fileName, Uri collection, String dir) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, MimeUtils.getMimeType(fileName));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        } else {
            File target = new File(Environment.getExternalStoragePublicDirectory(dir), fileName);
            target.getParentFile().mkdirs();
            values.put(MediaStore.MediaColumns.DATA, target.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
