/*
 * Lists the package names of installed non-system apps and lets the user act on them one at a time
 * or in bulk. A background load fills the adapter through setPackageNames. Tapping a row normally
 * opens a detail dialog whose callbacks uninstall, open system settings, share or export that app.
 * In edit mode the tap instead toggles the row in a selection list that the adapter holds by
 * reference. Bulk delete hands each selected app that is still listed to the system uninstall
 * screen. Because uninstalling finishes outside this screen, every requested package is remembered
 * and checked on each resume, and rows whose app path has become empty are removed.
 */
package flc.ast.activity;

import android.Manifest;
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
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.InstallAppAdapter;
import flc.ast.databinding.ActivityInstallAppBinding;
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

public class InstallAppActivity extends BaseAc<ActivityInstallAppBinding> {
    private InstallAppAdapter mAppAdapter;
    /**
     * Latest package list from the loader, kept so initView can hand it to the adapter even when
     * the data arrives before the adapter exists; that case is why setPackageNames checks for a
     * null adapter.
     */
    private List<String> mPackageNames;

    /**
     * True means the next tap on the select-all label selects everything, false means it clears
     * the selection; the label reads all_no_sel exactly while this is false.
     */
    private boolean mClickAll = true;
    /**
     * Package names currently selected in edit mode. The same list object is assigned to the
     * adapter's selectedApps, so it is only cleared and refilled in place, never replaced, which
     * keeps the two views of the selection in step.
     */
    private List<String> mDataList;
    /** Apps handed to the system uninstall screen, checked again in onResume. */
    private final List<String> mUninstallPackages = new ArrayList<>();

    @Override
    public int onCreate() {
        // Layout id handed to the base class, which binds it to mDataBinding.
        return R.layout.activity_install_app;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mDataList = new ArrayList<>();
        mDataBinding.rvApps.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.ivDelete.setOnClickListener(this);
        mAppAdapter = new InstallAppAdapter();
        // mPackageNames may still be null here if the load has not finished; setPackageNames fills
        // the adapter later.
        mAppAdapter.setList(mPackageNames);
        mAppAdapter.setOnItemClickListener(this);
        mDataBinding.rvApps.setAdapter(mAppAdapter);
        // Shows the empty placeholder until a non-empty list is delivered.
        checkToShowNoData();
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.ivRefresh.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list appears only when getApkListData's accept passes it to setPackageNames.
        getApkListData();

    }

    @Override
    public void onClick(View v) {
        // Drops a tap that follows the previous one too quickly, so a double tap does not start a
        // second uninstall or reload.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivDelete:
                // Delete needs at least one selection; with none only a hint toast appears.
                if (CollectionUtils.isEmpty(mDataList)) {
                    ToastUtils.showShort(R.string.please_choose_delete_file_hint);
                } else {
                    deleteRecord();
                }
                break;
            case R.id.ivEdit:
                // Edit mode is not entered while the list is empty.
                if (CollectionUtils.isEmpty(mAppAdapter.getData())) {
                    ToastUtils.showShort(R.string.no_data_modify);
                } else {
                    clickEdit();
                }
                break;

            case R.id.tvSelectAll:
                // Flips the flag before selecting: on the first tap true becomes false, the label
                // changes to all_no_sel and all rows are selected; the second tap reverses all
                // three.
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

            case R.id.ivRefresh:
                // Re-queries installed apps and replaces the adapter data.
                getApkListData();
                break;

            case R.id.tvCancel:
                cancelEdit();
                break;

            case R.id.tvBack:
                onBackPressed();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 列表项点击回调
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // editMode set by clickEdit decides whether a tap toggles selection or opens the detail
        // dialog.
        if (mAppAdapter.editMode) {
            boolean selected = false;
            // Sets selected when the tapped name is already selected. Matching uses equals.
            for (String name : mDataList) {
                if (mAppAdapter.getItem(position).equals(name)) {
                    selected = true;
                }
            }
            if (selected) {
                // remove(Object) drops the first equal entry; since a name is added only when no
                // equal entry exists, each name is held once.
                mDataList.remove(mAppAdapter.getItem(position));
            } else {
                mDataList.add(mAppAdapter.getItem(position));
            }
            mAppAdapter.selectedApps = mDataList;
            mAppAdapter.notifyDataSetChanged();
            // The counter and the select-all label follow the selection size. Example: with 5 rows
            // listed, selecting the fifth makes the size 5, equal to the data size, so the label
            // switches to all_no_sel and mClickAll becomes false; deselecting one row brings back
            // select_all_text.
            if (mDataList == null || mDataList.size() == 0) {
                mDataBinding.tvChoose.setText(getString(R.string.choose_zero_hint));
                mDataBinding.tvSelectAll.setText(R.string.select_all_text);
                mClickAll = true;
            } else {
                mDataBinding.tvChoose.setText(getString(R.string.choose_1_text) + mDataList.size() + getString(R.string.choose_2_text));
                if (mDataList.size() == mAppAdapter.getData().size()) {
                    mDataBinding.tvSelectAll.setText(R.string.all_no_sel);
                    mClickAll = false;
                } else {
                    mDataBinding.tvSelectAll.setText(R.string.select_all_text);
                    mClickAll = true;
                }
            }
        } else {
            showAppDetailDialog(position);
        }
    }

