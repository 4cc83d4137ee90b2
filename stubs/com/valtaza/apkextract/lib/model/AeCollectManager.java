// Stand-in for the maker's apkextract library's AeCollectManager: the collected apps, kept in
// SharedPreferences.
package com.valtaza.apkextract.lib.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Package names the user collected, in the order they were added.
 */
public class AeCollectManager {
    private static final AeCollectManager INSTANCE = new AeCollectManager();
    private static final String KEY = "collect_packages";

    public static AeCollectManager getInstance() {
        return INSTANCE;
    }

    public List<String> getCollectPackageNames() {
        String saved = SPUtils.getInstance("ae_collect").getString(KEY, "");
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    public boolean isPackageCollected(String packageName) {
        return getCollectPackageNames().contains(packageName);
    }

    public void addPackageName(String packageName) {
        List<String> names = getCollectPackageNames();
        if (!names.contains(packageName)) {
            names.add(packageName);
            save(names);
        }
    }

    public void delPackageName(String packageName) {
        List<String> names = getCollectPackageNames();
        if (names.remove(packageName)) {
            save(names);
        }
    }

    private void save(List<String> names) {
        SPUtils.getInstance("ae_collect").put(KEY, TextUtils.join(",", names));
    }
}
