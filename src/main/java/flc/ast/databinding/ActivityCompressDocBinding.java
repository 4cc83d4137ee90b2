/*
 * Declares typed references to the compress layout: a back label above a tab strip and a
 * ViewPager, each set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the views of the compress screen. Every field is non-null once
 * constructed.
 */
public abstract class ActivityCompressDocBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive in layout slot order 1 to 3 from the subclass.
     */
    public ActivityCompressDocBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
