/*
 * Shows a feed whose list starts with one header row built from the follow list, followed by posts
 * and then, after a title row, recommended posts, all held in a single FlexibleAdapter. initData
 * sets up the views, registers two LiveData observers on AttentionViewModel and sends the first
 * follow and info requests. The observers turn each response into adapter items and close the
 * SmartRefreshLayout's refresh or load-more state. Two string cursors, pageNum and recommendNum,
 * carry paging between requests and are reset to "0" on pull-to-refresh. Share opens a bottom
 * popup whose friend picker can go through SearchFriendsActivity, and the shareBean and shareCover
 * fields let onActivityResult finish that share.
 */
package com.meldaren.wanxiangyy.discovery;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.discovery.items.AttentionMostItem;
import com.meldaren.wanxiangyy.discovery.items.AttentionNoneItem;
import com.meldaren.wanxiangyy.discovery.items.FindListItem;
import com.meldaren.wanxiangyy.discovery.items.RecommendTitleItem;
import com.meldaren.wanxiangyy.discovery.viewmodel.AttentionViewModel;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Its layout, fragment_attention, supplies recyclerView and refreshLayout, and initData is where
 * loading starts.
 */
public class AttentionFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * One adapter for every row: the header at index 0, then content items, then a
     * RecommendTitleItem and recommended items, in arrival order. The positions that item
     * callbacks pass back are used directly as indexes into this adapter.
     */
    FlexibleAdapter<IFlexible> mFlexibleAdapter;

    /**
     * Cursor for the content list, sent with every getInfoList call. "0" marks the first page, and
     * the observer checks it to choose between finishRefresh and finishLoadMore. After a non-empty
     * response it takes the index the server returned.
     */
    private String pageNum = "0";
    /**
     * Same role for the recommended list, but it advances only when a response carries recommended
     * items.
     */
    private String recommendNum = "0";
    /**
     * Set to false only when a response has neither content nor recommended items. While it is
     * false, onLoadMore shows a toast instead of sending a request, and onRefresh sets it back to
     * true.
     */
    private boolean isHasNext = true;

    AttentionViewModel viewModel;

    public AttentionFragment() {
    }

    /**
     * Builds the fragment with an empty argument Bundle that carries no values.
     */
    public static AttentionFragment newInstance() {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The ViewModelProvider is scoped to this fragment, so the same AttentionViewModel
        // instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(AttentionViewModel.class);

        // The views and adapter must exist before the observers are registered, since both
        // observers write to mFlexibleAdapter and refreshLayout. The requests go out last, so each
        // response finds an observer waiting.
        initViews();
        setupViewModel();

        viewModel.getFollowData();
        viewModel.getInfoList(pageNum, recommendNum);
    }

    private void setupViewModel() {
        // The observer is bound to the fragment's lifecycle. Each delivery leaves exactly one
        // header row: AttentionMostItem when the follow list has entries, or AttentionNoneItem
        // when it is empty.
        viewModel.followList.observe(this, resultFollowList -> {
            // The header goes in at index 0 instead of being appended. The follow list and the
            // info list load in parallel, so this keeps the header at the top whichever response
            // arrives first; only an earlier header is replaced, never the first post.
            IFlexible first = mFlexibleAdapter.getItem(0);
            if (first instanceof AttentionMostItem || first instanceof AttentionNoneItem) mFlexibleAdapter.removeItem(0);
            if (resultFollowList.getFollowList().size() > 0) {
                mFlexibleAdapter.addItem(0, new AttentionMostItem(getContext(), resultFollowList));
            } else {
                mFlexibleAdapter.addItem(0, new AttentionNoneItem());
            }
            mFlexibleAdapter.notifyDataSetChanged();
        });

        viewModel.infoList.observe(this, resultInfoList -> {
            // Each content entry is stamped with the cursor used for this page and with its index
            // in this response, which is not its adapter position, and is then wrapped in a
            // FindListItem. The loop condition re-checks the list for null, so a missing list adds
            // nothing.
            for (int i = 0; resultInfoList.getContentList() != null && i < resultInfoList.getContentList().size(); i++) {
                ResultInfoList.InfoListBean bean = resultInfoList.getContentList().get(i);
                bean.setIndexNum(pageNum);
                bean.setLocation(i);
                FindListItem item = new FindListItem(getActivity(), bean, 0);
                // Each listener captures this iteration's bean and item, so sign-up and share act
                // on the right post even after more pages are appended.
                item.setOnFindItemClickListener(new FindListItem.OnFindItemClickListener() {
                    @Override
                    public void userThumbUp(String infoCode, int pos, int isMy) {
                        viewModel.userThumbUpInfo(infoCode, pos);
                    }

                    @Override
                    public void userAttention(String followUserId, int pos, int isMy) {
                        // The header is re-fetched 500 ms after the follow request is sent, on the
                        // current thread's looper. The follow observer then replaces the header
                        // row, so a new follow can show up in it.
                        new Handler().postDelayed(() -> viewModel.getFollowData(), 500);
                        viewModel.sendUserFollow(followUserId, pos);
                        mFlexibleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void delete(String infoCode, int pos) {
                        // The row is removed locally right after the delete request is issued,
                        // with pos taken as its adapter position.
                        viewModel.deleteMyPushContent(infoCode);
                        mFlexibleAdapter.removeItem(pos);
                        mFlexibleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void signUp(String infoCode, int position) {
                        // Signs the current user up for this post with a fixed "1" argument. The
                        // listener writes the captured bean's sign-up status ("0" on success, "2"
                        // on failure) and redraws only that row with payload 1 so the item can
                        // rebind partially. When delete is reported, it drops the row instead.
                        viewModel.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1", infoCode,
                                position, new AttentionViewModel.SignUpAppointmentListener() {
                                    @Override
                                    public void success(int pos) {
                                        bean.setSignUpStatus("0");
                                        mFlexibleAdapter.notifyItemChanged(pos, 1);
                                    }

                                    @Override
                                    public void fail(int pos) {
                                        bean.setSignUpStatus("2");
                                        mFlexibleAdapter.notifyItemChanged(pos, 1);
                                    }

                                    @Override
                                    public void delete(int pos) {
                                        mFlexibleAdapter.removeItem(pos);
                                        mFlexibleAdapter.notifyDataSetChanged();
                                    }
                                });
                    }

                    @Override
                    public void share(int position) {
                        // shareBean and shareCover are stored before the request, so
                        // onActivityResult can still build a chat share after the friend search
                        // activity returns.
                        shareBean = bean;
                        shareCover = item.getCover();
                        // Type "4" posts are shared with the movie name and appointment time as
                        // the description and code "7". Other posts use the post text and code
                        // "5". The callback hands the server's share data, title and description
                        // to showShareWindow along with this post and its cover.
                        if (TextUtils.equals(bean.getType(), "4")) {
                            viewModel.getShareInfo("@" + bean.getUserName(),
                                    "电影名:" + bean.getMovieName() + "\n" + "时间：" + bean.getAppointmentTime(),
                                    SharedPreferencesUtils.getUserId(), "7", "", "", "",
                                    bean.getInfoCode(), "", "", (resultShare, title, desc) -> {
                                        showShareWindow(resultShare.getData(), title, desc, bean, item.getCover());
                                    });
                        } else {
                            viewModel.getShareInfo("@" + bean.getUserName(), bean.getInfoContent(),
                                    SharedPreferencesUtils.getUserId(), "5", "", "", "",
                                    bean.getInfoCode(), "", "", (resultShare, title, desc) -> {
                                        showShareWindow(resultShare.getData(), title, desc, bean, item.getCover());
                                    });
                        }
                    }
                });
                mFlexibleAdapter.addItem(item);
            }

            // Paging is closed for the content list only when that list has entries. A first page
            // ("0") ends the refresh and a later page ends load-more, and fewer than 10 entries
            // also sets no-more-data. For example, pageNum "0" with 6 entries calls
            // finishRefreshWithNoMoreData, while 10 entries call finishRefresh.
            if (resultInfoList.getContentList() != null && resultInfoList.getContentList().size() > 0) {
                if (TextUtils.equals(pageNum, "0")) {
                    if (resultInfoList.getContentList().size() < 10) {
                        refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (resultInfoList.getContentList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // The cursor advances to the server's index only after the finish call, so the "0"
                // check above still sees the page that was just loaded.
                pageNum = resultInfoList.getIndexNum();
            }

            // The recommended list follows the same rules against recommendNum, then appends a
            // RecommendTitleItem before its own items.
            if (resultInfoList.getInfoList() != null && resultInfoList.getInfoList().size() > 0) {
                if (TextUtils.equals(recommendNum, "0")) {
                    if (resultInfoList.getInfoList().size() < 10) {
                        refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (resultInfoList.getInfoList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                recommendNum = resultInfoList.getRecommendNum();

                mFlexibleAdapter.addItem(new RecommendTitleItem());
                for (int i = 0; i < resultInfoList.getInfoList().size(); i++) {
                    ResultInfoList.InfoListBean bean = resultInfoList.getInfoList().get(i);
                    // By this point pageNum already holds the value set above if the content list
                    // was non-empty, so recommended beans are stamped with the advanced content
                    // cursor.
                    bean.setIndexNum(pageNum);
                    bean.setLocation(i);
                    FindListItem item = new FindListItem(getActivity(), bean, 6);
                    // Same handlers as in the content loop; the only difference from the content
                    // rows is the FindListItem constructor's third argument (6 instead of 0).
                    item.setOnFindItemClickListener(new FindListItem.OnFindItemClickListener() {
                        @Override
                        public void userThumbUp(String infoCode, int pos, int isMy) {
                            viewModel.userThumbUpInfo(infoCode, pos);
                        }

                        @Override
                        public void userAttention(String followUserId, int pos, int isMy) {
                            new Handler().postDelayed(() -> viewModel.getFollowData(), 500);
                            viewModel.sendUserFollow(followUserId, pos);
                            mFlexibleAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void delete(String infoCode, int pos) {
                            viewModel.deleteMyPushContent(infoCode);
                            mFlexibleAdapter.removeItem(pos);
                            mFlexibleAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void signUp(String infoCode, int position) {
                            viewModel.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1", infoCode,
                                    position, new AttentionViewModel.SignUpAppointmentListener() {
                                        @Override
                                        public void success(int pos) {
                                            bean.setSignUpStatus("0");
                                            mFlexibleAdapter.notifyItemChanged(pos, 1);
                                        }

                                        @Override
                                        public void fail(int pos) {
                                            bean.setSignUpStatus("2");
                                            mFlexibleAdapter.notifyItemChanged(pos, 1);
                                        }

                                        @Override
                                        public void delete(int pos) {
                                            mFlexibleAdapter.removeItem(pos);
                                            mFlexibleAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }

                        @Override
                        public void share(int position) {
                            shareBean = bean;
                            shareCover = item.getCover();
                            if (TextUtils.equals(bean.getType(), "4")) {
                                viewModel.getShareInfo("@" + bean.getUserName(),
                                        "电影名:" + bean.getMovieName() + "\n" + "时间：" + bean.getAppointmentTime(),
                                        SharedPreferencesUtils.getUserId(), "7", "", "", "",
                                        bean.getInfoCode(), "", "", (resultShare, title, desc) -> {
                                            showShareWindow(resultShare.getData(), title, desc, bean, item.getCover());
                                        });
                            } else {
                                viewModel.getShareInfo("@" + bean.getUserName(), bean.getInfoContent(),
                                        SharedPreferencesUtils.getUserId(), "5", "", "", "",
                                        bean.getInfoCode(), "", "", (resultShare, title, desc) -> {
                                            showShareWindow(resultShare.getData(), title, desc, bean, item.getCover());
                                        });
                            }
                        }
                    });
                    mFlexibleAdapter.addItem(item);
                }
            }

            // A response that is empty on both lists ends paging: isHasNext becomes false. The
            // layout then closes refresh if both cursors are still "0", meaning nothing was ever
            // loaded, or load-more otherwise, and sets no-more-data either way.
            boolean noContent = resultInfoList.getContentList() == null || resultInfoList.getContentList().isEmpty();
            boolean noRecommend = resultInfoList.getInfoList() == null || resultInfoList.getInfoList().isEmpty();
            if (noContent && noRecommend) {
                isHasNext = false;
                if (TextUtils.equals(pageNum, "0") && TextUtils.equals(recommendNum, "0")) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            mFlexibleAdapter.notifyDataSetChanged();
        });
    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a null item list, and rows are only ever added by the observers.
        mFlexibleAdapter = new FlexibleAdapter(null);
        recyclerView.setAdapter(mFlexibleAdapter);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Load-more reuses the current cursors. Refresh resets both cursors to "0", re-enables
        // paging, clears every row including the header and requests both lists again, so the
        // observers rebuild the list from the top.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isHasNext) {
                    viewModel.getInfoList(pageNum, recommendNum);
                } else {
                    // No request is sent here, so finishLoadMore is called directly to stop the
                    // load-more indicator.
                    ToastUtil.show(getContext(), "没有更多了");
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = "0";
                recommendNum = "0";
                isHasNext = true;
                mFlexibleAdapter.clear();
                viewModel.getFollowData();
                viewModel.getInfoList(pageNum, recommendNum);
            }
        });
    }


    /**
     * The post and cover from the last share tap, kept for onActivityResult. Only the next share
     * tap replaces them.
     */
    ResultInfoList.InfoListBean shareBean;
    String shareCover = "";

    /**
     * 显示分享弹窗
     */
    final void showShareWindow(ResultShare shareData, String title, String desc,
                         ResultInfoList.InfoListBean bean, String cover) {
        // A user with no stored id is sent to LoginCodeActivity, and no popup is shown.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
        } else {
            @SuppressLint("InflateParams") View popView = LayoutInflater.from(getContext()).inflate(
                    R.layout.popwindow_share_white, null);
            // A full-width, wrap-height sheet shown at the bottom. Each action below dismisses it,
            // and the dismiss listener restores the window alpha.
            final PopupWindow pop = new PopupWindow(popView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Both WeChat buttons share the URL with the app logo bitmap and differ only in the
            // boolean flag (true here, false for ll_pyq). The image is the movie's vertical
            // picture for type "4" and the passed cover otherwise. Nothing is shared when bean is
            // null, but the popup still closes.
            popView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
                pop.dismiss();
                if (bean != null)
                    WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", shareData.getShareUrl(),
                            title, desc, BitmapFactory.decodeResource(
                                    Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo),
                            true, TextUtils.equals(bean.getType(), "4") ? bean.getMovieVerticalPic() : cover);
            });
            popView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
                pop.dismiss();
                if (bean != null)
                    WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", shareData.getShareUrl(),
                            title, desc, BitmapFactory.decodeResource(
                                    Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo),
                            false, TextUtils.equals(bean.getType(), "4") ? bean.getMovieVerticalPic() : cover);
            });
            popView.findViewById(R.id.tv_cancel).setOnClickListener(v -> pop.dismiss());
            // Copies the server's share URL to the clipboard as plain text, then closes the popup.
            popView.findViewById(R.id.ll_link).setOnClickListener(v -> {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", shareData.getShareUrl());
                cm.setPrimaryClip(mClipData);
                ToastUtil.show("链接已复制到粘贴板");
                pop.dismiss();
            });
            // Both friend buttons open SearchFriendsActivity with request code 100, and the chosen
            // friend comes back through onActivityResult.
            popView.findViewById(R.id.ll_friends).setOnClickListener(v -> {
                SearchFriendsActivity.startActivityForResult(this, 100);
                pop.dismiss();
            });
            popView.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
                SearchFriendsActivity.startActivityForResult(this, 100);
                pop.dismiss();
            });
            RecyclerView friendsRecycler = popView.findViewById(R.id.rc_friends);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            friendsRecycler.setLayoutManager(manager);
            // The friends row lists shareData's follow list. The list is filled after the adapter
            // is attached, and the whole fl_friends block is hidden when it is empty.
            List<ResultShare.FriendUser> friendsInfo = new ArrayList<>();
            FriendsAdapter adapter = new FriendsAdapter(getContext(), friendsInfo);
            // Tapping a friend opens a private chat with that friend, carrying either the post's
            // title, description and cover or, for type "4", the appointment fields. The position
            // indexes friendsInfo.
            adapter.setFriendsListener(position -> {
                if (bean != null) {
                    Log.e("attentionShare", bean.getPushUserType() + "  " + bean.getType());
                    if (!TextUtils.equals(bean.getType(), "4")) {
                        PrivateChatActivity.startActivityWithDynamic(getContext(),
                                friendsInfo.get(position).getFollowUserId(),
                                friendsInfo.get(position).getFollowNickName(),
                                friendsInfo.get(position).getFollowUserLogo(),
                                bean.getInfoCode(), title, desc, cover);
                    } else {
                        PrivateChatActivity.startActivityWithAppointment(getContext(),
                                friendsInfo.get(position).getFollowUserId(),
                                friendsInfo.get(position).getFollowNickName(),
                                friendsInfo.get(position).getFollowUserLogo(),
                                bean.getInfoCode(), bean.getUserName(), bean.getMovieName(),
                                bean.getMovieVerticalPic(), bean.getAppointmentTime());
                    }
                }
                pop.dismiss();
            });
            friendsRecycler.setAdapter(adapter);
            friendsInfo.clear();
            friendsInfo.addAll(shareData.getFollowList());
            adapter.notifyDataSetChanged();
            popView.findViewById(R.id.fl_friends).setVisibility(friendsInfo.size() == 0 ? View.GONE : View.VISIBLE);

            // The popup is focusable with a transparent background and touchable outside, so
            // touching outside it closes it. The window behind it is dimmed to half opacity once
            // it is shown.
            pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            pop.setFocusable(true);
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setOutsideTouchable(true);
            pop.setTouchable(true);
            pop.setAnimationStyle(R.style.mypopwindow_anim_style);
            pop.setOnDismissListener(() -> setBackgroundAlpha(1f));
            pop.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // An alpha of 0.5 dims the window behind the popup and 1 restores it. requireNonNull
        // throws if the fragment is no longer attached to an activity.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the friend search result: request 100, result code 101, and an intent
        // carrying the userId, nickName and userLogo extras. It rebuilds the chat share from
        // shareBean and shareCover, using "@" plus the user name and the post text for ordinary
        // posts, or the appointment fields for type "4".
        if (requestCode == 100 && resultCode == 101 && data != null) {
            if (shareBean != null) {
                if (!TextUtils.equals(shareBean.getType(), "4")) {
                    PrivateChatActivity.startActivityWithDynamic(getContext(),
                            data.getStringExtra("userId"), data.getStringExtra("nickName"),
                            data.getStringExtra("userLogo"), shareBean.getInfoCode(),
                            "@" + shareBean.getUserName(), shareBean.getInfoContent(), shareCover);
                } else {
                    PrivateChatActivity.startActivityWithAppointment(getContext(),
                            data.getStringExtra("userId"), data.getStringExtra("nickName"),
                            data.getStringExtra("userLogo"), shareBean.getInfoCode(),
                            shareBean.getUserName(), shareBean.getMovieName(),
                            shareBean.getMovieVerticalPic(), shareBean.getAppointmentTime());
                }
            }
        }
        // Every result is passed on to the base class, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
