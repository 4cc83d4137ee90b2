/*
 * Drives the unzip feature end to end in Robolectric. A real zip is built under the emulated
 * Download folder and picked from the home screen, and the DecompressDocActivity it starts
 * extracts the zip into the MyDisCompress folder. The first test follows the extracted files
 * through the record page, where each one is opened, renamed, shared, shown in details and
 * deleted. The second checks which names the picker accepts, and the third covers a corrupt
 * archive, a recreated screen and a row deleted while extraction is still running. Most helpers
 * are statics of CompressTest, and screens built without a pick get their input through the static
 * DecompressDocActivity.sCompressPath.
 */
package flc.ast;

import static flc.ast.CompressTest.confirm;
import static flc.ast.CompressTest.edit;
import static flc.ast.CompressTest.folder;
import static flc.ast.CompressTest.name;
import static flc.ast.CompressTest.page;
import static flc.ast.CompressTest.pick;
import static flc.ast.CompressTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import flc.ast.activity.DecompressDocActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class DecompressTest {
    private Application app;

    @Before
    public void setUp() {
        TestHost.device();
        // Kept to resolve the string resources that the toasts are compared against.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes a real zip at Download/name on external storage with one entry per given name, each
     * holding "text of " plus that name; zip("pack.zip", "a.txt") gives an entry a.txt containing
     * "text of a.txt". The extension of name is never checked, so the same helper also makes the
     * .rar and .7z files. Parent folders are created first because the output stream does not
     * create them.
     */
    static File zip(String name, String... entries) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(("text of " + entry).getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    /**
     * Sorts the names so assertions do not depend on the order of the given array.
     */
    private static String[] names(File[] files) {
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) names[i] = files[i].getName();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void pickedZipIsExtractedThenListedRenamedSharedShownAndDeleted() throws IOException {
        // The zip is registered with the test media store under the "file" kind, which gives the
        // picker a content uri to return.
        Uri uri = TestMediaStore.install().add(zip("pack.zip", "a.txt", "b.md"), "file", "application/zip", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Intent started = pick(home, R.id.flDecompress, uri);
        assertEquals(DecompressDocActivity.class.getName(), started.getComponent().getClassName());
        DecompressDocActivity doc = Robolectric.buildActivity(DecompressDocActivity.class, started).setup().get();
        // The first page lists the archive by its name without the .zip extension.
        assertEquals("pack", name(row(page(doc, 0).findViewById(R.id.rvCompressList), 0), R.id.tvCompressItemName));
        // The run must end with the success hint before the output folder is read.
        CompressTest.finish(app.getString(R.string.compress_success_hint));
        File[] out = folder("MyDisCompress");
        assertArrayEquals(new String[]{"a.txt", "b.md"}, names(out));
        // Built from the parent folder rather than from out[0] itself, so the check reads a.txt
        // whatever order the listing gave.
        File a = new File(out[0].getParent(), "a.txt");
        assertEquals("text of a.txt", new String(Files.readAllBytes(a.toPath()), StandardCharsets.UTF_8));

        TestHost.click(((TabLayout) doc.findViewById(R.id.tabLayout)).getTabAt(1).view);
        RecyclerView records = page(doc, 1).findViewById(R.id.rvCompressList);
        // The row is found by name because the record order is not asserted.
        int at = CompressTest.names(records, R.id.tvComRecordItemName).indexOf("a.txt");
        TestHost.click(row(records, at));
        // Tapping a record starts a view intent, and the .txt extension gives text/plain.
        Intent view = shadowOf(doc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());

        // The new name keeps the entry's extension.
        Dialog rename = edit(records, at, R.id.llRename);
        ((EditText) rename.findViewById(R.id.etName)).setText("c");
        confirm(rename);
        // After a.txt is renamed to c, the sorted names are b.md and c.txt.
        assertArrayEquals(new String[]{"b.md", "c.txt"}, names(folder("MyDisCompress")));

        edit(records, 0, R.id.llShare);
        Intent share = shadowOf(doc).getNextStartedActivity();
        // Sharing goes through a chooser, so the ACTION_SEND intent is the EXTRA_INTENT of the
        // intent that was started.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The More sheet titles itself with the name shown in the row.
        assertEquals(name(row(records, 0), R.id.tvComRecordItemName), name(edit(records, 0, R.id.llMore).getWindow().getDecorView(), R.id.tvName));

        // Each pass deletes row 0 and confirms; left runs 1 and then 0, the number of files that
        // must remain after that pass.
        for (int left = 1; left >= 0; left--) {
            Dialog ask = edit(records, 0, R.id.llDelete);
            confirm(ask);
            assertEquals(left, folder("MyDisCompress").length);
        }
        // With both files gone, the record page shows its no-data view.
        assertEquals(View.VISIBLE, page(doc, 1).findViewById(R.id.tvComRecordNoData).getVisibility());
    }

    @Test
    public void onlyZipOrRarOpensDecompressOtherFilesGiveTheUnsupportedToast() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Upper-case A.ZIP opens the screen as well, and b.rar, which holds zip bytes, shows that
        // the picker goes by the name alone.
        for (String name : new String[]{"A.ZIP", "b.rar"}) {
            Intent started = pick(home, R.id.flDecompress, Uri.fromFile(zip(name, "x")));
            assertEquals(DecompressDocActivity.class.getName(), started.getComponent().getClassName());
        }
        // A .7z starts nothing, so pick returns null and the unsupported-format toast is shown
        // instead.
        assertNull(pick(home, R.id.flDecompress, Uri.fromFile(zip("c.7z", "x"))));
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.choose_format_no_support_hint), android.R.id.message));
    }

    @Test
    public void corruptArchiveFailsRecreatedScreenKeepsItsTwoPagesAndARowDeletedBeforeDoneStaysGone() throws IOException {
        // The content is plain text, so extraction must fail; the path is set directly because no
        // picker is used.
        DecompressDocActivity.sCompressPath = CompressTest.write("bad.zip", "not a zip").getPath();
        ActivityController<DecompressDocActivity> c = Robolectric.buildActivity(DecompressDocActivity.class).setup();
        CompressTest.finish(app.getString(R.string.decompress_failure));
        // Only the failure toast may appear, not the success one.
        assertFalse(ShadowToast.showedCustomToast(app.getString(R.string.compress_success_hint), android.R.id.message));

        // Recreating must restore the two pages and not add a second pair.
        c.recreate();
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().size());
        TestHost.click(((TabLayout) c.get().findViewById(R.id.tabLayout)).getTabAt(1).view);
        assertEquals(View.VISIBLE, page(c.get(), 1).findViewById(R.id.tvComRecordNoData).getVisibility());

        DecompressDocActivity.sCompressPath = zip("pack.zip", "a.txt").getPath();
        DecompressDocActivity doc = Robolectric.buildActivity(DecompressDocActivity.class).setup().get();
        RecyclerView rv = page(doc, 0).findViewById(R.id.rvCompressList);
        // Waits until the progress column reads 60 to 99 percent, so the row is deleted while
        // extraction is still running; the count must then stay at zero.
        TestHost.waitFor(() -> name(row(rv, 0), R.id.tvCompressItemNum).matches("[6-9]\\d%"));
        TestHost.click(row(rv, 0).findViewById(R.id.ivCompressItemDel));
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
