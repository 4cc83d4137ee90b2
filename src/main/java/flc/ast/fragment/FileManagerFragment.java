/*
 * Shows a summary card for each of four local file kinds (images, videos, audio and documents),
 * giving an item count and a total size, and opens a browsing screen for the card that is tapped.
 * initData checks the media permission and then starts four loads through RxUtil: each
 * doBackground emits a list, and its accept writes one card's text. onResume calls initData again,
 * so the summaries are recomputed each time the page is shown. Taps go through StkPermissionHelper
 * and launch the matching activity only once access is granted.
 */
package flc.ast.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoadManager;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.DocActivity;
import flc.ast.activity.ImgAndVideoActivity;
import flc.ast.databinding.FragmentFileManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 本地文件
 */
public class FileManagerFragment extends BaseNoModelFragment<FragmentFileManagerBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_file_manager;
    }

    /**
     * The image/video media permission alone gates all four cards, including audio and documents.
     * Without it, each card shows the not-opened text and no loader starts.
     */
    @Override
    public void initData() {
        if (!StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            mDataBinding.tvPicInfo.setText(R.string.req_no_open);
            mDataBinding.tvVideoInfo.setText(R.string.req_no_open);
            mDataBinding.tvAudioInfo.setText(R.string.req_no_open);
            mDataBinding.tvDocInfo.setText(R.string.req_no_open);
        } else {
            // Images and videos share one loader method; the flag decides which card it fills.
            getPicOrVideoData(true);
            getPicOrVideoData(false);
            getAudioData();
            getDocData();
        }
    }

    /**
     * Only the four cards receive clicks; the four info labels are just put in the selected state.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mDataBinding.flPic.setOnClickListener(this);
        mDataBinding.flVideo.setOnClickListener(this);
        mDataBinding.flAudio.setOnClickListener(this);
        mDataBinding.flDoc.setOnClickListener(this);
        mDataBinding.tvDocInfo.setSelected(true);
        mDataBinding.tvAudioInfo.setSelected(true);
        mDataBinding.tvPicInfo.setSelected(true);
        mDataBinding.tvVideoInfo.setSelected(true);
    }

    /**
     * MediaLoader.loadAudio runs in doBackground, and the emitted list reaches accept, which
     * writes only the audio card.
     */
    private void getAudioData() {
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void accept(List<MediaInfo> audioBeans) {
                // A null or empty list shows the no-audio text. Otherwise the card shows the
                // count, two spaces, and the total from ConvertUtils.byte2FitMemorySize(allSize, 1).
                if (audioBeans != null && audioBeans.size() != 0) {
                    // The running total is a long, so large libraries do not wrap the way an int
                    // would; two files of 2,000,000,000 bytes sum to 4,000,000,000.
                    long allSize = 0;
                    for (int i = 0; i < audioBeans.size(); i++) {
                        allSize += audioBeans.get(i).getSize();
                    }
                    mDataBinding.tvAudioInfo.setText(audioBeans.size() + getString(R.string.singer_text) + "  " + ConvertUtils.byte2FitMemorySize(allSize, 1));
                } else {
                    mDataBinding.tvAudioInfo.setText(R.string.no_audio_text);
                }
            }
        });
    }

    private void getDocData() {
        // The MIME type list is rebuilt on every call and passed whole to MediaLoader.loadDoc;
        // adding a type here widens what the document card counts.
        List<String> docTypes = new ArrayList<>();
        docTypes.add("application/doc");
        docTypes.add("application/docx");
        docTypes.add("application/xls");
        docTypes.add("application/xlsx");
        docTypes.add("application/ppt");
        docTypes.add("application/pptx");
        docTypes.add("application/pdf");
        docTypes.add("application/txt");
        docTypes.add("application/rar");
        docTypes.add("application/zip");
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(docTypes));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void accept(List<MediaInfo> list) {
                // A null or empty list shows the no-document text. Otherwise the card shows the
                // count, two spaces and the formatted total, in the same layout as the audio card.
                if (list != null && list.size() != 0) {
                    long allSize = 0;
                    for (int i = 0; i < list.size(); i++) {
                        allSize += list.get(i).getSize();
                    }
                    mDataBinding.tvDocInfo.setText(list.size() + getString(R.string.singer_text) + "  " + ConvertUtils.byte2FitMemorySize(allSize, 1));
                } else {
                    mDataBinding.tvDocInfo.setText(R.string.no_doc_text);
                }
            }
        });
    }

    /**
     * isVideo decides three things at once: the media type requested from MediaLoadManager, which
     * card is written, and which empty text is used.
     */
    private void getPicOrVideoData(final boolean isVideo) {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // media type: 2 loads videos, 1 loads images
                emitter.onNext(MediaLoadManager.loadMedia(mContext, isVideo ? 2 : 1));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // The count-and-size text is built the same way for both cards; only the target
                // TextView differs.
                if (null != selectMediaEntities && selectMediaEntities.size() > 0) {
                    if (isVideo) {
                        mDataBinding.tvVideoInfo
                            .setText(selectMediaEntities.size() + getString(R.string.singer_text) +
                                "  " + getSendFileSize(selectMediaEntities));
                    } else {
                        mDataBinding.tvPicInfo
                            .setText(selectMediaEntities.size() + getString(R.string.singer_text) +
                                "  " + getSendFileSize(selectMediaEntities));
                    }
                } else {
                    if (isVideo) {
                        mDataBinding.tvVideoInfo.setText(R.string.no_video_text);
                    } else {
                        mDataBinding.tvPicInfo.setText(R.string.no_photo_text);
                    }
                }
            }
        });
    }

    /**
     * Same summation as the audio and document cards. For example, sizes 1500 and 2500 give 4000
     * before ConvertUtils.byte2FitMemorySize formats the total.
     */
    private String getSendFileSize(List<SelectMediaEntity> list) {
        long allSize = 0;
        for (int i = 0; i < list.size(); i++) {
            allSize += list.get(i).getSize();
        }
        return ConvertUtils.byte2FitMemorySize(allSize, 1);
    }

    /**
     * Each card asks for its permission first and opens its screen only from onGranted, so a
     * refusal leaves the page as it is. Ids without a case are ignored, and fast repeat taps are
     * dropped.
     */
    @Override
    public void onClickCallback(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.flAudio:
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.audio_manager_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(AudioActivity.class);
                            }
                        }).request();
                    break;
                case R.id.flPic:
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.pic_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // The mode travels through the static flag
                                // ImgAndVideoActivity.isVideo, which is set before the start call;
                                // the flVideo branch sets it to true instead.
                                ImgAndVideoActivity.isVideo = false;
                                startActivity(ImgAndVideoActivity.class);
                            }
                        }).request();
                    break;
                case R.id.flVideo:
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.video_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ImgAndVideoActivity.isVideo = true;
                                startActivity(ImgAndVideoActivity.class);
                            }
                        }).request();
                    break;
                case R.id.flDoc:
                    // Documents need the manage-external-storage grant, not the media permission
                    // the other three cards request.
                    StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc(getString(R.string.doc_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                startActivity(DocActivity.class);
                            }
                        }).request();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns initData so the cards show current counts each time the page resumes, or the
        // not-opened text if the media permission is not held.
        initData();
    }

    /**
     * Page identifier reported to the base class; CompressFragment returns 2.
     */
    @Override
    public int getPageType() {
        return 3;
    }
}
