/*
 * Builds a screen with three parts: a banner carousel at the top, a horizontal strip of the user's
 * star circles, and a vertical feed of posts with "recommend" and "new" tabs. Each list is loaded
 * through the presenter, and the presenter answers through the StarFragmentView success and fail
 * callbacks, which fill the lists and notify their adapters. The star strip is paged by pageNum in
 * pages of 10; the feed is paged by the server cursor in indexNum, and pageIndexes keeps the
 * cursor of each feed page. A scroll listener shrinks the banner and fades in the top bar as the
 * content scrolls. The fragment registers with EventBus in onCreate and unregisters in onDestroy;
 * login and circle-owner events reload the lists.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.meldaren.wanxiangyy.activities.CircleDynamicDetailActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.activities.StarListActivity;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendBannerAdapter;
import com.meldaren.wanxiangyy.adapter.StarCircleAdapter;
import com.meldaren.wanxiangyy.adapter.StarDynamicAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventBeCircleOwner;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.StarFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.StarFragmentView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.meldaren.wanxiangyy.weight.ScrollViewCustom;
import com.zhpan.bannerview.BannerViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each request made through mPresenter comes back through one of the StarFragmentView callbacks
 * below, so list state may only change inside those callbacks or just before a request is sent.
 */
public class StarFragment extends BaseFragment<StarFragmentPresenter> implements StarFragmentView {

