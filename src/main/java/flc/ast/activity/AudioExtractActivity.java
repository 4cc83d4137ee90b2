/*
 * Trims a video and extracts its soundtrack as MP3. The video comes from the static sVideoPath,
 * which must be set before launch. initView loads the video into a player view and a clip-track
 * view. The track's slider callbacks keep tailorStartTime and tailorEndTime current. When the user
 * taps next, applyTailorVideo clips that range, and its success callback chains into
 * videoExtractAudio. On success, that hands the audio path to AudioPreviewActivity and closes this
 * screen. A Handler-posted runnable refreshes the elapsed/total time label while playback runs.
 */
package flc.ast.activity;


import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.ve.VideoEditorHolder;
import com.valtaza.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioExtractBinding;

import java.util.ArrayList;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;

public class AudioExtractActivity extends BaseAc<ActivityAudioExtractBinding> implements ClipVideoListener {

    /**
     * Read by initView for both the player and the track view, so it must be assigned before this
     * activity starts.
     */
    public static String sVideoPath;

    /**
     * True while the bottom panel is visible; the ivBig tap flips it and hides or shows llBottom
     * to match.
     */
    private boolean mClickBig = true;
    private Handler mHandler;
    private AudioFormat mSelAudioFormat;

    /**
     * Trim range in milliseconds, written by the clip slider callbacks and read by
     * applyTailorVideo.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_extract;
    }

    @Override
    public void initView() {

        // The list holds only MP3, so index 0 always selects MP3 for extraction.
        ArrayList<AudioFormat> audioFormats = new ArrayList<>();
        audioFormats.add(AudioFormat.MP3);
        mSelAudioFormat = audioFormats.get(0);

        mHandler = new Handler();

        //视频裁剪默认参数值
        tailorStartTime = 0;
        // The default range covers the whole video, so pressing next without dragging extracts the
        // full soundtrack.
        tailorEndTime = MediaUtil.getDuration(sVideoPath);

        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Moves 1 ms into the video so the view sits on its opening frame before play is pressed;
        // onResume repeats this.
        mDataBinding.videoView.seekTo(1);
        // The initial label uses a literal mm:ss pattern, while the running update uses the
        // duration_style string resource.
        mDataBinding.tvTime.setText("00:00/" + TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));

        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.ivBig.setOnClickListener(this);

        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#1B86FF"));//设置可编辑矩形框颜色
        // Gets the same path and full duration as the default trim range above; the slider
        // callbacks then overwrite that range.
        mDataBinding.clipTrackView.initVideo(sVideoPath, MediaUtil.getDuration(sVideoPath), true, 0, MediaUtil.getDuration(sVideoPath), 1);
        mDataBinding.clipTrackView.setClipVideoListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too quick are dropped entirely, including ids that
        // would go to super.onClick.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tvBack: {
                    onBackPressed();
                    break;
                }
                case R.id.ivStart: {//点击下一步
                    applyTailorVideo();
                    break;
                }
                case R.id.ivBig: {//放大
                    if (mClickBig) {
                        mClickBig = false;
                        mDataBinding.llBottom.setVisibility(View.GONE);
                    } else {
                        mClickBig = true;
                        mDataBinding.llBottom.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case R.id.ivPlay: {
                    // Toggles from the player's own state rather than a flag, so the icon and
                    // timer follow what the view reports.
                    if (mDataBinding.videoView.isPlaying()) {
                        stopTime();
                    } else {
                        startTime();
                    }
                    break;
                }
                default:
                    super.onClick(v);
                    break;
            }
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
        // Removing the pending runnable stops it from reposting itself after the activity is gone.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    public void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivPlay.setImageResource(R.drawable.azantz);
        // post runs the first label update at once; the runnable then schedules the following ones
        // itself.
        mHandler.post(mTaskUpdateTime);
    }

    public void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setImageResource(R.drawable.azantz1);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Reposts itself every 500 ms until stopTime or onDestroy removes it. The label only changes
     * while the video is playing.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.duration_style)) + "/" + TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
            }
            mHandler.postDelayed(this, 500);
        }
    };

    public void applyTailorVideo() {
        // Only a range where both ends are zero is rejected. For example, 0 to 5000 passes, and
        // extraction runs on the first five seconds.
        if (tailorStartTime == 0 && tailorEndTime == 0) {
            ToastUtils.showShort(R.string.crop_audio_hint);
            return;
        }

        // Pausing first also cancels the timer runnable, so the label stops updating during
        // processing.
        if (mDataBinding.videoView.isPlaying()) {
            stopTime();
        }

        showDialog(getString(R.string.modify_text) + "0%");
        // Stage one of two: clip the chosen range to a new file, then extract audio from that file
        // in onSuccess.
        VideoEditorHolder.editor.clipVideo(sVideoPath, tailorStartTime, tailorEndTime, new IEditorListener() {
            @Override
            public void onFailure(String msg) {
                dismissDialog();
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.modify_text) + progress + "%");
            }

            @Override
            public void onSuccess(String handleSuccessVideoPath) {
                dismissDialog();
                // Resets the range to cover the whole clipped output before handing that file to
                // extraction.
                tailorStartTime = 0;
                tailorEndTime = MediaUtil.getDuration(handleSuccessVideoPath);
                videoExtractAudio(handleSuccessVideoPath);
            }
        });
    }

    private void videoExtractAudio(String videoPath) {
        showDialog(getString(R.string.modify_text) + "0%");
        VideoEditorHolder.editor.extractAudio(videoPath, mSelAudioFormat, new IEditorListener() {
            @Override
            public void onFailure(String error) {
                dismissDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.modify_text) + progress + "%");
            }

            @Override
            public void onSuccess(String handleSuccessPath) {
                dismissDialog();
                AudioPreviewActivity.sAudioPath = handleSuccessPath;
                startActivity(AudioPreviewActivity.class);
                // Closes this screen once the preview has been launched, so back from the preview
                // skips the trimming screen.
                onBackPressed();
            }
        });
    }

    /**
     * Each slider callback receives both ends, so dragging either side rewrites the full range.
     */
    @Override
    public void clipLeftSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {
        tailorStartTime = startMs;
        tailorEndTime = endMs;
    }

    @Override
    public void clipRightSliderChange(long duration, long startMs, long endMs, long trackDistance, long dragTimeDiff) {
        tailorStartTime = startMs;
        tailorEndTime = endMs;
    }

    /**
     * Left empty; only the two clip-slider callbacks feed the trim range.
     */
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


}
