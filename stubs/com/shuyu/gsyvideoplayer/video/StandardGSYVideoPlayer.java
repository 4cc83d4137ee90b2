// Stand-in for the GSYVideoPlayer library's StandardGSYVideoPlayer view: plays a file in an
// android.widget.VideoView.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

/**
 * A video view with back and full-screen buttons.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final ImageView mBackButton, mFullscreenButton;
    private boolean mLooping, mPlaying;
    private VideoAllCallBack mCallBack;
    private String mUrl;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        mVideoView.setOnPreparedListener(mp -> mp.setLooping(mLooping));
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mCallBack != null) {
                mCallBack.onPlayError(mUrl);
            }
            return true;
        });
    }

    /** Receives the player's events; only errors are reported. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    /** Sets the file to play. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        // This stub ignores cacheWithPlay, cachePath and title and always returns true, whereas
        // the library can cache the file while it plays and shows the title in the player's title
        // bar.
        mUrl = url;
        mVideoView.setVideoPath(url);
        return true;
    }

    /** Starts playing. */
    public void startPlayLogic() {
        mPlaying = true;
        mVideoView.start();
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void onVideoPause() {
        mVideoView.pause();
    }

    /** Plays on if playing was started before the pause. */
    public void onVideoResume() {
        if (mPlaying) {
            mVideoView.start();
        }
    }

    /** Stops and releases the player. */
    public void release() {
        mPlaying = false;
        mVideoView.stopPlayback();
    }
}
