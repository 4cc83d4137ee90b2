/*
 * Checks the picture and video preview screens reached from the media list. Setup installs
 * TestMediaStore and grants the media read permissions, so the list loads without a prompt.
 * previewAndDelete holds the shared route: add one file, open the list from its home card, tap its
 * first cell, build the preview from the intent the list started, check what it shows, and delete
 * through the confirm dialog; afterwards the preview and the list must both finish and the file
 * must be gone. A third test gives the video screen a missing path and fires its player's error
 * listener.
 */
package flc.ast;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;

import flc.ast.activity.*;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private TestMediaStore store;

    @Before
    public void setUp() {
        TestHost.device();
        store = TestMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
    }

    /** Opens the card's list, taps its only cell, deletes from the preview and checks both screens close. */
    private <T extends Activity> void previewAndDelete(int card, Class<T> type, String path, java.util.function.Consumer<T> shows) {
        File file = ImgAndVideoActivityTest.media(store, path, 1);
        ImgAndVideoActivity list = ImgAndVideoActivityTest.open(card);
        TestHost.click(ImgAndVideoActivityTest.cell(list, 0, 0));
        // Building the preview from the list's own started intent lets it receive whatever the
        // list passed along.
        T screen = Robolectric.buildActivity(type, shadowOf(list).getNextStartedActivity()).setup().get();
        shows.accept(screen);
        TestHost.click(screen.findViewById(R.id.tvDelete));
        FileManagerFragmentTest.confirm("确定删除该文件吗？删除后无法恢复");
        // Deletion finishes the preview asynchronously, so the test polls until it is finishing.
        TestHost.waitFor(screen::isFinishing);
        assertFalse(file.exists());
        // Deleting from the preview has to close the list underneath it as well.
        assertTrue(list.isFinishing());
    }

    @Test
    public void pictureShowsAndDeleteClosesItAndTheList() {
        previewAndDelete(R.id.flPic, PicPreviewActivity.class, "DCIM/a.png", screen -> {
            ImageView image = screen.findViewById(R.id.ivImage);
            // The picture appears after an asynchronous load, so the test polls for a drawable.
            TestHost.waitFor(() -> image.getDrawable() != null);
        });
    }

    @Test
    public void videoPlaysLoopingAndDeleteCloses() {
        previewAndDelete(R.id.flVideo, VideoPreviewActivity.class, "Movies/v.mp4", screen -> {
            // The VideoView is the first child of the videoPlay container.
            ShadowVideoView player = shadowOf((VideoView) ((ViewGroup) screen.findViewById(R.id.videoPlay)).getChildAt(0));
            assertTrue(player.getVideoPath().endsWith("Movies/v.mp4"));
            // START means the screen called start() on the view.
            assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
            MediaPlayer prepared = new MediaPlayer();
            // Fires the prepared callback with a fresh MediaPlayer to check that the screen turns
            // looping on.
            player.getOnPreparedListener().onPrepared(prepared);
            assertTrue(prepared.isLooping());
        });
    }

    @Test
    public void aVideoThatCannotPlayGivesTheHintAndCloses() {
        // The path goes in through the static field, and the screen is built with no intent.
        VideoPreviewActivity.sVideoPath = "/nowhere/v.mp4";
        VideoPreviewActivity screen = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        VideoView view = (VideoView) ((ViewGroup) screen.findViewById(R.id.videoPlay)).getChildAt(0);
        // Simulates a playback failure; the screen must toast video_error_hint and finish.
        shadowOf(view).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertTrue(ShadowToast.showedCustomToast(screen.getString(R.string.video_error_hint), android.R.id.message));
        assertTrue(screen.isFinishing());
    }
}
