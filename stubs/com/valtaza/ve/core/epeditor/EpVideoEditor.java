// Stand-in for the maker's com.valtaza.ve video editor module: the editor, running Debian's ffmpeg
// through VideoHandle.FfmpegRunner.
package com.valtaza.ve.core.epeditor;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.ve.core.IEditorListener;
import com.valtaza.ve.core.IVideoEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.FfmpegRunner;
import stark.common.basic.media.audio.AudioFormat;

/**
 * Runs each edit on its own background thread and writes the result under the app's cache folder.
 */
public class EpVideoEditor implements IVideoEditor {

    @Override
    public void clipVideo(String videoPath, long startMs, long endMs, IEditorListener listener) {
        String out = newOutPath("clip", "." + FileUtils.getFileExtension(videoPath));
        List<String> args = Arrays.asList("-ss", seconds(startMs), "-i", videoPath,
                "-t", seconds(endMs - startMs), out);
        run(args, endMs - startMs, out, listener);
    }

    @Override
    public void extractAudio(String videoPath, AudioFormat format, IEditorListener listener) {
        String out = newOutPath("audio", format.getSuffix());
        run(Arrays.asList("-i", videoPath, "-vn", out), 0, out, listener);
    }

    /**
     * Re-encodes the video as mp4 at width x height (rounded down to even numbers) and the video
     * bitrate in bits per second. A size or bitrate of 0 or less keeps the source's.
     */
    public void compressVideo(String videoPath, int width, int height, int bitrate, IEditorListener listener) {
        String out = newOutPath("compress", ".mp4");
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath));
        if (width > 1 && height > 1) {
            args.addAll(Arrays.asList("-vf", "scale=" + (width & ~1) + ":" + (height & ~1)));
        }
        if (bitrate > 0) {
            args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
        }
        args.add(out);
        run(args, 0, out, listener);
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }

    private static String newOutPath(String prefix, String suffix) {
        return new File(Utils.getApp().getCacheDir(), "ve/" + prefix + "_" + System.currentTimeMillis() + suffix).getAbsolutePath();
    }

    private static void run(List<String> args, long durationMs, String out, IEditorListener listener) {
        new Thread(() -> {
            int[] last = {-1};
            boolean ok = FfmpegRunner.run(args, durationMs, fraction -> {
                int percent = Math.round(fraction * 100);
                if (percent != last[0]) {
                    last[0] = percent;
                    ThreadUtils.runOnUiThread(() -> listener.onProgress(percent));
                }
            });
            ThreadUtils.runOnUiThread(() -> {
                if (ok) {
                    listener.onSuccess(out);
                } else {
                    listener.onFailure("视频处理失败");
                }
            });
        }).start();
    }
}
