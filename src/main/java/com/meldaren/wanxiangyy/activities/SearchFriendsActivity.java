/*
 * Lets the user pick one friend, either from a paged friend list or from a keyword search, and
 * returns the pick to the caller. The paged list sits in a pull-to-refresh layout. Its refresh
 * reloads from cursor "0", and its load-more appends using indexNum, the cursor taken from each
 * successful response. A search, started from the keyboard's search action or the search icon,
 * fills a second list in a panel that replaces the paged list; clearing the text box brings the
 * paged list back. Choosing from either list sets result code 101 with userId, nickName and
 * userLogo extras and finishes.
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
import com.meldaren.wanxiangyy.adapter.SearchSelectFriendsAdapter;
import com.meldaren.wanxiangyy.adapter.SelectFriendsAdapter;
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

public class SearchFriendsActivity extends BaseActivity<SearchFriendsActivityPresenter> implements SearchFriendsActivityView {


    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rc_friends)
    RecyclerView rc_friends;
    @BindView(R.id.rc_search_friends)
    RecyclerView rc_search_friends;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private List<ResultShare.FriendUser> users;
    private SelectFriendsAdapter selectFriendsAdapter;
    private List<ResultSearchFriends.SearchFriend> friends;
    /**
     * Paging cursor sent with load-more. It starts at "0" and is replaced only by successful list
     * responses, so a failed load-more retries with the same cursor.
     */
    private String indexNum = "0";

    private SearchSelectFriendsAdapter searchSelectFriendsAdapter;

    @Override
    protected SearchFriendsActivityPresenter createPresenter() {
        return new SearchFriendsActivityPresenter(this);
    }

    /**
     * startActivity from activity
     *
     * @param mContext
     */
    public static void startActivityForResult(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, SearchFriendsActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * startActivity from fragment
     *
     * @param fragment
     */
    public static void startActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SearchFriendsActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // Sizes the top spacer to the status bar height. The cast requires a LinearLayout parent
        // and throws otherwise.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);


        et_search.setOnEditorActionListener(editorActionListener);
        et_search.addTextChangedListener(textWatcher);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_friends.setLayoutManager(new LinearLayoutManager(this));
        users = new ArrayList<>();
        selectFriendsAdapter = new SelectFriendsAdapter((ArrayList) users, this);
        // Both adapters get the same selection handling, so a pick from either list returns
        // identical extras and the same result code.
        selectFriendsAdapter.setFriendsListener((userId, nickname, headPhoto) -> {
            Intent intent = new Intent();
            intent.putExtra("userId", userId);
            intent.putExtra("nickName", nickname);
            intent.putExtra("userLogo", headPhoto);
            setResult(101, intent);
            SearchFriendsActivity.this.finish();
        });
        rc_friends.setAdapter(selectFriendsAdapter);
        rc_search_friends.setLayoutManager(new LinearLayoutManager(this));
        friends = new ArrayList<>();
        searchSelectFriendsAdapter = new SearchSelectFriendsAdapter((ArrayList) friends, this);
        searchSelectFriendsAdapter.setFriendsListener((userId, nickname, headPhoto) -> {
            Intent intent = new Intent();
            intent.putExtra("userId", userId);
            intent.putExtra("nickName", nickname);
            intent.putExtra("userLogo", headPhoto);
            setResult(101, intent);
            SearchFriendsActivity.this.finish();
        });
        rc_search_friends.setAdapter(searchSelectFriendsAdapter);
        //查询好友
        mPresenter.queryUserFriendList(SharedPreferencesUtils.getUserId(), indexNum, "");
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed. It returns true even for an empty box so the
            // keyboard's default handling does not run, while other actions return false and keep
            // their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (et_search.getText().toString().length() > 0) {
                    //输入框有文字做搜索
                    mPresenter.getAndSearchUserFriend(SharedPreferencesUtils.getUserId(), et_search.getText().toString(), "");
                }
                return true;
            }
            return false;
        }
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
            // Clearing the box switches back to the paged list but leaves the last search results
            // in their adapter until the next search replaces them.
            if (s.toString().length() == 0) {
                refresh.setVisibility(View.VISIBLE);
                fl_search.setVisibility(View.GONE);
            }
        }
    };

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh restarts paging from cursor "0"; the cursor moves only when it succeeds.
            //查询好友
            mPresenter.queryUserFriendList(SharedPreferencesUtils.getUserId(), "0", "");
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            //查询更多好友
            mPresenter.queryMoreUserFriendList(SharedPreferencesUtils.getUserId(), indexNum, "");
        }
    };

    @OnClick({R.id.tv_cancel, R.id.iv_search})
    public void onViewClicked(View view) {
        // The search icon does nothing when the box is empty; unlike the circle search, no prompt
        // is shown.
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_search){
            //搜索好友
            if (et_search.getText().toString().length() > 0) {
                //输入框有文字做搜索
                mPresenter.getAndSearchUserFriend(SharedPreferencesUtils.getUserId(), et_search.getText().toString(), "");
            }
        }
    }

    @Override
    public void queryUserFriendListSuccess(BaseModel<ResultFriends> resultFriendsBaseModel) {
        // The cursor is stored before the list is touched, so the next load-more continues after
        // this page.
        indexNum = resultFriendsBaseModel.getData().getIndexNum();
        view_error.setVisibility(View.GONE);
        // The error view is hidden on any success. An empty first page shows the placeholder in
        // place of the list.
        if (resultFriendsBaseModel.getData().getFollowList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_friends.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_friends.setVisibility(View.VISIBLE);
        }
        // For example, a page of 7 friends ends the refresh with no-more-data set, so load-more
        // stops being offered. A page of exactly 10 leaves load-more on, and a following empty
        // page then ends it.
        if (resultFriendsBaseModel.getData().getFollowList().size() < 10) {
            //好友数量小于10调用完成加载并标记没有更多数据
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // A refresh replaces the whole list, while load-more only appends.
        users.clear();
        users.addAll(resultFriendsBaseModel.getData().getFollowList());
        selectFriendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryUserFriendListFail() {
        // The list and cursor stay as they were; only the refresh indicator ends in the failed
        // state.
        refresh.finishRefresh(false);
    }

    @Override
    public void queryMoreUserFriendListSuccess(BaseModel<ResultFriends> resultFriendsBaseModel) {
        indexNum = resultFriendsBaseModel.getData().getIndexNum();
        if (resultFriendsBaseModel.getData().getFollowList().size() < 10) {
            //好友数量小于10调用完成加载并标记没有更多数据
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }

        users.addAll(resultFriendsBaseModel.getData().getFollowList());
        // New items were appended at the end, so the inserted range starts at the old size. For
        // example, 20 friends after a page of 10 gives start 10 and count 10.
        selectFriendsAdapter.notifyItemRangeInserted(users.size() - resultFriendsBaseModel.getData().getFollowList().size(),
                resultFriendsBaseModel.getData().getFollowList().size());
    }

    @Override
    public void queryMoreUserFriendListFail() {
        // The cursor is unchanged, so the next load-more requests the same page again.
        refresh.finishLoadMore(false);
    }

    @Override
    public void getAndSearchUserFriendSuccess(BaseModel<ResultSearchFriends> resultSearchFriendsBaseModel, String textKey) {
        // The match keyword reaches the adapter before the list is swapped and refreshed, so every
        // row rebinds with the new keyword.
        searchSelectFriendsAdapter.setMatch(textKey);
        friends.clear();
        friends.addAll(resultSearchFriendsBaseModel.getData().getFriendList());
        searchSelectFriendsAdapter.notifyDataSetChanged();
        // The search panel replaces the paged list, and within it the results or the empty
        // placeholder shows, depending on the result count.
        fl_search.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        if (friends.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            rc_search_friends.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            rc_search_friends.setVisibility(View.VISIBLE);
        }
    }

    private interface FriendsSelectListener {
        void friendSelect(String phone, String headImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friends;
    }
}
