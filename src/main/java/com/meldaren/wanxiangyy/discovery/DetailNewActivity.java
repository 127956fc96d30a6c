/*
 * Shows a full-screen, vertically paged feed of posts fetched through the presenter, plays the
 * video on whichever page is selected and requests more pages when the user gets within three
 * items of the end. The adapter reports likes, follows, collections, comments, shares and taps
 * through a listener, and each presenter callback edits the shared items list in place and then
 * refreshes only the affected rows. The paging cursor index is replaced by each response's
 * indexNum and sent back on the next request. Comment input and the share sheet are popup windows
 * that dim the activity window while open and restore it when dismissed. EventBus registration in
 * initData is paired with unregistration in onDestroy.
 */
package com.meldaren.wanxiangyy.discovery;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.discovery.adpter.DetailNewAdapter;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.discovery.mvp.DetailNewActivityPresenter;
import com.meldaren.wanxiangyy.discovery.mvp.DetailNewActivityView;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.OnViewPagerListener;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.ViewPagerLayoutManager;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.weight.JzvdStdTikTok;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the view callbacks the presenter invokes after each request; items is the single list
 * the adapter renders, so every callback changes items first and then notifies the adapter.
 */
public class DetailNewActivity extends BaseActivity<DetailNewActivityPresenter> implements DetailNewActivityView {

    @BindView(R.id.rc_detail)
    RecyclerView rc_detail;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;

    private DetailNewAdapter detailNewAdapter;
    /**
     * Handed to the adapter by reference and only ever cleared or appended to, never reassigned,
     * so the adapter keeps seeing the same list.
     */
    private List<ResultInfoList.InfoListBean> items;
    private ViewPagerLayoutManager layoutManager;
    /**
     * Falls back to 1 when the launching intent carries no "type" extra.
     */
    private int type;
    /**
     * index is the paging cursor, overwritten by every successful response and passed back on the
     * next load.
     */
    private String index,ugcType,infoUserId;
    /**
     * Holds the post to open first until the initial request is sent, then is cleared; comment()
     * later reuses it for the post being commented on.
     */
    private String infoCode;

    /**
     * Arrives as a String because both launchers convert the int with location+"".
     */
    private String location;

    /**
     * Page currently shown, -1 until onInitComplete; used to ignore repeated selections and to
     * release only the page that was playing.
     */
    private int mCurrentPosition = -1;
    /**
     * Item whose comment box was last opened, -1 until then; sendCommentSuccess increments that
     * item's comment count.
     */
    private int currentPlayingPosition = -1;
    /**
     * Becomes false after a load-more response with no items and is never reset, which stops all
     * later prefetching.
     */
    private boolean canLoadMore = true;
    /**
     * Set before a load-more request and cleared by its success or failure callback, so only one
     * request is in flight at a time.
     */
    private boolean isLoading = false;
    private View commentView;
    private PopupWindow commentWindow;
    private EditText et_comment;
    private TextView tv_send_comment;
    /**
     * Picture index within a post, forwarded to the adapter; 0 unless the second launcher supplied
     * one.
     */
    private int currentPicPosition = 0;


