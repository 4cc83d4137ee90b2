/*
 * Shows exported-app records with an optional edit mode. Each AeExportInfo supplies a package
 * name, which AppUtils uses for the icon, label, path text and size. Selection is matched by
 * appName against selectedNames.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.apkextract.lib.model.AeExportInfo;

import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ExportedAppAdapter extends BaseDBRVAdapter<AeExportInfo, ItemRvOutPutAppStyleBinding> {
    public boolean editMode;
    public List<String> selectedNames;

    public ExportedAppAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvOutPutAppStyleBinding> holder, AeExportInfo item) {
        super.convert(holder, item);
        ItemRvOutPutAppStyleBinding dataBinding = holder.getDataBinding();
        // A row is checked only when editMode is on and selectedNames holds a string equal to
        // item.appName; e.g. appName "Notes" with selectedNames ["Notes"] is checked, but a list
        // holding only the package name is not.
        boolean isSelectedItem = false;
        if (editMode) {
            if (!CollectionUtils.isEmpty(selectedNames)) {
                for (String name : selectedNames) {
                    if (item.appName.equals(name)) {
                        isSelectedItem = true;
                        break;
                    }
                }
            }
        }
        dataBinding.coverImage.setImageDrawable(AppUtils.getAppIcon(item.packageName));
        // INVISIBLE keeps the mark's space reserved in both modes.
        dataBinding.editImage.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        dataBinding.editImage.setSelected(isSelectedItem);
        // The label is name(version), read from the installed package at bind time.
        dataBinding.tvName.setText(AppUtils.getAppName(item.packageName) + "(" + AppUtils.getAppVersionName(item.packageName) + ")");
        dataBinding.locationText.setText(item.packageName);
        dataBinding.tvSize.setText(FileUtils.getSize(AppUtils.getAppPath(item.packageName)));
        dataBinding.tvName.setSelected(true);
        dataBinding.locationText.setSelected(true);
    }
}
