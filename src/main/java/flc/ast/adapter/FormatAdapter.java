/*
 * Draws a row of format choices and highlights each item whose isSelected flag is set.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FormatBean;
import flc.ast.databinding.ItemRvFormatStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatAdapter extends BaseDBRVAdapter<FormatBean, ItemRvFormatStyleBinding> {

    public FormatAdapter() {
        super(R.layout.item_rv_format_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvFormatStyleBinding> holder, FormatBean item) {
        super.convert(holder, item);
        ItemRvFormatStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.nameText.setText(item.name);
        // Both branches set the root's selected state and the text colour, so a recycled row never
        // keeps the highlight of the item it showed before; to move the highlight, the owner
        // changes isSelected and refreshes.
        if (item.isSelected) {
            dataBinding.rootLayout.setSelected(true);
            dataBinding.nameText.setTextColor(Color.parseColor("#1B86FF"));
        } else {
            dataBinding.rootLayout.setSelected(false);
            dataBinding.nameText.setTextColor(Color.parseColor("#000000"));
        }
    }
}
