/*
 * Shows the package names collected in AeCollectManager as a list, where tapping a row opens a
 * detail dialog and an edit mode allows several rows to be selected and deleted together. initView
 * builds the adapter and points every click listener at this activity. initData then reloads the
 * list from the collect manager and switches between the list and the empty-state view; it needs
 * mCollectAdapter, so it must run after initView. In edit mode, mDataList holds the selected names
 * and is handed to the adapter as selectedItems, while mClickAll decides whether the select-all
 * button selects or clears. Export first obtains all-files access, then asks about overwriting,
 * then runs the export off the main thread through RxUtil.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.apkextract.lib.model.AeCollectManager;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectAdapter;
import flc.ast.databinding.ActivityFileCollectBinding;
import flc.ast.dialog.AppDetailDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class FileCollectActivity extends BaseAc<ActivityFileCollectBinding> {

    /**
     * True means the next press of tvSelectAll selects every row, and false means it clears them.
     * Every path that changes the selection sets it together with the button text so the two stay
     * in step.
     */
    private boolean mClickAll = true;
    private CollectAdapter mCollectAdapter;
    /**
     * Holds the package names selected in edit mode. It is created once in initView and assigned
     * to the adapter's selectedItems, so changes show after notifyDataSetChanged.
     */
    private List<String> mDataList;

    /**
     * Leaves edit mode and resets the selection, the counter and the select-all label. The next
     * edit session therefore starts with nothing chosen and mClickAll set to select.
     */
    private void cancelEdit() {
        mDataBinding.normalTitleBar.setVisibility(View.VISIBLE);
        mDataBinding.editTitleBar.setVisibility(View.GONE);
        mDataBinding.editBottomBar.setVisibility(View.GONE);
        mCollectAdapter.editMode = false;
        mCollectAdapter.notifyDataSetChanged();
        mClickAll = true;
        mDataList.clear();
        mDataBinding.tvSelectCount.setText(getString(R.string.choose_zero_hint));
        mDataBinding.tvSelectAll.setText(R.string.select_all_text);
    }

    /**
     * Does not touch mDataList; it relies on cancelEdit having emptied the selection when the last
     * edit session ended.
     */
    private void clickEdit() {
        mDataBinding.normalTitleBar.setVisibility(View.GONE);
        mDataBinding.editTitleBar.setVisibility(View.VISIBLE);
        mDataBinding.editBottomBar.setVisibility(View.VISIBLE);
        mCollectAdapter.editMode = true;
        mCollectAdapter.notifyDataSetChanged();
    }

    private void deleteRecord() {
        // accept reloads the data and clears the selection on the main thread while the loop below
        // still runs, so the loop walks copies taken now.
        List<String> selected = new ArrayList<>(mDataList);
        List<String> listed = new ArrayList<>(mCollectAdapter.getData());
        // For example, with selected [a, c] and listed [a, b, c], the background emits a and then
        // c, and each emission is removed from the collect manager in accept.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String packageName) {
                if (packageName != null) {
                    AeCollectManager.getInstance().delPackageName(packageName);
                    initData();
                    cancelEdit();
                }
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Only names still present in the listed copy are emitted, and a name listed twice
                // is emitted twice. The work is selected × listed string comparisons.
                for (String packageName : selected) {
                    for (String listedName : listed) {
                        if (packageName.equals(listedName)) {
                            emitter.onNext(listedName);
                        }
                    }
                }
            }
        });
    }

    /**
     * When an export file for the package already exists, the left button overwrites it through
     * startExport and the right button has no listener. Otherwise the prompt shows the app name
     * and the export root, and the right button starts the export.
     */
    private void exportAfterGetPermission(String pkgName) {
        if (AeExporter.getInstance().isExportExist(pkgName)) {
            String msg = getString(R.string.ae_apk_exist_tip_fmt,
                AeExporter.getExportFileName(pkgName), AeExporter.getExportRootDir());
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(msg)
                .leftBtnText(getString(R.string.cover))
                .leftBtnListener(view -> startExport(pkgName))
                .rightBtnText(getString(R.string.no_cover))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build();
            dialog.show();
        } else {
            String message = getString(R.string.ae_apk_not_exist_tip_fmt,
                AppUtils.getAppName(pkgName), AeExporter.getExportRootDir());
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(message)
                .rightBtnListener(view -> startExport(pkgName))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .build();
            dialog.show();
        }
    }

    /**
     * On API 30 and later, if all-files access is missing, it only opens the system settings page
     * for this package and does not export, so the user has to tap export again after granting.
     * Older versions request the permission and continue in onGranted.
     */
    private void handleExport(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.out_put_apk_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        exportAfterGetPermission(packageName);
                    }
                }).request();
        }
    }

    /**
     * Opens the system app-details settings page; if startActivity throws, the exception is
     * printed and the screen stays open.
     */
    private void lookAppDetail(String packageName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects every listed package when select is true and clears the selection otherwise. With
     * three items the counter reads choose_1_text, then 3, then choose_2_text.
     */
    private void selectAllRecord(boolean select) {
        // Clearing first means repeated select-all presses never add a name twice.
        mDataList.clear();
        if (select) {
            for (String bean : mCollectAdapter.getData()) {
                mDataList.add(bean);
            }
            mDataBinding.tvSelectCount
                .setText(getString(R.string.choose_1_text) + mDataList.size() + getString(R.string.choose_2_text));
        } else {
            mDataBinding.tvSelectCount.setText(R.string.choose_zero_hint);
        }
        // Assigns the same list instance again so the adapter draws from the current selection.
        mCollectAdapter.selectedItems = mDataList;
        mCollectAdapter.notifyDataSetChanged();
    }

    /**
     * Each callback looks up the package by position when it fires, not when the dialog opens.
     */
    private void showCollectDetail(final int position) {
        AppDetailDialog appDetailDialog = new AppDetailDialog(mContext);
        appDetailDialog.packageName = mCollectAdapter.getItem(position);
        appDetailDialog.setListener(new AppDetailDialog.AppDetailListener() {
            @Override
            public void onDelete() {
                // Deletion is confirmed first; only then is the name removed from the collect
                // manager and the list reloaded.
                DialogUtil.asConfirm(mContext, getString(R.string.prompt_text_hint),
                    getString(R.string.record_delete_req_text), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AeCollectManager.getInstance()
                                .delPackageName(mCollectAdapter.getItem(position));
                            initData();
                        }
                    }).show();
            }

            @Override
            public void onMore() {
                lookAppDetail(mCollectAdapter.getItem(position));
            }

            @Override
            public void onShare() {
                AeUtil.shareInstalledApk(mCollectAdapter.getItem(position));
            }

            @Override
            public void onCollectCancelled() {
                // Reloads so that a package un-collected from inside the dialog disappears from
                // the list.
                initData();
            }

            @Override
            public void onOutput() {
                handleExport(mCollectAdapter.getItem(position));
            }
        });
        appDetailDialog.show();
    }

    private void showDelDialog(String packageName) {
        String msg = getString(R.string.ae_del_apk_tip_fmt,
            packageName);
        GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
            .title(getString(R.string.prompt))
            .content(msg)
            .rightBtnListener(view -> {
            })
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .build();
        dialog.show();
    }

    /**
     * Shows a progress dialog and runs AeExporter.export in the background. A null result counts
     * as failure, like false, and accept dismisses the progress dialog in both cases.
     */
    private void startExport(String packageName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean result) {
                if (result != null && result) {
                    ToastUtils.showShort(getString(R.string.export_success));
                } else {
                    ToastUtils.showShort(getString(R.string.export_failure));
                }
                dismissDialog();
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(packageName));
            }
        });
    }

    /**
     * After the background step starts the uninstall and emits true, the row is removed from the
     * adapter only if AppUtils.getAppPath now reports an empty path. The collect manager is not
     * changed here.
     */
    private void uninstallApp(String packageName) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean result) {
                if (TextUtils.isEmpty(AppUtils.getAppPath(packageName))) {
                    mCollectAdapter.remove(packageName);
                    mCollectAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                AppUtils.uninstallApp(packageName);
                emitter.onNext(true);
            }
        });
    }

    @Override
    public void initData() {
        // An empty or null list hides the RecyclerView and shows tvNoData instead.
        List<String> packageNames = AeCollectManager.getInstance().getCollectPackageNames();
        mCollectAdapter.setList(packageNames);
        if (!CollectionUtils.isEmpty(packageNames)) {
            mDataBinding.rvCollectList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvCollectList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mDataList = new ArrayList<>();
        // mDataList is created before any listener is attached, because every click path reads it.
        mDataBinding.rvCollectList.setLayoutManager(new LinearLayoutManager(mContext));
        mCollectAdapter = new CollectAdapter();
        mDataBinding.rvCollectList.setAdapter(mCollectAdapter);
        mCollectAdapter.setOnItemClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivEdit:
                // Edit mode is entered only when there are rows to select; otherwise a toast
                // explains why.
                if (!CollectionUtils.isEmpty(mCollectAdapter.getData())) {
                    clickEdit();
                } else {
                    ToastUtils.showShort(R.string.no_data_modify);
                }
                break;
            case R.id.tvCancel:
                cancelEdit();
                break;
            case R.id.ivDelete:
                // Deletion needs at least one selected row and always passes through a
                // confirmation dialog before deleteRecord runs.
                if (!CollectionUtils.isEmpty(mDataList))
                    DialogUtil.asConfirm(mContext,
                        getString(R.string.prompt_hint),
                        getString(R.string.delete_choose_collect_hint),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deleteRecord();
                            }
                        }).show();
                else
                    ToastUtils.showShort(R.string.please_choose_delete_file_hint);
                break;
            case R.id.tvSelectAll:
                // Flips mClickAll and the button text first; selectAllRecord then rebuilds the
                // selection and the counter.
                if (mClickAll) {
                    mClickAll = false;
                    mDataBinding.tvSelectAll.setText(R.string.all_no_sel);
                    selectAllRecord(true);
                } else {
                    mClickAll = true;
                    mDataBinding.tvSelectAll.setText(R.string.select_all_text);
                    selectAllRecord(false);
                }
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                // Views not handled here go to the base class.
                super.onClick(view);
                break;
        }
    }

    private void cancelCollect() {
    }

    @Override
    public int onCreate() {
        // Returns the layout resource for this screen.
        return R.layout.activity_file_collect;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view,
                                    int position) {
        // In edit mode a tap toggles the row's selection and then updates the counter and the
        // select-all label. For example, with three rows and a and b selected, tapping c makes the
        // size 3, equal to the row count, so the button shows all_no_sel and mClickAll becomes
        // false; tapping c again drops the count to 2 and restores select_all_text.
        if (mCollectAdapter.editMode) {
            boolean isChecked = false;
            // Compares names with equals across the whole selection rather than checking the
            // adapter's own state.
            for (String selectedName : mDataList) {
                if (mCollectAdapter.getItem(position).equals(selectedName)) {
                    isChecked = true;
                }
            }
            if (isChecked)
                mDataList.remove(mCollectAdapter.getItem(position));
            else
                mDataList.add(mCollectAdapter.getItem(position));
            mCollectAdapter.selectedItems = mDataList;
            mCollectAdapter.notifyDataSetChanged();
            // An empty selection shows choose_zero_hint and resets the button to select, matching
            // cancelEdit.
            if (mDataList == null || mDataList.size() == 0) {
                mDataBinding.tvSelectCount.setText(getString(R.string.choose_zero_hint));
                mDataBinding.tvSelectAll.setText(R.string.select_all_text);
                mClickAll = true;
            } else {
                mDataBinding.tvSelectCount.setText(
                    getString(R.string.choose_1_text) + mDataList.size() + getString(R.string.choose_2_text));
                if (mDataList.size() == mCollectAdapter.getData().size()) {
                    mDataBinding.tvSelectAll.setText(R.string.all_no_sel);
                    mClickAll = false;
                } else {
                    mDataBinding.tvSelectAll.setText(R.string.select_all_text);
                    mClickAll = true;
                }
            }
        } else {
            // Outside edit mode, a tap opens the detail dialog for that row.
            showCollectDetail(position);
        }
    }
}
