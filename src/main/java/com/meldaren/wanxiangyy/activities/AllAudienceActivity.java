/*
 * Lists the users watching one movie and shows their total count in the title, with
 * pull-to-refresh and load-more paging through SmartRefreshLayout, 20 users per page. indexNum is
 * the cursor shared by both request kinds, and every successful reply replaces it. Refresh resets
 * the cursor and replaces the list, while load-more appends to it. A page shorter than 20 marks
 * the end of the data.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.AudienceAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.presenter.AllAudienceActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.AllAudienceActivityView;

import java.util.ArrayList;
import java.util.List;

public class AllAudienceActivity extends BaseActivity<AllAudienceActivityPresenter> implements AllAudienceActivityView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rc_audience)
    RecyclerView rc_audience;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private List<ResultLookDetailUserList.LookUser> users;
    private AudienceAdapter audienceAdapter;
    private String movieCode;
    /**
     * indexNum is the paging position sent with each request. "0" means the first page, and the
     * value is taken from each reply.
     */
    private String indexNum = "0";

    @Override
    protected AllAudienceActivityPresenter createPresenter() {
        return new AllAudienceActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_audience;
    }

    @Override
    protected void initData() {
        // movieCode is fixed for this screen and sent with every request.
        movieCode = getIntent().getStringExtra("movieCode");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_audience.setLayoutManager(new LinearLayoutManager(this));
        users = new ArrayList<>();
        audienceAdapter = new AudienceAdapter(users, this);
        rc_audience.setAdapter(audienceAdapter);

        // The first page uses the same presenter call as a pull-to-refresh, so its reply goes
        // through findUserByMovieCodeSuccess.
        mPresenter.findUserByMovieCode(SharedPreferencesUtils.getUserId(), movieCode, indexNum, "20");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 刷新事件
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Sends whatever cursor the last successful reply stored; nothing here changes it.
            mPresenter.findMoreUserByMovieCode(SharedPreferencesUtils.getUserId(), movieCode, indexNum, "20");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The cursor is reset before the request, so a refresh always fetches the first page
            // again.
            indexNum = "0";
            mPresenter.findUserByMovieCode(SharedPreferencesUtils.getUserId(), movieCode, indexNum, "20");
        }
    };

    @Override
    public void findUserByMovieCodeSuccess(BaseModel<ResultLookDetailUserList> data) {
        // The cursor is stored before anything else, so the next load-more continues from this
        // reply.
        indexNum = data.getData().getIndexNum();
        tv_title.setText(data.getData().getTotalNum() + "人在看");
        view_error.setVisibility(View.GONE);
        if (data.getData().getUserList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            rc_audience.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.VISIBLE);
            rc_audience.setVisibility(View.GONE);
        }
        // For example, 20 users end the refresh and still allow loading more, while 13 users, or
        // 0, end it with no more data, which stops further load-more.
        if (data.getData().getUserList().size() < 20) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // A refresh replaces the whole list rather than adding to it.
        users.clear();
        users.addAll(data.getData().getUserList());
        audienceAdapter.notifyDataSetChanged();
    }

    @Override
    public void findUserByMovieCodeFail() {
        // The refresh ends as failed, and users keeps its old contents behind the error view.
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_audience.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void findMoreUserByMovieCodeSuccess(BaseModel<ResultLookDetailUserList> data) {
        indexNum = data.getData().getIndexNum();
        if (data.getData().getUserList().size() < 20) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        users.addAll(data.getData().getUserList());
        // The insert range starts at the old size. For example, 20 users plus a reply of 20 gives
        // a size of 40 and inserts 20 items from position 20; an empty reply inserts 0 items.
        audienceAdapter.notifyItemRangeInserted(users.size() - data.getData().getUserList().size(), data.getData().getUserList().size());
    }

    @Override
    public void findMoreUserByMovieCodeFail() {
        // indexNum stays unchanged, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }
}
