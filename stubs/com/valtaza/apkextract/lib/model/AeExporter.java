// Stand-in for the maker's apkextract library's AeExporter: copies installed APKs into an export
// folder and keeps the export records in SharedPreferences.
package com.valtaza.apkextract.lib.model;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Exports APKs as {@code <export root>/<package name>.apk}; listeners hear of added and deleted
 * records on the main thread.
 */
public class AeExporter {
    private static final AeExporter INSTANCE = new AeExporter();
    private static final String KEY = "export_infos";

    private final List<IListener> mListeners = new ArrayList<>();

    public interface IListener {
        void onAddExportInfo(AeExportInfo info);

        void onDelExportInfo(AeExportInfo info);
    }

    public static AeExporter getInstance() {
        return INSTANCE;
    }

    public static String getExportRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ApkExport";
    }

    public static String getExportFileName(String packageName) {
        return packageName + ".apk";
    }

    private static File exportFile(String packageName) {
        return new File(getExportRootDir(), getExportFileName(packageName));
    }

    public boolean isExportExist(String packageName) {
        return exportFile(packageName).exists();
    }

    /** Copies the app's APK into the export folder, replacing an earlier export, and records it. */
    public synchronized boolean export(String packageName) {
        if (!FileUtils.copy(new File(AppUtils.getAppPath(packageName)), exportFile(packageName))) {
            return false;
        }
        List<AeExportInfo> infos = withoutPackage(packageName);
        AeExportInfo info = new AeExportInfo(packageName, AppUtils.getAppName(packageName));
        infos.add(info);
        save(infos);
        for (IListener l : new ArrayList<>(mListeners)) {
            ThreadUtils.runOnUiThread(() -> l.onAddExportInfo(info));
        }
        return true;
    }

    /** The records read from SharedPreferences, oldest first. */
    public synchronized List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(SPUtils.getInstance("ae_export").getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                infos.add(new AeExportInfo(o.getString("packageName"), o.getString("appName")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infos;
    }

    /** Deletes the exported file and its record. */
    public synchronized void delExport(AeExportInfo info) {
        FileUtils.delete(exportFile(info.packageName));
        save(withoutPackage(info.packageName));
        for (IListener l : new ArrayList<>(mListeners)) {
            ThreadUtils.runOnUiThread(() -> l.onDelExportInfo(info));
        }
    }

    public void addListener(IListener listener) {
        mListeners.add(listener);
    }

    public void delListener(IListener listener) {
        mListeners.remove(listener);
    }

    private List<AeExportInfo> withoutPackage(String packageName) {
        List<AeExportInfo> infos = getExportInfos();
        infos.removeIf(info -> info.packageName.equals(packageName));
        return infos;
    }

    private void save(List<AeExportInfo> infos) {
        JSONArray array = new JSONArray();
        try {
            for (AeExportInfo info : infos) {
                array.put(new JSONObject().put("packageName", info.packageName).put("appName", info.appName));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SPUtils.getInstance("ae_export").put(KEY, array.toString());
    }
}
