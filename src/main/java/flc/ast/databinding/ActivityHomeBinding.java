/*
 * Declares the typed view handles of the home screen: eight TextView entries and a FrameLayout
 * named container. The fields ivTools and ivFiles are TextView fields, not ImageView fields. The
 * generated subclass finds the views and passes them in, and the constructor stores them after
 * forwarding the rest to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the home screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivTools;
    @NonNull
    public final TextView ivFiles;
    @NonNull
    public final TextView tvApkList;
    @NonNull
    public final TextView tvInstallApp;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvOutPutRecord;
    @NonNull
    public final TextView tvSelFile;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final FrameLayout container;

    /**
     * The view parameters follow the subclass's slots 1 to 9 in order.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivTools, TextView ivFiles, TextView tvApkList, TextView tvInstallApp, TextView tvCollect, TextView tvOutPutRecord, TextView tvSelFile, TextView tvSetting, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTools = ivTools;
        this.ivFiles = ivFiles;
        this.tvApkList = tvApkList;
        this.tvInstallApp = tvInstallApp;
        this.tvCollect = tvCollect;
        this.tvOutPutRecord = tvOutPutRecord;
        this.tvSelFile = tvSelFile;
        this.tvSetting = tvSetting;
        this.container = container;
    }
}
