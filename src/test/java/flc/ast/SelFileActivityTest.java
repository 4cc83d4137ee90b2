/*
 * Tests the document picker's two modes, which are chosen by static flags set before the activity
 * is built. Setup puts a plain text file in TestMediaStore, and addDocuments adds a PDF, a DOCX, a
 * ZIP and a RAR. With isCompress the picker lists only the PDF and DOCX, and a tap puts the path
 * in CompressDocActivity.sCompressPath, starts that screen and finishes. With isAgain it lists
 * only the archives, and a tap returns the path as the FilePath result. Neither mode may list
 * notes.txt.
 */
package flc.ast;

import static flc.ast.CompressTest.names;
import static flc.ast.CompressTest.row;
import static flc.ast.CompressTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import flc.ast.activity.CompressDocActivity;
import flc.ast.activity.SelFileActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class SelFileActivityTest {
    private TestMediaStore store;
    /**
     * Kept so that the paths handed on after a tap can be compared.
     */
    private File docx, rar;

    @Before
    public void setUp() throws IOException {
        TestHost.device();
        store = TestMediaStore.install();
        // notes.txt is in the store for every test, and neither mode's list may contain it.
        store.add(write("notes.txt", "t"), "file", "text/plain", 0);
    }

    private void addDocuments() throws IOException {
        docx = write("b.docx", "doc");
        rar = write("d.rar", "rar");
        store.add(write("a.pdf", "%PDF"), "file", "application/pdf", 0);
        store.add(docx, "file", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", 0);
        store.add(write("c.zip", "zip"), "file", "application/zip", 0);
        store.add(rar, "file", "application/vnd.rar", 0);
    }

    @Test
    public void forCompressListsOfficeAndPdfAndOpensCompressWithTheTappedOne() throws IOException {
        addDocuments();
        // Both flags are static, so each test sets both before building the screen.
        SelFileActivity.isCompress = true;
        SelFileActivity.isAgain = false;
        SelFileActivity screen = Robolectric.buildActivity(SelFileActivity.class).setup().get();
        // The row names are compared as a set, since the test does not fix their order.
        List<String> names = names(screen.findViewById(R.id.recycleView), R.id.tvDocumentItemName);
        assertEquals(Set.of("a.pdf", "b.docx"), new HashSet<>(names));

        // The row is found by its name for the same reason.
        TestHost.click(row(screen.findViewById(R.id.recycleView), names.indexOf("b.docx")));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompressDocActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(docx.getPath(), CompressDocActivity.sCompressPath);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void againListsArchivesReturnsTheTappedPathAndShowsNoDataWhenThereAreNone() throws IOException {
        SelFileActivity.isCompress = false;
        SelFileActivity.isAgain = true;
        // With only the text file present, archive mode finds nothing: once the background query
        // ends, the no-data view shows and the list is hidden.
        SelFileActivity empty = Robolectric.buildActivity(SelFileActivity.class).setup().get();
        TestHost.waitFor(() -> empty.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recycleView).getVisibility());

        addDocuments();
        // A second screen is built so that its query sees the archives added since the first.
        SelFileActivity screen = Robolectric.buildActivity(SelFileActivity.class).setup().get();
        List<String> names = names(screen.findViewById(R.id.recycleView), R.id.tvDocumentItemName);
        assertEquals(Set.of("c.zip", "d.rar"), new HashSet<>(names));
        TestHost.click(row(screen.findViewById(R.id.recycleView), names.indexOf("d.rar")));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen path comes back under "FilePath" with RESULT_OK.
        assertEquals(rar.getPath(), shadowOf(screen).getResultIntent().getStringExtra("FilePath"));
        assertTrue(screen.isFinishing());
    }
}
