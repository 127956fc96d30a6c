/*
 * Shows another user's profile screen: a header item with their details on top of a paged list of
 * their posts, with pull-to-refresh, load-more, a private-chat button and share popups. initData
 * reads the user id from the intent, builds the views and the ViewModel, then requests the profile
 * and the first page. LiveData observers turn each response into adapter items. The page cursor
 * pageNum is shared by the refresh listener, the list observer and the loading observer. The share
 * popups either launch SearchFriendsActivity with request code 100 (profile) or 101 (post), and
 * onActivityResult sends the chosen friend into PrivateChatActivity.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.discovery.items.FindListItem;
import com.meldaren.wanxiangyy.message.items.ListEmptyItem;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.mine.items.OtherHeaderItem;
import com.meldaren.wanxiangyy.mine.viewmodel.OtherViewModel;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OthersActivity extends BaseActivity {

    /**
     * Intent extra key: startActivity writes the profile owner's id under it and initData reads it
     * back.
     */
    private static final String KEY = "otherUserId";
    private String otherUserId;
    /**
     * Page cursor sent with each list request. It is "0" for the first page and is then replaced
     * by the indexNum of each response. Several checks compare it with "0" to tell a first-page
     * response from a later one.
     */
    private String pageNum = "0"; //第一次加载
    /**
     * A response with fewer items than this marks the list as exhausted.
     */
    private final int pageSize =10;
    FlexibleAdapter<IFlexible> mFlexibleAdapter;
    /**
     * Written by the list observer; when false, load-more finishes with no-more-data instead of
     * sending a request.
     */
    private boolean isHasNext = true;
    OtherViewModel viewModel;
    private TextView tv_private_chat;
    private SmartRefreshLayout refreshLayout;
    /**
     * Latest profile delivered by viewModel.userInfo; it stays null until the first response
     * arrives. The profile share window and the request-100 result both need it.
     */
    private ResultUserInfo resultUserInfo;
    /**
     * Cover of the post last shared through the post share window; onActivityResult reuses it for
     * request code 101.
     */
    private String shareCover = "";
    private LinearLayout ll_chat;
    /**
     * Post whose share button was last tapped; onActivityResult reads it when a friend is picked
     * with request code 101.
     */
    ResultInfoList.InfoListBean shareBean;

    /**
     * Puts the target user id into the intent under KEY, so initData can read it on start.
     */
    public static void startActivity(Context context,String otherUserId){
        Intent intent =new Intent(context, OthersActivity.class);
        intent.putExtra(KEY,otherUserId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Without the extra, otherUserId stays null and the requests below are sent with null.
        if (getIntent()!=null)
            otherUserId =getIntent().getStringExtra(KEY);
        // setupView must run first, because the observers registered in setupViewModel use
        // mFlexibleAdapter and refreshLayout.
        setupView();
        setupViewModel();

        // Both requests go out together; the header is always inserted at index 0, so it stays on
        // top whichever response arrives first.
        viewModel.getUserInfo(otherUserId);
        viewModel.getUserPushList(otherUserId, pageNum);

    }


    @Override
    protected int getLayoutId() {

        // Reuses the attention layout, which supplies ll_chat, recyclerView and refreshLayout.
        return R.layout.fragment_attention;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter here; all data comes from OtherViewModel.
        return null;
    }

    private void setupView() {
        ll_chat = findViewById(R.id.ll_chat);
        ll_chat.setVisibility(View.VISIBLE);
        tv_private_chat = findViewById(R.id.tv_private_chat);
        tv_private_chat.setOnClickListener(v->{
            PrivateChatActivity.startActivity(this,otherUserId);
        });
        RecyclerView recyclerView =findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the header and the posts are added later by the observers.
        mFlexibleAdapter =new FlexibleAdapter<>(null);
        recyclerView.setAdapter(mFlexibleAdapter);
        refreshLayout =findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isHasNext comes from the last list response, so no request is sent once a short
                // page has arrived.
                if (isHasNext){
                    viewModel.getUserPushList(otherUserId,pageNum);
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the cursor and clears every item, header included, then asks for the
                // profile again so a fresh header is placed at position 0.
                pageNum ="0";
                mFlexibleAdapter.clear();
                viewModel.getUserInfo(otherUserId);
                viewModel.getUserPushList(otherUserId,pageNum);
            }
        });
    }

    private void setupViewModel() {
        viewModel =new ViewModelProvider(this).get(OtherViewModel.class);
        viewModel.userInfo.observe(this,value->{

            // Cached for the profile share window and for the request-100 result.
            resultUserInfo =value;
            //列表顶部添加用户信息头部
            OtherHeaderItem item =new OtherHeaderItem(this,value);
            // Follow toggles in the header pass their status and position straight to
            // sendUserFollow.
            item.setListener((status, position) -> viewModel.sendUserFollow(status,position));
            mFlexibleAdapter.addItem(0,item);
            mFlexibleAdapter.notifyDataSetChanged();
        });

        viewModel.infoList.observe(this, value->{
            int size =value.getContentList().size();
            if (size>0){
                for (int i = 0; i < value.getContentList().size(); i++) {
                    ResultInfoList.InfoListBean bean = value.getContentList().get(i);
                    // Each post is tagged with the cursor used to fetch its page and its index
                    // within that page. The item callbacks pass these values back into the
                    // ViewModel calls.
                    bean.setIndexNum(pageNum);
                    bean.setLocation(i);
                    FindListItem item =new FindListItem(this,bean,4,bean.getUserId());
                    item.setOnFindItemClickListener(new FindListItem.OnFindItemClickListener() {
                        @Override
                        public void userThumbUp(String indexNum, int location,int type) {
                            viewModel.userThumbUpInfo(indexNum,location);
                        }

                        @Override
                        public void userAttention(String indexNum, int location,int from) {
                            //发送关注
                            viewModel.sendUserFollow(indexNum,location);
                            mFlexibleAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void delete(String indexNum, int location) {
                            viewModel.deleteMyPushContent(indexNum);
                            mFlexibleAdapter.removeItem(location);
                            mFlexibleAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void signUp(String infoCode, int location) {
                            // "1" and the logged-in user id are sent with the post's info code;
                            // the listener updates this bean and its row when the result comes
                            // back.
                            viewModel.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1"
                                    , infoCode, location, new OtherViewModel.SignUpAppointmentListener() {
                                        @Override
                                        public void success(int location) {
                                            // Sets sign-up status "0" on success and "2" on
                                            // failure. Payload 1 asks the adapter for a partial
                                            // rebind of that position instead of a full redraw.
                                            bean.setSignUpStatus("0");
                                            mFlexibleAdapter.notifyItemChanged(location,1);
                                        }

                                        @Override
                                        public void fail(int location) {
                                            bean.setSignUpStatus("2");
                                            mFlexibleAdapter.notifyItemChanged(location,1);
                                        }

                                        @Override
                                        public void delete(int location) {
                                            // The ViewModel can also report that the item should
                                            // be removed; the whole list is then refreshed.
                                            mFlexibleAdapter.removeItem(location);
                                            mFlexibleAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }

                        @Override
                        public void share(int type) {

                            // Kept so onActivityResult can build the chat message once a friend
                            // has been picked from the search screen.
                            shareBean = bean;
                            // Type "4" posts are shared as "@" plus user name, with the movie name
                            // and time as content and category "7". Other posts send their text
                            // with category "5". Both callbacks open the post share window with
                            // this item's cover.
                            if(TextUtils.equals(bean.getType(),"4")){
                                viewModel.getShareInfo("@" + bean.getUserName(), "电影名:" + bean.getMovieName() + "\n" + "时间：" + bean.getAppointmentTime(),
                                        SharedPreferencesUtils.getUserId(), "7", "", "", "", bean.getInfoCode(), "", "", (model, title, content) -> {
                                            showShareWindow(model.getData(),title,content,bean,item.getCover());
                                        });
                            } else {
                                viewModel.getShareInfo("@" + bean.getUserName(), bean.getInfoContent(),
                                        SharedPreferencesUtils.getUserId(), "5", "", "", "", bean.getInfoCode(), "", "", (model, title, content) -> {
                                            showShareWindow(model.getData(),title,content,bean,item.getCover());
                                        });
                            }

                        }
                    });
                    mFlexibleAdapter.addItem(item);
                }


            } else {
                // The empty placeholder is only added for an empty first page; an empty later page
                // just stops paging.
                if (TextUtils.equals(pageNum, "0")) {
                    mFlexibleAdapter.addItem(new ListEmptyItem());
                    mFlexibleAdapter.notifyDataSetChanged();
                }
            }

            // Example: 10 items gives true, so load-more stays active; 7 items gives false.
            isHasNext = (value.getContentList().size()>=pageSize );
            // A short first page still ends with plain finishLoadMore. The next load-more then
            // hits the isHasNext false branch and shows no-more-data there.
            if (!isHasNext && !TextUtils.equals(pageNum, "0")){
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            // pageNum still holds the cursor of this request here, so "0" means the response is
            // the first page.
            if (TextUtils.equals(pageNum, "0")) {
                refreshLayout.finishRefresh();
            }
            // Must stay last: the checks above need the cursor that was sent, not the next one.
            pageNum=value.getIndexNum(); //记录indexNum
        });

        // Whenever the loading flag turns false, this ends the indicator that matches the cursor:
        // refresh while it is "0", load-more otherwise.
        viewModel.isLoading.observe(this,value->{
            if (!value){
                if (!TextUtils.equals(pageNum, "0")){
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

    }
    /**
     * Post share popup. It stores the cover, sends logged-out users to the login screen, then
     * inflates the share sheet. WeChat session and timeline differ only in the boolean passed to
     * shareWeb (true and false). Other entries copy the link, open friend search with request 101,
     * or start a chat with a followed user from shareInfo that carries the post.
     */
    final void showShareWindow(ResultShare shareInfo, String title,String content,ResultInfoList.InfoListBean bean,String shareCover) {
        this.shareCover = shareCover;
        // An empty stored user id counts as logged out; no popup is shown then.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(OthersActivity.this, LoginCodeActivity.class));
            return;
        }
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popwindow_share_white, null);

        final PopupWindow window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //微信
        view.findViewById(R.id.ll_weixin).setOnClickListener(v-> {

            window.dismiss();
            if (bean != null) {
                // For type "4" posts the image is the movie's vertical poster; for other posts it
                // is the item cover passed in.
                WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", shareInfo.getShareUrl(),
                        title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, TextUtils.equals(bean.getType(), "4") ? bean.getMovieVerticalPic() : shareCover);
            }
        });
        //朋友圈
        view.findViewById(R.id.ll_pyq).setOnClickListener(v->{

            window.dismiss();
            if (bean != null) {
                WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", shareInfo.getShareUrl(),
                        title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, TextUtils.equals(bean.getType(), "4") ? bean.getMovieVerticalPic() : shareCover);
            }
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(v-> window.dismiss());

        //复制链接
        view.findViewById(R.id.ll_link).setOnClickListener(v->{

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", shareInfo.getShareUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtil.show("链接已复制到粘贴板");
            window.dismiss();

        });

        //发送给朋友
        view.findViewById(R.id.ll_friends).setOnClickListener(v->{
            // Both search entries use request code 101, which onActivityResult handles as post
            // sharing through shareBean.
            SearchFriendsActivity.startActivityForResult(this,101);
            window.dismiss();
        });

        view.findViewById(R.id.ll_all_friends).setOnClickListener(v->{
            SearchFriendsActivity.startActivityForResult(this,101);
            window.dismiss();
        });

        RecyclerView recyclerView = view.findViewById(R.id.rc_friends);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        List<ResultShare.FriendUser> userList = new ArrayList<>();
        FriendsAdapter adapter = new FriendsAdapter(this, userList);
        adapter.setFriendsListener(position -> {
            if (bean != null) {
                // Non-"4" posts go out as a dynamic message with title, content and cover; type
                // "4" posts go out as an appointment with the movie fields.
                if (!TextUtils.equals(bean.getType(),"4")) {
                    PrivateChatActivity.startActivityWithDynamic(OthersActivity.this, userList.get(position).getFollowUserId(), userList.get(position).getFollowNickName(),
                            userList.get(position).getFollowUserLogo(), bean.getInfoCode(), title, content, shareCover);
                } else {
                    PrivateChatActivity.startActivityWithAppointment(OthersActivity.this, userList.get(position).getFollowUserId(),
                            userList.get(position).getFollowNickName(), userList.get(position).getFollowUserLogo(), bean.getInfoCode(), bean.getUserName(), bean.getMovieName(),bean.getMovieVerticalPic(),bean.getAppointmentTime());
                }
            }
            window.dismiss();
        });
        recyclerView.setAdapter(adapter);
        // userList is the same list the adapter was built with, so filling it after setAdapter and
        // notifying shows the followed users.
        userList.clear();
        userList.addAll(shareInfo.getFollowList());
        adapter.notifyDataSetChanged();

        // The whole friends row is hidden when the follow list is empty.
        view.findViewById(R.id.fl_friends).setVisibility(userList.size() == 0? View.GONE : View.VISIBLE);


        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置可以获取焦点
        window.setFocusable(true);
        // 设置弹窗以外可点击
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        // 设置popupWindow的style
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 关闭时恢复背景透明度
        window.setOnDismissListener(() -> setBackgroundAlpha(1f));

        // 显示PopupWindow
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Dims the activity behind the popup; the dismiss listener set above restores full
        // opacity.
        setBackgroundAlpha(0.5f);
    }

    /**
     * Profile share popup. It has the same layout and login check, but the WeChat image is the
     * profile owner's logo. Friend search uses request code 100. Picking a followed user sends a
     * profile card built from otherUserId and resultUserInfo.
     */
    private void showShareWindow(ResultShare shareInfo,String title,String content) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(OthersActivity.this, LoginCodeActivity.class));
            return;
        }
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popwindow_share_white, null);

        final PopupWindow window = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        //微信
        view.findViewById(R.id.ll_weixin).setOnClickListener(v->{

            // Dismissed before sharing. The shareWeb call below reads resultUserInfo, which only
            // holds a value after a profile response.
            window.dismiss();
            //分享网页给微信好友
            WxShareUtils.shareWeb(this,"YOUR_WECHAT_APP_ID",shareInfo.getShareUrl(),
                    title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo),true,resultUserInfo.getUserLogo());
        });
        //朋友圈
        view.findViewById(R.id.ll_pyq).setOnClickListener(v->{

            window.dismiss();
            //分享网页给微信朋友圈
            WxShareUtils.shareWeb(this,"YOUR_WECHAT_APP_ID",shareInfo.getShareUrl(),
                    title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo),false,resultUserInfo.getUserLogo());
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(v-> window.dismiss());

        //复制链接
        view.findViewById(R.id.ll_link).setOnClickListener(v->{

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", shareInfo.getShareUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtil.show("链接已复制到粘贴板");
            window.dismiss();

        });

        //发送给朋友
        view.findViewById(R.id.ll_friends).setOnClickListener(v->{
            // Request code 100 routes the picked friend to the profile-card branch of
            // onActivityResult.
            SearchFriendsActivity.startActivityForResult(this,100);
            window.dismiss();
        });
        RecyclerView recyclerView = view.findViewById(R.id.rc_friends);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        List<ResultShare.FriendUser> userList = new ArrayList<>();
        FriendsAdapter adapter = new FriendsAdapter(this, userList);
        adapter.setFriendsListener(position -> {
            // Without a loaded profile the tap only closes the popup.
            if (resultUserInfo != null) {
                PrivateChatActivity.startActivity(OthersActivity.this, userList.get(position).getFollowUserId(), userList.get(position).getFollowNickName(),
                        userList.get(position).getFollowUserLogo(), otherUserId, resultUserInfo.getUserLogo(), resultUserInfo.getNickName(), resultUserInfo.getIntroduction());
            }
            window.dismiss();
        });
        recyclerView.setAdapter(adapter);
        userList.clear();
        userList.addAll(shareInfo.getFollowList());
        adapter.notifyDataSetChanged();

        view.findViewById(R.id.fl_friends).setVisibility(userList.size() == 0? View.GONE : View.VISIBLE);


        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置可以获取焦点
        window.setFocusable(true);
        // 设置弹窗以外可点击
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        // 设置popupWindow的style
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 关闭时恢复背景透明度
        window.setOnDismissListener(() -> setBackgroundAlpha(1f));

        // 显示PopupWindow
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        setBackgroundAlpha(0.5f);
    }
    /**
     * Changes the alpha of the whole activity window: 0.5 while a popup is shown, 1 after it
     * closes.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = alpha;
        this.getWindow().setAttributes(lp);
    }

    //分享
    public void share(){
        // Builds a profile share from the current userInfo value with category "2" and the owner's
        // user id. It opens the profile share window when the callback returns. requireNonNull
        // throws if no profile value has been delivered yet.
        if (viewModel.userInfo != null) {

            viewModel.getShareInfo(Objects.requireNonNull(viewModel.userInfo.getValue()).getNickName(), viewModel.userInfo.getValue().getIntroduction(),
                    SharedPreferencesUtils.getUserId(), "2", "", viewModel.userInfo.getValue().getUserId(), "", "", "", "", (model, title, content) -> {
                        showShareWindow(model.getData(),title,content);
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 101 from the search screen carries the picked friend's userId, nickName and
        // userLogo. With request 100 a profile card is sent, and only when a profile is loaded.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                if (resultUserInfo != null) {
                    PrivateChatActivity.startActivity(OthersActivity.this, data.getStringExtra("userId"), data.getStringExtra("nickName"),
                            data.getStringExtra("userLogo"), otherUserId, resultUserInfo.getUserLogo(), resultUserInfo.getNickName(), resultUserInfo.getIntroduction());
                }
            }
        }
        // Request 101 rebuilds the post message from shareBean, using "@" plus user name and the
        // post text as title and content, the same as the non-"4" share request. The cover comes
        // from shareCover.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                if (shareBean != null) {
                    if (!TextUtils.equals(shareBean.getType(),"4")) {
                        PrivateChatActivity.startActivityWithDynamic(OthersActivity.this, data.getStringExtra("userId"), data.getStringExtra("nickName"),
                                data.getStringExtra("userLogo"), shareBean.getInfoCode(), "@" + shareBean.getUserName(), shareBean.getInfoContent(), shareCover);
                    } else {
                        PrivateChatActivity.startActivityWithAppointment(OthersActivity.this, data.getStringExtra("userId"), data.getStringExtra("nickName"),
                                data.getStringExtra("userLogo"), shareBean.getInfoCode(), shareBean.getUserName(), shareBean.getMovieName(), shareBean.getMovieVerticalPic(), shareBean.getAppointmentTime());
                    }
                }
            }
        }

    }
}
