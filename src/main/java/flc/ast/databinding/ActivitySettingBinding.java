package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the settings screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ImageView ivSwitch;

    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, ImageView ivSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.ivSwitch = ivSwitch;
    }
}
