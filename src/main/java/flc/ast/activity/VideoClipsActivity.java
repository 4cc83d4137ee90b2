/*
 * Plays the video at sVideoPath and lets the user choose a start and end time on a bottom track
 * view, then trims that range with the shared video editor. initView loads the video, sets the
 * range to the full duration and registers this activity as the track listener. The clip slider
 * callbacks overwrite the range. applyTailorVideo pauses playback, shows progress, and on success
 * copies the output to public storage and closes the screen. A Handler-posted Runnable refreshes
 * the elapsed/total label every 500 ms from startTime until stopTime.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoClipsBinding;

import com.valtaza.ve.VideoEditorHolder;
import com.valtaza.ve.core.IEditorListener;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoClipsActivity extends BaseAc<ActivityVideoClipsBinding>
        implements com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener {

    /**
     * Must be set by the caller before the activity starts; initView reads it for playback, the
     * duration label and the track view, and applyTailorVideo passes it to the editor.
     */
    public static String sVideoPath;

    /**
     * Created in initView and used only to post and remove mTaskUpdateTime, so initView must run
     * before startTime, stopTime or onDestroy touch it.
     */
    private Handler mHandler;

    private AudioFormat mSelAudioFormat;

    /**
     * True while llBottom is shown; each ivBig click flips it and hides or shows the panel to
     * match.
     */
    private boolean mClickBig = true;

    //裁剪视频
    private long tailorStartTime, tailorEndTime;//裁剪开始时间、结束时间

    @Override
    public int onCreate() {
        return R.layout.activity_video_clips;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mHandler = new Handler();
        // Setting the end to the full duration means pressing ivStart without dragging a slider
        // clips the whole video, for example 0 to 95000 ms for a 95 s file.
        tailorStartTime = 0;
        tailorEndTime = MediaUtil.getDuration(sVideoPath);

        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeking to 1 ms makes the view draw a first frame instead of staying blank before play;
        // onResume repeats this when the screen comes back.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.tvDuration.setText("00:00/" + TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));

        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivBig.setOnClickListener(this);

        // The track view is set to CLIP mode, and only the clip slider callbacks below store
        // anything; the split and crop callbacks are empty.
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.bottomTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#1B86FF"));
        // The track covers the whole file, from 0 to the full duration, which matches the initial
        // tailor range.
        mDataBinding.bottomTrackView.initVideo(sVideoPath, MediaUtil.getDuration(sVideoPath), true, 0, MediaUtil.getDuration(sVideoPath), 1.0f);
        mDataBinding.bottomTrackView.setClipVideoListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any branch runs, so a double tap cannot start two
        // clip jobs or toggle play twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivBig:
                if (mClickBig) {
                    mClickBig = false;
                    mDataBinding.llBottom.setVisibility(View.GONE);
                } else {
                    mClickBig = true;
                    mDataBinding.llBottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivPlay:
                // Play and pause follow the view's real playing state rather than a flag, so the
                // icon and ticker change together with playback.
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivStart:
                applyTailorVideo();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending ticker keeps it from reposting itself after the views are gone.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    public void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivPlay.setImageResource(R.drawable.azantz);
        mHandler.post(mTaskUpdateTime);
    }

    public void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setImageResource(R.drawable.azantz1);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Reposts itself every 500 ms even while paused and only changes the label during playback.
     * Only removeCallbacks in stopTime or onDestroy ends the loop.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvDuration.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.duration_style))
                    + "/" + TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
            }
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void splitFirstSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {

    }

    @Override
    public void splitSecondSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {

    }

    @Override
    public void cropFirstLeftSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {

    }

    @Override
    public void cropFirstRightSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {

    }

    @Override
    public void cropSecondLeftSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {

    }

    @Override
    public void cropSecondRightSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {

    }

    @Override
    public void clipLeftSliderChange(long duration, long startTime, long endTime, long trackDistance, long dragTimeDiff) {
        // Each clip slider callback receives the full current range, so it stores start and end
        // together and the last drag wins.
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long duration, long startTime, long endTime, long trackDistance, long dragTimeDiff) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    //裁剪
    public void applyTailorVideo() {
        // Only a range of exactly 0 to 0 is rejected, which happens when the duration read in
        // initView was 0 and no slider was dragged; any other range goes to the editor as is.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.crop_audio_hint);
            return;
        }
        // Playback is paused so the ticker stops while the editor works.
        if (mDataBinding.videoView.isPlaying()) {
            stopTime();
        }

        // The dialog starts at 0%, and onProgress replaces its text with each reported percentage.
        showDialog(getString(R.string.modify_text) + "0%");
        VideoEditorHolder.editor.clipVideo(sVideoPath, tailorStartTime, tailorEndTime, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.modify_text) + progress + "%");
            }

            @Override
            public void onSuccess(String videoPath) {
                dismissDialog();

                // The edited file is copied to public storage and the screen closes; on failure
                // the editor's message is shown centred and the user stays here.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                ToastUtils.showShort(R.string.out_put_success_hint);
                onBackPressed();
            }

            @Override
            public void onFailure(String msg) {
                dismissDialog();
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg);
            }
        });
    }

}
