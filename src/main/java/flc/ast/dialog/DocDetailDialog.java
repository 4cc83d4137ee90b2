/*
 * Bottom sheet that shows one file's details from the public path field and offers a delete action
 * through DocDetailListener. initView picks an icon and then fills the name, folder, size,
 * modification time and full location from path, so path must be set first. The icon is the audio
 * one when MimeUtils treats the path as audio; otherwise getImgIcon chooses it by extension. Only
 * the delete icon is wired: tapping it closes the sheet and then calls onDelete.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;

import flc.ast.databinding.DialogDocDetailStyleBinding;

import java.io.File;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.view.container.StkLinearLayout;

public class DocDetailDialog extends BaseSmartDialog<DialogDocDetailStyleBinding> implements View.OnClickListener {

    /**
     * Set from the binding in initView and null before that; the delete click is handled on
     * ivDelete, not on this container.
     */
    public StkLinearLayout llDelete;
    public String path;
    private DocDetailListener listener;

    public DocDetailDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The extension is taken from the path and compared ignoring case, so "A.PDF" maps like
     * "a.pdf". An unknown or missing extension gets the generic icon.
     */
    private int getImgIcon(String path) {
        // Old and new Office extensions share one icon each: ppt with pptx, doc with docx, and xls
        // with xlsx.
        int icon;
        if ("pdf".equalsIgnoreCase(FileUtils.getFileExtension(path))) {
            icon = R.drawable.apdf;
        } else if ("ppt".equalsIgnoreCase(FileUtils.getFileExtension(path)) || "pptx".equalsIgnoreCase(FileUtils.getFileExtension(path))) {
            icon = R.drawable.appt;
        } else if ("txt".equalsIgnoreCase(FileUtils.getFileExtension(path))) {
            icon = R.drawable.atxt;
        } else if ("doc".equalsIgnoreCase(FileUtils.getFileExtension(path)) || "docx".equalsIgnoreCase(FileUtils.getFileExtension(path))) {
            icon = R.drawable.adoc;
        } else if ("xls".equalsIgnoreCase(FileUtils.getFileExtension(path)) || "xlsx".equalsIgnoreCase(FileUtils.getFileExtension(path))) {
            icon = R.drawable.axcl;
        } else if ("rar".equalsIgnoreCase(FileUtils.getFileExtension(path))) {
            icon = R.drawable.arar;
        } else if ("zip".equalsIgnoreCase(FileUtils.getFileExtension(path))) {
            icon = R.drawable.azif;
        } else {
            icon = R.drawable.awenjianbao;
        }
        return icon;
    }

    public void initView(View view) {
        llDelete = mDataBinding.llDelete;
        mDataBinding.ivDelete.setOnClickListener(this);
        // The audio check comes first, so audio files get the audio icon whatever their extension.
        if (MimeUtils.isAudioMimeType(path)) {
            mDataBinding.ivIcon.setImageResource(R.drawable.ayinptb);
        } else {
            mDataBinding.ivIcon.setImageResource(getImgIcon(path));
        }
        // The name is the last path segment and the folder line after it is the text before that
        // segment. For example, /sdcard/Doc/a.pdf shows a.pdf and /sdcard/Doc/, while a path with
        // no separator shows an empty folder.
        mDataBinding.tvName.setText(FileUtils.getFileName(path));
        // Directory part of the path, including the trailing separator
        mDataBinding.tvFolderName.setText(getContext().getString(R.string.file_name_text) + (StringUtils.isSpace(path) ? "" : path.substring(0, path.lastIndexOf(File.separator) + 1)));
        // Size and modification time are read from the file once, when the view is built.
        mDataBinding.tvSize.setText(getContext().getString(R.string.size_text_1) + FileUtils.getSize(path));
        mDataBinding.tvTime.setText(getContext().getString(R.string.time_text) + TimeUtils.millis2String(FileUtils.getFileLastModified(path), "yyyy-MM-dd HH:mm"));
        mDataBinding.tvLocation.setText(getContext().getString(R.string.location_file_text) + path);
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getLayoutId() {
        return R.layout.dialog_doc_detail_style;
    }

    public void onClick(View v) {
        // Any other view id is ignored. The sheet is dismissed before onDelete, so it closes even
        // without a listener.
        if (v.getId() == R.id.ivDelete) {
            dismiss();
            if (listener != null) {
                listener.onDelete();
            }
        }
    }

    public void setListener(DocDetailListener listener) {
        this.listener = listener;
    }

    public interface DocDetailListener {
        void onDelete();
    }
}
