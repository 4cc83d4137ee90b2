package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * View reference for the icon item layout, set once in the constructor.
 */
public abstract class ItemRvIconStyleBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView iconImage;

    public ItemRvIconStyleBinding(Object obj, View view, int i, RoundImageView roundImageView) {
        super(obj, view, i);
        this.iconImage = roundImageView;
    }
}
