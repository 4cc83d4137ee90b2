/*
 * Plays one audio file whose path a caller places in sAudioPath, showing elapsed time and a seek
 * bar and spinning a disc image while playback runs. The player reports back through the
 * IAudioPlayer.IListener callbacks. onUpdatePlayTime drives the time label and seek bar, and
 * onPlayChange drives the animation and the play icon. Saving copies the file to public storage
 * under the name the user typed, keeping the source file's extension.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioPreviewBinding;
import flc.ast.dialog.AudioSuccessDialog;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;

public class AudioPreviewActivity extends BaseAc<ActivityAudioPreviewBinding> implements IAudioPlayer.IListener {

    public IAudioPlayer mAudioPlayer;
    /**
     * Static input set by the opening screen, for example the merger after a successful join; it
     * must be set before this activity starts.
     */
    public static String sAudioPath;
    private ObjectAnimator objectAnimator;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public void initView() {
        // The name field starts as the file name without its extension, so saving without edits
        // keeps the original base name.
        mDataBinding.etName.setText(FileUtils.getFileNameNoExtension(sAudioPath));
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        // Repeating forever, the disc turns once every 3 seconds for as long as the animator runs.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);

        mAudioPlayer = createAudioPlayer();
        // Playback begins while the screen is built, and the listener is attached right after the
        // play call.
        mAudioPlayer.play(sAudioPath);
        mAudioPlayer.setListener(this);

        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags seek; onUpdatePlayTime sets the progress too.
                if (fromUser) {
                    // Progress uses the same units the player reports, because onUpdatePlayTime
                    // sets the bar's max to the total time.
                    mAudioPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivPlay:
                clickPlayPause();
                break;
            case R.id.ivSave:
                if (TextUtils.isEmpty(mDataBinding.etName.getText())) {
                    ToastUtils.showShort(R.string.input_name_hint);
                    return;
                }
                clickSaveAudio();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void clickPlayPause() {
        if (mAudioPlayer == null) return;
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    private void clickSaveAudio() {
        // Everything from the first dot on is dropped, and the source extension is added back.
        // Example: typing "mix.v2.wav" for a source ending in mp3 saves as "mix.mp3".
        String fileName = mDataBinding.etName.getText().toString().contains(".") ? mDataBinding.etName.getText().toString().substring(0, mDataBinding.etName.getText().toString().indexOf(".")) : mDataBinding.etName.getText().toString();
        FileP2pUtil.copyPrivateAudioToPublic(mContext, sAudioPath, fileName + "." + FileUtils.getFileExtension(sAudioPath));
        // The dialog receives the private source path, not the name of the copied file.
        showAudioSuccessDialog(sAudioPath);
    }

    private void showAudioSuccessDialog(String content) {
        AudioSuccessDialog audioSuccessDialog = new AudioSuccessDialog(mContext);
        audioSuccessDialog.content = content;
        audioSuccessDialog.show();
    }

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void onUpdatePlayTime(int currentTime, int totalTime) {
        // Times are formatted from milliseconds, so 65000 shows as 01:05.
        mDataBinding.tvTime.setText(TimeUtils.millis2String(currentTime, "mm:ss"));
        mDataBinding.seekBar.setMax(totalTime);
        mDataBinding.seekBar.setProgress(currentTime);
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (mDataBinding.ivPlay == null) return;
        if (isPlaying) {
            // The disc rotates only while playing; pausing the animator freezes it at its current
            // angle.
            objectAnimator.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.azantz);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.azantz1);
        }
    }
}
