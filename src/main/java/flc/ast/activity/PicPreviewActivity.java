/*
 * Shows a single image whose path the caller puts in the static sPicPath before starting this
 * screen, and lets the user delete it after a confirmation dialog. The delete runs in the
 * background through the content resolver. On success it closes ImgAndVideoActivity and this
 * screen.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicPreviewBinding;
import flc.ast.dialog.DeleteDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import mydxx.zhkkz.huly.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {
    /**
     * Static and shared. It must be set before this activity starts, because initData and
     * deleteFile both read it.
     */
    public static String sPicPath;

    /**
     * A progress dialog is shown first. It is dismissed here only on failure; on success the
     * screen closes instead.
     */
    private void deleteFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                // The delete goes through the content resolver, using a media URI built from the
                // file path. True is emitted only when a row was deleted, so the success toast
                // appears only then.
                Uri uri = UriUtil.getImageUri(mContext, sPicPath);
                e.onNext(uri != null && mContext.getContentResolver().delete(uri, null, null) > 0);
            }

            @Override
            public void accept(Boolean deleted) {
                if (!deleted) {
                    dismissDialog();
                    return;
                }
                ToastUtils.showShort(R.string.delete_suc);
                // Closes ImgAndVideoActivity so it is not shown again with the deleted file still
                // listed.
                ActivityUtils.finishActivity(ImgAndVideoActivity.class);
                onBackPressed();
            }
        });
    }

    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.hint = getString(R.string.delete_file_hint);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteFile();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void initData() {
        // Glide loads straight from the path string into secondImage.
        Glide.with(this).load(sPicPath).into(mDataBinding.secondImage);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.firstImage.setOnClickListener(this);
        mDataBinding.title.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id != R.id.tvDelete) {
            super.onClick(v);
        } else {
            showDeleteDialog();
        }
    }
}
