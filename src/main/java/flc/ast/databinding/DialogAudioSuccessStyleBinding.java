package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the audio saved dialog. Every field is non-null once
 * constructed.
 */
public abstract class DialogAudioSuccessStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    public DialogAudioSuccessStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
}
