// Stand-in for the VideoHandle media editor library's EpAudio: one audio input of an EpEditor job.
package VideoHandle;

/**
 * An audio file given to {@link EpEditor#audioConcat}.
 */
public class EpAudio {
    private final String audioPath;

    public EpAudio(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }
}