    /**
     * Packs the launch arguments as extras; keys must match the ones initData reads, e.g. the
     * cursor travels under "indexNum", not "index".
     */
    public static void startActivity(Context context, int type, String infoCode,String index,int location,String ugcType,String infoUserId) {
        Intent intent = new Intent(context, DetailNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("infoCode", infoCode);
        intent.putExtra("indexNum", index);
        intent.putExtra("location", location+"");
        intent.putExtra("ugcType", ugcType);
        intent.putExtra("infoUserId", infoUserId);
        context.startActivity(intent);
    }

    /**
     * Same extras as the other launcher plus the picture index, stored under the same spelled key
     * that initData reads back.
     */
    public static void startActivity(Context context, int type, String infoCode,String index,int location,String ugcType,String infoUserId,int picPosiiton) {
        Intent intent = new Intent(context, DetailNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("infoCode", infoCode);
        intent.putExtra("indexNum", index);
        intent.putExtra("location", location+"");
        intent.putExtra("ugcType", ugcType);
        intent.putExtra("infoUserId", infoUserId);
        intent.putExtra("picPosiiton", picPosiiton);
        context.startActivity(intent);
    }
    @Override
    protected DetailNewActivityPresenter createPresenter() {
        return new DetailNewActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_new;
    }

    @Override
    protected void initData() {
        // Needed for reciveLogin to receive login events; must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Keeps the keyboard hidden on entry and pans instead of resizing, so the full-screen
        // pages are not relaid out when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        infoCode = getIntent().getStringExtra("infoCode");
        type = getIntent().getIntExtra("type", 1);
        index = getIntent().getStringExtra("indexNum");
        location = getIntent().getStringExtra("location");
        ugcType = getIntent().getStringExtra("ugcType");
        infoUserId = getIntent().getStringExtra("infoUserId");
        currentPicPosition = getIntent().getIntExtra("picPosiiton", 0);

        layoutManager = new ViewPagerLayoutManager(DetailNewActivity.this, RecyclerView.VERTICAL);
        rc_detail.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // Read once here, so the adapter is built with an empty id when the user is not logged in.
        String userId = (String) SharedPreferencesUtils.getParam(BaseContent.USERID, "");
        detailNewAdapter = new DetailNewAdapter(DetailNewActivity.this, items, userId,currentPicPosition);
        detailNewAdapter.setNewDetailListener(newDetailListener);
        rc_detail.setAdapter(detailNewAdapter);
        // Set after the adapter is attached so onInitComplete can find the first page's view.
        layoutManager.setOnViewPagerListener(pagerListener);

        shareView=LayoutInflater.from(this).inflate(R.layout.popwindow_share_white,null);
        shareView.findViewById(R.id.ll_weixin).setOnClickListener(v -> shareWindow.dismiss());
        shareView.findViewById(R.id.ll_pyq).setOnClickListener(v -> shareWindow.dismiss());
        shareView.findViewById(R.id.tv_cancel).setOnClickListener(v -> shareWindow.dismiss());
        shareWindow=new PopupWindow(shareView,ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        shareWindow.setFocusable(true);
        shareWindow.setBackgroundDrawable(new BitmapDrawable());
        shareWindow.setOutsideTouchable(true);
        shareWindow.setTouchable(true);
        shareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        shareWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        shareWindow.setOnDismissListener(dismissListener);

        // The comment popup is built once and reused; its text watcher and send listener are
        // defined further down.
        commentView=LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment,null);
        et_comment=commentView.findViewById(R.id.et_input);
        et_comment.addTextChangedListener(textWatcher);
        tv_send_comment=commentView.findViewById(R.id.tv_send);
        tv_send_comment.setOnClickListener(clickListener);
        commentWindow=new PopupWindow(commentView,ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        commentWindow.setBackgroundDrawable(new BitmapDrawable());
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The shared dismissListener hides the keyboard and restores full window alpha.
        commentWindow.setOnDismissListener(dismissListener);

        // Only this first request carries the opening infoCode and location; load-more requests
        // pass an empty infoCode.
        mPresenter.getStreamDetailList(SharedPreferencesUtils.getUserId(), type, index,ugcType,infoCode,location,infoUserId);
        // Cleared after the first request so later pagination sends empty values.
        location="";
        infoCode="";
    }

    private OnViewPagerListener pagerListener = new OnViewPagerListener() {
        @Override
        public void onInitComplete() {
            // Plays page 0 and marks it current, so a following onPageSelected(0) returns early
            // instead of starting it twice.
            autoPlayVideo(0);
            mCurrentPosition = 0;
        }

        @Override
        public void onPageRelease(boolean isNext, int position) {
            // Releases players only when the page being left is the current one, e.g. leaving 2
            // for 3 releases because mCurrentPosition is still 2; saved progress is cleared first
            // so a revisited video starts over.
            if (mCurrentPosition == position) {
                JZUtils.clearSavedProgress(DetailNewActivity.this, null);
                Jzvd.releaseAllVideos();
            }
        }

        @Override
        public void onPageSelected(int position, boolean isBottom) {
            // Checked before the same-position guard, so the toast shows every time the last page
            // is selected.
            if(position==items.size()-1){
                ToastUtil.show(DetailNewActivity.this,"没有更多作品");
            }
            //如果滑动的位置是当前位置，就不处理
            if (mCurrentPosition == position) {
                return;
            }

            autoPlayVideo(position);
            mCurrentPosition = position;

            // Prefetch rule: with 10 items, selecting position 7 gives 10-7=3, which is at most 3,
            // so a request fires unless one is already running or the feed has ended.
            if (items.size() - position <= 3 && !isLoading && canLoadMore) {
                isLoading = true;
                mPresenter.getMoreStreamDetailList(SharedPreferencesUtils.getUserId(), type, index,ugcType,"",location,infoUserId);
            }
        }
    };

    /**
     * Returns without action when the page view is not laid out yet; otherwise starts the player
     * found inside that page's view.
     */
    private void autoPlayVideo(int position) {
        if (rc_detail == null || layoutManager.findViewByPosition(position) == null) {
            return;
        }

        // Items whose type is "1" get no player started; any other type looks up R.id.videoplayer
        // and skips it when the view has none.
        if (!items.get(position).getType().equals("1")) {
            JzvdStdTikTok videoplayer =
                    layoutManager.findViewByPosition(position).findViewById(R.id.videoplayer);
            if (videoplayer != null) {
                videoplayer.startVideoAfterPreloading();
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Replaces the whole list and stores the new cursor; an empty result hides the list, shows the
     * empty view and swaps the back icon.
     */
    @Override
    public void getStreamDetailSuccess(BaseModel<ResultInfoList> model) {
        view_error.setVisibility(View.GONE);
        index=model.getData().getIndexNum();
        items.clear();
        items.addAll(model.getData().getInfoList());
        detailNewAdapter.notifyDataSetChanged();
        if (items.size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            iv_back.setImageResource(R.mipmap.icon_arrow_left_back);
            rc_detail.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            iv_back.setImageResource(R.mipmap.icon_back_wight);
            rc_detail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the error view and hides both the list and the empty view, with the same back icon as
     * the empty case.
     */
    @Override
    public void getStreamDetailFail() {
        view_error.setVisibility(View.VISIBLE);
        iv_back.setImageResource(R.mipmap.icon_arrow_left_back);
        view_empty.setVisibility(View.GONE);
        rc_detail.setVisibility(View.GONE);
    }

    /**
     * Clears isLoading first and updates the cursor even when the page is empty; an empty or null
     * list ends pagination for good.
     */
    @Override
    public void getMoreStreamDetailSuccess(BaseModel<ResultInfoList> model) {
        isLoading = false;
        index=model.getData().getIndexNum();
        if (model.getData().getInfoList() == null || model.getData().getInfoList().size() <= 0) {
            canLoadMore = false;
        } else {
            items.addAll(model.getData().getInfoList());
            // Start index is computed after addAll: 10 old items plus 5 new gives 15, so insertion
            // starts at 15-5=10 with count 5.
            detailNewAdapter.notifyItemRangeInserted(items.size()-model.getData().getInfoList().size(),model.getData().getInfoList().size());
        }
    }

    @Override
    public void getMoreStreamDetailFail() {
        // Clearing the flag lets the next page selection near the end try again.
        isLoading = false;
    }

    @Override
    public void sendCommentSuccess(int resultCode) {
        dissMissDialog();
        if(resultCode==1){
            et_comment.setText("");
            Utils.closeSoft(DetailNewActivity.this,et_comment);
        }
        if (currentPlayingPosition>-1){
            // The count is kept as a string, so "7" is parsed, incremented and stored back as "8";
            // payload 1 asks the adapter for a partial rebind.
            int originNum= Integer.parseInt(items.get(currentPlayingPosition).getCommentNum());
            items.get(currentPlayingPosition).setCommentNum(String.valueOf(originNum+1));
            detailNewAdapter.notifyItemChanged(currentPlayingPosition,1);
        }
    }

    @Override
    public void thumbUpCommentSuccess(int position, int type) {

    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        dissMissDialog();
    }

    @Override
    public void thumbUpSuccess(int position, int thumbUpType) {
        if(thumbUpType==1){
            items.get(position).setUserIsThumbUp("1");
            if(!items.get(position).getThumbUpNum().isEmpty()){
                items.get(position).setThumbUpNum(String.valueOf(Integer.valueOf(items.get(position).getThumbUpNum())+1));
            }
        }else {
            items.get(position).setUserIsThumbUp("0");
            if(!items.get(position).getThumbUpNum().isEmpty()){
                items.get(position).setThumbUpNum(String.valueOf(Integer.valueOf(items.get(position).getThumbUpNum())-1));
            }
        }

        detailNewAdapter.notifyItemChanged(position,1);
    }

    @Override
    public void userFollowSuccess(int position, String userIsFollow, String userId) {
        updateAttentionType(userIsFollow,userId);
    }

    /**
     * Updates every item whose author matches userId, so three posts by the same user in the feed
     * are all refreshed; any value other than "1" is stored as "0".
     */
    private void updateAttentionType(String userIsFollow,String userId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUserId().equals(userId)) {
                if (userIsFollow.equals("1")) {
                    items.get(i).setUserIsFollow("1");
                } else {
                    items.get(i).setUserIsFollow("0");
                }

                detailNewAdapter.notifyItemChanged(i,1);
            }

        }
    }

    @Override
    public void userCollectionSuccess(int position, int collectType) {

        if(collectType==1){
            items.get(position).setUserIsCollect("1");
            if(!items.get(position).getCollectNum().isEmpty()){
                items.get(position).setCollectNum(String.valueOf(Integer.valueOf(items.get(position).getCollectNum())+1));
            }
        }else {
            items.get(position).setUserIsCollect("0");
            if(!items.get(position).getCollectNum().isEmpty()){
                items.get(position).setCollectNum(String.valueOf(Integer.valueOf(items.get(position).getCollectNum())-1));
            }
        }
        detailNewAdapter.notifyItemChanged(position,1);
    }


    @Override
    public void onBackPressed() {

        // When the video player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean darkBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        if (eventLogin.isLogin()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    detailNewAdapter.notifyDataSetChanged();
                }
            }, 500);
        }
    }


    private PopupWindow shareWindow;
    private View shareView;
    /**
     * Receives item taps from the adapter; each callback gets the adapter position and reads the
     * post from items.
     */
    private DetailNewAdapter.NewDetailListener newDetailListener = new DetailNewAdapter.NewDetailListener() {
        @Override
        public void fabulous(int position, boolean isTrue) {
            // With no stored user id the login screen opens with request code 102, which
            // onActivityResult does not handle; otherwise like maps to 1 and unlike to 2, and
            // position is echoed back in thumbUpSuccess.
            if (SharedPreferencesUtils.getParam(BaseContent.USERID, "").toString().isEmpty()) {
                Intent intent = new Intent(DetailNewActivity.this, LoginCodeActivity.class);
                startActivityForResult(intent, 102);
            } else {
                mPresenter.userThumbUp(SharedPreferencesUtils.getParam(BaseContent.USERID, "").toString(),items.get(position).getInfoCode(),isTrue?1:2,position);
            }
        }

        @Override
        public void comment(int position) {
            // Stores the position and post code before showing the popup because the send listener
            // and sendCommentSuccess read them later.
            currentPlayingPosition=position;
            infoCode=items.get(position).getInfoCode();
            et_comment.setText("");
            commentWindow.showAtLocation(commentView,Gravity.BOTTOM,0,0);
            Utils.showSoft(DetailNewActivity.this,et_comment);
        }

        @Override
        public void openCommentList(int position) {
            // Opens the comment list as a dialog fragment tagged "comment_dialog".
            DetailCommentFragment.newInstance(items.get(position).getInfoCode())
                    .show(getSupportFragmentManager(),"comment_dialog");
        }

        @Override
        public void share(int position,String url) {
            // selectItem and shareCover are stored before the request because getShareSuccess, the
            // friend list and onActivityResult read them later.
            selectItem=items.get(position);
            shareCover=url;
            mPresenter.getShareInfo("@"+items.get(position).getUserName(), items.get(position).getInfoContent(),
                    SharedPreferencesUtils.getUserId(),"5","","","",items.get(position).getInfoCode(),"",""
            );
        }

        @Override
        public void attention(int position,boolean isAttention) {
            // Requires login like fabulous; an empty author id shows a toast instead of sending,
            // and follow maps to "1", unfollow to "2".
            if (SharedPreferencesUtils.getParam(BaseContent.USERID, "").toString().isEmpty()) {
                Intent intent = new Intent(DetailNewActivity.this, LoginCodeActivity.class);
                startActivityForResult(intent, 102);
            } else {
                if (!items.get(position).getUserId().isEmpty()) {
                    mPresenter.sendUserFollow(SharedPreferencesUtils.getParam(BaseContent.USERID, "").toString()
                            , items.get(position).getUserId(), isAttention?"1":"2",position);
                } else {
                    ToastUtil.show(DetailNewActivity.this, "关注用户ID不能为空");
                }
            }
        }

        @Override
        public void topicClick(int position) {
            // Topic and address clicks open the same screen; the last argument is false here and
            // true for the address case.
            TopicDetailActivity.startActivity(DetailNewActivity.this,items.get(position).getTopicCode(),
                    items.get(position).getTopicName(),false);

        }

        @Override
        public void themeClick(int position) {
            TopicDetailActivity.startActivity(DetailNewActivity.this,items.get(position).getAddressCode(),
                    items.get(position).getInfoAddress(),true);
        }

        @Override
        public void personalClick(int position) {
            OthersActivity.startActivity(DetailNewActivity.this,items.get(position).getUserId());
        }

    };
    /**
     * Cover passed to both share paths; stays empty until the first share tap.
     */
    private String shareCover="";
    private ResultInfoList.InfoListBean selectItem;

    @Override
    public void getShareSuccess(BaseModel<ResultShare> model, String content, String contentDetail) {
        showShareWindow(model.getData(),content,contentDetail);
    }

    /**
     * Builds a fresh popup on every call; without a logged-in user it opens login instead and
     * shows nothing.
     */
    private void showShareWindow(ResultShare resultShare, String content, String contentDetail) {
        if(SharedPreferencesUtils.getUserId().isEmpty()){
            startActivity(new Intent(this,LoginCodeActivity.class));
            return;
        }
        View view=LayoutInflater.from(this).inflate(R.layout.popwindow_share_white,null);
        PopupWindow popupWindow=new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);

        View weixin=view.findViewById(R.id.ll_weixin);
        // Both sharing buttons call shareWeb with the same arguments and differ only in the
        // boolean, true here and false for ll_pyq.
        weixin.setOnClickListener(v -> {
            popupWindow.dismiss();
            WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID",resultShare.getShareUrl(),content,contentDetail  , BitmapFactory.decodeResource(getResources(),R.mipmap.logo),true  ,shareCover);
        });
        View pyq=view.findViewById(R.id.ll_pyq);
        pyq.setOnClickListener(v -> {
            popupWindow.dismiss();
            WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID",resultShare.getShareUrl(),content,contentDetail  , BitmapFactory.decodeResource(getResources(),R.mipmap.logo),false ,shareCover);
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());

        // Copies the share URL to the clipboard, shows a toast and closes the sheet.
        view.findViewById(R.id.ll_link).setOnClickListener(v->{
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", resultShare.getShareUrl()));
            ToastUtil.show("链接已复制到粘贴板");
            popupWindow.dismiss();
        });

        // Both friend buttons open the friend search with request code 100; the chosen friend
        // comes back through onActivityResult.
        view.findViewById(R.id.ll_friends).setOnClickListener(v->{
            SearchFriendsActivity.startActivityForResult(this,100);
            popupWindow.dismiss();
        });

        view.findViewById(R.id.ll_all_friends).setOnClickListener(v->{
            SearchFriendsActivity.startActivityForResult(this,100);
            popupWindow.dismiss();
        });

        RecyclerView rc_friends=view.findViewById(R.id.rc_friends);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_friends.setLayoutManager(linearLayoutManager);
        List<ResultShare.FriendUser> friends=new ArrayList<>();
        FriendsAdapter friendsAdapter=new FriendsAdapter(this,friends);
        // A tapped friend opens a private chat carrying the selected post, and only when a post
        // was selected.
        friendsAdapter.setFriendsListener(position -> {
            if (selectItem!=null){
                PrivateChatActivity.startActivityWithDynamic(this,friends.get(position).getFollowUserId(),friends.get(position).getFollowNickName(),
                        friends.get(position).getFollowUserLogo(),selectItem.getInfoCode(),content,contentDetail,shareCover);
                popupWindow.dismiss();
            }
        });
        rc_friends.setAdapter(friendsAdapter);
        // The list starts empty and is filled after the adapter is attached; the friends area is
        // hidden when the follow list is empty.
        friends.clear();
        friends.addAll(resultShare.getFollowList());
        friendsAdapter.notifyDataSetChanged();

        view.findViewById(R.id.fl_friends).setVisibility(friends.size()==0? View.GONE:View.VISIBLE);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Restores only the window alpha; the keyboard handling in the shared dismissListener is
        // not attached here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity after the sheet is shown; the dismiss listener sets it
        // back to 1.
        setBackgroundAlpha(0.5f);
    }

    /**
     * Changes the alpha of the whole activity window, not a single view.
     */
    public void setBackgroundAlpha(float alpha){
        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=alpha;
        getWindow().setAttributes(lp);
    }

    private PopupWindow.OnDismissListener dismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Called on dismiss of both prebuilt popups, so closing either one hides the keyboard
            // and restores full opacity.
            Utils.closeSoft(DetailNewActivity.this,et_comment);
            setBackgroundAlpha(1f);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 with result 101 from the friend search is handled; the chat text is built
        // as "@" plus user name, the same content the share request uses.
        if (requestCode==100&&resultCode==101){
            if (data!=null&&selectItem!=null){
                PrivateChatActivity.startActivityWithDynamic(this,data.getStringExtra("userId"),data.getStringExtra("nickName"),
                        data.getStringExtra("userLogo"),selectItem.getInfoCode(),"@"+selectItem.getUserName(),selectItem.getInfoContent(),shareCover);
            }
        }
    }

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Toggles the send button's style between empty and non-empty input, then trims anything
        // over 50 characters.
        @Override
        public void afterTextChanged(Editable text) {
            if (text.toString().length() > 0) {
                tv_send_comment.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send_comment.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send_comment.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send_comment.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            if (text.toString().length() > 50) {
                // A 53-character paste is cut to 50; setText re-enters this method, but the length
                // is then 50, so no further trimming occurs, and the cursor is moved to the end.
                et_comment.setText(text.toString().substring(0, 50));
                et_comment.setSelection(et_comment.getText().length());
                ToastUtil.show("已超出最大50字限制");
            }
        }
    };

    private View.OnClickListener clickListener=view -> {
        // Empty text only shows a toast and keeps the popup open.
        if (et_comment.getText().toString().isEmpty()) {
            ToastUtil.show(DetailNewActivity.this,"评论内容为空");
            return;
        }
        // Dismissing triggers dismissListener; the text is still read afterwards because it is
        // cleared only on a successful send.
        commentWindow.dismiss();
        Utils.closeSoft(DetailNewActivity.this,et_comment);

        // The loading dialog is closed by sendCommentSuccess or showError; the comment targets the
        // infoCode stored by comment().
        showLoadingDialog("发送中...");
        mPresenter.sendUserComment(SharedPreferencesUtils.getUserId(),"",infoCode,et_comment.getText().toString());

    };

}
