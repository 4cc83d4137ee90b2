/*
 * Shows the records that AeExporter holds for exported apps, and keeps the list current by
 * registering as its listener: onAddExportInfo reloads the whole list and onDelExportInfo removes
 * one row. A normal tap opens a detail dialog that can install or delete one record, while in edit
 * mode taps toggle a selection that can be deleted in bulk. The selection is kept as app names in
 * mDataList, which is the same list object the adapter reads as selectedNames. mClickAll records
 * whether the select-all button will select or clear on its next tap. initData and every click
 * handler use the adapter and selection list that initView creates.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.adapter.ExportedAppAdapter;
import flc.ast.databinding.ActivityOutPutRecordBinding;
import flc.ast.dialog.OutPutDetailDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class OutPutRecordActivity extends BaseAc<ActivityOutPutRecordBinding> implements AeExporter.IListener {

    /**
     * True means the next tap on select-all selects everything, and false means it clears the
     * selection. Each path that changes the select-all label updates this flag along with it.
     */
    private boolean mClickAll = true;
    /**
     * Holds app names, not records, so two records that share an app name are selected and deleted
     * together. It is cleared rather than replaced, so the adapter's selectedNames reference stays
     * valid.
     */
    private List<String> mDataList;

    public ExportedAppAdapter mExportedAppAdapter;

    /**
     * Leaves edit mode and resets all selection state (list, count text, select-all label and
     * flag). deleteRecord also calls this after each record it removes.
     */
    private void cancelEdit() {
        mDataBinding.normalHeader.setVisibility(View.VISIBLE);
        mDataBinding.editPanel.setVisibility(View.GONE);
        mDataBinding.editHeader.setVisibility(View.GONE);
        mExportedAppAdapter.editMode = false;
        mExportedAppAdapter.notifyDataSetChanged();
        mClickAll = true;
        mDataList.clear();
        mDataBinding.tvChooseCount.setText(getString(R.string.choose_zero_hint));
        mDataBinding.tvSelectAll.setText(R.string.select_all_text);
    }

    /**
     * The null check covers any call made before initView has built the adapter.
     */
    private void checkToShowNoData() {
        if (mExportedAppAdapter == null) {
            return;
        }
        mDataBinding.noDataView.setVisibility(mExportedAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The selection is left untouched on entry; only cancelEdit clears it.
     */
    private void clickEdit() {
        mDataBinding.normalHeader.setVisibility(View.GONE);
        mDataBinding.editPanel.setVisibility(View.VISIBLE);
        mDataBinding.editHeader.setVisibility(View.VISIBLE);
        mExportedAppAdapter.editMode = true;
        mExportedAppAdapter.notifyDataSetChanged();
    }

    private void deleteRecord() {
        // accept removes rows and clears the selection on the main thread while the loop below
        // still runs, so the loop walks copies taken now.
        List<String> selected = new ArrayList<>(mDataList);
        List<AeExportInfo> listed = new ArrayList<>(mExportedAppAdapter.getData());
        // Each listed record whose app name matches a selected name is emitted once. For example,
        // a selection of "A" with two records named "A" emits both, and each is deleted separately
        // in accept.
        RxUtil.create(new RxUtil.Callback<AeExportInfo>() {
            @Override
            public void doBackground(ObservableEmitter<AeExportInfo> e) {
                for (String name : selected) {
                    for (AeExportInfo aeExportInfo : listed) {
                        if (name.equals(aeExportInfo.appName)) {
                            e.onNext(aeExportInfo);
                        }
                    }
                }
            }

            @Override
            public void accept(AeExportInfo aeExportInfo) {
                // A null emission deletes nothing and leaves edit mode as it is.
                if (aeExportInfo != null) {
                    AeExporter.getInstance().delExport(aeExportInfo);
                    cancelEdit();
                }
            }
        });
    }

    /**
     * Replaces the whole selection rather than adding to it. Passing true selects every current
     * app name once, and passing false selects none. For example, 4 records with different app
     * names give a count text of choose_1_text + "4" + choose_2_text.
     */
    private void selectAllRecord(boolean selectAll) {
        // The list is cleared in place, so the adapter, which holds the same list, sees the
        // change.
        mDataList.clear();
        if (selectAll) {
            Iterator<AeExportInfo> it = mExportedAppAdapter.getData().iterator();
            while (it.hasNext()) {
                String appName = it.next().appName;
                // Duplicate app names are added once, so the count shows distinct names rather
                // than rows.
                if (!mDataList.contains(appName)) mDataList.add(appName);
            }
            mDataBinding.tvChooseCount.setText(getString(R.string.choose_1_text) + mDataList.size() + getString(R.string.choose_2_text));
        } else {
            mDataBinding.tvChooseCount.setText(R.string.choose_zero_hint);
        }
        mExportedAppAdapter.selectedNames = mDataList;
        mExportedAppAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes a single record after confirmation. The record's app name is formatted into the
     * prompt, and only the right button calls delExport.
     */
    public final void showDelDialog(final AeExportInfo aeExportInfo) {
        String string = getString(R.string.ae_del_apk_tip_fmt, aeExportInfo.appName);
        new GeneralEvtDialog.Builder(this).title(getString(R.string.prompt)).content(string).rightBtnListener(view -> AeExporter.getInstance().delExport(aeExportInfo)).rightBtnTextColor(Color.parseColor("#0000FF")).build().show();
    }

    /**
     * The listener captures position and looks up the item again when Delete is pressed, so the
     * record deleted is whatever sits at that row at that moment.
     */
    private void showOutPutDetailDialog(final int position) {
        OutPutDetailDialog outPutDetailDialog = new OutPutDetailDialog(this.mContext);
        outPutDetailDialog.packageName = mExportedAppAdapter.getItem(position).packageName;
        outPutDetailDialog.setListener(new OutPutDetailDialog.OutPutDetailListener() {
            @Override
            public void onDelete() {
                showDelDialog(mExportedAppAdapter.getItem(position));
            }

            @Override
            public void onInstall() {
                // Installs the exported file, whose path is the export root dir, a slash, and the
                // file name AeExporter derives from the package name.
                AppUtils.installApp(AeExporter.getExportRootDir() + "/" + AeExporter.getExportFileName(outPutDetailDialog.packageName));
            }
        });
        outPutDetailDialog.show();
    }

    @Override
    public void initData() {
        // Registering here means exports added or removed elsewhere update this screen. onDestroy
        // removes the registration.
        AeExporter.getInstance().addListener(this);
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // The selection list is created before any listener is attached, so click handlers never
        // see it null.
        mDataList = new ArrayList();
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mExportedAppAdapter = new ExportedAppAdapter();
        mDataBinding.rvRecord.setAdapter(mExportedAppAdapter);
        mExportedAppAdapter.setOnItemClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        checkToShowNoData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_out_put_record;
    }

    @Override
    public void onAddExportInfo(AeExportInfo aeExportInfo) {
        // Reloads the full list from AeExporter instead of inserting the single new record.
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onClick(View view) {
        // Taps that follow too quickly after the previous one are dropped for every button.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                return;
            case R.id.ivEdit:
                // Edit mode can only be entered while there is at least one record.
                if (CollectionUtils.isEmpty(mExportedAppAdapter.getData())) {
                    ToastUtils.showShort(R.string.no_data_modify);
                    return;
                } else {
                    clickEdit();
                    return;
                }
            case R.id.ivDelete:
                // Bulk delete needs a non-empty selection, and it runs only after the user
                // confirms.
                if (CollectionUtils.isEmpty(mDataList)) {
                    ToastUtils.showShort(R.string.please_choose_delete_file_hint);
                    return;
                } else {
                    DialogUtil.asConfirm(this.mContext, getString(R.string.prompt_hint), getString(R.string.delete_choose_record_hint), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteRecord();
                        }
                    }).show();
                    return;
                }
            case R.id.tvCancel:
                cancelEdit();
                return;
            case R.id.tvSelectAll:
                // The flag chooses the action and is flipped at once, so the next tap does the
                // opposite.
                if (mClickAll) {
                    mClickAll = false;
                    mDataBinding.tvSelectAll.setText(R.string.all_no_sel);
                    selectAllRecord(true);
                    return;
                }
                mClickAll = true;
                mDataBinding.tvSelectAll.setText(R.string.select_all_text);
                selectAllRecord(false);
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    @Override
    public void onDelExportInfo(AeExportInfo aeExportInfo) {
        mExportedAppAdapter.remove(aeExportInfo);
        checkToShowNoData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // In edit mode a tap toggles that row's app name. For example, with 3 records that have
        // distinct names, tapping all three gives 3 selected, which equals the data size, so the
        // label switches to deselect and mClickAll becomes false.
        if (mExportedAppAdapter.editMode) {
            boolean selected = false;
            for (String name : mDataList) {
                if (mExportedAppAdapter.getItem(position).appName.equals(name)) {
                    selected = true;
                }
            }
            if (selected) {
                // Removes the first equal name string, which unselects every row that has that app
                // name.
                mDataList.remove(mExportedAppAdapter.getItem(position).appName);
            } else {
                mDataList.add(mExportedAppAdapter.getItem(position).appName);
            }
            mExportedAppAdapter.selectedNames = mDataList;
            mExportedAppAdapter.notifyDataSetChanged();
            // An empty selection resets the count text and the select-all state.
            if (mDataList == null || mDataList.size() == 0) {
                mDataBinding.tvChooseCount.setText(getString(R.string.choose_zero_hint));
                mDataBinding.tvSelectAll.setText(R.string.select_all_text);
                mClickAll = true;
                return;
            }
            mDataBinding.tvChooseCount.setText(getString(R.string.choose_1_text) + mDataList.size() + getString(R.string.choose_2_text));
            if (mDataList.size() == mExportedAppAdapter.getData().size()) {
                mDataBinding.tvSelectAll.setText(R.string.all_no_sel);
                mClickAll = false;
                return;
            }
            mDataBinding.tvSelectAll.setText(R.string.select_all_text);
            mClickAll = true;
            return;
        }
        // Outside edit mode, a tap opens the detail dialog for that row.
        showOutPutDetailDialog(position);
    }
}
