/*
 * Shows five relationship lists as swipeable pages under a tab strip and opens on the page whose
 * index the caller passed. startActivity puts that index in the intent, and initData reads it
 * before building the views. initViews builds one RelationFragment per tab in the same order as
 * the titles, hands them to the pager adapter and links the tab strip to the pager so either can
 * drive the other. A tab listener restyles each tab's custom title: bold at 18 when selected,
 * normal at 14 when left.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.fragments.RelationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 好友关注
 */
public class RelationshipActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Order must match the fragments added in initViews, because position i shows tabs[i] over
     * fragments.get(i).
     */
    private String[] tabs = new String[]{"好友", "关注", "粉丝", "看过我", "我看过"};
    private int index;
    private List<Fragment> fragments = new ArrayList<>();

    private static final String INDEX_TAG = "index";

    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, RelationshipActivity.class);
        intent.putExtra(INDEX_TAG, index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_sub;
    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            // With no extra the default is 0, the first tab.
            index = getIntent().getIntExtra(INDEX_TAG,0);
        }
        initViews();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        //找到TabLayout及Viewpage
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // 添加tab
        for (String string : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(string));
        }
        fragments.add(RelationFragment.newInstance(RelationFragment.TYPE_FRIEND));
        fragments.add(RelationFragment.newInstance(RelationFragment.TYPE_ATTENTION));
        fragments.add(RelationFragment.newInstance(RelationFragment.TYPE_FAN));
        fragments.add(RelationFragment.newInstance(RelationFragment.TYPE_BE_LOOKED));
        fragments.add(RelationFragment.newInstance(RelationFragment.TYPE_LOOKED));
        // 设置ViewPager预加载数
        viewPager.setOffscreenPageLimit(fragments.size());
        // 适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        // 服务于ViewPager的方法
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab itemTab = tabLayout.getTabAt(i);
            Objects.requireNonNull(itemTab).setCustomView(R.layout.tab_title);
            TextView tabTitle = Objects.requireNonNull(itemTab.getCustomView()).findViewById(R.id.tv_tab_title);
            // The starting tab is bolded but keeps the layout's text size; the 18 size is applied
            // only by the listener.
            if (i == index) {
                tabTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tabTitle.setSelected(true);
            }
            tabTitle.setText(tabs[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
                tabTitle.setSelected(true);
                tabTitle.setTextSize(18);
                tabTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
                tabTitle.setSelected(false);
                tabTitle.setTextSize(14);
                tabTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This runs after the listener is added. For an index other than 0 the selected tab
        // changes, so onTabSelected and onTabUnselected restyle both titles. For 0 the first tab
        // stays selected and no callback runs.
        viewPager.setCurrentItem(index);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
