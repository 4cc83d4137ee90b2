/*
 * Runs one of two screens chosen by the "pos" argument. With pos 0, a picked file (or a preset
 * zipPath) becomes one CompressAdapter row with a random starting progress. compress and zipFile
 * zip it off the UI path, and then CompressDoneTask marks the row done and removes it. With any
 * other pos, the MyCompress folder under the external-first files path is listed through
 * ComRecordAdapter, and its edit menu deletes, renames, shares or shows details of a record, each
 * change reloading the list through getRecord. The position field is the row index the
 * asynchronous callbacks update, so it is set before compress starts.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.ComRecordAdapter;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.CompressItem;
import flc.ast.bean.FileRecord;
import flc.ast.databinding.FragmentCompress2Binding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DocDetailDialog;
import flc.ast.dialog.EditDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.util.FileOpener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.PermissionUtil;
import stark.common.basic.utils.RxUtil;

public class CompressFragment extends BaseNoModelFragment<FragmentCompress2Binding> {
    /**
     * Created only when the "pos" argument is 0 and left null otherwise; package-private so
     * CompressDoneTask can mark and remove the row at position.
     */
    CompressAdapter compressAdapter;
    /**
     * Created only when "pos" is not 0; every record action reads its row path from this adapter.
     */
    private ComRecordAdapter recordAdapter;
    /**
     * ZIP文件路径
     */
    public String zipPath = "";
    /**
     * Rows shown by compressAdapter; initData adds a preset path, and onActivityResult clears the
     * list before adding, so a pick leaves exactly one row.
     */
    private List<CompressItem> listShow = new ArrayList<>();

    /**
     * Row index that the compress callback and CompressDoneTask read when they run, not when they
     * were scheduled; every assignment here sets it to 0, matching the single queued row.
     */
    int position = 0;
    private boolean isCompCom = false;

    /**
     * 显示记录
     */
    private List<FileRecord> listShowRecord = new ArrayList<>();

    /**
     * 压缩文件
     *
     * @param path 待压缩文件路径
     */
    private void compress(String path) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<Boolean> emitter) {
                // An empty root makes zipFile start entry names at the source's own name, so
                // picking a folder docs holding a.txt gives the entry docs/a.txt.
                String fileName = "";
                String zipPathTemp = FileUtil.generateFilePath("/MyCompress", ".zip");
                boolean isSuccess = false;
                try {
                    File originFile = FileUtils.getFileByPath(path);
                    File fileZipPath = FileUtils.getFileByPath(zipPathTemp);
                    if (originFile != null && fileZipPath != null) {
                        ZipOutputStream out = null;
                        boolean zipped;
                        try {
                            // The stream is closed in finally even when zipFile throws; any
                            // IOException from writing or closing skips the assignment below and
                            // leaves isSuccess false.
                            out = new ZipOutputStream(new FileOutputStream(fileZipPath));
                            zipped = zipFile(originFile, fileName, out, null);
                        } finally {
                            if (out != null) {
                                out.close();
                            }
                        }
                        isSuccess = zipped;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Exactly one value reaches accept, whether zipping worked or not.
                emitter.onNext(isSuccess);
            }

            @Override
            public void accept(@NonNull Boolean b) {
                // The result is not branched on. A row deleted meanwhile is left alone; else the
                // bar moves to a random 60 to 90, then CompressDoneTask runs 800 ms later on the
                // looper of the calling thread and reads position at that time.
                if (position >= compressAdapter.getData().size()) return;
                compressAdapter.getItem(position).progress = getRandom(90, 60);
                compressAdapter.notifyItemChanged(position);
                //模拟压缩延迟
                new Handler().postDelayed(new CompressDoneTask(CompressFragment.this), 800);
            }
        });
    }

    /**
     * 删除文件
     *
     * @param pos 文件位置
     */
    private void deleteFile(int pos) {
        // The busy dialog stays up until accept dismisses it after the delete.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(@NonNull ObservableEmitter<Boolean> emitter) {
                // Reads the row's path inside the background step, so pos must still index
                // recordAdapter at that point.
                FileUtils.delete(recordAdapter.getItem(pos).path);
                emitter.onNext(true);
            }

            @Override
            public void accept(@NonNull Boolean b) {
                dismissDialog();
                // The list is rebuilt from disk rather than by removing the adapter row, so it
                // shows whatever the folder now holds.
                getRecord();
            }
        });
    }

    /**
     * Writes srcFile, or every file under it, into zos under rootPath; an empty folder gets an
     * entry of its own.
     */
    private static boolean zipFile(File srcFile, String rootPath, ZipOutputStream zos, String comment) throws IOException {
        // Example: rootPath docs and file a.txt give docs/a.txt; an empty root gives just a.txt.
        String name = rootPath.isEmpty() ? srcFile.getName() : rootPath + "/" + srcFile.getName();
        // listFiles returns null for a plain file and an empty array for an empty folder, and both
        // fall through to a single entry; only a folder with children recurses.
        File[] children = srcFile.listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (!zipFile(child, name, zos, comment)) return false;
            }
            return true;
        }
        // The trailing slash marks a directory entry, so an empty folder still appears in the
        // archive.
        ZipEntry entry = new ZipEntry(srcFile.isDirectory() ? name + "/" : name);
        entry.setComment(comment);
        zos.putNextEntry(entry);
        // Only regular files have bytes to copy; a directory entry is closed with no content.
        if (srcFile.isFile()) java.nio.file.Files.copy(srcFile.toPath(), zos);
        zos.closeEntry();
        return true;
    }

    /**
     * Returns a value from min to max inclusive, given max > 0 and min <= max; nextInt throws for
     * max <= 0.
     * Example, getRandom(50, 20): nextInt gives 37, 37 % 31 = 6, result 26. The items use 20 to 50
     * when added and 60 to 90 after the background step.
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
            // Any openable file type can be picked; the result comes back to onActivityResult
            // under request code 1003.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 1003);
            } catch (ActivityNotFoundException ex) {
            }
        } else {
            // On refusal the user is sent to this app's system settings page.
            AppUtils.launchAppDetailsSettings();
        }
    }

    /**
     * pos 0 makes initData build the compress screen; any other value builds the record list.
     */
    public static CompressFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        CompressFragment fragment = new CompressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The file is removed only when the user confirms in the dialog; position is the record row.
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
        // The path is set before show so the dialog describes that file; the delete row is hidden
        // only after show.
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
                        // The original extension is appended, so renaming a.zip to b yields b.zip.
                        FileUtils.rename(recordAdapter.getItem(position).path, text + "." + FileUtils.getFileExtension(recordAdapter.getItem(position).path));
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
     * 获取压缩记录
     */
    public void getRecord() {
        // Cleared first so repeated reloads do not duplicate rows.
        listShowRecord.clear();
        String path = PathUtils.getFilesPathExternalFirst() + "/MyCompress";
        // CollectionUtils.isEmpty covers both a null and an empty result, such as a folder not yet
        // created.
        List<File> list = FileUtils.listFilesInDir(path);
        if (!CollectionUtils.isEmpty(list)) {
            for (File file : list) {
                listShowRecord.add(new FileRecord(file.getName(), file.getPath(), FileUtils.getSize(file.getPath()), false));
            }
        }
        if (!CollectionUtils.isEmpty(listShowRecord)) {
            // With no files, the adapter keeps its last list, but the list view is hidden behind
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
            // The delete icon is a child click target whose view id onItemClickCallback matches;
            // the same fragment also handles whole-row clicks.
            compressAdapter.addChildClickViewIds(R.id.ivCompressItemDel);
            compressAdapter.setOnItemClickListener(this);
            compressAdapter.setOnItemChildClickListener(this);
            // Without a preset zipPath, the list stays empty until ivCompressKeep leads to a pick.
            if (TextUtils.isEmpty(zipPath)) return;
            // The preset file becomes row 0 with a random 20 to 50 progress before compress
            // starts, so its callback finds a row to update.
            position = 0;
            listShow.add(new CompressItem(FileUtils.getFileNameNoExtension(zipPath), FileUtils.getSize(zipPath), zipPath, getRandom(50, 20)));
            compressAdapter.setNewInstance(listShow);
            if (!CollectionUtils.isEmpty(listShow)) {
                mDataBinding.tvComRecordNoData.setVisibility(View.INVISIBLE);
            } else {
                mDataBinding.tvComRecordNoData.setVisibility(View.VISIBLE);
            }
            compress(zipPath);
            mDataBinding.ivCompressKeep.setVisibility(View.VISIBLE);
        } else {
            // Record mode has no picker button and fills the list from disk at once.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with code 1003 is handled; cancellations and other codes fall
        // through untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // uri2File can give null for a URI it cannot map to a file, which ends here with
                // no row added.
                File file = UriUtils.uri2File(uri);
                String path = file == null ? null : file.getAbsolutePath();
                if (path == null || TextUtils.isEmpty(path)) return;
                // The previous queue is replaced, so a new pick drops any earlier row; position is
                // reset after the new list is set, so the coming callbacks target it.
                listShow.clear();
                mDataBinding.tvComRecordNoData.setVisibility(View.GONE);
                mDataBinding.rvCompressList.setVisibility(View.VISIBLE);
                listShow.add(new CompressItem(FileUtils.getFileNameNoExtension(path), FileUtils.getSize(path), path, getRandom(50, 20)));
                compressAdapter.setList(listShow);
                position = 0;
                compress(path);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCompressKeep:
                // Write storage permission is requested first; the picker opens only when it is
                // granted.
                PermissionUtil.with(getActivity())
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(granted -> onPermissionResult(granted));
                break;
            default:
                break;
        }
    }

    /**
     * The adapter type tells the two screens apart; the position parameter here is the tapped row
     * and shadows the field.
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
            // 压缩记录点击
        } else if (adapter instanceof ComRecordAdapter) {
            switch (view.getId()) {
                case R.id.ivComRecordItemInfo:
                    // The info icon opens the edit menu; a tap elsewhere on the row opens the file
                    // itself.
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
        return R.layout.fragment_compress2;
    }
}
