package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.i0;
import com.blankj.utilcode.util.l;
import com.blankj.utilcode.util.o;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

/**
 * Lists audio entries. The trailing icon doubles as the selection mark in edit mode.
 */
public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {

    public boolean editMode = false;

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new MusicItemProvider());
    }

    public class MusicItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            AudioBean audioBean = (AudioBean) data;
            helper.setText(R.id.tvMusicItemName, audioBean.getName());
            // The description is the date in yyyy/MM/dd form, two spaces, then the size text.
            helper.setText(R.id.tvMusicItemDesc, i0.a(o.m(audioBean.getPath()), "yyyy/MM/dd") + "  " + l.a(audioBean.getSize(), 1));

            // In edit mode the icon is axuanz when selected and axinxi otherwise. Outside edit
            // mode it is always agenduo.
            if (editMode) {
                helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.axinxi);
                if (audioBean.isSelected()) {
                    helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.axuanz);
                } else {
                    helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.axinxi);
                }
            } else {
                helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.agenduo);
            }
        }
    }
}
