// Stand-in for the EasyPopup library's popup class, with the fields its caller sets: a PopupWindow
// built from a layout, with an optional dimmed background.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Fields are set by the host, then {@link #apply()} builds the window; the host shows it with
 * {@code PopupWindowCompat.showAsDropDown(popupWindow, anchorView, calculateX(..), calculateY(..), 0)}.
 */
public class EasyPopup {
    /** The window, made by {@link #apply()}. */
    public PopupWindow popupWindow;
    /** Context to inflate with. */
    public Context context;
    /** Content view; inflated from {@link #layoutId} when null. */
    public View contentView;
    /** Content layout id. */
    public int layoutId;
    /** Measured content width and height. */
    public int width, height;
    /** Whether the host dims its window behind the popup; the dim is cleared on dismiss. */
    public boolean isBackgroundDim;
    /** Dim amount, 0..1. */
    public float dimValue;
    /** Focusable and dismissed by an outside touch. */
    public boolean focusAndOutsideEnable;
    /** The anchor view. */
    public View anchorView;
    /** Vertical and horizontal gravity against the anchor (see {@link #calculateX} and {@link #calculateY}). */
    public int yGravity, xGravity;
    /** Horizontal and vertical offsets. */
    public int offsetX, offsetY;
    /** Whether to place the popup again once its content has been laid out. */
    public boolean relocateOnLayout;
    /** Set by the host before each show. */
    public boolean shownOnce;

    /** Builds the window (once) and measures the content. */
    public void apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(() -> {
                if (isBackgroundDim && context instanceof Activity) {
                    ((ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView()).getOverlay().clear();
                }
            });
        }
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
    }

    /** A view of the content. */
    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** The content view. */
    public View getContentView() {
        return contentView;
    }

    /**
     * x offset for showAsDropDown: gravity 0 centres the popup on the anchor, any other value
     * aligns their left edges.
     */
    public int calculateX(View anchor, int gravity, int width, int offset) {
        return (gravity == 0 ? (anchor.getWidth() - width) / 2 : 0) + offset;
    }

    /**
     * y offset for showAsDropDown: gravity 0 centres the popup on the anchor, any other value puts
     * it below the anchor.
     */
    public int calculateY(View anchor, int gravity, int height, int offset) {
        return (gravity == 0 ? -(anchor.getHeight() + height) / 2 : 0) + offset;
    }
}
