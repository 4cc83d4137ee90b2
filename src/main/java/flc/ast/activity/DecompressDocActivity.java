/*
 * Shows the decompression screen as tabs over a ViewPager, with one DecompressFragment page for
 * each entry of the decompress_text string array. All setup happens in initView: it loads the
 * titles, creates the pages, connects the adapter and tab layout, and puts a custom title view on
 * every tab. A selection listener switches each tab's text and selector icon between the selected
 * and unselected looks. The static sCompressPath is copied into the first page once during
 * initView, and selecting the second tab makes that page reload through getRecord.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDecompressDocBinding;
import flc.ast.fragment.compress.DecompressFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mydxx.zhkkz.huly.R;

import stark.common.basic.utils.FastClickUtil;

public class DecompressDocActivity extends BaseAc<ActivityDecompressDocBinding> {

    private List<String> titleList;
    /**
     * Pages by tab position, starting as newInstance(i); instantiateItem replaces an entry with
     * the instance the fragment manager actually uses.
     */
    private List<DecompressFragment> decompressFragments = new ArrayList<>();

    /**
     * Must be set before this activity runs initView, which is the only place it is read and
     * handed to the first page.
     */
    public static String sCompressPath;
    
    @Override
    public int onCreate() {
        return R.layout.activity_decompress_doc;
    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);

        titleList = new ArrayList();
        // Each title here becomes one tab and one page, so the array length sets both counts.
        titleList.addAll(Arrays.asList(getResources().getStringArray(R.array.decompress_text)));
        
        for (int i = 0; i < titleList.size(); i++) {
            decompressFragments.add(DecompressFragment.newInstance(i));
        }

        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        DecompressPagerAdapter pagerAdapter = new DecompressPagerAdapter(getSupportFragmentManager());
        // Keeping every page offscreen means no fragment is torn down while swiping between tabs.
        mDataBinding.viewPager.setOffscreenPageLimit(decompressFragments.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        // The tabs made here carry the empty page titles; the loop below puts the titled custom
        // view on each one.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // Tab 0 is selected before the listener exists, so onTabSelected never runs for it and its
        // selected style is set directly here.
        View tabView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView textView = tabView.findViewById(R.id.tvTitle);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(18f);
        ImageView ivSelector = tabView.findViewById(R.id.ivSelector);
        ivSelector.setVisibility(View.VISIBLE);
        // Only the first page receives the path; the other pages get no zipPath from this
        // activity.
        decompressFragments.get(0).zipPath = sCompressPath;
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView textView = tabView.findViewById(R.id.tvTitle);
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setTextSize(18f);
                ImageView ivSelector = tabView.findViewById(R.id.ivSelector);
                ivSelector.setVisibility(View.VISIBLE);
                // Reselecting the second tab after leaving it triggers getRecord again, so its
                // records are reloaded on each visit.
                if (tab.getPosition() == 1)
                    decompressFragments.get(1).getRecord();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView textView = tabView.findViewById(R.id.tvTitle);
                // Reverts the tab to the lighter colour, 15sp text and a hidden selector.
                textView.setTextColor(Color.parseColor("#B5B7BD"));
                textView.setTextSize(15f);
                ImageView ivSelector = tabView.findViewById(R.id.ivSelector);
                ivSelector.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within FastClickUtil's interval are ignored, back control included; other
        // ids pass to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    /**
     * Reuses the compress tab layout and reads the title for position i, so titleList must be
     * filled first.
     */
    private View getTabView(int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_compress_tab, null, false);
        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(titleList.get(i));
        return view;
    }

    /**
     * Nothing to load here, because the pages and tabs are already built in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Takes its page count and pages straight from decompressFragments, so tabs follow that list's
     * order.
     */
    public class DecompressPagerAdapter extends FragmentPagerAdapter {

        public DecompressPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return decompressFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return decompressFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the positions, so pages that the fragment manager restores after a
            // recreation are found again instead of being added a second time.
            return position;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A restored page replaces the new instance made for it, so the list holds the pages
            // on screen.
            DecompressFragment fragment = (DecompressFragment) super.instantiateItem(container, position);
            decompressFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every page count as changed on notifyDataSetChanged,
            // which forces a rebuild.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are shown by the custom tab views, so the adapter supplies empty ones.
            return "";
        }
    }
}
