// Stand-in for the stark base library's ActivityUtil: starts activities from an activity or fragment.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Activity start helpers.
 */
public class ActivityUtil {

    /**
     * Starts clz for a result from starter, an Activity or a Fragment, with extras (may be null).
     * The result comes back to starter's onActivityResult under reqCode.
     */
    public static void startActivityForRet(Object starter, Class<? extends Activity> clz, Bundle extras, int reqCode) {
        if (starter instanceof Fragment) {
            Fragment fragment = (Fragment) starter;
            fragment.startActivityForResult(intent(new Intent(fragment.requireContext(), clz), extras), reqCode);
        } else if (starter instanceof Activity) {
            Activity activity = (Activity) starter;
            activity.startActivityForResult(intent(new Intent(activity, clz), extras), reqCode);
        } else {
            throw new IllegalArgumentException("Not an Activity or Fragment: " + starter);
        }
    }

    private static Intent intent(Intent intent, Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
