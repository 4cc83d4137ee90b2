// Stand-in for the stark base library's StkPermissionHelper: permission requests with an explanation.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission requests that first explain themselves in a confirm dialog. Besides real permission
 * names, {@link #ACCESS_IMAGE_VIDEO} and {@link #ACCESS_AUDIO} stand for the media read
 * permissions of the running Android version. All-files access, from Android 11 on, is granted on
 * the system settings screen, which the request opens; the caller checks again when it resumes.
 */
public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    public static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    public static Request permission(String... permissions) {
        return new Request(false, realPermissions(permissions));
    }

    /** All-files access from Android 11 on, read and write storage before. */
    public static Request reqManageExternalStoragePermission() {
        return new Request(true, STORAGE);
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return PermissionUtils.isGranted(realPermissions(ACCESS_IMAGE_VIDEO));
    }

    public static boolean hasGrantManageExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return PermissionUtils.isGranted(STORAGE);
    }

    private static String[] realPermissions(String... names) {
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        List<String> list = new ArrayList<>();
        for (String name : names) {
            if (ACCESS_IMAGE_VIDEO.equals(name)) {
                if (media) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if (ACCESS_AUDIO.equals(name)) {
                list.add(media ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                list.add(name);
            }
        }
        return list.toArray(new String[0]);
    }

    public static class Request {
        private final boolean manageStorage;
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Request(boolean manageStorage, String[] permissions) {
            this.manageStorage = manageStorage;
            this.permissions = permissions;
        }

        /** Text of the dialog shown before asking; without it the request is made at once. */
        public Request reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            if (isGranted()) {
                callback.onGranted();
                return;
            }
            Activity top = ActivityUtils.getTopActivity();
            if (desc == null || top == null) {
                ask();
            } else {
                DialogUtil.asConfirm(top, null, desc, this::ask).show();
            }
        }

        private boolean isGranted() {
            return manageStorage ? hasGrantManageExternalStoragePermission(Utils.getApp())
                    : PermissionUtils.isGranted(permissions);
        }

        private void ask() {
            if (manageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ActivityUtils.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", Utils.getApp().getPackageName(), null)));
                return;
            }
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    callback.onGranted();
                }

                @Override
                public void onDenied() {
                    callback.onDenied();
                }
            }).request();
        }
    }
}
