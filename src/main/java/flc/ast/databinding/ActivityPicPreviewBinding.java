/*
 * Declares typed handles for the four named views of the picture preview layout.
 * ActivityPicPreviewBindingImpl finds the views and hands them to the constructor, which stores
 * each one in a final field that callers read directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds direct references to the views of the picture preview screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FrameLayout container;

    /**
     * Parameters follow slot order 1 to 4 of the subclass's bindings array, and _localFieldCount
     * goes straight to the base class.
     */
    public ActivityPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, TextView title, ImageView secondImage, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.title = title;
        this.secondImage = secondImage;
        this.container = container;
    }
}
