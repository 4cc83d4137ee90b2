package flc.ast.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.Locale;

/**
 * Opens a file in whatever app the system offers for its type.
 */
public class FileOpener {
    private static final FileOpener INSTANCE = new FileOpener();

    public static FileOpener getInstance() {
        return INSTANCE;
    }

    /**
     * Starts ACTION_VIEW on a content URI of the file, typed by its extension (any type when
     * unknown). Nothing happens for a missing file or when no app can show it.
     */
    public void openFile(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        String ext = FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.file2Uri(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
