// Stand-in for the stark base library's IAudioPlayer: a simple audio file player.
package stark.common.basic.media.audio;

/**
 * Plays one audio file at a time and reports its state to an {@link IListener}.
 */
public interface IAudioPlayer {

    /** Starts playing the file at path from its beginning. */
    void play(String path);

    void pause();

    /** Continues (or restarts, after the end) the current file. */
    void resume();

    /** Stops and frees the player. */
    void stop();

    /** Moves to a position in milliseconds. */
    void seekTo(int msec);

    boolean isPlaying();

    void setListener(IListener listener);

    interface IListener {
        void onPlayChange(boolean isPlaying);

        /** Current position and total length, in milliseconds, reported while playing. */
        void onUpdatePlayTime(int playTime, int duration);
    }
}
