/*
 * Each item is a package name string. Every bind looks up the icon, label, version and APK path
 * through AppUtils and the file size through FileUtils. A row is marked selected only when
 * editMode is on and its name equals an entry of selectedApps.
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

/**
 * Lists installed packages with name, path and size. In edit mode each row shows a selection mark.
 */
public class InstallAppAdapter extends BaseDBRVAdapter<String, ItemRvOutPutAppStyleBinding> {

    public boolean editMode = false;
    /**
     * Package names the caller marks as chosen; null or empty means no row shows as selected, and
     * duplicates have no extra effect.
     */
    public List<String> selectedApps;

    public InstallAppAdapter(){
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvOutPutAppStyleBinding> baseVH, String packageName) {
        super.convert(baseVH, packageName);
        ItemRvOutPutAppStyleBinding dataBinding = baseVH.getDataBinding();

        boolean isSelect = false;
        // Outside edit mode the list is not consulted and every row binds unselected.
        if (editMode && !CollectionUtils.isEmpty(selectedApps)) {
            for (String selectedName : selectedApps) {
                if (packageName.equals(selectedName)) {
                    isSelect = true;
                }
            }
        }

        dataBinding.coverImage.setImageDrawable(AppUtils.getAppIcon(packageName));
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift when
        // edit mode toggles.
        dataBinding.editImage.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        dataBinding.editImage.setSelected(isSelect);
        dataBinding.coverImage.setImageDrawable(AppUtils.getAppIcon(packageName));
        // Label and version are joined, e.g. an app labelled Notes at version 2.1 shows as
        // Notes(2.1).
        dataBinding.tvName.setText(AppUtils.getAppName(packageName) + "(" + AppUtils.getAppVersionName(packageName) + ")");
        dataBinding.locationText.setText(packageName);
        // Size is that of the file at the package's installed path, formatted by FileUtils.
        dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(packageName)));

        // Both TextViews are set selected so that, when their layout uses marquee ellipsizing,
        // long names and package names scroll.
        dataBinding.tvName.setSelected(true);
        dataBinding.locationText.setSelected(true);
    }
}
