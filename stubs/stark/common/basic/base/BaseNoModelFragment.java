// Stand-in for the stark base library's BaseNoModelFragment: a data-bound fragment base.
package stark.common.basic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Fragment base: inflates the layout given by {@link #onCreate()} into {@link #mDataBinding}, then
 * runs {@link #initView()} and {@link #initData()}. View clicks fall through to
 * {@link #onClickCallback}, list item and child clicks to {@link #onItemClickCallback}.
 */
public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    public DB mDataBinding;
    public Context mContext;
    private ProgressDialog mLoadingDialog;

    /** Layout resource of this page. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    /** Kind of page, for statistics; 0 unless a page says otherwise. */
    public int getPageType() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(mContext, clz));
    }

    /** Shows (or updates the text of) a modal progress dialog; callable from any thread. */
    @SuppressWarnings("deprecation")
    public void showDialog(String msg) {
        runOnMain(() -> {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (mLoadingDialog == null) {
                mLoadingDialog = new ProgressDialog(activity);
                mLoadingDialog.setCancelable(false);
            }
            mLoadingDialog.setMessage(msg);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }, 0);
    }

    public void dismissDialog() {
        dismissDialog(0);
    }

    public void dismissDialog(long delayMillis) {
        runOnMain(() -> {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }, delayMillis);
    }

    private static void runOnMain(Runnable task, long delayMillis) {
        if (delayMillis == 0 && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
        }
    }

    @Override
    public void onDestroyView() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
