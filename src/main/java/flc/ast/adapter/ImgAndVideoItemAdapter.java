/*
 * Binds one media file per grid cell inside a date group. Each bind loads the path with Glide,
 * then reads the file header to decide between image and video. Images hide the length label.
 * Anything else shows the label and starts an ItemLengthTask through RxUtil, handing it this
 * provider, the item and the row holder. editMode is set by the owning group adapter before the
 * list is supplied, and it decides whether the per-item selection mark appears.
 */
package flc.ast.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ImgAndVideoItem;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

public class ImgAndVideoItemAdapter extends StkProviderMultiAdapter<ImgAndVideoItem> {

    public boolean editMode = false;

    public ImgAndVideoItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new ImageItemProvider());
    }

    public class ImageItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ImgAndVideoItem imgAndVideoItem = (ImgAndVideoItem) data;

            ImageView ivImg = helper.getView(R.id.ivIAVIItemImg);
            Glide.with(getContext()).load(imgAndVideoItem.path).into(ivImg);

            // A file whose bounds decode as a bitmap is an image; anything else is treated as a video
            String imagePath = imgAndVideoItem.path;
            // Starts as an image, and only a failed or empty bounds read below turns it into a
            // video.
            boolean isImage = true;
            try {
                BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();
                // Only the header is parsed, so no pixel memory is allocated; the dimensions land
                // in outWidth and outHeight.
                bitmapOpts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, bitmapOpts);

                int width = bitmapOpts.outWidth;
                int height = bitmapOpts.outHeight;
                // When the file cannot be decoded, BitmapFactory leaves both sizes at -1. A video
                // therefore yields -1 by -1 and takes the video branch, while a 1920 by 1080 photo
                // stays an image.
                if (width <= 0 || height <= 0) {
                    isImage = false;
                }
            } catch (Exception e) {
                isImage = false;
            }

            if (isImage) {
                helper.getView(R.id.tvIAVIItemLength).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tvIAVIItemLength).setVisibility(View.VISIBLE);
                // Runs for each non-image bind, including when a recycled row is rebound to the
                // same item.
                RxUtil.create(new ItemLengthTask(this, imgAndVideoItem, helper));
            }

            // The mark uses the selected drawable when item.selected is true and the unselected
            // one otherwise, and is GONE outside edit mode.
            if (editMode) {
                helper.getView(R.id.ivIAVIItemSel).setVisibility(View.VISIBLE);
                if (imgAndVideoItem.selected) {
                    helper.setImageResource(R.id.ivIAVIItemSel, R.drawable.axuanz);
                } else {
                    helper.setImageResource(R.id.ivIAVIItemSel, R.drawable.aweixz);
                }
            } else {
                helper.getView(R.id.ivIAVIItemSel).setVisibility(View.GONE);
            }
        }
    }
}
