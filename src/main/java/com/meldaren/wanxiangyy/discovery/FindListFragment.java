/*
 * Shows a paged list of posts for one of three list types, with pull-to-refresh and load-more
 * driven by a SmartRefreshLayout. initData creates the view model, wires the views, subscribes to
 * its LiveData and sends the first request. The resultInfo observer turns each returned bean into
 * a FindListItem whose callbacks go back into the view model, then moves the pageNum cursor
 * forward from the response. A share tap stores the bean and cover in fields, fetches share data
 * and opens a bottom popup; a friend picked through SearchFriendsActivity comes back in
 * onActivityResult, which reads those stored fields.
 */
package com.meldaren.wanxiangyy.discovery;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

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
import com.meldaren.wanxiangyy.discovery.items.TopicTopItem;
import com.meldaren.wanxiangyy.discovery.viewmodel.FindListViewModel;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 发现页
 */
public class FindListFragment extends BaseFragment {

    /**
     * List type values passed to newInstance; getData also loads the topic header for DISCOVER and
     * the followed-topic header for TOPIC, while LATEST gets no header.
     */
    public static final Integer DISCOVER = 1;
    public static final Integer LATEST = 2;
    public static final Integer TOPIC = 3;
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String TYPE = "type";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Stays DISCOVER when the fragment has no arguments.
     */
    private int type = DISCOVER;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    FindListViewModel viewModel;
    FlexibleAdapter<IFlexible> mFlexibleAdapter;
    /**
     * Page cursor sent with each list request; "0" means the first page, and after each response
     * it is replaced by the server's indexNum rather than counted up here.
     */
    private String pageNum = "0";       //当前排序字段
    private final int pageSize = 10;          //每页请求的信息条数
    /**
     * Set from each response's size and checked by onLoadMore before asking for another page.
     */
    private boolean isHasNext = true;      //是否有下一页
    //选人参数
    ResultInfoList.InfoListBean shareBean;
    /**
     * Kept with shareBean in a field so onActivityResult can still build the chat message after
     * the friend picker returns.
     */
    String shareCover = "";          //选人上传封面

    /**
     * Stores the type under TYPE; onCreate reads it back.
     */
    public static FindListFragment newInstance(int type){
        FindListFragment fragment = new FindListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the type keeps its DISCOVER default.
        if(getArguments() != null){
            type = getArguments().getInt(TYPE, DISCOVER);
        }
    }

    @Override
    protected int getLayoutId() {
        // initViews looks up recyclerView and refreshLayout inside this layout.
        return R.layout.fragment_attention;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all data comes through FindListViewModel.
        return null;
    }

