// Stand-in for the maker's apkextract library's AeAppSearcher: finds installed apps by name.
package com.valtaza.apkextract.lib.model;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the installed non-system apps whose name or package name contains a key, ignoring case.
 */
public class AeAppSearcher {
    private static final AeAppSearcher INSTANCE = new AeAppSearcher();

    public interface SearchCallback {
        void onResult(List<String> packageNames);
    }

    public static AeAppSearcher getInstance() {
        return INSTANCE;
    }

    /** Searches on the calling thread and hands the matching package names to the callback. */
    public void search(String key, SearchCallback callback) {
        String k = key.toLowerCase(Locale.ROOT);
        List<String> result = new ArrayList<>();
        for (String pkg : AeUtil.getNoSystemInstalledPackageNames()) {
            if (pkg.toLowerCase(Locale.ROOT).contains(k)
                    || AppUtils.getAppName(pkg).toLowerCase(Locale.ROOT).contains(k)) {
                result.add(pkg);
            }
        }
        callback.onResult(result);
    }
}
