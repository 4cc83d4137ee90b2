/*
 * Plays one video in a loop and lets the user delete it. A caller sets the static sVideoPath
 * before starting the activity, and initView hands that path to the embedded player. The lifecycle
 * methods pause, resume and release the player. Delete goes through a confirmation dialog, then a
 * media-store delete keyed by the same path; success closes both this screen and any open
 * ImgAndVideoActivity, and a playback error shows a toast and leaves.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPreviewBinding;
import flc.ast.dialog.DeleteDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import mydxx.zhkkz.huly.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> implements VideoAllCallBack {

    /**
     * Static input read in initView, so it must be set before this activity starts; the delete
     * step resolves the same path to a content Uri.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * Shows a progress dialog, deletes the media-store row in doBackground, then acts on the
     * Boolean result in accept.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // A null Uri means the path did not resolve; the expression below then
                // short-circuits to false without calling delete.
                Uri uri = UriUtil.getVideoUri(mContext, sVideoPath);
                // Emits true only when a row was deleted, so the success toast follows only a
                // real delete.
                emitter.onNext(uri != null && mContext.getContentResolver().delete(uri, null, null) > 0);
            }

            @Override
            public void accept(Boolean deleted) {
                // On failure only the dialog is dismissed and the screen stays open, so delete can
                // be tapped again.
                if (!deleted) {
                    dismissDialog();
                    return;
                }
                ToastUtils.showShort(R.string.delete_suc);
                // Finishes any open ImgAndVideoActivity before onBackPressed leaves this screen,
                // so both close after a delete.
                ActivityUtils.finishActivity(ImgAndVideoActivity.class);
                onBackPressed();
            }
        });
    }

    /**
     * A fresh dialog is built on each tap, and only its onDelete callback starts deleteFile, so
     * nothing is removed without confirmation.
     */
    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.hint = getString(R.string.delete_file_hint);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteFile();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mVideoPlayer = mDataBinding.videoPlay;
        mVideoPlayer.setUp(sVideoPath, true, null, "");//播放地址
        // The callback is attached before startPlayLogic, so an error raised while starting still
        // reaches onPlayError.
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);//设置循环播放
        // With the player's own back and fullscreen buttons hidden, ivBack is the on-screen way
        // out.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so a quick second tap on delete is ignored; ids other
        // than the two handled go to the base class.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else if (id == R.id.tvDelete) {
                showDeleteDialog();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initView assigned the player.
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    /**
     * These empty handlers satisfy VideoAllCallBack; completion needs nothing here because
     * setLooping(true) is set.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Any playback error ends the preview: a short toast, then the same exit as the back
        // button.
        ToastUtils.showShort(R.string.video_error_hint);
        onBackPressed();
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle, pausing while the screen is hidden; the null
        // check guards calls made before the player is assigned.
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoResume();
        }
    }
}
