/*
 * Shows media grouped by date. Each outer row is one ImgAndVideoGroup: its header shows the date
 * and item count, and its body is a three-column grid driven by a new ImgAndVideoItemAdapter. The
 * outer editMode flag is copied into every inner adapter at bind time, so both levels show or hide
 * their selection marks together. After flipping the flag, rows must be rebound before the change
 * appears. Taps inside a grid go to an ImgAndVideoClickListener built from this provider, the
 * inner adapter, the group and the row holder.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ImgAndVideoGroup;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRecycleView;

public class ImgAndVideoAdapter extends StkProviderMultiAdapter<ImgAndVideoGroup> {

    public boolean editMode = false;

    public ItemSelectListener selectListener;

    public interface ItemSelectListener {
        /**
         * Implementations receive the position and the view involved in a selection; the adapter
         * only holds the reference in selectListener.
         */
        void onSelect(int position, View view);
    }

    public ImgAndVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new DateGroupProvider());
    }

    public class DateGroupProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ImgAndVideoGroup imgAndVideoGroup = (ImgAndVideoGroup) data;
            // The header is the date, two spaces, then the count in brackets, so a group holding 4
            // items reads as its date followed by "  (4)".
            helper.setText(R.id.tvImgAndVideoItemDate, imgAndVideoGroup.date + "  (" + imgAndVideoGroup.items.size() + ")");

            StkRecycleView rvItem = helper.getView(R.id.rvImgAndVideoItemList);
            // A fresh layout manager and adapter are built on every bind, so a recycled row never
            // keeps the previous group's grid or items.
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 3));
            ImgAndVideoItemAdapter itemAdapter = new ImgAndVideoItemAdapter();
            rvItem.setAdapter(itemAdapter);
            // editMode is copied before setList so that the grid's first bind already reads the
            // current mode.
            itemAdapter.editMode = editMode;
            itemAdapter.setList(imgAndVideoGroup.items);
            itemAdapter.setOnItemClickListener(new ImgAndVideoClickListener(this, itemAdapter, imgAndVideoGroup, helper));
            // The group-level mark follows group.selected only in edit mode; otherwise it is GONE
            // and takes no space in the row.
            if (editMode) {
                helper.getView(R.id.ivImgAndVideoItemSel).setVisibility(View.VISIBLE);
                if (imgAndVideoGroup.selected) {
                    helper.setImageResource(R.id.ivImgAndVideoItemSel, R.drawable.axuanz);
                } else {
                    helper.setImageResource(R.id.ivImgAndVideoItemSel, R.drawable.aweixz);
                }
            } else {
                helper.getView(R.id.ivImgAndVideoItemSel).setVisibility(View.GONE);
            }
        }
    }
}
