/*
 * Lists installed non-system apps by package name, filters them as the user types, and offers
 * per-app actions from a detail dialog: system details, share, export of the APK and uninstall.
 * Loading and exporting run on a background thread through RxUtil, with a progress dialog shown
 * until the result arrives. Every new list, from a full load or a search, passes through
 * setPackageNames, which feeds the adapter and toggles the empty-state text. Export first secures
 * storage access, then asks whether to overwrite an earlier export. Uninstall records the package
 * so onResume can drop it from the list once the app is really gone.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.apkextract.lib.model.AeAppSearcher;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityApkFileListBinding;
import flc.ast.dialog.AppDetailDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ApkFileListActivity extends BaseAc<ActivityApkFileListBinding> {

    /**
     * Last list delivered by loading or searching; kept so initView can hand the adapter a list
     * that arrived before the adapter existed.
     */
    private List<String> mPackageNames;
    private AppAdapter mAppAdapter;
    /** The app last handed to the system uninstall screen, checked again in onResume. */
    private String mUninstallPackage;

    @Override
    public int onCreate() {
        return R.layout.activity_apk_file_list;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer1);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.tvBack.setOnClickListener(this);

        mAppAdapter = new AppAdapter();
        mAppAdapter.setList(mPackageNames);
        mAppAdapter.setOnItemClickListener(this);
        mDataBinding.rvList.setAdapter(mAppAdapter);
        // Sets the empty-state text for whatever list the adapter starts with, before any load has
        // finished.
        checkToShowNoData();
        mDataBinding.ivRecord.setOnClickListener(this);

        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters through the searcher; clearing the field reloads the full
                // list instead of keeping the last filtered one.
                if (!TextUtils.isEmpty(s.toString())) {
                    search(s.toString());
                } else {
                    getApkListData();
                }
            }
        });
    }

    @Override
    public void initData() {
        // 获取所有已安装的非系统 App 的包名
        getApkListData();
    }

    /** 检查显示没有数据的页面 */
    private void checkToShowNoData() {
        if (mAppAdapter == null) {
            return;
        }
        // The empty text shows exactly when the adapter holds zero items, e.g. after a search with
        // no hits.
        mDataBinding.tvNoData.setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 处理导出
     *
     * @param packageName 包名
     */
    private void handleExport(final String packageName) {
        // Below Android 11 the permission helper asks for storage access and export continues in
        // its granted callback. From Android 11 on, all-files access can only be granted in system
        // settings, so without it this package's settings page opens and no export starts in this
        // call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.out_put_apk_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        exportAfterGetPermission(packageName);
                    }
                })
                .request();
        } else {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        }
    }

    /**
     * 获取权限后导出
     *
     * @param packageName 包名
     */
    private void exportAfterGetPermission(final String packageName) {
        // When an earlier export of this package exists, the dialog names that file and the export
        // folder and offers overwrite on the left button; otherwise it names the app and folder
        // and exports on the right button.
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String title = getString(R.string.prompt);
            String content = getString(R.string.ae_apk_exist_tip_fmt,
                AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this).
                title(title).content(content).
                leftBtnText(getString(R.string.cover)).
                leftBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coverExport(packageName, v);
                    }
                }).
                rightBtnText(getString(R.string.no_cover)).
                rightBtnTextColor(Color.parseColor("#0000FF")).
                build().show();
        } else {
            String title = getString(R.string.prompt);
            String content = getString(R.string.ae_apk_not_exist_tip_fmt,
                AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            new GeneralEvtDialog.Builder(this).
                title(title).content(content).
                rightBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmExport(packageName, v);
                    }
                }).
                rightBtnTextColor(Color.parseColor("#0000FF")).
                build().show();
        }
    }

    /** 覆盖导出 */
    private void coverExport(String packageName, View view) {
        // Overwrite and confirm both end in startExport with the same package; the view argument
        // is not used.
        startExport(packageName);
    }

    /** 确认导出 */
    private void confirmExport(String packageName, View view) {
        startExport(packageName);
    }

    /** 开始导出 */
    private void startExport(final String packageName) {
        // The progress dialog stays up until accept runs with the result, whether the export
        // succeeded or failed.
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(packageName));
            }

            @Override
            public void accept(Boolean success) {
                // A null or false result counts as a failure.
                if (success != null && success) {
                    ToastUtils.showShort(getString(R.string.export_success));
                } else {
                    ToastUtils.showShort(getString(R.string.export_failure));
                }
                dismissDialog();
            }
        });
    }

    /** 从系统卸载app */
    private void uninstallApp(String packageName) {
        // Stored before the uninstall screen opens so onResume can check this package when the
        // user comes back.
        mUninstallPackage = packageName;
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                AppUtils.uninstallApp(packageName);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                // The system uninstall screen has only been opened here, so the app is usually
                // still installed. onResume checks again once the user has answered it.
                if (TextUtils.isEmpty(AppUtils.getAppPath(packageName))) {
                    mAppAdapter.remove(packageName);
                    mAppAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty app path means the package is no longer installed, so its row is removed; if
        // the user cancelled, the path still exists and the row stays.
        if (mUninstallPackage != null && TextUtils.isEmpty(AppUtils.getAppPath(mUninstallPackage))) {
            mAppAdapter.remove(mUninstallPackage);
            mAppAdapter.notifyDataSetChanged();
        }
    }

    /** 查看app详情 */
    private void lookAppDetail(String packageName) {
        // Starting the details screen can throw, e.g. when no activity handles the intent; the
        // failure is only logged.
        final Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else if (v.getId() != R.id.ivRecord) {
            // ivRecord 的点击不做处理
            super.onClick(v);
        }
    }

    /** 处理点击事件 子项数据 */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        showAppDetailDialog(position);
    }

    /** 显示APK详情对话框 */
    private void showAppDetailDialog(final int position) {
        AppDetailDialog dialog = new AppDetailDialog(mContext);
        // The dialog shows this name, while each action below reads the item at the captured
        // position again when tapped.
        dialog.packageName = mAppAdapter.getItem(position);
        dialog.setListener(new AppDetailDialog.AppDetailListener() {
            @Override
            public void onMore() {
                lookAppDetail(mAppAdapter.getItem(position));
            }

            @Override
            public void onShare() {
                AeUtil.shareInstalledApk(mAppAdapter.getItem(position));
            }

            @Override
            public void onOutput() {
                handleExport(mAppAdapter.getItem(position));
            }

            @Override
            public void onDelete() {
                // Without REQUEST_DELETE_PACKAGES, a confirm dialog explains the need before the
                // request, and on denial this app's settings page opens; with the permission
                // already held, uninstall starts at once.
                if (!PermissionUtils.isGranted(Manifest.permission.REQUEST_DELETE_PACKAGES)) {
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_text_hint), getString(R.string.get_delete_req_text),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PermissionUtils.permission(Manifest.permission.REQUEST_DELETE_PACKAGES).callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        uninstallApp(mAppAdapter.getItem(position));
                                    }

                                    @Override
                                    public void onDenied() {
                                        AppUtils.launchAppDetailsSettings();
                                    }
                                }).request();
                            }
                        }).show();
                } else {
                    uninstallApp(mAppAdapter.getItem(position));
                }
            }

            @Override
            public void onCollectCancelled() {

            }

        });
        dialog.show();
    }

    private void getApkListData() {
        // The progress dialog closes in accept, just before the loaded list is applied.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> packageNames) {
                dismissDialog();
                setPackageNames(packageNames);
            }
        });
    }

    private void search(String key) {
        // Search results arrive through the callback and replace the list the same way a full load
        // does.
        AeAppSearcher.getInstance().search(key, new AeAppSearcher.SearchCallback() {
            @Override
            public void onResult(List<String> packageNames) {
                setPackageNames(packageNames);
            }
        });
    }

    /**
     * Stores the list even when the adapter is not built yet, then refreshes the adapter and the
     * empty-state text if it is.
     */
    public void setPackageNames(List<String> packageNames) {
        mPackageNames = packageNames;
        if (mAppAdapter != null) {
            mAppAdapter.setList(mPackageNames);
            checkToShowNoData();
        }
    }
}
