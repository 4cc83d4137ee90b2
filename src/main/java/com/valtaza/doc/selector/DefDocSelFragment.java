/*
 * Supplies the fragment_def_doc_sel views to BaseDocSelFragment: the document list, a
 * DefDocAdapter for it, and the empty-state view that the base class shows or hides after loading.
 */
package com.valtaza.doc.selector;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.doc.selector.base.BaseDocAdapter;
import com.valtaza.doc.selector.base.BaseDocSelFragment;
import com.valtaza.doc.selector.databinding.FragmentDefDocSelBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.event.EventStatProxy;

public class DefDocSelFragment extends BaseDocSelFragment<FragmentDefDocSelBinding> {
    
    @Override
    public int onCreate() {
        return R.layout.fragment_def_doc_sel;
    }
    
    @Override
    public void initData() {
        // Hands the activity and the binding's eventContainer view to EventStatProxy.statEvent1.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
    }
    
    @NonNull
    @Override
    public RecyclerView getRecyclerView() {
        return mDataBinding.rvDoc;
    }
    
    @NonNull
    @Override
    public BaseDocAdapter getDocAdapter() {
        // Returns a new adapter on each call. The base class calls this once in initView and keeps
        // the result in mDocAdapter.
        return new DefDocAdapter();
    }
    
    @Override
    public void showOrHideNoDataView(boolean isShow) {
        // Switches between VISIBLE and GONE, so a hidden empty view takes up no layout space.
        mDataBinding.includeNoData.noDataView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
