/*
 * Shows app rows keyed by package name, with an edit mode that reveals a check mark on each row.
 * The owner sets editMode and selectedItems and then refreshes. Each bind decides a row's mark by
 * searching selectedItems for an equal package name.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CollectAdapter extends BaseDBRVAdapter<String, ItemRvOutPutAppStyleBinding> {
    public boolean editMode;
    public List<String> selectedItems;

    public CollectAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvOutPutAppStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvOutPutAppStyleBinding dataBinding = holder.getDataBinding();
        // Stays false outside edit mode and when selectedItems is null or empty, so those rows
        // never look checked; e.g. item "a.b" with selectedItems ["a.b"] in edit mode is checked.
        boolean isSelectedItem = false;
        dataBinding.coverImage.setImageDrawable(AppUtils.getAppIcon(item));
        if (editMode) {
            if (!CollectionUtils.isEmpty(selectedItems)) {
                for (String it : selectedItems) {
                    if (item.equals(it)) {
                        isSelectedItem = true;
                        break;
                    }
                }
            }
        }
        dataBinding.coverImage.setImageDrawable(AppUtils.getAppIcon(item));
        // INVISIBLE rather than GONE keeps the mark's space reserved in both modes.
        dataBinding.editImage.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        dataBinding.editImage.setSelected(isSelectedItem);
        dataBinding.tvName.setText(AppUtils.getAppName(item) + "(" + AppUtils.getAppVersionName(item) + ")");
        dataBinding.locationText.setText(item);
        dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(item)));
        dataBinding.tvName.setSelected(true);
        dataBinding.locationText.setSelected(true);
    }
}
