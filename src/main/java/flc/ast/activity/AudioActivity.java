/*
 * Lists audio files found by MediaLoader and lets the user open, inspect or delete them. A manage
 * mode, entered only when the list has rows, turns row taps into selection toggles; the selected
 * paths collect in listPath, and isAll tracks whether every row is selected. Deleting one file
 * from the detail dialog, or all selected files from the delete bar, runs on a background thread
 * and then reloads the list. The bulk path also leaves manage mode through cancelManager, which
 * resets the flags, the labels and listPath.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityAudioBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DocDetailDialog;
import flc.ast.util.FileOpener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public class AudioActivity extends BaseAc<ActivityAudioBinding> {

    /**
     * editMode on this adapter decides whether row taps select rows or open and inspect files.
     */
    private MusicAdapter musicAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }

    /**
     * True when every valid row is selected; flipped by the select-all button and recomputed by
     * isAllSel after each single toggle.
     */
    private boolean isAll = false;
    /**
     * Paths of selected rows, kept in step with each MediaInfo's selected flag; bulk delete works
     * from this list, not from the adapter.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvCancel.setOnClickListener(this);

        mDataBinding.ivAudioManage.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvAudioList.setAdapter(musicAdapter);
        musicAdapter.addChildClickViewIds(R.id.llMusicItemPreview, R.id.ivMusicItemInfo);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAudioManage:
                // Manage mode starts only when there is at least one row to select; otherwise the
                // tap changes nothing.
                if (musicAdapter.getValidData() != null && musicAdapter.getValidData().size() != 0) {
                    musicAdapter.editMode = true;
                    musicAdapter.notifyDataSetChanged();
                    mDataBinding.llTitleBar.setVisibility(View.GONE);
                    mDataBinding.llManageBar.setVisibility(View.VISIBLE);
                    mDataBinding.llDeleteBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvCancel:
                cancelManager();
                break;
            case R.id.tvDelete:
                // Delete with nothing selected only shows a hint and opens no dialog.
                if (listPath == null || listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_choose_hint);
                } else {
                    showDeleteDialog();
                }
                break;
            case R.id.tvSelectAll:
                // First tap selects every row and fills listPath with all their paths, the next
                // tap clears both; listPath is cleared first either way so no path is added twice.
                isAll = !isAll;
                for (MediaInfo audioInfo : musicAdapter.getValidData()) {
                    audioInfo.setSelected(isAll);
                }
                musicAdapter.notifyDataSetChanged();
                mDataBinding.tvSelectAll.setText(isAll ? R.string.all_no_sel : R.string.all_sel);
                // When all rows are selected the count text places the data size between two
                // strings; otherwise it shows the zero hint.
                mDataBinding.tvSelectCount.setText(isAll ? getString(R.string.choose_1_text) + musicAdapter.getData().size() + getString(R.string.choose_2_text) : getString(R.string.choose_zero_hint));
                listPath.clear();
                if (isAll) {
                    for (MediaInfo item : musicAdapter.getValidData()) {
                        listPath.add(item.getPath());
                    }
                }
                break;
        }
    }

    private void cancelManager() {
        musicAdapter.editMode = false;
        musicAdapter.notifyDataSetChanged();
        mDataBinding.llTitleBar.setVisibility(View.VISIBLE);
        mDataBinding.llManageBar.setVisibility(View.GONE);
        mDataBinding.llDeleteBar.setVisibility(View.GONE);
        isAll = false;
        // Leaving manage mode drops every selection so the next session starts with none selected.
        for (MediaInfo audioInfo : musicAdapter.getValidData()) {
            audioInfo.setSelected(false);
        }
        mDataBinding.tvSelectAll.setText(R.string.all_sel);
        mDataBinding.tvSelectCount.setText(getString(R.string.choose_zero_hint));
        musicAdapter.notifyDataSetChanged();
        listPath.clear();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<MediaInfo> audioInfos) {
                // On an empty result the adapter is emptied too, so no deleted item is kept.
                if (!CollectionUtils.isEmpty(audioInfos)) {
                    musicAdapter.setList(audioInfos);
                    mDataBinding.rvAudioList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                } else {
                    musicAdapter.setList(audioInfos);
                    mDataBinding.rvAudioList.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In manage mode a row tap only toggles selection: e.g. with 3 rows and 2 selected,
        // selecting the third adds its path, the count shows 3, and isAllSel switches the button
        // to its deselect label.
        if (musicAdapter.editMode) {
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                listPath.remove(musicAdapter.getItem(position).getPath());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listPath.add(musicAdapter.getItem(position).getPath());
            }
            musicAdapter.notifyItemChanged(position);
            mDataBinding.tvSelectCount.setText(getString(R.string.choose_1_text) + listPath.size() + getString(R.string.choose_2_text));
            isAllSel();
            return;
        }
        // Outside manage mode the tapped view decides the action: the info icon opens details, the
        // preview area opens the file.
        switch (view.getId()) {
            case R.id.ivMusicItemInfo:
                showAudioDetailDialog(position);
                break;
            case R.id.llMusicItemPreview:
                FileOpener.getInstance().openFile(mContext, FileUtils.getFileByPath(musicAdapter.getItem(position).getPath()));
        }

    }

    private void isAllSel() {
        // Only counts are compared: all is set when the number of selected paths equals the number
        // of valid rows.
        if (listPath.size() == musicAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSelectAll.setText(R.string.all_no_sel);
        } else {
            isAll = false;
            mDataBinding.tvSelectAll.setText(R.string.all_sel);
        }
    }

    private void showAudioDetailDialog(final int position) {
        DocDetailDialog docDetailDialog = new DocDetailDialog(mContext);
        docDetailDialog.path = musicAdapter.getItem(position).getPath();
        docDetailDialog.setListener(new DocDetailDialog.DocDetailListener() {
            @Override
            public void onDelete() {
                // Delete from the detail dialog asks again in a second dialog before the file at
                // this position is removed.
                showDeleteDialogSing(position);

            }
        });
        docDetailDialog.show();
    }

    private void showDeleteDialogSing(final int position) {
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

    private void deleteSingleFile(int position) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The path is read from the adapter by position when the task runs; the list is
                // then reloaded so the row goes away.
                FileUtils.delete(musicAdapter.getItem(position).getPath());
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
            }
        });
    }

    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Deletes each selected path in turn on the background thread; afterwards manage
                // mode is left and the list is reloaded.
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                // cancelManager clears listPath and every selection before getData replaces the
                // rows.
                cancelManager();
                getData();
            }
        });
    }

    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteFile();
            }
        });
        deleteDialog.show();
    }
}
