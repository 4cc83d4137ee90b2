/*
 * Tests document compression. Home shows counts of the MyCompress folder and of the decompress
 * folder, or a permission hint while all-files access is denied. A file picked on the tools page
 * opens CompressDocActivity, whose page 0 lists work in progress and whose page 1 lists finished
 * zips with rename, share, details and delete actions from an edit sheet. Compression finishes in
 * the background with a delayed success toast, so finish polls the main looper in 200 ms steps.
 * The last test deletes a row before its work ends and answers the picker with a URI that has no
 * file.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import flc.ast.activity.CompressDocActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    private Application app;

    @Before
    public void setUp() {
        TestHost.device();
        app = RuntimeEnvironment.getApplication();
    }

    /** What the system's all-files access switch for this app is set to. */
    void allFilesAccess(int mode) {
        // Sets the all-files-access app-op for this app's uid and package, which the home counters
        // show as either counts or a permission hint.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    public static File write(String name, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static File[] folder(String name) {
        File[] files = new File(PathUtils.getFilesPathExternalFirst(), name).listFiles();
        // listFiles gives null when the folder does not exist; returning an empty array lets
        // callers treat that as zero files.
        return files == null ? new File[0] : files;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out as a screen would and gives the row at position. */
    public static View row(RecyclerView rv, int position) {
        // Without measure and layout the list binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String name(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of view id in each row of the list, once it has loaded. */
    public static List<String> names(RecyclerView rv, int id) {
        // Waits for at least one row, so an empty list never passes as a loaded one.
        TestHost.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(name(row(rv, i), id));
        return names;
    }

    /** The tools page's chooser, answered with uri as the picked file; gives the screen it opens. */
    static Intent pick(Activity home, int card, Uri uri) {
        TestHost.click(home.findViewById(card));
        // The chooser is started for a result, and that intent is the one the result must answer.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).getNextStartedActivity(); // the same chooser, in the plain list
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        // After the chooser has been taken from the queue, the next started intent is the screen
        // the pick opened, or null if none was started.
        return shadowOf(home).getNextStartedActivity();
    }

    static View page(androidx.fragment.app.FragmentActivity a, int i) {
        // Fragments are taken in the order the fragment manager holds them, which the tests use as
        // page 0 and page 1.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** Waits for a page's work and its delayed completion. */
    static void finish(String toast) {
        TestHost.waitFor(() -> {
            // Each poll runs 200 ms of delayed messages, so a completion posted with a delay is
            // reached before the toast is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowToast.showedCustomToast(toast, android.R.id.message);
        });
    }

    /** Runs the record row's edit sheet: row at position, action llXxx. */
    static Dialog edit(RecyclerView rv, int position, int action) {
        TestHost.click(row(rv, position).findViewById(R.id.ivComRecordItemInfo));
        TestHost.click(ShadowDialog.getLatestDialog().findViewById(action));
        // This is the dialog the action opened, or the sheet itself when the action opens none.
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms a dialog and waits until the busy dialog the work shows has closed. */
    static void confirm(Dialog dialog) {
        TestHost.click(dialog.findViewById(R.id.tvConfirm));
        // Checks only the newest dialog, which is the busy dialog once the confirmed work has
        // started.
        TestHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void toolsCountersShowFolderCountsZeroTextOrPermissionHint() throws IOException {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // With access denied, both counters show the permission hint instead of a count.
        assertEquals(app.getString(R.string.request_per_hint), text(c.get(), R.id.tvComFileSize));
        assertEquals(app.getString(R.string.request_per_hint), text(c.get(), R.id.tvDecFileSize));

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Counters refresh on resume, so pause and resume pick up the new access mode.
        c.pause().resume();
        assertEquals(app.getString(R.string.zero_file_text), text(c.get(), R.id.tvComFileSize));
        assertEquals(app.getString(R.string.zero_file_text), text(c.get(), R.id.tvDecFileSize));

        File dir = new File(PathUtils.getFilesPathExternalFirst(), "MyCompress");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "a.zip")).close();
        new FileOutputStream(new File(dir, "b.zip")).close();
        c.pause().resume();
        // Two empty zips in MyCompress show as 2; the decompress counter stays at zero, so it
        // counts a different folder.
        assertEquals("2" + app.getString(R.string.file_size_text), text(c.get(), R.id.tvComFileSize));
        assertEquals(app.getString(R.string.zero_file_text), text(c.get(), R.id.tvDecFileSize));
    }

    @Test
    public void pickedFileIsZippedThenListedRenamedSharedShownAndDeleted() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File notes = write("notes.txt", "hello zip");
        // Registers the note as a text/plain document in the store, and the returned URI is what
        // the picker hands back.
        Uri uri = TestMediaStore.install().add(notes, "file", "text/plain", 0);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        Intent started = pick(home.get(), R.id.flCompress, uri);
        assertEquals(CompressDocActivity.class.getName(), started.getComponent().getClassName());
        CompressDocActivity doc = Robolectric.buildActivity(CompressDocActivity.class, started).setup().get();
        RecyclerView progress = page(doc, 0).findViewById(R.id.rvCompressList);
        assertEquals("notes", name(row(progress, 0), R.id.tvCompressItemName));
        // Right after opening, progress already reads a two-digit percent from 20 to 99.
        assertTrue(name(row(progress, 0), R.id.tvCompressItemNum).matches("[2-9]\\d%"));
        finish(app.getString(R.string.compress_success_hint));
        // Finished work leaves the progress list.
        assertEquals(0, progress.getAdapter().getItemCount());
        File[] zips = folder("MyCompress");
        assertEquals(1, zips.length);
        // The zip holds one entry named after the picked file, with the same content.
        try (ZipFile zip = new ZipFile(zips[0])) {
            ZipEntry entry = zip.getEntry("notes.txt");
            assertEquals("hello zip", new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
        }

        // Page 1: the record list.
        TestHost.click(((TabLayout) doc.findViewById(R.id.tabLayout)).getTabAt(1).view);
        RecyclerView records = page(doc, 1).findViewById(R.id.rvCompressList);
        assertEquals(zips[0].getName(), name(row(records, 0), R.id.tvComRecordItemName));

        TestHost.click(row(records, 0));
        Intent view = shadowOf(doc).getNextStartedActivity();
        // Tapping a record opens it for viewing as application/zip.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/zip", view.getType());

        Dialog rename = edit(records, 0, R.id.llRename);
        ((EditText) rename.findViewById(R.id.etName)).setText("mine");
        confirm(rename);
        // The typed name gets .zip added and the file is renamed on disk as well as in the row.
        assertTrue(new File(zips[0].getParent(), "mine.zip").exists());
        assertEquals("mine.zip", name(row(records, 0), R.id.tvComRecordItemName));

        edit(records, 0, R.id.llShare);
        Intent share = shadowOf(doc).getNextStartedActivity();
        // Sharing starts a chooser whose wrapped intent is ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Dialog details = edit(records, 0, R.id.llMore);
        assertEquals("mine.zip", name(details.getWindow().getDecorView(), R.id.tvName));

        Dialog ask = edit(records, 0, R.id.llDelete);
        confirm(ask);
        // Confirming the delete removes the file and shows the empty-list text.
        assertEquals(0, folder("MyCompress").length);
        assertEquals(View.VISIBLE, page(doc, 1).findViewById(R.id.tvComRecordNoData).getVisibility());

        // Page 0's button picks and compresses another file.
        TestHost.click(page(doc, 0).findViewById(R.id.ivCompressKeep));
        Intent chooser = shadowOf(doc).getNextStartedActivityForResult().intent;
        // Reset after the picker opens, so finish waits for a new success toast rather than
        // matching the first one.
        ShadowToast.reset();
        // A plain file URI works as well as a content URI.
        shadowOf(doc).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(write("b.bin", "more"))));
        finish(app.getString(R.string.compress_success_hint));
        try (ZipFile zip = new ZipFile(folder("MyCompress")[0])) {
            assertEquals("b.bin", zip.entries().nextElement().getName());
        }
        home.pause().resume();
        // Home's counter follows the folder again after resume: one zip left.
        assertEquals("1" + app.getString(R.string.file_size_text), text(home.get(), R.id.tvComFileSize));
    }

    @Test
    public void rowDeletedBeforeDoneStaysGoneAndAPickWithNoFileIsDropped() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A document row that has no file behind it: no path, and opening it fails.
        TestMediaStore.install();
        Uri nowhere = Uri.parse("content://media/external/file/404");
        // A URI with no row in the store opens no screen from home.
        assertNull(pick(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.flCompress, nowhere));

        CompressDocActivity.sCompressPath = write("notes.txt", "hello zip").getPath();
        CompressDocActivity doc = Robolectric.buildActivity(CompressDocActivity.class).setup().get();
        RecyclerView rv = page(doc, 0).findViewById(R.id.rvCompressList);
        // Waits until the work is between 60 and 99 % before deleting its row, so the delete lands
        // mid-compression.
        TestHost.waitFor(() -> name(row(rv, 0), R.id.tvCompressItemNum).matches("[6-9]\\d%"));
        TestHost.click(row(rv, 0).findViewById(R.id.ivCompressItemDel));
        assertEquals(0, rv.getAdapter().getItemCount());

        TestHost.click(page(doc, 0).findViewById(R.id.ivCompressKeep));
        // The same fileless URI, picked from the screen's own button, adds no row to the progress
        // list.
        shadowOf(doc).receiveResult(shadowOf(doc).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(nowhere));
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
