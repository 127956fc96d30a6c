/*
 * Shows three MyAppointmentFragment pages in a ViewPager linked to a TabLayout. Each fragment gets
 * a different "type" string argument, and the tab titles come from mTitles in the same order.
 * initData first sizes the top spacer view to the status bar height, then builds the fragments and
 * wires the pager and tabs. The back icon closes the activity.
 */
package com.meldaren.wanxiangyy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.fragments.MyAppointmentFragment;
import com.meldaren.wanxiangyy.presenter.MyAppointmentActivityPresenter;
import com.meldaren.wanxiangyy.views.MyApponitmentActivityView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * @Description: 我的约伴Activity
 */
public class MyAppointmentActivity extends BaseActivity<MyAppointmentActivityPresenter> implements MyApponitmentActivityView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Titles pair with fragmentList by index: the type "2" fragment gets the first title, "4" the
     * second and "5" the third.
     */
    private String[] mTitles = {"我发起的", "我报名的", "待赴约的"};

    /**
     * 创建Presenter
     *
     * @return MyAppointmentActivityPresenter
     */
    @Override
    protected MyAppointmentActivityPresenter createPresenter() {
        return new MyAppointmentActivityPresenter(this);
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The cast assumes view_top's parent is a LinearLayout; any other parent makes this throw
        // ClassCastException. The height is set to exactly the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);

        List<Fragment> fragmentList = new ArrayList<>();
        MyAppointmentFragment fragment1 = new MyAppointmentFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "2");
        fragment1.setArguments(bundle1);
        fragmentList.add(fragment1);

        MyAppointmentFragment fragment2 = new MyAppointmentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "4");
        fragment2.setArguments(bundle2);
        fragmentList.add(fragment2);

        MyAppointmentFragment fragment3 = new MyAppointmentFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "5");
        fragment3.setArguments(bundle3);
        fragmentList.add(fragment3);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        // A limit of 3 exceeds the greatest distance between any two of the three pages (2), so
        // all three fragments stay created while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
