/*
 * Binds installed-app rows from package names: every detail shown is looked up through AppUtils at
 * bind time, and the size comes from the package file path.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvAppStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AppAdapter extends BaseDBRVAdapter<String, ItemRvAppStyleBinding> {
    public AppAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvAppStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivImage.setImageDrawable(AppUtils.getAppIcon(item));
        // The label reads as name then version in parentheses, e.g. "Notes(2.1)" for name Notes
        // and version 2.1.
        dataBinding.nameText.setText(AppUtils.getAppName(item) + "(" + AppUtils.getAppVersionName(item) + ")");
        dataBinding.locationText.setText(item);
        dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(item)));
        // The selected state lets marquee text scroll, if the layout enables it.
        dataBinding.nameText.setSelected(true);
        dataBinding.locationText.setSelected(true);
    }
}
