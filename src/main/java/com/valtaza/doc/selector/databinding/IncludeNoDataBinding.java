package com.valtaza.doc.selector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the no-data view of include_no_data, which is the layout's root.
 */
public abstract class IncludeNoDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView noDataView;

    public IncludeNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = noDataView;
    }
}
