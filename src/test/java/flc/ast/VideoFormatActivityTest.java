package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import flc.ast.activity.VideoFormatActivity;

import mydxx.zhkkz.huly.R;

@RunWith(RobolectricTestRunner.class)
public class VideoFormatActivityTest {
    private static final String[] SUFFIXES = {".mp4", ".avi", ".mkv", ".3gp", ".mov"};
    private static final float[] SCALES = {1f, 0.8f, 0.6f, 0.5f, 0.4f};
    private static final float[] BITRATES = {0.4f, 0.6f, 0.8f, 1f};
    private File video;

    @Before
    public void setUp() {
        TestHost.device();
        video = ChooseVideoActivityTest.video("v.mp4");
        TestMediaStore.install().add(video, "video", "video/mp4", 2000);
    }

    /** Opens the field's sheet and taps the option at position. */
    private static void pick(VideoFormatActivity tool, int field, int position) {
        TestHost.click(tool.findViewById(field));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.rvFormat);
        TestHost.waitFor(() -> options.getChildCount() > position);
        TestHost.click(options.getChildAt(position));
        assertFalse(sheet.isShowing());
    }

    /**
     * Saves with the given options under name; checks the copy in public Movies: its suffix, its
     * size (the player's, scaled) and the bitrate given to the encoder (the source's, scaled).
     */
    private void convert(VideoFormatActivity tool, String name, int format, int resolution, int bitrate) throws Exception {
        pick(tool, R.id.tvFormat, format);
        ((EditText) tool.findViewById(R.id.etName)).setText(name);
        pick(tool, R.id.tvResolution, resolution);
        pick(tool, R.id.tvFrame, 1);
        pick(tool, R.id.tvCode, bitrate);
        View player = tool.findViewById(R.id.videoView);
        assertTrue(player.getWidth() > 1 && player.getHeight() > 1);
        TestHost.click(tool.findViewById(R.id.ivSave));
        TestHost.waitFor(tool::isFinishing);
        assertTrue(ShadowToast.showedCustomToast(tool.getString(R.string.out_put_success_hint), android.R.id.message));

        File saved = new File(Environment.getExternalStorageDirectory(), "Movies/" + name + SUFFIXES[format]);
        String probe = TestHost.probe(saved, "stream=width,height");
        assertTrue(probe, probe.contains("width=" + ((int) (player.getWidth() * SCALES[resolution]) & ~1)));
        assertTrue(probe, probe.contains("height=" + ((int) (player.getHeight() * SCALES[resolution]) & ~1)));
        int source = Integer.parseInt(TestHost.probe(video, "format=bit_rate").trim().substring(9));
        Matcher m = Pattern.compile("bitrate=(\\d+)").matcher(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1));
        assertTrue(m.find());
        assertEquals((int) (source * BITRATES[bitrate]) / 1000, Integer.parseInt(m.group(1)));
    }

    @Test
    public void convertsAtTheChosenSizeAndBitrateAndSavesUnderTheTypedName() throws Exception {
        VideoFormatActivity tool = Robolectric.buildActivity(VideoFormatActivity.class,
                ChooseVideoActivityTest.choose(R.id.tvVideoFormat, 0)).setup().get();
        VideoView player = tool.findViewById(R.id.videoView);
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        TestHost.click(tool.findViewById(R.id.ivPlay));
        assertTrue(player.isPlaying());
        convert(tool, "mine", 2, 2, 0);
        String[] shown = {"mkv", "720P", tool.getString(R.string.recommend_50), "250kbps"};
        int[] fields = {R.id.tvFormat, R.id.tvResolution, R.id.tvFrame, R.id.tvCode};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], ((TextView) tool.findViewById(fields[i])).getText().toString());
        }
    }

    @Test
    public void saveAsksForEachMissingChoiceInTurn() {
        VideoFormatActivity.sVideoPath = video.getPath();
        VideoFormatActivity tool = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        int[] hints = {R.string.please_sel_format, R.string.please_input_file_name, R.string.please_sel_fbl,
                R.string.please_sel_zl, R.string.please_sel_ml};
        int[] steps = {R.id.tvFormat, R.id.etName, R.id.tvResolution, R.id.tvFrame};
        for (int i = 0; i < hints.length; i++) {
            ShadowToast.reset();
            TestHost.click(tool.findViewById(R.id.ivSave));
            assertTrue(ShadowToast.showedCustomToast(tool.getString(hints[i]), android.R.id.message));
            if (i == 1) {
                ((EditText) tool.findViewById(R.id.etName)).setText("  ");
                TestHost.click(tool.findViewById(R.id.ivSave));
                assertTrue(ShadowToast.showedCustomToast(tool.getString(hints[i]), android.R.id.message));
                ((EditText) tool.findViewById(R.id.etName)).setText("x");
            } else if (i < steps.length) {
                pick(tool, steps[i], 0);
            }
        }
        assertFalse(tool.isFinishing());
    }

    @Test
    public void everyFormatResolutionAndBitrateOption() throws Exception {
        VideoFormatActivity.sVideoPath = video.getPath();
        for (int i = 0; i < SUFFIXES.length; i++) {
            convert(Robolectric.buildActivity(VideoFormatActivity.class).setup().get(), "out" + i, i, i, i % 4);
        }
    }
}
