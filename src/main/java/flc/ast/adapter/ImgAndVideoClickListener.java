/*
 * Handles a tap on one cell inside a date group's inner grid. Outside edit mode it passes the file
 * path to a preview screen through a static field and starts that screen; the static
 * ImgAndVideoActivity.isVideo flag picks video or picture preview. In edit mode it flips the
 * item's tick, works out the group's tick from all of its items, and redraws the group mark
 * through the outer holder. It then notifies the outer adapter's select listener and, when the
 * host is an ImgAndVideoActivity, updates that screen's path list, its all-selected flag and its
 * counter text.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.activity.ImgAndVideoActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.bean.ImgAndVideoGroup;
import flc.ast.bean.ImgAndVideoItem;

import mydxx.zhkkz.huly.R;

/**
 * Taps on one cell of a date group: outside edit mode it opens the picture or video preview, in
 * edit mode it ticks or unticks the file and keeps the group mark and the screen's selection in
 * step.
 */
public class ImgAndVideoClickListener implements OnItemClickListener {
    private final ImgAndVideoAdapter.DateGroupProvider provider;
    private final ImgAndVideoItemAdapter itemAdapter;
    /**
     * The group whose grid this listener serves; its items decide the group mark.
     */
    private final ImgAndVideoGroup group;
    /**
     * Holder of the outer group row, used to redraw the group's mark rather than the tapped cell.
     */
    private final BaseViewHolder helper;

    public ImgAndVideoClickListener(ImgAndVideoAdapter.DateGroupProvider provider, ImgAndVideoItemAdapter itemAdapter,
                                    ImgAndVideoGroup group, BaseViewHolder helper) {
        this.provider = provider;
        this.itemAdapter = itemAdapter;
        this.group = group;
        this.helper = helper;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ImgAndVideoItem item = itemAdapter.getItem(position);
        Context context = provider.getContext();
        // editMode is read from the inner adapter at tap time, so changing it on the adapter
        // changes what the next tap does.
        if (!itemAdapter.editMode) {
            Class<?> preview;
            if (ImgAndVideoActivity.isVideo) {
                // The path goes through a static field set just before the Intent is fired, so the
                // assignment must stay ahead of startActivity.
                VideoPreviewActivity.sVideoPath = item.path;
                preview = VideoPreviewActivity.class;
            } else {
                PicPreviewActivity.sPicPath = item.path;
                preview = PicPreviewActivity.class;
            }
            context.startActivity(new Intent(context, preview));
            return;
        }
        item.selected = !item.selected;
        itemAdapter.notifyItemChanged(position);
        // The group counts as selected only when every item is, so one unticked item clears it.
        // The tapped cell guarantees the list holds at least one item.
        boolean all = true;
        for (ImgAndVideoItem groupItem : group.items) {
            all &= groupItem.selected;
        }
        group.selected = all;
        helper.setImageResource(R.id.ivImgAndVideoItemSel, all ? R.drawable.axuanz : R.drawable.aweixz);
        ImgAndVideoAdapter groupAdapter = (ImgAndVideoAdapter) provider.getAdapter();
        // Both the outer adapter and its listener may be absent, so each is checked. The position
        // passed on is the cell's place in the inner grid, not the group's.
        if (groupAdapter != null && groupAdapter.selectListener != null) {
            groupAdapter.selectListener.onSelect(position, view);
        }
        // Screen-wide selection state lives on ImgAndVideoActivity, so any other host stops after
        // the group update.
        if (!(context instanceof ImgAndVideoActivity)) {
            return;
        }
        ImgAndVideoActivity activity = (ImgAndVideoActivity) context;
        // Adding on tick and removing on untick keeps listPath equal to the ticked paths, and its
        // size drives the counter below.
        if (item.selected) {
            activity.listPath.add(item.path);
        } else {
            activity.listPath.remove(item.path);
        }
        // isAll starts true and is ANDed with each group's mark. Marks true and false give false,
        // so the button offers select all; all true makes it offer clearing.
        activity.isAll = true;
        for (ImgAndVideoGroup g : activity.allAdapter.getValidData()) {
            activity.isAll &= g.selected;
        }
        activity.mDataBinding.selectAllText.setText(activity.isAll ? R.string.all_no_sel : R.string.all_sel);
        // The count sits between two string resources; with 3 paths the text is choose_1_text,
        // then "3", then choose_2_text.
        activity.mDataBinding.chooseText.setText(activity.getString(R.string.choose_1_text)
                + activity.listPath.size() + activity.getString(R.string.choose_2_text));
    }
}
