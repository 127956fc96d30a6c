/*
 * Builds the browse tab: a top carousel of recommendations, a six-slot grid of recently updated
 * titles, a swipeable row of screening rooms, and four horizontal rows of popular titles, with
 * each section shown or hidden by its own server response. initData wires the views and listeners
 * and then fires every presenter request, and pull-to-refresh repeats the same batch. The
 * presenter answers through the LookFragmentView callbacks here, which refill the shared lists in
 * place and notify their adapters. Taps on tiles, rows and category buttons first check the stored
 * user id and send signed-out users to LoginCodeActivity. Joining a room takes two steps, the
 * presenter's joinMovieRoom call and then entering the NIM chat room, and ProjectionActivity opens
 * only after both succeed.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookAllActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.LookMovieActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.adapter.HotMovieAdapter;
import com.meldaren.wanxiangyy.adapter.ProjectionBannerAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendBannerAdapter;
import com.meldaren.wanxiangyy.adapter.TvPlayAdapter;
import com.meldaren.wanxiangyy.adapter.VarietyAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.presenter.LookFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.LookFragmentView;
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

public class LookFragment extends BaseFragment<LookFragmentPresenter> implements LookFragmentView {
    /**
     * Header bar laid over the top of the page. initData sets its height to the status bar plus 88
     * dp, and scrolling changes its alpha so it fades in as the carousel scrolls away.
     */
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Top recommendation carousel, a FrameLayout child. Its height shrinks as the page scrolls up
     * and grows while the refresh header is pulled down, and its looping is paused once the page
     * is scrolled past the header.
     */
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.sv_order)
    HorizontalScrollView sv_order;
    /**
     * Receives the same layout params as view_top in initData, so it always starts with the
     * header's height.
     */
    @BindView(R.id.view_cover)
    View view_cover;
    /**
     * Pull-to-refresh host with load-more turned off. In this class finishRefresh is called only
     * from the latest-movie callbacks, so the spinner ends when that one request returns, whatever
     * the other requests are doing.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Spacer inside the content LinearLayout that reserves room for the carousel: 342 dp minus the
     * status bar minus 88 dp when banners exist, 0 when there are none or the load fails. Its
     * click opens whichever banner is showing.
     */
    @BindView(R.id.view_banner)
    View view_banner;
    /**
     * Scrolling this view drives scrollChangeListener, which resizes the carousel and fades the
     * header.
     */
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;

    /**
     * The recent-update grid has six numbered slots. Slot N shows latelyMovies index N-1 and has
     * an image, a pay badge, a score group made of whole and decimal texts, an episode text and a
     * no-score text. Slot 1 uses the unsuffixed tv_type, tv_score and tv_score_point.
     */
    @BindView(R.id.iv_lately1)
    ImageView iv_lately1;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_score1)
    LinearLayout ll_score1;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_score_point)
    TextView tv_score_point;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    /**
     * Row containers for the grid: shown when a latest-movie response has any items, hidden when
     * the request fails.
     */
    @BindView(R.id.ll_lately_1)
    LinearLayout ll_lately_1;
    @BindView(R.id.iv_lately2)
    ImageView iv_lately2;
    @BindView(R.id.ll_score2)
    LinearLayout ll_score2;
    @BindView(R.id.tv_score2)
    TextView tv_score2;
    @BindView(R.id.tv_score_point2)
    TextView tv_score_point2;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.ll_lately_2)
    LinearLayout ll_lately_2;
    @BindView(R.id.iv_lately5)
    ImageView iv_lately5;
    @BindView(R.id.ll_score5)
    LinearLayout ll_score5;
    @BindView(R.id.tv_score5)
    TextView tv_score5;
    @BindView(R.id.tv_score_point5)
    TextView tv_score_point5;
    @BindView(R.id.iv_lately6)
    ImageView iv_lately6;
    @BindView(R.id.tv_num6)
    TextView tv_num6;
    @BindView(R.id.iv_lately4)
    ImageView iv_lately4;
    @BindView(R.id.tv_num4)
    TextView tv_num4;
    @BindView(R.id.ll_score4)
    LinearLayout ll_score4;
    @BindView(R.id.tv_score4)
    TextView tv_score4;
    @BindView(R.id.tv_score_point4)
    TextView tv_score_point4;
    @BindView(R.id.iv_lately3)
    ImageView iv_lately3;
    @BindView(R.id.tv_num3)
    TextView tv_num3;
    @BindView(R.id.ll_score3)
    LinearLayout ll_score3;
    @BindView(R.id.tv_score3)
    TextView tv_score3;
    @BindView(R.id.tv_score_point3)
    TextView tv_score_point3;
    @BindView(R.id.tv_num5)
    TextView tv_num5;
    @BindView(R.id.ll_score6)
    LinearLayout ll_score6;
    @BindView(R.id.tv_score6)
    TextView tv_score6;
    @BindView(R.id.tv_score_point6)
    TextView tv_score_point6;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_type4)
    TextView tv_type4;
    @BindView(R.id.tv_type5)
    TextView tv_type5;
    @BindView(R.id.tv_type6)
    TextView tv_type6;
    /**
     * Horizontal rows for the four popular categories. Each pairs with one list and one adapter
     * built in initData.
     */
    @BindView(R.id.rc_movie)
    RecyclerView rc_movie;
    @BindView(R.id.rc_tv_play)
    RecyclerView rc_tv_play;
    @BindView(R.id.rc_documentary)
    RecyclerView rc_documentary;
    @BindView(R.id.rc_variety)
    RecyclerView rc_variety;

    /**
     * Container and carousel for the screening-room row, backed by projections through
     * projectionBannerAdapter.
     */
    @BindView(R.id.fl_projection)
    FrameLayout fl_projection;
    @BindView(R.id.banner_projection)
    Banner banner_projection;

    /**
     * Row headers. A tap opens the full category list, and each header is hidden together with its
     * row when that category comes back empty or fails.
     */
    @BindView(R.id.ll_hot_movie)
    LinearLayout ll_hot_movie;
    @BindView(R.id.ll_hot_tv)
    LinearLayout ll_hot_tv;
    @BindView(R.id.ll_documentary)
    LinearLayout ll_documentary;
    @BindView(R.id.ll_variety)
    LinearLayout ll_variety;
    @BindView(R.id.ll_lately_update)
    LinearLayout ll_lately_update;
    @BindView(R.id.ll_projection_recommend)
    LinearLayout ll_projection_recommend;

    /**
     * Shown in place of the score group for a film whose score is empty or exactly "0.0".
     */
    @BindView(R.id.tv_score_none1)
    TextView tv_score_none1;
    @BindView(R.id.tv_score_none2)
    TextView tv_score_none2;
    @BindView(R.id.tv_score_none3)
    TextView tv_score_none3;
    @BindView(R.id.tv_score_none4)
    TextView tv_score_none4;
    @BindView(R.id.tv_score_none5)
    TextView tv_score_none5;
    @BindView(R.id.tv_score_none6)
    TextView tv_score_none6;


    /**
     * Backs the top carousel. view_banner clicks index it with banner.getCurrentItem(), and its
     * size decides in the scroll listener whether the header fades or stays opaque.
     */
    private List<ResultBanner> banners;

    /**
     * Rooms in the screening carousel. The adapter, bannerListener and joinMovieRoomDeleted all
     * index it by the same carousel position, so it must change only together with an adapter
     * notification.
     */
    private List<ResultMovieList.MovieRoom> projections;
    private ProjectionBannerAdapter projectionBannerAdapter;

    /**
     * Current page of recent updates. Only the first six entries are displayed, and the slot click
     * handlers check its size before reading an index.
     */
    private List<ResultMovie> latelyMovies;

    /**
     * Each category list is handed to its adapter once in initData and is later refilled with
     * clear and addAll, never reassigned, before the adapter is notified.
     */
    private List<ResultMovie> movies;
    private HotMovieAdapter movieAdapter;

    private List<ResultMovie> tvs;
    private TvPlayAdapter tvPlayAdapter;

    private List<ResultMovie> documentaries;
    private HotMovieAdapter documentaryAdapter;

    private List<ResultMovie> varieties;
    private VarietyAdapter varietyAdapter;

    /**
     * Page number for the next latest-movie request. It advances after a full page of six results
     * and returns to 1 after a short page, a pull-to-refresh or initData.
     */
    private int pageNum = 1;

    @Override
    protected LookFragmentPresenter createPresenter() {
        return new LookFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        // The header height is the status-bar height plus 88 dp in pixels. getContext() must be
        // non-null here or requireNonNull throws.
        layoutParams.height = ScreenUtils.getStatusBarHeight() + UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);

        // view_top and view_cover are given the same params object, so both get the header height.
        view_top.setLayoutParams(layoutParams);
        view_cover.setLayoutParams(layoutParams);
        sv_content.setOnScrollChangeListener(scrollChangeListener);
        refresh.setOnMultiPurposeListener(purposeListener);
        // Load-more stays off because extra recent updates are paged by the ll_lately_update
        // button, not by pulling up.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshListener);

        // Top carousel: auto-play, looping, slider-style indicator sized from dimension resources,
        // and RecommendBannerAdapter for its pages. create() ends the chain after every setting
        // has been applied.
        banner.setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderColor(getResources().getColor(R.color.textLightColor), getResources().getColor(R.color.white))
                .setIndicatorGravity(4)
                .setIndicatorVisibility(0)
                .setOrientation(0)
                .setInterval(3000)
                .setAdapter(new RecommendBannerAdapter())
                .create();


        // Created before the requests below, because findBannerSuccess and findLatestMovieSuccess
        // write into these lists.
        banners=new ArrayList<>();
        latelyMovies=new ArrayList<>();

        // Each of the four rows follows the same pattern: a horizontal LinearLayoutManager, a
        // fresh list, an adapter over that list, and a click listener that maps a position back to
        // the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_movie.setLayoutManager(layoutManager);
        movies = new ArrayList<>();
        movieAdapter = new HotMovieAdapter(getContext(), movies);
        movieAdapter.setMovieListener(movieListener);
        rc_movie.setAdapter(movieAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rc_tv_play.setLayoutManager(layoutManager2);
        tvs = new ArrayList<>();
        // The cast holds because tvs was assigned an ArrayList on the previous line. Reassigning
        // tvs to another List type would break it.
        tvPlayAdapter = new TvPlayAdapter((ArrayList<ResultMovie>) tvs, getContext());
        tvPlayAdapter.setTvPlayListener(tvPlayListener);
        rc_tv_play.setAdapter(tvPlayAdapter);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        rc_documentary.setLayoutManager(layoutManager3);
        documentaries = new ArrayList<>();
        documentaryAdapter = new HotMovieAdapter(getContext(), documentaries);
        documentaryAdapter.setMovieListener(documentaryListener);
        rc_documentary.setAdapter(documentaryAdapter);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext());
        layoutManager4.setOrientation(RecyclerView.HORIZONTAL);
        rc_variety.setLayoutManager(layoutManager4);
        varieties = new ArrayList<>();
        varietyAdapter = new VarietyAdapter(getContext(), varieties);
        varietyAdapter.setVarietyListener(varietyListener);
        rc_variety.setAdapter(varietyAdapter);

        // Room carousel: CircleIndicator dots, no automatic looping, a gallery effect showing
        // neighbouring pages, and taps routed to bannerListener with the page position.
        projections = new ArrayList<>();
        projectionBannerAdapter = new ProjectionBannerAdapter(getContext(), projections);
        banner_projection.setAdapter(projectionBannerAdapter);
        banner_projection.setIndicator(new CircleIndicator(getContext()));
        banner_projection.isAutoLoop(false);
        banner_projection.setBannerGalleryEffect(10, 8);
        banner_projection.setOnBannerListener(bannerListener);

        // Seven requests go out at once: banners, latest movies, rooms and four popular
        // categories. Each returns through its own callback, and nothing here depends on the order
        // in which they arrive.
        mPresenter.findBanner("8","1","","");

        // Resets paging before the first latest-movie request, which asks for page pageNum with
        // six items.
        pageNum = 1;
        mPresenter.findLatestMovie("", String.valueOf(pageNum), "6");
        mPresenter.getMovieRoomList("", "1", "0");
        // The category codes "2", "3", "6" and "4" come back as movieTvType in
        // findLookHotMovieSuccess and findLookHotMovieFail, which branch on the same strings. A
        // code changed here must be changed there too.
        mPresenter.findLookHotMovie("2", "0", "10");
        mPresenter.findLookHotMovie("3", "0", "10");
        mPresenter.findLookHotMovie("6", "0", "10");
        mPresenter.findLookHotMovie("4", "0", "10");
    }


    /**
     * Every id listed here routes to onViewClicked. An id added to this list without a case below
     * is silently ignored.
     */
    @OnClick({R.id.fl_all, R.id.fl_movie, R.id.fl_juvenile, R.id.fl_documentary, R.id.fl_comic, R.id.fl_entertainment,
            R.id.iv_lately1, R.id.iv_lately2, R.id.iv_lately3, R.id.iv_lately4,
            R.id.iv_lately5, R.id.iv_lately6,R.id.ll_lately_update, R.id.ll_documentary, R.id.ll_hot_movie, R.id.fl_life, R.id.view_banner
            , R.id.ll_hot_tv,R.id.ll_variety, R.id.fl_tv_play, R.id.fl_variety
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Several cases share a branch by falling through.
        switch (view.getId()) {
            // The all-categories screen opens with no login check, unlike every other destination
            // in this switch.
            case R.id.fl_all:
                Intent allIntent=new Intent(getContext(), LookAllActivity.class);
                startActivity(allIntent);
                break;
            // fl_movie has no body and falls into ll_hot_movie, so the grid button and the row
            // header open the same film list.
            case R.id.fl_movie://电影

            case R.id.ll_hot_movie:
                // Login gate used throughout: the stored USERID is cast to String and an empty id
                // means signed out. requireNonNull throws if getParam returns null.
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    // LookMovieActivity receives a display title and the category code. "2" is the
                    // same code used for the popular-film row.
                    intent.putExtra("title", "电影");
                    intent.putExtra("movieTvType", "2");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;
            // The TV-series button and row header share this branch and open category "3".
            case R.id.fl_tv_play://电视剧
            case R.id.ll_hot_tv:
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    intent.putExtra("title", "电视剧");
                    intent.putExtra("movieTvType", "3");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;
            // The variety button and row header share this branch and open category "4".
            case R.id.fl_variety://综艺
            case R.id.ll_variety:
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    intent.putExtra("title", "综艺");
                    intent.putExtra("movieTvType", "4");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;
            // The children's button has no matching row on this page, so only this id opens
            // category "5".
            case R.id.fl_juvenile://少儿
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    intent.putExtra("title", "少儿");
                    intent.putExtra("movieTvType", "5");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;
            // The documentary button and row header share this branch and open category "6",
            // matching the documentary row.
            case R.id.fl_documentary://纪录片
            case R.id.ll_documentary:
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    intent.putExtra("title", "纪录片");
                    intent.putExtra("movieTvType", "6");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;
            // The comic, entertainment and life buttons open categories "8", "7" and "9". None of
            // them has a row here.
            case R.id.fl_comic://动漫
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    intent.putExtra("title", "动漫");
                    intent.putExtra("movieTvType", "8");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;
            case R.id.fl_entertainment://娱乐
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    intent.putExtra("title", "娱乐");
                    intent.putExtra("movieTvType", "7");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;
            case R.id.fl_life://生活
                if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    Intent intent = new Intent(getContext(), LookMovieActivity.class);
                    intent.putExtra("title", "生活");
                    intent.putExtra("movieTvType", "9");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                }
                break;

            // Each slot tap is guarded by a size check before reading its index. For example, with
            // three results loaded, tapping slot 4 does nothing because size 3 is not greater than
            // 3.
            case R.id.iv_lately1:
                if (latelyMovies.size()>0){
                    toLookDetail(latelyMovies.get(0));
                }
                break;
            case R.id.iv_lately2:
                if (latelyMovies.size()>1){
                    toLookDetail(latelyMovies.get(1));
                }
                break;
            case R.id.iv_lately3:
                if (latelyMovies.size()>2){
                    toLookDetail(latelyMovies.get(2));
                }
                break;
            case R.id.iv_lately4:
                if (latelyMovies.size()>3){
                    toLookDetail(latelyMovies.get(3));
                }
                break;
            case R.id.iv_lately5:
                if (latelyMovies.size()>4){
                    toLookDetail(latelyMovies.get(4));
                }
                break;
            case R.id.iv_lately6:
                if (latelyMovies.size()>5){
                    toLookDetail(latelyMovies.get(5));
                }
                break;
            // Requests the next page using the pageNum already advanced by the last success.
            // Starting from a full page 1, pageNum is 2; a full page 2 moves it to 3, and a short
            // page 3 of four items resets it to 1, so the button cycles back to the start.
            case R.id.ll_lately_update:
                mPresenter.findLatestMovie("", String.valueOf(pageNum), "6");
                break;
            // Opens the banner currently showing. A banner with recommend type "14" joins a room
            // by its recommend code. It passes index -1, so joinMovieRoomDeleted will not try to
            // remove anything from projections for it.
            case R.id.view_banner:
                if (banners.size()>0){
                    if (banners.get(banner.getCurrentItem()).getRecommentType().equals("14")){
                        // This branch reads the user id through getUserId rather than getParam,
                        // unlike the other login checks.
                        if (SharedPreferencesUtils.getUserId().isEmpty()){
                            startActivity(new Intent(getContext(), LoginCodeActivity.class));
                        }else {
                            showLoadingDialog("加载中...");
                            mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID,
                                    ""),banners.get(banner.getCurrentItem()).getRecommendCode(),"",-1);
                        }
                    }else {
                        // Every other banner type is handed whole to UIUtils.bannerHub, which
                        // decides where it leads.
                        UIUtils.bannerHub(getContext(),banners.get(banner.getCurrentItem()));
                    }
                }
                break;
        }
    }

    /**
     * Room tap: signed-out users go to login. Otherwise a loading dialog is shown and the room id,
     * room type and carousel position are sent to the presenter. The position comes back in
     * joinMovieRoomDeleted so a dissolved room can be removed.
     */
    private OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                showLoadingDialog("加载中...");
                mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID,
                        ""), projections.get(position).getRoomId(), projections.get(position).getRoomType(),position);
            }
        }
    };


    /**
     * Repeats the initData request batch and resets paging to page 1. The spinner stops when the
     * latest-movie callback arrives, even if the other requests are still pending.
     */
    private OnRefreshListener refreshListener = refreshLayout -> {
        mPresenter.findBanner("8","1","","");
        pageNum = 1;
        mPresenter.findLatestMovie("", String.valueOf(pageNum), "6");
        mPresenter.getMovieRoomList("", "1", "0");
        mPresenter.findLookHotMovie("2", "0", "10");
        mPresenter.findLookHotMovie("3", "0", "10");
        mPresenter.findLookHotMovie("6", "0", "10");
        mPresenter.findLookHotMovie("4", "0", "10");


    };

    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        // The carousel height is 342 dp minus scrollY, clamped at 0. If 342 dp is 1026 px,
        // scrolling 400 px leaves a 626 px carousel, and scrolling 1200 px gives 0.
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            //最大高度-滚动的高度
            int i = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - scrollY;
            if (i < 0) {
                i = 0;
            }
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) banner.getLayoutParams();
            layoutParams1.height = i;
            banner.setLayoutParams(layoutParams1);

            // m is the carousel height left after the header covers it, the same value as the
            // view_banner spacer. With 1026 px, a 72 px status bar and 264 px for 88 dp, m is 690.
            // Beyond m the header is opaque and looping stops. At scrollY 345 the header alpha is
            // 0.5, unless no banners are loaded, in which case it stays opaque.
            int m = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()),88);
            if (scrollY > m) {
                view_top.setAlpha(1f);
                // stopLoop and startLoop run on every scroll event, not only when the threshold is
                // crossed.
                banner.stopLoop();
            } else {
                float percent = (float) scrollY / m;
                if (banners.size()>0){
                    view_top.setAlpha(percent);
                }else {
                    view_top.setAlpha(1f);
                }

                banner.startLoop();
            }

        }
    };

    /**
     * Of all these callbacks only onHeaderMoving does any work. Reloading is done by
     * refreshListener, which is registered separately.
     */
    private OnMultiPurposeListener purposeListener = new OnMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            // Stretches the carousel while the refresh header is pulled. With an offset of 100 px,
            // the height becomes 342 dp plus 100 px and the bottom margin becomes -50 px, so the
            // carousel grows with half of the pull pushing past its lower edge.
            int i = offset / 2;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0 - i);
            layoutParams.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) + offset;
            banner.setLayoutParams(layoutParams);
        }

        // The remaining header and footer hooks are empty. The footer ones cannot fire in practice
        // because load-more is disabled in initData.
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
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        // Left empty: the data reload for a pull lives in refreshListener, set by
        // setOnRefreshListener.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        }
    };

    @Override
    public void findBannerSuccess(BaseModel<List<ResultBanner>> result) {
        if (result.getData().size()>0){
            banner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)view_banner.getLayoutParams();
            // Same formula as m in scrollChangeListener, so the header finishes fading exactly as
            // the spacer scrolls out from under it.
            layoutParams.height=UIUtils.dp2px(Objects.requireNonNull(getContext()),342) - ScreenUtils.getStatusBarHeight()
                    - UIUtils.dp2px(Objects.requireNonNull(getContext()),88);
            view_banner.setLayoutParams(layoutParams);
        }else {
            banner.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)view_banner.getLayoutParams();
            layoutParams.height=0;
            view_banner.setLayoutParams(layoutParams);
            view_top.setAlpha(1f);
        }
        banners.clear();
        banners.addAll(result.getData());
        banner.refreshData(banners);

    }

    @Override
    public void findBannerFail() {
        banner.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)view_banner.getLayoutParams();
        layoutParams.height=0;
        view_banner.setLayoutParams(layoutParams);
        view_top.setAlpha(1f);

    }

    @Override
    public void findLatestMovieSuccess(BaseModel<List<ResultMovie>> result) {
        Log.e("findLatestSize","---->"+result.getData().size());
        // Only a page of exactly six counts as full. Five items or fewer, including zero, restart
        // paging at 1.
        if (result.getData().size()==6){
            pageNum++;
        }else {
            pageNum=1;
        }

        refresh.finishRefresh(true);
        latelyMovies.clear();
        latelyMovies.addAll(result.getData());
        // Clears every slot past the result count. With four results, slots 5 and 6 lose their
        // image and all their labels.
        if (latelyMovies.size() < 1) clearLatelySlot(iv_lately1, tv_type, ll_score1, tv_num1, tv_score_none1);
        if (latelyMovies.size() < 2) clearLatelySlot(iv_lately2, tv_type2, ll_score2, tv_num2, tv_score_none2);
        if (latelyMovies.size() < 3) clearLatelySlot(iv_lately3, tv_type3, ll_score3, tv_num3, tv_score_none3);
        if (latelyMovies.size() < 4) clearLatelySlot(iv_lately4, tv_type4, ll_score4, tv_num4, tv_score_none4);
        if (latelyMovies.size() < 5) clearLatelySlot(iv_lately5, tv_type5, ll_score5, tv_num5, tv_score_none5);
        if (latelyMovies.size() < 6) clearLatelySlot(iv_lately6, tv_type6, ll_score6, tv_num6, tv_score_none6);
        // Containers are shown only when there is data. An empty result leaves them with whatever
        // visibility they already had.
        if (result.getData().size()>0){
            ll_lately_update.setVisibility(View.VISIBLE);
            ll_lately_1.setVisibility(View.VISIBLE);
            ll_lately_2.setVisibility(View.VISIBLE);
        }
        if (latelyMovies.size() > 0) {
            // Slots 1 and 6 load getMoviePic directly. Slots 2 to 5 prefer the vertical picture
            // and fall back to getMoviePic when it is empty.
            ImageLoader.loadBannerImage(latelyMovies.get(0).getMoviePic(), iv_lately1);

            // Badge rule used for every slot: "0" hides it, "1" shows a theme-colored "VIP", "2"
            // shows an orange "付费", and any other value hides it.
            if (latelyMovies.get(0).getMovieFree().equals("0")) {
                tv_type.setVisibility(View.GONE);

            } else if (latelyMovies.get(0).getMovieFree().equals("1")) {
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
                tv_type.setText("VIP");
            } else if (latelyMovies.get(0).getMovieFree().equals("2")) {
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
                tv_type.setText("付费");
            } else {
                tv_type.setVisibility(View.GONE);
            }

            // Any type other than "2" is shown as a series: the score group and no-score text are
            // hidden and the episode text appears. Equal total and update strings give "24集全";
            // total "24" with update "12" gives "更新至12集". The comparison is string equality, so
            // "24" and "024" count as different.
            if (!latelyMovies.get(0).getMovieTvType().equals("2")) {
                //非电影
                tv_score_none1.setVisibility(View.GONE);
                ll_score1.setVisibility(View.GONE);
                tv_num1.setVisibility(View.VISIBLE);
                if (latelyMovies.get(0).getMovieTotalNum().equals(latelyMovies.get(0).getMovieUpdateNum())) {
                    tv_num1.setText(latelyMovies.get(0).getMovieTotalNum() + "集全");
                } else {
                    tv_num1.setText("更新至" + latelyMovies.get(0).getMovieUpdateNum() + "集");
                }

            } else {
                //电影
                tv_num1.setVisibility(View.GONE);

                // Films show the score only when it is non-empty and not exactly "0.0", passing
                // the string to Utils.setScore with the whole and decimal views. Otherwise the
                // no-score text replaces the group.
                if (!latelyMovies.get(0).getMovieScore().isEmpty()){
                    if (latelyMovies.get(0).getMovieScore().equals("0.0")){
                        ll_score1.setVisibility(View.GONE);
                        tv_score_none1.setVisibility(View.VISIBLE);
                    }else {
                        ll_score1.setVisibility(View.VISIBLE);
                        tv_score_none1.setVisibility(View.GONE);
                        Utils.setScore(latelyMovies.get(0).getMovieScore(),tv_score,tv_score_point);
                    }
                }else {
                    ll_score1.setVisibility(View.GONE);
                    tv_score_none1.setVisibility(View.VISIBLE);
                }


            }
        }

        if (latelyMovies.size() > 1) {
            // Same layout as slot 1 except for the vertical-first image choice. Slots 3 to 5 below
            // repeat this with their own views.
            ImageLoader.loadBannerImage(latelyMovies.get(1).getMovieVerticalPic().isEmpty() ? latelyMovies.get(1).getMoviePic() : latelyMovies.get(1).getMovieVerticalPic(), iv_lately2);
            if (latelyMovies.get(1).getMovieFree().equals("0")) {
                tv_type2.setVisibility(View.GONE);
            } else if (latelyMovies.get(1).getMovieFree().equals("1")) {
                tv_type2.setVisibility(View.VISIBLE);
                tv_type2.setBackgroundResource(R.drawable.shape_theme_notice);
                tv_type2.setText("VIP");
            } else if (latelyMovies.get(1).getMovieFree().equals("2")) {
                tv_type2.setVisibility(View.VISIBLE);
                tv_type2.setBackgroundResource(R.drawable.shape_orange_notice);
                tv_type2.setText("付费");
            } else {
                tv_type2.setVisibility(View.GONE);
            }
            if (!latelyMovies.get(1).getMovieTvType().equals("2")) {
                //非电影
                ll_score2.setVisibility(View.GONE);
                tv_num2.setVisibility(View.VISIBLE);
                tv_score_none2.setVisibility(View.GONE);
                if (latelyMovies.get(1).getMovieTotalNum().equals(latelyMovies.get(1).getMovieUpdateNum())) {
                    tv_num2.setText(latelyMovies.get(1).getMovieTotalNum() + "集全");
                } else {
                    tv_num2.setText("更新至" + latelyMovies.get(1).getMovieUpdateNum() + "集");
                }

            } else {
                //电影
                tv_num2.setVisibility(View.GONE);

                if (!latelyMovies.get(1).getMovieScore().isEmpty()){
                    if (latelyMovies.get(1).getMovieScore().equals("0.0")){
                        ll_score2.setVisibility(View.GONE);
                        tv_score_none2.setVisibility(View.VISIBLE);
                    }else {
                        ll_score2.setVisibility(View.VISIBLE);
                        tv_score_none2.setVisibility(View.GONE);
                        Utils.setScore(latelyMovies.get(1).getMovieScore(),tv_score2,tv_score_point2);
                    }
                }else {
                    ll_score2.setVisibility(View.GONE);
                    tv_score_none2.setVisibility(View.VISIBLE);
                }


            }
        }

        if (latelyMovies.size() > 2) {
            ImageLoader.loadBannerImage(latelyMovies.get(2).getMovieVerticalPic().isEmpty() ? latelyMovies.get(2).getMoviePic() : latelyMovies.get(2).getMovieVerticalPic(), iv_lately3);
            if (latelyMovies.get(2).getMovieFree().equals("0")) {
                tv_type3.setVisibility(View.GONE);
            } else if (latelyMovies.get(2).getMovieFree().equals("1")) {
                tv_type3.setVisibility(View.VISIBLE);
                tv_type3.setBackgroundResource(R.drawable.shape_theme_notice);
                tv_type3.setText("VIP");
            } else if (latelyMovies.get(2).getMovieFree().equals("2")) {
                tv_type3.setVisibility(View.VISIBLE);
                tv_type3.setBackgroundResource(R.drawable.shape_orange_notice);
                tv_type3.setText("付费");
            } else {
                tv_type3.setVisibility(View.GONE);
            }
            if (!latelyMovies.get(2).getMovieTvType().equals("2")) {
                //非电影
                ll_score3.setVisibility(View.GONE);
                tv_num3.setVisibility(View.VISIBLE);
                tv_score_none3.setVisibility(View.GONE);
                if (latelyMovies.get(2).getMovieTotalNum().equals(latelyMovies.get(2).getMovieUpdateNum())) {
                    tv_num3.setText(latelyMovies.get(2).getMovieTotalNum() + "集全");
                } else {
                    tv_num3.setText("更新至" + latelyMovies.get(2).getMovieUpdateNum() + "集");
                }

            } else {
                //电影
                tv_num3.setVisibility(View.GONE);
                if (!latelyMovies.get(2).getMovieScore().isEmpty()){
                    if (latelyMovies.get(2).getMovieScore().equals("0.0")){
                        ll_score3.setVisibility(View.GONE);
                        tv_score_none3.setVisibility(View.VISIBLE);
                    }else {
                        ll_score3.setVisibility(View.VISIBLE);
                        tv_score_none3.setVisibility(View.GONE);
                        Utils.setScore(latelyMovies.get(2).getMovieScore(),tv_score3,tv_score_point3);
                    }
                }else {
                    ll_score3.setVisibility(View.GONE);
                    tv_score_none3.setVisibility(View.VISIBLE);
                }


            }
        }

        if (latelyMovies.size() > 3) {
            ImageLoader.loadBannerImage(latelyMovies.get(3).getMovieVerticalPic().isEmpty() ? latelyMovies.get(3).getMoviePic() : latelyMovies.get(3).getMovieVerticalPic(), iv_lately4);
            if (latelyMovies.get(3).getMovieFree().equals("0")) {
                tv_type4.setVisibility(View.GONE);
            } else if (latelyMovies.get(3).getMovieFree().equals("1")) {
                tv_type4.setVisibility(View.VISIBLE);
                tv_type4.setBackgroundResource(R.drawable.shape_theme_notice);
                tv_type4.setText("VIP");
            } else if (latelyMovies.get(3).getMovieFree().equals("2")) {
                tv_type4.setVisibility(View.VISIBLE);
                tv_type4.setBackgroundResource(R.drawable.shape_orange_notice);
                tv_type4.setText("付费");
            } else {
                tv_type4.setVisibility(View.GONE);
            }
            if (!latelyMovies.get(3).getMovieTvType().equals("2")) {
                //非电影
                ll_score4.setVisibility(View.GONE);
                tv_num4.setVisibility(View.VISIBLE);
                tv_score_none4.setVisibility(View.GONE);
                if (latelyMovies.get(3).getMovieTotalNum().equals(latelyMovies.get(3).getMovieUpdateNum())) {
                    tv_num4.setText(latelyMovies.get(3).getMovieTotalNum() + "集全");
                } else {
                    tv_num4.setText("更新至" + latelyMovies.get(3).getMovieUpdateNum() + "集");
                }

            } else {
                //电影
                tv_num4.setVisibility(View.GONE);
                if (!latelyMovies.get(3).getMovieScore().isEmpty()){
                    if (latelyMovies.get(3).getMovieScore().equals("0.0")){
                        ll_score4.setVisibility(View.GONE);
                        tv_score_none4.setVisibility(View.VISIBLE);
                    }else {
                        ll_score4.setVisibility(View.VISIBLE);
                        tv_score_none4.setVisibility(View.GONE);
                        Utils.setScore(latelyMovies.get(3).getMovieScore(),tv_score4,tv_score_point4);
                    }
                }else {
                    ll_score4.setVisibility(View.GONE);
                    tv_score_none4.setVisibility(View.VISIBLE);
                }


            }
        }

        if (latelyMovies.size() > 4) {
            ImageLoader.loadBannerImage(latelyMovies.get(4).getMovieVerticalPic().isEmpty() ? latelyMovies.get(4).getMoviePic() : latelyMovies.get(4).getMovieVerticalPic(), iv_lately5);
            if (latelyMovies.get(4).getMovieFree().equals("0")) {
                tv_type5.setVisibility(View.GONE);
            } else if (latelyMovies.get(4).getMovieFree().equals("1")) {
                tv_type5.setVisibility(View.VISIBLE);
                tv_type5.setBackgroundResource(R.drawable.shape_theme_notice);
                tv_type5.setText("VIP");
            } else if (latelyMovies.get(4).getMovieFree().equals("2")) {
                tv_type5.setVisibility(View.VISIBLE);
                tv_type5.setBackgroundResource(R.drawable.shape_orange_notice);
                tv_type5.setText("付费");
            } else {
                tv_type5.setVisibility(View.GONE);
            }
            if (!latelyMovies.get(4).getMovieTvType().equals("2")) {
                //非电影
                ll_score5.setVisibility(View.GONE);
                tv_num5.setVisibility(View.VISIBLE);
                tv_score_none5.setVisibility(View.GONE);
                if (latelyMovies.get(4).getMovieTotalNum().equals(latelyMovies.get(4).getMovieUpdateNum())) {
                    tv_num5.setText(latelyMovies.get(4).getMovieTotalNum() + "集全");
                } else {
                    tv_num5.setText("更新至" + latelyMovies.get(4).getMovieUpdateNum() + "集");
                }

            } else {
                //电影
                tv_num5.setVisibility(View.GONE);
                if (!latelyMovies.get(4).getMovieScore().isEmpty()){
                    if (latelyMovies.get(4).getMovieScore().equals("0.0")){
                        ll_score5.setVisibility(View.GONE);
                        tv_score_none5.setVisibility(View.VISIBLE);
                    }else {
                        ll_score5.setVisibility(View.VISIBLE);
                        tv_score_none5.setVisibility(View.GONE);
                        Utils.setScore(latelyMovies.get(4).getMovieScore(),tv_score5,tv_score_point5);
                    }
                }else {
                    ll_score5.setVisibility(View.GONE);
                    tv_score_none5.setVisibility(View.VISIBLE);
                }


            }
        }

        // Slot 6 loads getMoviePic directly, like slot 1, and otherwise repeats the badge and
        // score rules.
        if (latelyMovies.size() >5) {
            ImageLoader.loadBannerImage(latelyMovies.get(5).getMoviePic(), iv_lately6);
            if (latelyMovies.get(5).getMovieFree().equals("0")) {
                tv_type6.setVisibility(View.GONE);
            } else if (latelyMovies.get(5).getMovieFree().equals("1")) {
                tv_type6.setVisibility(View.VISIBLE);
                tv_type6.setBackgroundResource(R.drawable.shape_theme_notice);
                tv_type6.setText("VIP");
            } else if (latelyMovies.get(5).getMovieFree().equals("2")) {
                tv_type6.setVisibility(View.VISIBLE);
                tv_type6.setBackgroundResource(R.drawable.shape_orange_notice);
                tv_type6.setText("付费");
            } else {
                tv_type6.setVisibility(View.GONE);
            }
            if (!latelyMovies.get(5).getMovieTvType().equals("2")) {
                //非电影
                ll_score6.setVisibility(View.GONE);
                tv_num6.setVisibility(View.VISIBLE);
                tv_score_none6.setVisibility(View.GONE);
                if (latelyMovies.get(5).getMovieTotalNum().equals(latelyMovies.get(5).getMovieUpdateNum())) {
                    tv_num6.setText(latelyMovies.get(5).getMovieTotalNum() + "集全");
                } else {
                    tv_num6.setText("更新至" + latelyMovies.get(5).getMovieUpdateNum() + "集");
                }

            } else {
                //电影
                tv_num6.setVisibility(View.GONE);
                if (!latelyMovies.get(5).getMovieScore().isEmpty()){
                    if (latelyMovies.get(5).getMovieScore().equals("0.0")){
                        ll_score6.setVisibility(View.GONE);
                        tv_score_none6.setVisibility(View.VISIBLE);
                    }else {
                        ll_score6.setVisibility(View.VISIBLE);
                        tv_score_none6.setVisibility(View.GONE);
                        Utils.setScore(latelyMovies.get(5).getMovieScore(),tv_score6,tv_score_point6);
                    }
                }else {
                    ll_score6.setVisibility(View.GONE);
                    tv_score_none6.setVisibility(View.VISIBLE);
                }


            }
        }
    }

    @Override
    public void findLatestMovieFail() {
        refresh.finishRefresh(false);
        ll_lately_update.setVisibility(View.GONE);
        ll_lately_1.setVisibility(View.GONE);
        ll_lately_2.setVisibility(View.GONE);
    }

    @Override
    public void findLookHotMovieSuccess(BaseModel<ResultLookHotMovie> result, String movieTvType) {
        if (movieTvType.equals("2")){ //电影
            if (result.getData().getMovieList().size()>0){
                rc_movie.setVisibility(View.VISIBLE);
                ll_hot_movie.setVisibility(View.VISIBLE);
            }else {
                rc_movie.setVisibility(View.GONE);
                ll_hot_movie.setVisibility(View.GONE);
            }
            movies.clear();
            movies.addAll(result.getData().getMovieList());
            movieAdapter.notifyDataSetChanged();
        }else if (movieTvType.equals("3")){//电视剧
            if (result.getData().getMovieList().size()>0){
                rc_tv_play.setVisibility(View.VISIBLE);
                ll_hot_tv.setVisibility(View.VISIBLE);
            }else {
                rc_tv_play.setVisibility(View.GONE);
                ll_hot_tv.setVisibility(View.GONE);
            }
            tvs.clear();
            tvs.addAll(result.getData().getMovieList());
            tvPlayAdapter.notifyDataSetChanged();
        }else if (movieTvType.equals("6")){//纪录片
            if (result.getData().getMovieList().size()>0){
                ll_documentary.setVisibility(View.VISIBLE);
                rc_documentary.setVisibility(View.VISIBLE);
            }else {
                rc_documentary.setVisibility(View.GONE);
                ll_documentary.setVisibility(View.GONE);
            }

            documentaries.clear();
            documentaries.addAll(result.getData().getMovieList());
            documentaryAdapter.notifyDataSetChanged();
        }else if (movieTvType.equals("4")){//综艺
            if (result.getData().getMovieList().size()>0){
                ll_variety.setVisibility(View.VISIBLE);
                rc_variety.setVisibility(View.VISIBLE);
            }else {
                rc_variety.setVisibility(View.GONE);
                ll_variety.setVisibility(View.GONE);
            }
            varieties.clear();
            varieties.addAll(result.getData().getMovieList());
            varietyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void findLookHotMovieFail(String movieTvType) {
        if (movieTvType.equals("2")){ //电影
            ll_hot_movie.setVisibility(View.GONE);
            rc_movie.setVisibility(View.GONE);
        }else if (movieTvType.equals("3")){//电视剧
            ll_hot_tv.setVisibility(View.GONE);
            rc_tv_play.setVisibility(View.GONE);
        }else if (movieTvType.equals("6")){//纪录片
            ll_documentary.setVisibility(View.GONE);
            rc_documentary.setVisibility(View.GONE);
        }else if (movieTvType.equals("4")){//综艺
            ll_variety.setVisibility(View.GONE);
            rc_variety.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMovieRoomListSuccess(BaseModel<ResultMovieList> result) {
        if (result.getData().getRoomList().size() == 0) {
            ll_projection_recommend.setVisibility(View.GONE);
            fl_projection.setVisibility(View.GONE);
        } else {
            ll_projection_recommend.setVisibility(View.VISIBLE);
            fl_projection.setVisibility(View.VISIBLE);
        }

        projections.clear();
        projections.addAll(result.getData().getRoomList());
        projectionBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMovieRoomListFail() {
        ll_projection_recommend.setVisibility(View.GONE);
        fl_projection.setVisibility(View.GONE);
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> result) {
        EnterChatRoomData data = new EnterChatRoomData(result.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        // Falls back to "约影用户" when the stored nickname is empty, so the chat room always receives
        // a non-empty nick.
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                dissMissDialog();
                Intent intent = new Intent(getContext(), ProjectionActivity.class);
                intent.putExtra("role", "2");
                // The join result travels as a Serializable extra. The cast throws
                // ClassCastException if ResultJoinRoom does not implement Serializable.
                intent.putExtra("resultJoinRoom", (Serializable) result.getData());
                startActivity(intent);
            }

            @Override
            public void onFailed(int i) {
                dissMissDialog();
                // Error code 13003 shows the removed-from-room message. Every other code shows the
                // logged-in-elsewhere dialog.
                if (i == 13003) {
                    new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "您已被管理员提出此放映厅", null).show();
                } else {
                    new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                dissMissDialog();
                new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
            }
        });

    }

    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void joinMovieRoomError() {
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int index) {
        dissMissDialog();
        new RemindProjectionDialog(Objects.requireNonNull(getContext()), "放映厅已被解散", null).show();
        if (index<projections.size()&&index>=0){
            projections.remove(index);
            projectionBannerAdapter.notifyItemRemoved(index);
            // Rebinds the items that shifted left. With five rooms and index 2 removed, four
            // remain, and the range starts at 2 with count 4 - 2 = 2.
            projectionBannerAdapter.notifyItemRangeChanged(index, projections.size() - index);
            if (projections.size() == 0) {
                ll_projection_recommend.setVisibility(View.GONE);
                fl_projection.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each row listener maps the adapter position straight into its own list. This relies on the
     * adapter positions matching the list indexes that were just filled.
     */
    private HotMovieAdapter.HotMovieListener movieListener = new HotMovieAdapter.HotMovieListener() {
        @Override
        public void movieClick(int position) {
            toLookDetail(movies.get(position));
        }
    };

    private HotMovieAdapter.HotMovieListener documentaryListener = new HotMovieAdapter.HotMovieListener() {
        @Override
        public void movieClick(int position) {
            toLookDetail(documentaries.get(position));
        }
    };

    private VarietyAdapter.VarietyListener varietyListener = new VarietyAdapter.VarietyListener() {
        @Override
        public void varietyClick(int position) {
            toLookDetail(varieties.get(position));
        }
    };

    private TvPlayAdapter.TvPlayListener tvPlayListener = new TvPlayAdapter.TvPlayListener() {
        @Override
        public void tvPlayClick(int position) {
            toLookDetail(tvs.get(position));
        }
    };

    /**
     * Blanks one grid slot: the image is removed and the badge, score group, episode text and
     * no-score text are all hidden.
     */
    private void clearLatelySlot(ImageView iv, TextView type, LinearLayout score, TextView num, TextView none) {
        iv.setImageDrawable(null);
        type.setVisibility(View.GONE);
        score.setVisibility(View.GONE);
        num.setVisibility(View.GONE);
        none.setVisibility(View.GONE);
    }

    /**
     * Opens the detail screen with the title's code and category for signed-in users, otherwise
     * the login screen. Grid slots and all four rows go through here.
     */
    private void toLookDetail(ResultMovie resultMovie) {
        if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
            Intent intent = new Intent(getContext(), LookDetailActivity.class);
            intent.putExtra("movieCode", resultMovie.getMovieCode());
            intent.putExtra("movieTvType", resultMovie.getMovieTvType());
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
