/*
 * Robolectric tests for the installed-apps list screen. setUp installs test packages through
 * TestApps: Notes with its apk file, Paint, and a clock package the list must leave out. It then
 * opens the screen from the R.id.tvApkList entry and waits until Notes is listed. sheet taps the
 * Notes row and returns the action sheet that opens. The tests drive that sheet: collect, copy
 * name and path, share, export, app details and uninstall. They also check the list after an
 * uninstall, the search filter, and the all-files-access rule for export.
 */
package flc.ast;

import static flc.ast.TestApps.*;
import static org.junit.Assert.*;
import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.ApkFileListActivity;
import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class ApkFileListActivityTest {
    private File apk;
    private ApkFileListActivity ac;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestHost.device();
        apk = installNotesAndPaint();
        install("com.example.clock", "Clock", "3.0", true);
        ac = open(R.id.tvApkList);
        rv = ac.findViewById(R.id.rvList);
        // The list fills asynchronously, so every test starts only after the Notes package appears
        // in the adapter data.
        TestHost.waitFor(() -> data(rv).contains(NOTES));
    }

    private Dialog sheet() {
        return tapRow(rv, NOTES);
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op mode for this app's uid and package in the shadow
     * AppOpsManager. The export test reads its outcome under each mode.
     */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void listsUserAppsAndActsOnOneFromItsSheet() throws Exception {
        // The clock package installed in setUp must not appear in the list.
        assertFalse(data(rv).contains("com.example.clock"));
        Dialog sheet = sheet();
        View row = rv.findViewHolderForAdapterPosition(data(rv).indexOf(NOTES)).itemView;
        // A row shows the app name followed by its version in parentheses. Its size text must
        // equal FileUtils.getSize of the apk file.
        assertEquals("Notes(1.2)", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(FileUtils.getSize(apk), ((TextView) row.findViewById(R.id.tvSize)).getText().toString());

        // The sheet is dismissed and reopened so that the selected collect icon proves the state
        // outlived the old dialog.
        TestHost.click(sheet.findViewById(R.id.ivCollect));
        sheet.dismiss();
        sheet = sheet();
        assertTrue(sheet.findViewById(R.id.ivCollect).isSelected());
        // Tapping the name copies the package name, and tapping the location copies the apk's
        // absolute path. Both are read back from the clipboard.
        TestHost.click(sheet.findViewById(R.id.tvFolderName));
        assertEquals(NOTES, ClipboardUtils.getText().toString());
        TestHost.click(sheet.findViewById(R.id.tvLocation));
        assertEquals(apk.getAbsolutePath(), ClipboardUtils.getText().toString());
        assertTrue(toasted(R.string.copy_success_text));
        TestHost.click(sheet.findViewById(R.id.llShare));
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does. The URI
        // path of the shared stream ends with /apps/ followed by the apk's file name.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("/apps/" + apk.getName()));

        TestHost.click(sheet().findViewById(R.id.llOutPut));
        // Confirming the export writes a file whose content equals the apk's. A success toast
        // signals completion, so the test waits for it.
        press(BUTTON_POSITIVE);
        TestHost.waitFor(() -> toasted(R.string.export_success));
        assertEquals(FileIOUtils.readFile2String(apk), FileIOUtils.readFile2String(exported(NOTES)));

        TestHost.click(sheet().findViewById(R.id.llMore));
        Intent more = nextStarted();
        // More opens the system's details page for the package, addressed as package:<name>.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, more.getAction());
        assertEquals("package:" + NOTES, more.getDataString());

        TestHost.click(sheet().findViewById(R.id.llDelete));
        press(BUTTON_POSITIVE); // the app's explanation, then the system's prompt
        // After the explanation dialog, the pending permission request is granted. The
        // ACTION_DELETE intent starts later, so the test polls for it.
        allowRequestedPermission();
        TestHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + NOTES, uninstall.getDataString());
    }

    @Test
    public void anUninstalledAppsRowGoesWhenTheListComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Here REQUEST_DELETE_PACKAGES is granted up front, and the next assertion shows that
        // tapping delete then starts ACTION_DELETE right away.
        shadowOf(app).grantPermissions("android.permission.REQUEST_DELETE_PACKAGES");
        // A second screen, separate from the one opened in setUp, built with no intent.
        ActivityController<ApkFileListActivity> screen = Robolectric.buildActivity(ApkFileListActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvList);
        TestHost.waitFor(() -> data(list).contains(NOTES));
        inline(() -> TestHost.click(tapRow(list, NOTES).findViewById(R.id.llDelete)));
        assertEquals(Intent.ACTION_DELETE, nextStarted().getAction());
        // Pausing and resuming reloads the list. While the package is still installed, as after a
        // cancelled prompt, its row stays.
        screen.pause().resume(); // cancelled
        assertTrue(data(list).contains(NOTES));
        // Once the package is gone from the PackageManager, the next resume drops its row, while
        // Paint stays listed.
        shadowOf(app.getPackageManager()).removePackage(NOTES); // confirmed
        screen.pause().resume();
        assertFalse(data(list).contains(NOTES));
        assertTrue(data(list).contains(PAINT));
    }

    @Test
    public void searchMatchesNameOrPackageInAnyCaseAndClearingReloads() {
        // The full list is saved first, so the test can confirm that clearing the search restores
        // the same number of rows.
        List<?> all = new ArrayList<>(data(rv));
        EditText search = ac.findViewById(R.id.etContent);
        // "sKETch" matches only Paint and "EXAMPLE.NO" only Notes. Matching therefore ignores case
        // and covers the package name as well as the label.
        search.setText("sKETch");
        assertEquals(Arrays.asList(PAINT), data(rv));
        search.setText("EXAMPLE.NO");
        assertEquals(Arrays.asList(NOTES), data(rv));
        // A query with no match shows the no-data view.
        search.setText("zzz");
        assertEquals(View.VISIBLE, ac.findViewById(R.id.tvNoData).getVisibility());
        search.setText("");
        // Clearing the query reloads the full list asynchronously, hence the wait before the
        // no-data view is checked.
        TestHost.waitFor(() -> data(rv).size() == all.size());
        assertEquals(View.GONE, ac.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void exportNeedsAllFilesAccessAndOverwritesOnlyWhenChosen() {
        // With the app-op errored, export sends the user to the all-files-access settings page and
        // writes no file.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        TestHost.click(sheet().findViewById(R.id.llOutPut));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        assertFalse(exported(NOTES).exists());

        // Once access is allowed, confirming writes the export. The file is then replaced with
        // "older" to test what a second export does.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        TestHost.click(sheet().findViewById(R.id.llOutPut));
        press(BUTTON_POSITIVE);
        TestHost.waitFor(() -> exported(NOTES).exists());
        FileIOUtils.writeFileFromString(exported(NOTES), "older");
        TestHost.click(sheet().findViewById(R.id.llOutPut));
        // When the target already exists, the dialog's message is ae_apk_exist_tip_fmt filled with
        // the file name plus .apk and its folder.
        assertEquals(ac.getString(R.string.ae_apk_exist_tip_fmt, NOTES + ".apk", exported(NOTES).getParent()),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The positive button keeps the existing file. No progress dialog opens, and the content
        // stays "older".
        press(BUTTON_POSITIVE); // keep it
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals("older", FileIOUtils.readFile2String(exported(NOTES)));
        TestHost.click(sheet().findViewById(R.id.llOutPut));
        // The negative button overwrites the file, and the wait lasts until the export matches the
        // apk again.
        press(BUTTON_NEGATIVE); // overwrite
        TestHost.waitFor(() -> FileIOUtils.readFile2String(exported(NOTES)).equals(FileIOUtils.readFile2String(apk)));
    }
}
