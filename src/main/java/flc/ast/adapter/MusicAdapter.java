/*
 * Lists audio files as MediaInfo rows, each with a name, a date-and-size line and one status icon.
 * editMode is read on every bind. When it is on, the icon reflects each item's isSelected flag.
 * When it is off, every row shows the same menu icon. Toggling the field therefore needs a rebind
 * before the change shows.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.MediaInfo;

public class MusicAdapter extends StkProviderMultiAdapter<MediaInfo> {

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
            MediaInfo audioBean = (MediaInfo) data;
            helper.setText(R.id.tvMusicItemName, audioBean.getName());
            // The date comes from the file's last-modified time on disk, formatted yyyy/MM/dd. The
            // size follows two spaces with one decimal, e.g. 1536000 bytes shows as 1.5MB.
            helper.setText(R.id.tvMusicItemDesc, TimeUtils.millis2String(FileUtils.getFileLastModified(audioBean.getPath()), "yyyy/MM/dd") + "  " + ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 1));

            // In edit mode the icon ends as axuanz for a selected item and axinxi otherwise,
            // decided by the branch below.
            if (editMode) {
                helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.axinxi);
                if (audioBean.isSelected()) {
                    helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.axuanz);
                } else {
                    helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.axinxi);
                }
            } else {
                // Outside edit mode selection state is not shown, only the menu icon.
                helper.setImageResource(R.id.ivMusicItemInfo, R.drawable.agenduo);
            }
        }
    }
}
