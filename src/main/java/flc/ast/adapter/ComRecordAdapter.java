/*
 * Renders a file-record list through two item providers: a StkSingleSpanProvider added first, and
 * RecordProvider for view type 1. RecordProvider picks an icon for each FileRecord by media type
 * or by suffix, then fills in the name and a line with the modified date and size. The suffix
 * table matches the one in the compress and document lists, so changing an icon means editing all
 * three.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FileRecord;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MimeUtils;

public class ComRecordAdapter extends StkProviderMultiAdapter<FileRecord> {

    public ComRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new RecordProvider());
    }

    /**
     * Handles rows whose item view type is 1; the data object is cast to FileRecord, so anything
     * else routed here would throw ClassCastException.
     */
    public class RecordProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_com_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FileRecord item = (FileRecord) data;
            ImageView ivItemIcon = helper.getView(R.id.ivComRecordItemIcon);
            // Images and videos get a Glide thumbnail of the file itself, audio gets a fixed icon,
            // and everything else is matched by suffix. A load pending from the row's last bind is
            // cancelled first, so it cannot replace the icon.
            Glide.with(ivItemIcon.getContext()).clear(ivItemIcon);
            if (MimeUtils.isVideoMimeType(item.path) || MimeUtils.isImgMimeType(item.path)) {
                Glide.with(ivItemIcon.getContext()).load(item.path).into(ivItemIcon);
            } else if (MimeUtils.isAudioMimeType(item.path)) {
                helper.setImageResource(R.id.ivComRecordItemIcon, R.drawable.ayinptb);
            } else {
                // Matching ignores case, so "Report.DOCX" gets adoc; a name with an unlisted
                // suffix, or no suffix at all, falls to awenjianbao.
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
                helper.setImageResource(R.id.ivComRecordItemIcon, iconResourceId);
            }
            helper.setText(R.id.tvComRecordItemName, item.name);
            // TimeUtils formats the date in the device's default zone; item.size is appended as
            // stored, with no unit conversion.
            helper.setText(R.id.tvComRecordItemDesc, TimeUtils.millis2String(FileUtils.getFileLastModified(item.path), "yyyy/MM/dd") + "  " + item.size);
        }
    }
}
