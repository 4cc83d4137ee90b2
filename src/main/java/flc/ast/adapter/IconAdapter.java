/*
 * Shows only the app icon for each package name in the list, fetched through AppUtils on every
 * bind.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvIconStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class IconAdapter extends BaseDBRVAdapter<String, ItemRvIconStyleBinding> {

    public IconAdapter() {
        super(R.layout.item_rv_icon_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvIconStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvIconStyleBinding dataBinding = holder.getDataBinding();
        // The icon is looked up again on every bind; nothing is cached in the adapter.
        dataBinding.iconImage.setImageDrawable(AppUtils.getAppIcon(item));
    }
}