    @Override
    protected void initData() {
        // The view model is scoped to this fragment. initViews must run before getData, because
        // getData calls clear on the adapter that initViews creates.
        viewModel = new ViewModelProvider(this).get(FindListViewModel.class);
        initViews();
        setupViewModel();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows are added only by the observers in setupViewModel.
        mFlexibleAdapter = new FlexibleAdapter<>(null);
        recyclerView.setAdapter(mFlexibleAdapter);

        //上拉加载
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page with the cursor left by the last response. When nothing
                // is left it ends the load animation itself, because no response will arrive to
                // end it.
                if (isHasNext) {
                    viewModel.getInfoList(type, pageNum);
                } else {
                    ToastUtil.show(getContext(), "没有更多了～");
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor to "0" makes getData clear the list and reload the header.
                pageNum = "0";
                getData();
            }
        });
    }

    /**
     * Clears the list only for the first page, asks for the header that matches the type, then
     * always asks for the info list with the current cursor.
     */
    private void getData() {
        //设置分页下标
        if (TextUtils.equals(pageNum, "0")){
            mFlexibleAdapter.clear();
        }
        if(type == DISCOVER){
            viewModel.getTopicList();
        }else if(type == TOPIC){
            viewModel.queryUserFollowTopic();
        }
        viewModel.getInfoList(type, pageNum);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupViewModel() {

        //话题列表
        viewModel.topicList.observe(this, data -> {
            // The topic header goes in at position 0, above the posts; 1 marks the full topic list
            // here and 2 the followed topics below.
            mFlexibleAdapter.addItem(0, new TopicTopItem(getContext(), data, 1));
            mFlexibleAdapter.notifyDataSetChanged();
        });

        //关注的话题
        viewModel.attentionTopicList.observe(this, data -> {
            mFlexibleAdapter.addItem(0, new TopicTopItem(getContext(), data, 2));
            mFlexibleAdapter.notifyDataSetChanged();
        });

        //列表内容
        viewModel.resultInfo.observe(this, resultInfoList -> {
            // Each bean is tagged with the cursor of the request that produced it and its index in
            // that page; pageNum still holds that request cursor here, because it is only moved
            // forward after the loop.
            for(int i = 0; i < resultInfoList.getInfoList().size(); i++) {
                ResultInfoList.InfoListBean bean = resultInfoList.getInfoList().get(i);
                bean.setIndexNum(pageNum);
                bean.setLocation(i);
                FindListItem item = new FindListItem(getActivity(), bean, type);
                item.setOnFindItemClickListener(new FindListItem.OnFindItemClickListener() {
                    @Override
                    public void userThumbUp(String infoCode, int position, int typePosition) {
                        // The view model gets the adapter position with the info code.
                        viewModel.userThumbUpInfo(infoCode, position);
                    }

                    @Override
                    public void userAttention(String userId, int position, int typePosition) {
                        // Refreshes every row after sending the follow request.
                        viewModel.sendUserFollow(userId, position);
                        mFlexibleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void delete(String infoCode, int position) {
                        viewModel.deleteMyPushContent(infoCode);
                        // The row is removed from the adapter right after the delete request is
                        // sent.
                        mFlexibleAdapter.removeItem(position);
                        mFlexibleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void signUp(String infoCode, int position) {
                        // The listener changes the status on the bean captured for this row and
                        // rebinds only that row with a payload; its delete case removes the row
                        // instead.
                        viewModel.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1", infoCode, position, new FindListViewModel.SignUpAppointmentListener() {
                            @Override
                            public void success(int position) {
                                bean.setSignUpStatus("0");
                                mFlexibleAdapter.notifyItemChanged(position, 1);
                            }

                            @Override
                            public void fail(int position) {
                                bean.setSignUpStatus("2");
                                mFlexibleAdapter.notifyItemChanged(position, 1);
                            }

                            @Override
                            public void delete(int position) {
                                mFlexibleAdapter.removeItem(position);
                                mFlexibleAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void share(int position) {
                        //发送分享参数请求
                        shareBean = bean;
                        // Saved before the request, since onActivityResult reads these fields
                        // after the friend picker closes.
                        shareCover = item.getCover();
                        // An empty pushUserType or "3" takes the else branch, which uses infoName.
                        // "1" uses infoContent, or the movie name and appointment time when type
                        // is "4"; for example, a type "4" post by a user named A gets the title
                        // "@A" and a two-line movie and time description. Any other pushUserType
                        // sends no request and opens no popup.
                        if (!TextUtils.isEmpty(bean.getPushUserType()) && !TextUtils.equals(bean.getPushUserType(), "3")) {
                            if (TextUtils.isEmpty(bean.getPushUserType()) || TextUtils.equals(bean.getPushUserType(), "1")) {
                                if (TextUtils.equals(bean.getType(), "4")) {
                                    viewModel.getShareInfo("@" + bean.getUserName(), "电影名:" + bean.getMovieName() + "\n时间：" + bean.getAppointmentTime(), SharedPreferencesUtils.getUserId(), "7", "", "", "", bean.getInfoCode(), "", "", (resultShare, title, desc) -> {
                                        showShareWindow(resultShare.getData(), title, desc, bean, item.getCover());
                                    });
                                } else {
                                    viewModel.getShareInfo("@" + bean.getUserName(), bean.getInfoContent(), SharedPreferencesUtils.getUserId(), "5", "", "", "", bean.getInfoCode(), "", "", (resultShare, title, desc) -> {
                                        showShareWindow(resultShare.getData(), title, desc, bean, item.getCover());
                                    });
                                }
                            }
                        } else {
                            viewModel.getShareInfo("@" + bean.getUserName(), bean.getInfoName(), SharedPreferencesUtils.getUserId(), "4", "", "", "", bean.getInfoCode(), "", "", (resultShare, title, desc) -> {
                                showShareWindow(resultShare.getData(), title, desc, bean, item.getCover());
                            });
                        }
                    }
                });
                mFlexibleAdapter.addItem(item);
            }
            // With pageSize 10, a page of 10 leaves isHasNext true and a page of 7 sets it false;
            // an exact final page of 10 therefore needs one more request that comes back short.
            isHasNext = resultInfoList.getInfoList().size() >= pageSize;
            // The no-more-data footer is shown only for later pages; a short first page just ends
            // the load.
            if (!isHasNext && !TextUtils.equals(pageNum, "0")) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            // Only a response to cursor "0" ends the pull-to-refresh animation.
            if (TextUtils.equals(pageNum, "0")) {
                refreshLayout.finishRefresh();
            }
            // Moved forward after the loop so that the beans above keep the cursor of the request
            // they came from.
            pageNum = resultInfoList.getIndexNum();
        });
    }


    /**
     * A user who is not logged in is sent to LoginCodeActivity and no popup opens.
     */
    final void showShareWindow(ResultShare share, String title, String desc, ResultInfoList.InfoListBean bean, String cover) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
            return;
        }

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.ll_weixin).setOnClickListener(view -> {
            popupWindow.dismiss();
            // The popup is already dismissed, so a null bean just closes it without sharing.
            if (bean == null) return;
            String url = "";
            // The image is the bean's photo when pushUserType is empty or "3", and the item's
            // cover otherwise, which is the same rule share uses to pick its branch.
            if (TextUtils.isEmpty(bean.getPushUserType()) || TextUtils.equals(bean.getPushUserType(), "3")) {
                url = bean.getPhotoUrl();
            }else {
                url = cover;
            }
            // The app logo is decoded on every tap and passed to shareWeb as the bitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo);
            WxShareUtils.shareWeb(getContext(), WX_APP_ID, share.getShareUrl(), title, desc, bitmap, true, url);
        });

        contentView.findViewById(R.id.ll_pyq).setOnClickListener(view -> {
            popupWindow.dismiss();
            if (bean == null) return;
            String url = "";
            if (TextUtils.isEmpty(bean.getPushUserType()) || TextUtils.equals(bean.getPushUserType(), "3")) {
                url = bean.getPhotoUrl();
            }else {
                url = cover;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo);
            // The two WeChat buttons differ only in the boolean passed to shareWeb.
            WxShareUtils.shareWeb(getContext(), WX_APP_ID, share.getShareUrl(), title, desc, bitmap, false, url);
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view ->
                popupWindow.dismiss()
        );


        contentView.findViewById(R.id.ll_link).setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the share URL, as plain text.
            ClipData clip = ClipData.newPlainText("Label", share.getShareUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtil.show("链接已复制到粘贴板");
            popupWindow.dismiss();
        });

        contentView.findViewById(R.id.ll_friends).setOnClickListener(view ->{
            // Both friend buttons open the picker with request code 100; onActivityResult handles
            // the choice only when the picker returns result code 101.
            SearchFriendsActivity.startActivityForResult(this, 100);
            popupWindow.dismiss();
        });

        contentView.findViewById(R.id.ll_all_friends).setOnClickListener(view -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            popupWindow.dismiss();
        });

        RecyclerView rcFriends = contentView.findViewById(R.id.rc_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcFriends.setLayoutManager(layoutManager);
        // The friend-tap listener below captures this list, so the list is filled in place after
        // the adapter is attached instead of being replaced.
        List<ResultShare.FriendUser> listFriend = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), listFriend);
        // Follows the same branching as onActivityResult: a post with pushUserType "1" is sent as
        // a dynamic unless its type is "4", in which case no chat opens, and an empty or "3"
        // pushUserType sends infoName and photo with "1" for type "3" and "2" otherwise. The popup
        // closes in every case.
        friendsAdapter.setFriendsListener(position -> {
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getPushUserType()) && !TextUtils.equals(bean.getPushUserType(), "3")) {
                    if (TextUtils.isEmpty(bean.getPushUserType()) || TextUtils.equals(bean.getPushUserType(), "1")) {
                        if (!TextUtils.equals(bean.getType(), "4")) {
                            PrivateChatActivity.startActivityWithDynamic(getContext(), listFriend.get(position).getFollowUserId(), listFriend.get(position).getFollowNickName(), listFriend.get(position).getFollowUserLogo(), bean.getInfoCode(), title, desc, cover);
                        }
                    }
                } else {
                    PrivateChatActivity.startActivity(getContext(), listFriend.get(position).getFollowUserId(), listFriend.get(position).getFollowNickName(), listFriend.get(position).getFollowUserLogo(), bean.getInfoCode(), TextUtils.equals(bean.getType(), "3") ? "1" : "2", bean.getInfoContent(), bean.getInfoName(), bean.getPhotoUrl());
                }
            }
            popupWindow.dismiss();
        });
        rcFriends.setAdapter(friendsAdapter);
        listFriend.clear();
        listFriend.addAll(share.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // The friend row is hidden when the share response has no followed users.
        if (listFriend.size() == 0) {
            contentView.findViewById(R.id.fl_friends).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.fl_friends).setVisibility(View.VISIBLE);
        }

        //适配输入法
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Every way of closing the popup goes through this listener, so the dimming set below is
        // always undone.
        popupWindow.setOnDismissListener(() -> {
            //dismiss之后恢复透明度
            setBackgroundAlpha(1f);
        });
        // The popup is anchored to the bottom of the window, and the whole activity window is then
        // dimmed to half opacity.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置背景透明度
     *
     * @param alpha 参数取值范围只有：0.0 ~ 1.0
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the host activity's whole window, not just this fragment;
        // requireNonNull throws if the fragment is detached from its activity.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Builds the chat from the picker's userId, nickName and userLogo extras plus the
        // shareBean and shareCover saved by share. The "@" plus userName title matches the title
        // share sends, so both paths produce the same message.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null && shareBean != null) {
                if (!TextUtils.isEmpty(shareBean.getPushUserType()) && !TextUtils.equals(shareBean.getPushUserType(), "3")) {
                    if (TextUtils.isEmpty(shareBean.getPushUserType()) || TextUtils.equals(shareBean.getPushUserType(), "1")) {
                        if (!TextUtils.equals(shareBean.getType(), "4")) {
                            PrivateChatActivity.startActivityWithDynamic(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), shareBean.getInfoCode(), "@" + shareBean.getUserName(), shareBean.getInfoContent(), shareCover);
                        }
                    }
                } else {
                    PrivateChatActivity.startActivity(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), shareBean.getInfoCode(), TextUtils.equals(shareBean.getType(), "3") ? "1" : "2", shareBean.getInfoContent(), shareBean.getInfoName(), shareBean.getPhotoUrl());
                }
            }
        }
        // The base class still receives every result, whether or not it was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
