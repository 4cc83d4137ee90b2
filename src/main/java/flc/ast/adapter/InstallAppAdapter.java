package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.e;
import com.blankj.utilcode.util.o;
import com.blankj.utilcode.util.s0;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Lists file paths with name, path and size. In edit mode each row shows a selection mark.
 */
public class InstallAppAdapter extends BaseDBRVAdapter<String, ItemRvOutPutAppStyleBinding> {

    public boolean editMode = false;
    public List<String> selectedApps;

    public InstallAppAdapter(){
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvOutPutAppStyleBinding> baseVH, String filePath) {
        super.convert(baseVH, filePath);
        ItemRvOutPutAppStyleBinding dataBinding = baseVH.getDataBinding();

        boolean isSelect = false;
        // Selection is worked out only in edit mode, so every row binds as unselected outside it.
        if (editMode && !s0.a(selectedApps)) {
            // A linear scan on each row: binding n rows against m selected paths costs n×m
            // comparisons.
            for (String path : selectedApps) {
                if (filePath.equals(path)) {
                    isSelect = true;
                }
            }
        }

        dataBinding.ivIcon.setImageDrawable(e.b(filePath));
        // INVISIBLE keeps the mark's space, so the row layout is the same in both modes.
        dataBinding.ivSel.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        dataBinding.ivSel.setSelected(isSelect);
        dataBinding.ivIcon.setImageDrawable(e.b(filePath));
        dataBinding.tvName.setText(e.f(filePath) + "(" + e.i(filePath) + ")");
        dataBinding.tvPath.setText(filePath);
        dataBinding.tvSize.setText(o.r(e.h(filePath)));

        // TextView marquee scrolling runs only while the view is selected. This lets long names
        // and paths scroll.
        dataBinding.tvName.setSelected(true);
        dataBinding.tvPath.setSelected(true);
    }
}
