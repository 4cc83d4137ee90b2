// Stand-in for the stark base library's IntentUtil: system pickers and sharing.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Starts system screens: the audio picker and the share sheet.
 */
public class IntentUtil {

    /** Lets the user pick an audio file; its content URI comes back as the result data. */
    public static void pickAudio(Activity activity, int reqCode) {
        activity.startActivityForResult(audioPicker(), reqCode);
    }

    public static void pickAudio(Fragment fragment, int reqCode) {
        fragment.startActivityForResult(audioPicker(), reqCode);
    }

    private static Intent audioPicker() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    /** Offers the file at path to other apps. */
    public static void shareFile(Context context, String path) {
        Uri uri = UriUtils.file2Uri(new File(path));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(MimeUtils.getMimeType(path));
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
