/*
 * Tests the shared picture and video screen. Items are grouped by day, newest group first, with
 * each header showing the day's count, and tapping a cell opens the preview. Manage mode selects
 * by group or by cell, toggles select-all, deletes, and forgets its selection when the screen is
 * left. Media files are real ffmpeg output registered with the test media store, with the
 * read-media permissions granted in setUp.
 */
package flc.ast;

import static android.Manifest.permission.*;
import static flc.ast.FileManagerFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;

import flc.ast.activity.*;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class ImgAndVideoActivityTest {
    private TestMediaStore store;

    @Before
    public void setUp() {
        TestHost.device();
        store = TestMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
    }

    /** A picture (or, for a .mp4, a one-second video) changed on the given day. */
    static File media(TestMediaStore store, String path, int day) {
        // A path ending in .mp4 becomes a video of 25 frames, one second at the test source's
        // default rate of 25 per second; any other path becomes a single-frame png.
        boolean video = path.endsWith(".mp4");
        return FileManagerFragmentTest.add(store, day, path, video ? "video" : "images", video ? "video/mp4" : "image/png",
                "-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", video ? "25" : "1");
    }

    static ImgAndVideoActivity open(int card) {
        // Waits through the shared helper until the empty layout shows or a day group is listed.
        return FileManagerFragmentTest.open(card, ImgAndVideoActivity.class, R.id.recyclerView, R.id.emptyLayout);
    }

    /** The grid cell at position of the day group at row. */
    static View cell(ImgAndVideoActivity screen, int row, int position) {
        // The outer list holds one row per day, and each row's inner grid holds that day's items,
        // so cell(screen, 1, 0) is the first item of the second day.
        return row(row(screen.mDataBinding.recyclerView, row).findViewById(R.id.rvImgAndVideoItemList), position);
    }

    @Test
    public void picturesByDaySelectDeleteAndPreview() {
        File a = media(store, "DCIM/a.png", 1);
        File b = media(store, "DCIM/b.png", 5);
        File c = media(store, "DCIM/c.png", 5);
        ImgAndVideoActivity screen = open(R.id.flPic);
        View list = screen.mDataBinding.recyclerView;
        assertEquals("图片", text(screen, R.id.titleView));
        // Days 5 and 1: the group holding b and c comes first.
        assertEquals("2024/03/05  (2)", text(row(list, 0), R.id.tvImgAndVideoItemDate));
        assertEquals("2024/03/01  (1)", text(row(list, 1), R.id.tvImgAndVideoItemDate));

        TestHost.click(cell(screen, 1, 0));
        assertEquals(PicPreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The preview receives its path through the static sPicPath.
        assertEquals(a.getPath(), PicPreviewActivity.sPicPath);

        TestHost.click(screen.mDataBinding.manageView);
        // In manage mode, tapping a day row selects every item in it, here b and c.
        TestHost.click(row(list, 0));
        assertEquals("已选择2项", text(screen, R.id.chooseText));
        assertEquals("全选", text(screen, R.id.tvSelectAll));
        // Adding a makes all three selected, so the toggle switches to its cancel label.
        TestHost.click(cell(screen, 1, 0));
        assertEquals("已选择3项", text(screen, R.id.chooseText));
        assertEquals("取消全选", text(screen, R.id.tvSelectAll));
        // Select-all now clears the selection, then selects all three again, and tapping a leaves
        // b and c.
        TestHost.click(screen.mDataBinding.selectAllText);
        assertEquals("已选择0项", text(screen, R.id.chooseText));
        TestHost.click(screen.mDataBinding.selectAllText);
        TestHost.click(cell(screen, 1, 0));
        assertEquals("已选择2项", text(screen, R.id.chooseText));

        TestHost.click(screen.mDataBinding.deleteView);
        // Passing null skips the question check.
        confirm(null);
        TestHost.waitFor(() -> screen.allAdapter.getItemCount() == 1);
        assertFalse(b.exists() || c.exists());
        assertTrue(a.exists());
        // After the delete, the bottom bar hides and only the 03/01 group is left.
        assertFalse(screen.mDataBinding.bottomLayout.isShown());
        assertEquals("2024/03/01  (1)", text(row(list, 0), R.id.tvImgAndVideoItemDate));
    }

    @Test
    public void emptyDeviceShowsTheEmptyViewAndDeleteNeedsASelection() {
        ImgAndVideoActivity screen = open(R.id.flPic);
        TestHost.click(screen.mDataBinding.manageView);
        // With no items, manage mode shows no bottom bar.
        assertFalse(screen.mDataBinding.bottomLayout.isShown());

        media(store, "DCIM/a.png", 1);
        ImgAndVideoActivity again = open(R.id.flPic);
        TestHost.click(again.mDataBinding.manageView);
        TestHost.click(again.mDataBinding.selectView);
        TestHost.click(again.mDataBinding.selectAllText);
        TestHost.click(again.mDataBinding.deleteView);
        // The toast shows that nothing was selected after these clicks, so delete did nothing
        // else.
        assertTrue(ShadowToast.showedCustomToast("请先选择文件", android.R.id.message));
    }

    @Test
    public void leavingAndReturningDropsTheSelection() {
        File a = media(store, "DCIM/a.png", 1);
        // The screen is built directly rather than through a card, so the static flag is set here
        // to picture mode.
        ImgAndVideoActivity.isVideo = false;
        ActivityController<ImgAndVideoActivity> run = Robolectric.buildActivity(ImgAndVideoActivity.class).setup();
        ImgAndVideoActivity screen = run.get();
        TestHost.waitFor(() -> screen.allAdapter.getItemCount() == 1);
        TestHost.click(screen.mDataBinding.manageView);
        TestHost.click(row(screen.mDataBinding.recyclerView, 0));
        // Stops and restarts the same instance before the selection is checked again.
        run.pause().stop().restart().start().resume();
        TestHost.click(screen.mDataBinding.manageView);
        TestHost.click(screen.mDataBinding.deleteView);
        // The earlier selection is gone after the restart, so delete only shows the toast and a is
        // kept.
        assertTrue(ShadowToast.showedCustomToast("请先选择文件", android.R.id.message));
        assertTrue(a.exists());
    }
}
