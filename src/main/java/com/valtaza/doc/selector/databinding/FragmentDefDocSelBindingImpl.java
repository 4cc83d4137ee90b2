/*
 * Builds the document picker binding from an inflated view. The public constructor lets
 * ViewDataBinding.mapBindings fill a four-slot array, and the private one casts those slots into
 * the base fields. It also wraps slot 2 in its own IncludeNoDataBindingImpl. With no variables or
 * observed fields, the remaining methods only record whether a rebind is pending.
 */
package com.valtaza.doc.selector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mydxx.zhkkz.huly.R;

/**
 * sViewsWithIds maps each view id of fragment_def_doc_sel to a bindings slot. Slot 0 is the root
 * LinearLayout. Slot 2 is the root of the included no-data layout, whose binding is made here.
 */
public class FragmentDefDocSelBindingImpl extends FragmentDefDocSelBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rvDoc, 1);
        sViewsWithIds.put(R.id.includeNoData, 2);
        sViewsWithIds.put(R.id.eventContainer, 3);
    }

    public FragmentDefDocSelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids in sViewsWithIds. The null includes
        // table means the include root lands in slot 2 as a plain View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDefDocSelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[1], new IncludeNoDataBindingImpl(bindingComponent, (View)bindings[2]), (FrameLayout)bindings[3]);
        // -1 marks every bit dirty only until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)bindings[0];
        // The mapper has already read the root's layout tag, so it is cleared here. setRootTag
        // then stores this binding against the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run and executeBindings has not yet cleared the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
