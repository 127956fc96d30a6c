/*
 * Drives the home recommendation screen: a collapsing top banner, a movie-room carousel, a hot or
 * coming-soon film strip, and a paged mixed feed of movies, ads, videos and user posts. initData
 * asks the presenter for each section, and pull-to-refresh asks again. Each answer returns through
 * one of the view callbacks below, which refills the matching list and notifies its adapter.
 * Adapter listeners turn feed row actions (follow, like, share, more, delete) into presenter calls
 * keyed by row position, and the success callbacks patch that same row. Share state set when a
 * share starts is read later by the share popup and onActivityResult, while scroll and pull-down
 * listeners resize the banner and fade the top bar.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.meldaren.wanxiangyy.activities.AllCinemaActivity;
import com.meldaren.wanxiangyy.activities.CinemaListActivity;
import com.meldaren.wanxiangyy.activities.CircleDynamicDetailActivity;
import com.meldaren.wanxiangyy.activities.FilmHotActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookAllActivity;
import com.meldaren.wanxiangyy.activities.NearbyAppointmentActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.FilmHotAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.ProjectionBannerAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendBannerAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.RecommendFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.RecommendFragmentView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhpan.bannerview.BannerViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for RecommendFragmentPresenter: createPresenter passes this fragment in, and
 * every network request below goes through mPresenter from BaseFragment, with results arriving in
 * the RecommendFragmentView callbacks.
 */
