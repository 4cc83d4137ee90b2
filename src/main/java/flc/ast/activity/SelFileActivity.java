/*
 * Lists documents found by MediaLoader, filtered by a set of MIME types that the static isCompress
 * flag chooses. On a tap it either returns the chosen path as the activity result, when isAgain is
 * set, or passes the path to CompressDocActivity through its static field and opens it. Both
 * statics are read at load or tap time, so callers set them before starting this screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.DocInfo;
import flc.ast.databinding.ActivitySelFileBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {
    /**
     * When true, a tap returns the chosen path to the caller instead of opening
     * CompressDocActivity.
     */
    public static boolean isAgain = false;
    /**
     * True queries office and PDF types; false queries rar and zip.
     */
    public static boolean isCompress = false;
    private DocumentAdapter documentAdapter;
    /**
     * The list is reused across loads and handed to the adapter once it has entries.
     */
    private List<DocInfo> listShow = new ArrayList<>();

    private void getData() {
        final List mimeTypes = new ArrayList();
        if (isCompress) {
            mimeTypes.add("application/doc");
            mimeTypes.add("application/docx");
            mimeTypes.add("application/xls");
            mimeTypes.add("application/xlsx");
            mimeTypes.add("application/ppt");
            mimeTypes.add("application/pptx");
            mimeTypes.add("application/pdf");
        } else {
            mimeTypes.add("application/rar");
            mimeTypes.add("application/zip");
        }
        // Cleared before each load so that calling getData again does not duplicate rows.
        this.listShow.clear();
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> e) {
                // The media query runs in the background, and the result is handled in accept.
                e.onNext(MediaLoader.loadDoc(mimeTypes));
            }

            @Override
            public void accept(List<MediaInfo> docInfoList) {
                if (docInfoList.size() > 0) {
                    for (MediaInfo docInfo : docInfoList) {
                        // Each MediaInfo becomes a DocInfo whose type comes from getType and whose
                        // selected flag starts false.
                        listShow.add(new DocInfo(docInfo.getName(), docInfo.getPath(), docInfo.getUri(), docInfo.getSize(), getType(docInfo.getPath()), false));
                    }
                }
                // When nothing was found, the list is hidden and the empty view is shown instead.
                if (listShow.size() > 0) {
                    documentAdapter.setList(listShow);
                    mDataBinding.recycleView.setVisibility(View.VISIBLE);
                    mDataBinding.noData.setVisibility(View.GONE);
                    return;
                }
                mDataBinding.recycleView.setVisibility(View.GONE);
                mDataBinding.noData.setVisibility(View.VISIBLE);
            }
        });
    }

    // Maps a file's extension to the document type used in the list
    private String getType(String path) {
        // Matching ignores case. For example, "Report.DOCX" has extension "DOCX", which matches
        // "docx" and gives "application/doc", while an extension not listed gives "".
        String extension = FileUtils.getFileExtension(path);
        if (extension.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        }
        if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            return "application/ppt";
        }
        if (extension.equalsIgnoreCase("txt")) {
            return "application/txt";
        }
        if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            return "application/doc";
        }
        if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            return "application/xls";
        }
        return extension.equalsIgnoreCase("rar") ? "application/rar" : extension.equalsIgnoreCase("zip") ? "application/zip" : "";
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mDataBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.recycleView.setAdapter(documentAdapter);
        // The per-row info icon is hidden on this picker screen.
        documentAdapter.hideInfoIcon = true;
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each branch reads the path of the item at the tapped position.
        if (isAgain) {
            Intent intent = new Intent();
            intent.putExtra("FilePath", documentAdapter.getItem(position).path);
            // The caller reads the chosen path from the "FilePath" extra.
            setResult(RESULT_OK, intent);
        } else {
            // CompressDocActivity reads this static path, so it is set before that activity
            // starts.
            CompressDocActivity.sCompressPath = documentAdapter.getItem(position).path;
            startActivity(CompressDocActivity.class);
        }
        // The picker closes after either branch, so the user picks one file.
        finish();
    }
}
