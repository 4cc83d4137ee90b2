/*
 * Robolectric tests for the audio list screen, opened from the files page's audio entry through
 * FileManagerFragmentTest helpers. setUp installs a fresh media store and grants the three media
 * read permissions. audio adds a one-second generated sine tone under Music with a given day
 * value. The first test covers row text, opening a file, deleting from the details sheet, and
 * select-all delete in manage mode. The second covers manage mode on an empty list and a delete
 * with nothing selected.
 */
package flc.ast;

import static android.Manifest.permission.*;
import static flc.ast.FileManagerFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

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
public class AudioActivityTest {
    private TestMediaStore store;

    @Before
    public void setUp() {
        TestHost.device();
        store = TestMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO);
    }

    /** Taps delete on the details sheet, which closes it, then confirms. */
    static void deleteFromDetails() {
        Dialog details = ShadowDialog.getLatestDialog();
        TestHost.click(details.findViewById(R.id.ivDelete));
        // The details sheet must already be closed before the confirm dialog is answered.
        assertFalse(details.isShowing());
        confirm("确定删除该文件吗？删除后无法恢复");
    }

    private File audio(String name, int day) {
        return FileManagerFragmentTest.add(store, day, "Music/" + name, "audio", "audio/mpeg", "-f", "lavfi", "-i", "sine=duration=1");
    }

    private AudioActivity open() {
        return FileManagerFragmentTest.open(R.id.flAudio, AudioActivity.class, R.id.rvMusicList, R.id.tvMusicNoData);
    }

    @Test
    public void listsOpensShowsDetailsAndDeletes() {
        File a = audio("a.mp3", 1);
        File b = audio("b.mp3", 2);
        File c = audio("c.mp3", 3);
        AudioActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvMusicList);
        // a.mp3, added with the smallest day value, sits in the last of three rows, so the rows
        // run by day in descending order.
        View row = row(list, 2);
        assertEquals("a.mp3", text(row, R.id.tvMusicItemName));
        // The description is the file's date, two spaces, then byte2FitMemorySize of its length
        // with one decimal place.
        assertEquals("2024/03/01  " + ConvertUtils.byte2FitMemorySize(a.length(), 1), text(row, R.id.tvMusicItemDesc));

        // Tapping the preview area starts ACTION_VIEW typed audio/mpeg, with a data path ending in
        // the file's Music path.
        TestHost.click(row.findViewById(R.id.llMusicItemPreview));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/mpeg", view.getType());
        assertTrue(view.getData().getPath().endsWith("/Music/a.mp3"));

        TestHost.click(row.findViewById(R.id.ivMusicItemInfo));
        assertEquals("a.mp3", text(ShadowDialog.getLatestDialog(), R.id.tvName));
        deleteFromDetails();
        // Deleting finishes asynchronously. The test waits until two rows remain and then checks
        // that the file is gone from disk.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(a.exists());

        // In manage mode a row tap selects that row, and the counter text gives the number
        // selected. Select all then covers both remaining rows.
        TestHost.click(screen.findViewById(R.id.ivAudioManage));
        TestHost.click(row(list, 0));
        assertEquals("已选择1项", text(screen, R.id.tvSelectNum));
        TestHost.click(screen.findViewById(R.id.tvSelectAll));
        assertEquals("已选择2项", text(screen, R.id.tvSelectNum));
        TestHost.click(screen.findViewById(R.id.tvDelete));
        confirm(null);
        // Once both selected files are deleted, the no-data view shows and neither file remains on
        // disk.
        TestHost.waitFor(() -> screen.findViewById(R.id.tvMusicNoData).isShown());
        assertFalse(b.exists() || c.exists());
    }

    @Test
    public void emptyListAndDeleteWithoutSelection() {
        AudioActivity screen = open();
        TestHost.click(screen.findViewById(R.id.ivAudioManage));
        // With no files, manage mode shows no delete button.
        assertFalse(screen.findViewById(R.id.tvDelete).isShown());

        audio("a.mp3", 1);
        // A new screen is opened so that the file just added gets listed.
        AudioActivity again = open();
        TestHost.click(again.findViewById(R.id.ivAudioManage));
        View list = again.findViewById(R.id.rvMusicList);
        TestHost.click(row(list, 0));
        // Tapping the same row a second time deselects it, so the count drops back to zero.
        TestHost.click(row(list, 0));
        assertEquals("已选择0项", text(again, R.id.tvSelectNum));
        TestHost.click(again.findViewById(R.id.tvDelete));
        // Delete with nothing selected shows this toast.
        assertTrue(ShadowToast.showedCustomToast("请先选择文件", android.R.id.message));
    }
}
