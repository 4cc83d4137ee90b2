// Stand-in for the EasyPopup library's layout listener:
// places a shown popup again once its content has been laid out.
package com.zyyoona7.popup;

import android.view.ViewTreeObserver;

/**
 * Re-measures the popup's content and moves the window to match, once.
 */
public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final EasyPopup popup;

    public PopupLayoutListener(EasyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        popup.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        popup.width = popup.getContentView().getWidth();
        popup.height = popup.getContentView().getHeight();
        if (popup.popupWindow.isShowing() && popup.anchorView != null) {
            popup.popupWindow.update(popup.anchorView, popup.calculateX(popup.anchorView, popup.xGravity, popup.width, popup.offsetX),
                    popup.calculateY(popup.anchorView, popup.yGravity, popup.height, popup.offsetY), -1, -1);
        }
    }
}
