package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a device has and Robolectric does not set up by itself, and a person's pace.
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * Primary shared storage, which Android's all-files access check looks at; and a fresh app
     * process, whose fast-click guard has seen no tap yet (each test starts the clock anew).
     */
    public static void device() {
        ShadowEnvironment.addExternalDir("emulated");
        org.robolectric.util.ReflectionHelpers.setStaticField(stark.common.basic.utils.FastClickUtil.class, "lastClickTime", -1L);
        // utilcode's SPUtils keeps each file's SharedPreferences from the last test's app
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP")).clear();
    }

    /** A tap a second after the last, so that the screens' fast-click guard lets it through. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work done on background threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Makes a media file with Debian's ffmpeg (e.g. "-f", "lavfi", "-i", "sine", "-t", "2") and
     * tells Robolectric's MediaMetadataRetriever its duration and bitrate, which a device reads
     * from the file itself.
     */
    public static File media(File out, String... ffmpegArgs) {
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(ffmpegArgs));
        cmd.add(out.getPath());
        exec(cmd);
        return known(out);
    }

    /**
     * Tells Robolectric's MediaMetadataRetriever and MediaPlayer what a device reads from an
     * existing media file itself: its duration and bitrate, so that it can be "played".
     */
    public static File known(File out) {
        String[] probe = exec(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "format=duration,bit_rate",
                "-of", "default=nw=1:nk=1", out.getPath())).trim().split("\\s+");
        String path = out.getPath();
        if ("N/A".equals(probe[0])) return out; // a still picture
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(Double.parseDouble(probe[0]) * 1000)));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, probe[1]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo((int) Math.round(Double.parseDouble(probe[0]) * 1000), 0));
        return out;
    }

    /** What ffprobe reads of a file: the values of entries (e.g. "stream=codec_name:format=duration"). */
    public static String probe(File file, String entries) {
        return exec(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1", file.getPath()));
    }

    /** The seconds in what {@link #probe} read with format=duration. */
    public static double duration(String probe) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("duration=([\\d.]+)").matcher(probe);
        if (!m.find()) throw new AssertionError(probe);
        return Double.parseDouble(m.group(1));
    }

    private static String exec(List<String> cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new AssertionError(cmd + ": " + output);
            return output;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
