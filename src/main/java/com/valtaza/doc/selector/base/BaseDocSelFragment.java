/*
 * Base class for document picker lists. initView gets the list and its adapter from the subclass,
 * asks for storage permission, and then loads documents through MediaLoader.loadDoc, filtered by
 * the "type" argument list. The result fills the adapter, or the empty view is shown instead. On
 * Android 11 and later, onResume also starts a load once all-files access is granted, and
 * hasLoadData makes sure only the first of these triggers does the work. Tapping an item returns
 * it in the "data" extra with RESULT_OK and finishes the activity.
 */
package com.valtaza.doc.selector.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.ObjectUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public abstract class BaseDocSelFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> implements OnItemClickListener {
    
    public RecyclerView mRecyclerView;
    
    public BaseDocAdapter mDocAdapter;
    
    /**
     * The list, which may be null, is stored under "type", the same key loadDocData reads.
     */
    public static BaseDocSelFragment createFragment(Class<? extends BaseDocSelFragment> clz, ArrayList<String> docTypeList) {
        BaseDocSelFragment fragment = ObjectUtil.createFragment(clz);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("type", docTypeList);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Set before the load starts, so a second call from onResume or the permission callback is
     * skipped. It is never reset, so the list is loaded only once per fragment instance.
     */
    public boolean hasLoadData = false;
    
    private void loadDocData() {
        if (hasLoadData) {
            return;
        }
        
        List<String> typeList = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeList = arguments.getStringArrayList("type");
        }
        
        hasLoadData = true;
        
        showDialog(getString(R.string.loading));
        List<String> finalTypeList = typeList;
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                // doBackground emits one list from MediaLoader.loadDoc, and accept receives it.
                emitter.onNext(MediaLoader.loadDoc(finalTypeList));
            }
            
            @Override
            public void accept(List<MediaInfo> list) {
                dismissDialog(500);
                // A null or empty result hides the list and shows the empty view. Even then the
                // list is still passed to setNewInstance below.
                if (list == null || list.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    showOrHideNoDataView(true);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    showOrHideNoDataView(false);
                }
                
                // mDocAdapter is assigned in initView before any load can start.
                if (mDocAdapter != null) {
                    mDocAdapter.setNewInstance(list);
                }
            }
        });
    }
    
    public void checkPermissionAndLoadData() {
        // loadDocData runs only from onGranted. If permission is refused, neither the list nor the
        // empty view is updated from here.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.ds_file_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        loadDocData();
                    }
                })
                .request();
    }
    
    @NonNull
    public abstract RecyclerView getRecyclerView();
    
    @NonNull
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }
    
    @NonNull
    public abstract BaseDocAdapter getDocAdapter();
    
    @Override
    public void initView() {
        RecyclerView recyclerView = getRecyclerView();
        // Both fields must be set before checkPermissionAndLoadData, because the load callback
        // reads mRecyclerView and mDocAdapter.
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(getLayoutManager());
        
        BaseDocAdapter docAdapter = getDocAdapter();
        mDocAdapter = docAdapter;
        docAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(docAdapter);
        
        checkPermissionAndLoadData();
    }
    
    /**
     * Does nothing by default; subclasses that have an empty-state view override it.
     */
    public void showOrHideNoDataView(boolean isShowNoData) {
    
    }
    
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast assumes the adapter holds MediaInfo items, which is what loadDocData puts in
        // it.
        MediaInfo item = (MediaInfo) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("data", item);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // On API 30 and later, granting all-files access outside the app is picked up when the
        // user returns. On earlier versions only the permission callback starts the load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                loadDocData();
            }
        }
    }
}
