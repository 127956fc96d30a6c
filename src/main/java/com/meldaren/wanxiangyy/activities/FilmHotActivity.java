/*
 * Hosts two FilmHotFragment pages in a ViewPager under a sliding tab bar, and opens on the tab
 * given by the intent's "position" extra. Each fragment learns which list to show from a
 * "filmIndexType" argument. The activity reuses the agreement presenter and view types and calls
 * neither itself; the back button only finishes the activity.
 */
package com.meldaren.wanxiangyy.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.fragments.FilmHotFragment;
import com.meldaren.wanxiangyy.presenter.AgreementActivityPresenter;
import com.meldaren.wanxiangyy.views.AgreementActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热映影片界面（正在热映 / 即将上映）
 */

public class FilmHotActivity extends BaseActivity<AgreementActivityPresenter> implements AgreementActivityView {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected AgreementActivityPresenter createPresenter() {
        return new AgreementActivityPresenter(this);
    }


    @Override
    protected void initData() {
        // A missing extra defaults to 0, the first tab. The fragments are added in tab order, so 0
        // and 1 select the two pages.
        int position = getIntent().getIntExtra("position",0);
        List<Fragment> list = new ArrayList<>();
        // The names must stay in the same order as the fragments added below, since the adapter
        // and the tab bar both pair them by index.
        String[] sNames = {"正在热映","即将上映"};
        FilmHotFragment filmHotFragment = new FilmHotFragment();
        Bundle bundle = new Bundle();
        // The first tab's fragment gets "2" and the second gets "1", matching the order of sNames.
        bundle.putString("filmIndexType","2");
        filmHotFragment.setArguments(bundle);
        list.add(filmHotFragment);
        FilmHotFragment filmHotFragment2 = new FilmHotFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("filmIndexType","1");
        filmHotFragment2.setArguments(bundle2);
        list.add(filmHotFragment2);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list,sNames);
        // With only two pages, a limit of 1 keeps the other page alive while one is shown.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager, sNames);
        // Runs after setViewPager, so the tab bar is already bound to the pager when the tab is
        // selected.
        tabLayout.setCurrentTab(position);

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_film_hot;
    }
}