public class RecommendFragment extends BaseFragment<RecommendFragmentPresenter> implements RecommendFragmentView {
    @BindView(R.id.rc_hot_cinema)
    RecyclerView rc_hot_cinema;
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.banner_projection)
    Banner banner_projection;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_coming_soon)
    TextView tv_coming_soon;
    @BindView(R.id.tv_cinema_hot)
    TextView tv_cinema_hot;
    @BindView(R.id.view_cover)
    View view_cover;
    @BindView(R.id.view_banner)
    View view_banner;
    @BindView(R.id.fl_projection_content)
    FrameLayout fl_projection_content;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_recommend)
    RecyclerView rc_recommend;
    @BindView(R.id.ll_cinema)
    LinearLayout ll_cinema;
    @BindView(R.id.tv_projection)
    TextView tv_projection;
    /**
     * Film strip mode sent to getFilmList: "2" for the hot tab and "1" for the coming-soon tab,
     * matching the tab click handlers and the two branches of getFilmListSuccess; the screen
     * starts on the hot tab.
     */
    private String filmIndexType = "2";
    private FilmHotAdapter filmHotAdapter;
    private RecommendAdapter recommendAdapter;
    private ProjectionBannerAdapter bannerAdapter;
    /**
     * Backing list handed to FilmHotAdapter in initData; it is only cleared and refilled
     * afterwards, never reassigned, so the adapter keeps reading the same instance.
     */
    private List<ResultFilmHot.FilmHot> filmHots;
    /**
     * Top banner items, indexed by banner.getCurrentItem() when the banner overlay is tapped; its
     * size also decides in the scroll listener whether the top bar fades or stays opaque.
     */
    private List<ResultBanner> banners;
    /**
     * Feed rows shown by RecommendAdapter; every listener and success callback addresses a row by
     * its index here, so inserts and removals must be mirrored with the matching notify call to
     * keep positions in step.
     */
    private List<ResultPgcList.PGCList> recommends;
    /**
     * Movie rooms shown in banner_projection; bannerListener and joinMovieRoomDeleted use the same
     * index, so a removal here must be followed by the adapter notify calls.
     */
    private List<ResultMovieList.MovieRoom> projections;
    /**
     * Next home page to request. Each first-page load resets it to 1, and it grows by one only
     * when a page returns a full 10 movies, so load-more asks for the page after the last full
     * one.
     */
    private int pageNum = 1;
    /**
     * Post chosen by the last share tap. The share listeners set one of this and selectStarDynamic
     * and null the other, which tells the friend picker which kind of chat card to send.
     */
    private ResultRecommend.UgcDynamic selectUgcDynamic;
    private ResultStarDynamic.StarDynamic selectStarDynamic;
    /**
     * Cover image from the last share tap, reused for the WeChat share and for the chat cards sent
     * to friends.
     */
    private String shareCover = "";
    /**
     * Ties the banner height and the top bar opacity to how far the content has scrolled.
     */
    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The banner shrinks one pixel for each pixel scrolled, clamped at zero; for example,
            // if 342dp converts to 1026 px, scrollY 400 leaves a 626 px banner, and any scrollY of
            // 1026 or more gives height 0.
            int moveHeight = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - scrollY;
            if (moveHeight < 0) {
                moveHeight = 0;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
            params.height = moveHeight;
            banner.setLayoutParams(params);
            //控制头部透明度
            int space = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
            // space is the banner height minus the top bar (status bar plus 88dp, the height
            // initData gives view_top), i.e. the scroll distance at which the banner's bottom
            // meets the bar; past it the bar is fully opaque and auto-play stops.
            if (scrollY > space) {
                view_top.setAlpha(1);
                banner.stopLoop();
            } else {
                // Linear fade over that distance: with space 690 px, scrollY 345 gives alpha 0.5.
                // Integer operands are cast first so the division is not truncated to 0.
                float alpha = (float) scrollY / space;// 透明度0-1
                // With no banner items there is nothing behind the bar, so it stays fully opaque
                // instead of fading.
                if (banners.size() > 0) {
                    view_top.setAlpha(alpha);
                } else {
                    view_top.setAlpha(1);
                }
                // Auto-play resumes whenever the banner is still partly below the bar, so it
                // restarts after scrolling back up.
                banner.startLoop();
            }
        }
    };
    /**
     * Only onHeaderMoving does work; it stretches the banner while the refresh header is pulled so
     * the image follows the drag.
     */
    private OnMultiPurposeListener purposeListener = new OnMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            //监听header拖动
            int upHeight = offset / 2;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
            // The negative bottom margin of half the pull offset plus the taller height keep the
            // stretched banner anchored; for a 100 px pull the margin is -50 and the height is
            // 342dp + 100 px, and with integer division a 101 px pull also gives -50.
            params.setMargins(0, 0, 0, 0 - upHeight);
            // Both values reset to 342dp with no margin once the header returns to offset 0; the
            // scroll listener later changes only the height.
            params.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) + offset;
            banner.setLayoutParams(params);
        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
            //监听header回弹动画执行
        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {
            //监听刷新动画完成
        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            //监听footer释放
        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            //监听footer开始执行释放动画
        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {
            //监听加载动画完成
        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            //监听footer拖动
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // pageNum was already advanced by the last full page, so this requests the following
            // page; findMoreHomePageSuccess or findMoreHomePageFail ends the footer animation.
            mPresenter.findMoreHomePage(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum));
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Reloads the banner, the first feed page and the movie rooms, but not the film strip;
            // pageNum is reset before findHomePage so the string "1" is sent and success advances
            // it from there.
            mPresenter.findBanner("3", "1", "", "");
            pageNum = 1;
            mPresenter.findHomePage(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum));
            mPresenter.getMovieRoomList("", "1", "0");
        }
    };
    /**
     * Handles actions on plain user post rows (type "100" as set in insertData); each guarded
     * action first sends a logged-out user, detected by an empty stored user id, to
     * LoginCodeActivity.
     */
    private RecommendAdapter.RecommendListener recommendListener = new RecommendAdapter.RecommendListener() {
        @Override
        public void attention(int itemType, int position, boolean isFollow) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Follow is only sent for user post rows; the boolean from the adapter maps to "1"
                // for follow and "2" for unfollow, and sendUgcUserFollowSuccess updates the row
                // afterwards.
                if (itemType == RecommendAdapter.ITEM_TYPE_UGC_DYNAMIC) {
                    //关注用户
                    mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), recommends.get(position).getUgcDynamic().getUserId(), isFollow ? "1" : "2", "1", position);
                }
            }
        }

        @Override
        public void thumbsUp(int itemType, int position, boolean isThumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Likes map the same way, "1" to like and "2" to unlike; the post is identified by
                // its info code and userThumbUpSuccess adjusts the shown count.
                if (itemType == RecommendAdapter.ITEM_TYPE_UGC_DYNAMIC) {//用户点赞
                    mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), recommends.get(position).getUgcDynamic().getInfoCode(), isThumbUp ? "1" : "2", position);
                }
            }
        }

        @Override
        public void moreOption(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // The poster viewing their own post gets the delete menu; anyone else gets the
                // follow, chat and report menu. This calls getUgcDynamic() on the row without a
                // null check.
                if (recommends.get(position).getUgcDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    showPerfectInfoPopWindows(position);
                } else {
                    showMoreWindow(position);
                }
            }
        }

        @Override
        public void share(int position, String cover) {
            // Only user post rows that carry a post start a share. The post and cover are stored
            // first so that getShareSuccess, and later the friend picker or onActivityResult, can
            // read them when the share info returns.
            if (recommends.get(position).getType().equals("100")) {
                if (recommends.get(position).getUgcDynamic() != null) {
                    selectUgcDynamic = recommends.get(position).getUgcDynamic();
                    selectStarDynamic = null;
                    shareCover = cover;
                    mPresenter.getShareInfo("@" + recommends.get(position).getUgcDynamic().getUserName(), recommends.get(position).getUgcDynamic().getInfoContent(), SharedPreferencesUtils.getUserId(), "5", "", "", "", recommends.get(position).getUgcDynamic().getInfoCode(), "", "", cover);
                }
            }
        }
    };
    /**
     * Same actions for hobby-match rows (type "103"), which hold a StarDynamic and use the circle
     * variants of the follow and like calls.
     */
    private RecommendAdapter.StarDynamicListener starDynamicListener = new RecommendAdapter.StarDynamicListener() {
        @Override
        public void attention(int position, boolean isFollow) {
            // Follow and like here have no row-type check; the row at position must hold a
            // StarDynamic or the getter chain fails.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                //关注用户
                mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), recommends.get(position).getStarDynamic().getUserId(), isFollow ? "1" : "2", position);
            }
        }

        @Override
        public void thumbUp(int position, boolean isThumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                //用户点赞
                mPresenter.userThumbUpCircle(SharedPreferencesUtils.getUserId(), recommends.get(position).getStarDynamic().getInfoCode(), isThumbUp ? "1" : "2", position);
            }
        }

        @Override
        public void more(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // The author sees the delete menu; other users get showMoreStarWindow, which
                // repeats the login check before building its popup.
                if (recommends.get(position).getStarDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    showPerfectInfoPopWindows(position);
                } else {
                    showMoreStarWindow(position);
                }

            }
        }

        @Override
        public void share(int position, String cover) {
            // Mirrors the user post share but selects the StarDynamic and clears selectUgcDynamic,
            // so the friend picker sends a star-dynamic card.
            if (recommends.get(position).getType().equals("103")) {
                if (recommends.get(position).getStarDynamic() != null) {
                    shareCover = cover;
                    selectUgcDynamic = null;
                    selectStarDynamic = recommends.get(position).getStarDynamic();
                    mPresenter.getShareInfo("@" + recommends.get(position).getStarDynamic().getUserName(), recommends.get(position).getStarDynamic().getInfoContent(), SharedPreferencesUtils.getUserId(), "5", "", "", "", recommends.get(position).getStarDynamic().getInfoCode(), "", "", cover);
                }
            }
        }

        @Override
        public void toDetail(int position, int index) {
            // Passes the row index modulo 10 as the location argument; row 23, for example, sends
            // 3.
            DetailNewActivity.startActivity(getContext(), 1, recommends.get(position).getStarDynamic().getInfoCode(), "0", position % 10, "2", "", index);
        }

        @Override
        public void toDynamicDetail(int position) {
            Intent intent = new Intent(getContext(), CircleDynamicDetailActivity.class);
            intent.putExtra("infoCode", recommends.get(position).getStarDynamic().getInfoCode());
            intent.putExtra("type", 1);
            // Uses the same position modulo 10 value as toDetail, with type 1 and oldIndex "0".
            intent.putExtra("location", position % 10);
            intent.putExtra("oldIndex", "0");
            startActivity(intent);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected RecommendFragmentPresenter createPresenter() {
        return new RecommendFragmentPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so reciveLogin receives login events for
        // the whole life of the fragment, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // 控制背景透明度变化
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        // The top bar and the cover view share this height, status bar plus 88dp, which is the
        // same 88dp subtracted when working out the fade distance and the view_banner height.
        layoutParams.height = ScreenUtils.getStatusBarHeight() + UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
        view_top.setLayoutParams(layoutParams);
        // The same LayoutParams object is given to both views, so both keep the same size.
        view_cover.setLayoutParams(layoutParams);
        //热门电影
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_hot_cinema.setLayoutManager(layoutManager);
        filmHots = new ArrayList<>();
        filmHotAdapter = new FilmHotAdapter(filmHots, getContext());
        rc_hot_cinema.setAdapter(filmHotAdapter);
        // Scroll and pull listeners are attached before the banner is configured; the scroll
        // listener reads banners, which is created a few lines further down.
        sv_content.setOnScrollChangeListener(scrollChangeListener);
        refresh.setOnMultiPurposeListener(purposeListener);
        // Load-more and refresh callbacks go to refreshLoadMoreListener, while purposeListener
        // only handles header movement.
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        //推荐轮播图
        banner
                .setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderColor(getResources().getColor(R.color.textLightColor), getResources().getColor(R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorMargin(0, 0, UIUtils.dp2px(getContext(), 16), UIUtils.dp2px(getContext(), 12))
                .setIndicatorGravity(4)
                .setIndicatorVisibility(View.VISIBLE)
                .setOrientation(0)
                .setInterval(3000)
                .setAdapter(new RecommendBannerAdapter())
                .create();
        //推荐列表
        rc_recommend.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_recommend.setFocusableInTouchMode(false);
        recommends = new ArrayList<>();
        // The adapter holds the recommends instance itself, so the list changes below become
        // visible once the matching notify call is made.
        recommendAdapter = new RecommendAdapter(getContext(), recommends);
        recommendAdapter.setRecommendListener(recommendListener);
        recommendAdapter.setStarDynamicListener(starDynamicListener);
        rc_recommend.setAdapter(recommendAdapter);
        //放映厅
        banners = new ArrayList<>();
        projections = new ArrayList<>();
        bannerAdapter = new ProjectionBannerAdapter(getContext(), projections);
        banner_projection.setAdapter(bannerAdapter);
        banner_projection.setIndicator(new CircleIndicator(getContext()));
        // The room carousel does not auto-scroll; rooms change only by swipe or after a reload.
        banner_projection.isAutoLoop(false);
        banner_projection.setBannerGalleryEffect(10, 8);
        // Tapping a room goes through bannerListener, declared at the end of the class, which
        // joins that room.
        banner_projection.setOnBannerListener(bannerListener);
        //加载数据
        mPresenter.findBanner("3", "1", "", "");
        mPresenter.getMovieRoomList("", "1", "0");
        mPresenter.getFilmList(filmIndexType, SharedPreferencesUtils.getCity());
        // Reset before the first page so that a full page advances pageNum to 2 for the first
        // load-more.
        pageNum = 1;
        mPresenter.findHomePage(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum));
    }

    @OnClick({R.id.fl_projection, R.id.tv_cinema_hot, R.id.tv_coming_soon, R.id.ll_cinema, R.id.fl_chat, R.id.fl_all_movie, R.id.view_banner, R.id.fl_appointment})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.view_banner:
                // view_banner sits over the banner and takes the tap; the item under it is read
                // from the banner's current page, and the size check skips the tap when no banner
                // loaded.
                if (banners.size() > 0) {
                    // Banner items with recommend type "14" are movie rooms and need a logged-in
                    // user to join; every other type goes to UIUtils.bannerHub.
                    if (banners.get(banner.getCurrentItem()).getRecommentType().equals("14")) {
                        //是投屏
                        if (SharedPreferencesUtils.getUserId().isEmpty()) {
                            intent = new Intent(getContext(), LoginCodeActivity.class);
                            startActivity(intent);
                        } else {
                            showLoadingDialog("加载中...");
                            // Position -1 marks a join that did not start from the carousel, so if
                            // the room turns out to be gone, joinMovieRoomDeleted skips its list
                            // removal.
                            mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), banners.get(banner.getCurrentItem()).getRecommendCode(), "", -1);
                        }
                    } else {
                        UIUtils.bannerHub(getContext(), banners.get(banner.getCurrentItem()));
                    }
                }
                break;
            case R.id.fl_all_movie:
                intent = new Intent(getContext(), LookAllActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_appointment:
                intent = new Intent(getContext(), NearbyAppointmentActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_chat:
                intent = new Intent(getContext(), CinemaListActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_projection:
                Intent cinemaIntent = new Intent(getContext(), AllCinemaActivity.class);
                cinemaIntent.putExtra("position", 0);
                startActivity(cinemaIntent);
                break;
            case R.id.tv_cinema_hot:
                // Tab taps refetch only when the mode really changes; the chosen tab gets
                // textColor and the other gets the grey color, and getFilmListSuccess replaces
                // filmHots.
                if (!filmIndexType.equals("2")) {
                    filmIndexType = "2";
                    tv_cinema_hot.setTextColor(getResources().getColor(R.color.textColor));
                    tv_coming_soon.setTextColor(getResources().getColor(R.color.color_cccccc));
                    mPresenter.getFilmList(filmIndexType, SharedPreferencesUtils.getCity());
                }
                break;
            case R.id.tv_coming_soon:
                if (!filmIndexType.equals("1")) {
                    filmIndexType = "1";
                    tv_cinema_hot.setTextColor(getResources().getColor(R.color.color_cccccc));
                    tv_coming_soon.setTextColor(getResources().getColor(R.color.textColor));
                    mPresenter.getFilmList(filmIndexType, SharedPreferencesUtils.getCity());
                }
                break;
            case R.id.ll_cinema:
                intent = new Intent(getContext(), FilmHotActivity.class);
                // The film list screen opens on tab 0 for hot films ("2") and tab 1 for anything
                // else.
                intent.putExtra("position", filmIndexType.equals("2") ? 0 : 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void findBannerSuccess(BaseModel<List<ResultBanner>> response) {
        // With items, view_banner gets the same height as the fade distance in the scroll listener
        // so the tap overlay covers the visible banner; with none, the overlay collapses and the
        // bar is made opaque.
        if (response.getData().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            layoutParams1.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
            view_banner.setLayoutParams(layoutParams1);
        } else {
            banner.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            layoutParams1.height = 0;
            view_banner.setLayoutParams(layoutParams1);
            view_top.setAlpha(1f);
        }
        // banners is refilled in both branches, so an empty response also clears items from an
        // earlier load.
        banners.clear();
        banners.addAll(response.getData());
        banner.refreshData(banners);
    }

    @Override
    public void findBannerFail() {
        // Unlike an empty result, a failure hides the banner but leaves the old banners list as it
        // was.
        banner.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
        layoutParams1.height = 0;
        view_banner.setLayoutParams(layoutParams1);
        view_top.setAlpha(1f);
    }

    @Override
    public void getMovieRoomListSuccess(BaseModel<ResultMovieList> response) {
        // The movie-room title and carousel are hidden when the response lists no rooms, and the
        // list is replaced either way.
        if (response.getData().getRoomList().size() > 0) {
            tv_projection.setVisibility(View.VISIBLE);
            fl_projection_content.setVisibility(View.VISIBLE);
        } else {
            tv_projection.setVisibility(View.GONE);
            fl_projection_content.setVisibility(View.GONE);
        }
        projections.clear();
        projections.addAll(response.getData().getRoomList());
        bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMovieRoomListFail() {
        tv_projection.setVisibility(View.GONE);
        fl_projection_content.setVisibility(View.GONE);
        // A failed load empties the carousel so stale rooms cannot be tapped.
        projections.clear();
        bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> model) {
        // The server join returned a room id; the app then enters the matching chat room, using
        // the stored avatar and nickname from preferences.
        EnterChatRoomData data = new EnterChatRoomData(model.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        // An empty stored nickname falls back to the default nickname string.
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        //进入直播间
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // The loading dialog from the tap is dismissed on every outcome of the enter call:
                // success, failure or exception.
                dissMissDialog();
                Intent intent = new Intent(getContext(), ProjectionActivity.class);
                intent.putExtra("role", "2");
                // The whole join result is passed on as a Serializable extra together with role
                // "2".
                intent.putExtra("resultJoinRoom", (Serializable) model.getData());
                startActivity(intent);
            }

            @Override
            public void onFailed(int code) {
                dissMissDialog();
                // Failure code 13003 shows the removed-from-room dialog; any other code, and any
                // exception, shows the RemindLogoutDialog. Both use requireNonNull, which throws
                // if the fragment has lost its activity when the callback arrives.
                if (code == 13003) {
                    //被管理员移出放映厅
                    new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "您已被管理员提出此放映厅", null).show();
                } else {
                    new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                dissMissDialog();
                new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
            }
        });
    }

    @Override
    public void joinMovieRoomFail() {
        // A failed join request also ends with the RemindLogoutDialog, while joinMovieRoomError
        // only dismisses the loading dialog.
        dissMissDialog();
        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void joinMovieRoomError() {
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int position) {
        dissMissDialog();
        new RemindProjectionDialog(Objects.requireNonNull(getContext()), "放映厅已被解散", null).show();
        // The range check is what makes position -1 from the top banner path skip the removal
        // while still showing the dissolved dialog.
        if (position < projections.size() && position >= 0) {
            projections.remove(position);
            bannerAdapter.notifyItemRemoved(position);
            // After the removed item, the remaining items are rebound so their click positions
            // match the shortened list; for example, removing index 1 from 4 rooms rebinds indices
            // 1 and 2.
            bannerAdapter.notifyItemRangeChanged(position, projections.size() - position);
            if (projections.size() == 0) {
                tv_projection.setVisibility(View.GONE);
                fl_projection_content.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getFilmListSuccess(BaseModel<ResultFilmHot> response, String filmType) {
        // Hot mode reads the flat film list; coming-soon mode flattens grouped lists into filmHots
        // in group order. A type other than "2" or "1" leaves filmHots as it was and only
        // notifies.
        if (filmType.equals("2")) {
            if (response.getData().getFilmList().size() > 0) {
                ll_cinema.setVisibility(View.VISIBLE);
                rc_hot_cinema.setVisibility(View.VISIBLE);
            } else {
                ll_cinema.setVisibility(View.GONE);
                rc_hot_cinema.setVisibility(View.GONE);
            }
            filmHots.clear();
            filmHots.addAll(response.getData().getFilmList());
        } else if (filmType.equals("1")) {
            if (response.getData().getComingFilmList().size() > 0) {
                ll_cinema.setVisibility(View.VISIBLE);
                rc_hot_cinema.setVisibility(View.VISIBLE);
            } else {
                ll_cinema.setVisibility(View.GONE);
                rc_hot_cinema.setVisibility(View.GONE);
            }
            filmHots.clear();
            // Each group contributes its own film list, so groups of 3 and 2 films give 5 entries
            // in that order.
            for (int i = 0; i < response.getData().getComingFilmList().size(); i++) {
                filmHots.addAll(response.getData().getComingFilmList().get(i).getFilmList());
            }
        }
        filmHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFilmListFail() {
        // On failure the strip is hidden but filmHots is kept, so the old films show again on the
        // next successful load.
        ll_cinema.setVisibility(View.GONE);
        rc_hot_cinema.setVisibility(View.GONE);
    }

    @Override
    public void findHomePageSuccess(BaseModel<ResultRecommend> response) {
        // A page counts as full only when newMovieList has exactly 10 entries, counted before ads
        // and posts are mixed in. A shorter page ends the refresh and turns off load-more with
        // no-more-data.
        if (response.getData().getNewMovieList().size() == 10) {
            refresh.finishRefresh(true);
            pageNum += 1;
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // The first page replaces the whole feed, so earlier loaded pages are dropped on refresh
        // or after login.
        recommends.clear();
        recommends.addAll(insertData(response));
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void findHomePageFail() {
        // A failed refresh only ends the header animation; the old feed and pageNum stay.
        refresh.finishRefresh(false);
    }

    @Override
    public void sendUgcUserFollowSuccess(int position, String isFollow) {
        // "1" marks the author as followed; any other returned value is stored as "0".
        if (isFollow.equals("1")) {
            recommends.get(position).getUgcDynamic().setUserIsFollow("1");
        } else {
            recommends.get(position).getUgcDynamic().setUserIsFollow("0");
        }
        // A non-null payload lets RecyclerView rebind the same ViewHolder instead of running a
        // full change animation.
        recommendAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void findMoreHomePageSuccess(BaseModel<ResultRecommend> response) {
        // Same page-size rule as the first page: 10 movies advance pageNum, fewer end loading with
        // no-more-data.
        if (response.getData().getNewMovieList().size() == 10) {
            refresh.finishLoadMore(true);
            pageNum += 1;
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        List<ResultPgcList.PGCList> list = insertData(response);
        recommends.addAll(list);
        // The new rows are appended after the existing ones; the insert range starts at the old
        // size, e.g. 14 rows plus 12 new ones insert at 14 with count 12.
        recommendAdapter.notifyItemRangeInserted(recommends.size() - list.size(), list.size());
    }

    @Override
    public void findMoreHomePageFail() {
        // A failed load-more ends the footer animation without advancing pageNum, so the next pull
        // asks for the same page.
        refresh.finishLoadMore(false);
    }

    @Override
    public void userThumbUpSuccess(String state, int position) {
        // The like flag and count are updated on the row directly; "1" adds one and anything else
        // subtracts one, so "12" becomes "13" or "11". An empty count is left as it is, and
        // non-numeric text makes parseInt throw.
        if (state.equals("1")) {
            recommends.get(position).getUgcDynamic().setUserIsThumbUp("1");
            if (!recommends.get(position).getUgcDynamic().getThumbUpNum().isEmpty()) {
                recommends.get(position).getUgcDynamic().setThumbUpNum(String.valueOf(Integer.parseInt(recommends.get(position).getUgcDynamic().getThumbUpNum()) + 1));
            }
        } else {
            recommends.get(position).getUgcDynamic().setUserIsThumbUp("0");
            if (!recommends.get(position).getUgcDynamic().getThumbUpNum().isEmpty()) {
                recommends.get(position).getUgcDynamic().setThumbUpNum(String.valueOf(Integer.parseInt(recommends.get(position).getUgcDynamic().getThumbUpNum()) - 1));
            }
        }
        recommendAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void userThumbUpCircleSuccess(String state, int position) {
        // Same counting rule as userThumbUpSuccess, applied to the StarDynamic of the row.
        if (state.equals("1")) {
            recommends.get(position).getStarDynamic().setUserIsThumbUp("1");
            if (!recommends.get(position).getStarDynamic().getThumbUpNum().isEmpty()) {
                recommends.get(position).getStarDynamic().setThumbUpNum(String.valueOf(Integer.parseInt(recommends.get(position).getStarDynamic().getThumbUpNum()) + 1));
            }
        } else {
            recommends.get(position).getStarDynamic().setUserIsThumbUp("0");
            if (!recommends.get(position).getStarDynamic().getThumbUpNum().isEmpty()) {
                recommends.get(position).getStarDynamic().setThumbUpNum(String.valueOf(Integer.parseInt(recommends.get(position).getStarDynamic().getThumbUpNum()) - 1));
            }
        }
        recommendAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void sendCircleUserFollowSuccess(String isFollow, int position) {
        // "1" stores followed and any other value stores "0", matching the user post follow
        // handler.
        if (isFollow.equals("1")) {
            recommends.get(position).getStarDynamic().setUserIsFollow("1");
        } else {
            recommends.get(position).getStarDynamic().setUserIsFollow("0");
        }
        recommendAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> response, String title, String desc, String icon) {
        // The share popup opens only after the share info request returns, using the title,
        // description and icon it echoes back.
        showShareWindow(response.getData(), title, desc, icon);
    }

    @Override
    public void deleteMyPushContentSuccess(int position) {
        // Removes the deleted post and rebinds the rows after it so their listener positions shift
        // down by one.
        recommends.remove(position);
        recommendAdapter.notifyItemRemoved(position);
        recommendAdapter.notifyItemRangeChanged(position, recommends.size() - position);
    }

    /**
     * 插入其他view
     */
    private List<ResultPgcList.PGCList> insertData(BaseModel<ResultRecommend> response) {
        // Builds one feed page from the movie list, then inserts the ad block, the video block,
        // the user posts and one hobby-match post, in that order. Each location string is parsed
        // as an index; an index below the current size inserts there, and anything else appends. A
        // later insert shifts earlier ones: with 10 movies, ad location "3" and video location
        // "3", the video ends at 3 and the ad at 4.
        List<ResultPgcList.PGCList> resultPGCList = new ArrayList<>(response.getData().getNewMovieList());
        //广告
        if (!response.getData().getAdvertLocation().isEmpty() && response.getData().getAdvertList().size() > 0) {
            // All ads go into one row of type "102" that carries the whole advert list.
            ResultPgcList.PGCList pgcList = new ResultPgcList.PGCList();
            pgcList.setType("102");
            pgcList.setAdvertList(response.getData().getAdvertList());
            if (Integer.parseInt(response.getData().getAdvertLocation()) < resultPGCList.size()) {
                resultPGCList.add(Integer.parseInt(response.getData().getAdvertLocation()), pgcList);
            } else {
                resultPGCList.add(pgcList);
            }
        }
        //视频
        if (!response.getData().getUgcVideoLocation().isEmpty() && response.getData().getUgcVideoList().size() > 0) {
            // All videos go into one row of type "101" that carries the whole video list.
            ResultPgcList.PGCList pgcList = new ResultPgcList.PGCList();
            pgcList.setType("101");
            pgcList.setUgcVideoList(response.getData().getUgcVideoList());
            if (Integer.parseInt(response.getData().getUgcVideoLocation()) < resultPGCList.size()) {
                resultPGCList.add(Integer.parseInt(response.getData().getUgcVideoLocation()), pgcList);
            } else {
                resultPGCList.add(pgcList);
            }
        }
        //推荐用户
        if (!response.getData().getUgcDynamicLocation().isEmpty() && response.getData().getUgcDynamicList().size() > 0) {
            // A comma-separated location gives two slots; each user post becomes its own type
            // "100" row.
            if (response.getData().getUgcDynamicLocation().contains(",")) {
                String[] split = response.getData().getUgcDynamicLocation().split(",");
                if (response.getData().getUgcDynamicList().size() > 1) {
                    // Two posts go one per slot. The second index is applied after the first
                    // insert, so "2,6" puts the first post at 2 and the second at 6 of the grown
                    // list.
                    if (response.getData().getUgcDynamicList().size() == 2) {
                        //第一个
                        ResultPgcList.PGCList pgcList1 = new ResultPgcList.PGCList();
                        pgcList1.setType("100");
                        pgcList1.setUgcDynamic(response.getData().getUgcDynamicList().get(0));
                        if (Integer.parseInt(split[0]) < resultPGCList.size()) {
                            resultPGCList.add(Integer.parseInt(split[0]), pgcList1);
                        } else {
                            resultPGCList.add(pgcList1);
                        }
                        //第二个
                        ResultPgcList.PGCList pgcList2 = new ResultPgcList.PGCList();
                        pgcList2.setType("100");
                        pgcList2.setUgcDynamic(response.getData().getUgcDynamicList().get(1));
                        if (Integer.parseInt(split[1]) < resultPGCList.size()) {
                            resultPGCList.add(Integer.parseInt(split[1]), pgcList2);
                        } else {
                            resultPGCList.add(pgcList2);
                        }
                    }
                    // With three posts, posts 0 and 1 are both inserted at the first slot, so post
                    // 1 ends up ahead of post 0, and post 2 goes to the second slot.
                    if (response.getData().getUgcDynamicList().size() == 3) {
                        for (int i = 0; i < 2; i++) {
                            ResultPgcList.PGCList pgcList = new ResultPgcList.PGCList();
                            pgcList.setType("100");
                            pgcList.setUgcDynamic(response.getData().getUgcDynamicList().get(i));
                            if (Integer.parseInt(split[0]) < resultPGCList.size()) {
                                resultPGCList.add(Integer.parseInt(split[0]), pgcList);
                            } else {
                                resultPGCList.add(pgcList);
                            }
                        }
                        //第二个
                        ResultPgcList.PGCList pgcList2 = new ResultPgcList.PGCList();
                        pgcList2.setType("100");
                        pgcList2.setUgcDynamic(response.getData().getUgcDynamicList().get(2));
                        if (Integer.parseInt(split[1]) < resultPGCList.size()) {
                            resultPGCList.add(Integer.parseInt(split[1]), pgcList2);
                        } else {
                            resultPGCList.add(pgcList2);
                        }
                    } else if (response.getData().getUgcDynamicList().size() == 4) {
                        // With four posts, posts 0 and 1 share the first slot and posts 2 and 3
                        // share the second, each pair in reverse order. With two slots and more
                        // than four posts, none of these branches runs and no user post is added.
                        for (int i = 0; i < 2; i++) {
                            ResultPgcList.PGCList pgcList = new ResultPgcList.PGCList();
                            pgcList.setType("100");
                            pgcList.setUgcDynamic(response.getData().getUgcDynamicList().get(i));
                            if (Integer.parseInt(split[0]) < resultPGCList.size()) {
                                resultPGCList.add(Integer.parseInt(split[0]), pgcList);
                            } else {
                                resultPGCList.add(pgcList);
                            }
                        }
                        for (int i = 2; i < 4; i++) {
                            ResultPgcList.PGCList pgcList2 = new ResultPgcList.PGCList();
                            pgcList2.setType("100");
                            pgcList2.setUgcDynamic(response.getData().getUgcDynamicList().get(i));
                            if (Integer.parseInt(split[1]) < resultPGCList.size()) {
                                resultPGCList.add(Integer.parseInt(split[1]), pgcList2);
                            } else {
                                resultPGCList.add(pgcList2);
                            }
                        }
                    }
                } else {
                    // A single post with a comma location uses only the first slot.
                    ResultPgcList.PGCList pgcList = new ResultPgcList.PGCList();
                    pgcList.setType("100");
                    pgcList.setUgcDynamic(response.getData().getUgcDynamicList().get(0));
                    if (Integer.parseInt(split[0]) < resultPGCList.size()) {
                        resultPGCList.add(Integer.parseInt(split[0]), pgcList);
                    } else {
                        resultPGCList.add(pgcList);
                    }
                }
            } else {
                //推荐用户，都插入同一个位置
                for (ResultRecommend.UgcDynamic ugcDynamic : response.getData().getUgcDynamicList()) {
                    // Without a comma every post is inserted at the same index, so they appear in
                    // reverse list order; posts appended at the end keep list order.
                    ResultPgcList.PGCList pgcList = new ResultPgcList.PGCList();
                    pgcList.setType("100");
                    pgcList.setUgcDynamic(ugcDynamic);
                    if (Integer.parseInt(response.getData().getUgcDynamicLocation()) < resultPGCList.size()) {
                        resultPGCList.add(Integer.parseInt(response.getData().getUgcDynamicLocation()), pgcList);
                    } else {
                        resultPGCList.add(pgcList);
                    }
                }
            }

        }
        //同好推荐
        if (!response.getData().getStarDynamicLocation().isEmpty() && response.getData().getStarDynamicList().size() > 0) {
            // Only the first hobby-match post is used, as one type "103" row.
            ResultPgcList.PGCList pgcList = new ResultPgcList.PGCList();
            pgcList.setType("103");
            pgcList.setStarDynamic(response.getData().getStarDynamicList().get(0));
            if (Integer.parseInt(response.getData().getStarDynamicLocation()) < resultPGCList.size()) {
                resultPGCList.add(Integer.parseInt(response.getData().getStarDynamicLocation()), pgcList);
            } else {
                resultPGCList.add(pgcList);
            }
        }
        return resultPGCList;
    }

    private void removePosition(List<ResultPgcList.PGCList> list, int removePositionIndex) {
        list.remove(0);
        // 移除首项后，将其余项的insertPosition都加上removePositionIndex
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setInsertPosition(list.get(i).getInsertPosition() + removePositionIndex);
        }
    }

    /**
     * Menu for another user's post: follow or unfollow, private chat, video call and report. It
     * returns early when the row has no user post.
     */
    private void showMoreWindow(int position) {
        if (recommends.get(position).getUgcDynamic() == null) {
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_more, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //关注或取关
        ImageView iv_attention = contentView.findViewById(R.id.iv_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        // Text and icon come from the stored follow flag: "1" shows the unfollow option.
        tv_attention.setText(recommends.get(position).getUgcDynamic().getUserIsFollow().equals("1") ? "取消关注" : "关注");
        iv_attention.setImageResource(recommends.get(position).getUgcDynamic().getUserIsFollow().equals("1") ? R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);
        iv_attention.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Sends the opposite of the stored flag, "2" to unfollow when it is "1", else "1";
                // sendUgcUserFollowSuccess then updates the row.
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), recommends.get(position).getUgcDynamic().getUserId(), recommends.get(position).getUgcDynamic().getUserIsFollow().equals("1") ? "2" : "1", "1", position);
            }
        });
        //私信
        contentView.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.ll_chat).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                PrivateChatActivity.startActivity(getContext(), recommends.get(position).getUgcDynamic().getUserId());
            }
        });
        //视频通话
        contentView.findViewById(R.id.ll_video).setOnClickListener(v -> {
            // The video call entry only shows a toast and closes the menu.
            ToastUtil.show(getContext(), "敬请期待");
            mPopupWindow.dismiss();
        });
        //举报
        contentView.findViewById(R.id.ll_report).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            ReportActivity.startActivity(getContext(), "1", recommends.get(position).getUgcDynamic().getInfoCode(), recommends.get(position).getUgcDynamic().getUserId());
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The window is dimmed to 0.5 after showing and restored to 1 by the dismiss listener, so
        // every way of closing the menu undoes the dimming.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Same menu for hobby-match posts, without the video call entry; the login check runs before
     * the popup is built.
     */
    private void showMoreStarWindow(int position) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_more, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //关注或取关
        ImageView iv_attention = contentView.findViewById(R.id.iv_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        tv_attention.setText(recommends.get(position).getStarDynamic().getUserIsFollow().equals("1") ? "取消关注" : "关注");
        iv_attention.setImageResource(recommends.get(position).getStarDynamic().getUserIsFollow().equals("1") ? R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);
        iv_attention.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            // The request value is "1" only when the stored flag is "0"; any other stored value
            // sends "2".
            mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), recommends.get(position).getStarDynamic().getUserId(), recommends.get(position).getStarDynamic().getUserIsFollow().equals("0") ? "1" : "2", position);
        });
        //私信
        contentView.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);
        contentView.findViewById(R.id.ll_chat).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                PrivateChatActivity.startActivity(getContext(), recommends.get(position).getStarDynamic().getUserId());
            }
        });
        //举报
        contentView.findViewById(R.id.ll_report).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            ReportActivity.startActivity(getContext(), "1", recommends.get(position).getStarDynamic().getInfoCode(), recommends.get(position).getStarDynamic().getUserId());
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);

    }

    /**
     * Share sheet with WeChat, Moments, copy link and friend sharing; a logged-out user is sent to
     * login instead.
     */
    private void showShareWindow(ResultShare response, String title, String desc, String icon) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //分享微信网页
        contentView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            // The two WeChat entries differ only in the boolean passed to shareWeb, true here and
            // false for the Moments entry; both use the app logo bitmap and the stored cover.
            WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", response.getShareUrl(), title, desc, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), true, shareCover);
        });
        //分享朋友圈
        contentView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", response.getShareUrl(), title, desc, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), false, shareCover);
        });
        //取消
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        //复制链接
        contentView.findViewById(R.id.ll_link).setOnClickListener(v -> {
            // Copies the share URL to the clipboard as plain text.
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", response.getShareUrl());
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("链接已复制到粘贴板");
            mPopupWindow.dismiss();
        });
        //加载好友列表
        contentView.findViewById(R.id.ll_friends).setOnClickListener(v -> {
            // The full friend picker returns through onActivityResult with request code 100.
            SearchFriendsActivity.startActivityForResult(this, 100);
            mPopupWindow.dismiss();
        });
        contentView.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            mPopupWindow.dismiss();
        });

        RecyclerView rc_friends = contentView.findViewById(R.id.rc_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_friends.setLayoutManager(layoutManager);
        List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), friendUsers);
        //点击选择好友
        friendsAdapter.setFriendsListener(position -> {
            // A tapped friend gets a chat card for whichever item is selected; a user post whose
            // type is "4" sends no card, though the sheet still closes.
            if (selectUgcDynamic != null) {
                if (!TextUtils.equals(selectUgcDynamic.getType(), "4")) {
                    PrivateChatActivity.startActivityWithDynamic(getContext(), friendUsers.get(position).getFollowUserId(), friendUsers.get(position).getFollowNickName(), friendUsers.get(position).getFollowUserLogo(), selectUgcDynamic.getInfoCode(), "@" + selectUgcDynamic.getUserName(), selectUgcDynamic.getInfoContent(), shareCover);
                }
            }
            if (selectStarDynamic != null) {
                PrivateChatActivity.startActivityWithStarDynamic(getContext(), friendUsers.get(position).getFollowUserId(), friendUsers.get(position).getFollowNickName(), friendUsers.get(position).getFollowUserLogo(), selectStarDynamic.getInfoCode(), "@" + selectStarDynamic.getUserName(), selectStarDynamic.getInfoContent(), shareCover, "1");
            }
            mPopupWindow.dismiss();
        });
        rc_friends.setAdapter(friendsAdapter);
        friendUsers.clear();
        // Friends come from the share response; when the list is empty the friend row is hidden.
        friendUsers.addAll(response.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        contentView.findViewById(R.id.fl_friends).setVisibility(friendUsers.size() == 0 ? View.GONE : View.VISIBLE);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);

    }

    /**
     * Menu for the viewer's own post: only delete and cancel are shown, because the follow
     * checkbox is hidden.
     */
    private void showPerfectInfoPopWindows(int position) {
        View pop_exams = LayoutInflater.from(getContext()).inflate(R.layout.pop_list_item_menu, null);
        CheckBox attention = pop_exams.findViewById(R.id.tvAttention);
        TextView del = pop_exams.findViewById(R.id.tvDel);
        attention.setVisibility(View.GONE);
        del.setVisibility(View.VISIBLE);
        PopupWindow popExams = new PopupWindow(pop_exams, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popExams.setFocusable(true);
        popExams.setBackgroundDrawable(new BitmapDrawable());
        popExams.setOutsideTouchable(true);
        popExams.setTouchable(true);
        popExams.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The window is dimmed before the popup shows; the dismiss listener set below restores it.
        setBackgroundAlpha(0.5f);
        del.setOnClickListener(v -> {
            popExams.dismiss();
            // Deletion sends "1" for user post rows and "2" for hobby-match rows; other row types
            // do nothing, and deleteMyPushContentSuccess removes the row.
            if (recommends.get(position).getType().equals("100") && recommends.get(position).getUgcDynamic() != null) {
                String infoCode = recommends.get(position).getUgcDynamic().getInfoCode();
                mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), infoCode, "1", position);
            } else if (recommends.get(position).getType().equals("103") && recommends.get(position).getStarDynamic() != null) {
                String infoCode = recommends.get(position).getStarDynamic().getInfoCode();
                mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), infoCode, "2", position);
            }
        });
        attention.setOnCheckedChangeListener((buttonView, isChecked) -> popExams.dismiss());
        pop_exams.findViewById(R.id.tvCancel).setOnClickListener(v -> popExams.dismiss());
        popExams.setOnDismissListener(() -> setBackgroundAlpha(1f));
        // Anchored to the activity decor view at the bottom, so it needs the fragment to be
        // attached.
        popExams.showAtLocation(Objects.requireNonNull(getActivity()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dims or restores the whole activity window through its alpha attribute; popups call it with
     * 0.5 on show and 1 on dismiss.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        // On login, the feed is reloaded from page 1 after 500 ms so that it is fetched with the
        // new user id, which changes follow and like flags.
        if (eventLogin.isLogin()) {
            // new Handler() binds to the looper of the thread delivering the event, so that thread
            // must have one.
            new Handler().postDelayed(() -> {
                pageNum = 1;
                mPresenter.findHomePage(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum));
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it EventBus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //分享动态到好友
        if (requestCode == 100 && resultCode == 101 && data != null) {
            // The friend picker returns result code 101 with userId, nickName and userLogo extras;
            // the card sent depends on which share selection is set, as in the friend row tap.
            if (selectUgcDynamic != null) {
                if (!TextUtils.equals(selectUgcDynamic.getType(), "4")) {
                    PrivateChatActivity.startActivityWithDynamic(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), selectUgcDynamic.getInfoCode(), "@" + selectUgcDynamic.getUserName(), selectUgcDynamic.getInfoContent(), shareCover);
                }
            }
            if (selectStarDynamic != null) {
                PrivateChatActivity.startActivityWithStarDynamic(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), selectStarDynamic.getInfoCode(), "@" + selectStarDynamic.getUserName(), selectStarDynamic.getInfoContent(), shareCover, "1");
            }
        }
        // The base class is still called after the share handling, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 点击放映厅轮播，进入放映厅
    private OnBannerListener bannerListener = (data, position) -> {
        // Taps on a room require login; otherwise the loading dialog is shown until the join
        // callbacks dismiss it.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
        } else {
            showLoadingDialog("加载中...");
            // Passes the room id, type and carousel index; the index lets joinMovieRoomDeleted
            // remove the room if it turns out to be dissolved.
            mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), projections.get(position).getRoomId(), projections.get(position).getRoomType(), position);
        }
    };
}
