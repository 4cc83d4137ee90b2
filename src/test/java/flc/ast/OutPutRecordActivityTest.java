/*
 * Exercises the export-record screen, which lists APKs exported into ApkExport on external
 * storage. exportBoth creates the records through the app list's detail sheet and its confirm
 * dialog for Notes and Sketch, so the whole path from export to record is covered. The tests check
 * that an already open screen follows new exports, that a record's sheet starts an APK install
 * intent or deletes the file after a prompt, and that edit mode needs records and a selection
 * before it deletes. Rows are addressed by package name through the adapter's AeExportInfo items.
 */
package flc.ast;

import static flc.ast.TestApps.*;
import static org.junit.Assert.*;
import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.apkextract.lib.model.AeExportInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.OutPutRecordActivity;
import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class OutPutRecordActivityTest {
    @Before
    public void setUp() {
        TestHost.device();
        installNotesAndPaint();
    }

    /**
     * Package names in adapter order; the tests expect NOTES before PAINT, so the order is part of
     * what they check.
     */
    private static List<String> shown(OutPutRecordActivity ac) {
        List<String> packages = new ArrayList<>();
        for (AeExportInfo info : ac.mExportedAppAdapter.getData()) packages.add(info.packageName);
        return packages;
    }

    /**
     * Finds the adapter item through its package's index in shown, taps the row that holds it, and
     * returns the dialog on top, which outside edit mode is the record's sheet.
     */
    private static Dialog tapRecord(OutPutRecordActivity ac, String pkg) {
        return tapRow(ac.findViewById(R.id.rvRecord), ac.mExportedAppAdapter.getItem(shown(ac).indexOf(pkg)));
    }

    /** Exports Notes and Sketch from the app list's sheets. */
    private static void exportBoth() throws Exception {
        // The app list loads in the background, so it is polled until NOTES is listed before its
        // rows are tapped.
        RecyclerView rv = TestApps.<Activity>open(R.id.tvApkList).findViewById(R.id.rvList);
        TestHost.waitFor(() -> data(rv).contains(NOTES));
        for (String pkg : new String[]{NOTES, PAINT}) {
            // llOutPut in the detail sheet asks to export, and the positive button confirms.
            TestHost.click(tapRow(rv, pkg).findViewById(R.id.llOutPut));
            press(BUTTON_POSITIVE);
            // The export runs in the background, so this waits until the APK file exists and the
            // dialog on top has closed before the next sheet is opened.
            TestHost.waitFor(() -> exported(pkg).exists() && !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void followsExportsAndDeletesOrInstallsThem() throws Exception {
        // live is opened before any export: first it must show the empty view, then it must pick
        // up later exports without being reopened.
        OutPutRecordActivity live = open(R.id.tvOutPutRecord);
        assertEquals(View.VISIBLE, live.findViewById(R.id.noDataView).getVisibility());
        exportBoth();
        assertEquals(Arrays.asList(NOTES, PAINT), shown(live));
        assertEquals(View.GONE, live.findViewById(R.id.noDataView).getVisibility());
        // A newly opened screen has to list the same records.
        OutPutRecordActivity ac = open(R.id.tvOutPutRecord);
        assertEquals(Arrays.asList(NOTES, PAINT), shown(ac));

        Dialog sheet = tapRecord(ac, NOTES);
        // The title joins label and version name: "Notes" and "1.2" from setUp give "Notes(1.2)".
        assertEquals("Notes(1.2)", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        TestHost.click(sheet.findViewById(R.id.llInstall));
        Intent install = nextStarted();
        // The install intent carries the APK MIME type and a URI whose path ends in
        // ApkExport/<package>.apk.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/ApkExport/" + NOTES + ".apk"));

        // Deleting a single record asks first, with the app's label filled into the prompt.
        TestHost.click(tapRecord(ac, NOTES).findViewById(R.id.llDelete));
        assertEquals(ac.getString(R.string.ae_del_apk_tip_fmt, "Notes"),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        press(BUTTON_POSITIVE);
        assertEquals(Arrays.asList(PAINT), shown(ac));
        assertFalse(exported(NOTES).exists());

        // In edit mode a tap selects the record; deleting the last one must show noDataView and
        // leave edit mode, hiding editHeader.
        TestHost.click(ac.findViewById(R.id.ivEdit));
        tapRecord(ac, PAINT);
        TestHost.click(ac.findViewById(R.id.ivDelete));
        press(BUTTON_POSITIVE);
        TestHost.waitFor(() -> ac.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        assertFalse(exported(PAINT).exists());
        assertEquals(View.GONE, ac.findViewById(R.id.editHeader).getVisibility());
    }

    @Test
    public void deletingSeveralDeletesEachWhileTheRowsGo() throws Exception {
        exportBoth();
        OutPutRecordActivity ac = open(R.id.tvOutPutRecord);
        TestHost.click(ac.findViewById(R.id.ivEdit));
        TestHost.click(ac.findViewById(R.id.tvSelectAll));
        TestHost.click(ac.findViewById(R.id.ivDelete));
        // inline runs the delete's background steps during the press itself, so files and empty
        // view can be checked straight away without waitFor.
        inline(() -> press(BUTTON_POSITIVE));
        assertFalse(exported(NOTES).exists());
        assertFalse(exported(PAINT).exists());
        assertEquals(View.VISIBLE, ac.findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void editingWantsRecordsAndASelectionAndDeletingAsksFirst() throws Exception {
        OutPutRecordActivity ac = open(R.id.tvOutPutRecord);
        // With no records, edit only toasts, and editHeader stays hidden.
        TestHost.click(ac.findViewById(R.id.ivEdit));
        assertTrue(toasted(R.string.no_data_modify));
        assertEquals(View.GONE, ac.findViewById(R.id.editHeader).getVisibility());

        exportBoth();
        TestHost.click(ac.findViewById(R.id.ivEdit));
        TestHost.click(ac.findViewById(R.id.ivDelete));
        assertTrue(toasted(R.string.please_choose_delete_file_hint));
        TestHost.click(ac.findViewById(R.id.tvSelectAll));
        // Select-all chooses both records, so the count reads chosen(2).
        assertEquals(chosen(2), ((TextView) ac.findViewById(R.id.tvChooseCount)).getText().toString());
        TestHost.click(ac.findViewById(R.id.ivDelete));
        // Cancelling the prompt must keep both records; waitFor(() -> true) only runs the main
        // looper once so that any posted work has run before the checks.
        press(BUTTON_NEGATIVE);
        TestHost.waitFor(() -> true);
        assertEquals(Arrays.asList(NOTES, PAINT), shown(ac));
        assertTrue(exported(NOTES).exists());
    }
}
