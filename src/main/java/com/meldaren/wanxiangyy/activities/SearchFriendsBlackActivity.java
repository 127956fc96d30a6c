/*
 * Lets the user pick one friend, either from a paged friend list or from a keyword search, and
 * returns that pick to the caller through setResult. initData wires the listeners and adapters and
 * requests the first page. The presenter then calls back into the SearchFriendsActivityView
 * methods, which fill the users and friends lists in place and notify their adapters. The indexNum
 * cursor links first-page requests to load-more requests. Two panes share the screen, the refresh
 * layout holding the friend list and the search frame, and they swap on a search result or when
 * the search text is cleared.
 */
package com.meldaren.wanxiangyy.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.SearchSelectFriendsBlackAdapter;
import com.meldaren.wanxiangyy.adapter.SelectFriendsBlackAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.SearchFriendsActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SearchFriendsActivityView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class SearchFriendsBlackActivity extends BaseActivity<SearchFriendsActivityPresenter> implements SearchFriendsActivityView {
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_friends)
    RecyclerView rc_friends;
    @BindView(R.id.rc_search_friends)
    RecyclerView rc_search_friends;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Paging cursor sent with each request. It starts at "0" and is replaced by the value each
     * successful response returns, so load-more sends whatever the last response gave.
     */
    private String indexNum = "0";

    private SelectFriendsBlackAdapter selectFriendsAdapter;
    /**
     * Backing list for the friend list adapter; it is changed in place and the adapter notified,
     * never reassigned after initData.
     */
    private List<ResultShare.FriendUser> users;
    private SearchSelectFriendsBlackAdapter searchSelectFriendsAdapter;
    /**
     * Search result rows, replaced as a whole on each successful search.
     */
    private List<ResultSearchFriends.SearchFriend> friends;

    @Override
    protected SearchFriendsActivityPresenter createPresenter() {
        return new SearchFriendsActivityPresenter(this);
    }

    /**
     * The pick arrives in the calling activity's onActivityResult with result code 101 and the
     * extras userId, nickName and userLogo.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchFriendsBlackActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Calling fragment.startActivityForResult sends the result back to the fragment rather than to
     * its host activity.
     */
    public static void startActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SearchFriendsBlackActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // Sets the top spacer to the status bar height so the content starts below it; the cast
        // requires view_top's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);
        et_search.setOnEditorActionListener(editorActionListener);
        et_search.addTextChangedListener(textWatcher);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_friends.setLayoutManager(new LinearLayoutManager(this));
        users = new ArrayList<>();
        selectFriendsAdapter = new SelectFriendsBlackAdapter(users, this);
        // Picking a friend returns its id, nickname and logo under result code 101 and closes the
        // screen; the search adapter below does the same, so both panes give the caller identical
        // extras.
        selectFriendsAdapter.setFriendsListener((userId, nickName, userLogo) -> {
            Intent intent = new Intent();
            intent.putExtra("userId", userId);
            intent.putExtra("nickName", nickName);
            intent.putExtra("userLogo", userLogo);
            setResult(101, intent);
            finish();
        });
        rc_friends.setAdapter(selectFriendsAdapter);

        rc_search_friends.setLayoutManager(new LinearLayoutManager(this));
        friends = new ArrayList<>();
        searchSelectFriendsAdapter = new SearchSelectFriendsBlackAdapter(friends, this);
        searchSelectFriendsAdapter.setFriendsListener((userId, nickName, userLogo) -> {
            Intent intent = new Intent();
            intent.putExtra("userId", userId);
            intent.putExtra("nickName", nickName);
            intent.putExtra("userLogo", userLogo);
            setResult(101, intent);
            finish();
        });
        rc_search_friends.setAdapter(searchSelectFriendsAdapter);
        // Loads the first page with cursor "0"; the reply lands in queryUserFriendListSuccess or
        // queryUserFriendListFail.
        mPresenter.queryUserFriendList(SharedPreferencesUtils.getUserId(), indexNum, "");
    }


    @OnClick({R.id.tv_cancel, R.id.iv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            // Closes without calling setResult, so the caller receives the platform default
            // RESULT_CANCELED.
            finish();
        } else if (view.getId() == R.id.iv_search) {
            // Searches on any non-empty text, so a query of only spaces is still sent; empty text
            // sends nothing.
            if (et_search.getText().toString().length() > 0) {
                mPresenter.getAndSearchUserFriend(SharedPreferencesUtils.getUserId(),
                        et_search.getText().toString(), "");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friends_black;
    }

    //键盘搜索监听
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (et_search.getText().toString().length() > 0) {
                mPresenter.getAndSearchUserFriend(SharedPreferencesUtils.getUserId(),
                        et_search.getText().toString(), "");
            }
            // Consumes the search key even when the box is empty, so the keyboard's default action
            // does not run.
            return true;
        }
        return false;
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box is the only way back to the friend list pane; typing new text alone
            // does not hide earlier search results.
            if (s.toString().length() == 0) {
                refresh.setVisibility(View.VISIBLE);
                fl_search.setVisibility(View.GONE);
            }
        }
    };

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Continues from the cursor of the last successful response.
            mPresenter.queryMoreUserFriendList(SharedPreferencesUtils.getUserId(), indexNum, "");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh restarts at "0" instead of indexNum, and its success handler
            // replaces users as a whole.
            mPresenter.queryUserFriendList(SharedPreferencesUtils.getUserId(), "0", "");
        }
    };

    @Override
    public void queryUserFriendListSuccess(BaseModel<ResultFriends> result) {
        // Stores the next cursor first, so a later load-more continues from this page.
        indexNum = result.getData().getIndexNum();
        view_error.setVisibility(View.GONE);
        if (result.getData().getFollowList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_friends.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_friends.setVisibility(View.VISIBLE);
        }
        // Fewer than 10 items counts as the last page. For example, 7 items turns off further
        // load-more, while exactly 10 leaves it on.
        if (result.getData().getFollowList().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // Replaces rather than appends, so a refresh after several loaded pages drops those later
        // pages.
        users.clear();
        users.addAll(result.getData().getFollowList());
        selectFriendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryUserFriendListFail() {
        // Ends the refresh animation as failed; the list and the cursor keep their previous
        // values.
        refresh.finishRefresh(false);
    }

    @Override
    public void queryMoreUserFriendListSuccess(BaseModel<ResultFriends> result) {
        indexNum = result.getData().getIndexNum();
        // Uses the same under-10 rule as the first page to decide whether more pages exist.
        if (result.getData().getFollowList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        users.addAll(result.getData().getFollowList());
        // Notifies only the appended range. With 10 users already shown and 7 returned,
        // users.size() is 17, so the range starts at 17 - 7 = 10 and spans 7 items (positions 10
        // to 16).
        selectFriendsAdapter.notifyItemRangeInserted(users.size() - result.getData().getFollowList().size(),
                result.getData().getFollowList().size());
    }

    @Override
    public void queryMoreUserFriendListFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void getAndSearchUserFriendSuccess(BaseModel<ResultSearchFriends> result, String match) {
        // The keyword is handed over before the data change, so rebound rows use the new match.
        searchSelectFriendsAdapter.setMatch(match);
        friends.clear();
        friends.addAll(result.getData().getFriendList());
        searchSelectFriendsAdapter.notifyDataSetChanged();
        // Search results take over the screen by hiding the refresh layout, and they stay until
        // the text is cleared.
        fl_search.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        // An empty result shows ll_empty inside the search pane, not the friend list's view_empty.
        if (friends.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            rc_search_friends.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            rc_search_friends.setVisibility(View.VISIBLE);
        }
    }


    private interface FriendsSelectListener {
        void friendSelect(String userId, String nickName);
    }
}
