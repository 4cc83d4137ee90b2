package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.e;
import com.blankj.utilcode.util.o;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvAppStyleBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Rows keyed by a String item; the same string is shown as the location line and passed to every
 * lookup.
 */
public class AppAdapter extends BaseDBRVAdapter<String, ItemRvAppStyleBinding> {
    public AppAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvAppStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.coverImage.setImageDrawable(e.b(item));
        // First lookup with the second in parentheses, as "A(B)".
        dataBinding.nameText.setText(e.f(item) + "(" + e.i(item) + ")");
        dataBinding.locationText.setText(item);
        dataBinding.sizeText.setText(o.r(e.h(item)));
        // Selected state lets a marquee-ellipsized TextView scroll.
        dataBinding.nameText.setSelected(true);
        dataBinding.locationText.setSelected(true);
    }
}
