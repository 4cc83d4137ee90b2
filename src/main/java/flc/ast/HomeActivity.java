/*
 * Hosts two pages in one container and opens the other screens from shortcut taps. initView first
 * looks the pages up by tag, so a recreated activity reuses the fragments the fragment manager
 * restored instead of stacking new copies. Only when none are found does it add both, with the
 * files page hidden. The two page fields are then shared with onClickCallback, which swaps which
 * page is shown and keeps the two tab icons' selected states opposite.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.activity.ApkFileListActivity;
import flc.ast.activity.FileCollectActivity;
import flc.ast.activity.InstallAppActivity;
import flc.ast.activity.OutPutRecordActivity;
import flc.ast.activity.SelFileActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CompressFragment;
import flc.ast.fragment.FileManagerFragment;

import mydxx.zhkkz.huly.R;

/**
 * The launcher: switches between the tools page and the files page, and opens the app screens
 * and the settings.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Found by the tag "tools" or created in initView, and read again on every tab tap.
     */
    private Fragment toolsPage;
    private Fragment filesPage;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // After a restart the fragment manager has brought the two pages back itself.
        toolsPage = getSupportFragmentManager().findFragmentByTag("tools");
        filesPage = getSupportFragmentManager().findFragmentByTag("files");
        // Both pages are added in one transaction, so a restored tools page is taken to mean the
        // files page came back with it.
        if (toolsPage == null) {
            toolsPage = new CompressFragment();
            filesPage = new FileManagerFragment();
            // commitNow applies the transaction at once, so the isHidden checks below already see
            // it; on a fresh start the tools page is visible and its icon is selected.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, toolsPage, "tools")
                    .add(R.id.container, filesPage, "files")
                    .hide(filesPage)
                    .commitNow();
        }
        // The icons follow the actual visibility rather than a fixed default, so after a restart
        // with the files page showing, ivFiles is the selected one.
        mDataBinding.ivTools.setSelected(!toolsPage.isHidden());
        mDataBinding.ivFiles.setSelected(toolsPage.isHidden());
        mDataBinding.ivTools.setOnClickListener(this);
        mDataBinding.ivFiles.setOnClickListener(this);
        mDataBinding.tvApkList.setOnClickListener(this);
        mDataBinding.tvInstallApp.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvOutPutRecord.setOnClickListener(this);
        mDataBinding.tvSelFile.setOnClickListener(this);
        mDataBinding.tvSetting.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // One transaction both shows and hides. tools is true only for ivTools, so tapping ivFiles
        // shows filesPage, hides toolsPage and selects only ivFiles. Tapping the tab that is
        // already shown leaves the same state.
        if (id == R.id.ivTools || id == R.id.ivFiles) {
            boolean tools = id == R.id.ivTools;
            getSupportFragmentManager().beginTransaction()
                    .show(tools ? toolsPage : filesPage)
                    .hide(tools ? filesPage : toolsPage)
                    .commitNow();
            mDataBinding.ivTools.setSelected(tools);
            mDataBinding.ivFiles.setSelected(!tools);
        } else if (id == R.id.tvApkList) {
            startActivity(ApkFileListActivity.class);
        } else if (id == R.id.tvInstallApp) {
            startActivity(InstallAppActivity.class);
        } else if (id == R.id.tvCollect) {
            startActivity(FileCollectActivity.class);
        } else if (id == R.id.tvOutPutRecord) {
            startActivity(OutPutRecordActivity.class);
        } else if (id == R.id.tvSelFile) {
            // The static flags are written before the start call, so they already hold these
            // values when the new screen is created.
            SelFileActivity.isCompress = true;
            SelFileActivity.isAgain = false;
            startActivity(SelFileActivity.class);
        } else if (id == R.id.tvSetting) {
            startActivity(SettingActivity.class);
        }
    }

    /**
     * Left empty: all setup happens in initView.
     */
    @Override
    public void initData() {

    }
}
