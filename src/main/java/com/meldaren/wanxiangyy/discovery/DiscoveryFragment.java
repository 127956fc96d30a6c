/*
 * Builds a tabbed screen of four pages: initData sizes a status-bar spacer, creates the page
 * fragments, hands them with mTitles to a ViewPagerAdapter on the child fragment manager and links
 * the TabLayout to the ViewPager. Each tab gets a custom title view that setTabStyle restyles as
 * the selection changes, and START_INDEX picks the page shown first. initData needs the fragment's
 * view to exist and returns early without it.
 */
package com.meldaren.wanxiangyy.discovery;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 发现：关注 / 发现 / 最新 / 话题 四个页面。
 * Tab i always shows fragments.get(i), so the titles and the pages change together.
 */
public class DiscoveryFragment extends BaseFragment {

    /**
     * The order here must match the order pages are added in initData, and index 1 is the title
     * START_INDEX selects.
     */
    private String[] mTitles = new String[]{"关注", "发现", "最新", "话题"};
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The screen opens on the "发现" page.
     */
    private static final int START_INDEX = 1;

    public static DiscoveryFragment newInstance() {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        View root = getView();
        if (root == null) {
            return;
        }
        // The status bar is see-through on this tab, so a spacer of its height keeps the tabs
        // below it.
        View viewTop = root.findViewById(R.id.view_top);
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        // Setting the params back is what makes the view lay out again with the new height.
        viewTop.setLayoutParams(layoutParams);

        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);

        // Clearing first keeps exactly four pages if initData runs again on this instance; without
        // it a second run would give eight pages against four titles.
        fragments.clear();
        fragments.add(AttentionFragment.newInstance());
        fragments.add(FindListFragment.newInstance(FindListFragment.DISCOVER));
        fragments.add(FindListFragment.newInstance(FindListFragment.LATEST));
        fragments.add(FindListFragment.newInstance(FindListFragment.TOPIC));
        // The pages are children of this fragment, so they are kept in its own fragment manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, mTitles);
        // A limit of 4 covers every other page from any position, since with four pages the
        // farthest one is 3 away, so no page is torn down while switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views are
        // set after it.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns null past the last tab, so requireNonNull throws if the adapter
            // yields fewer tabs than mTitles has entries.
            Objects.requireNonNull(tab).setCustomView(R.layout.tab_title);
            TextView tvTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
            tvTitle.setText(mTitles[i]);
            // Tab 1 gets the selected style here because the listener below is not yet attached
            // when setupWithViewPager selects tab 0.
            setTabStyle(tvTitle, i == START_INDEX);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabStyle(Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title), true);
                // After a swipe the pager is already on this page, so the check skips a redundant
                // setCurrentItem; only a tap moves the pager here.
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Called after the listener is added, so moving to page 1 unselects tab 0 and selects tab
        // 1 through the callbacks above.
        viewPager.setCurrentItem(START_INDEX);
    }

    private void setTabStyle(TextView tvTitle, boolean selected) {
        tvTitle.setSelected(selected);
        tvTitle.setTextSize(selected ? 18 : 15);
        tvTitle.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        tvTitle.setTextColor(getResources().getColor(selected ? R.color.textColor : R.color.textTabUnSelect));
    }
}
