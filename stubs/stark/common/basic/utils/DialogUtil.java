// Stand-in for the stark base library's DialogUtil: ready-made confirm dialogs.
package stark.common.basic.utils;

import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import stark.common.basic.base.GeneralEvtDialog;

/**
 * Builds (without showing) common dialogs.
 */
public class DialogUtil {

    /** A cancel/confirm dialog; confirming calls listener. */
    public static Dialog asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        return new GeneralEvtDialog.Builder(context).title(title).content(content)
                .rightBtnListener(v -> listener.onConfirm()).build();
    }
}
