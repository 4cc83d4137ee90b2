/*
 * Draws one row per compression item: a suffix-based file icon, the name, the size, and a
 * read-only progress bar with its percentage. Rows are rebuilt from the CompressItem on every
 * bind, so a progress change shows only after the owner updates item.progress and notifies the
 * adapter.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CompressItem;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CompressAdapter extends StkProviderMultiAdapter<CompressItem> {

    /**
     * Two providers are registered: the StkSingleSpanProvider first, and CompressProvider for view
     * type 1.
     */
    public CompressAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new CompressProvider());
    }

    public class CompressProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_compress;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            CompressItem item = (CompressItem) data;
            // Case-insensitive suffix match, e.g. "data.XLSX" gets axcl, while "a.7z" or a name
            // with no suffix gets awenjianbao.
            String suffix = FileUtils.getFileExtension(item.path);
            int iconResourceId;
            if (suffix.equalsIgnoreCase("pdf")) {
                iconResourceId = R.drawable.apdf;
            } else if (suffix.equalsIgnoreCase("ppt") || suffix.equalsIgnoreCase("pptx")) {
                iconResourceId = R.drawable.appt;
            } else if (suffix.equalsIgnoreCase("txt")) {
                iconResourceId = R.drawable.atxt;
            } else if (suffix.equalsIgnoreCase("doc") || suffix.equalsIgnoreCase("docx")) {
                iconResourceId = R.drawable.adoc;
            } else if (suffix.equalsIgnoreCase("xls") || suffix.equalsIgnoreCase("xlsx")) {
                iconResourceId = R.drawable.axcl;
            } else if (suffix.equalsIgnoreCase("rar")) {
                iconResourceId = R.drawable.arar;
            } else if (suffix.equalsIgnoreCase("zip")) {
                iconResourceId = R.drawable.azif;
            } else {
                iconResourceId = R.drawable.awenjianbao;
            }
            helper.setImageResource(R.id.ivCompressItemImg, iconResourceId);
            helper.setText(R.id.tvCompressItemName, item.name);
            // item.size is displayed as given; no byte conversion happens here.
            helper.setText(R.id.tvCompressItemSize, item.size);
            // The selected state lets a marquee name scroll, if the layout enables it.
            helper.getView(R.id.tvCompressItemName).setSelected(true);
            ((SeekBar) helper.getView(R.id.sbCompressItem)).setProgress(item.progress);
            // The bar and the label use the same value, so 42 draws a bar at 42 and the text 42%.
            helper.setText(R.id.tvCompressItemNum, item.progress + "%");
            // Only a value of exactly 100 switches the percentage to green; any other is black.
            if (item.progress == 100) {
                helper.setTextColor(R.id.tvCompressItemNum, Color.parseColor("#00CE7F"));
            } else {
                helper.setTextColor(R.id.tvCompressItemNum, Color.parseColor("#000000"));
            }
            // Disabling the bar stops users dragging it, so it only reflects item.progress.
            helper.getView(R.id.sbCompressItem).setEnabled(false);
        }
    }
}
