// Stand-in for the stark base library's MediaLoader: audio and document queries on the MediaStore.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's audio files and documents from the MediaStore, newest first. Call off the
 * main thread.
 */
public class MediaLoader {

    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};

    public static List<MediaInfo> loadAudio() {
        return query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
    }

    /**
     * Files whose MIME type is one of mimeTypes, or whose name ends in the subtype of one of them
     * (so "application/docx" also finds "a.docx"). A null or empty list gives every file that has
     * a MIME type.
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        Uri uri = MediaStore.Files.getContentUri("external");
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            return query(uri, MediaStore.MediaColumns.MIME_TYPE + " IS NOT NULL", null);
        }
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String type : mimeTypes) {
            if (selection.length() > 0) {
                selection.append(" OR ");
            }
            selection.append(MediaStore.MediaColumns.MIME_TYPE).append("=? OR ")
                    .append(MediaStore.MediaColumns.DATA).append(" LIKE ?");
            args.add(type);
            args.add("%." + type.substring(type.indexOf('/') + 1));
        }
        return query(uri, selection.toString(), args.toArray(new String[0]));
    }

    private static List<MediaInfo> query(Uri uri, String selection, String[] args) {
        List<MediaInfo> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, PROJECTION, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new MediaInfo(cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(uri, cursor.getLong(0)), cursor.getLong(3), cursor.getString(4)));
            }
        }
        return list;
    }
}
