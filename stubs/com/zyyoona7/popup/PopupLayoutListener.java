// Stand-in for the EasyPopup library's layout listener, under the short name its caller uses:
// places a shown popup again once its content has been laid out.
package com.zyyoona7.popup;

import android.view.ViewTreeObserver;

/**
 * Re-measures the popup's content and moves the window to match, once.
 */
public class c implements ViewTreeObserver.OnGlobalLayoutListener {
    private final e popup;

    public c(e popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        popup.e().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        popup.e = popup.e().getWidth();
        popup.f = popup.e().getHeight();
        if (popup.a.isShowing() && popup.j != null) {
            popup.a.update(popup.j, popup.b(popup.j, popup.l, popup.e, popup.m),
                    popup.c(popup.j, popup.k, popup.f, popup.n), -1, -1);
        }
    }
}
