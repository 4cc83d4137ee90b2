/*
 * Confirmation dialog for a delete. initView shows the optional hint and routes both buttons to
 * onClick. onClick always dismisses the dialog and calls the registered listener only for the
 * confirm button. The listener can be set at any time before the click.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks before deleting. Layout dialog_delete_style, binding fields: tvHint (TextView), tvCancel,
 * tvConfirm.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {

    /**
     * Question shown instead of the layout's text; set before show().
     */
    public String hint;
    private DeleteListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    public void initView(View view) {
        // A null or empty hint leaves the layout's own text in place.
        if (!TextUtils.isEmpty(hint)) {
            mDataBinding.tvHint.setText(hint);
        }
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    /**
     * Tapping outside closes the dialog without calling the listener, the same as cancel.
     */
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    public void onClick(View v) {
        // Dismissing comes first, so the dialog closes even when no listener is set or the cancel
        // button was tapped.
        dismiss();
        if (v == mDataBinding.tvConfirm && listener != null) {
            listener.onDelete();
        }
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDelete();
    }
}
