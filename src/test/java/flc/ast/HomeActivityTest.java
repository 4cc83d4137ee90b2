/*
 * Checks the home screen's two pages and the six entries of its tools page. Clicking ivFiles or
 * ivTools switches pages, and a recreate must restore the files page without adding fragments.
 * Each entry must start its own screen, and the document picker is followed one step further into
 * the compress screen for a registered pdf.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.ApkFileListActivity;
import flc.ast.activity.CompressDocActivity;
import flc.ast.activity.FileCollectActivity;
import flc.ast.activity.InstallAppActivity;
import flc.ast.activity.OutPutRecordActivity;
import flc.ast.activity.SelFileActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Null-safe, because an id absent from the current layout gives null.
     */
    private static boolean shown(View v) {
        return v != null && v.isShown();
    }

    @Before
    public void setUp() {
        TestHost.device();
    }

    @Test
    public void opensOnHomeWithBothPagesAndTheSixEntries() throws IOException {
        File pdf = CompressTest.write("a.pdf", "%PDF");
        // A registered pdf gives the picker one row to tap.
        TestMediaStore.install().add(pdf, "file", "application/pdf", 0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The tools page shows first.
        assertTrue(shown(home.findViewById(R.id.flCompress)));
        assertFalse(shown(home.findViewById(R.id.flPic)));

        home.findViewById(R.id.ivFiles).performClick();
        assertTrue(shown(home.findViewById(R.id.flPic)));
        assertFalse(shown(home.findViewById(R.id.flCompress)));
        // a restart (e.g. rotation) keeps the page and does not stack the pages again
        home = controller.recreate().get();
        assertEquals(2, home.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(home.findViewById(R.id.flPic)));
        home.findViewById(R.id.ivTools).performClick();
        assertTrue(shown(home.findViewById(R.id.flCompress)));

        // entries[i] must start screens.get(i); the two arrays are parallel.
        int[] entries = {R.id.tvApkList, R.id.tvInstallApp, R.id.tvCollect, R.id.tvOutPutRecord, R.id.tvSelFile, R.id.tvSetting};
        List<Class<? extends Activity>> screens = Arrays.asList(ApkFileListActivity.class, InstallAppActivity.class,
                FileCollectActivity.class, OutPutRecordActivity.class, SelFileActivity.class, SettingActivity.class);
        // the document entry sets the picker's flags itself
        SelFileActivity.isCompress = false;
        SelFileActivity.isAgain = true;
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // Each started screen is built from its intent, so a crash during its setup fails the
            // test.
            Activity screen = Robolectric.buildActivity(screens.get(i), started).setup().get();
            if (screen instanceof SelFileActivity) {
                // Only the pdf added above is listed.
                assertEquals(List.of("a.pdf"), CompressTest.names(screen.findViewById(R.id.recycleView), R.id.tvDocumentItemName));
                TestHost.click(CompressTest.row(screen.findViewById(R.id.recycleView), 0));
                assertEquals(CompressDocActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
                // The picked path reaches the compress screen through the static sCompressPath.
                assertEquals(pdf.getPath(), CompressDocActivity.sCompressPath);
            }
        }
    }
}
