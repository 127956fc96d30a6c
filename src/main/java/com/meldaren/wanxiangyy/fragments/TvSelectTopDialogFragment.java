/*
 * A dialog for picking an episode of a series, with the episodes split into tabs of up to 50.
 * initData reads the movie from the arguments, builds one TvPlaySelectFragment per chunk with its
 * own slice of the episode list, and adds a tab labelled with that chunk's episode range. Two
 * listeners keep the ViewPager and the TabLayout in step, and the tab listener also restyles the
 * tabs. When an episode is tapped on a page, the dialog dismisses itself and passes the episode,
 * with the stored position, to the TvListener.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.HomeViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.presenter.TvSelectTopFragmentPresenter;
import com.meldaren.wanxiangyy.views.TvSelectTopFragmentView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TvSelectTopDialogFragment extends BaseDialogFragment<TvSelectTopFragmentPresenter> implements TvSelectTopFragmentView {

    @BindView(R.id.tabLayout)

    TabLayout tabLayout;
    @BindView(R.id.tv_name)

    TextView tv_name;
    @BindView(R.id.viewpager)

    ViewPager viewpager;

    public interface TvListener {
        void select(int position, String movieCode, String movieFree);
    }

    private TvListener tvListener;

    public void setTvListener(TvListener tvListener) {
        this.tvListener = tvListener;
    }

    /**
     * Taken from the "position" argument when present, otherwise left at 0, and passed back
     * unchanged in every select callback.
     */
    int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tv_select_top;
    }

    @Override
    protected TvSelectTopFragmentPresenter createPresenter() {
        return new TvSelectTopFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Registered before any tab is added, so tab selections made while the tabs are being
        // built also get the selected styling.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Requires a "movie" argument; without one, the getMovieName call below throws.
        ResultHotMovie.Movie movie = (ResultHotMovie.Movie) getArguments().getSerializable("movie");
        if (getArguments() != null) {
            if (getArguments().containsKey("position")) {
                position = getArguments().getInt("position");
            }
        }
        tv_name.setText(movie.getMovieName());
        // one page per 50 episodes
        int page = movie.getTvList().size() % 50 > 0 ? movie.getTvList().size() / 50 + 1 :
                movie.getTvList().size() / 50;
        // Rounds size/50 up. With 120 episodes, 120 % 50 = 20 > 0, so there are 120 / 50 + 1 = 3
        // pages, while 100 episodes give exactly 2. An empty list gives 0 pages and no tabs.
        String[] chapters = new String[page];
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            // Labels end at the real total, so with 120 episodes the third tab reads 101-120.
            chapters[i] = (50 * i + 1) + "-" + Math.min(50 * (i + 1), movie.getTvList().size());
            TvPlaySelectFragment tvPlaySelectFragment = new TvPlaySelectFragment();
            tvPlaySelectFragment.setSelectTvListener(selectTvListener);
            // Each page gets a new ArrayList holding its slice, and the Bundle stores it as a
            // Serializable value.
            List<ResultHotMovie.Movie.MovieTv> tvs = new ArrayList<>();
            // The last chunk may hold fewer than 50. With 120 episodes and i = 2, 120 - 100 = 20,
            // so the slice is subList(100, 120).
            if (movie.getTvList().size() - 50 * i >= 50) {
                tvs.addAll(movie.getTvList().subList(50 * i, 50 * (i + 1)));
            } else {
                tvs.addAll(movie.getTvList().subList(50 * i, movie.getTvList().size()));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("tvs", (Serializable) tvs);
            bundle.putInt("number", i);
            tvPlaySelectFragment.setArguments(bundle);
            fragments.add(tvPlaySelectFragment);
            TabLayout.Tab tab = tabLayout.newTab();
            // Every tab uses item_tab_tv as its custom view, and the tab listener looks up tv_tab
            // and fl_content inside it, so that layout must contain both ids.
            tab.setCustomView(R.layout.item_tab_tv);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
            textView.setText(chapters[i]);
            tabLayout.addTab(tab);
        }
        viewpager.addOnPageChangeListener(pageChangeListener);
        HomeViewPagerAdapter homeViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // chunks does not rebuild their fragments.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(homeViewPagerAdapter);
        // With no episodes there is no tab 0, and requireNonNull throws here.
        Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        // A single chunk needs no tab strip, so it is hidden.
        if (fragments.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private TvPlaySelectFragment.SelectTvListener selectTvListener = new TvPlaySelectFragment.SelectTvListener() {
        @Override
        public void selectTv(String movieCode, String movieFree) {
            // Dismisses before notifying, so the listener runs after the dialog has been asked to
            // close.
            dismiss();
            if (tvListener != null) {
                tvListener.select(position, movieCode, movieFree);
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // A swipe selects the matching tab. onTabSelected then finds the pager already on that
            // page and does not set it again, so the two listeners do not keep calling each other.
            Objects.requireNonNull(tabLayout.getTabAt(position)).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tv_tab);
            textView.setTextColor(Objects.requireNonNull(getContext())
                    .getResources().getColor(R.color.themeColor));
            // Only the selected tab gets the theme color and shape_tv_select_bg; onTabUnselected
            // restores the dimmed text color and the unselected background.
            view.findViewById(R.id.fl_content).setBackgroundResource(R.drawable.shape_tv_select_bg);
            // A tab tap moves the pager only when it is showing a different page.
            if (viewpager.getCurrentItem() != tab.getPosition()) {
                viewpager.setCurrentItem(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tv_tab);
            textView.setTextColor(Objects.requireNonNull(getContext())
                    .getResources().getColor(R.color.textWhite50));
            view.findViewById(R.id.fl_content).setBackgroundResource(R.drawable.shape_tv_unselect_bg);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists: full screen width, and a height that
        // fits the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing the window background leaves the layout's own background as the only one drawn.
        getDialog().getWindow().setBackgroundDrawable(null);
    }
}
