/*
 * Shows the device's images or videos grouped by the day each file was last modified, and lets the
 * user select whole day groups, or everything, and delete them. The static isVideo flag picks the
 * media type for the title, the loader and the delete URIs. Each resume resets the selection with
 * cancelManager and then reloads with getData, which builds the groups on a background thread and
 * hands them to the adapter. Selection is kept twice: in the group and item selected flags the
 * adapter draws, and in listPath, which deletion reads. Every click that changes selection
 * rebuilds listPath from the flags.
 */
package flc.ast.activity;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.ImgAndVideoAdapter;
import flc.ast.bean.ImgAndVideoGroup;
import flc.ast.bean.ImgAndVideoItem;
import flc.ast.databinding.ActivityImgAndVideoBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.util.DateSortComparator;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ImgAndVideoActivity extends BaseAc<ActivityImgAndVideoBinding> {
    public ImgAndVideoAdapter allAdapter;
    public boolean isAll = false;
    /**
     * Static, so every instance shares it, and it must be set before initData and onResume run. It
     * picks the title string, the loader's media type and whether deletion builds video or image
     * content URIs.
     */
    public static boolean isVideo;
    /**
     * Paths the delete action acts on. Item clicks and select-all rebuild it from the selected
     * flags, and cancelManager empties it.
     */
    public List<String> listPath = new ArrayList<>();
    /**
     * Number of paths from the last load, written on the background thread in getData. The
     * select-all label shows this count, so 12 files spread over 3 days shows 12.
     */
    private int sizeIndex = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_img_and_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBar);
        mDataBinding.titleView.setOnClickListener(view -> finish());
        mDataBinding.manageView.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);
        mDataBinding.deleteView.setOnClickListener(this);
        mDataBinding.selectView.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        allAdapter = new ImgAndVideoAdapter();
        mDataBinding.recyclerView.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(this);
        mDataBinding.selectAllText.setOnClickListener(this);
        mDataBinding.emptyLayout.setOnClickListener(this);
        allAdapter.selectListener = (position, view) -> {

        };
    }


    @Override
    public void initData() {
        mDataBinding.titleView.setText(getString(isVideo ? R.string.video_text :
                R.string.picture));
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivImgAndVideoManage://管理
                // Manage mode is refused while the adapter holds no groups, so edit mode never
                // opens on an empty list.
                if (allAdapter.getValidData() == null)
                    return;
                if (allAdapter.getValidData().size() == 0)
                    return;
                allAdapter.editMode = true;
                allAdapter.notifyDataSetChanged();
                mDataBinding.manageLayout.setVisibility(View.GONE);
                mDataBinding.manageBar.setVisibility(View.VISIBLE);
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel://取消
                cancelManager();
                break;
            case R.id.tvImgAndVideoDelete://删除
                // With nothing selected, only a hint toast appears. If the string lookup throws,
                // the toast shows the numeric resource id as text instead.
                if (listPath == null || listPath.size() == 0) {
                    String hint;
                    try {
                        hint = Utils.getApp().getString(R.string.please_choose_hint);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        hint = String.valueOf(R.string.please_choose_hint);
                    }
                    ToastUtils.showLong(hint);
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.selectView:
            case R.id.tvSelectAll://全选
                // Each press flips between selecting every group and item and clearing them all.
                isAll = !isAll;
                for (ImgAndVideoGroup group : allAdapter.getValidData()) {
                    group.selected = isAll;
                    for (ImgAndVideoItem item : group.items) {
                        item.selected = isAll;
                    }
                }
                allAdapter.notifyDataSetChanged();
                mDataBinding.selectAllText.setText(isAll ? R.string.all_no_sel :
                        R.string.all_sel);
                // The selected count comes from sizeIndex, the total loaded, not from listPath.
                // This matches only because select-all takes every item.
                mDataBinding.chooseText.setText(isAll ?
                        getString(R.string.choose_1_text) + sizeIndex + getString(R.string.choose_2_text) :
                        getString(R.string.choose_zero_hint));
                // listPath is refilled only when selecting, so after a deselect-all it stays
                // empty.
                listPath.clear();
                if (isAll) {
                    for (ImgAndVideoGroup group : allAdapter.getValidData()) {
                        for (ImgAndVideoItem item : group.items) {
                            listPath.add(item.path);
                        }
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (allAdapter.editMode) {
            // A click toggles the whole group and copies its new state to every item in it. Single
            // items are never selected on their own here.
            if (allAdapter.getItem(position).selected) {
                allAdapter.getItem(position).selected = false;
                for (ImgAndVideoItem item : allAdapter.getItem(position).items) {
                    item.selected = false;
                }
            } else {
                allAdapter.getItem(position).selected = true;
                for (ImgAndVideoItem item : allAdapter.getItem(position).items) {
                    item.selected = true;
                }
            }
            allAdapter.notifyItemChanged(position);
            // isAll starts as true and any unselected group makes it false. For example, with 3
            // groups of which 2 are selected, isAll ends false and the label offers select-all
            // again.
            isAll = true;
            mDataBinding.selectAllText.setText(R.string.all_no_sel);
            for (ImgAndVideoGroup group : allAdapter.getValidData()) {
                if (!group.selected) {
                    isAll = false;
                    mDataBinding.selectAllText.setText(R.string.all_sel);
                }
            }
            // listPath is rebuilt from the item flags instead of adding or removing only the
            // clicked group's paths. This keeps it equal to what is drawn, even after a select-all
            // toggle.
            listPath.clear();
            for (ImgAndVideoGroup group : allAdapter.getValidData()) {
                for (ImgAndVideoItem item : group.items) {
                    if (item.selected) {
                        listPath.add(item.path);
                    }
                }
            }
            // This count is listPath's size, so selecting a day with 4 files out of 12 shows 4.
            mDataBinding.chooseText.setText(getString(R.string.choose_1_text) + listPath.size() + getString(R.string.choose_2_text));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made while the screen was hidden.
        // The reloaded groups come unselected, so edit mode and the selection are left first.
        cancelManager();
        getData();
    }

    /**
     * Deletion starts only from the dialog's onDelete callback. Dismissing the dialog leaves the
     * selection untouched.
     */
    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                deleteFile();
            }
        });
        dialog.show();
    }

    private void deleteFile() {

        // The progress dialog stays up until accept runs dismissDialog after the background loop.
        showDialog(getString(R.string.delete_ing));
        // RxUtil.create runs doBackground away from the main thread and passes each emitted value
        // to accept.
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each selected path is turned into a media content URI and deleted. The result of
                // each delete call is ignored, and true is emitted once after the loop.
                for (int i = 0; i < listPath.size(); i++) {
                    if (isVideo) {
                        mContext.getContentResolver().delete(UriUtil.getVideoUri(mContext, listPath.get(i)), null, null);
                    } else {
                        mContext.getContentResolver().delete(UriUtil.getImageUri(mContext, listPath.get(i)), null, null);
                    }
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isDone) {
                dismissDialog();
                ToastUtils.showShort(R.string.delete_suc);
                // The selection is reset before the reload, so edit mode and the counters do not
                // refer to groups that the new list replaces.
                cancelManager();
                getData();
            }
        });
    }

    //取消管理
    private void cancelManager() {
        // Leaves edit mode and restores the normal toolbar. It runs on every resume and after each
        // delete.
        allAdapter.editMode = false;
        allAdapter.notifyDataSetChanged();
        mDataBinding.manageLayout.setVisibility(View.VISIBLE);
        mDataBinding.manageBar.setVisibility(View.GONE);
        mDataBinding.bottomLayout.setVisibility(View.GONE);
        isAll = false;
        mDataBinding.selectAllText.setText(R.string.all_sel);
        // The flags on the groups still in the adapter are cleared too, so re-entering manage mode
        // before a reload starts with nothing ticked.
        for (ImgAndVideoGroup group : allAdapter.getValidData()) {
            group.selected = false;
            for (ImgAndVideoItem item : group.items) {
                item.selected = false;
            }
        }
        mDataBinding.chooseText.setText(getString(R.string.choose_zero_hint));
        allAdapter.notifyDataSetChanged();
        listPath.clear();
    }

    //获取数据
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<ImgAndVideoGroup>>() {
            @Override
            public void doBackground(ObservableEmitter<List<ImgAndVideoGroup>> emitter) {
                // media type: 2 = video, 1 = image
                List<SelectMediaEntity> entities = MediaLoader.loadMedia(mContext, isVideo ? 2 : 1);
                List<String> allPath = new ArrayList<>();
                for (SelectMediaEntity entity : entities) {
                    allPath.add(entity.getPath());
                }
                // Set before grouping, so the select-all label counts every loaded path.
                sizeIndex = allPath.size();
                List<ImgAndVideoGroup> allGroup = new ArrayList<>();
                // Day keys use the default time zone. Two files modified at 09:00 and 23:00 on the
                // same day share one key and become one group with two items.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                HashMap<String, List<ImgAndVideoItem>> allMap = new HashMap<>();
                for (String file : allPath) {
                    String date = sdf.format(new Date(FileUtils.getFileLastModified(file)));
                    // The first file of a day creates its list, and later files of that day append
                    // to it.
                    if (!allMap.containsKey(date)) {
                        allMap.put(date, new ArrayList<>());
                    }
                    allMap.get(date).add(new ImgAndVideoItem(file, false));
                }
                // HashMap iteration order is not fixed, so the groups only get their order from
                // the sort that follows.
                for (HashMap.Entry<String, List<ImgAndVideoItem>> entry : allMap.entrySet()) {
                    allGroup.add(new ImgAndVideoGroup(entry.getKey(), entry.getValue(), false));
                }
                Collections.sort(allGroup, new DateSortComparator());
                emitter.onNext(allGroup);
            }

            @Override
            public void accept(List<ImgAndVideoGroup> list) {
                // When the check fails, the empty layout is shown in place of the list, and the
                // adapter is emptied too.
                if (!CollectionUtils.isEmpty(list)) {
                    // setList replaces the adapter's data with the new group objects, dropping any
                    // selection on the old ones.
                    allAdapter.setList(list);
                    allAdapter.notifyDataSetChanged();
                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                    mDataBinding.emptyLayout.setVisibility(View.GONE);
                } else {
                    allAdapter.setList(list);
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                    mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
