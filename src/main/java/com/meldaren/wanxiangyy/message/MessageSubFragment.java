package com.meldaren.wanxiangyy.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.message.bean.ResultCommentList;
import com.meldaren.wanxiangyy.message.items.ListEmptyItem;
import com.meldaren.wanxiangyy.message.items.MsgListDynamicItem;
import com.meldaren.wanxiangyy.message.items.MsgListReplyItem;
import com.meldaren.wanxiangyy.message.items.MsgNoticeItem;
import com.meldaren.wanxiangyy.message.viewmodel.MessageSubViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * 消息子页面：评论（getMyCommentList）、赞（getMyPraisedList）或通知（getNoticeList）的分页列表。
 */
public class MessageSubFragment extends BaseFragment {

    public static final int COMMENT = 1;
    public static final int PRAISE = 2;
    public static final int NOTICE = 3;
    private static final String TYPE = "type";

    /**
     * In the praise list a row of this type is a like on a comment, any other a like on a post.
     */
    private static final String PRAISE_COMMENT_TYPE = "2";

    private int type = COMMENT;
    //页码从 1 开始
    private int page = 1;
    private final int pageSize = 10;
    //请求已发出，列表还没回来
    private boolean isWaiting = false;

    private SmartRefreshLayout refreshLayout;
    private FlexibleAdapter<IFlexible> mFlexibleAdapter;
    private MessageSubViewModel viewModel;

    public static MessageSubFragment newInstance(int type) {
        MessageSubFragment fragment = new MessageSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE, COMMENT);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        View root = getView();
        if (root == null) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(MessageSubViewModel.class);

        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFlexibleAdapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(mFlexibleAdapter);

        refreshLayout = root.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        // The view model posts false when a request ends either way. Only a request that brought
        // no list (a failure) is still waiting then, and only its spinners are closed.
        viewModel.isLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && !loading && isWaiting) {
                isWaiting = false;
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
        // A value the view model already held when this view was built belongs to an earlier view.
        final ResultCommentList heldList = getListData().getValue();
        getListData().observe(getViewLifecycleOwner(), new Observer<ResultCommentList>() {
            private boolean first = true;

            @Override
            public void onChanged(ResultCommentList result) {
                boolean held = first && heldList != null && result == heldList;
                first = false;
                if (!held) {
                    showList(result);
                }
            }
        });

        page = 1;
        getData();
    }

    private LiveData<ResultCommentList> getListData() {
        if (type == PRAISE) {
            return viewModel.bePraisedList;
        } else if (type == NOTICE) {
            return viewModel.noticeList;
        }
        return viewModel.commentListBean;
    }

    private void getData() {
        isWaiting = true;
        if (type == PRAISE) {
            viewModel.getPraisedList(page, pageSize);
        } else if (type == NOTICE) {
            viewModel.getNoticeList(page, pageSize);
        } else {
            viewModel.getCommentList(page, pageSize);
        }
    }

    /**
     * Page 1 replaces the list, later pages append. A page shorter than pageSize is the last.
     */
    private void showList(ResultCommentList result) {
        isWaiting = false;
        if (page == 1) {
            mFlexibleAdapter.clear();
        }
        int size = 0;
        if (result != null && result.getCommentList() != null) {
            size = result.getCommentList().size();
            for (ResultCommentList.CommentListBean bean : result.getCommentList()) {
                mFlexibleAdapter.addItem(createItem(bean));
            }
        }
        if (page == 1 && size == 0) {
            mFlexibleAdapter.addItem(new ListEmptyItem());
        }
        if (page == 1) {
            refreshLayout.finishRefresh();
        }
        if (size < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        page++;
        mFlexibleAdapter.notifyDataSetChanged();
    }

    private IFlexible createItem(ResultCommentList.CommentListBean bean) {
        if (type == NOTICE) {
            return new MsgNoticeItem(getActivity(), bean);
        } else if (type == PRAISE) {
            if (TextUtils.equals(bean.getType(), PRAISE_COMMENT_TYPE)) {
                // 赞了你的评论
                return new MsgListReplyItem(getActivity(), bean, false);
            }
            // 赞了你的动态
            return new MsgListDynamicItem(getActivity(), bean, false);
        }
        // 评论了你
        return new MsgListReplyItem(getActivity(), bean, true);
    }
}
