/*
 * Builds a list of audio files to join. The list starts with the path a caller puts in sMergePath,
 * and the user can add entries up to six in all, play any one of them, and remove entries after a
 * confirmation. mMergeList is the single source for the adapter. mAudioIndex tracks which row is
 * playing, and the adapter's selectedPosition mirrors it for drawing. Merging passes every path to
 * EpEditor.audioConcat in a background task. On success the output path goes to
 * AudioPreviewActivity through its static field and this screen closes.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioMixingAdapter;
import flc.ast.databinding.ActivityAudioMergerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioMergerActivity extends BaseAc<ActivityAudioMergerBinding> {

    private AudioMixingAdapter mAudioMergeAdapter;
    private static final int REQ_AUDIO = 1;
    private List<String> mMergeList = new ArrayList<>();
    /**
     * Set by the caller before this screen starts; initView adds it as the first list entry, so
     * the list holds one item before the user adds any.
     */
    public static String sMergePath;
    /**
     * Row being played, or -1 for none; kept in step with the adapter's selectedPosition, which
     * uses -2 for none so the two differ when idle.
     */
    private int mAudioIndex = -1;
    private AudioPlayerImpl mAudioPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_merger;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rlContainer5);
        mAudioPlayer = new AudioPlayerImpl();
        mMergeList.add(sMergePath);
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(this));
        mAudioMergeAdapter = new AudioMixingAdapter();
        mAudioMergeAdapter.audioPlayer = mAudioPlayer;
        mAudioMergeAdapter.setOnItemClickListener(this);
        mAudioMergeAdapter.addChildClickViewIds(R.id.ivPlay, R.id.ivClose);
        mAudioMergeAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvAudioList.setAdapter(mAudioMergeAdapter);

        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivMerge.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mAudioMergeAdapter.setList(mMergeList);
        // Using -2 rather than -1 makes selectedPosition differ from mAudioIndex, so the first
        // play tap takes the branch that starts playback.
        mAudioMergeAdapter.selectedPosition = -2;
        mAudioMergeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when a row was selected before the pause; with nothing selected the player
        // stays idle.
        if (mAudioPlayer != null && mAudioIndex != -1) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer !=null){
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
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivAdd:
                IntentUtil.pickAudio(this, REQ_AUDIO);
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivMerge:
                // Joining needs at least two entries, and the first one is always the starting
                // sMergePath.
                if (mMergeList == null || mMergeList.size() < 2) {
                    ToastUtils.showShort(R.string.no_add_merger_video_hint);
                } else {
                    clickMerge();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the close and play views are acted on here, and deletion waits until the user
        // confirms the dialog.
        if (view.getId() == R.id.ivClose) {
            DialogUtil.asConfirm(mContext, getString(R.string.prompt_hint), getString(R.string.delete_audio_hint), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteMergeList(position);
                }
            }).show();
        } else if (view.getId() == R.id.ivPlay) {
            // The two markers are equal only while some row is playing. Example: when idle (-2 vs
            // -1), tapping row 1 goes to the else branch and plays it. Tapping row 1 again pauses
            // and resets both markers, while tapping row 2 switches playback to row 2.
            if (mAudioMergeAdapter.selectedPosition == mAudioIndex) {
                if (mAudioIndex != position) {
                    mAudioMergeAdapter.selectedPosition = position;
                    mAudioIndex = position;
                    mAudioMergeAdapter.notifyDataSetChanged();
                    mAudioPlayer.play(mAudioMergeAdapter.getItem(position));
                } else {
                    mAudioPlayer.pause();
                    mAudioMergeAdapter.selectedPosition = -2;
                    mAudioIndex = -1;
                    mAudioMergeAdapter.notifyDataSetChanged();
                }
            } else {
                mAudioMergeAdapter.selectedPosition = position;
                mAudioIndex = position;
                mAudioMergeAdapter.notifyDataSetChanged();
                mAudioPlayer.play(mAudioMergeAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AUDIO) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // A picked URI that cannot be mapped to a file gives a null path, and the pick is
                // ignored.
                File file = UriUtils.uri2File(uri);
                String audioPath = file == null ? null : file.getAbsolutePath();
                if (!TextUtils.isEmpty(audioPath)) {
                    // The count includes the starting file, so at six entries (five added) further
                    // picks only show the limit toast.
                    if (mMergeList != null && mMergeList.size() != 6) {
                        mMergeList.add(audioPath);
                        mAudioMergeAdapter.setList(mMergeList);
                    } else {
                        ToastUtils.showShort(R.string.max_merge_6_text);
                    }
                }
            }
        }
    }

    private void clickMerge() {
        List<EpAudio> audioList = new ArrayList<>();
        for (String path : mMergeList) {
            audioList.add(new EpAudio(path));
        }
        // The output name joins the current time in milliseconds with a localized label, so each
        // run writes a new .mp3 in the work folder.
        String destPath = WorkPathUtil.generateAudioFilePathByName(System.currentTimeMillis() + "_" + getString(R.string.ae_concat) + ".mp3");
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpEditor.audioConcat(audioList, destPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        // Emitting the path is what triggers accept below; on failure nothing is
                        // emitted, so the screen stays open with its list intact.
                        emitter.onNext(destPath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.merger_failure_text);
                    }

                    @Override
                    public void onProgress(float progress) {
                        //这里获取处理进度
                        showDialog(getString(R.string.modify_per) + Math.round(progress * 100) + "%");
                    }
                });
            }

            @Override
            public void accept(String path) {
                AudioPreviewActivity.sAudioPath = path;
                startActivity(AudioPreviewActivity.class);
                onBackPressed();
            }
        });
    }

    /**
     * Removes the first entry whose path equals the one at position, so with duplicate paths an
     * earlier copy goes instead. It then shifts the playing index to match. Example: with row 3
     * playing, deleting row 1 sets mAudioIndex and selectedPosition to 2. Deleting the playing row
     * stops playback and clears both markers.
     */
    private void deleteMergeList(int position) {
        for (Iterator<String> iterator = mMergeList.iterator(); iterator.hasNext(); ) {
            if (iterator.next().equals(mMergeList.get(position))) {
                iterator.remove();
                break;
            }
        }
        if (position == mAudioIndex) {
            mAudioPlayer.stop();
            mAudioMergeAdapter.selectedPosition = -2;
            mAudioIndex = -1;
        } else if (position < mAudioIndex) {
            mAudioMergeAdapter.selectedPosition = --mAudioIndex;
        }
        mAudioMergeAdapter.setList(mMergeList);
        mAudioMergeAdapter.notifyDataSetChanged();
    }
}
