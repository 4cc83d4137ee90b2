/*
 * Runs the audio conversion flow under Robolectric: a home-screen tools entry starts the audio
 * picker, the picked file is registered in a test media store and returned as a content URI, and
 * the intent that home then starts builds AudioFormatActivity, whose player, seek bar, format
 * popup and save button are driven as a user would. The merger and preview tests reuse the static
 * helpers here. Time moves only through play, in 20 ms frames, so progress checks rest on exact
 * elapsed time. setUpDevice must run first in each test, because pick adds rows to the store it
 * installs.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import flc.ast.activity.AudioFormatActivity;
import flc.ast.activity.AudioPreviewActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class AudioFormatActivityTest {
    /**
     * Installed fresh for each test; pick adds files to it so that picker results carry content
     * URIs the screens can resolve.
     */
    private TestMediaStore store;

    /** The device's state for the audio tools; the disc's animation runs as time passes. */
    static TestMediaStore setUpDevice() {
        TestHost.device();
        // With the choreographer paused, frame callbacks run only when play advances the clock and
        // idles the looper, so animations move by known amounts.
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        return TestMediaStore.install();
    }

    @Before
    public void setUp() {
        store = setUpDevice();
    }

    /** A sine tone of the given length in the device's Music folder. */
    static File tone(String name, double seconds) {
        // The arguments are ffmpeg input options for a lavfi sine source lasting the given
        // seconds; the output file's extension, such as .mp3 or .wav, picks the encoded format.
        return TestHost.media(new File(Environment.getExternalStorageDirectory(), "Music/" + name),
                "-f", "lavfi", "-i", "sine=duration=" + seconds);
    }

    /** Hands file, as the audio picker that from started does, to from's onActivityResult. */
    static void pick(TestMediaStore store, Activity from, File file) {
        Intent picker = shadowOf(from).getNextStartedActivity();
        // Fails early if the screen opened the picker on anything other than the shared audio
        // collection.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, picker.getData());
        // The store returns a content URI; only its row id is kept and re-appended to the audio
        // collection URI, which is the shape a picker result takes.
        long id = ContentUris.parseId(store.add(file, "audio", "audio/*", 0));
        shadowOf(from).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)));
        // Runs the tasks the screen posted from onActivityResult, so any toast or started screen
        // is visible once pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tools-page entry on the home screen and picks file; the home screen. */
    static HomeActivity pickFromHome(TestMediaStore store, int entry, File file) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.click(home.findViewById(entry));
        pick(store, home, file);
        return home;
    }

    /** Lets ms of time pass, frame by frame. */
    static void play(long ms) {
        // Advances in 20 ms steps, so a length that is not a multiple of 20 rounds up: play(30)
        // runs two steps, 40 ms in all. Each step idles the looper, so handler messages due by
        // then run.
        for (long t = 0; t < ms; t += 20) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the seek bar at ms, as a finger would. */
    static void seek(SeekBar bar, int ms) {
        // Maps a position in ms onto the bar's track between its paddings: with no padding, a
        // width of 1000 px and a max of 5000, ms 300 gives x = 60.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * ms / (float) bar.getMax();
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap; the bar jumps to the touched
        // position, as after a finger tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Counts the seeks of the players made from now on. */
    static int[] countSeeks() {
        int[] seeks = new int[1];
        // Only players created after this call are counted, so it has to run before the screen is
        // built; the array lets the lambda keep increasing the count.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> player.setOnSeekCompleteListener(mp -> seeks[0]++));
        return seeks;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps save and waits for the next screen; its intent. */
    static Intent save(Activity screen, String name) {
        ((TextView) screen.findViewById(R.id.etName)).setText(name);
        TestHost.click(screen.findViewById(R.id.ivSave));
        // Saving works in the background, so this polls; peek leaves the intent queued for
        // getNextStartedActivity below.
        TestHost.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void playsThePickedFileAndConvertsItUnderTheTypedName() throws Exception {
        HomeActivity home = pickFromHome(store, R.id.tvAudioFormat, tone("tone.mp3", 5));
        int[] seeks = countSeeks();
        AudioFormatActivity screen = Robolectric.buildActivity(AudioFormatActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The name field starts with the picked file's name minus its extension, and the
        // original-format label shows that extension.
        assertEquals("tone", text(screen, R.id.etName));
        assertEquals("原格式：mp3", text(screen, R.id.tvOrig));

        SeekBar bar = screen.findViewById(R.id.arcSeekBar);
        play(1600);
        assertTrue(screen.mAudioPlayer.isPlaying());
        assertEquals(0, seeks[0]); // the play-time updates move the bar without seeking
        assertEquals("00:01", text(screen, R.id.tvStartTime));
        assertEquals(5000, bar.getMax(), 100);
        assertEquals(1500, bar.getProgress(), 100);
        TestHost.click(screen.findViewById(R.id.ivPlay));
        assertFalse(screen.mAudioPlayer.isPlaying());
        // The seek happens while paused; after resuming, progress is counted from the tapped 300
        // ms, not from the 1.5 s where playback stopped.
        seek(bar, 300);
        TestHost.click(screen.findViewById(R.id.ivPlay));
        play(600);
        assertEquals(800, bar.getProgress(), 100);

        TestHost.click(screen.findViewById(R.id.tvTargetFormat));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StringBuilder offered = new StringBuilder();
        for (int id : new int[]{R.id.tvMp3, R.id.tvWav, R.id.tvAac, R.id.tvFlac}) {
            offered.append(((TextView) popup.findViewById(id)).getText()).append(' ');
        }
        // Checks the four offered formats and their order; lower-casing keeps the label's case out
        // of the check.
        assertEquals("mp3 wav aac flac ", offered.toString().toLowerCase());
        TestHost.click(popup.findViewById(R.id.tvFlac));
        assertEquals("目标格式：.flac", text(screen, R.id.tvTargetFormat));

        Intent next = save(screen, "my tone");
        assertEquals(AudioPreviewActivity.class.getName(), next.getComponent().getClassName());
        File out = new File(AudioPreviewActivity.sAudioPath);
        assertTrue(out.getPath().endsWith("/work/audio/my tone.flac"));
        // The first four bytes are the FLAC stream marker, so the output was transcoded rather
        // than copied under a new extension.
        assertEquals("fLaC", new String(Files.readAllBytes(out.toPath()), 0, 4, "US-ASCII"));
    }

    @Test
    public void refusesAPickThatIsNotAudioOrOneSecondLong() throws Exception {
        File text = new File(Environment.getExternalStorageDirectory(), "Music/notes.txt");
        text.getParentFile().mkdirs();
        Files.write(text.toPath(), "la la la".getBytes());
        // A non-audio file and a tone of exactly one second get the same toast, and home starts
        // nothing.
        for (File file : new File[]{text, tone("short.wav", 1)}) {
            HomeActivity home = pickFromHome(store, R.id.tvAudioFormat, file);
            assertTrue(ShadowToast.showedCustomToast("请选择时长超过1秒的音频文件", android.R.id.message));
            assertNull(shadowOf(home).getNextStartedActivity());
            // Clears recorded toasts so the next pass cannot match the toast from the previous
            // one.
            ShadowToast.reset();
        }
    }

    @Test
    public void needsANameAndKeepsItUpToTheFirstDot() {
        // Sets the static path directly, so the screen is built with no intent and no pick.
        AudioFormatActivity.sAudioPath = tone("tone.mp3", 2).getPath();
        AudioFormatActivity screen = Robolectric.buildActivity(AudioFormatActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.etName)).setText("  ");
        TestHost.click(screen.findViewById(R.id.ivSave));
        assertTrue(ShadowToast.showedCustomToast("请输入文件名", android.R.id.message));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Only the text before the first dot, song, is kept; with no target format chosen, the
        // result keeps the source's mp3 extension.
        save(screen, "song.v2.wav");
        assertTrue(AudioPreviewActivity.sAudioPath.endsWith("/song.mp3"));
    }
}
