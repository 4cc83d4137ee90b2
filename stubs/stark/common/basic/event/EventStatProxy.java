// Stand-in for the stark base library's EventStatProxy: ad/statistics hooks, which do nothing here.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/**
 * Statistics and ad slots of a page. Nothing is recorded or shown.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }

    public void statEvent5(Activity activity, View container) {
    }
}
