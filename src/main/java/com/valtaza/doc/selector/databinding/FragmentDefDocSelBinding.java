/*
 * Abstract holder for the document picker's three views: a RecyclerView, the binding of the
 * included no-data layout, and a FrameLayout container. FragmentDefDocSelBindingImpl locates them
 * and passes them up through the constructor.
 */
package com.valtaza.doc.selector.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the views of the document picker. Every field is non-null once
 * constructed.
 */
public abstract class FragmentDefDocSelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDoc;
    @NonNull
    public final IncludeNoDataBinding includeNoData;
    @NonNull
    public final FrameLayout eventContainer;

    /**
     * FragmentDefDocSelBindingImpl passes 0 as _localFieldCount because it tracks no observable
     * fields. The three views arrive already cast from binding slots 1, 2 and 3.
     */
    public FragmentDefDocSelBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDoc, IncludeNoDataBinding includeNoData, FrameLayout eventContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDoc = rvDoc;
        this.includeNoData = includeNoData;
        this.eventContainer = eventContainer;
    }
}
