/*
 * Checks the preview screen that follows a conversion: it is reached through a real wav
 * conversion, so it plays an encoded file, and the test checks playback, the seek bar, the disc
 * that turns only while playing, and saving a named copy. Saved copies are found by querying the
 * shared audio collection by display name. The second test applies the same empty-name and
 * first-dot rules as the format screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import flc.ast.activity.AudioFormatActivity;
import flc.ast.activity.AudioPreviewActivity;
import flc.ast.dialog.AudioSuccessDialog;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class AudioPreviewActivityTest {
    private TestMediaStore store;

    @Before
    public void setUp() {
        store = AudioFormatActivityTest.setUpDevice();
    }

    /** The file saved to the shared Music collection under name, or null. */
    private static File saved(String name) {
        // Returns the DATA path of the first row whose display name matches, and
        // try-with-resources closes the cursor.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            return c.moveToFirst() ? new File(c.getString(0)) : null;
        }
    }

    @Test
    public void playsTheResultWithTheTurningDiscAndSavesItToMusic() {
        HomeActivity home = AudioFormatActivityTest.pickFromHome(store, R.id.tvAudioFormat,
                AudioFormatActivityTest.tone("tone.mp3", 5));
        AudioFormatActivity format = Robolectric.buildActivity(AudioFormatActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Picking wav here is what makes the saved copy below end in .wav.
        TestHost.click(format.findViewById(R.id.tvTargetFormat));
        TestHost.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvWav));
        // The intent that opened the preview is reused to build it, so the screen gets the same
        // extras.
        android.content.Intent opened = AudioFormatActivityTest.save(format, "mix");
        // Kept to compare its length with the copy saved to Music.
        File result = TestHost.known(new File(AudioPreviewActivity.sAudioPath));
        int[] seeks = AudioFormatActivityTest.countSeeks();
        AudioPreviewActivity screen = Robolectric.buildActivity(AudioPreviewActivity.class, opened).setup().get();
        // The name typed on the format screen comes through to the preview.
        assertEquals("mix", AudioFormatActivityTest.text(screen, R.id.etName));

        View disc = screen.findViewById(R.id.ivRotate);
        SeekBar bar = screen.findViewById(R.id.seekBar);
        AudioFormatActivityTest.play(1600);
        assertTrue(screen.mAudioPlayer.isPlaying());
        assertEquals(0, seeks[0]); // the play-time updates move the bar without seeking
        assertEquals(200, disc.getRotation(), 30); // 1.6 s of an eased 3 s turn
        assertEquals("00:01", AudioFormatActivityTest.text(screen, R.id.tvTime));
        assertEquals(5000, bar.getMax(), 100);
        assertEquals(1500, bar.getProgress(), 100);
        TestHost.click(screen.findViewById(R.id.ivPlay));
        assertFalse(screen.mAudioPlayer.isPlaying());
        // The disc keeps the angle it had at pause across 500 ms of frames.
        float stopped = disc.getRotation();
        AudioFormatActivityTest.play(500);
        assertEquals(stopped, disc.getRotation(), 0.1);
        // The same paused seek and resume as in the format test, with the same expected progress.
        AudioFormatActivityTest.seek(bar, 300);
        TestHost.click(screen.findViewById(R.id.ivPlay));
        AudioFormatActivityTest.play(600);
        assertEquals(800, bar.getProgress(), 100);

        ((TextView) screen.findViewById(R.id.etName)).setText("kept");
        TestHost.click(screen.findViewById(R.id.ivSave));
        File copy = saved("kept.wav");
        assertTrue(copy.getParent().endsWith("/Music"));
        // The copy in Music has the same byte length as the converted file.
        assertEquals(result.length(), copy.length());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof AudioSuccessDialog && done.isShowing());
        assertTrue(((TextView) done.findViewById(R.id.tvContent)).getText().toString().startsWith("文件已保存"));
    }

    @Test
    public void needsANameAndKeepsItUpToTheFirstDot() {
        AudioPreviewActivity.sAudioPath = AudioFormatActivityTest.tone("tone.mp3", 2).getPath();
        AudioPreviewActivity screen = Robolectric.buildActivity(AudioPreviewActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.etName);
        name.setText("");
        TestHost.click(screen.findViewById(R.id.ivSave));
        // An empty name shows the toast and opens no success dialog.
        assertTrue(ShadowToast.showedCustomToast("请输入名称", android.R.id.message));
        assertNull(ShadowDialog.getLatestDialog());

        // As on the format screen, only song is kept, and the copy takes the source's mp3
        // extension.
        name.setText("song.v2.wav");
        TestHost.click(screen.findViewById(R.id.ivSave));
        assertTrue(saved("song.mp3").exists());
    }
}
