/*
 * Bottom action sheet with four rows (more, share, rename and delete) that holds no data of its
 * own and reports the chosen action to an EditListener. initView makes this dialog the click
 * handler for each row, and onClick maps the tapped row's id to the matching callback.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogEditStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;

public class EditDialog extends BaseSmartDialog<DialogEditStyleBinding> implements View.OnClickListener {

    private EditListener listener;

    public EditDialog(@NonNull Context context) {
        super(context);
    }

    public void initView(View view) {
        mDataBinding.llMore.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
        mDataBinding.llRename.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getLayoutId() {
        return R.layout.dialog_edit_style;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDelete:
                // Every row dismisses before calling back, so the sheet closes even when no
                // listener is set, and the host handles the action after the sheet is gone.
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
            case R.id.llRename:
                dismiss();
                if (listener != null) {
                    listener.onRename();
                }
                break;
            case R.id.llShare:
                dismiss();
                if (listener != null) {
                    listener.onShare();
                }
                break;
            default:
                break;
        }
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    /**
     * The callbacks take no arguments, so the host must keep track of which item the sheet was
     * opened for.
     */
    public interface EditListener {
        void onDelete();

        void onMore();

        void onRename();

        void onShare();
    }
}
