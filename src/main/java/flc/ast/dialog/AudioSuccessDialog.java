/*
 * Dialog confirming a saved audio file; the public content field, which must be set before
 * initView, is placed between the save-location and find strings.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogAudioSuccessStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;

public class AudioSuccessDialog extends BaseSmartDialog<DialogAudioSuccessStyleBinding> {

    public String content;

    public AudioSuccessDialog(@NonNull Context context) {
        super(context);
    }

    public void initView(View view) {
        // When content is null or empty, the layout's own text is left unchanged.
        if (!TextUtils.isEmpty(content)) {
            mDataBinding.tvContent.setText(getContext().getString(R.string.save_file_on) + content + getContext().getString(R.string.find_text));
        }
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getLayoutId() {
        return R.layout.dialog_audio_success_style;
    }
}
