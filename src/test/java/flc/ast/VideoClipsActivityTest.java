package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.VideoClipsActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class VideoClipsActivityTest {

    @Before
    public void setUp() {
        TestHost.device();
    }

    /** Taps next, waits for the screen to close and gives the length of the video it saved. */
    static double clip(VideoClipsActivity tool, File source) {
        TestHost.click(tool.findViewById(R.id.ivStart));
        TestHost.waitFor(tool::isFinishing);
        assertTrue(ShadowToast.showedCustomToast(tool.getString(R.string.out_put_success_hint), android.R.id.message));
        try (Cursor c = tool.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DATA + "!=?",
                new String[]{source.getPath()}, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            assertTrue(c.moveToFirst());
            File saved = new File(c.getString(0));
            assertTrue(saved.getPath(), saved.getPath().contains("/Movies/"));
            String probe = TestHost.probe(saved, "stream=codec_type:format=duration");
            assertTrue(probe, probe.contains("codec_type=video"));
            return TestHost.duration(probe);
        }
    }

    @Test
    public void trimsTheChosenRangeAndSavesItToPublicMovies() {
        File video = ChooseVideoActivityTest.video("v.mp4");
        TestMediaStore.install().add(video, "video", "video/mp4", 2000);
        VideoClipsActivity tool = Robolectric.buildActivity(VideoClipsActivity.class,
                ChooseVideoActivityTest.choose(R.id.tvVideoClips, 0)).setup().get();
        assertEquals("00:00/00:02", ((TextView) tool.findViewById(R.id.tvDuration)).getText().toString());

        AudioExtractActivityTest.drag(tool.findViewById(R.id.bottomTrackView), 0f, 0.5f);
        assertEquals(1.0, clip(tool, video), 0.2);
    }

    @Test
    public void wholeVideoUntilASliderMovesAndAnEmptyRangeIsRefused() throws Exception {
        File video = ChooseVideoActivityTest.video("v.mp4");
        TestMediaStore.install().add(video, "video", "video/mp4", 2000);
        VideoClipsActivity.sVideoPath = video.getPath();
        assertEquals(2.0, clip(Robolectric.buildActivity(VideoClipsActivity.class).setup().get(), video), 0.2);

        File unreadable = new File(video.getPath() + ".broken.mp4");
        Files.write(unreadable.toPath(), new byte[]{1, 2, 3});
        VideoClipsActivity.sVideoPath = unreadable.getPath();
        VideoClipsActivity tool = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        TestHost.click(tool.findViewById(R.id.ivStart));
        assertTrue(ShadowToast.showedCustomToast(tool.getString(R.string.crop_audio_hint), android.R.id.message));
        assertFalse(tool.isFinishing());
    }

    @Test
    public void leavingWhilePlayingStopsTheTimeUpdates() {
        VideoClipsActivity.sVideoPath = ChooseVideoActivityTest.video("v.mp4").getPath();
        ActivityController<VideoClipsActivity> run = Robolectric.buildActivity(VideoClipsActivity.class).setup();
        TextView time = run.get().findViewById(R.id.tvDuration);
        TestHost.click(run.get().findViewById(R.id.ivPlay));
        run.get().onBackPressed();
        run.pause().stop().destroy();
        time.setText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", time.getText().toString());
    }
}
