/*
 * Lists topics that match a search name, page by page, in a pull-to-refresh list, and either opens
 * a tapped topic or returns it to the calling activity. initData reads the arguments, builds the
 * list and the view model, then requests the first page. The view model's searchResult observer
 * appends each page and advances the paging cursor. indexNum is shared between the refresh
 * listener and the observer: "0" marks the first page, and each result replaces it with the cursor
 * for the next request.
 */
package com.meldaren.wanxiangyy.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.discovery.items.RecommendTitleItem;
import com.meldaren.wanxiangyy.discovery.items.TopicListItem;
import com.meldaren.wanxiangyy.discovery.viewmodel.TopicListViewModel;
import com.meldaren.wanxiangyy.message.items.ListEmptyItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class SearchTopicFragment extends BaseFragment {
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private FlexibleAdapter<IFlexible> adapter;
    private TopicListViewModel viewModel;
    /**
     * Chosen at creation: false opens the topic's detail screen, true hands the topic back to the
     * host activity as a result.
     */
    private boolean isNeedResult = false;
    private String searchName;
    /**
     * Paging cursor sent with each request. The observer reads its current value to tell first
     * pages from later ones before overwriting it with the value from the result.
     */
    private String indexNum = "0";


    /**
     * Arguments go into a Bundle so they survive the fragment being recreated; initData reads them
     * back under the same keys.
     */
    public static SearchTopicFragment newInstance(String name, boolean isNeedResult) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putBoolean("isNeedResult", isNeedResult);
        SearchTopicFragment fragment = new SearchTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_topic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Without arguments, searchName stays null and isNeedResult stays false, and the first
        // request is still sent.
        if (getArguments() != null) {
            searchName = getArguments().getString("name");
            isNeedResult = getArguments().getBoolean("isNeedResult", false);
        }

        // setupView must come first because the observer uses adapter and refresh; the view model
        // must exist before the first request is pushed.
        setupView();
        setupViewModel();
        viewModel.pushSearchTopicList(searchName, indexNum);
    }

    private void setupView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        refresh = view.findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(adapter);

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.pushSearchTopicList(searchName, indexNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                indexNum = "0";
                adapter.clear();
                viewModel.pushSearchTopicList(searchName, indexNum);
            }
        });
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(TopicListViewModel.class);
        // Uses indexNum as it stood when the request was made, since it is replaced only at the
        // end of this block.
        viewModel.searchResult.observe(this, result -> {
            if (result.getTopicList().size() > 0) {
                if (TextUtils.equals(indexNum, "0")) {
                    // The title header is added only above the first page's results, so later
                    // pages append under the same heading.
                    adapter.addItem(new RecommendTitleItem("搜索结果"));
                }
                addListItem(result.getTopicList());
            } else if (TextUtils.equals(indexNum, "0")) {
                adapter.addItem(new ListEmptyItem());
                adapter.notifyDataSetChanged();
            }

            // Ends whichever gesture is pending: a refresh for the first page, a load-more for
            // later pages.
            if (TextUtils.equals(indexNum, "0")) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
            }

            // A page shorter than 10 is taken as the last one. For example, 7 topics return and
            // load-more is disabled with a no-more-data state.
            if (result.getTopicList().size() < 10) {
                refresh.finishLoadMoreWithNoMoreData();
            }

            indexNum = result.getIndexNum();
        });
    }

    /**
     * Wraps each topic in a list item with its own click handler, then redraws the list once after
     * all items are added.
     */
    private void addListItem(List<ResultGetHotTopicList.TopicListBean> list) {
        for (ResultGetHotTopicList.TopicListBean bean : list) {
            TopicListItem item = new TopicListItem(getActivity(), bean);
            item.setOnTopicItemClickListener(topicListBean -> {
                if (!isNeedResult) {
                    TopicDetailActivity.startActivity(getActivity(), topicListBean.getTopicCode(), topicListBean.getTopicName(), false);
                } else {
                    // In result mode, the host activity gets result code 10086 with the topic's
                    // code and name, then finishes, so the caller must check for that code.
                    Intent intent = new Intent();
                    intent.putExtra("topicCode", bean.getTopicCode());
                    intent.putExtra("topicName", bean.getTopicName());
                    getActivity().setResult(10086, intent);
                    getActivity().finish();
                }
            });
            adapter.addItem(item);
        }

        adapter.notifyDataSetChanged();
    }
}
