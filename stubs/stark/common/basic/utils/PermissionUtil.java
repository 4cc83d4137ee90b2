// Stand-in for the stark base library's PermissionUtil: a one-callback runtime permission request.
package stark.common.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks for runtime permissions and reports whether all were granted. The request runs through
 * utilcode's own transparent screen on top of the given activity.
 */
public class PermissionUtil {

    public interface Callback {
        void onResult(boolean granted);
    }

    public static Request with(Activity activity) {
        return new Request();
    }

    public static class Request {
        private String[] permissions = new String[0];

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void request(Callback callback) {
            if (PermissionUtils.isGranted(permissions)) {
                callback.onResult(true);
                return;
            }
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    callback.onResult(true);
                }

                @Override
                public void onDenied() {
                    callback.onResult(false);
                }
            }).request();
        }
    }
}
