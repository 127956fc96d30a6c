/*
 * Shows users near the saved location in a list that loads ten at a time, with pull-to-refresh and
 * load-more. initData wires the views and asks the presenter for page 1, and the presenter answers
 * through the four success and fail callbacks. pageNum is shared between the requests and the
 * callbacks: it is reset to 1 before a refresh and goes up by one on each successful load. The
 * next load-more therefore asks for the page after the last one received. Refresh results replace
 * the list and load-more results are appended.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.NearbyUserAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;
import com.meldaren.wanxiangyy.presenter.NearbyUserActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.NearbyUserActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 附近的人，按页加载（每页 10 条），点击进入对方主页
 */
public class NearbyUserActivity extends BaseActivity<NearbyUserActivityPresenter> implements NearbyUserActivityView {

    RecyclerView rc_nearby_user;
    SmartRefreshLayout refresh;
    View view_empty;
    View view_error;

    /**
     * Next page number to request, starting at 1.
     */
    private int pageNum = 1;
    /**
     * Handed to the adapter in initData; each change here is followed by a notify call.
     */
    private List<ResultNearbyUser.UserInfo> items;
    private NearbyUserAdapter nearbyUserAdapter;

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses pageNum as it stands, already advanced by the last success: after page 1 loads
            // it is 2, so this asks for page 2.
            mPresenter.getMoreNearbyUser(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getLongitude(),
                    SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pageNum = 1;
            mPresenter.getNearbyUser(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getLongitude(),
                    SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }
    };

    @Override
    protected NearbyUserActivityPresenter createPresenter() {
        return new NearbyUserActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_user;
    }

    @Override
    protected void initData() {
        rc_nearby_user = findViewById(R.id.rc_nearby_user);
        refresh = findViewById(R.id.refresh);
        view_empty = findViewById(R.id.view_empty);
        view_error = findViewById(R.id.view_error);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_nearby_user.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        nearbyUserAdapter = new NearbyUserAdapter(this, items);
        rc_nearby_user.setAdapter(nearbyUserAdapter);

        pageNum = 1;
        mPresenter.getNearbyUser(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getLongitude(),
                SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
    }

    @Override
    public void getNearbyUserSuccess(BaseModel<ResultNearbyUser> baseModelResult) {
        // Advanced before the result is checked, so even an empty page moves it on.
        pageNum++;
        view_error.setVisibility(View.GONE);
        // A null user list counts as empty.
        List<ResultNearbyUser.UserInfo> list = baseModelResult.getData().getUserList() == null
                ? new ArrayList<>() : baseModelResult.getData().getUserList();
        view_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        rc_nearby_user.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        // A page shorter than 10 marks the end, e.g. 7 users turns load-more off; a full page of
        // 10 leaves it on.
        if (list.size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        items.clear();
        items.addAll(list);
        nearbyUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNearbyUserFail() {
        // Shows only the error view; the list keeps its old items but is hidden.
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_nearby_user.setVisibility(View.GONE);
    }

    @Override
    public void getMoreNearbyUserSuccess(BaseModel<ResultNearbyUser> baseModelResult) {
        pageNum++;
        List<ResultNearbyUser.UserInfo> list = baseModelResult.getData().getUserList() == null
                ? new ArrayList<>() : baseModelResult.getData().getUserList();
        if (list.size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        items.addAll(list);
        // The inserted range starts at the old size: 10 items plus 4 new ones notifies positions
        // 10 to 13.
        nearbyUserAdapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    @Override
    public void getMoreNearbyUserFail() {
        // pageNum is not advanced, so the next load-more retries the same page.
        refresh.finishLoadMore(false);
    }
}
