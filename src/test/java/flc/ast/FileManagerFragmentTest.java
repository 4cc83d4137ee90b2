/*
 * Tests the files page of the home screen and holds the shared helpers that the tests of its card
 * screens import: text lookup, file creation with a set date, list row access, screen opening and
 * delete confirmation. The first test fills the test media store with pictures, a video, a sound
 * and documents. It then checks each card's count, its total size and the screen it opens. The
 * second test starts without permissions and follows the request from the rationale dialog,
 * through the granted result, to the opened screen.
 */
package flc.ast;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;

import flc.ast.activity.*;

import mydxx.zhkkz.huly.R;

/** The files page; its helpers serve the tests of the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TestMediaStore store;

    @Before
    public void setUp() {
        TestHost.device();
        store = TestMediaStore.install();
    }

    static String text(Object in, int id) {
        // Accepts an Activity, a Dialog or a View; for the first two it searches the window's
        // decor view, and anything else is cast to View, which throws if the object is not one.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : in instanceof Dialog ? ((Dialog) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Starts on the home screen and switches to the files page through its bottom icon.
     */
    static HomeActivity filesPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.click(home.findViewById(R.id.ivFiles));
        return home;
    }

    /** A file changed at noon of 2024-03-day, made by ffmpeg (text without arguments), known to the MediaStore. */
    static File add(TestMediaStore store, int day, String path, String kind, String mime, String... ffmpeg) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try {
            // Without ffmpeg arguments the file holds its own path as bytes, so every plain
            // document has a small size above zero, e.g. 15 bytes for Documents/d.pdf.
            if (ffmpeg.length > 0) TestHost.media(file, ffmpeg);
            else Files.write(file.toPath(), path.getBytes());
        } catch (java.io.IOException e) {
            // IO failures become an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
        // Noon local time, e.g. day 5 gives 2024-03-05 12:00, so the day groups on screen fall on
        // the intended date in any zone.
        file.setLastModified(LocalDateTime.of(2024, 3, day, 12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        store.add(file, kind, mime, 0);
        return file;
    }

    /**
     * Returns the class name of the activity that the click started, or null when none was
     * started, as happens when a permission is missing.
     */
    static String opened(Activity from, int card) {
        TestHost.click(from.findViewById(card));
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the card's screen from the files page and waits for its first load. */
    static <T extends Activity> T open(int card, Class<T> type, int list, int empty) {
        // The first load counts as done once the empty view shows or the adapter has at least one
        // row.
        HomeActivity home = filesPage();
        TestHost.click(home.findViewById(card));
        T screen = Robolectric.buildActivity(type, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = screen.findViewById(list);
        TestHost.waitFor(() -> screen.findViewById(empty).isShown() || rv.getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so that RecyclerView binds view holders
     * without a real window; the position must fall inside that area, or
     * findViewHolderForAdapterPosition returns null and reading itemView throws.
     */
    static View row(View list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the delete dialog, checking its question when given. */
    static void confirm(String question) {
        // Always acts on the latest dialog; a null question skips the hint check.
        Dialog ask = ShadowDialog.getLatestDialog();
        if (question != null) assertEquals(question, text(ask, R.id.tvHint));
        TestHost.click(ask.findViewById(R.id.tvConfirm));
    }

    @Test
    public void cardsCountTheDeviceFilesAndOpenTheirScreens() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO, MANAGE_EXTERNAL_STORAGE);
        // ffmpeg input for a single 64x48 test-pattern frame.
        String[] picture = {"-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1"};
        File p1 = add(store, 1, "DCIM/a.png", "images", "image/png", picture);
        File p2 = add(store, 1, "DCIM/b.png", "images", "image/png", picture);
        File v = add(store, 1, "Movies/v.mp4", "video", "video/mp4", "-f", "lavfi", "-i", "testsrc=size=64x48:duration=1");
        File s = add(store, 1, "Music/s.mp3", "audio", "audio/mpeg", "-f", "lavfi", "-i", "sine=duration=1");
        File d1 = add(store, 1, "Documents/d.pdf", "file", "application/pdf");
        File d2 = add(store, 1, "Documents/n.txt", "file", "text/plain");
        // Its .md type must be left out of the documents count below.
        add(store, 1, "Documents/n.md", "file", "text/markdown");

        HomeActivity home = filesPage();
        int[] cards = {R.id.tvPicInfo, R.id.tvVideoInfo, R.id.tvAudioInfo, R.id.tvDocInfo};
        // The card counts fill in later; every card text contains 个 once it holds a number.
        TestHost.waitFor(() -> Arrays.stream(cards).allMatch(id -> text(home, id).contains("个")));
        // The expected text is the count, two spaces, then the summed size at one decimal, here
        // the two pictures' lengths added together.
        assertEquals("2个  " + ConvertUtils.byte2FitMemorySize(p1.length() + p2.length(), 1), text(home, R.id.tvPicInfo));
        assertEquals("1个  " + ConvertUtils.byte2FitMemorySize(v.length(), 1), text(home, R.id.tvVideoInfo));
        assertEquals("1个  " + ConvertUtils.byte2FitMemorySize(s.length(), 1), text(home, R.id.tvAudioInfo));
        // Two, from the pdf and the txt.
        assertEquals("2个  " + ConvertUtils.byte2FitMemorySize(d1.length() + d2.length(), 1), text(home, R.id.tvDocInfo));

        assertEquals(ImgAndVideoActivity.class.getName(), opened(home, R.id.flVideo));
        // Both media cards open ImgAndVideoActivity and set its static isVideo flag, so the flag
        // is checked right after each open.
        assertTrue(ImgAndVideoActivity.isVideo);
        assertEquals(ImgAndVideoActivity.class.getName(), opened(home, R.id.flPic));
        assertFalse(ImgAndVideoActivity.isVideo);
        assertEquals(AudioActivity.class.getName(), opened(home, R.id.flAudio));
        assertEquals(DocActivity.class.getName(), opened(home, R.id.flDoc));
    }

    @Test
    public void withoutPermissionCardsSayNotOpenAndAskFirst() {
        // No permissions are granted in this test, so each card shows the not-enabled text.
        HomeActivity home = filesPage();
        for (int id : new int[]{R.id.tvPicInfo, R.id.tvVideoInfo, R.id.tvAudioInfo, R.id.tvDocInfo}) {
            assertEquals("权限未开启", text(home, id));
        }
        // The picture card starts nothing and shows the rationale dialog instead.
        assertNull(opened(home, R.id.flPic));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.pic_req_tips), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.waitFor(() -> true);
        // Accepting starts the utility's permission activity from the application; it is built
        // here so that it can receive the request.
        Activity system = Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(system).getLastRequestedPermission();
        assertEquals(Arrays.asList(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO), Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Grant results of 0 are PERMISSION_GRANTED for both permissions, after which the pending
        // open goes on to the picture screen.
        system.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(ImgAndVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
