/*
 * Tests the favourites screen. Apps are starred from the sheets of the app list, and the collect
 * screen then lists them. It drops a favourite when it is unstarred, deleted from its sheet, or
 * deleted in edit mode after a confirm dialog. Apps come from installNotesAndPaint and the other
 * TestApps helpers, and favourites outlive each screen, so collected() reads them back through a
 * newly opened screen.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import flc.ast.activity.FileCollectActivity;
import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class FileCollectActivityTest {
    @Before
    public void setUp() {
        TestHost.device();
        installNotesAndPaint();
    }

    /** Stars Notes and Sketch on the app list's sheets. */
    private static void collectBoth() throws Exception {
        RecyclerView rv = TestApps.<Activity>open(R.id.tvApkList).findViewById(R.id.rvList);
        // The list fills after the screen opens, so the test waits for NOTES before tapping rows.
        TestHost.waitFor(() -> data(rv).contains(NOTES));
        for (String pkg : new String[]{NOTES, PAINT}) {
            Dialog sheet = tapRow(rv, pkg);
            TestHost.click(sheet.findViewById(R.id.ivCollect));
            // The sheet is dismissed so that the next tapRow opens a fresh one.
            sheet.dismiss();
        }
    }

    private static List<?> collected() throws Exception {
        // Opens a new collect screen so the result shows what was stored rather than the current
        // adapter.
        return data(TestApps.<Activity>open(R.id.tvCollect).findViewById(R.id.rvCollectList));
    }

    @Test
    public void listsCollectedAppsUncollectingOrDeletingDropsThem() throws Exception {
        collectBoth();
        FileCollectActivity ac = open(R.id.tvCollect);
        RecyclerView rv = ac.findViewById(R.id.rvCollectList);
        assertEquals(Arrays.asList(NOTES, PAINT), data(rv));
        Dialog sheet = tapRow(rv, NOTES);
        // The sheet title joins the app label and its version in parentheses.
        assertEquals("Notes(1.2)", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        TestHost.click(sheet.findViewById(R.id.ivCollect));
        // Tapping the star in the sheet again unstars the app and removes its row at once.
        assertEquals(Arrays.asList(PAINT), data(rv));

        TestHost.click(ac.findViewById(R.id.ivEdit));
        tapRow(rv, PAINT);
        TestHost.click(ac.findViewById(R.id.ivDelete));
        // In edit mode the row tap selects the row, and delete then asks the collect-specific
        // question.
        assertEquals(ac.getString(R.string.delete_choose_collect_hint),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        press(BUTTON_POSITIVE);
        // Once the last favourite is gone, the no-data view shows and the edit title bar hides.
        TestHost.waitFor(() -> ac.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ac.findViewById(R.id.editTitleBar).getVisibility());
        assertTrue(collected().isEmpty());
    }

    @Test
    public void deletingFromTheSheetDropsTheRow() throws Exception {
        collectBoth();
        FileCollectActivity ac = open(R.id.tvCollect);
        RecyclerView rv = ac.findViewById(R.id.rvCollectList);
        // Deleting from the sheet asks the same confirm dialog before the row goes.
        TestHost.click(tapRow(rv, NOTES).findViewById(R.id.llDelete));
        press(BUTTON_POSITIVE);
        assertEquals(Arrays.asList(PAINT), data(rv));
    }

    @Test
    public void deletingSeveralDeletesEachWhileTheListReloads() throws Exception {
        collectBoth();
        FileCollectActivity ac = open(R.id.tvCollect);
        TestHost.click(ac.findViewById(R.id.ivEdit));
        TestHost.click(ac.findViewById(R.id.tvSelectAll));
        TestHost.click(ac.findViewById(R.id.ivDelete));
        inline(() -> press(BUTTON_POSITIVE));
        // Both selected favourites are deleted after one confirm, which is checked through a fresh
        // screen.
        assertTrue(collected().isEmpty());
    }

    @Test
    public void editingWantsDataAndASelectionAndDeletingAsksFirst() throws Exception {
        FileCollectActivity empty = open(R.id.tvCollect);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoData).getVisibility());
        TestHost.click(empty.findViewById(R.id.ivEdit));
        // With no favourites, edit is refused with a toast and the edit bar stays hidden.
        assertTrue(toasted(R.string.no_data_modify));
        assertEquals(View.GONE, empty.findViewById(R.id.editTitleBar).getVisibility());

        collectBoth();
        FileCollectActivity ac = open(R.id.tvCollect);
        TestHost.click(ac.findViewById(R.id.ivEdit));
        TestHost.click(ac.findViewById(R.id.ivDelete));
        // Delete with nothing selected shows a toast instead of asking.
        assertTrue(toasted(R.string.please_choose_delete_file_hint));
        TestHost.click(ac.findViewById(R.id.tvSelectAll));
        assertEquals(chosen(2), ((TextView) ac.findViewById(R.id.tvSelectCount)).getText().toString());
        TestHost.click(ac.findViewById(R.id.ivDelete));
        press(BUTTON_NEGATIVE);
        TestHost.waitFor(() -> true);
        // Cancelling the dialog keeps both favourites in the store.
        assertEquals(Arrays.asList(NOTES, PAINT), collected());
    }
}
