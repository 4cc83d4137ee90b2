/*
 * Hosts the document picker screen. The static selFile helpers start it for a result, optionally
 * putting a list of MIME types in the extras under "type". getFragment reads that list back from
 * the Intent and passes it to a new DefDocSelFragment, and the fragment returns the chosen
 * document. The title bar is styled with the picker's colours, and its left button goes back.
 */
package com.valtaza.doc.selector;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.valtaza.doc.selector.base.BaseDocSelFragment;

import java.util.ArrayList;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseTitleBarFragmentActivity;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.StatusBarUtils;

public class DefDocSelActivity extends BaseTitleBarFragmentActivity {
    
    /**
     * Passes no extras, so getFragment finds no "type" list and hands null to the fragment.
     */
    public static void selFile(Object obj, int reqCode) {
        ActivityUtil.startActivityForRet(obj, DefDocSelActivity.class, null, reqCode);
    }
    
    public static void selFile(Object obj, ArrayList<String> mimeTypeList, int reqCode) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("type", mimeTypeList);
        ActivityUtil.startActivityForRet(obj, DefDocSelActivity.class, bundle, reqCode);
    }
    
    /**
     * Limits the picker to the zip and rar MIME types, the same two that DefDocAdapter gives their
     * own icons.
     */
    public static void selCompressFile(Object obj, int reqCode) {
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("application/zip");
        typeList.add("application/x-rar-compressed");
        selFile(obj, typeList, reqCode);
    }
    
    @NonNull
    @Override
    public Fragment getFragment() {
        // If the Intent or its "type" extra is missing, typeList stays null and null is forwarded
        // as the filter.
        ArrayList<String> typeList = null;
        Intent intent = getIntent();
        if (intent != null) {
            typeList = intent.getStringArrayListExtra("type");
        }
        return BaseDocSelFragment.createFragment(DefDocSelFragment.class, typeList);
    }
    
    @Override
    public int onCreate() {
        // Adjusts the status bar before the superclass setup runs; the superclass return value is
        // passed on unchanged.
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return super.onCreate();
    }
    
    @Override
    public void onConfigTitleBar(TitleBar titleBar) {
        super.onConfigTitleBar(titleBar);
        
        // Sets the background on the window's decor view, so it covers the whole screen behind the
        // title bar and fragment.
        getWindow().getDecorView().setBackgroundResource(R.color.ds_doc_sel_bg);
        titleBar.setTitle(R.string.ds_file_select);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.ds_doc_sel_divider));
        titleBar.getLineView().setBackground(drawable);
        
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Going back closes the screen without setting any result data, unlike an item tap
                // in the fragment.
                onBackPressed();
            }
            
            // Title and right-button clicks are left empty on purpose; they have no action.
            @Override
            public void onTitleClick(View v) {
            
            }

            @Override
            public void onRightClick(View view) {

            }

        });
    }
}
