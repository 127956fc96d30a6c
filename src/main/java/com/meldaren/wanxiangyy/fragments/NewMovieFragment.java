/*
 * Shows a scrolling page with a banner carousel on top of a paged list, and reacts to the
 * presenter's result callbacks. initData wires the listeners and asks the presenter for the
 * banners and the first page. Each findXxx callback then updates the views and ends the
 * pull-to-refresh or load-more state. indexNum is the paging cursor they share: each page's
 * response replaces it, load-more sends it back, and refresh resets it to "0". Scrolling shrinks
 * the banner and fades in the top bar. Tapping a banner either opens a detail page or joins a chat
 * room and then opens ProjectionActivity.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.adapter.NewMovieAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendBannerAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.presenter.NewMovieFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.NewMovieFragmentView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.zhpan.bannerview.BannerViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

public class NewMovieFragment extends BaseFragment<NewMovieFragmentPresenter>implements NewMovieFragmentView {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.view_cover)
    View view_cover;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_new_movie)
    RecyclerView rc_new_movie;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_banner)
    View view_banner;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    /**
     * Created empty in initData and replaced in place by findBannerSuccess; the click and scroll
     * listeners read it, so its index must match the carousel's current item.
     */
    private List<ResultBanner> banners;
    private NewMovieAdapter newMovieAdapter;
    /**
     * The same list instance the adapter was built with, so it is changed in place and then
     * followed by a notify call.
     */
    private List<ResultPgcList.PGCList> items;
    /**
     * Paging cursor: "0" requests the first page, and after each page it holds the index returned
     * by the server for the next load-more.
     */
    private String indexNum = "0";

    /**
     * Attached to the view_banner spacer rather than the carousel; it acts on whichever banner
     * item is showing and does nothing while banners is empty.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (banners.size()>0){
                // Items whose recommend type equals "14" need a logged-in user: with an empty user
                // id the login screen opens, otherwise a loading dialog stays up until one of the
                // joinMovieRoom callbacks dismisses it.
                if (banners.get(banner.getCurrentItem()).getRecommentType().equals("14")){
                    if (SharedPreferencesUtils.getUserId().isEmpty()){
                        Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                        startActivity(intent);
                    }else {
                        showLoadingDialog("加载中...");
                        mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID,""),banners.get(banner.getCurrentItem()).getRecommendCode(),"",-1);
                    }
                }else {
                    // Every other recommend type is handed to UIUtils.bannerHub with the current
                    // banner.
                    UIUtils.bannerHub(getContext(),banners.get(banner.getCurrentItem()));
                }
            }
        }
    };

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Sends the cursor saved from the last page, so the next page follows on from it.
            mPresenter.findMorePGCInfoList("",indexNum);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Reloads the banners and resets the cursor before asking for the first page, so the
            // list starts over instead of appending.
            mPresenter.findBanner("7", "1","","");
            indexNum = "0";
            mPresenter.findPGCInfoList("",indexNum);

        }
    };

    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The banner shrinks by the scroll distance and is clamped at zero: at density 3,
            // 342dp is 1026px, so scrollY 400 gives a height of 626 and scrollY 1100 gives 0.
            if (UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - scrollY < 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.height = 0;
                banner.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - scrollY;
                banner.setLayoutParams(layoutParams);
            }

            // The threshold is the banner height minus the top bar's height (status bar plus 88dp,
            // as set in initData). Past it the bar is fully opaque and auto-play stops. Below it
            // the alpha is scrollY divided by the threshold: at density 3 with a 72px status bar,
            // the threshold is 1026-72-264=690, so scrollY 345 gives alpha 0.5.
            if (scrollY > UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88)) {
                view_top.setAlpha(1);
                banner.stopLoop();
            } else {
                float scale = (float) scrollY / (UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88));
                // With no banners there is nothing behind the top bar, so it stays opaque at any
                // scroll position.
                if (banners.size()>0){
                    view_top.setAlpha(scale);
                }else {
                    view_top.setAlpha(1);
                }
                banner.startLoop();
            }
        }
    };

    /**
     * Of all these callbacks, only onHeaderMoving does anything; it stretches the banner while the
     * refresh header is pulled down.
     */
    private OnMultiPurposeListener purposeListener = new OnMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            // The drag offset is added to the banner height, and half of it becomes a negative
            // bottom margin. For example, offset 100 at density 3 gives a height of 1126px and a
            // bottom margin of -50.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.setMargins(0,0,0,-offset/2);
            layoutParams.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) + offset;
            banner.setLayoutParams(layoutParams);
        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {
        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        }
    };

    /**
     * Rows of type "2" open the video detail screen and all other types open the plain detail
     * screen; both pass the row's infoCode.
     */
    private NewMovieAdapter.NewMovieClickListener newMovieClickListener = position -> {
        if (items.get(position).getType().equals("2")){
            Intent intent = new Intent(getContext(), NewMovieVideoDetailActivity.class);
            intent.putExtra("infoCode", items.get(position).getInfoCode());
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), NewMovieDetailActivity.class);
            intent.putExtra("infoCode", items.get(position).getInfoCode());
            startActivity(intent);
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {

        }

        // Stops playback when the row holding the player that is currently playing scrolls out of
        // view, so video does not keep running off screen.
        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            Jzvd jzvd = view.findViewById(R.id.videoplayer);
            // Playback is released only if the row has a player, a current player exists, the
            // row's data source contains the current URL, and the current player is not
            // fullscreen; a fullscreen video keeps playing when its row detaches.
            if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.releaseAllVideos();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_movie;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected NewMovieFragmentPresenter createPresenter() {
        return new NewMovieFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // The top bar and the cover view both get the height status bar + 88dp, using one shared
        // LayoutParams object.
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight()+UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
        view_top.setLayoutParams(layoutParams);
        view_cover.setLayoutParams(layoutParams);

        sv_content.setOnScrollChangeListener(scrollChangeListener);
        refresh.setOnMultiPurposeListener(purposeListener);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_new_movie.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_new_movie.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
        view_banner.setOnClickListener(clickListener);
        // The lists are created here, so the listeners that read banners and items rely on
        // initData having run first.
        banners = new ArrayList<>();
        items = new ArrayList<>();
        // The adapter keeps a reference to items, which is why the result callbacks change that
        // list in place.
        newMovieAdapter = new NewMovieAdapter(getContext(),items);
        newMovieAdapter.setNewMovieClickListener(newMovieClickListener);
        rc_new_movie.setAdapter(newMovieAdapter);
        // The carousel plays automatically, loops, and advances every 3000 ms; the indicator sizes
        // come from dimension resources.
        banner.setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderColor(getResources().getColor(R.color.textLightColor), getResources().getColor(R.color.white))
                .setIndicatorMargin(0, 0, UIUtils.dp2px(getContext(), 16), UIUtils.dp2px(getContext(), 12))
                .setIndicatorGravity(4)
                .setIndicatorVisibility(View.VISIBLE)
                .setOrientation(0)
                .setInterval(3000)
                .setAdapter(new RecommendBannerAdapter())
                .create();

        // The first load makes the same calls as a pull-to-refresh.
        mPresenter.findBanner("7", "1","","");
        indexNum = "0";
        mPresenter.findPGCInfoList("",indexNum);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment releases every video player, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void findBannerSuccess(BaseModel<List<ResultBanner>> data) {
        // Only the banner request and the first-page request end the refresh state, whichever
        // returns first.
        refresh.finishRefresh(true);
        // With banners, the spacer is sized to the scroll threshold so the list starts below the
        // carousel. Without banners, the carousel is hidden, the spacer collapses to 0, and the
        // top bar is made opaque.
        if (data.getData().size()>0){
            banner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            layoutParams.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342)-ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
            view_banner.setLayoutParams(layoutParams);
        }else {
            banner.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            layoutParams.height = 0;
            view_banner.setLayoutParams(layoutParams);
            view_top.setAlpha(1);
        }
        // The contents are replaced instead of the list object, which keeps the reference the
        // click and scroll listeners hold.
        banners.clear();
        banners.addAll(data.getData());
        banner.refreshData(banners);
    }

    @Override
    public void findBannerFail() {
        banner.setVisibility(View.GONE);
        refresh.finishRefresh(false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
        layoutParams.height = 0;
        view_banner.setLayoutParams(layoutParams);
        view_top.setAlpha(1);
    }

    @Override
    public void findPGCInfoListSuccess(BaseModel<ResultPgcList> data) {
        // The cursor is saved before any view changes, so the next load-more continues from this
        // page.
        indexNum = data.getData().getIndexNum();
        view_error.setVisibility(View.GONE);
        if (data.getData().getInfoList().size() > 0) {
            rc_new_movie.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.VISIBLE);
            rc_new_movie.setVisibility(View.GONE);
        }
        // A page with fewer than 10 entries is taken as the last one and disables load-more; for
        // example, 7 entries ends paging, while 10 leaves it open.
        if (data.getData().getInfoList().size()<10){
            refresh.finishRefreshWithNoMoreData();
        }else {
            refresh.finishRefresh(true);
        }
        // A first-page result replaces all rows, so old pages are dropped after a refresh.
        items.clear();
        items.addAll(data.getData().getInfoList());
        newMovieAdapter.notifyDataSetChanged();
    }

    @Override
    public void findPGCInfoListFail() {
        // Shows only the error view; the empty view and the list are both hidden.
        view_error.setVisibility(View.VISIBLE);
        refresh.finishRefresh(false);
        view_empty.setVisibility(View.GONE);
        rc_new_movie.setVisibility(View.GONE);
    }

    @Override
    public void findMorePGCInfoListSuccess(BaseModel<ResultPgcList> data) {
        // Advances the cursor the same way a first page does.
        indexNum = data.getData().getIndexNum();
        if (data.getData().getInfoList().size()<10){
            refresh.finishLoadMoreWithNoMoreData();
        }else {
            refresh.finishLoadMore(true);
        }
        items.addAll(data.getData().getInfoList());
        // The new rows begin at the old size: with 10 rows already present and 10 appended, the
        // insert starts at position 10 with a count of 10.
        newMovieAdapter.notifyItemRangeInserted(items.size() - data.getData().getInfoList().size(), data.getData().getInfoList().size());
    }

    @Override
    public void findMorePGCInfoListFail() {
        // indexNum is left unchanged, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> model) {
        // Builds the chat-room entry from the room id the server returned, using the stored avatar
        // and nickname; an empty nickname is replaced with a fixed default name.
        EnterChatRoomData data  = new EnterChatRoomData(model.getData().getRoomId());
        data.setAvatar((String)SharedPreferencesUtils.getParam(BaseContent.USERLOGO,""));
        data.setNick(((String)SharedPreferencesUtils.getParam(BaseContent.NICKNAME,"")).isEmpty()?"约影用户":(String)SharedPreferencesUtils.getParam(BaseContent.NICKNAME,""));
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data,1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        dissMissDialog();
                        Intent intent = new Intent(getContext(), ProjectionActivity.class);
                        intent.putExtra("role","2");
                        intent.putExtra("resultJoinRoom", (Serializable) model.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        dissMissDialog();
                        // Failure code 13003 shows the removed-from-room dialog; any other code,
                        // like the exception path below, shows the logout-reminder dialog.
                        if (code==13003){
                           new RemindProjectionDialog(Objects.requireNonNull(getActivity()),"您已被管理员提出此放映厅",null).show();
                        }else {
                            new RemindLogoutDialog(Objects.requireNonNull(getContext()),"此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dissMissDialog();
                        new RemindLogoutDialog(Objects.requireNonNull(getContext()),"此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                    }
                });
    }

    @Override
    public void joinMovieRoomFail() {
        // Every join callback dismisses the loading dialog opened by the banner click; this one
        // also shows the logout-reminder dialog.
        dissMissDialog();
        new RemindLogoutDialog(Objects.requireNonNull(getContext()),"此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void joinMovieRoomError() {
        // Closes the loading dialog without showing any message.
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int code) {
        dissMissDialog();
        // Shows the dismissed-room dialog after closing the loading dialog.
        new RemindProjectionDialog(Objects.requireNonNull(getContext()),"放映厅已被解散",null).show();
    }
}
