/*
 * Shows cinema search results for the query string passed in the fragment arguments, paged through
 * a pull-to-refresh and load-more layout. initData connects the adapter to the shared cinemas list
 * and asks the presenter for the first page with cursor "0". The presenter answers through the
 * success and fail callbacks, which store the server's indexNum as the cursor for the next
 * load-more request. A refresh resets the cursor and replaces the list, while load-more appends to
 * it. Tapping a result opens the cinema screen, or the login screen when no user id is stored.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CinemaActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.adapter.SearchCinemaAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.presenter.SearchCinemaFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SearchCinemaFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchCinemaFragment extends BaseFragment<SearchCinemaFragmentPresenter> implements SearchCinemaFragmentView {

    /**
     * Search text read from the arguments under key "match"; it is sent with every request and
     * passed to the adapter.
     */
    private String match;
    /**
     * Paging cursor sent with each request; "0" asks for the first page and later values come from
     * the server response.
     */
    private String indexNum = "0";
    /**
     * Same list instance that the adapter holds, so it is mutated in place rather than reassigned
     * after initData.
     */
    private List<ResultCinemaList.Cinema> cinemas;
    private SearchCinemaAdapter searchCinemaAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_cinema)
    RecyclerView rc_cinema;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_cinema;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected SearchCinemaFragmentPresenter createPresenter() {
        return new SearchCinemaFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // The arguments must carry "match", since the adapter and every request use it.
        match = getArguments().getString("match");

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_cinema.setLayoutManager(new LinearLayoutManager(getContext()));
        cinemas = new ArrayList<>();
        searchCinemaAdapter = new SearchCinemaAdapter(getContext(), cinemas, match);
        searchCinemaAdapter.setCinemaItemClickListener(cinemaItemClickListener);
        rc_cinema.setAdapter(searchCinemaAdapter);
        // Resets the cursor so the first request always starts from the beginning.
        indexNum = "0";
        mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId()
                , match
                , "7"
                , indexNum
                , SharedPreferencesUtils.getLongitude()
                , SharedPreferencesUtils.getLatitude());
    }

    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> baseModel, String type) {
        view_error.setVisibility(View.GONE);
        rc_cinema.setVisibility(View.VISIBLE);
        // The next load-more continues from the cursor the server returned, not from a locally
        // counted offset.
        indexNum = baseModel.getData().getCinemaInfo().getIndexNum();
        // Exactly 10 results is taken to mean more may follow; any other count, including 0,
        // disables further load-more.
        if (baseModel.getData().getCinemaInfo().getCinemaInfoList().size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // A refresh replaces the whole list, so old results are cleared before the new page is
        // added.
        cinemas.clear();
        cinemas.addAll(baseModel.getData().getCinemaInfo().getCinemaInfoList());
        searchCinemaAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchAllInfoByNameFail() {
        view_error.setVisibility(View.VISIBLE);
        rc_cinema.setVisibility(View.GONE);
        // Ends the refresh animation as failed; the previous list is kept but hidden behind the
        // error view.
        refresh.finishRefresh(false);
    }

    @Override
    public void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> baseModel, String type) {
        indexNum = baseModel.getData().getCinemaInfo().getIndexNum();
        if (baseModel.getData().getCinemaInfo().getCinemaInfoList().size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        // Load-more appends to the list instead of replacing it.
        cinemas.addAll(baseModel.getData().getCinemaInfo().getCinemaInfoList());
        // Notifies only the newly added range; for example, 10 existing items plus 10 new gives
        // size 20 and inserts at start 10 with count 10.
        searchCinemaAdapter.notifyItemRangeInserted(cinemas.size() - baseModel.getData().getCinemaInfo().getCinemaInfoList().size(), baseModel.getData().getCinemaInfo().getCinemaInfoList().size());
    }

    @Override
    public void searchMoreAllInfoByNameFail() {
        // Leaves indexNum unchanged, so the next load-more retries the same page.
        refresh.finishLoadMore(false);
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Sends the stored cursor to fetch the page that follows the results already shown.
            mPresenter.searchMoreTypeInfoByName(SharedPreferencesUtils.getUserId()
                    , match
                    , "7"
                    , indexNum
                    , SharedPreferencesUtils.getLongitude()
                    , SharedPreferencesUtils.getLatitude());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets the cursor before requesting so the refresh fetches the first page again.
            indexNum = "0";
            mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId()
                    , match
                    , "7"
                    , indexNum
                    , SharedPreferencesUtils.getLongitude()
                    , SharedPreferencesUtils.getLatitude());
        }
    };

    private SearchCinemaAdapter.CinemaItemClickListener cinemaItemClickListener = new SearchCinemaAdapter.CinemaItemClickListener() {
        @Override
        public void itemClick(int position) {
            // An empty stored user id means the user is not logged in, so the login screen opens
            // instead of the cinema screen.
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CinemaActivity.class);
                // The position indexes the same list the adapter shows, so the cinemaNo belongs to
                // the tapped row.
                intent.putExtra("cinemaNo", cinemas.get(position).getCinemaNo());
                startActivity(intent);
            }
        }
    };
}
