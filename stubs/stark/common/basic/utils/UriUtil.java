// Stand-in for the stark base library's UriUtil: MediaStore content URIs of files.
package stark.common.basic.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the MediaStore row of a file by its path.
 */
public class UriUtil {

    /** Content URI of the image at path, or null when the MediaStore has no such image. */
    public static Uri getImageUri(Context context, String path) {
        return find(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    /** Content URI of the video at path, or null when the MediaStore has no such video. */
    public static Uri getVideoUri(Context context, String path) {
        return find(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static Uri find(Context context, Uri collection, String path) {
        try (Cursor cursor = context.getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        }
        return null;
    }
}
