/*
 * Shows the message results of a search in a pull-to-refresh list. initData reads the search text
 * from the arguments, sets up the list and its adapter, and asks the presenter for the first page.
 * The presenter answers through the view callbacks below, which replace the list on a refresh and
 * append to it on load-more. The indexNum cursor links requests and callbacks: each success stores
 * the cursor the response returns, load-more sends it back, and a refresh resets it to "0".
 * Tapping an item opens the login screen when no user id is stored, and otherwise a detail screen
 * chosen by the item's type.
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
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.adapter.SearchNewMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.presenter.SearchMessageFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SearchMessageFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchMessageFragment extends BaseFragment<SearchMessageFragmentPresenter> implements SearchMessageFragmentView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_message)
    RecyclerView rc_message;
    /**
     * Backing list for the adapter. It is created once in initData and is afterwards only cleared
     * and filled in place, so no callback may run before initData.
     */
    private List<ResultPgcList.PGCList> messages;
    private SearchNewMovieAdapter searchNewMovieAdapter;
    /**
     * Search text from the arguments, handed to the adapter and sent unchanged with every request.
     */
    private String match;
    /**
     * Paging cursor sent with each request. "0" starts from the first page, and each successful
     * response overwrites it with the value it carries.
     */
    private String indexNum = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_message;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected SearchMessageFragmentPresenter createPresenter() {
        return new SearchMessageFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // Needs arguments that hold a "match" string; getArguments() returns null when none were
        // set, and this line then throws.
        match = getArguments().getString("match");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_message.setLayoutManager(new LinearLayoutManager(getContext()));
        messages = new ArrayList<>();
        searchNewMovieAdapter = new SearchNewMovieAdapter(getContext(), messages, match);
        searchNewMovieAdapter.setNewMovieClickListener(newMovieClickListener);
        rc_message.setAdapter(searchNewMovieAdapter);
        indexNum = "0";
        // Same request as onRefresh, with the fixed "6" argument. The reply arrives in
        // searchAllInfoByNameSuccess or searchAllInfoByNameFail.
        mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "6", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Sends the cursor left by the last successful response without resetting it, so
            // results continue after the rows already shown. The reply arrives in
            // searchMoreAllInfoByNameSuccess or searchMoreAllInfoByNameFail.
            mPresenter.searchMoreTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "6", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting before the call makes the request start again from the first page.
            indexNum = "0";
            mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "6", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }
    };

    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> model, String imageUrl) {
        view_error.setVisibility(View.GONE);
        rc_message.setVisibility(View.VISIBLE);
        indexNum = model.getData().getMessageInfo().getIndexNum();
        // Exactly 10 entries keep load-more enabled; any other count, such as 7 or 0, is treated
        // as the last page and switches load-more off.
        if (model.getData().getMessageInfo().getMessageInfoList().size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // Clearing first makes a refresh replace the whole list instead of appending to it.
        messages.clear();
        messages.addAll(model.getData().getMessageInfo().getMessageInfoList());
        searchNewMovieAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchAllInfoByNameFail() {
        // Only a failed refresh swaps the list for the error view; a failed load-more keeps the
        // rows already shown.
        view_error.setVisibility(View.VISIBLE);
        rc_message.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> model, String imageUrl) {
        indexNum = model.getData().getMessageInfo().getIndexNum();
        if (model.getData().getMessageInfo().getMessageInfoList().size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        messages.addAll(model.getData().getMessageInfo().getMessageInfoList());
        // The inserted range starts at the old size: with 10 rows shown and 10 new ones, the size
        // becomes 20 and rows 10 to 19 are announced.
        searchNewMovieAdapter.notifyItemRangeInserted(messages.size() - model.getData().getMessageInfo().getMessageInfoList().size(), model.getData().getMessageInfo().getMessageInfoList().size());
    }

    @Override
    public void searchMoreAllInfoByNameFail() {
        refresh.finishLoadMore(false);
    }

    private SearchNewMovieAdapter.NewMovieClickListener newMovieClickListener = new SearchNewMovieAdapter.NewMovieClickListener() {
        @Override
        public void itemClick(int position) {
            // An empty stored user id leads to the login screen instead of a detail screen.
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Type "2" opens the video detail screen and any other type opens the plain detail
                // screen; both receive the item's infoCode.
                if (messages.get(position).getType().equals("2")) {
                    Intent intent = new Intent(getContext(), NewMovieVideoDetailActivity.class);
                    intent.putExtra("infoCode", messages.get(position).getInfoCode());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), NewMovieDetailActivity.class);
                    intent.putExtra("infoCode", messages.get(position).getInfoCode());
                    startActivity(intent);
                }
            }
        }
    };
}
