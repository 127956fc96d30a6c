/*
 * Shows a paged feed of posts for one topic, in latest or hot order, with pull-to-refresh,
 * load-more and a share sheet per post. initData gets the view model, wires the views, subscribes
 * to its LiveData and requests the first page. Each later request passes the pageNum cursor, which
 * the infoList observer replaces with the index returned in every response. Every post becomes a
 * FindListItem whose callbacks send likes, follows, deletes, sign-ups and shares to the view model
 * and update the adapter. A share keeps the chosen post in selectBean and shareCover, because
 * showShareWindow, its friend picker and onActivityResult read them later.
 */
package com.meldaren.wanxiangyy.discovery;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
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
import com.meldaren.wanxiangyy.discovery.items.FindListItem;
import com.meldaren.wanxiangyy.discovery.viewmodel.FindListViewModel;
import com.meldaren.wanxiangyy.discovery.viewmodel.TopicDetailListViewModel;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TopicDetailListFragment extends BaseFragment {
    ///////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ///////////////////////////////////////////////////////////////////////////
    private static final String TYPE = "type";
    private static final String TOPIC_CODE = "topicCode";
    /**
     * Values for type, sent with each list request; LATEST is also the default when no argument is
     * given.
     */
    public static final Integer LATEST = 1;
    public static final Integer HOT = 2;

    ///////////////////////////////////////////////////////////////////////////
    //
    // views
    //
    ///////////////////////////////////////////////////////////////////////////
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    ///////////////////////////////////////////////////////////////////////////
    //
    // ViewModel
    //
    ///////////////////////////////////////////////////////////////////////////
    TopicDetailListViewModel viewModel;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Variables
    //
    ///////////////////////////////////////////////////////////////////////////
    private int type = LATEST;
    /**
     * Paging cursor sent with each request, where "0" means the first page. After each response it
     * becomes the index returned with that page, so it is a value from the server, not a counter.
     */
    private String pageNum = "0";
    /**
     * A page with fewer items than this is taken as the last one.
     */
    private final int pageSize = 10;
    private String topicCode;
    /**
     * Updated after each response; when false, load-more shows a toast and sends no request.
     */
    private boolean isHasNext = true;
    FlexibleAdapter<IFlexible>mFlexibleAdapter;
    /**
     * Values go into the arguments Bundle and are read back in onCreate, so they survive the
     * fragment being recreated.
     */
    public static TopicDetailListFragment newInstance(int type, String topicCode) {
        TopicDetailListFragment fragment = new TopicDetailListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(TOPIC_CODE, topicCode);
        fragment.setArguments(args);
        return fragment;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // override
    //
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays LATEST and topicCode stays null.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE, LATEST);
            topicCode = getArguments().getString(TOPIC_CODE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Scoped to this fragment, so the same view model and its LiveData are returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(TopicDetailListViewModel.class);
        initViews();
        setupViewModel();
        // The first request goes out with pageNum "0", after the views and observers exist.
        viewModel.getInfoList(type, pageNum, topicCode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      // Starts empty; the infoList observer appends items page by page.
      mFlexibleAdapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(mFlexibleAdapter);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after the last one received, using the cursor the observer
                // stored.
                if (isHasNext) {
                    viewModel.getInfoList(type, pageNum, topicCode);
                } else {
                    ToastUtil.show(getContext(), "没有更多了～");
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor and clearing the list first makes the new first page
                // replace the old rows instead of being appended.
                pageNum = "0";
                mFlexibleAdapter.clear();
                viewModel.getInfoList(type, pageNum, topicCode);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // 初始化 ViewModel
    //
    ///////////////////////////////////////////////////////////////////////////
    private void setupViewModel() {
        // Turns each post of the response into a row appended to the adapter, then updates paging
        // state and the refresh indicators.
        viewModel.infoList.observe(this, resultInfoList -> {
            for (int i = 0; i < resultInfoList.getInfoList().size(); i++) {
                ResultInfoList.InfoListBean bean = resultInfoList.getInfoList().get(i);
                // location is the post's index within this response (0 to size minus 1), and
                // indexNum records the cursor that requested this page.
                bean.setLocation(i);
                bean.setIndexNum(pageNum);
                FindListItem item = new FindListItem(getActivity(), bean, 3);
                item.setOnFindItemClickListener(new FindListItem.OnFindItemClickListener() {
                    @Override
                    public void userThumbUp(String infoCode, int location, int type) {
                        viewModel.userThumbUpInfo(infoCode, location);
                    }

                    @Override
                    public void userAttention(String userId, int location, int payType) {
                        // After the follow request, every row is rebound so follow state on other
                        // rows by the same user can redraw.
                        viewModel.sendUserFollow(userId, location);
                        mFlexibleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void delete(String infoCode, int location) {
                        // The delete request is sent and the row at location is removed at once,
                        // without waiting for the result.
                        viewModel.deleteMyPushContent(infoCode);
                        mFlexibleAdapter.removeItem(location);
                        mFlexibleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void signUp(String infoCode, int location) {
                        // Success or failure sets the status on the bean captured for this row,
                        // then redraws only that row with payload 1 so it rebinds partially.
                        viewModel.userSignUpAppointment(SharedPreferencesUtils.getUserId(),
                                "1", infoCode, location, new FindListViewModel.SignUpAppointmentListener() {
                                    @Override
                                    public void success(int location) {
                                        bean.setSignUpStatus("0");
                                        mFlexibleAdapter.notifyItemChanged(location, 1);
                                    }

                                    @Override
                                    public void fail(int location) {
                                        bean.setSignUpStatus("2");
                                        mFlexibleAdapter.notifyItemChanged(location, 1);
                                    }

                                    @Override
                                    public void delete(int location) {
                                        mFlexibleAdapter.removeItem(location);
                                        mFlexibleAdapter.notifyDataSetChanged();
                                    }

                                });

                    }

                    @Override
                    public void share(int location) {
                        // Kept in fields because the popup, its friend picker and onActivityResult
                        // run after this callback has returned.
                        selectBean = bean;
                        shareCover = item.getCover();
                        // Type "4" posts share the movie name and appointment time as content
                        // under share type "7"; all other posts share their text under type "5".
                        if (TextUtils.equals(bean.getType(), "4")) {
                            viewModel.getShareInfo("@" + bean.getUserName(), "电影名:" + bean.getMovieName() + "\n时间：" + bean.getAppointmentTime()
                                    , SharedPreferencesUtils.getUserId(), "7",
                                    "", "", "", bean.getInfoCode(), "", "", (resultShare, title, content) -> {
                                        showShareWindow(resultShare.getData(), title, content);
                                    });
                        } else {
                            viewModel.getShareInfo("@" + bean.getUserName(), bean.getInfoContent(), SharedPreferencesUtils.getUserId(), "5",
                                    "", "", "", bean.getInfoCode(), "", "", (resultShare, title, content) -> {
                                        showShareWindow(resultShare.getData(), title, content);
                                    });
                        }
                    }
                });
                mFlexibleAdapter.addItem(  item);
            }

            // A full page means more may follow; for example 7 items sets isHasNext false, while
            // 10 keeps it true.
            isHasNext = resultInfoList.getInfoList().size() >= pageSize;
            // The no-more-data footer is shown only after a later page; a short first page just
            // finishes loading.
            if (!isHasNext && !TextUtils.equals(pageNum, "0")) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            // pageNum still holds the cursor of this request here, so "0" means this was the first
            // page and the refresh spinner must stop.
            if (TextUtils.equals(pageNum, "0")) {
                refreshLayout.finishRefresh();
            }
            // Advanced last, because the checks above need the cursor that made this request.
            pageNum = resultInfoList.getIndexNum();
        });

        // When loading ends, stops the refresh spinner if pageNum is "0" and the load-more footer
        // otherwise, whether or not the infoList observer ran.
        viewModel.isLoading.observe(this, isLoading -> {
            if (!isLoading) {
                if (TextUtils.equals(pageNum, "0")) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }

    /**
     * Post last chosen for sharing; set in the share callback and read by the friend picker and
     * onActivityResult.
     */
    ResultInfoList.InfoListBean selectBean;
    /**
     * Cover of that post, sent to the share and chat screens.
     */
    String shareCover = "";
    final void showShareWindow(ResultShare resultShare,
                               String title, String content) {
        // An empty user id is treated as logged out: the login screen opens and no popup is shown.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            window.dismiss();
            // Both share options make the same call with the share URL and the app logo as
            // thumbnail; they differ only in the boolean flag.
            WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(),
                    title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), true, shareCover);
        });
        contentView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            window.dismiss();
            WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(),
                    title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), false, shareCover);
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> window.dismiss());
        contentView.findViewById(R.id.ll_link).setOnClickListener(view1 -> {
            // Copies the share URL as plain text to the clipboard.
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", resultShare.getShareUrl()));
            ToastUtil.show("链接已复制到粘贴板");
            window.dismiss();
        });
        contentView.findViewById(R.id.ll_friends).setOnClickListener(v -> {
            // Request code 100 is matched in onActivityResult together with result code 101.
            SearchFriendsActivity.startActivityForResult(this, 100);
            window.dismiss();
        });
        contentView.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            window.dismiss();
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.rc_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        List<ResultShare.FriendUser> datas = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), datas);
        // Tapping a friend opens a private chat carrying the post, using the title and content
        // from the share data; it is ignored while selectBean is null.
        friendsAdapter.setFriendsListener(position -> {
            if (selectBean != null) {
                PrivateChatActivity.startActivityWithDynamic(getContext(),
                        datas.get(position).getFollowUserId(), datas.get(position).getFollowNickName(),
                        datas.get(position).getFollowUserLogo(), selectBean.getInfoCode(),
                        title,
                        content
                        ,
                        shareCover);
                window.dismiss();
            }
        });
        recyclerView.setAdapter(friendsAdapter);
        // The adapter holds datas itself, so filling the list and notifying shows the follow list
        // from the share data.
        datas.clear();
        datas.addAll(resultShare.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // Hides the friends strip when the follow list is empty.
        contentView.findViewById(R.id.fl_friends).setVisibility(datas.size() == 0 ? View.GONE : View.VISIBLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true); //设置PopupWindow可获得焦点
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 点击外边可取消显示
        window.setOutsideTouchable(true);
        window.setTouchable(true); // 设置PopupWindow可触摸
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Every way of dismissing restores the dimmed activity window to full opacity.
        window.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        window.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup once it is showing.
        setBackgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind the popup, 1 restores it.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = alpha; //设置透明度
        getActivity().getWindow().setAttributes(lp); //设置窗口属性
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a friend chosen in SearchFriendsActivity (request 100, result 101) with a post
        // still selected opens a chat.
        if (requestCode == 100 && resultCode == 101) {
            if (intent != null && selectBean != null) {
                // Title and content are built here from selectBean as "@user" and the post text,
                // not taken from the share data as in the popup, so for type "4" posts they differ
                // from what the popup sends.
                PrivateChatActivity.startActivityWithDynamic(getContext(),
                        intent.getStringExtra("userId"),
                        intent.getStringExtra("nickName"),
                        intent.getStringExtra("userLogo"),
                        selectBean.getInfoCode(),
                        "@" + selectBean.getUserName(),
                        selectBean.getInfoContent()
                        ,
                        shareCover);
            }
        }
    }
}
