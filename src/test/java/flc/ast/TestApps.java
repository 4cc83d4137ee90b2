package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import mydxx.zhkkz.huly.R;

/**
 * Installed apps with their APK files on disk, and a user's moves on the app screens.
 */
public final class TestApps {
    static final String NOTES = "com.example.notes";
    static final String PAINT = "org.acme.paint";

    private TestApps() {
    }

    /** Installs an app with its APK, a small file in the cache folder. */
    static File install(String pkg, String label, String version, boolean system) {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "apps/" + pkg + ".apk");
        FileIOUtils.writeFileFromString(apk, "PK\3\4 " + pkg);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    static File installNotesAndPaint() {
        install(PAINT, "Sketch", "2", false);
        return install(NOTES, "Notes", "1.2", false);
    }

    /** Opens a screen from its entry on the home screen. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int entry) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.click(home.findViewById(entry));
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started)
                .setup().get();
    }

    static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Taps the row showing item, and returns the dialog on top afterwards. */
    static Dialog tapRow(RecyclerView list, Object item) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TestHost.click(list.findViewHolderForAdapterPosition(data(list).indexOf(item)).itemView);
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog on top. */
    static void press(int which) {
        TestHost.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /**
     * Makes the moves with the screens' background work run at once on this thread, each of its
     * results handled on the spot: the main thread acts while that work is still going.
     */
    static void inline(Runnable moves) {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        try {
            moves.run();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        }
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean toasted(int text) {
        return ShadowToast.showedCustomToast(RuntimeEnvironment.getApplication().getString(text), android.R.id.message);
    }

    static String chosen(int count) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getString(R.string.choose_1_text) + count + app.getString(R.string.choose_2_text);
    }

    static File exported(String pkg) {
        return new File(Environment.getExternalStorageDirectory(), "ApkExport/" + pkg + ".apk");
    }

    /** Answers "allow" on the system permission prompt that utilcode opened. */
    static void allowRequestedPermission() {
        Activity prompt = Robolectric.buildActivity(com.blankj.utilcode.util.UtilsTransActivity.class,
                nextStarted()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        nextStarted(); // the system's prompt screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }
}
