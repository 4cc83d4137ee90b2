/*
 * Robolectric tests for the tool that extracts a video's sound into an mp3 and then opens
 * AudioPreviewActivity. drag sends a down, move, up gesture across the clip track. extract taps
 * start and waits for the next screen. seconds probes the output through TestHost, checks that it
 * is mp3 with no video stream, and reads its duration. The tests check that dragging the track
 * halves the clip, that without a drag the whole two-second video is taken, that an unreadable
 * video gives a toast and no new screen, and that closing during playback leaves no task scheduled
 * on the main looper.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import flc.ast.activity.AudioExtractActivity;
import flc.ast.activity.AudioPreviewActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class AudioExtractActivityTest {

    @Before
    public void setUp() {
        TestHost.device();
    }

    /** Drags the clip track from one fraction of its length to another, as a finger would. */
    static void drag(View track, float from, float to) {
        // Fractions map into the track's width minus 12 dp of padding at each end. For example, at
        // density 2 and a width of 500 px, pad is 24 and span is 452, so a fraction of 0.5 lands
        // at x = 24 + 226 = 250.
        float pad = 12 * track.getResources().getDisplayMetrics().density;
        float span = track.getWidth() - 2 * pad;
        float y = track.getHeight() / 2f;
        // All three events share one down time and are spaced 100 ms apart, so the view receives
        // them as one continuous gesture.
        long t = SystemClock.uptimeMillis();
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad + span * from, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, pad + span * to, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, pad + span * to, y, 0));
    }

    /** Taps next and waits for the screen it opens. */
    static Intent extract(AudioExtractActivity tool) {
        TestHost.click(tool.findViewById(R.id.ivStart));
        // The next screen starts only after extraction completes, hence the poll. The tool must
        // also be finishing itself.
        TestHost.waitFor(() -> shadowOf(tool).peekNextStartedActivity() != null);
        assertTrue(tool.isFinishing());
        return shadowOf(tool).getNextStartedActivity();
    }

    static double seconds(File audio) {
        String probe = TestHost.probe(audio, "stream=codec_type,codec_name:format=duration");
        // The probe output is the failure message. It must name an mp3 codec and contain no video
        // stream.
        assertTrue(probe, probe.contains("codec_name=mp3") && !probe.contains("codec_type=video"));
        return TestHost.duration(probe);
    }

    @Test
    public void extractsTheChosenRangesSoundAsMp3AndOpensThePreview() {
        File video = ChooseVideoActivityTest.video("v.mp4");
        TestMediaStore.install().add(video, "video", "video/mp4", 2000);
        AudioExtractActivity tool = Robolectric.buildActivity(AudioExtractActivity.class,
                ChooseVideoActivityTest.choose(R.id.tvAudioExtract, 0)).setup().get();
        VideoView player = tool.findViewById(R.id.videoView);
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        TestHost.click(tool.findViewById(R.id.ivPlay));
        assertTrue(player.isPlaying());
        // After play, the label reads elapsed/total, which is 00:00 of a two-second video.
        assertEquals("00:00/00:02", ((TextView) tool.findViewById(R.id.tvDuration)).getText().toString());

        // Dragging from the right end of the track to its middle leaves the first half, so the
        // output should last about one second of the two.
        drag(tool.findViewById(R.id.bottomTrackView), 1f, 0.5f);
        Intent preview = extract(tool);
        assertEquals(AudioPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The output path is read from the static AudioPreviewActivity.sAudioPath, and the file
        // must carry an .mp3 name.
        File audio = new File(AudioPreviewActivity.sAudioPath);
        assertTrue(audio.getName().endsWith(".mp3"));
        assertEquals(1.0, seconds(audio), 0.15);
        TestHost.known(audio);
        // Building the preview from the same intent checks that it starts with this output.
        Robolectric.buildActivity(AudioPreviewActivity.class, preview).setup();
    }

    @Test
    public void wholeVideoUntilASliderMovesAndAnEmptyRangeIsRefused() throws Exception {
        // Setting the static path directly skips the chooser. With no drag, the full two seconds
        // are extracted.
        AudioExtractActivity.sVideoPath = ChooseVideoActivityTest.video("v.mp4").getPath();
        extract(Robolectric.buildActivity(AudioExtractActivity.class).setup().get());
        assertEquals(2.0, seconds(new File(AudioPreviewActivity.sAudioPath)), 0.15);

        File unreadable = new File(AudioExtractActivity.sVideoPath + ".broken.mp4");
        // A three-byte file holds no readable video, so start is refused. The crop_audio_hint
        // toast shows, no screen is started, and the tool stays open.
        Files.write(unreadable.toPath(), new byte[]{1, 2, 3});
        AudioExtractActivity.sVideoPath = unreadable.getPath();
        AudioExtractActivity tool = Robolectric.buildActivity(AudioExtractActivity.class).setup().get();
        TestHost.click(tool.findViewById(R.id.ivStart));
        assertTrue(ShadowToast.showedCustomToast(tool.getString(R.string.crop_audio_hint), android.R.id.message));
        assertNull(shadowOf(tool).getNextStartedActivity());
        assertFalse(tool.isFinishing());
    }

    @Test
    public void closingWhilePlayingStopsTheTimeLabelLoop() {
        AudioExtractActivity.sVideoPath = ChooseVideoActivityTest.video("v.mp4").getPath();
        ActivityController<AudioExtractActivity> tool = Robolectric.buildActivity(AudioExtractActivity.class).setup();
        TestHost.click(tool.get().findViewById(R.id.ivPlay));
        // The screen is torn down while playing. After two seconds of simulated time, no task may
        // remain scheduled on the main looper, which means the time-label loop stopped.
        tool.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
