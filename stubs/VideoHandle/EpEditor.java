// Stand-in for the VideoHandle media editor library's EpEditor: the audio jobs the app calls, run
// by Debian's ffmpeg through FfmpegRunner.
package VideoHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Audio jobs. Each one blocks the calling thread (callers run it in the background) and reports to
 * the listener on that thread.
 */
public class EpEditor {

    /** Converts an audio file; the output's extension picks the format (mp3, wav, aac, flac...). */
    public static void audioFormatConvert(String inPath, String outPath, OnEditorListener listener) {
        run(new ArrayList<>(Arrays.asList("-i", inPath, "-vn", outPath)), listener);
    }

    /** Joins the audio files one after another, in list order, into outPath. */
    public static void audioConcat(List<EpAudio> audios, String outPath, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < audios.size(); i++) {
            args.add("-i");
            args.add(audios.get(i).getAudioPath());
            // Same rate and layout for every part, as the concat filter needs.
            filter.append('[').append(i).append(":a]aresample=44100,aformat=channel_layouts=stereo[a")
                    .append(i).append("];");
        }
        for (int i = 0; i < audios.size(); i++) {
            filter.append("[a").append(i).append(']');
        }
        filter.append("concat=n=").append(audios.size()).append(":v=0:a=1[out]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[out]", outPath));
        run(args, listener);
    }

    private static void run(List<String> args, OnEditorListener listener) {
        boolean ok = FfmpegRunner.run(args, 0, listener::onProgress);
        if (ok) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
