/*
 * Builds the compress screen binding. It maps the layout into 4 slots, the root at 0 and tvBack,
 * tabLayout and viewPager at 1 to 3, then casts them into the base constructor. Since nothing is
 * bound, mDirtyFlags only marks a pending rebind: invalidateAll sets it to 1 and executeBindings
 * resets it to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of activity_compress_doc to a bindings slot. Slot 0 is the root
 * LinearLayout.
 */
public class ActivityCompressDocBindingImpl extends ActivityCompressDocBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityCompressDocBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityCompressDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices match the static table, with slot 2 as the TabLayout; a mismatch throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TabLayout)bindings[2], (ViewPager)bindings[3]);
        // Fully dirty at first, then narrowed to 1 by invalidateAll below.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the same lock as the flag reads and resets, so the pending state stays
            // consistent.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, though no variables exist.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no rebind is ever requested.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending flag only; there are no expressions to run.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
