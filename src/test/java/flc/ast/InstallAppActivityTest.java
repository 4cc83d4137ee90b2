/*
 * Drives the installed-apps screen, reached from its home-screen entry, as a user would. Setup
 * installs Sketch, Notes and a system Clock app through Robolectric's package manager, then waits
 * for the background load to list PAINT. The tests cover opening a row's detail sheet, refreshing
 * to pick up a new app, multi-selection counts and select-all, and deleting, which shows up as one
 * ACTION_DELETE intent per chosen package. setUp fills ac and rv; the second test rebuilds both
 * from its own controller so that it can pause and resume the screen.
 */
package flc.ast;

import static flc.ast.TestApps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import flc.ast.activity.InstallAppActivity;
import flc.ast.dialog.AppDetailDialog;
import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class InstallAppActivityTest {
    private InstallAppActivity ac;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestHost.device();
        installNotesAndPaint();
        // Clock carries FLAG_SYSTEM; the first test checks that it never reaches the list.
        install("com.example.clock", "Clock", "3.0", true);
        ac = open(R.id.tvInstallApp);
        rv = ac.findViewById(R.id.rvApps);
        // The list fills off the main thread, so rows can only be tapped once PAINT's package is
        // in the adapter.
        TestHost.waitFor(() -> data(rv).contains(PAINT));
    }

    private String text(int id) {
        return ((TextView) ac.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensTheSheetRefreshReloadsAndDeleteUninstallsTheSelected() {
        assertTrue(!data(rv).contains("com.example.clock"));
        // Outside edit mode a row tap opens the detail sheet for that row, and tapRow hands back
        // the dialog on top.
        AppDetailDialog sheet = (AppDetailDialog) tapRow(rv, NOTES);
        assertEquals(NOTES, sheet.packageName);
        sheet.dismiss();
        // Maps arrives after the list has loaded, so it can only appear through the refresh
        // button.
        install("org.acme.maps", "Maps", "1", false);
        TestHost.click(ac.findViewById(R.id.ivRefresh));
        TestHost.waitFor(() -> data(rv).contains("org.acme.maps"));

        // In edit mode a row tap toggles its selection instead of opening a sheet.
        TestHost.click(ac.findViewById(R.id.ivEdit));
        tapRow(rv, NOTES);
        tapRow(rv, PAINT);
        assertEquals(chosen(2), text(R.id.tvChoose));
        TestHost.click(ac.findViewById(R.id.ivDelete));
        Set<String> uninstalled = new HashSet<>();
        // The uninstall intents can start one by one while background work runs, so the loop
        // drains started activities, keeps only ACTION_DELETE ones, and stops once two distinct
        // package URIs are collected.
        TestHost.waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && Intent.ACTION_DELETE.equals(next.getAction())) uninstalled.add(next.getDataString());
            return uninstalled.size() == 2;
        });
        assertEquals(Set.of("package:" + NOTES, "package:" + PAINT), uninstalled);
        assertEquals(View.VISIBLE, ac.findViewById(R.id.llNormal).getVisibility());
    }

    @Test
    public void deletingSeveralUninstallsEachAndTheirRowsGoOnceConfirmed() {
        // This test needs a controller in order to pause and resume the screen, so it builds the
        // activity directly instead of using setUp's.
        ActivityController<InstallAppActivity> screen = Robolectric.buildActivity(InstallAppActivity.class).setup();
        ac = screen.get();
        rv = ac.findViewById(R.id.rvApps);
        TestHost.waitFor(() -> data(rv).contains(PAINT));
        TestHost.click(ac.findViewById(R.id.ivEdit));
        tapRow(rv, NOTES);
        tapRow(rv, PAINT);
        // inline runs the screen's Rx work on the spot, so every uninstall intent has started by
        // the time the click returns and no waiting is needed.
        inline(() -> TestHost.click(ac.findViewById(R.id.ivDelete)));
        Set<String> uninstalled = new HashSet<>();
        // Drains every started intent; the exact-set assertion means nothing else may have been
        // started.
        for (Intent next; (next = nextStarted()) != null; ) uninstalled.add(next.getDataString());
        assertEquals(Set.of("package:" + NOTES, "package:" + PAINT), uninstalled);
        // The uninstall is only an intent here, so the test removes each package itself, cutting
        // the "package:" prefix off the data string.
        for (String pkg : uninstalled) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .removePackage(pkg.substring("package:".length()));
        }
        // Pause then resume stands in for coming back from the system uninstall prompt; the rows
        // must be gone afterwards.
        screen.pause().resume();
        assertFalse(data(rv).contains(NOTES));
        assertFalse(data(rv).contains(PAINT));
    }

    @Test
    public void countsAndSelectAllFollowTheTapsAndDeleteWantsASelection() {
        // n, the full row count, is the expected count after select-all and gives n - 1 once a
        // single row is untapped.
        int n = data(rv).size();
        String all = ac.getString(R.string.select_all_text), none = ac.getString(R.string.all_no_sel);
        TestHost.click(ac.findViewById(R.id.ivEdit));
        // Deleting with nothing chosen must only toast the hint and start no intent.
        TestHost.click(ac.findViewById(R.id.ivDelete));
        assertTrue(toasted(R.string.please_choose_delete_file_hint));
        assertNull(nextStarted());

        tapRow(rv, NOTES);
        assertEquals(chosen(1), text(R.id.tvChoose));
        // The tapped row's own ivEdit marker reflects its selection through isSelected.
        assertTrue(rv.findViewHolderForAdapterPosition(data(rv).indexOf(NOTES)).itemView.findViewById(R.id.ivEdit).isSelected());
        // tvSelectAll toggles: the first tap chooses all n rows and switches its label to the
        // deselect text, and the second tap clears back to the zero hint.
        TestHost.click(ac.findViewById(R.id.tvSelectAll));
        assertEquals(chosen(n), text(R.id.tvChoose));
        assertEquals(none, text(R.id.tvSelectAll));
        TestHost.click(ac.findViewById(R.id.tvSelectAll));
        assertEquals(ac.getString(R.string.choose_zero_hint), text(R.id.tvChoose));
        assertEquals(all, text(R.id.tvSelectAll));

        // Choosing every row by hand flips the label just as select-all does; untapping NOTES then
        // gives n - 1 and restores the select-all label.
        for (Object app : data(rv)) tapRow(rv, app);
        assertEquals(none, text(R.id.tvSelectAll));
        tapRow(rv, NOTES);
        assertEquals(chosen(n - 1), text(R.id.tvChoose));
        assertEquals(all, text(R.id.tvSelectAll));
        // Cancel clears the count and hides the edit bar.
        TestHost.click(ac.findViewById(R.id.tvCancel));
        assertEquals(ac.getString(R.string.choose_zero_hint), text(R.id.tvChoose));
        assertEquals(View.GONE, ac.findViewById(R.id.llEdit).getVisibility());
    }
}
