/*
 * Shows device videos in a three-column grid, lets the user check one, and sends its path to the
 * next editing screen chosen by the static sVideoType. Loading runs through RxUtil: doBackground
 * fetches the media list, and accept fills the grid or shows an empty or permission message.
 * Callers set sVideoType and sHasPermission before starting this screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ChooseVideoAdapter;
import flc.ast.databinding.ActivityChooseVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ChooseVideoActivity extends BaseAc<ActivityChooseVideoBinding> {

    /**
     * Selects the target on confirm: 1 opens AudioExtractActivity, 2 VideoClipsActivity and 3
     * VideoFormatActivity. Any other value leaves the confirm tap without effect and the picker
     * stays open.
     */
    public static int sVideoType;
    private ChooseVideoAdapter mChooseVideoAdapter;
    /**
     * Read when the list arrives; false replaces the grid with the permission hint.
     */
    public static boolean sHasPermission;
    /**
     * Index of the checked row. It starts at 0, so the first tap clears row 0's check flag
     * whichever row is tapped.
     */
    private int mCurrentIndex = 0;
    /**
     * Null until a row is tapped; confirm refuses to continue while it is empty.
     */
    private String mChoosePath;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_video;
    }

    @Override
    public void initView() {
        mDataBinding.rvVideoList.setLayoutManager(new GridLayoutManager(this, 3));
        mChooseVideoAdapter = new ChooseVideoAdapter();
        mDataBinding.rvVideoList.setAdapter(mChooseVideoAdapter);
        mChooseVideoAdapter.setOnItemClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getVideoData();
    }

    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void accept(List videoList) {
                // Without permission the hint is shown even when videos were returned.
                if (sHasPermission) {
                    if (!CollectionUtils.isEmpty(videoList)) {
                        // A non-empty result shows the grid and hides the message; an empty one
                        // shows the no-data text instead.
                        mChooseVideoAdapter.setList(videoList);
                        mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
                        mDataBinding.tvNoData.setVisibility(View.GONE);
                    } else {
                        mDataBinding.tvNoData.setText(R.string.no_data);
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvVideoList.setVisibility(View.GONE);
                    }
                } else {
                    mDataBinding.tvNoData.setText(R.string.request_per_hint);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvVideoList.setVisibility(View.GONE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                emitter.onNext(com.valtaza.picselect.utils.MediaLoadManager.loadMedia(mContext, 2));
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvConfirm:
                if (TextUtils.isEmpty(mChoosePath)) {
                    ToastUtils.showShort(R.string.please_choose_hint);
                    return;
                }
                switch (sVideoType) {
                    case 1:
                        AudioExtractActivity.sVideoPath = mChoosePath;
                        startActivity(AudioExtractActivity.class);
                        // Each branch hands the path over through the target's static field,
                        // starts it and then closes the picker.
                        onBackPressed();
                        break;
                    case 2:
                        VideoClipsActivity.sVideoPath = mChoosePath;
                        startActivity(VideoClipsActivity.class);
                        onBackPressed();
                        break;
                    case 3:
                        VideoFormatActivity.sVideoPath = mChoosePath;
                        startActivity(VideoFormatActivity.class);
                        onBackPressed();
                        break;
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Keeps a single row checked: the previous one is cleared before the new one is set, and
        // tapping the same row leaves it checked.
        mChooseVideoAdapter.getItem(mCurrentIndex).setChecked(false);
        mChooseVideoAdapter.getItem(position).setChecked(true);
        mChooseVideoAdapter.notifyDataSetChanged();
        mChoosePath = mChooseVideoAdapter.getItem(position).getPath();
        mCurrentIndex = position;
    }
}
