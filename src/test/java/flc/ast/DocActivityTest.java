/*
 * Tests the documents screen opened from the files page. It checks that ten extensions are listed
 * with their icons while a .md file is left out, that a tapped row opens a viewer, and that the
 * details dialog can delete a file. It also checks that manage mode selects rows and deletes them
 * together. Files are added through the test media store, with the read permissions granted in
 * setUp.
 */
package flc.ast;

import static android.Manifest.permission.*;
import static flc.ast.FileManagerFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;

import flc.ast.activity.*;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class DocActivityTest {
    /**
     * TYPES and ICONS are parallel: ICONS[i] is the drawable expected for TYPES[i], and doc/docx,
     * xls/xlsx and ppt/pptx each share one icon.
     */
    private static final String[] TYPES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "rar", "zip"};
    private static final int[] ICONS = {R.drawable.adoc, R.drawable.adoc, R.drawable.axcl, R.drawable.axcl, R.drawable.appt,
            R.drawable.appt, R.drawable.apdf, R.drawable.atxt, R.drawable.arar, R.drawable.azif};
    private TestMediaStore store;

    @Before
    public void setUp() {
        TestHost.device();
        store = TestMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, MANAGE_EXTERNAL_STORAGE);
    }

    private DocActivity open() {
        return FileManagerFragmentTest.open(R.id.flDoc, DocActivity.class, R.id.rvDocument, R.id.emptyView);
    }

    /**
     * Reads the resource id that the ImageView's drawable was created from, so icons are compared
     * by id.
     */
    private static int icon(View in, int id) {
        return shadowOf(((ImageView) in.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheTenTypesOpensShowsDetailsAndDeletes() {
        File[] docs = new File[TYPES.length];
        for (int i = 0; i < TYPES.length; i++) {
            // Day 10 - i gives d.doc the newest date and d.zip the oldest, so the list order
            // matches TYPES only when rows run newest first.
            docs[i] = add(store, 10 - i, "Documents/d." + TYPES[i], "file", "application/octet-stream");
        }
        // Newer than all the others but a .md, so it must not be counted.
        add(store, 20, "Documents/notes.md", "file", "text/markdown");
        DocActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvDocument);
        assertEquals(TYPES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < TYPES.length; i++) {
            assertEquals("d." + TYPES[i], text(row(list, i), R.id.tvDocumentItemName));
            assertEquals(TYPES[i], ICONS[i], icon(row(list, i), R.id.ivDocumentItemIcon));
        }

        // Position 6 is d.pdf.
        View pdf = row(list, 6);
        TestHost.click(pdf);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        TestHost.click(pdf.findViewById(R.id.ivDocumentItemInfo));
        assertEquals(R.drawable.apdf, icon(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ivIcon));
        // Deleting from the details dialog removes one row and its file, leaving nine.
        AudioActivityTest.deleteFromDetails();
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == TYPES.length - 1);
        assertFalse(docs[6].exists());

        TestHost.click(screen.findViewById(R.id.ivAudioManage));
        TestHost.click(row(list, 0));
        // Selecting one row and then select-all counts the nine that are left.
        assertEquals("已选择1项", text(screen, R.id.tvSelectCount));
        TestHost.click(screen.findViewById(R.id.tvSelectAll));
        assertEquals("已选择9项", text(screen, R.id.tvSelectCount));
        TestHost.click(screen.findViewById(R.id.tvDelete));
        // The bulk delete empties the list; every file, including the pdf already removed, must be
        // gone.
        TestHost.waitFor(() -> screen.findViewById(R.id.emptyView).isShown());
        for (File doc : docs) assertFalse(doc.exists());
    }

    @Test
    public void emptyListAndDeleteWithoutSelection() {
        // On an empty device, manage mode shows no delete button.
        DocActivity screen = open();
        TestHost.click(screen.findViewById(R.id.ivAudioManage));
        assertFalse(screen.findViewById(R.id.tvDelete).isShown());

        add(store, 1, "Documents/a.txt", "file", "text/plain");
        DocActivity again = open();
        TestHost.click(again.findViewById(R.id.ivAudioManage));
        // Select-all pressed twice selects nothing, so delete only shows the choose-a-file-first
        // toast.
        TestHost.click(again.findViewById(R.id.tvSelectAll));
        TestHost.click(again.findViewById(R.id.tvSelectAll));
        TestHost.click(again.findViewById(R.id.tvDelete));
        assertTrue(ShadowToast.showedCustomToast("请先选择文件", android.R.id.message));
    }
}
