/*
 * Bottom sheet that shows details of one installed app, named by the public packageName field, and
 * sends the user's actions to an AppDetailListener. initView reads packageName to fill the icon,
 * name with version, package, APK path, size and modification time, so the caller must assign it
 * first. Taps on the action rows close the sheet and then call the listener. Taps on the package
 * or path text copy that value to the clipboard. The collect icon toggles the app's entry in the
 * shared AeCollectManager collection.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.apkextract.lib.model.AeCollectManager;

import flc.ast.databinding.DialogAppDetailStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;

public class AppDetailDialog extends BaseSmartDialog<DialogAppDetailStyleBinding> implements View.OnClickListener {

    /**
     * Assigned from the binding in initView, so it is null until then; afterwards callers can use
     * it to reach the export row directly.
     */
    public LinearLayout llOutPut;
    public String packageName;
    private AppDetailListener listener;

    public AppDetailDialog(@NonNull Context context) {
        super(context);
    }

    public void initView(View view) {
        mDataBinding.llMore.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
        mDataBinding.llOutPut.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        llOutPut = mDataBinding.llOutPut;
        // Each detail is looked up from packageName when the view is built; size and time describe
        // the APK file found at AppUtils.getAppPath, not the package itself.
        mDataBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(packageName));
        mDataBinding.tvFolderName.setText(getContext().getString(R.string.package_text_1) + packageName);
        mDataBinding.tvName.setText(AppUtils.getAppName(packageName) + "(" + AppUtils.getAppVersionName(packageName) + ")");
        mDataBinding.tvLocation.setText(getContext().getString(R.string.file_location_text) + AppUtils.getAppPath(packageName));
        mDataBinding.tvSize.setText(getContext().getString(R.string.size_text) + FileUtils.getSize(AppUtils.getAppPath(packageName)));
        mDataBinding.tvName.setSelected(true);
        mDataBinding.tvTime.setText(getContext().getString(R.string.time_text) + TimeUtils.millis2String(FileUtils.getFileLastModified(AppUtils.getAppPath(packageName)), "yyyy-MM-dd HH:mm"));
        mDataBinding.tvLocation.setSelected(true);
        mDataBinding.tvFolderName.setOnClickListener(this);
        mDataBinding.tvLocation.setOnClickListener(this);
        // The collect icon's selected state mirrors whether the package is already in the
        // collection at the moment the view is built.
        mDataBinding.ivCollect.setSelected(AeCollectManager.getInstance().isPackageCollected(packageName));
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getLayoutId() {
        return R.layout.dialog_app_detail_style;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCollect:
                // A collected package is removed and its icon cleared, while an uncollected one is
                // added and its icon set; adding never closes the dialog.
                if (AeCollectManager.getInstance().isPackageCollected(packageName)) {
                    AeCollectManager.getInstance().delPackageName(packageName);
                    mDataBinding.ivCollect.setSelected(false);
                    // Only removal closes the dialog and notifies the host, and only when a
                    // listener is set; without one the dialog stays open with the cleared icon.
                    if (listener != null) {
                        dismiss();
                        listener.onCollectCancelled();
                    }
                } else {
                    AeCollectManager.getInstance().addPackageName(packageName);
                    mDataBinding.ivCollect.setSelected(true);
                }
                break;
            case R.id.llDelete:
                // Each action row dismisses first and then notifies, so the sheet closes even when
                // no listener has been set.
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.llMore:
                dismiss();
                if (listener != null) {
                    listener.onMore();
                }
                break;
            case R.id.llOutPut:
                dismiss();
                if (listener != null) {
                    listener.onOutput();
                }
                break;
            case R.id.llShare:
                dismiss();
                if (listener != null) {
                    listener.onShare();
                }
                break;
            case R.id.tvFolderName:
                // Copies the bare package name, not the labelled text shown in the view.
                ClipboardUtils.copyText(packageName);
                ToastUtils.showShort(R.string.copy_success_text);
                break;
            case R.id.tvLocation:
                // The path is looked up again instead of being read from the label, so the
                // clipboard gets only the APK path without the prefix string.
                ClipboardUtils.copyText(AppUtils.getAppPath(packageName));
                ToastUtils.showShort(R.string.copy_success_text);
                break;
            default:
                break;
        }
    }

    public void setListener(AppDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback runs after dismiss() has already been called.
     */
    public interface AppDetailListener {
        void onCollectCancelled();

        void onDelete();

        void onMore();

        void onOutput();

        void onShare();
    }
}