    /**
     * 显示应用详情弹窗
     */
    private void showAppDetailDialog(int position) {
        AppDetailDialog appDetailDialog = new AppDetailDialog(mContext);
        appDetailDialog.packageName = mAppAdapter.getItem(position);
        // Each callback looks the name up again from position when it fires, so it uses whatever
        // row sits at that position in the adapter at that moment.
        appDetailDialog.setListener(new AppDetailDialog.AppDetailListener() {
            @Override
            public void onCollectCancelled() {

            }

            @Override
            public void onDelete() {
                // Without the permission, a confirm dialog explains the request before anything
                // is asked. uninstallApp runs only from onGranted or when it is already granted.
                if (!PermissionUtils.isGranted(Manifest.permission.REQUEST_DELETE_PACKAGES)) {
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_text_hint), getString(R.string.get_delete_req_text), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            PermissionUtils.permission(Manifest.permission.REQUEST_DELETE_PACKAGES).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onDenied() {
                                    // A refused request opens the app details settings screen so
                                    // the permission can be granted there.
                                    AppUtils.launchAppDetailsSettings();
                                }

                                @Override
                                public void onGranted() {
                                    uninstallApp(mAppAdapter.getItem(position));
                                }
                            }).request();
                        }
                    }).show();
                } else {
                    uninstallApp(mAppAdapter.getItem(position));
                }
            }

            @Override
            public void onMore() {
                lookAppDetail(mAppAdapter.getItem(position));
            }

            @Override
            public void onShare() {
                // Shares the installed apk of the row's package through AeUtil.
                AeUtil.shareInstalledApk(mAppAdapter.getItem(position));
            }

            @Override
            public void onOutput() {
                handleExport(mAppAdapter.getItem(position));
            }
        });
        appDetailDialog.show();
    }

    /**
     * The background step only opens the system uninstall screen, so the app is usually still
     * installed when accept checks it. onResume checks again once the user has answered it.
     */
    private void uninstallApp(final String packageName) {
        // Recorded before the uninstall screen opens so onResume can check it after the user
        // returns; entries are never removed, so every later resume checks them again.
        mUninstallPackages.add(packageName);
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // An empty app path means the package is no longer installed, which is the only
                // case that removes the row.
                if (TextUtils.isEmpty(AppUtils.getAppPath(packageName))) {
                    mAppAdapter.remove(packageName);
                    mAppAdapter.notifyDataSetChanged();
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one; with nothing recorded the loop does
        // nothing.
        for (String packageName : mUninstallPackages) {
            if (TextUtils.isEmpty(AppUtils.getAppPath(packageName))) {
                mAppAdapter.remove(packageName);
                mAppAdapter.notifyDataSetChanged();
            }
        }
    }

    private void lookAppDetail(String packageName) {
        // Builds the system settings intent for the given package rather than for this app.
        Intent appDetailsSettingsIntent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
        try {
            startActivity(appDetailsSettingsIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleExport(String packageName) {
        // From Android 11 (API level R) the export needs all-files access, checked with
        // isExternalStorageManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Without that access the all-files access settings screen for this app opens and
                // the export stops here; it must be started again after access is granted.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            // Older versions go through the helper's permission request with an explanatory text,
            // and the export starts only from onGranted.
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

    private void exportAfterGetPermission(String packageName) {
        // An export file for this package already exists, so the prompt names that file and the
        // export root and asks whether to overwrite.
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String exportFileName = AeExporter.getExportFileName(packageName);
            String exportRootDir = AeExporter.getExportRootDir();
            String content = getString(R.string.ae_apk_exist_tip_fmt, exportFileName, exportRootDir);
            // Only the left button starts an export, which writes over the existing file; the
            // right button gets no listener here.
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .leftBtnText(getString(R.string.cover))
                    .leftBtnListener(view -> startExport(packageName))
                    .rightBtnText(getString(R.string.no_cover))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build();
            dialog.show();
        } else {
            // No earlier export: the prompt names the app and the target directory, and the right
            // button starts the export.
            String exportRootDir = AeExporter.getExportRootDir();
            String appName = AppUtils.getAppName(packageName);
            String content = getString(R.string.ae_apk_not_exist_tip_fmt, appName, exportRootDir);
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .rightBtnListener(view -> startExport(packageName))
                    .rightBtnTextColor(Color.parseColor("#0000FF"))
                    .build();
            dialog.show();
        }
    }

    private void startExport(String packageName) {
        // The progress dialog stays up until accept dismisses it, for success and failure alike.
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean result) {
                // The null check guards Boolean unboxing; anything other than true counts as
                // failure.
                if (result != null && result) {
                    ToastUtils.showShort(getString(R.string.export_success));
                } else {
                    ToastUtils.showShort(getString(R.string.export_failure));
                }
                dismissDialog();
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // The export runs off the main thread and its boolean result is emitted once to
                // accept.
                emitter.onNext(AeExporter.getInstance().export(packageName));
            }
        });
    }

    /**
     * 进入编辑模式
     */
    private void clickEdit() {
        mDataBinding.llNormal.setVisibility(View.GONE);
        mDataBinding.llEdit.setVisibility(View.VISIBLE);
        mDataBinding.llEditBottom.setVisibility(View.VISIBLE);
        // This is the flag onItemClickCallback checks to toggle selection instead of opening the
        // dialog.
        mAppAdapter.editMode = true;
        mAppAdapter.notifyDataSetChanged();
    }

    /**
     * 取消编辑模式
     */
    private void cancelEdit() {
        mDataBinding.llNormal.setVisibility(View.VISIBLE);
        mDataBinding.llEdit.setVisibility(View.GONE);
        mDataBinding.llEditBottom.setVisibility(View.GONE);
        mAppAdapter.editMode = false;

        mAppAdapter.notifyDataSetChanged();
        mClickAll = true;
        // Clearing in place also empties the adapter's selectedApps, which points at this same
        // list after any selection has been made.
        mDataList.clear();
        mDataBinding.tvChoose.setText(getString(R.string.choose_zero_hint));
        mDataBinding.tvSelectAll.setText(R.string.select_all_text);
    }

    /**
     * 全选应用
     *
     * @param select 是否全选
     */
    private void selectAllRecord(boolean select) {
        // Refilled in place rather than replaced, keeping the reference the adapter holds.
        mDataList.clear();
        if (select) {
            // Copies every row, so for example 3 listed apps give a count of 3 in the choose
            // label.
            for (String packageName : mAppAdapter.getData()) {
                mDataList.add(packageName);
            }
            mDataBinding.tvChoose.setText(getString(R.string.choose_1_text) + mDataList.size() + getString(R.string.choose_2_text));
        } else {
            mDataBinding.tvChoose.setText(R.string.choose_zero_hint);
        }
        mAppAdapter.selectedApps = mDataList;
        mAppAdapter.notifyDataSetChanged();
    }

    /**
     * 处理选中的应用
     */
    private void deleteRecord() {
        // Each selected name that is still in the adapter data is emitted one at a time. For every
        // emitted name, accept opens the system uninstall screen, then leaves edit mode and reloads
        // the list. It does so on the main thread while the loop still runs, so the loop walks
        // copies taken now.
        List<String> selected = new ArrayList<>(mDataList);
        List<String> listed = new ArrayList<>(mAppAdapter.getData());
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String packageName) {
                if (packageName != null) {
                    // Recorded so onResume can drop the row once the uninstall is done.
                    mUninstallPackages.add(packageName);
                    AppUtils.uninstallApp(packageName);
                    // cancelEdit clears mDataList here, which is why doBackground walks the copies
                    // taken before the task started.
                    cancelEdit();
                    getApkListData();
                }
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Only names present in both copies are emitted, in selection order: selected [a,
                // b] against listed [b, c] emits b once. Several matches mean several uninstall
                // screens and several reloads, one per emitted name.
                for (String name : selected) {
                    for (String packageName : listed) {
                        if (name.equals(packageName)) {
                            emitter.onNext(packageName);
                        }
                    }
                }
            }
        });
    }

    private void checkToShowNoData() {
        if (mAppAdapter == null) return;
        // Visibility follows the adapter's row count, that is, the list last passed to setList.
        mDataBinding.llNoData.setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void getApkListData() {
        // The loading dialog is dismissed in accept before the new list is applied.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void accept(List<String> packageNames) {
                dismissDialog();
                setPackageNames(packageNames);
            }

            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                // Queries installed package names without system apps off the main thread and
                // emits them as one list.
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }
        });
    }

    /**
     * Callable before initView; the list is then only stored and later handed over by initView.
     */
    public void setPackageNames(List<String> packageNames) {
        mPackageNames = packageNames;
        if (mAppAdapter != null) {
            mAppAdapter.setList(packageNames);
            mAppAdapter.notifyDataSetChanged();
            checkToShowNoData();
        }
    }
}
