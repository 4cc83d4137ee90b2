/*
 * Robolectric tests for the document selector, started the way a caller's startActivityForResult
 * would start it. setUp prepares the test device, installs a fake media store seeded with one PDF
 * and creates a plain caller activity. started takes the recorded launch for a request code and
 * builds the selector from its intent. One test asks for compressed files, checks that only the
 * zip and rar are listed, and checks that tapping one finishes with RESULT_OK and its MediaInfo.
 * The other asks for a type nothing matches, checks the empty state, and checks that back cancels.
 */
package com.valtaza.doc.selector;

import static flc.ast.CompressTest.names;
import static flc.ast.CompressTest.row;
import static flc.ast.CompressTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import flc.ast.TestHost;
import flc.ast.TestMediaStore;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class DefDocSelActivityTest {
    private TestMediaStore store;
    private Activity caller;

    @Before
    public void setUp() throws IOException {
        TestHost.device();
        store = TestMediaStore.install();
        // The PDF gives both queries a document that must be left out: it is not compressed, and
        // it is not msword.
        store.add(write("a.pdf", "%PDF"), "file", "application/pdf", 0);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The selector a caller started for reqCode, as Android would start it. */
    private DefDocSelActivity started(int reqCode) {
        // Robolectric records the caller's launch instead of running it. The assertion confirms
        // the request code arrived unchanged.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(reqCode, next.requestCode);
        // setup() runs create, start and resume, so the selector's views exist when this returns.
        return Robolectric.buildActivity(DefDocSelActivity.class, next.intent).setup().get();
    }

    @Test
    public void compressFilesAreListedAndTheTappedOneIsReturned() throws IOException {
        File zip = write("b.zip", "zip");
        store.add(zip, "file", "application/zip", 0);
        store.add(write("c.rar", "rar"), "file", "application/x-rar-compressed", 0);
        DefDocSelActivity.selCompressFile(caller, 7);
        DefDocSelActivity sel = started(7);
        RecyclerView rv = sel.findViewById(R.id.rvDoc);
        // The names are compared as a set because the test does not fix the row order.
        List<String> names = names(rv, R.id.tvName);
        assertEquals(Set.of("b.zip", "c.rar"), new HashSet<>(names));
        assertEquals(View.GONE, sel.findViewById(R.id.includeNoData).getVisibility());

        // The zip is tapped by its position among the displayed names, so the check holds whatever
        // order the adapter uses.
        TestHost.click(row(rv, names.indexOf("b.zip")));
        assertTrue(sel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        // The result intent carries the picked MediaInfo as a Serializable under the "data" extra.
        // Its path and MIME type must match what the store was given.
        MediaInfo picked = (MediaInfo) shadowOf(sel).getResultIntent().getSerializableExtra("data");
        assertEquals(zip.getPath(), picked.getPath());
        assertEquals("application/zip", picked.getMimeType());
    }

    @Test
    public void askedTypesWithNoDocumentShowNoDataAndTheTitleBarBackCloses() {
        ArrayList<String> types = new ArrayList<>(List.of("application/msword"));
        DefDocSelActivity.selFile(caller, types, 8);
        DefDocSelActivity sel = started(8);
        // The empty view does not show at once, so the test polls for it before checking that the
        // list is hidden.
        TestHost.waitFor(() -> sel.findViewById(R.id.includeNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sel.findViewById(R.id.rvDoc).getVisibility());

        // The title bar is taken as the first child of the content root's first child, and its
        // first child is tapped as back. This lookup depends on that exact nesting.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) ((ViewGroup) sel.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        TestHost.click(titleBar.getChildAt(0));
        assertTrue(sel.isFinishing());
        // Back ends the selector with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sel).getResultCode());
    }
}
