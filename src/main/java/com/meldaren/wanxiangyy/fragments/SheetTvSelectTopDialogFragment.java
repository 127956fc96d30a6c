package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.adapter.HomeViewPagerAdapter;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The episode picker of TvSelectTopDialogFragment (same layout, views, back button and width) for
 * a ResultMovie from search results or a movie list: the "movie" argument is a ResultMovie, the
 * pages are SheetTvPlaySelectFragment, and a tapped episode opens LookDetailActivity at that
 * episode instead of calling a listener.
 */
public class SheetTvSelectTopDialogFragment extends TvSelectTopDialogFragment {

    private ResultMovie movie;

    @Override
    protected void initData() {
        tabLayout.addOnTabSelectedListener(sheetTabSelectedListener);
        movie = (ResultMovie) Objects.requireNonNull(getArguments()).getSerializable("movie");
        List<ResultMovie.MovieTv> tvList = movie == null || movie.getTvList() == null
                ? new ArrayList<>() : movie.getTvList();
        tv_name.setText(movie == null ? "" : movie.getMovieName());
        // one page per 50 episodes
        int page = tvList.size() % 50 > 0 ? tvList.size() / 50 + 1 : tvList.size() / 50;
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            SheetTvPlaySelectFragment fragment = new SheetTvPlaySelectFragment();
            fragment.setSelectTvListener(this::openTv);
            List<ResultMovie.MovieTv> tvs = new ArrayList<>(tvList.subList(50 * i, Math.min(50 * (i + 1), tvList.size())));
            Bundle bundle = new Bundle();
            bundle.putSerializable("tvs", (Serializable) tvs);
            bundle.putInt("number", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.item_tab_tv);
            TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab);
            textView.setText((50 * i + 1) + "-" + Math.min(50 * (i + 1), tvList.size()));
            tabLayout.addTab(tab);
        }
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Objects.requireNonNull(tabLayout.getTabAt(position)).select();
            }
        });
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), fragments));
        if (tabLayout.getTabCount() > 0) {
            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        }
        // A single page needs no tab strip.
        tabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * tvPosition is the episode's index in the whole series; LookDetailActivity opens on it.
     */
    private void openTv(int tvPosition) {
        dismiss();
        if (movie == null || getContext() == null) {
            return;
        }
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }
        Intent intent = new Intent(getContext(), LookDetailActivity.class);
        intent.putExtra("movieCode", movie.getMovieCode());
        intent.putExtra("movieTvType", movie.getMovieTvType());
        intent.putExtra("currentPosition", tvPosition);
        startActivity(intent);
    }

    private final TabLayout.OnTabSelectedListener sheetTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = Objects.requireNonNull(tab.getCustomView());
            ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.themeColor));
            view.findViewById(R.id.fl_content).setBackgroundResource(R.drawable.shape_tv_select_bg);
            if (viewpager.getCurrentItem() != tab.getPosition()) {
                viewpager.setCurrentItem(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = Objects.requireNonNull(tab.getCustomView());
            ((TextView) view.findViewById(R.id.tv_tab)).setTextColor(getResources().getColor(R.color.textWhite50));
            view.findViewById(R.id.fl_content).setBackgroundResource(R.drawable.shape_tv_unselect_bg);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
}
