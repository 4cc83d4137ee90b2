/*
 * Reads a video's length in two steps through RxUtil.Callback. doBackground gets the duration in
 * milliseconds with MediaMetadataRetriever and emits it, and accept formats it into the label. The
 * constructor tags the label with the item's path. accept skips the update when the tag no longer
 * matches, so a cell rebound to another file keeps that file's value. A failed read emits 0.
 */
package flc.ast.adapter;

import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ImgAndVideoItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import mydxx.zhkkz.huly.R;

import stark.common.basic.utils.RxUtil;

/**
 * Reads a video's length off the main thread and shows it in the grid cell's length label.
 */
public class ItemLengthTask implements RxUtil.Callback<Long> {
    private final ImgAndVideoItemAdapter.ImageItemProvider provider;
    private final ImgAndVideoItem item;
    private final TextView tvLength;

    public ItemLengthTask(ImgAndVideoItemAdapter.ImageItemProvider provider, ImgAndVideoItem item, BaseViewHolder helper) {
        this.provider = provider;
        this.item = item;
        this.tvLength = helper.getView(R.id.tvIAVIItemLength);
        // Tagged so a late result is not shown on a cell that was rebound to another file.
        tvLength.setTag(item.path);
    }

    @Override
    public void doBackground(ObservableEmitter<Long> emitter) {
        // Stays 0 when the file cannot be read or has no duration entry, so such cells show a zero
        // length.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = Long.parseLong(value);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release runs even after a failure, and its own errors are swallowed so the emit
            // below still happens.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        emitter.onNext(duration);
    }

    @Override
    public void accept(Long duration) {
        if (!item.path.equals(tvLength.getTag())) {
            return;
        }
        // The pattern comes from a string resource. The UTC zone keeps the local offset out of the
        // result, so with an mm:ss pattern 65000 ms shows as 01:05.
        SimpleDateFormat format = new SimpleDateFormat(provider.getContext().getString(R.string.duration_style), Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        tvLength.setText(format.format(duration));
    }
}
