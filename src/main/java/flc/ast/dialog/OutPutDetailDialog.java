/*
 * Bottom sheet that shows details of the app named by the public packageName field and offers
 * delete and install actions through OutPutDetailListener. initView looks up the icon, name with
 * version, package, APK path, size and modification time from packageName, so packageName must be
 * set first. The action rows close the sheet before calling back. The package and path texts copy
 * their value to the clipboard and show a toast without closing the sheet.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogOutPutDetailStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;

public class OutPutDetailDialog extends BaseSmartDialog<DialogOutPutDetailStyleBinding> implements View.OnClickListener {

    public String packageName;
    private OutPutDetailListener listener;

    public OutPutDetailDialog(@NonNull Context context) {
        super(context);
    }

    public void initView(View view) {
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.llInstall.setOnClickListener(this);
        // All values come from the installed package through AppUtils; size and time describe the
        // file at AppUtils.getAppPath.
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
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getLayoutId() {
        return R.layout.dialog_out_put_detail_style;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDelete:
                // Both action rows dismiss first, so the sheet closes even if no listener is set.
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.llInstall:
                dismiss();
                if (listener != null) {
                    listener.onInstall();
                }
                break;
            // The clipboard rows leave the sheet open; the path is looked up again so that only
            // the raw path is copied, not the label.
            case R.id.tvFolderName:
                ClipboardUtils.copyText(packageName);
                ToastUtils.showShort(R.string.copy_success_text);
                break;
            case R.id.tvLocation:
                ClipboardUtils.copyText(AppUtils.getAppPath(packageName));
                ToastUtils.showShort(R.string.copy_success_text);
                break;
            default:
                break;
        }
    }

    public void setListener(OutPutDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks are invoked only after the sheet has been dismissed.
     */
    public interface OutPutDetailListener {
        // Asks the host to confirm and delete the exported file
        void onDelete();

        // Asks the host to launch the installer for the exported file
        void onInstall();
    }
}
