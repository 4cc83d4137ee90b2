/*
 * Binds include_no_data, either on its own or when FragmentDefDocSelBindingImpl wraps its slot 2.
 * mapBindings fills a one-slot array without an id table, so the root TextView in slot 0 becomes
 * noDataView. The other methods only keep a dirty flag, because there are no variables.
 */
package com.valtaza.doc.selector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_no_data. Slot 0, the root TextView, is the only view.
 */
public class IncludeNoDataBindingImpl extends IncludeNoDataBinding {
    public long mDirtyFlags;

    public IncludeNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1 and a null id table: only the root itself is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private IncludeNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[0]);
        this.mDirtyFlags = -1L;
        // noDataView is also the root, so its layout tag is cleared before setRootTag stores this
        // binding on that same view.
        this.noDataView.setTag(null);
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
