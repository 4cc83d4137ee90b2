// Stand-in for the TitleBar library's OnTitleBarListener: clicks on the bar's three parts.
package com.hjq.bar;

import android.view.View;

/**
 * Clicks on the left (back), title and right parts of a {@link TitleBar}.
 */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
