/*
 * Shows a paged list of topics fetched through AttentionTopicViewModel.queryUserFollowTopic, with
 * pull-to-refresh and load-more. Each request passes the current page marker, and results arrive
 * through the view model's topicList LiveData. Its observer fills the FlexibleAdapter and closes
 * the refresh or load-more animation. The marker pageNum is shared between the refresh listener,
 * which resets it to "0", and the observer, which replaces it with the index the response
 * supplies, so each request carries the index returned by the one before.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.discovery.items.TopicListItem;
import com.meldaren.wanxiangyy.mine.viewmodel.AttentionTopicViewModel;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class AttentionTopicActivity extends BaseActivity {

    /**
     * Page marker sent with each query. "0" means the first page, which makes the observer clear
     * old items and end a refresh. After each response it holds the value from getIndexNum;
     * nothing here increments it.
     */
    private String pageNum = "0";
    /**
     * Never sent with the query; it is used only to judge whether another page exists. A page with
     * fewer than 10 items ends paging.
     */
    private final int pageSize = 10;
    private RecyclerView recyclerView;
    private FlexibleAdapter<IFlexible> adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set to false when a page comes back short. Load-more then only shows a toast and finishes,
     * without querying.
     */
    private boolean isHasNext = true;
    private AttentionTopicViewModel viewModel;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AttentionTopicActivity.class));
    }

    @Override
    protected void initData() {

        // Views are bound first because the observer writes to adapter and refreshLayout. The
        // first query is made only after the observer is registered.
        setupView();
        setupViewModel();
        viewModel.queryUserFollowTopic(pageNum);
    }

    private void setupView() {

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items; the observer adds them page by page.
        adapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isHasNext) {
                    viewModel.queryUserFollowTopic(pageNum);
                } else {
                    ToastUtil.show("没有更多了～");
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to "0" makes the next response replace the list instead of appending
                // to it.
                pageNum = "0";
                viewModel.queryUserFollowTopic(pageNum);
            }
        });
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(AttentionTopicViewModel.class);
        viewModel.topicList.observe(this, data -> {
            if (data.getFollowList().size() > 0) {
                // pageNum still holds the marker of the request being answered, because it is
                // replaced only at the end of this callback.
                if (TextUtils.equals(pageNum, "0")) {
                    adapter.clear();
                }
                for (ResultGetHotTopicList.TopicListBean bean : data.getFollowList()) {
                    TopicListItem item = new TopicListItem(this, bean);
                    item.setOnTopicItemClickListener(topic -> TopicDetailActivity.startActivity(this, topic.getTopicCode(), topic.getTopicName(), false));
                    adapter.addItem(item);
                }
                adapter.notifyDataSetChanged();
            }
            // Example: a second page of 7 items gives false, so the footer switches to
            // no-more-data. A first page of 7 only finishes loading, because the check below
            // excludes pageNum "0".
            isHasNext = data.getFollowList().size() >= pageSize;
            if (!isHasNext && !TextUtils.equals(pageNum, "0")) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            if (TextUtils.equals(pageNum, "0")) {
                refreshLayout.finishRefresh();
            }
            // Keeps the server's next index for the following load-more.
            pageNum = data.getIndexNum();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_attention_topic;
    }
}