    @BindView(R.id.rc_star)
    RecyclerView rc_star;
    @BindView(R.id.rc_dynamic)
    RecyclerView rc_dynamic;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.view_banner)
    View view_banner;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.sv_my_star)
    ScrollViewCustom sv_my_star;
    @BindView(R.id.view_cover)
    View view_cover;
    @BindView(R.id.fl_new)
    FrameLayout fl_new;
    @BindView(R.id.fl_recommend)
    FrameLayout fl_recommend;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.view_new)
    View view_new;
    @BindView(R.id.view_recommend)
    View view_recommend;
    /**
     * Both adapters keep the same list instances that initData passes to them, so the lists are
     * changed in place and never reassigned.
     */
    private StarCircleAdapter starCircleAdapter;
    private StarDynamicAdapter starDynamicAdapter;
    private List<ResultStarDynamic.StarDynamic> dynamics;
    private List<ResultMyStarCircle.StarCircle> circles;
    /**
     * Cursor for the next feed request. "0" asks for the first page, and every successful load
     * replaces it with the indexNum the server returns.
     */
    private String indexNum = "0";
    /**
     * The cursor each loaded feed page was requested with, one per page of 10. A detail screen
     * gets the cursor of its post's page together with position % 10.
     */
    private List<String> pageIndexes = new ArrayList<>();
    /**
     * Next page number for the star strip. It is increased only when a page comes back with
     * exactly 10 entries, so a short page leaves it where it is.
     */
    private int pageNum = 1;
    /**
     * Allows at most one star-strip load-more request at a time. It is cleared before the request
     * is sent, and set again on failure or when a full page arrives.
     */
    private boolean canLoadMore = true;
    private List<ResultBanner> banners;
    /**
     * Feed tab sent with every feed request: "1" for the recommend tab and "2" for the new tab, as
     * set in onViewClicked. Detail screens receive it parsed to an int.
     */
    private String type = "1";
    /**
     * covers and starDynamic hold the post last passed to share(), so onActivityResult can send it
     * to a friend chosen in SearchFriendsActivity.
     */
    private String covers = "";
    private ResultStarDynamic.StarDynamic starDynamic;

    @Override
    protected StarFragmentPresenter createPresenter() {
        return new StarFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister call in onDestroy. Without it, reciveLogin and
        // receiveBeOwner never receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        // The top bar is as tall as the status bar plus 88dp. For example, a 72px status bar at
        // density 3 gives 72 + 264 = 336px.
        layoutParams.height = ScreenUtils.getStatusBarHeight() + UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
        view_top.setLayoutParams(layoutParams);
        // view_cover is given the same LayoutParams object as view_top, so the two views share one
        // height object.
        view_cover.setLayoutParams(layoutParams);

        sv_content.setOnScrollChangeListener(scrollChangeListener1);

        refresh.setOnMultiPurposeListener(purposeListener);

        // create() has to come after all setters, because the carousel is built from this
        // configuration. The pages advance every 3000 ms and loop. Items are drawn by
        // RecommendBannerAdapter and filled later by refreshData in findBannerSuccess.
        banner.setAutoPlay(true).setCanLoop(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8),
                        getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8),
                        getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorSliderColor(getResources().getColor(R.color.textLightColor), getResources().getColor(R.color.white))
                .setIndicatorMargin(0,0, UIUtils.dp2px(getContext(),16),UIUtils.dp2px(getContext(),12))
                .setIndicatorGravity(4)
                .setIndicatorVisibility(View.VISIBLE).setOrientation(0)
                .setInterval(3000)
                .setAdapter(new RecommendBannerAdapter()).create();

        rc_dynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_dynamic.setFocusableInTouchMode(false);
        banners = new ArrayList<>();
        dynamics = new ArrayList<>();
        starDynamicAdapter = new StarDynamicAdapter(dynamics, getContext(), true);
        starDynamicAdapter.setStarDynamicListener(starDynamicListener);
        rc_dynamic.setAdapter(starDynamicAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The star circles scroll sideways. More pages are requested when the strip reaches its
        // right edge, not through the refresh layout.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rc_star.setLayoutManager(manager);
        circles = new ArrayList<>();
        starCircleAdapter = new StarCircleAdapter(getContext(), circles);
        rc_star.setAdapter(starCircleAdapter);

        // When the finger lifts, the custom scroll view is asked to start its scroller task.
        // Returning false leaves the touch unconsumed, so the view still handles its own
        // scrolling.
        sv_my_star.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                sv_my_star.startScrollerTask();
            }
            return false;
        });

        // Of this listener's callbacks, only onScrollToRightEdge does any work. It loads the next
        // page of star circles.
        sv_my_star.setOnScrollStopListner(scrollChangeListener);

        //获取banner信息
        mPresenter.findBanner("6", "1", "", "");
        //获取我的明星信息
        pageNum = 1;
        // Asks for page 1 with a size of "10". getMyStarListSuccess compares the returned count
        // with 10 to decide whether pageNum moves on.
        mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
        //获取动态信息
        indexNum = "0";
        // The feed starts at cursor "0" on the current tab. getHotInfoListSuccess records "0" as
        // the cursor of page 0 before storing the next one.
        mPresenter.getHotInfoList(SharedPreferencesUtils.getUserId(), indexNum, type, "");
    }

    /**
     * Pulling down reloads all three parts from their first page. Pulling up continues the feed
     * from the cursor the last successful load left in indexNum.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // This sends the cursor returned by the previous page, and does not reset it.
            // getMoreHotInfoListSuccess then appends the rows and advances the cursor.
            mPresenter.getMoreHotInfoList(SharedPreferencesUtils.getUserId(), indexNum, type, "");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //获取banner信息
            mPresenter.findBanner("6", "1", "", "");
            indexNum = "0";
            mPresenter.getHotInfoList(SharedPreferencesUtils.getUserId(), indexNum, type, "");

            pageNum = 1;
            mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
        }
    };

    private NestedScrollView.OnScrollChangeListener scrollChangeListener1 = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The banner starts 342dp tall and shrinks by the scroll distance. At density 3, 342dp
            // is 1026px, so scrollY 300 gives 726px, and scrollY 1200 gives -174, which the next
            // line clamps to 0.
            int bannerHeight = UIUtils.dp2px(Objects.requireNonNull(getContext()),
                    342) - scrollY;
            bannerHeight = bannerHeight < 0 ? 0 : bannerHeight;
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) banner.getLayoutParams();
            params.height = bannerHeight;
            banner.setLayoutParams(params);

            //透明渐变
            int boundary = UIUtils.dp2px(Objects.requireNonNull(getContext()),
                    342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()),
                    88);
            // boundary is the banner height less the top bar height (status bar plus 88dp). Past
            // that scroll, the top bar is fully opaque and the carousel stops turning.
            if (scrollY > boundary) {
                view_top.setAlpha(1f);
                banner.stopLoop();
            } else {
                // The bar fades in linearly up to the boundary. With boundary 600 and scrollY 150,
                // the alpha is 0.25. With no banners, the bar stays opaque, as findBannerSuccess
                // and findBannerFail also set it to 1.
                float scale = (float) scrollY / (float) boundary;
                if (banners.size() > 0) {
                    view_top.setAlpha(scale);
                } else {
                    view_top.setAlpha(1f);
                }
                banner.startLoop();
            }
        }
    };

    /**
     * Only onHeaderMoving does anything here. It stretches the banner while the refresh header is
     * pulled down.
     */
    private OnMultiPurposeListener purposeListener = new OnMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float
                percent, int offset, int headerHeight, int maxDragHeight) {
            // The banner grows by the full pull distance while its bottom margin is pulled in by
            // half of it. An offset of 120px gives a height of 342dp plus 120px and a bottom
            // margin of -60px.
            int halfOffset = offset / 2;
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) banner.getLayoutParams();
            params.setMargins(0, 0, 0, 0 - halfOffset);
            params.height = offset + UIUtils.dp2px(Objects.requireNonNull(getContext()),
                    342);
            banner.setLayoutParams(params);
        }

        // The interface requires these callbacks, and they do nothing. Refresh and load-more are
        // handled by refreshLoadMoreListener.
        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {

        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int
                offset, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int
                maxDragHeight) {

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

    private ScrollViewCustom.OnScrollStopListner scrollChangeListener = new ScrollViewCustom.OnScrollStopListner() {
        @Override
        public void onScrollStoped() {

        }

        @Override
        public void onScrollToMiddle() {

        }

        @Override
        public void onScrollToLeftEdge() {

        }

        @Override
        public void onScrollToRightEdge() {
            // Clearing the flag first stops repeated edge events from sending duplicate requests.
            // It is set again only by a full page or a failure.
            if (canLoadMore) {
                canLoadMore = false;
                mPresenter.getMoreMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
            }
        }
    };

    /**
     * Each callback receives an adapter position, which is used directly as an index into
     * dynamics.
     */
    private StarDynamicAdapter.StarDynamicListener starDynamicListener = new StarDynamicAdapter.StarDynamicListener() {
        @Override
        public void attention(int position, boolean isAttention) {
            // An empty stored user id opens LoginCodeActivity instead of sending the request.
            // thumbUp and more use the same check.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Sends "1" when isAttention is true and "2" otherwise. The position comes back in
                // sendCircleUserFollowSuccess, which updates that row.
                mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(),
                        dynamics.get(position).getUserId(), isAttention ? "1" : "2", position);
            }
        }

        @Override
        public void more(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                showMoreWindow(position);
            }
        }

        @Override
        public void thumbUp(int position, boolean isThumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Sends "1" to like and "2" to unlike. userThumbUpCircleSuccess adjusts the row's
                // count using the returned flag.
                mPresenter.userThumbUpCircle(SharedPreferencesUtils.getUserId(),
                        dynamics.get(position).getInfoCode(), isThumbUp ? "1" : "2", position);
            }
        }

        @Override
        public void share(int position, String cover) {
            // This post and its cover are kept for onActivityResult. The login check for sharing
            // runs later, in showShareWindow, once the share info has arrived.
            starDynamic = dynamics.get(position);
            covers = cover;
            // The name is sent with a leading "@". The position and cover pass through the
            // presenter and come back as the last two arguments of getShareSuccess.
            mPresenter.getShareInfo("@" + dynamics.get(position).getUserName(),
                    dynamics.get(position).getInfoContent(), SharedPreferencesUtils.getUserId(), "5",
                    "", "", "", dynamics.get(position).getInfoCode(), "", "", position, cover);
        }

        @Override
        public void toDynamicDetail(int position) {
            Intent intent = new Intent(getContext(), CircleDynamicDetailActivity.class);
            intent.putExtra("infoCode", dynamics.get(position).getInfoCode());
            intent.putExtra("type", Integer.parseInt(type));
            // A post is found by its page cursor plus its place within that page. Position 23
            // gives location 3 and oldIndex pageIndexes.get(2), the cursor page 2 was requested
            // with. This only holds while every loaded page has 10 rows.
            intent.putExtra("location", position % 10);
            intent.putExtra("oldIndex", pageIndexes.get(position / 10));
            startActivity(intent);
        }

        @Override
        public void toDetail(int position, int type0) {
            // Uses the same cursor and in-page mapping as toDynamicDetail, with the tab type
            // parsed to an int.
            DetailNewActivity.startActivity(getContext(), Integer.parseInt(type), dynamics.get(position).getInfoCode(),
                    pageIndexes.get(position / 10), position % 10, "2", "", type0);
        }

        @Override
        public void toCircleDetail(int position) {
            Intent intent = new Intent(getContext(), StarCircleDetailActivity.class);
            intent.putExtra("actorCode", dynamics.get(position).getActorCode());
            startActivity(intent);
        }
    };

    @OnClick({R.id.view_banner, R.id.ll_add_circle, R.id.fl_new, R.id.fl_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the list of star circles.
            case R.id.ll_add_circle:
                startActivity(new Intent(getContext(), StarListActivity.class));
                break;
            case R.id.fl_new:
                tv_recommend.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.color_cccccc));
                tv_new.setTextColor(getContext().getResources().getColor(R.color.themeColor));
                view_recommend.setVisibility(View.GONE);
                view_new.setVisibility(View.VISIBLE);

                // Switching tabs resets the cursor to "0" before the request.
                // getHotInfoListSuccess then replaces the list instead of appending to it.
                indexNum = "0";
                type = "2";
                mPresenter.getHotInfoList(SharedPreferencesUtils.getUserId(), indexNum, type, "");

                break;
            case R.id.fl_recommend:
                tv_recommend.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.themeColor));
                tv_new.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                view_recommend.setVisibility(View.VISIBLE);
                view_new.setVisibility(View.GONE);

                indexNum = "0";
                type = "1";
                mPresenter.getHotInfoList(SharedPreferencesUtils.getUserId(), indexNum, type, "");
                break;
            // The banner that was clicked is looked up by the carousel's current item in banners.
            // Nothing happens while the list is empty.
            case R.id.view_banner:
                if (banners.size() > 0) {
                    // Banners of recommend type "14" join a room after the login check. Every
                    // other type is handed to UIUtils.bannerHub.
                    if (banners.get(banner.getCurrentItem()).getRecommentType().equals("14")) {
                        if (SharedPreferencesUtils.getUserId().isEmpty()) {
                            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                            startActivity(intent);
                        } else {
                            // Each of the join callbacks below dismisses this dialog. In
                            // joinMovieRoomSuccess, that happens only once entering the chat room
                            // succeeds or fails.
                            showLoadingDialog("加载中...");
                            // The user id here is read with getParam(BaseContent.USERID, "")
                            // rather than getUserId. The final -1 is passed through unchanged.
                            mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID,
                                    ""), banners.get(banner.getCurrentItem()).getRecommendCode(), "", -1);
                        }
                    } else {
                        UIUtils.bannerHub(getContext(), banners.get(banner.getCurrentItem()));
                    }
                }
                break;
        }
    }

    @Override
    public void getHotInfoListFail() {
        // The cursor may already be back at "0" (tab switch or refresh), so the rows shown must
        // not outlive it.
        dynamics.clear();
        starDynamicAdapter.notifyDataSetChanged();

    }

    @Override
    public void getHotInfoListSuccess(BaseModel<ResultStarDynamic> resultStarDynamicBaseModel) {
        // A page with fewer than 10 rows means the feed has ended. For example, 7 rows puts the
        // footer into its no-more-data state.
        if (resultStarDynamicBaseModel.getData().getInfoList().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // The page's cursor must be kept before indexNum is overwritten by the next one.
        pageIndexes.clear();
        // After clearing, index 0 holds the cursor of the first page, which keeps pageIndexes
        // aligned with position / 10.
        pageIndexes.add(indexNum);
        indexNum = resultStarDynamicBaseModel.getData().getIndexNum();
        dynamics.clear();
        dynamics.addAll(resultStarDynamicBaseModel.getData().getInfoList());
        starDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMoreHotInfoListSuccess(BaseModel<ResultStarDynamic> resultStarDynamicBaseModel) {
        // Appending the current cursor before it is overwritten makes pageIndexes.get(k) the
        // cursor that page k was requested with.
        pageIndexes.add(indexNum);
        indexNum = resultStarDynamicBaseModel.getData().getIndexNum();
        if (resultStarDynamicBaseModel.getData().getInfoList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        dynamics.addAll(resultStarDynamicBaseModel.getData().getInfoList());
        // Only the new rows are announced. With 20 rows already shown and 10 added, the range
        // starts at 30 - 10 = 20 and has a count of 10.
        starDynamicAdapter.notifyItemRangeInserted(dynamics.size() - resultStarDynamicBaseModel.getData().getInfoList().size(), resultStarDynamicBaseModel.getData().getInfoList().size());
    }

    @Override
    public void getMoreHotInfoListFail() {
        // A failed page leaves indexNum unchanged, so the next pull-up asks for the same page
        // again.
        refresh.finishLoadMore(false);
    }

    @Override
    public void sendCircleUserFollowSuccess(String flag, int position) {
        // The flag repeats the value sent: "1" marks the author as followed, and any other flag
        // stores "0".
        if (flag.equals("1")) {
            dynamics.get(position).setUserIsFollow("1");
        } else {
            dynamics.get(position).setUserIsFollow("0");
        }
        // Payload 1 reaches the adapter's payload-aware bind instead of a full rebind of the row.
        starDynamicAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void userThumbUpCircleSuccess(String flag, int position) {
        if (flag.equals("1")) {
            //点赞
            dynamics.get(position).setUserIsThumbUp("1");
            // An empty count is left untouched. Otherwise the string is parsed and changed by one,
            // so "12" becomes "13" on a like and "12" again on an unlike.
            if (!dynamics.get(position).getThumbUpNum().isEmpty()) {
                dynamics.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(dynamics.get(position).getThumbUpNum()) + 1));
            }
        } else {
            //取消点赞
            dynamics.get(position).setUserIsThumbUp("0");
            if (!dynamics.get(position).getThumbUpNum().isEmpty()) {
                dynamics.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(dynamics.get(position).getThumbUpNum()) - 1));
            }
        }
        starDynamicAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void getMyStarListSuccess(BaseModel<ResultMyStarCircle> resultMyStarCircleBaseModel) {
        // A page of 10 moves the next page on and allows another edge load. For example, page 1
        // returning 10 sets pageNum to 2, and returning 6 stops further loads.
        if (resultMyStarCircleBaseModel.getData().getStarList().size() == 10) {
            pageNum++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        // A first-page load replaces the strip, so a refresh or login event never leaves stale
        // circles behind.
        circles.clear();
        circles.addAll(resultMyStarCircleBaseModel.getData().getStarList());
        starCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyStarListFail() {
        // Reopens the gate so a later right-edge scroll can try again.
        canLoadMore = true;
    }

    @Override
    public void getMoreMyStarListSuccess(BaseModel<ResultMyStarCircle> resultMyStarCircleBaseModel) {
        if (resultMyStarCircleBaseModel.getData().getStarList().size() == 10) {
            pageNum++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        circles.addAll(resultMyStarCircleBaseModel.getData().getStarList());
        // The insert range starts at the old size. With 10 circles and 4 added, it starts at 10
        // with a count of 4.
        starCircleAdapter.notifyItemRangeInserted(circles.size() - resultMyStarCircleBaseModel.getData().getStarList().size(), resultMyStarCircleBaseModel.getData().getStarList().size());
    }

    @Override
    public void getMoreMyStarListFail() {
        canLoadMore = true;
    }

    @Override
    public void findBannerSuccess(BaseModel<List<ResultBanner>> resultBannerBaseModel) {
        // A refresh sends both the banner and feed requests, and whichever answers first ends the
        // header's refreshing state.
        refresh.finishRefresh(true);
        if (resultBannerBaseModel.getData().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            // The spacer takes the same height as the scroll boundary: 342dp less the status bar
            // and the 88dp top bar. The content below it then starts under the banner area.
            layoutParams1.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight()
                    - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
            view_banner.setLayoutParams(layoutParams1);
        } else {
            // With no banners, the carousel is hidden, the spacer collapses and the top bar stays
            // opaque, because no banner lies behind it.
            banner.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            layoutParams1.height = 0;
            view_banner.setLayoutParams(layoutParams1);
            view_top.setAlpha(1f);
        }

        // The list is replaced in place, because onViewClicked reads it by the carousel's current
        // item.
        banners.clear();
        banners.addAll(resultBannerBaseModel.getData());
        banner.refreshData(banners);
    }

    @Override
    public void findBannerFail() {
        // A failure is handled like an empty banner list: the carousel is hidden, the spacer
        // collapses and the bar becomes opaque.
        refresh.finishRefresh(false);
        banner.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
        layoutParams1.height = 0;
        view_banner.setLayoutParams(layoutParams1);
        view_top.setAlpha(1f);
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> shareBaseModel, String name, String content,
                                int position, String logo) {
        showShareWindow(shareBaseModel.getData(), name, content, position, logo);
    }

    /**
     * Builds a bottom popup of share targets for one feed post, or opens the login screen when no
     * user id is stored. The friends row is filled from the share response.
     */
    private void showShareWindow(ResultShare data, String name, String content,
                                 int position, String logo) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
        } else {
            // The layout is inflated with no parent. The popup is full width and as tall as its
            // content.
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
            PopupWindow popWindow = new PopupWindow(popView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //微信
            View view = popView.findViewById(R.id.ll_weixin);
            view.setOnClickListener(view1 -> {
                popWindow.dismiss();

                // Each share entry closes the popup before calling WxShareUtils.shareWeb with the
                // share URL, name, content and app logo bitmap. The two entries differ only in the
                // boolean argument.
                WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID",
                        data.getShareUrl(), name, content,
                        BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo)
                        , true, logo);
            });

            //微信朋友圈
            popView.findViewById(R.id.ll_pyq).setOnClickListener(view12 -> {
                popWindow.dismiss();

                WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID",
                        data.getShareUrl(), name, content,
                        BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo)
                        , false, logo);
            });

            //取消
            popView.findViewById(R.id.tv_cancel).setOnClickListener(view13 -> {
                popWindow.dismiss();
            });
            //复制链接
            popView.findViewById(R.id.ll_link).setOnClickListener(view14 -> {
                // Puts the share URL on the clipboard as plain text, then shows a toast and closes
                // the popup.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", data.getShareUrl());
                clipboard.setPrimaryClip(clip);
                ToastUtil.show("链接已复制到粘贴板");
                popWindow.dismiss();
            });
            //选择好友
            popView.findViewById(R.id.ll_friends).setOnClickListener(view15 -> {
                // Request code 100 opens the friend picker. onActivityResult matches it and uses
                // the post kept in starDynamic and covers.
                SearchFriendsActivity.startActivityForResult(this, 100);
                popWindow.dismiss();
            });

            popView.findViewById(R.id.ll_all_friends).setOnClickListener(view15 -> {
                SearchFriendsActivity.startActivityForResult(this, 100);
                popWindow.dismiss();
            });

            RecyclerView rc_Friends = popView.findViewById(R.id.rc_friends);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rc_Friends.setLayoutManager(linearLayoutManager);
            List<ResultShare.FriendUser> users = new ArrayList<>();
            FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), users);
            // position1 indexes the friends list, while position is the feed row captured when the
            // popup was built. The chat opens with that post's infoCode, name, content and logo.
            friendsAdapter.setFriendsListener(position1 -> {
                if (dynamics.get(position) != null) {
                    PrivateChatActivity.startActivityWithStarDynamic(getContext(),
                            users.get(position1).getFollowUserId(),
                            users.get(position1).getFollowNickName(),
                            users.get(position1).getFollowUserLogo(),
                            dynamics.get(position).getInfoCode(), name,
                            content, logo, "1");
                    popWindow.dismiss();
                }
            });
            rc_Friends.setAdapter(friendsAdapter);
            users.clear();
            // The friends list is filled from the share response's follow list. When that list is
            // empty, the friends section is hidden.
            users.addAll(data.getFollowList());
            friendsAdapter.notifyDataSetChanged();

            popView.findViewById(R.id.fl_friends).setVisibility(users.size() == 0 ? View.GONE : View.VISIBLE);

            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Being focusable, with a background drawable and outside touches allowed, lets the
            // back key or a tap outside close the popup.
            popWindow.setFocusable(true);
            //背景颜色。0 表示全透明
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            popWindow.setOutsideTouchable(true);
            popWindow.setTouchable(true);
            popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

            // Closing the popup restores the window's alpha. Showing it dims the window to 0.5
            // just after it appears.
            popWindow.setOnDismissListener(() -> {
                setBackgroundAlpha(1f);
            });
            popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Shows the per-post menu. Follow or unfollow appears only for other users' posts, and delete,
     * chat and report depend on whether the post is the user's own.
     */
    private void showMoreWindow(int position1) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
        } else {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_more, null);
            PopupWindow popWindow = new PopupWindow(popView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            //是否关注
            ImageView view = popView.findViewById(R.id.iv_attention);
            TextView tv_attention = popView.findViewById(R.id.tv_attention);
            // A stored follow flag of "1" shows the unfollow label and icon. Any other value shows
            // the follow option.
            tv_attention.setText(dynamics.get(position1).getUserIsFollow().equals("1") ? "取消关注" : "关注");
            view.setImageResource(dynamics.get(position1).getUserIsFollow().equals("1") ?
                    R.mipmap.icon_more_disattention :
                    R.mipmap.icon_more_attention);
            view.setOnClickListener(view1 -> {
                popWindow.dismiss();
                // The value sent is "1" only when the stored flag is "0", and "2" otherwise. The
                // reply updates the row through sendCircleUserFollowSuccess.
                mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(),
                        dynamics.get(position1).getUserId(),
                        dynamics.get(position1).getUserIsFollow().equals("0") ? "1" : "2", position1);
            });

            // For the user's own post, the delete entry is shown and the follow entry is hidden.
            // For anyone else's post, the reverse applies.
            if (dynamics.get(position1).getUserId().equals(SharedPreferencesUtils.getUserId())) {
                popView.findViewById(R.id.ll_shield).setVisibility(View.VISIBLE);
                popView.findViewById(R.id.view_shield).setVisibility(View.VISIBLE);
                popView.findViewById(R.id.ll_attention).setVisibility(View.GONE);
                popView.findViewById(R.id.view_attention).setVisibility(View.GONE);
            } else {
                popView.findViewById(R.id.ll_shield).setVisibility(View.GONE);
                popView.findViewById(R.id.view_shield).setVisibility(View.GONE);
                popView.findViewById(R.id.ll_attention).setVisibility(View.VISIBLE);
                popView.findViewById(R.id.view_attention).setVisibility(View.VISIBLE);
            }

            popView.findViewById(R.id.ll_shield).setOnClickListener(v -> {
                popWindow.dismiss();
                // Deletes the post with "2" and the row position. deleteMyPushContentSuccess
                // removes that row from the feed.
                mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(),
                        dynamics.get(position1).getInfoCode(),"2", position1);
            });

            // Chat and report are offered only on posts by other users.
            if (SharedPreferencesUtils.getUserId().equals(dynamics.get(position1).getUserId())) {
                popView.findViewById(R.id.ll_chat).setVisibility(View.GONE);
                popView.findViewById(R.id.view_chat).setVisibility(View.GONE);
                popView.findViewById(R.id.ll_report).setVisibility(View.GONE);
                popView.findViewById(R.id.view_report).setVisibility(View.GONE);
            } else {
                popView.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
                popView.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);
                popView.findViewById(R.id.ll_report).setVisibility(View.VISIBLE);
                popView.findViewById(R.id.view_report).setVisibility(View.VISIBLE);
            }
            //取消
            popView.findViewById(R.id.tv_cancel).setOnClickListener(view13 -> {
                popWindow.dismiss();
            });
            //留言
            popView.findViewById(R.id.ll_chat).setOnClickListener(v -> {
                popWindow.dismiss();
                PrivateChatActivity.startActivity(getContext(), dynamics.get(position1).getUserId());
            });

            //举报
            popView.findViewById(R.id.ll_report).setOnClickListener(v -> {
                popWindow.dismiss();
                ReportActivity.startActivity(getContext(), "1",
                        dynamics.get(position1).getInfoCode(),
                        dynamics.get(position1).getUserId());
            });

            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setFocusable(true);
            //背景颜色。0 表示全透明
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            popWindow.setOutsideTouchable(true);
            popWindow.setTouchable(true);
            popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

            popWindow.setOnDismissListener(() -> {
                setBackgroundAlpha(1f);
            });
            popWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * 设置屏幕背景透明
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which dims everything behind the popup.
        // The fragment must still be attached, or requireNonNull throws.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * After a login event, waits 500 ms, then reloads the star strip from page 1 and the feed from
     * cursor "0" on the current tab. A logout event does nothing here.
     */
    @Subscribe()
    public void reciveLogin(EventLogin equipment) {
        if (equipment.isLogin()) {
            //登录
            new Handler().postDelayed(() -> {
                pageNum = 1;
                mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
                indexNum = "0";
                mPresenter.getHotInfoList(SharedPreferencesUtils.getUserId(), indexNum, type, "");
            }, 500);
        }
    }

    @Subscribe()
    public void receiveBeOwner(EventBeCircleOwner equipment) {
        // Reloads only the star strip from page 1. The list is replaced in getMyStarListSuccess.
        if (equipment.isOwner()) {
            pageNum = 1;
            mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
        }
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> data) {
        // Enters the chat room using the roomId from the join response. When the stored nickname
        // is empty, a fixed default name is used.
        EnterChatRoomData enterChatRoomData = new EnterChatRoomData(data.getData().getRoomId());
        enterChatRoomData.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        enterChatRoomData.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ?
                "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(enterChatRoomData, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        //进入房间
                        dissMissDialog();
                        Intent intent = new Intent(getContext(), ProjectionActivity.class);
                        intent.putExtra("role", "2");
                        // The join result is passed as Serializable, so ResultJoinRoom must
                        // implement that interface, or the cast throws ClassCastException.
                        intent.putExtra("resultJoinRoom", (Serializable) data.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        dissMissDialog();
                        // Code 13003 shows a RemindProjectionDialog. Any other failure code shows
                        // the RemindLogoutDialog instead.
                        if (code == 13003) {
                            //黑名单
                            new RemindProjectionDialog(Objects.requireNonNull(getActivity()),
                                    "您已被管理员提出此放映厅",
                                    null).show();
                        } else {
                            //登录异常
                            new RemindLogoutDialog(Objects.requireNonNull(getContext()),
                                    "此账户已在其它设备登陆。如非本人操作，请尽快修改密码")
                                    .show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dissMissDialog();
                        //登录异常
                        new RemindLogoutDialog(Objects.requireNonNull(getContext()),
                                "此账户已在其它设备登陆。如非本人操作，请尽快修改密码")
                                .show();
                    }
                });
    }

    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        //登录异常
        new RemindLogoutDialog(Objects.requireNonNull(getContext()),
                "此账户已在其它设备登陆。如非本人操作，请尽快修改密码")
                .show();
    }

    @Override
    public void joinMovieRoomError() {
        // Only closes the loading dialog and shows no message.
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int code) {
        dissMissDialog();
        new RemindProjectionDialog(Objects.requireNonNull(getContext()), "放映厅已被解散",
                null).show();
    }

    @Override
    public void deleteMyPushContentSuccess(int position) {
        // Rows after the removed one are rebound, so any position they hold matches the shorter
        // list.
        dynamics.remove(position);
        starDynamicAdapter.notifyItemRemoved(position);
        starDynamicAdapter.notifyItemRangeChanged(position, dynamics.size() - position);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so a destroyed fragment no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //根据上面发送过去的请求码来区分
        switch (requestCode) {
            case 100:
                // Result 101 from the friend picker carries userId, nickName and userLogo extras.
                // The chat opens only if share() has already stored a post.
                if (resultCode == 101) {
                    if (data != null && starDynamic != null) {
                        PrivateChatActivity.startActivityWithStarDynamic(getContext(),
                                data.getStringExtra("userId"),
                                data.getStringExtra("nickName"),
                                data.getStringExtra("userLogo"),
                                starDynamic.getInfoCode(), "@" + starDynamic.getUserName(),
                                starDynamic.getInfoContent(),
                                covers, "1");
                    }
                }
                break;
            default:
                break;
        }
        // Passes the result on to the superclass, so other request codes are still handled there.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
