/*
 * Lists documents with a suffix-based icon, the name and a date-and-size line, plus a trailing
 * info icon whose image depends on the mode. editMode and hideInfoIcon are public flags the owner
 * changes before refreshing, and convert reads them on every bind. In edit mode, each DocInfo's
 * selected flag picks the image.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.DocInfo;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DocumentAdapter extends StkProviderMultiAdapter<DocInfo> {
    /**
     * Both flags are read only during bind, so after changing either the owner must notify the
     * adapter for the rows on screen to update.
     */
    public boolean editMode = false;
    public boolean hideInfoIcon = false;

    public DocumentAdapter() {
        // Registers the StkSingleSpanProvider first, and DocumentProvider for view type 1.
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new DocumentProvider());
    }

    public class DocumentProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_document;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The cast assumes every row routed here is a DocInfo.
            DocInfo item = (DocInfo) data;
            int iconResourceId;
            // Compared ignoring case, e.g. "notes.TXT" gets atxt and "slides.pptx" gets appt.
            String suffix = FileUtils.getFileExtension(item.path);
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
            helper.setImageResource(R.id.ivDocumentItemIcon, iconResourceId);
            helper.setText(R.id.tvDocumentItemName, item.name);
            // The file timestamp formatted as yyyy/MM/dd, two spaces, then item.size passed
            // through ConvertUtils.byte2FitMemorySize with 1.
            helper.setText(R.id.tvDocumentItemDesc, TimeUtils.millis2String(FileUtils.getFileLastModified(item.path), "yyyy/MM/dd") + "  " + ConvertUtils.byte2FitMemorySize(item.size, 1));
            // Edit mode shows axuanz for a selected item and axinxi otherwise; normal mode shows
            // agenduo whatever the selection.
            if (editMode) {
                helper.setImageResource(R.id.ivDocumentItemInfo, R.drawable.axinxi);
                if (item.selected){
                    helper.setImageResource(R.id.ivDocumentItemInfo, R.drawable.axuanz);
                }else {
                    helper.setImageResource(R.id.ivDocumentItemInfo, R.drawable.axinxi);
                }
            } else {
                helper.setImageResource(R.id.ivDocumentItemInfo, R.drawable.agenduo);
            }

            // When set, the icon chosen above is still assigned but not shown.
            if (hideInfoIcon) {
                helper.setVisible(R.id.ivDocumentItemInfo, false);
            }
        }
    }
}
