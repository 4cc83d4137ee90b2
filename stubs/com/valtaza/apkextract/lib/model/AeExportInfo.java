// Stand-in for the maker's apkextract library's AeExportInfo: one export record.
package com.valtaza.apkextract.lib.model;

/**
 * An app whose APK was exported.
 */
public class AeExportInfo {
    public String packageName;
    public String appName;

    public AeExportInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
