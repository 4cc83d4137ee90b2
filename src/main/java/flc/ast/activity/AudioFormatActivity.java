/*
 * Plays an audio file from the static sAudioPath and converts it to another format chosen from a
 * popup. The converted file is then opened in AudioPreviewActivity. While playing, the player's
 * listener callbacks drive a rotating image, the play icon, the time label and the seek bar. The
 * popup's option views write suffixName and restyle themselves through clearFormat. Saving reads
 * the edited name and appends suffixName. EpEditor runs the conversion inside an RxUtil background
 * callback, and the result path is delivered to accept. The player is resumed and paused with the
 * activity lifecycle and stopped in onDestroy.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.PopupLayoutListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioFormatBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.StkTextView;

public class AudioFormatActivity extends BaseAc<ActivityAudioFormatBinding> implements IAudioPlayer.IListener {

    public static String sAudioPath;
    /**
     * Includes the leading dot and is appended directly to the base name. It stays .mp3 until a
     * popup option is tapped.
     */
    private String suffixName = ".mp3";

    /**
     * Spins the disc image 0 to 360 degrees every 3000 ms without end. onPlayChange starts it and
     * pauses it.
     */
    private ObjectAnimator objectAnimator;

    public IAudioPlayer mAudioPlayer;

    private EasyPopup mCirclePop;
    /**
     * Assigned only when the format popup is first opened; clearFormat depends on them.
     */
    private TextView tvMp3, tvWav, tvAac, tvFlac;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_format;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mDataBinding.etName.setText(FileUtils.getFileNameNoExtension(sAudioPath));

        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);

        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.play(sAudioPath);
        mAudioPlayer.setListener(this);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvTargetFormat.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only drags by the user seek. setProgress in onUpdatePlayTime reports
                    // fromUser as false, so it never feeds back into seekTo.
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
    public void initData() {
        // Shows the source file's extension next to the origin label.
        mDataBinding.tvOrig.setText(getString(R.string.origin_format_text) + FileUtils.getFileExtension(sAudioPath));
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tvBack:
                    onBackPressed();
                    break;
                case R.id.ivPlay:
                    clickPlayPause();
                    break;
                case R.id.tvTargetFormat:
                    // The popup is built on the first tap and reused afterwards; the else branch
                    // reapplies the same dim settings before each showing.
                    if (mCirclePop == null) {
                        EasyPopup popup = new EasyPopup();
                        popup.context = this;
                        popup.contentView = null;
                        popup.layoutId = R.layout.layout_format_style;
                        popup.focusAndOutsideEnable = true;
                        popup.isBackgroundDim = true;
                        popup.dimValue = 0.4f;
                        popup.apply();
                        mCirclePop = popup;
                    } else {
                        mCirclePop.focusAndOutsideEnable = true;
                        mCirclePop.isBackgroundDim = true;
                        mCirclePop.dimValue = 0.4f;
                        mCirclePop.apply();
                    }

                    // Views are looked up and listeners rebound on every tap, each new listener
                    // replacing the one set on the previous opening.
                    tvMp3 = mCirclePop.findViewById(R.id.tvMp3);
                    tvWav = mCirclePop.findViewById(R.id.tvWav);
                    tvAac = mCirclePop.findViewById(R.id.tvAac);
                    tvFlac = mCirclePop.findViewById(R.id.tvFlac);
                    // Each option follows one pattern: reset all four to black, highlight the
                    // tapped one, store its extension and show it in the target label.
                    tvMp3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearFormat();
                            tvMp3.setTextColor(Color.parseColor("#1B86FF"));
                            suffixName = ".mp3";
                            mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                        }
                    });
                    tvWav.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearFormat();
                            tvWav.setTextColor(Color.parseColor("#1B86FF"));
                            suffixName = ".wav";
                            mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                        }
                    });
                    tvAac.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearFormat();
                            tvAac.setTextColor(Color.parseColor("#1B86FF"));
                            suffixName = ".aac";
                            mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                        }
                    });
                    tvFlac.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearFormat();
                            tvFlac.setTextColor(Color.parseColor("#1B86FF"));
                            suffixName = ".flac";
                            mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                        }
                    });

                    // show the popup below the target format view
                    StkTextView anchor = mDataBinding.tvTargetFormat;
                    if (!mCirclePop.shownOnce) {
                        mCirclePop.shownOnce = true;
                    }
                    if (mCirclePop.popupWindow == null) {
                        mCirclePop.apply();
                    }
                    mCirclePop.anchorView = anchor;
                    mCirclePop.offsetX = 0;
                    mCirclePop.offsetY = 0;
                    // These gravity values are also passed to calculateX and calculateY below.
                    mCirclePop.yGravity = 2;
                    mCirclePop.xGravity = 0;
                    // Dimming applies only when enabled and the content view's context is an
                    // Activity. A black drawable sized to the root view gets alpha dimValue times
                    // 255, so 0.4 gives 102.
                    if (mCirclePop.isBackgroundDim && mCirclePop.getContentView() != null && mCirclePop.getContentView().getContext() != null
                            && mCirclePop.getContentView().getContext() instanceof Activity) {
                        // dim the window behind the popup
                        ViewGroup rootView = (ViewGroup) ((Activity) mCirclePop.getContentView().getContext()).getWindow()
                                .getDecorView().getRootView();
                        Drawable dimDrawable = new ColorDrawable(Color.BLACK);
                        dimDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
                        dimDrawable.setAlpha((int) (mCirclePop.dimValue * 255.0f));
                        rootView.getOverlay().add(dimDrawable);
                    }
                    // Offsets are computed from the anchor, the gravity values and the popup's
                    // size plus its configured offsets.
                    int xOffset = mCirclePop.calculateX(anchor, 0, mCirclePop.width, mCirclePop.offsetX);
                    int yOffset = mCirclePop.calculateY(anchor, 2, mCirclePop.height, mCirclePop.offsetY);
                    // When relocation is enabled, a global layout listener is attached so the
                    // popup can be repositioned after layout changes.
                    if (mCirclePop.relocateOnLayout) {
                        mCirclePop.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(mCirclePop));
                    }
                    PopupWindowCompat.showAsDropDown(mCirclePop.popupWindow, anchor, xOffset, yOffset, 0);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView creates the player, so the null check covers any lifecycle call that comes
        // before it.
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

    /**
     * Safe to call only after the popup views are assigned, and only their own click listeners
     * call it.
     */
    private void clearFormat() {
        tvMp3.setTextColor(Color.parseColor("#000000"));
        tvWav.setTextColor(Color.parseColor("#000000"));
        tvAac.setTextColor(Color.parseColor("#000000"));
        tvFlac.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * ivSave is handled here, not in onClick, whose default branch passes unlisted ids to
     * super.onClick. The name is trimmed before the check, so a name of only spaces is rejected.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave: { //点击开始转化
                if (TextUtils.isEmpty(mDataBinding.etName.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.please_input_file_name);
                } else {
                    clickStartConvert();
                }
                break;
            }
        }
    }

    private void clickPlayPause() {
        if (mAudioPlayer == null) {
            return;
        }
        // Toggles from the player's current state. The icon and animation then update through
        // onPlayChange, not here.
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    private void clickStartConvert() {

        String outputPath;

        // Everything from the first dot on is dropped. For example, "song.v2.mp3" with suffix
        // ".wav" becomes "song.wav", and "song" becomes "song.wav". A name starting with a dot
        // leaves only the suffix.
        if (mDataBinding.etName.getText().toString().contains(".")) {
            outputPath = WorkPathUtil.generateAudioFilePathByName(mDataBinding.etName.getText().toString().substring(0, mDataBinding.etName.getText().toString().indexOf(".")) + suffixName);
        } else {
            outputPath = WorkPathUtil.generateAudioFilePathByName(mDataBinding.etName.getText().toString() + suffixName);
        }

        showDialog(getString(R.string.handling));
        // The conversion runs in doBackground. The path reaches accept only through
        // emitter.onNext, so on failure accept is never called and only a toast is shown.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpEditor.audioFormatConvert(sAudioPath, outputPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(outputPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.format_failure);
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Progress arrives as a fraction, so 0.456 is shown as 46%.
                        showDialog(getString(R.string.handling) + Math.round(progress * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {
                // Hands the converted file to the preview screen, then closes this one.
                AudioPreviewActivity.sAudioPath = path;
                startActivity(AudioPreviewActivity.class);
                onBackPressed();
            }
        });
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            // The rotation and the play icon follow the player's reported state, not the button
            // taps.
            objectAnimator.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.azantz);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.azantz1);
        }
    }

    @Override
    public void onUpdatePlayTime(int curPos, int duration) {
        mDataBinding.tvStartTime.setText(TimeUtils.millis2String(curPos, "mm:ss"));
        // The maximum is reset on every update, so seek bar units are the same milliseconds that
        // seekTo receives.
        mDataBinding.seekBar.setMax(duration);
        mDataBinding.seekBar.setProgress(curPos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here ends playback when the screen goes away; onPause only pauses it.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }
}
