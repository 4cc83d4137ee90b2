// Stand-in for the stark base library's StatusBarUtils: status bar look.
package stark.common.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar colour and icon helpers.
 */
public class StatusBarUtils {

    /** Lets the content draw under a transparent status bar. */
    public static void setStatusTransparent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    /** Dark status bar icons and text when dark is true, light ones otherwise. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
