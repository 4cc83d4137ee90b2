// Stand-in for the XPopup library's OnConfirmListener: the confirm button of a confirm popup.
package com.lxj.xpopup.interfaces;

/**
 * Called when the user confirms.
 */
public interface OnConfirmListener {
    void onConfirm();
}
