/*
 * Lists users matching a keyword, with refresh and load-more, and lets each row follow or
 * unfollow. Every search passes the saved user id, the keyword, the user query type, the cursor
 * and the saved location to the presenter. The presenter's callbacks replace or extend userInfos
 * and hand the next cursor back through indexNum. A follow tap sends the row position with the
 * request, and sendUserFollowSuccess uses it to update that row in place.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.adapter.SearchUserInfoAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.presenter.SearchUserFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SearchUserFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：用户。The "match" argument is the keyword; rows open the user's page, and the follow
 * button follows or unfollows the user.
 */
public class SearchUserFragment extends BaseFragment<SearchUserFragmentPresenter> implements SearchUserFragmentView {

    /**
     * searchTypeInfoByName type for users.
     */
    private static final String QUERY_TYPE = "2";

    /**
     * Paging cursor, reset to "0" on refresh and replaced by the server's indexNum after each
     * successful page.
     */
    private String indexNum = "0";
    /**
     * Keyword from the arguments, "" when there is none; the adapter also receives it.
     */
    private String match;
    private List<ResultSearchAll.SearchUserInfo.UserInfo> userInfos;
    private SearchUserInfoAdapter searchUserInfoAdapter;

    private SmartRefreshLayout refresh;
    private View view_error;
    private View view_empty;
    private RecyclerView rc_user;

    /**
     * Both paths read the user id and location at call time.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.searchMoreTypeInfoByName(SharedPreferencesUtils.getUserId(), match, QUERY_TYPE, indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            indexNum = "0";
            mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, QUERY_TYPE, indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }
    };

    @Override
    protected SearchUserFragmentPresenter createPresenter() {
        return new SearchUserFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Without a root view nothing is bound and no search starts, so the listeners and view
        // fields stay null.
        View root = getView();
        if (root == null) {
            return;
        }
        refresh = root.findViewById(R.id.refresh);
        view_error = root.findViewById(R.id.view_error);
        view_empty = root.findViewById(R.id.view_empty);
        rc_user = root.findViewById(R.id.rc_user);

        match = getArguments() == null ? "" : getArguments().getString("match", "");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_user.setLayoutManager(new LinearLayoutManager(getContext()));
        userInfos = new ArrayList<>();
        searchUserInfoAdapter = new SearchUserInfoAdapter(userInfos, getContext(), match);
        // follow is the state the tap asks for, and position indexes userInfos.
        searchUserInfoAdapter.setSearchUserInfoListener((position, follow) -> {
            // Following needs a logged-in user; otherwise the login screen opens.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            } else {
                // "1" follows, "2" unfollows.
                mPresenter.sendUserFollow(SharedPreferencesUtils.getUserId(), userInfos.get(position).getUserId(),
                        follow ? "1" : "2", "1", position);
            }
        });
        rc_user.setAdapter(searchUserInfoAdapter);
        // Reset before the first load, matching what a refresh sends.
        indexNum = "0";
        mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, QUERY_TYPE, indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }

    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info) {
        view_error.setVisibility(View.GONE);
        // An absent userInfo yields an empty list and leaves indexNum as it was.
        ResultSearchAll.SearchUserInfo userInfo = body.getData().getUserInfo();
        List<ResultSearchAll.SearchUserInfo.UserInfo> list = userInfo == null || userInfo.getUserInfoList() == null
                ? new ArrayList<>() : userInfo.getUserInfoList();
        if (userInfo != null) {
            indexNum = userInfo.getIndexNum();
        }
        // A full page of 10 keeps load more enabled, and a shorter page marks the end.
        if (list.size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // The new page replaces all rows. For example, 0 rows shows the empty view and hides the
        // list, while 7 rows shows the list with paging ended.
        userInfos.clear();
        userInfos.addAll(list);
        searchUserInfoAdapter.notifyDataSetChanged();
        view_empty.setVisibility(userInfos.isEmpty() ? View.VISIBLE : View.GONE);
        rc_user.setVisibility(userInfos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void searchAllInfoByNameFail() {
        // Earlier rows stay in userInfos, but the list is hidden behind the error view until the
        // next successful refresh.
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_user.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info) {
        // Same parsing as the first page, but rows are appended and the error view is left as it
        // is.
        ResultSearchAll.SearchUserInfo userInfo = body.getData().getUserInfo();
        List<ResultSearchAll.SearchUserInfo.UserInfo> list = userInfo == null || userInfo.getUserInfoList() == null
                ? new ArrayList<>() : userInfo.getUserInfoList();
        if (userInfo != null) {
            indexNum = userInfo.getIndexNum();
        }
        if (list.size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        userInfos.addAll(list);
        // The insert range begins at the old size; for example, 10 rows plus 10 new inserts 10
        // items at index 10.
        searchUserInfoAdapter.notifyItemRangeInserted(userInfos.size() - list.size(), list.size());
    }

    @Override
    public void searchMoreAllInfoByNameFail() {
        // The cursor is unchanged, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }

    /**
     * Follow done: the row's follow flag and fan count change, and the row is redrawn through the
     * adapter's payload bind.
     */
    @Override
    public void sendUserFollowSuccess(int position, String actionType) {
        // Drops replies whose position falls outside the current rows, for example after a refresh
        // returned fewer rows than before.
        if (position < 0 || position >= userInfos.size()) {
            return;
        }
        ResultSearchAll.SearchUserInfo.UserInfo user = userInfos.get(position);
        // actionType echoes the follow code that was sent: "1" follows, and anything else is
        // treated as unfollow and stored as "0".
        boolean follow = TextUtils.equals(actionType, "1");
        user.setUserIsFollow(follow ? "1" : "0");
        try {
            int fans = Integer.parseInt(user.getFansNum());
            // For example, "5" becomes "6" on follow, and "0" stays "0" on unfollow because of the
            // floor at zero.
            user.setFansNum(String.valueOf(Math.max(0, fans + (follow ? 1 : -1))));
        } catch (NumberFormatException e) {
            // A count that is not a number is left as the server sent it.
        }
        searchUserInfoAdapter.notifyItemChanged(position, 1);
    }
}
