/*
 * Screen with a tab strip and a pager, whose only behaviour is a back button that closes it.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.CinemaLineActivityPresenter;
import com.meldaren.wanxiangyy.views.CinemaLineActivityView;

/**
 * Description: 影院场次列表（标签 + 分页）；页面不发请求，也没有启动方放入的参数
 */
public class CinemaLineActivity extends BaseActivity<CinemaLineActivityPresenter> implements CinemaLineActivityView {

    /**
     * Annotated for ButterKnife binding; nothing here gives the tab strip or the pager tabs, pages
     * or an adapter.
     */
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected CinemaLineActivityPresenter createPresenter() {
        return new CinemaLineActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cinema_line;
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound only to iv_back, so finishing without checking which view was clicked is enough.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
