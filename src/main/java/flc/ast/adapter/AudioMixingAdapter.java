/*
 * Lists audio files by name and marks one row, selectedPosition, as the active one. The owner sets
 * audioPlayer and selectedPosition, then refreshes the list. Binding the active row reattaches the
 * player listener to that row's views, so play state and progress reach the right track view.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemMixingStyleBinding;
import flc.ast.view.TrackView;

import mydxx.zhkkz.huly.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.audio.IAudioPlayer;

public class AudioMixingAdapter extends BaseDBRVAdapter<String, ItemMixingStyleBinding> {
    public IAudioPlayer audioPlayer;
    /**
     * Defaults to 0, so the first row starts as active; audioPlayer must be set before the active
     * row binds.
     */
    public int selectedPosition;

    public AudioMixingAdapter() {
        super(R.layout.item_mixing_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMixingStyleBinding> holder, String item) {
        super.convert(holder, item);
        final ItemMixingStyleBinding binding = holder.getDataBinding();
        int layoutPosition = holder.getBindingAdapterPosition();

        binding.nameText.setSelected(true);
        binding.nameText.setText(FileUtils.getFileNameNoExtension(item));

        // E.g. with selectedPosition 2, row 2 shows pjzant and owns the listener, while every
        // other row shows aypbfl.
        if (selectedPosition == layoutPosition) {
            binding.playImage.setImageResource(R.drawable.pjzant);
            audioPlayer.setListener(new IAudioPlayer.IListener() {
                @Override
                public void onPlayChange(boolean isPlaying) {
                    // Only a stop is handled here, because the playing icon was already set at
                    // bind.
                    if (!isPlaying) {
                        binding.playImage.setImageResource(R.drawable.aypbfl);
                    }
                }

                @Override
                public void onUpdatePlayTime(int playTime, int duration) {
                    binding.trackView.setDuration(duration);
                    binding.trackView.setPlayTime(playTime);
                }
            });

            binding.trackView.setListener(new TrackView.Listener() {
            });
        } else {
            binding.playImage.setImageResource(R.drawable.aypbfl);
        }
    }
}
