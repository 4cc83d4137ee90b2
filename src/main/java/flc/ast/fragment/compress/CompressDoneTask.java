package flc.ast.fragment.compress;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import mydxx.zhkkz.huly.R;

/**
 * 压缩完成后移除列表项并提示
 */
public class CompressDoneTask implements Runnable {
    public final CompressFragment fragment;

    public CompressDoneTask(CompressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads fragment.position at run time, and does nothing when that row was deleted
        // meanwhile. The item is set to 100 just before removal, then the empty label replaces the
        // list whatever remains.
        if (fragment.position >= fragment.compressAdapter.getData().size()) return;
        fragment.compressAdapter.getItem(fragment.position).progress = 100;
        fragment.compressAdapter.remove(fragment.position);
        fragment.compressAdapter.notifyItemChanged(fragment.position);
        fragment.mDataBinding.tvComRecordNoData.setVisibility(View.VISIBLE);
        fragment.mDataBinding.rvCompressList.setVisibility(View.GONE);
        ToastUtils.showShort(R.string.compress_success_hint);
    }
}
