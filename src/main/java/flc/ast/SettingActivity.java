/*
 * Shows the settings screen, where a switch mirrors and toggles the personal recommendation flag
 * stored through MoreUiUtil, and a back button closes the screen.
 */
package flc.ast;

import android.view.View;

import com.valtaza.more.MoreUiUtil;

import flc.ast.databinding.ActivitySettingBinding;

import mydxx.zhkkz.huly.R;

import stark.common.basic.utils.FastClickUtil;

public class SettingActivity extends BaseAc<ActivitySettingBinding> {

    /**
     * Local copy of the stored flag, read once in initView and flipped on each switch tap so the
     * switch state and stored value stay equal.
     */
    private boolean isOpened;

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        isOpened = MoreUiUtil.isPersonalRecommendOpened();
        mDataBinding.ivSwitch.setSelected(isOpened);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSwitch) {
            // Each tap flips the flag, stores it and updates the switch; e.g. true becomes false
            // with the switch unselected.
            if (isOpened) {
                isOpened = false;
                MoreUiUtil.setPersonalRecommendOpened(false);
                mDataBinding.ivSwitch.setSelected(false);
            } else {
                isOpened = true;
                MoreUiUtil.setPersonalRecommendOpened(true);
                mDataBinding.ivSwitch.setSelected(true);
            }
        }
    }

    @Override
    public void initData() {

    }
}
