/*
 * Shows the movie results of a search in a pull-to-refresh list, following the same flow as the
 * message results. initData reads the search text, sets up the list and adapter, and asks the
 * presenter for the first page; the presenter replies through the view callbacks. A refresh resets
 * the indexNum cursor and replaces the list, while load-more sends the stored cursor and appends.
 * A tap on a movie opens the detail screen for a stored user and the login screen otherwise, and
 * the moreTvs action opens one of two dialog fragments depending on the movie's picIsFul flag.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.adapter.SearchMoviesAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.presenter.SearchMovieFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SearchMovieFragmentView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMovieFragment extends BaseFragment<SearchMovieFragmentPresenter> implements SearchMovieFragmentView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_movie)
    RecyclerView rc_movie;
    /**
     * Backing list for the adapter. It is created in initData and then only cleared and filled in
     * place, so the callbacks depend on initData having run first.
     */
    private List<ResultMovie> movies;
    private SearchMoviesAdapter searchMoviesAdapter;
    private String match;
    /**
     * Paging cursor. It is "0" for the first page and is replaced by the value from each
     * successful response.
     */
    private String indexNum = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_movie;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected SearchMovieFragmentPresenter createPresenter() {
        return new SearchMovieFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // Throws if the fragment was created without arguments, because getArguments() then
        // returns null.
        match = getArguments().getString("match");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_movie.setLayoutManager(new LinearLayoutManager(getContext()));
        movies = new ArrayList<>();
        searchMoviesAdapter = new SearchMoviesAdapter(movies, getContext(), match);
        searchMoviesAdapter.setMovieClickListener(movieClickListener);
        rc_movie.setAdapter(searchMoviesAdapter);
        indexNum = "0";
        // First-page request with the fixed "5" argument. The reply arrives in
        // searchAllInfoByNameSuccess or searchAllInfoByNameFail.
        mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "5", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Continues from the stored cursor, so it only gives the next rows after a successful
            // earlier response has set indexNum.
            mPresenter.searchMoreTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "5", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting before the call makes the refresh fetch the first page again.
            indexNum = "0";
            mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "5", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }
    };

    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> model, String imageUrl) {
        view_error.setVisibility(View.GONE);
        rc_movie.setVisibility(View.VISIBLE);
        indexNum = model.getData().getMovieInfo().getIndexNum();
        // A batch of exactly 10 movies leaves load-more enabled; 9 or fewer marks the end of the
        // results.
        if (model.getData().getMovieInfo().getMovieInfoList().size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // A refresh replaces the list, so the old rows are removed before the new batch is added.
        movies.clear();
        movies.addAll(model.getData().getMovieInfo().getMovieInfoList());
        searchMoviesAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchAllInfoByNameFail() {
        // The error view takes the list's place only here; a failed load-more only ends the
        // load-more animation.
        view_error.setVisibility(View.VISIBLE);
        rc_movie.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> model, String imageUrl) {
        indexNum = model.getData().getMovieInfo().getIndexNum();
        if (model.getData().getMovieInfo().getMovieInfoList().size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        movies.addAll(model.getData().getMovieInfo().getMovieInfoList());
        // The range starts at the size before adding: with 10 rows shown and 4 new ones, the size
        // becomes 14 and 4 rows from position 10 are announced. Because 4 is fewer than 10,
        // load-more is also switched off above.
        searchMoviesAdapter.notifyItemRangeInserted(movies.size() - model.getData().getMovieInfo().getMovieInfoList().size(), model.getData().getMovieInfo().getMovieInfoList().size());
    }

    @Override
    public void searchMoreAllInfoByNameFail() {
        refresh.finishLoadMore(false);
    }

    private SearchMoviesAdapter.MovieClickListener movieClickListener = new SearchMoviesAdapter.MovieClickListener() {
        @Override
        public void movieClick(int position) {
            // A stored user id is required to open the detail screen; without one the login screen
            // opens instead.
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LookDetailActivity.class);
                intent.putExtra("movieCode", movies.get(position).getMovieCode());
                intent.putExtra("movieTvType", movies.get(position).getMovieTvType());
                intent.putExtra("currentPosition", -1);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            }
        }

        @Override
        public void tvSelect(int position, int tvPosition) {

        }

        @Override
        public void moreTvs(int position) {
            // A picIsFul of "1" selects the full dialog and any other value selects the top
            // dialog. Both receive the movie under "movie", and the Serializable cast throws if
            // the movie object does not implement Serializable.
            if (movies.get(position).getPicIsFul().equals("1")) {
                SheetTvSelectFullDialogFragment tvSelectFullDialogFragment = new SheetTvSelectFullDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("movie", (Serializable) movies.get(position));
                tvSelectFullDialogFragment.setArguments(bundle);
                // Showing through the child fragment manager ties the dialog to this fragment
                // rather than to the activity.
                tvSelectFullDialogFragment.show(getChildFragmentManager(), "fragment_bottom_full_dialog");
            } else {
                SheetTvSelectTopDialogFragment tvSelectTopDialogFragment = new SheetTvSelectTopDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("movie", (Serializable) movies.get(position));
                tvSelectTopDialogFragment.setArguments(bundle);
                tvSelectTopDialogFragment.show(getChildFragmentManager(), "fragment_bottom_dialog");
            }
        }
    };
}
