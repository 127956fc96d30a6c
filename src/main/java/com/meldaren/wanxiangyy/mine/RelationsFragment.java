/*
 * Shows one of five user-relation lists (friends, followed, fans, who viewed the user, whom the
 * user viewed) in a paged RecyclerView with pull-to-refresh and load-more; newInstance chooses the
 * list by an integer type. getData sends the page request for that type to RelationViewModel.
 * setupViewModel's observer for the same type passes each result to updateView, which appends
 * rows, turns off load-more when a page is short and stores the next page token in pageNum. A
 * pageNum of "0" marks the first page, which also decides whether the refresh or the load-more
 * indicator is closed.
 */
package com.meldaren.wanxiangyy.mine;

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
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.message.items.ListEmptyItem;
import com.meldaren.wanxiangyy.mine.items.RelationTopicItem;
import com.meldaren.wanxiangyy.mine.items.RelationsListItem;
import com.meldaren.wanxiangyy.mine.viewmodel.RelationViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public class RelationsFragment extends BaseFragment {

    public static final int TYPE_FRIEND = 1;//用户好友
    public static final int TYPE_ATTENTION = 2;//关注列表
    public static final int TYPE_FAN = 3;//粉丝列表
    public static final int TYPE_BE_LOOKED = 4;//查看他的
    public static final int TYPE_LOOKED = 5;//我查看过谁
    public static final String PARAM_TYPE = "type";

    /**
     * Kept when no arguments are set; if the arguments lack the key, getInt yields 0, which
     * matches no switch case, so nothing is observed or fetched.
     */
    private int type = TYPE_FRIEND;
    private RelationViewModel viewModel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FlexibleAdapter<IFlexible> mFlexibleAdapter;
    /**
     * Page token sent with each request: "0" asks for the first page, and after each result it is
     * replaced by the server's getIndexNum, so it is a String rather than a counter.
     */
    private String pageNum = "0";//开始页码
    /**
     * A page with fewer rows than this is treated as the last one.
     */
    private final int pageSize = 10;//每页多少条
    private boolean isHasNext = true;



    /**
     * The type goes into the arguments bundle so that initData can read it back.
     */
    public static RelationsFragment newInstance(int type){
        RelationsFragment fragment = new RelationsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relations;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        if (getArguments() != null){
            type = getArguments().getInt(PARAM_TYPE);
        }
        // Scoped to this fragment, so each list instance keeps its own RelationViewModel.
        viewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        // Views must exist before the observers and the first request, because both use
        // refreshLayout and mFlexibleAdapter.
        initViews();
        setupViewModel();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /*初始化*/
    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFlexibleAdapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(mFlexibleAdapter);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to "0" also makes the attention list fetch topics again, and lets
                // updateView show the empty placeholder again.
                pageNum = "0";//重置页码
                getData();
                mFlexibleAdapter.clear();
            }
        });

        // Closes whichever indicator matches the current page; the boolean value itself is not
        // read.
        viewModel.isLoading.observe(this, aBoolean -> {
            if (TextUtils.equals(pageNum, "0")){
                refreshLayout.finishRefresh();
            }else {
                refreshLayout.finishLoadMore();
            }
        });
    }
    /*获取LiveData数据 & 视图更新*/
    private void setupViewModel() {
        switch (type){
            case TYPE_FRIEND:
                viewModel.friendList.observe(this, resultFollowList -> {
                    updateView(resultFollowList);
                });
                break;
            case TYPE_FAN:
                viewModel.fanList.observe(this, resultFollowList -> {
                    updateView(resultFollowList);
                });
                break;
            case TYPE_ATTENTION:
                viewModel.followList.observe(this, resultFollowList -> {
                    updateView(resultFollowList);
                });
                /*话题列表*/
                viewModel.topicList.observe(this, resultTopicList -> {
                    // Only a non-empty topic result adds the topic header, which is inserted at
                    // position 0 above the followed users.
                    if (resultTopicList.getFollowList().size() > 0){
                        mFlexibleAdapter.addItem(0,new RelationTopicItem(resultTopicList.getFollowList()));
                        mFlexibleAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case TYPE_BE_LOOKED:
                viewModel.beLookedList.observe(this, resultFollowList -> {
                    updateView(resultFollowList);
                });
                break;
            case TYPE_LOOKED:
                viewModel.lookedList.observe(this, resultFollowList -> {
                    updateView(resultFollowList);
                });
                break;
        }
    }
    private void updateView(ResultFollowList resultFollowList){
        // An empty or null page shows the placeholder only when it is the first page; an empty
        // later page adds nothing.
        if (resultFollowList.getFollowList() == null || resultFollowList.getFollowList().size() <=0){
            if (TextUtils.equals(pageNum,"0")){
                mFlexibleAdapter.addItem(new ListEmptyItem());
            }
        }else {
            for (ResultFollowList.FollowListBean followListBean : resultFollowList.getFollowList()){
                // Each row gets the list type and a listener that reports follow and unfollow taps
                // back through viewModel.sendUserFollow.
                RelationsListItem item = new RelationsListItem(getActivity(),followListBean,type);
                item.setListener(new RelationsListItem.OnStatusChangeClickListener() {
                    @Override
                    public void onAttention(String userId) {
                        viewModel.sendUserFollow(userId,1);
                    }

                    @Override
                    public void onCancelAttention(String userId, int position) {
                        viewModel.sendUserFollow(userId,2);
                        // The row is removed locally at the reported position as soon as the
                        // unfollow request has been sent.
                        mFlexibleAdapter.removeItem(position);
                    }
                });
                mFlexibleAdapter.addItem(item);
            }
            // Example: with pageSize 10, a page of 7 rows disables further load-more, while a full
            // page of 10 leaves it on, so one more request may come back empty.
            if (resultFollowList.getFollowList().size() < pageSize){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mFlexibleAdapter.notifyDataSetChanged();
        if (TextUtils.equals(pageNum,"0")){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
        // Updated last, so the pageNum checks above still refer to the page that was just shown.
        pageNum = resultFollowList.getIndexNum();//调用接口后下页的页码数
    }

    /*获取数据*/
    private void getData() {
        switch (type){
            case TYPE_FRIEND:
                viewModel.queryUserFriendList(pageNum);
                break;
            case TYPE_FAN:
                viewModel.queryUserFansList(pageNum);
                break;
            case TYPE_ATTENTION:
                // Topics are fetched only with the first page, so loading more pages does not
                // insert the topic header again.
                if (TextUtils.equals(pageNum,"0")){
                    viewModel.queryUserFollowTopic();// 关注话题
                }
                viewModel.getFollowList(pageNum);
                break;
            case TYPE_BE_LOOKED:
                viewModel.queryUserBeLookList(pageNum);
                break;
            case TYPE_LOOKED:
                viewModel.queryUserLookList(pageNum);
                break;
        }

    }
}
