/*
 * Unpacks a chosen archive or lists earlier results, with the screen chosen by the "pos" argument.
 * With pos 0, a picked or preset archive becomes one CompressAdapter row. ZipUtils.unzipFile
 * extracts it in a background step into MyDisCompress under the external-first files path, and a
 * delayed task marks the row done and removes it. With any other pos, the top-level entries of
 * that same folder are listed through ComRecordAdapter, and the edit menu deletes, renames, shares
 * or details them, each change reloading through getRecord. The position field is the row index
 * the callbacks read when they fire.
 */
package flc.ast.fragment.compress;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.ComRecordAdapter;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.CompressItem;
import flc.ast.bean.FileRecord;
import flc.ast.databinding.FragmentDecompressBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DocDetailDialog;
import flc.ast.dialog.EditDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.util.FileOpener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.PermissionUtil;
import stark.common.basic.utils.RxUtil;

public class DecompressFragment extends BaseNoModelFragment<FragmentDecompressBinding> {
    /**
     * Built only when "pos" is 0; null otherwise.
     */
    CompressAdapter compressAdapter;
    /**
     * Built only when "pos" is not 0; all record actions read paths from it.
     */
    private ComRecordAdapter recordAdapter;
    /**
     * Request code that ties the picker launched in onPermissionResult to the branch in
     * onActivityResult.
     */
    public int FILE_SEL_ZIP = 2;
    /**
     * ZIP文件路径
     */
    public String zipPath = "";
    /**
     * Pending rows; after a pick it holds exactly the one chosen archive, since onActivityResult
     * clears it first.
     */
    private List<CompressItem> listShow = new ArrayList<>();

    /**
     * Index read by the disCompress callbacks at the moment they run; every assignment shown sets
     * it to 0.
     */
    int position = 0;
    private boolean isCompCom = false;

    /**
     * 显示记录
     */
    private List<FileRecord> listShowRecord = new ArrayList<>();

    /**
     * 删除文件
     *
     * @param pos 文件位置
     */
    private void deleteFile(int pos) {
        // The busy dialog is dismissed in accept once the delete has run.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<Boolean> emitter) {
                // A record may be a folder, as extracted entries sit directly in MyDisCompress;
                // pos must still index recordAdapter when this runs.
                FileUtils.delete(recordAdapter.getItem(pos).path);
                emitter.onNext(true);
            }

