/*
 * Tests the audio merge screen: the first file comes from home's merge entry, further rows arrive
 * through the screen's add button and the shared pick helper, rows can be played and removed after
 * a confirm, and merging opens AudioPreviewActivity on the output. Native graphics mode makes
 * View.draw write real pixels, so a row's progress can be read as colours from a bitmap. The
 * merged file is checked by duration and, through an ffmpeg process started on the host, by
 * loudness over time, which proves the rows were joined in list order.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import flc.ast.activity.AudioMergerActivity;
import flc.ast.activity.AudioPreviewActivity;
import stark.common.basic.utils.MediaUtil;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioMergerActivityTest {
    private TestMediaStore store;

    @Before
    public void setUp() {
        store = AudioFormatActivityTest.setUpDevice();
    }

    private AudioMergerActivity open(File first) {
        HomeActivity home = AudioFormatActivityTest.pickFromHome(store, R.id.tvAudioMerge, first);
        return Robolectric.buildActivity(AudioMergerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private void add(AudioMergerActivity screen, File file) {
        TestHost.click(screen.findViewById(R.id.ivAdd));
        AudioFormatActivityTest.pick(store, screen, file);
    }

    /**
     * A Robolectric RecyclerView binds no rows until it is measured and laid out; at 1080x1920 the
     * rows used here get view holders, and a position that stays off screen would have none.
     */
    private static View row(AudioMergerActivity screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads the adapter, so rows not laid out are counted too.
     */
    private static int count(AudioMergerActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rvList)).getAdapter().getItemCount();
    }

    /** The colour the row's track view draws at x percent of its width. */
    private static int track(AudioMergerActivity screen, int position, int x) {
        // The track is laid out at 100x10 before drawing, so pixel x equals x percent of its
        // width, and y 5 samples the middle row.
        View track = row(screen, position, R.id.trackView);
        Bitmap drawn = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        track.layout(0, 0, 100, 10);
        track.draw(new Canvas(drawn));
        return drawn.getPixel(x, 5);
    }

    /** The loudest level in dB of the file from second from on, by ffmpeg. */
    private static double loudestFrom(File file, double from) throws Exception {
        // With -ss before -i, ffmpeg seeks in the input; volumedetect reports max_volume on
        // stderr, and -f null decodes without writing a file.
        Process p = new ProcessBuilder("ffmpeg", "-ss", String.valueOf(from), "-i", file.getPath(),
                "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        // Reading the whole output before waitFor keeps ffmpeg from blocking on a full pipe;
        // stderr is merged into this stream.
        String log = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        Matcher m = Pattern.compile("max_volume: (\\S+) dB").matcher(log);
        // On failure, the ffmpeg log is the assertion message.
        assertTrue(log, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void playsRowsAndMergesTheListInOrder() throws Exception {
        AudioMergerActivity screen = open(AudioFormatActivityTest.tone("one.mp3", 2));
        // Silence lasting 1.5 s, between a 2 s tone and a 3 s tone.
        add(screen, TestHost.media(new File(Environment.getExternalStorageDirectory(), "Music/two.wav"),
                "-f", "lavfi", "-i", "anullsrc", "-t", "1.5"));
        add(screen, AudioFormatActivityTest.tone("three.mp3", 3));
        assertEquals(3, count(screen));
        assertEquals("two", ((TextView) row(screen, 1, R.id.tvName)).getText().toString());

        MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the most recently created player, which is the one the row's play button starts.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        TestHost.click(row(screen, 0, R.id.ivPlay));
        AudioFormatActivityTest.play(1000);
        assertTrue(player[0].isPlaying());
        // The track is filled up to the play position; 1 s into a 2 s row the colour at 30 %
        // differs from the colour at 70 %.
        assertEquals(0xff1b86ff, track(screen, 0, 30));
        assertEquals(0xffdddddd, track(screen, 0, 70));
        TestHost.click(row(screen, 0, R.id.ivPlay));
        assertFalse(player[0].isPlaying());

        TestHost.click(row(screen, 2, R.id.ivClose));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is removed until the dialog's positive button is pressed; the removal shows
        // after one 20 ms frame.
        assertEquals(3, count(screen));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AudioFormatActivityTest.play(20);
        assertEquals(2, count(screen));

        TestHost.click(screen.findViewById(R.id.ivMerge));
        TestHost.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AudioPreviewActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        File out = TestHost.known(new File(AudioPreviewActivity.sAudioPath));
        // After the third row is removed, 2 s of tone plus 1.5 s of silence gives 3500 ms.
        assertEquals(3500, MediaUtil.getDuration(out.getPath()), 100);
        assertTrue(loudestFrom(out, 0) > -40);
        // Measured from 0 s the tone is loud, while from 2.2 s on only the silence remains, so the
        // tone comes first and the silence second.
        assertTrue(loudestFrom(out, 2.2) < -80);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAShortFirstPickAMissingPickAndASeventhFile() {
        File tone = AudioFormatActivityTest.tone("tone.mp3", 2);
        HomeActivity home = AudioFormatActivityTest.pickFromHome(store, R.id.tvAudioMerge,
                AudioFormatActivityTest.tone("short.wav", 1));
        assertTrue(ShadowToast.showedCustomToast("请选择时长超过1秒的音频文件", android.R.id.message));
        assertNull(shadowOf(home).getNextStartedActivity());

        AudioMergerActivity screen = open(tone);
        TestHost.click(screen.findViewById(R.id.ivAdd));
        // Id 99 was never added to the store, so this result must leave the list at its single
        // row.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 99)));
        assertEquals(1, count(screen));
        // Five more rows bring the list to six without the limit toast.
        for (int i = 1; i < 6; i++) add(screen, tone);
        assertEquals(6, count(screen));
        assertFalse(ShadowToast.showedCustomToast("最多合并6个音频", android.R.id.message));
        // The picker still opens for a seventh file, since pick asserts that it started; the limit
        // is applied when the result comes back.
        add(screen, tone);
        assertEquals(6, count(screen));
        assertTrue(ShadowToast.showedCustomToast("最多合并6个音频", android.R.id.message));
    }
}
