// Stand-in for the EasyPopup library's popup class, under the short name and fields its caller
// uses: a PopupWindow built from a layout, with an optional dimmed background.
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
 * Fields are set by the host, then {@link #a()} builds the window; the host shows it with
 * {@code PopupWindowCompat.showAsDropDown(a, j, b(..), c(..), 0)}.
 */
public class e {
    /** The window, made by {@link #a()}. */
    public PopupWindow a;
    /** Context to inflate with. */
    public Context b;
    /** Content view; inflated from {@link #d} when null. */
    public View c;
    /** Content layout id. */
    public int d;
    /** Measured content width and height. */
    public int e, f;
    /** Whether the host dims its window behind the popup; the dim is cleared on dismiss. */
    public boolean g;
    /** Dim amount, 0..1. */
    public float h;
    /** Focusable and dismissed by an outside touch. */
    public boolean i;
    /** The anchor view. */
    public View j;
    /** Vertical and horizontal gravity against the anchor (see {@link #b} and {@link #c}). */
    public int k, l;
    /** Horizontal and vertical offsets. */
    public int m, n;
    /** Whether to place the popup again once its content has been laid out. */
    public boolean o;
    /** Set by the host before each show. */
    public boolean p;

    /** Builds the window (once) and measures the content. */
    public void a() {
        if (c == null) {
            c = LayoutInflater.from(b).inflate(d, null);
        }
        if (a == null) {
            a = new PopupWindow(c, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            a.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            a.setOnDismissListener(() -> {
                if (g && b instanceof Activity) {
                    ((ViewGroup) ((Activity) b).getWindow().getDecorView().getRootView()).getOverlay().clear();
                }
            });
        }
        a.setFocusable(i);
        a.setOutsideTouchable(i);
        c.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        e = c.getMeasuredWidth();
        f = c.getMeasuredHeight();
    }

    /** A view of the content. */
    public <T extends View> T d(int id) {
        return c.findViewById(id);
    }

    /** The content view. */
    public View e() {
        return c;
    }

    /**
     * x offset for showAsDropDown: gravity 0 centres the popup on the anchor, any other value
     * aligns their left edges.
     */
    public int b(View anchor, int gravity, int width, int offset) {
        return (gravity == 0 ? (anchor.getWidth() - width) / 2 : 0) + offset;
    }

    /**
     * y offset for showAsDropDown: gravity 0 centres the popup on the anchor, any other value puts
     * it below the anchor.
     */
    public int c(View anchor, int gravity, int height, int offset) {
        return (gravity == 0 ? -(anchor.getHeight() + height) / 2 : 0) + offset;
    }
}
