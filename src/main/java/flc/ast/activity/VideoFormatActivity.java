/*
 * Compresses the video at sVideoPath to a chosen scale and bitrate, then saves the result under a
 * name the user types and a chosen container suffix. Four lazily created FormatDialog instances
 * write the user's picks into string fields, and initData reads the source bitrate in the
 * background. After startConvert checks that every field is filled, the save button is disabled
 * and compressVideo runs. Its success listener hands the output to saveVideo, which copies it in
 * the background to a new path with the chosen suffix, renames it, copies it to public storage and
 * closes the screen. A 500 ms Handler loop keeps the preview's time label current during playback.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.FormatDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import com.valtaza.ve.VideoEditorHolder;
import com.valtaza.ve.core.IEditorListener;
import com.valtaza.ve.core.epeditor.EpVideoEditor;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {
    /**
     * Must be set before launch; it is the source for playback, the duration label, the bitrate
     * read and compression.
     */
    public static String sVideoPath;

    private Handler mHandler;
    //时间
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvDuration.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), getString(R.string.duration_style))
                    + "/" + TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
            }
            // Reposts every 500 ms whether or not the video is playing; only stopTime removing the
            // callback ends the loop.
            mHandler.postDelayed(this, 500);
        }
    };

    /***************************************转换***********************************/
    private FormatDialog formatDialog, resolutionDialog, codeDialog, frameDialog;
    /**
     * These selection strings start empty, and startConvert treats empty as not yet chosen; each
     * dialog's listener fills one of them with the exact text that was picked.
     */
    private String mSelFormat = "";
    private String mNewName = "";
    private String mSelFbl = "";
    private String mSelMl = "";
    /**
     * Source bitrate, filled asynchronously by getCodeRate; it stays 0 if the metadata is null or
     * not yet read, and getMl multiplies it.
     */
    private int mOriVideoBitrate;
    private String mSelZl = "";
    /**
     * Set only after a successful save, and onDestroy deletes the file at this path.
     */
    private String mNewPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mHandler = new Handler();

        mDataBinding.tvDuration.setText("00:00/" + TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        // When playback ends the label shows total/total, the icon is reset, the frame returns to
        // 1 ms and the ticker is removed, so the next play starts from the beginning.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvDuration.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style))
                    + "/" + TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
                mDataBinding.ivPlay.setImageResource(R.drawable.azantz1);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvFormat.setOnClickListener(this);
        mDataBinding.tvResolution.setOnClickListener(this);
        mDataBinding.tvCode.setOnClickListener(this);
        mDataBinding.tvFrame.setOnClickListener(this);
        mDataBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text is kept after every edit, so a name made only of spaces counts
                // as empty in startConvert.
                mNewName = editable.toString().trim();
            }
        });
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getCodeRate();
    }

    @Override
    public void onClick(View view) {
        // ivSave has no case in this switch, so its click reaches super.onClick; the conversion
        // itself is started from onClickCallback.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivPlay:
                // Pausing removes the ticker and starting posts it again, so the label only
                // advances while the video plays.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.azantz1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.azantz);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvFormat:
                showFormatDialog();
                break;
            case R.id.tvResolution:
                showResolutionDialog();
                break;
            case R.id.tvCode:
                showCodeDialog();
                break;
            case R.id.tvFrame:
                showFrameDialog();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        int vId = view.getId();
        if (vId == R.id.ivSave) {
            startConvert();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();

        // mNewPath is set only after saveVideo has passed that file to copyPrivateVideoToPublic,
        // so this deletes the copy in the app folder; if no save happened, the empty check skips
        // the delete.
        if (!TextUtils.isEmpty(mNewPath)) {
            FileUtils.delete(mNewPath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    //格式
    private void showFormatDialog() {
        // Each dialog is created once and reused; its setType string and listener are set again on
        // every show, and the listener writes one selection field and the matching label.
        if (formatDialog == null) {
            formatDialog = new FormatDialog(mContext);
        }
        formatDialog.setType("目标格式");
        formatDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelected(String text) {
                mDataBinding.tvFormat.setText(text);
                mSelFormat = text;
            }
        });
        formatDialog.show();
    }

    //分辨率
    private void showResolutionDialog() {
        if (resolutionDialog == null) {
            resolutionDialog = new FormatDialog(mContext);
        }
        resolutionDialog.setType("分辨率");
        resolutionDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelected(String text) {
                mDataBinding.tvResolution.setText(text);
                mSelFbl = text;
            }
        });
        resolutionDialog.show();
    }

    //码率
    private void showCodeDialog() {
        if (codeDialog == null) {
            codeDialog = new FormatDialog(mContext);
        }
        codeDialog.setType("码率");
        codeDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelected(String text) {
                mDataBinding.tvCode.setText(text);
                mSelMl = text;
            }
        });
        codeDialog.show();
    }

    //帧率
    private void showFrameDialog() {
        if (frameDialog == null) {
            frameDialog = new FormatDialog(mContext);
        }
        frameDialog.setType("帧率");
        frameDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onSelected(String text) {
                mDataBinding.tvFrame.setText(text);
                mSelZl = text;
            }
        });
        frameDialog.show();
    }

    private void startConvert() {
        // Checks run in a fixed order and stop at the first empty field, so only one hint shows
        // per tap.
        if (TextUtils.isEmpty(mSelFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
        } else if (TextUtils.isEmpty(mNewName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
        } else if (TextUtils.isEmpty(mSelFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
        } else if (TextUtils.isEmpty(mSelZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
        } else if (TextUtils.isEmpty(mSelMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
        } else {//开始转换
            // The button stays disabled until the compress listener reports success or failure,
            // which blocks a second conversion in the meantime.
            mDataBinding.ivSave.setEnabled(false);
            compressVideo(getFbl(), getMl(),getFormat());
        }
    }

    private void compressVideo(float fbl,int ml,String format) {
        // The target size is the preview view's on-screen size times the scale, not the source
        // size; a 1080x608 view with 0.6 gives 648x364 after the int casts truncate.
        int width = (int) (mDataBinding.videoView.getWidth() * fbl);
        int height = (int) (mDataBinding.videoView.getHeight() * fbl);
        // The cast requires the shared editor to be an EpVideoEditor; any other type throws
        // ClassCastException here.
        EpVideoEditor editor = (EpVideoEditor) VideoEditorHolder.editor;
        editor.compressVideo(sVideoPath, width, height, ml, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.conv_ing)+progress+"%");
            }

            @Override
            public void onSuccess(String filePath) {
                dismissDialog();
                mDataBinding.ivSave.setEnabled(true);
                // The compressed file is passed on with the chosen suffix, and saveVideo then
                // copies and renames it.
                saveVideo(filePath, format);
            }

            @Override
            public void onFailure(String msg) {
                dismissDialog();
                mDataBinding.ivSave.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    private void saveVideo(String videoPath, String format) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // A new path with the chosen suffix is generated under myTemp, and the compressed
                // file is copied there; the new path is emitted even when the source path yields
                // no File.
                String newPath = FileUtil.generateFilePath("/myTemp", format);
                File srcFile = FileUtils.getFileByPath(videoPath);
                File dstFile = FileUtils.getFileByPath(newPath);
                if (srcFile != null) {
                    if (srcFile.isDirectory()) {
                        FileUtils.copy(srcFile, dstFile);
                    } else {
                        FileUtils.copy(srcFile, dstFile);
                    }
                }
                emitter.onNext(newPath);
            }

            @Override
            public void accept(String newPath) {
                dismissDialog();
                //改名
                FileUtils.rename(newPath, mNewName + format);
                // mNewPath is built from the external files path, myTemp, the typed name and the
                // suffix, and that path is what is copied to public storage and later deleted in
                // onDestroy.
                mNewPath = PathUtils.getFilesPathExternalFirst() + "/myTemp/" + mNewName + format;
                FileP2pUtil.copyPrivateVideoToPublic(mContext, mNewPath);
                ToastUtils.showShort(R.string.out_put_success_hint);
                onBackPressed();
            }
        });
    }

    //获取目标分辨率
    private float getFbl() {
        // Maps the picked resolution label to a scale for the view size: 2k and any unmatched text
        // give 1.0, the recommend_1080 entry 0.8, 720P 0.6, 540P 0.5 and 480P 0.4.
        float flag=1.0f;
        if (mSelFbl.equals("2k")) {
            flag=1.0f;
        }else if (mSelFbl.equals(getString(R.string.recommend_1080))) {
            flag=0.8f;
        }else if (mSelFbl.equals("720P")) {
            flag=0.6f;
        }else if (mSelFbl.equals("540P")) {
            flag=0.5f;
        }else if (mSelFbl.equals("480P")) {
            flag=0.4f;
        }
        return flag;
    }

    //获取目标码率
    private int getMl() {
        // Scales the source bitrate by the picked option; 4000000 with the recommend_2000 entry
        // gives 2400000, unmatched text keeps 1.0, and a source bitrate of 0 gives 0 for every
        // choice.
        float flag=1.0f;
        if (mSelMl.equals("250kbps")) {
            flag=0.4f;
        }else if (mSelMl.equals(getString(R.string.recommend_2000))) {
            flag=0.6f;
        }else if (mSelMl.equals("5000kbps")) {
            flag=0.8f;
        }else if (mSelMl.equals("8000kbps")) {
            flag=1.0f;
        }
        return (int)(mOriVideoBitrate*flag);
    }
    private String getFormat() {
        // Returns the VideoFormat suffix for the picked container, and MP4 is the default when no
        // option matches.
        String formatStr = VideoFormat.MP4.getSuffix();
        if (mSelFormat.equals("mp4")) {
            formatStr=VideoFormat.MP4.getSuffix();
        }else if (mSelFormat.equals(getString(R.string.avi_recommend))) {
            formatStr=VideoFormat.AVI.getSuffix();
        }else if (mSelFormat.equals("mkv")) {
            formatStr=VideoFormat.MKV.getSuffix();
        }else if (mSelFormat.equals("3gp")) {
            formatStr=VideoFormat.THREE_GP.getSuffix();
        }else if (mSelFormat.equals("mov")) {
            formatStr=VideoFormat.MOV.getSuffix();
        }
        return formatStr;
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Reads metadata in doBackground and stores the bitrate in accept, so a conversion started
     * before this finishes uses a bitrate of 0.
     */
    private void getCodeRate(){
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(sVideoPath));
            }

            @Override
            public void accept(MediaMetadataInfo info) {
                if (info != null) {
                    mOriVideoBitrate=info.getBitrate();
                }
            }
        });
    }

}
