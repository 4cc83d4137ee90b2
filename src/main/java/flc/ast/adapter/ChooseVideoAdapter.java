/*
 * Binds picker rows for videos: a Glide cover loaded from the media path, a mm:ss duration, and a
 * check mark taken from the entity's checked flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvChooseVideoStyleBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ChooseVideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvChooseVideoStyleBinding> {
    /** Reads a length in UTC, so no time zone offset shifts it. */
    private final SimpleDateFormat mDurationFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public ChooseVideoAdapter() {
        super(R.layout.item_rv_choose_video_style, 0);
        // Set once here, before any bind uses the formatter, e.g. a duration of 125000 ms prints
        // as 02:05 whatever the device zone.
        mDurationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseVideoStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvChooseVideoStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.ivCover.getContext()).load(item.getPath()).into(dataBinding.ivCover);
        dataBinding.tvDuration.setText(TimeUtils.millis2String(item.getDuration(), mDurationFormat));
        // Selection lives on the entity, so a toggle must update isChecked and rebind the row.
        dataBinding.ivSelector.setSelected(item.isChecked());
    }
}
