/*
 * Stands in the test runtime for the device's media provider: a single in-memory SQLite table of
 * files, reached through content URIs. Tests register it with install() and add real files with
 * add(). The app's resolver calls then reach query, insert, update, delete and openFile. Query,
 * update and delete narrow rows through where(), which turns the URI's type segment and trailing
 * id into SQL ahead of the caller's selection; getType and openFile go through query. Every query
 * first drops rows whose files are gone, and delete removes files as well as rows.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore, which is not the app's and which Robolectric lacks: a provider for the
 * "media" authority over a table of real files, answering the app's queries, deletes and inserts
 * as the device's provider would.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * The index of each name is the media_type stored for it, so images=1, audio=2 and video=3
     * match MediaStore's media type numbers, with "file" as 0.
     */
    private static final String[] KINDS = {"file", "images", "audio", "video"};
    private SQLiteDatabase db;

    /**
     * Registers a new instance for the media authority with the test's content resolver and
     * returns it, so add() can be called on the same object the app queries.
     */
    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // Passing null opens an in-memory database, so each installed provider starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, mime_type TEXT, date_modified INTEGER, duration INTEGER, media_type INTEGER,"
                + " relative_path TEXT)");
        return true;
    }

    /** Adds a real file, as the media scanner would; kind is "images", "audio", "video" or "file". */
    public Uri add(File file, String kind, String mimeType, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        values.put("mime_type", mimeType);
        // MediaStore keeps this column in seconds: a lastModified of 1500 ms is stored as 1.
        values.put("date_modified", file.lastModified() / 1000);
        values.put("duration", durationMs);
        values.put("media_type", kindOf(kind));
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), db.insert("files", null, values));
    }

    /**
     * Unknown names fall back to 0, which where() treats as no type filter.
     */
    private static int kindOf(String kind) {
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i].equals(kind)) return i;
        }
        return 0;
    }

    private static String where(Uri uri, String selection, List<String> args) {
        List<String> segments = uri.getPathSegments();
        StringBuilder where = new StringBuilder("1");
        int kind = segments.size() > 1 ? kindOf(segments.get(1)) : 0;
        if (kind > 0) where.append(" AND media_type=").append(kind);
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where.append(" AND _id=?");
            // The id placeholder precedes the caller's placeholders in the SQL, so its argument
            // must come first.
            args.add(0, last);
        }
        // Parentheses keep an OR in the caller's selection from escaping the type and id
        // conditions.
        if (selection != null) where.append(" AND (").append(selection).append(")");
        return where.toString();
    }

    private static List<String> list(String[] args) {
        List<String> list = new ArrayList<>();
        if (args != null) java.util.Collections.addAll(list, args);
        return list;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Files deleted through the file system leave the device's MediaStore too.
        try (Cursor c = db.query("files", new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (!new File(c.getString(1)).exists()) db.delete("files", "_id=?", new String[]{c.getString(0)});
            }
        }
        List<String> args = list(selectionArgs);
        String where = where(uri, selection, args);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Yields the MIME type of the first matching row, or null when no row matches.
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String dir = values.containsKey("relative_path") ? values.getAsString("relative_path") : Environment.DIRECTORY_DOWNLOADS;
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        try {
            file.createNewFile(); // the device's provider makes the file at once
        } catch (java.io.IOException e) {
            return null;
        }
        values.put("_data", file.getPath());
        values.put("media_type", kindOf(uri.getPathSegments().get(1)));
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    /** Deletes the rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = list(selectionArgs);
        String where = where(uri, selection, args);
        // File paths are read before the rows are deleted, since the paths are lost with the rows.
        try (Cursor c = db.query("files", new String[]{"_data"}, where, args.toArray(new String[0]), null, null, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete("files", where, args.toArray(new String[0]));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = list(selectionArgs);
        return db.update("files", values, where(uri, selection, args), args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            // A URI with no row, including one whose file was removed, is reported as not found.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