            @Override
            public void accept(@NonNull Boolean b) {
                dismissDialog();
                // Reloads from disk instead of removing the row, so the list matches the folder.
                getRecord();
            }
        });
    }

    /**
     * 解压文件
     *
     * @param path zip 文件路径
     */
    private void disCompress(String path) {
        // Every archive unpacks into this one folder, which getRecord lists, so entries from
        // several archives sit side by side.
        String outputDir = PathUtils.getFilesPathExternalFirst() + "/MyDisCompress";
        // Resolved on the calling thread before the background step runs.
        File origin = FileUtils.getFileByPath(path);
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<String> emitter) {
                // The output folder is emitted on success, and the empty string when an
                // IOException is thrown.
                String result = "";
                try {
                    ZipUtils.unzipFile(origin.getPath(), outputDir);
                    result = outputDir;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Exactly one value reaches accept: the folder on success, the empty string after
                // an IOException.
                emitter.onNext(result);
            }

            @Override
            public void accept(@NonNull String outputDir) {
                // A failure is told and the row stays. A row deleted meanwhile is left alone; else
                // the bar moves to 60 to 90, then 1000 ms later the item is set to 100 and removed.
                if (TextUtils.isEmpty(outputDir)) {
                    ToastUtils.showShort(R.string.decompress_failure);
                    return;
                }
                if (position >= compressAdapter.getData().size()) return;
                compressAdapter.getItem(position).progress = getRandom(90, 60);
                compressAdapter.notifyItemChanged(position);
                // 解压完成
                new Handler().postDelayed(() -> {
                    // This guard checks listShow's size; after the single row 0 is deleted, the
                    // size is 0, so 0 >= 0 returns early.
                    if (position >= listShow.size()) return;
                    listShow.get(position).progress = 100;
                    compressAdapter.remove(position);
                    compressAdapter.notifyItemChanged(position);
                    // The empty label replaces the list even if other rows remained.
                    mDataBinding.tvComRecordNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvCompressList.setVisibility(View.GONE);
                    ToastUtils.showShort(R.string.compress_success_hint);
                }, 1000);
            }
        });
    }

    /**
     * Returns a value from min to max inclusive, given max > 0 and min <= max. Example, getRandom(90, 60):
     * nextInt gives 75, 75 % 31 = 13, result 73.
     */
    private int getRandom(int max, int min) {
        Random rand = new Random();
        int a = rand.nextInt(max);
        return a % (max - min + 1) + min;
    }

    /**
     * 权限处理，拿到权限打开文件选择器获取文件路径
     *
     * @param granted 是否已授权
     */
    private void onPermissionResult(boolean granted) {
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                // The picked file returns to onActivityResult under FILE_SEL_ZIP; with no app to
                // handle the chooser, the exception is swallowed.
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), FILE_SEL_ZIP);
            } catch (ActivityNotFoundException ex) {
            }
        } else {
            // On refusal the user is sent to this app's system settings page.
            AppUtils.launchAppDetailsSettings();
        }
    }

    /**
     * 0 selects the unpack screen; any other value selects the record list.
     */
    public static DecompressFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        DecompressFragment fragment = new DecompressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Deletion runs only after the user confirms; position is the record row.
     */
    private void showDeleteDialog(final int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteFile(position);
            }
        });
        deleteDialog.show();
    }

    private void showDetailInfoDialog(final int position) {
        DocDetailDialog docDetailDialog = new DocDetailDialog(mContext);
        // The path is set before show; the delete row is hidden only after show.
        docDetailDialog.path = recordAdapter.getItem(position).path;
        docDetailDialog.show();
        docDetailDialog.llDelete.setVisibility(View.GONE);
    }

    /**
     * All four menu actions act on the same record row index.
     */
    private void showEditDialog(final int position) {
        EditDialog editDialog = new EditDialog(mContext);
        editDialog.setListener(new EditDialog.EditListener() {
            @Override
            public void onDelete() {
                showDeleteDialog(position);
            }

            @Override
            public void onMore() {
                showDetailInfoDialog(position);
            }

            @Override
            public void onShare() {
                IntentUtil.shareFile(mContext, recordAdapter.getItem(position).path);
            }

            @Override
            public void onRename() {
                showRenameDialog(position);
            }
        });
        editDialog.show();
    }

    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String text) {
                showDialog(getString(R.string.rename_ing));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(@NonNull ObservableEmitter<Boolean> emitter) {
                        // A name with a dot keeps its extension, so data.zip renamed to new
                        // becomes new.zip; a name without one, such as an extracted folder photos,
                        // takes the new text as it is.
                        if (recordAdapter.getItem(position).name.contains(".")) {
                            FileUtils.rename(recordAdapter.getItem(position).path, text + "." + FileUtils.getFileExtension(recordAdapter.getItem(position).path));
                        } else {
                            FileUtils.rename(recordAdapter.getItem(position).path, text);
                        }
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(@NonNull Boolean aBoolean) {
                        dismissDialog();
                        getRecord();
                    }
                });
            }
        });
        renameDialog.show();
    }

    /**
     * 获取解压记录
     */
    public void getRecord() {
        // Cleared first so reloading does not duplicate rows.
        listShowRecord.clear();
        String path = PathUtils.getFilesPathExternalFirst() + "/MyDisCompress";
        // blankj listFilesInDir without a filter does not recurse, so only the folder's top-level
        // entries appear, folders included.
        List<File> files = FileUtils.listFilesInDir(path);
        if (!CollectionUtils.isEmpty(files)) {
            for (File file : files) {
                listShowRecord.add(new FileRecord(file.getName(), file.getPath(), FileUtils.getSize(file.getPath()), false));
            }
        }
        if (!CollectionUtils.isEmpty(listShowRecord)) {
            // With nothing found, the adapter keeps its old list, but the view is hidden behind
            // the empty label.
            recordAdapter.setList(listShowRecord);
            mDataBinding.rvCompressList.setVisibility(View.VISIBLE);
            mDataBinding.tvComRecordNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvCompressList.setVisibility(View.GONE);
            mDataBinding.tvComRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // getArguments must be non-null, so the fragment is expected to come from newInstance.
        if (getArguments().getInt("pos") == 0) {
            mDataBinding.ivCompressKeep.setOnClickListener(this);
            mDataBinding.rvCompressList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            compressAdapter = new CompressAdapter();
            mDataBinding.rvCompressList.setAdapter(compressAdapter);
            // The delete icon's view id is what onItemClickCallback matches to remove a row.
            compressAdapter.addChildClickViewIds(R.id.ivCompressItemDel);
            compressAdapter.setOnItemClickListener(this);
            compressAdapter.setOnItemChildClickListener(this);
            // Without a preset zipPath, nothing is queued until a file is picked.
            if (TextUtils.isEmpty(zipPath)) return;
            // The preset archive becomes row 0 with a random 20 to 50 progress before disCompress
            // starts, so its callback finds the row.
            position = 0;
            listShow.add(new CompressItem(FileUtils.getFileNameNoExtension(zipPath), FileUtils.getSize(zipPath), zipPath, getRandom(50, 20)));
            compressAdapter.setNewInstance(listShow);
            if (!CollectionUtils.isEmpty(listShow)) {
                mDataBinding.tvComRecordNoData.setVisibility(View.INVISIBLE);
            } else {
                mDataBinding.tvComRecordNoData.setVisibility(View.VISIBLE);
            }
            disCompress(zipPath);
            mDataBinding.ivCompressKeep.setVisibility(View.VISIBLE);
        } else {
            // Record mode hides the picker button and reads the folder at once.
            mDataBinding.rvCompressList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recordAdapter = new ComRecordAdapter();
            mDataBinding.rvCompressList.setAdapter(recordAdapter);
            recordAdapter.addChildClickViewIds(R.id.ivComRecordItemInfo);
            recordAdapter.setOnItemClickListener(this);
            recordAdapter.setOnItemChildClickListener(this);
            mDataBinding.ivCompressKeep.setVisibility(View.GONE);
            getRecord();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlContainer5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK returns before data is touched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // A URI that cannot be mapped to a file ends here with nothing queued.
        File file = UriUtils.uri2File(uri);
        if (file == null) {
            return;
        }
        String path = file.getAbsolutePath();
        // Only FILE_SEL_ZIP results reach the base class's onActivityResult, and only after the
        // row is queued and unpacking has started.
        if (requestCode == FILE_SEL_ZIP) {
            listShow.clear();
            mDataBinding.tvComRecordNoData.setVisibility(View.GONE);
            mDataBinding.rvCompressList.setVisibility(View.VISIBLE);
            listShow.add(new CompressItem(FileUtils.getFileNameNoExtension(path), FileUtils.getSize(path), path, getRandom(50, 20)));
            compressAdapter.setList(listShow);
            // Reset after setList so the callbacks target the new row 0.
            position = 0;
            disCompress(path);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCompressKeep:
                // Write storage permission is requested first; the picker opens only when granted.
                PermissionUtil.with(getActivity())
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(granted -> onPermissionResult(granted));
                break;
            default:
                break;
        }
    }

    /**
     * The adapter type tells the two screens apart; this position parameter is the tapped row and
     * shadows the field.
     */
    @Override
    public void onItemClickCallback(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
        // 文件操作点击
        if (adapter instanceof CompressAdapter) {
            switch (view.getId()) {
                case R.id.ivCompressItemDel:
                    // 删除
                    listShow.remove(position);
                    compressAdapter.setList(listShow);
                    compressAdapter.notifyDataSetChanged();
                    if (!CollectionUtils.isEmpty(listShow)) {
                        mDataBinding.tvComRecordNoData.setVisibility(View.INVISIBLE);
                    } else {
                        mDataBinding.tvComRecordNoData.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            // 解压记录点击
        } else if (adapter instanceof ComRecordAdapter) {
            switch (view.getId()) {
                case R.id.ivComRecordItemInfo:
                    // The info icon opens the edit menu; a tap elsewhere on the row opens the
                    // entry itself.
                    showEditDialog(position);
                    break;
                default:
                    FileOpener.getInstance().openFile(mContext, FileUtils.getFileByPath(recordAdapter.getItem(position).path));
                    break;
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_decompress;
    }
}
