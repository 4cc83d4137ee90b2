/*
 * Hosts the compress and decompress entries and the audio and video tool entries, and shows how
 * many files sit in the MyCompress and MyDisCompress folders. Taps ask for a permission first,
 * then open a file picker, an audio picker or the video chooser. onActivityResult turns the picked
 * Uri into a path, checks it according to the request code, and hands it to the matching screen
 * through a static field before starting that screen. initData also runs again from onResume, so
 * the two folder counts are refreshed while the manage-storage permission is held.
 */
package flc.ast.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.activity.AudioFormatActivity;
import flc.ast.activity.AudioMergerActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.CompressDocActivity;
import flc.ast.activity.DecompressDocActivity;
import flc.ast.databinding.FragmentCompressBinding;

import java.io.File;
import java.util.List;
import java.util.Locale;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class CompressFragment extends BaseNoModelFragment<FragmentCompressBinding> {
    /**
     * Request code for the audio picker used by format conversion; a result with this code goes to
     * AudioFormatActivity. The four request codes 2, 3, 5 and 6 are distinct, so onActivityResult
     * can tell every result apart.
     */
    public static final int REQ_AUDIO_FOR_FMT_CONVERT = 3;
    /**
     * Request code for picking audio to merge; a result with this code passes the same audio check
     * and then goes to AudioMergerActivity.
     */
    public static final int REQ_AUDIO_FOR_CONCAT = 5;

    /**
     * Request code for the decompress picker; its results are accepted only when the extension is
     * zip or rar.
     */
    public int FILE_SEL_ZIP = 2;
    /**
     * Request code for the compress picker; a file picked under this code is passed on without any
     * type check.
     */
    public int FILE_SELECT_CODE_ZIP = 6;

    /**
     * The mode reaches ChooseVideoActivity through its static fields, which are set inside
     * onGranted just before the launch, so a refused permission leaves them untouched. onClick
     * passes 1 for audio extraction, 2 for clips and 3 for video format.
     */
    private void chooseVideoModify(int videoType) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.select_video_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    ChooseVideoActivity.sHasPermission = true;
                    ChooseVideoActivity.sVideoType = videoType;
                    startActivity(ChooseVideoActivity.class);
                }
            }).request();
    }

    /**
     * Counts the entries that FileUtils.listFilesInDir returns for the MyDisCompress folder under
     * PathUtils.getFilesPathExternalFirst(). CollectionUtils.isEmpty treats both null and an empty
     * list as zero. Otherwise the count is put before the suffix string, so three files show "3"
     * followed by R.string.file_size_text.
     */
    private void getUnZipCount() {
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyDisCompress");
        if (CollectionUtils.isEmpty(fileList)) {
            mDataBinding.tvDecFileSize.setText(R.string.zero_file_text);
        } else {
            mDataBinding.tvDecFileSize.setText(fileList.size() + getString(R.string.file_size_text));
        }
    }

    /**
     * Uses the same counting as getUnZipCount, but for the MyCompress folder and the
     * compressed-file label.
     */
    private void getZipCount() {
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyCompress");
        if (CollectionUtils.isEmpty(fileList)) {
            mDataBinding.tvComFileSize.setText(R.string.zero_file_text);
        } else {
            mDataBinding.tvComFileSize.setText(fileList.size() + getString(R.string.file_size_text));
        }
    }

    /**
     * Opens the system audio picker only after the audio permission is granted; the given request
     * code comes back in onActivityResult and selects the conversion branch or the merge branch.
     */
    private void selectAudio(int requestCode) {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.audio_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    IntentUtil.pickAudio(CompressFragment.this, requestCode);
                }
            }).request();
    }

    /**
     * Runs during setup and again on every onResume. Without the manage-external-storage grant,
     * neither folder is listed and both labels show the permission hint instead of a count.
     */
    @Override
    public void initData() {
        if (!StkPermissionHelper.hasGrantManageExternalStoragePermission(mContext)) {
            mDataBinding.tvDecFileSize.setText(R.string.request_per_hint);
            mDataBinding.tvComFileSize.setText(R.string.request_per_hint);
        } else {
            getZipCount();
            getUnZipCount();
        }
    }

    /**
     * Every card and both counters are routed to onClick; the counters take clicks so that the
     * settings shortcut in onClick can be reached from them.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mDataBinding.flCompress.setOnClickListener(this);
        mDataBinding.flDecompress.setOnClickListener(this);
        mDataBinding.tvAudioExtract.setOnClickListener(this);
        mDataBinding.tvVideoClips.setOnClickListener(this);
        mDataBinding.tvVideoFormat.setOnClickListener(this);
        mDataBinding.tvAudioFormat.setOnClickListener(this);
        mDataBinding.tvAudioMerge.setOnClickListener(this);
        mDataBinding.tvDecFileSize.setOnClickListener(this);
        mDataBinding.tvComFileSize.setOnClickListener(this);
        mDataBinding.tvComFileSize.setSelected(true);
        mDataBinding.tvDecFileSize.setSelected(true);
    }

    /**
     * Only a RESULT_OK whose data Uri UriUtils.uri2File can turn into a File is handled. Every
     * other outcome returns early, before the super call at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        File file = UriUtils.uri2File(uri);
        if (file == null) {
            return;
        }
        // Each target screen receives the file path, not the Uri, through its static field.
        String path = file.getPath();
        // Audio must be a real audio file longer than one second
        if (requestCode == REQ_AUDIO_FOR_FMT_CONVERT) {
            // The test is <= 1000, so a duration of exactly 1000 is rejected with the toast, while
            // 1001 passes.
            if (!MimeUtils.isAudioMimeType(path) || MediaUtil.getDuration(path) <= 1000) {
                ToastUtils.showShort(R.string.please_choose_mp3_tips);
            } else {
                AudioFormatActivity.sAudioPath = path;
                startActivity(AudioFormatActivity.class);
            }
        } else if (requestCode == REQ_AUDIO_FOR_CONCAT) {
            if (!MimeUtils.isAudioMimeType(path) || MediaUtil.getDuration(path) <= 1000) {
                ToastUtils.showShort(R.string.please_choose_mp3_tips);
            } else {
                AudioMergerActivity.sMergePath = path;
                startActivity(AudioMergerActivity.class);
            }
        } else if (requestCode == FILE_SELECT_CODE_ZIP) {
            // No type check here: whatever file was picked is handed to CompressDocActivity.
            CompressDocActivity.sCompressPath = path;
            startActivity(CompressDocActivity.class);
        } else if (requestCode == FILE_SEL_ZIP) {
            // The extension is lowercased with Locale.ROOT so that "ZIP" or "Rar" match whatever
            // the device locale is. A path ending in .7z falls through to the unsupported-format
            // toast.
            if (FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT).equals("zip") || FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT).equals("rar")) {
                DecompressDocActivity.sCompressPath = path;
                startActivity(DecompressDocActivity.class);
            } else {
                ToastUtils.showShort(R.string.choose_format_no_support_hint);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_compress;
    }

    @Override
    public void onClick(View v) {
        // A tap that FastClickUtil reports as too soon after the previous one is dropped entirely,
        // with no branch run.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.flCompress:
                    // Compress and decompress open the same chooser, which accepts any type but
                    // only openable items; they differ only in request code, and filtering happens
                    // later in onActivityResult.
                    StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc("文档解压功能需要访问外部存储权限，用于获取文件数据，是否申请权限？")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
                                chooseFile.setType("*/*");
                                chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
                                // If no app can handle the chooser, the ActivityNotFoundException
                                // is swallowed and the tap has no visible effect.
                                try {
                                    startActivityForResult(
                                        Intent.createChooser(chooseFile, "Select a File to Upload"),
                                        FILE_SELECT_CODE_ZIP);
                                } catch (ActivityNotFoundException ignored) {
                                }
                            }
                        }).request();
                    break;
                case R.id.flDecompress:
                    StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc("文档解压功能需要访问外部存储权限，用于获取文件数据，是否申请权限？")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
                                chooseFile.setType("*/*");
                                chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(
                                        Intent.createChooser(chooseFile, "Select a File to Upload"),
                                        FILE_SEL_ZIP);
                                } catch (ActivityNotFoundException ignored) {
                                }
                            }
                        }).request();
                    break;
                case R.id.tvComFileSize:
                case R.id.tvDecFileSize:
                    // Tapping a counter without write-storage permission calls AppUtils.launchAppDetailsSettings(). With the
                    // permission granted, the tap does nothing.
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AppUtils.launchAppDetailsSettings();
                    }
                    break;
                case R.id.tvAudioFormat:
                    selectAudio(REQ_AUDIO_FOR_FMT_CONVERT);
                    break;
                case R.id.tvAudioExtract:
                    chooseVideoModify(1);
                    break;
                case R.id.tvVideoClips:
                    chooseVideoModify(2);
                    break;
                case R.id.tvVideoFormat:
                    chooseVideoModify(3);
                    break;
                case R.id.tvAudioMerge:
                    selectAudio(REQ_AUDIO_FOR_CONCAT);
                    break;
                default:
                    // Ids without a case here fall through to the base class click handling.
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the counts, or shows the permission hint again, each time the page returns to
        // the foreground, so any change in the two folders made on other screens appears.
        initData();
    }

    /**
     * Page identifier reported to the base class; FileManagerFragment returns 3.
     */
    @Override
    public int getPageType() {
        return 2;
    }
}
