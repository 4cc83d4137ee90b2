/*
 * Dialog that collects a new name. initView routes cancel and confirm to onClick. On confirm,
 * onClick reads the trimmed text, rejects an empty value with a toast, and otherwise dismisses the
 * dialog and passes the text to the listener. Any other click only dismisses. The listener never
 * receives an empty string.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks for a new file name (without extension). Layout dialog_rename_style, binding fields:
 * etName (EditText), tvCancel, tvConfirm.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameStyleBinding> implements View.OnClickListener {

    private RenameListener listener;

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Touching outside closes the dialog like cancel, with no callback.
     */
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getLayoutId() {
        return R.layout.dialog_rename_style;
    }

    /**
     * Confirming with an empty name only shows a hint and keeps the dialog open.
     */
    public void onClick(View v) {
        if (v == mDataBinding.tvConfirm) {
            // Trimming means "   " counts as empty, while " a b " reaches the listener as "a b".
            String name = mDataBinding.etName.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort(R.string.please_input_file_name);
                return;
            }
            // The dialog is closed before the callback runs, and it is closed even when no
            // listener is set.
            dismiss();
            if (listener != null) {
                listener.onRename(name);
            }
        } else {
            dismiss();
        }
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    public interface RenameListener {
        void onRename(String text);
    }
}
