/*
 * Bottom sheet that lists options for one video setting (frame rate, bitrate, resolution or target
 * format), chosen by the type string, and reports the picked option's name to a
 * FormatSelectListener. setType must be called before initView. initView builds the adapter, sets
 * the title and fills the shared mFormatBeans list through one of the four get*Data methods. A tap
 * moves the selection flag, hands back the item's name and closes the sheet.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.adapter.FormatAdapter;
import flc.ast.bean.FormatBean;
import flc.ast.databinding.DialogFormatStyleBinding;

import java.util.ArrayList;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.base.BaseSmartDialog;

public class FormatDialog extends BaseSmartDialog<DialogFormatStyleBinding> {

    private FormatSelectListener listener;
    private FormatAdapter mFormatAdapter;
    private List<FormatBean> mFormatBeans;
    /**
     * Index of the item whose flag is cleared on the next tap. It starts at 1, which is the
     * recommended entry in each of the four lists, although no item is marked selected at first.
     */
    private int mCurrentPos;
    private String type;

    public FormatDialog(@NonNull Context context) {
        super(context);
        mFormatBeans = new ArrayList<>();
        mCurrentPos = 1;
    }

    /**
     * Four bitrate entries. Index 1 is a localized recommended label, and that label text, not a
     * bare number, is what the listener receives when it is picked.
     */
    private void getCodeData() {
        mFormatBeans.add(new FormatBean("250kbps", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.recommend_2000), false));
        mFormatBeans.add(new FormatBean("5000kbps", false));
        mFormatBeans.add(new FormatBean("8000kbps", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getDialogData() {
        // type is matched against four literal labels. Any other value leaves the title unset and
        // the list empty, and a null type throws from the String switch.
        switch (type) {
            case "帧率":
                mDataBinding.tvTitle.setText(R.string.frame_title);
                getFrameData();
                break;
            case "码率":
                mDataBinding.tvTitle.setText(R.string.code_title);
                getCodeData();
                break;
            case "分辨率":
                mDataBinding.tvTitle.setText(R.string.resolution_title);
                getResolution();
                break;
            case "目标格式":
                mDataBinding.tvTitle.setText(R.string.target_style_title);
                getTargetData();
                break;
            default:
                break;
        }
    }

    private void getFrameData() {
        mFormatBeans.add(new FormatBean("80fps", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.recommend_50), false));
        mFormatBeans.add(new FormatBean("40fps", false));
        mFormatBeans.add(new FormatBean("30fps", false));
        mFormatBeans.add(new FormatBean("20fps", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getResolution() {
        mFormatBeans.add(new FormatBean("2k", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.recommend_1080), false));
        mFormatBeans.add(new FormatBean("720P", false));
        mFormatBeans.add(new FormatBean("540P", false));
        mFormatBeans.add(new FormatBean("480P", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getTargetData() {
        mFormatBeans.add(new FormatBean("mp4", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.avi_recommend), false));
        mFormatBeans.add(new FormatBean("mkv", false));
        mFormatBeans.add(new FormatBean("3gp", false));
        mFormatBeans.add(new FormatBean("mov", false));
        mFormatAdapter.setList(mFormatBeans);
    }

    public void initView(View view) {
        mFormatAdapter = new FormatAdapter();
        mDataBinding.rvFormat.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvFormat.setAdapter(mFormatAdapter);
        getDialogData();
        mFormatAdapter.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In the frame list, tapping index 3 clears index 1 (the start value), sets index
                // 3, stores 3 and passes "30fps" to the listener; the next tap then clears index
                // 3.
                mFormatAdapter.getItem(mCurrentPos).isSelected = false;
                mFormatAdapter.getItem(position).isSelected = true;
                // A full refresh redraws both the old row and the new row.
                mFormatAdapter.notifyDataSetChanged();
                mCurrentPos = position;
                if (listener != null) {
                    listener.onSelected(mFormatAdapter.getItem(mCurrentPos).name);
                }
                // The sheet closes after every pick, once the listener has run.
                dismiss();
            }
        });
    }

    public boolean canceledOnTouchOutside() {
        return true;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public int getLayoutId() {
        return R.layout.dialog_format_style;
    }

    public void setListener(FormatSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before initView, because getDialogData reads type there to choose the title
     * and list.
     */
    public void setType(String type) {
        this.type = type;
    }

    public interface FormatSelectListener {
        void onSelected(String name);
    }
}
