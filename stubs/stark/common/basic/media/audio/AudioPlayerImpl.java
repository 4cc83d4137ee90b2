// Stand-in for the stark base library's AudioPlayerImpl: IAudioPlayer on android.media.MediaPlayer.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * {@link IAudioPlayer} on a {@link MediaPlayer}. While playing, the listener gets the play time
 * every 500 ms; play state changes are reported as they happen, and once on setListener.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private IListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
                }
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    public void play(String path) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> stateChanged());
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
        stateChanged();
    }

    @Override
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            stateChanged();
        }
    }

    @Override
    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
            stateChanged();
        }
    }

    @Override
    public void stop() {
        release();
        stateChanged();
    }

    @Override
    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onPlayChange(isPlaying());
        }
    }

    private void stateChanged() {
        handler.removeCallbacks(tick);
        if (isPlaying()) {
            handler.post(tick);
        }
        if (listener != null) {
            listener.onPlayChange(isPlaying());
        }
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
