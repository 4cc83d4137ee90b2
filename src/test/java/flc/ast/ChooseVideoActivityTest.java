/*
 * Tests the video chooser that three tools entries share: it lists media-store videos in a
 * three-column grid with one selection at a time. Confirming with nothing selected shows a hint
 * and keeps the screen open; confirming with a selection finishes it and starts the entry's tool,
 * whose static path field receives the chosen file. The list fills asynchronously, so chooser
 * waits for rows before any tap.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import flc.ast.activity.AudioExtractActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFormatActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class ChooseVideoActivityTest {

    @Before
    public void setUp() {
        TestHost.device();
    }

    /** A 2 s, 160x120 video with sound in the device's Movies folder. */
    static File video(String name) {
        // Builds a test pattern at 160x120 and 10 frames per second with a sine track, cut to 2 s;
        // -shortest ends at the shorter stream, and yuv420p sets the pixel format.
        return TestHost.media(new File(Environment.getExternalStorageDirectory(), "Movies/" + name),
                "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi", "-i", "sine", "-t", "2",
                "-shortest", "-pix_fmt", "yuv420p");
    }

    /** Home, then the tools page's entry: the chooser, once it lists the videos. */
    static ChooseVideoActivity chooser(int entry) {
        // Grants image and video read access before home is built, so the chooser can list the
        // store's videos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.click(home.findViewById(entry));
        ChooseVideoActivity chooser = Robolectric.buildActivity(ChooseVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = chooser.findViewById(R.id.rvVideoList);
        TestHost.waitFor(() -> list.getChildCount() > 0);
        return chooser;
    }

    /** Checks the video at position in the entry's chooser and confirms: the tool it opens. */
    static Intent choose(int entry, int position) {
        ChooseVideoActivity chooser = chooser(entry);
        // getChildAt takes an on-screen child index, which matches the adapter position only while
        // the list is scrolled to the top.
        TestHost.click(((RecyclerView) chooser.findViewById(R.id.rvVideoList)).getChildAt(position));
        TestHost.click(chooser.findViewById(R.id.tvConfirm));
        assertTrue(chooser.isFinishing());
        return shadowOf(chooser).getNextStartedActivity();
    }

    @Test
    public void listsTheVideosAndOpensTheToolTheEntryAskedFor() {
        TestMediaStore store = TestMediaStore.install();
        File older = video("a.mp4");
        File newer = video("b.mp4");
        // Makes a.mp4 one minute older than b.mp4, so the expected list order can be checked.
        older.setLastModified(newer.lastModified() - 60_000);
        store.add(older, "video", "video/mp4", 2000);
        store.add(newer, "video", "video/mp4", 2000);

        ChooseVideoActivity chooser = chooser(R.id.tvVideoClips);
        RecyclerView list = chooser.findViewById(R.id.rvVideoList);
        assertEquals(2, list.getChildCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("00:02", ((TextView) list.getChildAt(0).findViewById(R.id.tvDuration)).getText().toString());

        TestHost.click(chooser.findViewById(R.id.tvConfirm));
        assertTrue(ShadowToast.showedCustomToast(chooser.getString(R.string.please_choose_hint), android.R.id.message));
        assertFalse(chooser.isFinishing());

        TestHost.click(list.getChildAt(0));
        TestHost.click(list.getChildAt(1));
        // Tapping the second row clears the first, so only one video is selected at a time.
        assertFalse(list.getChildAt(0).findViewById(R.id.ivSelector).isSelected());
        assertTrue(list.getChildAt(1).findViewById(R.id.ivSelector).isSelected());
        TestHost.click(chooser.findViewById(R.id.tvConfirm));
        assertTrue(chooser.isFinishing());
        assertEquals(VideoClipsActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // The second row is the older file, so the list puts the newest video first.
        assertEquals(older.getPath(), VideoClipsActivity.sVideoPath);

        // Each call builds a new home and a new chooser, and position 0 there is the newer file.
        assertEquals(AudioExtractActivity.class.getName(), choose(R.id.tvAudioExtract, 0).getComponent().getClassName());
        assertEquals(newer.getPath(), AudioExtractActivity.sVideoPath);
        assertEquals(VideoFormatActivity.class.getName(), choose(R.id.tvVideoFormat, 0).getComponent().getClassName());
    }
}
