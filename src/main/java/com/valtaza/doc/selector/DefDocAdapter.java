/*
 * Binds each MediaInfo document to an item_def_doc row, showing an icon chosen from its MIME type
 * and the document's name.
 */
package com.valtaza.doc.selector;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.doc.selector.base.BaseDocAdapter;
import com.valtaza.doc.selector.databinding.ItemDefDocBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.MediaInfo;

public class DefDocAdapter extends BaseDocAdapter<ItemDefDocBinding> {
    
    public DefDocAdapter() {
        super(R.layout.item_def_doc, 0);
    }
    
    @Override
    public void convert(BaseDataBindingHolder<ItemDefDocBinding> holder, MediaInfo item) {
        ItemDefDocBinding dataBinding = holder.getDataBinding();
        String mimeType = item.getMimeType();
        // A null or empty MIME type gets the generic file icon. Otherwise the icon is picked by
        // substring: "application/zip" matches "zip", and "application/x-rar-compressed" matches
        // "rar". Zip is tested first, so a type that contains both gets the zip icon.
        if (TextUtils.isEmpty(mimeType)) {
            dataBinding.ivIcon.setImageResource(R.drawable.ic_ds_file);
        } else {
            if (mimeType.contains("zip")) {
                dataBinding.ivIcon.setImageResource(R.drawable.ic_ds_zip);
            } else if (mimeType.contains("rar")) {
                dataBinding.ivIcon.setImageResource(R.drawable.ic_ds_rar);
            } else {
                dataBinding.ivIcon.setImageResource(R.drawable.ic_ds_file);
            }
        }
        
        dataBinding.tvName.setText(item.getName());
    }
}
