// Stand-in for the stark base library's FastClickUtil: drops repeated taps.
package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Tells whether a tap comes too soon (under 500 ms) after the last accepted one.
 */
public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -1;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
