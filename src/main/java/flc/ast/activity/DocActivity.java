/*
 * Lists the document files that MediaLoader finds and lets the user open them, view their details,
 * or select and delete them in a manage mode. getData loads the entries off the main thread, wraps
 * each one in a DocInfo and hands them to the adapter; an empty view replaces the list when
 * nothing is found. In manage mode, listPath holds the paths of the selected entries and is kept
 * in step with each DocInfo.selected flag and with isAll, which drives the select-all button and
 * the count text. Deletions run in the background through RxUtil and end by reloading the list,
 * and a bulk delete also leaves manage mode.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.DocInfo;
import flc.ast.databinding.ActivityDocBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DocDetailDialog;
import flc.ast.util.FileOpener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 文档
 */
public class DocActivity extends BaseAc<ActivityDocBinding> {

    /**
     * Its editMode flag switches item taps from opening files to toggling selection.
     */
    private DocumentAdapter documentAdapter;
    /**
     * True when every listed entry is selected; select-all flips it, and isAllSel recomputes it
     * after single taps.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected entries, which deleteFile removes as files. A tap adds a path, and
     * deselecting removes its first match.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Entries from the last getData; the adapter's list is set from it.
     */
    private List<DocInfo> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_doc;
    }

    @Override
    public void initView() {
        // The back arrow finishes the activity directly, without the fast-click filter.
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvDocuCancel.setOnClickListener(this);
        mDataBinding.ivAudioManage.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.rvDocument.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.rvDocument.setAdapter(documentAdapter);
        // Taps on an item's info icon are reported as child clicks, and both item and child clicks
        // go to this activity.
        documentAdapter.addChildClickViewIds(R.id.ivDocumentItemInfo);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too quick are ignored; ids not matched here go to
        // super.onClick.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tvCancel:
                    documentAdapter.editMode = false;
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.titleLayout.setVisibility(View.VISIBLE);
                    mDataBinding.manageTitleLayout.setVisibility(View.GONE);
                    mDataBinding.manageMenuLayout.setVisibility(View.GONE);
                    isAll = false;
                    for (DocInfo value : documentAdapter.getValidData()) {
                        value.selected = false;
                    }
                    documentAdapter.notifyDataSetChanged();
                    break;
                case R.id.tvDocuManage:
                    // Manage mode is not entered while the list is empty or not yet loaded.
                    if (documentAdapter.getValidData() == null || documentAdapter.getValidData().size() == 0) {
                        return;
                    }
                    documentAdapter.editMode = true;
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.titleLayout.setVisibility(View.GONE);
                    mDataBinding.manageTitleLayout.setVisibility(View.VISIBLE);
                    mDataBinding.manageMenuLayout.setVisibility(View.VISIBLE);
                    break;
                // Handled here, so select-all taps do not reach super.onClick. Example: with 5
                // entries, the first tap marks all 5, fills listPath with their 5 paths and shows
                // the count 5; the next tap unmarks them, empties listPath and shows the zero
                // hint.
                case R.id.tvSelectAll:
                    isAll = !isAll;
                    for (DocInfo value : documentAdapter.getValidData()) {
                        value.selected = isAll;
                    }
                    documentAdapter.notifyDataSetChanged();
                    mDataBinding.tvSelectAll.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                    mDataBinding.tvSelectCount.setText(isAll
                        ? getString(R.string.choose_1_text) + listShow.size() + getString(R.string.choose_2_text) : getString(R.string.choose_zero_hint));
                    listPath.clear();
                    if (isAll) {
                        for (DocInfo value : documentAdapter.getValidData()) {
                            listPath.add(value.path);
                        }
                    }
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onClickCallback(@NonNull View view) {
        // Dispatches the manage, select-all, cancel and delete controls by view id; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.ivAudioManage:
                if (documentAdapter.getValidData() == null || documentAdapter.getValidData().size() == 0) {
                    return;
                }
                documentAdapter.editMode = true;
                documentAdapter.notifyDataSetChanged();
                mDataBinding.titleLayout.setVisibility(View.GONE);
                mDataBinding.manageTitleLayout.setVisibility(View.VISIBLE);
                mDataBinding.manageMenuLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSelectAll:
                isAll = !isAll;
                for (DocInfo value : documentAdapter.getValidData()) {
                    value.selected = isAll;
                }
                documentAdapter.notifyDataSetChanged();
                mDataBinding.tvSelectAll.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                mDataBinding.tvSelectCount.setText(isAll
                    ? getString(R.string.choose_1_text) + documentAdapter.getData().size() + getString(R.string.choose_2_text)
                    : getString(R.string.choose_zero_hint));
                listPath.clear();
                if (isAll) {
                    for (DocInfo value : documentAdapter.getValidData()) {
                        listPath.add(value.path);
                    }
                }
                break;
            case R.id.tvDocuCancel:
                cancelManager();
                break;
            case R.id.tvDelete:
                // Without a selection, nothing is deleted and only a reminder toast is shown.
                if (listPath == null || listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_choose_hint);
                } else {
                    deleteFile();
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In manage mode, a tap flips the entry's flag, mirrors the change in listPath, redraws
        // only that row and the count, then lets isAllSel update the select-all state.
        if (documentAdapter.editMode) {
            if (documentAdapter.getItem(position).selected) {
                documentAdapter.getItem(position).selected = false;
                listPath.remove(documentAdapter.getItem(position).path);
            } else {
                documentAdapter.getItem(position).selected = true;
                listPath.add(documentAdapter.getItem(position).path);
            }
            documentAdapter.notifyItemChanged(position);
            mDataBinding.tvSelectCount.setText(getString(R.string.choose_1_text) + listPath.size() + getString(R.string.choose_2_text));
            isAllSel();
        } else {
            // Outside manage mode, the info icon opens the detail dialog and any other tap opens
            // the file through FileOpener.
            int id = view.getId();
            if (id == R.id.ivDocumentItemInfo) {
                showDocInfoDialog(position);
            } else {
                FileOpener.getInstance().openFile(mContext, FileUtils.getFileByPath(documentAdapter.getItem(position).path));
            }
        }
    }

    /**
     * 删除文件
     */
    private void deleteFile() {
        // Deletes each selected path on a background thread while a progress dialog shows; the
        // success toast follows whatever each FileUtils.delete returns. Afterwards manage mode is
        // reset and the list is reloaded.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean successful) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                cancelManager();
                getData();
            }
        });
    }

    /**
     * 单个文件详情弹窗
     */
    private void showDocInfoDialog(int position) {
        // The dialog is given the entry's path, and its delete action leads to a confirmation
        // dialog before anything is removed.
        DocDetailDialog docDetailDialog = new DocDetailDialog(mContext);
        docDetailDialog.path = documentAdapter.getItem(position).path;
        docDetailDialog.setListener(new DocDetailDialog.DocDetailListener() {
            @Override
            public void onDelete() {
                showDeleteDialog(position);
            }
        });
        docDetailDialog.show();
    }

    /**
     * 删除单个文件确认弹窗
     */
    private void showDeleteDialog(int position) {
        // Only confirming this dialog deletes; the captured position chooses which entry's file
        // goes.
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.hint = getString(R.string.delete_file_hint);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteSingleFile(position);
            }
        });
        deleteDialog.show();
    }

    /**
     * 删除单个文件
     */
    private void deleteSingleFile(int position) {
        // Removes one file in the background, then reloads the list; manage mode is left as it is.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                FileUtils.delete(documentAdapter.getItem(position).path);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean successful) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
            }
        });
    }

    private void getPermission() {
    }

    /**
     * 判断是否全选
     */
    private void isAllSel() {
        // Only the counts are compared. Example: with 4 entries and 4 paths in listPath, isAll
        // turns true and the button offers to clear all; with 3 of 4 it turns false.
        if (listPath.size() == documentAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSelectAll.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvSelectAll.setText(R.string.all_sel);
        }
    }

    /**
     * Leaves manage mode completely: it hides the manage bars, clears every selected flag and
     * listPath, and resets the select-all and count texts, so the next manage session starts with
     * nothing selected.
     */
    private void cancelManager() {
        documentAdapter.editMode = false;
        documentAdapter.notifyDataSetChanged();
        mDataBinding.titleLayout.setVisibility(View.VISIBLE);
        mDataBinding.manageTitleLayout.setVisibility(View.GONE);
        mDataBinding.manageMenuLayout.setVisibility(View.GONE);
        isAll = false;
        for (DocInfo doc : documentAdapter.getValidData()) {
            doc.selected = false;
        }
        listPath.clear();
        mDataBinding.tvSelectAll.setText(R.string.all_sel);
        documentAdapter.notifyDataSetChanged();
        mDataBinding.tvSelectCount.setText(getString(R.string.choose_zero_hint));
    }

    /**
     * Maps the file extension, ignoring case, to the type string kept in DocInfo. pptx, docx and
     * xlsx share the forms of ppt, doc and xls, and any other extension gives an empty string.
     * Example: report.DOCX gives application/doc.
     */
    private String getType(String path) {
        String extension = FileUtils.getFileExtension(path);
        String type = "";
        if (extension.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            type = "application/ppt";
        } else if (extension.equalsIgnoreCase("txt")) {
            type = "application/txt";
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            type = "application/doc";
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            type = "application/xls";
        } else if (extension.equalsIgnoreCase("rar")) {
            type = "application/rar";
        } else if (extension.equalsIgnoreCase("zip")) {
            type = "application/zip";
        }
        return type;
    }

    private void getData() {
        // These type strings are passed to MediaLoader.loadDoc to choose which documents it
        // returns.
        List<String> types = new ArrayList<>();
        types.add("application/doc");
        types.add("application/docx");
        types.add("application/xls");
        types.add("application/xlsx");
        types.add("application/ppt");
        types.add("application/pptx");
        types.add("application/pdf");
        types.add("application/txt");
        types.add("application/rar");
        types.add("application/zip");
        // Cleared before the background load so entries from the previous load are not listed
        // twice; the new ones are appended when the result arrives.
        listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadDoc(types));
            }

            @Override
            public void accept(List<MediaInfo> mediaInfos) {
                // A null or empty result leaves listShow empty, which leads to the empty-view
                // branch below.
                if (!CollectionUtils.isEmpty(mediaInfos)) {
                    for (MediaInfo value : mediaInfos) {
                        listShow.add(new DocInfo(value.getName(), value.getPath(), value.getUri(), value.getSize(), getType(value.getPath()), false));
                    }
                }
                // Both branches give the list to the adapter so old rows disappear; they differ
                // only in whether the list or the empty view is visible.
                if (!CollectionUtils.isEmpty(listShow)) {
                    documentAdapter.setList(listShow);
                    mDataBinding.rvDocument.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                } else {
                    documentAdapter.setList(listShow);
                    mDataBinding.rvDocument.setVisibility(View.GONE);
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
