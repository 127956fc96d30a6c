/*
 * Shows the movie stars that match the query passed in the "match" argument, with pull-to-refresh
 * and load-more. initData sets up the list and SearchMovieStarTypeAdapter, then requests the first
 * page of type "3". The presenter's callbacks either replace or extend the shared movieStars list
 * and store the returned indexNum cursor for the next load-more.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.SearchMovieStarTypeAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.presenter.SearchMovieStarFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SearchMovieStarFragmentView;

import java.util.ArrayList;
import java.util.List;

public class SearchMovieStarFragment extends BaseFragment<SearchMovieStarFragmentPresenter> implements SearchMovieStarFragmentView {

    /**
     * Paging cursor. It is reset to "0" for each first-page request and replaced by the server's
     * value after each successful page.
     */
    private String indexNum="0";
    /**
     * Refresh resets the cursor and reloads from the first page; load-more sends the current
     * cursor. Both pass type "3".
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.searchMoreTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "3", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            indexNum = "0";
            mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "3", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());


        }
    };
    private String match;
    /**
     * List shared with the adapter by reference; it is changed in place and then the adapter is
     * notified.
     */
    private List<ResultSearchAll.SearchStarInfo.MovieStar> movieStars;
    private SearchMovieStarTypeAdapter searchMovieStarTypeAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_star)
    RecyclerView rc_star;

    @Override
    protected SearchMovieStarFragmentPresenter createPresenter() {
        return new SearchMovieStarFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The "match" argument must be present; it is used for every search and passed to the
        // adapter.
        match = getArguments().getString("match");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_star.setLayoutManager(new LinearLayoutManager(getContext()));
        movieStars = new ArrayList<>();
        searchMovieStarTypeAdapter = new SearchMovieStarTypeAdapter(movieStars, getContext(), match);
        rc_star.setAdapter(searchMovieStarTypeAdapter);
        indexNum = "0";
        mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "3", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_movie_star;
    }

    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> data, String type) {
        view_error.setVisibility(View.GONE);
        rc_star.setVisibility(View.VISIBLE);
        indexNum = data.getData().getMovieStarInfo().getIndexNum();
        if (data.getData().getMovieStarInfo().getMovieStarList().size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        movieStars.clear();
        movieStars.addAll(data.getData().getMovieStarInfo().getMovieStarList());
        searchMovieStarTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchAllInfoByNameFail() {
        view_error.setVisibility(View.VISIBLE);
        rc_star.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> resultSearchAllBaseModel, String s) {
        indexNum = resultSearchAllBaseModel.getData().getMovieStarInfo().getIndexNum();
        if (resultSearchAllBaseModel.getData().getMovieStarInfo().getMovieStarList().size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        movieStars.addAll(resultSearchAllBaseModel.getData().getMovieStarInfo().getMovieStarList());
        searchMovieStarTypeAdapter.notifyItemRangeInserted(movieStars.size() - resultSearchAllBaseModel.getData().getMovieStarInfo().getMovieStarList().size(), resultSearchAllBaseModel.getData().getMovieStarInfo().getMovieStarList().size());

    }

    @Override
    public void searchMoreAllInfoByNameFail() {
        refresh.finishLoadMore(false);
    }
}
