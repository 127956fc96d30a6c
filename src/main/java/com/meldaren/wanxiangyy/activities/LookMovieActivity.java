/*
 * Shows the on-demand home page for one content type: a top banner carousel, a cinema film strip,
 * hot recommendations, a projection-room carousel and channel recommendation blocks. initData
 * reads movieTvType from the Intent, builds every list and adapter, then starts the presenter
 * requests; each response comes back through a LookMovieActivityView callback that refills a
 * shared list and shows or hides its section. Scrolling the NestedScrollView shrinks the banner
 * and fades in the top bar. Clicking a room or a room-type banner asks the presenter to join it,
 * then enters the chat room before opening ProjectionActivity.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.FilmHotAdapter;
import com.meldaren.wanxiangyy.adapter.LookAllMovieAdapter;
import com.meldaren.wanxiangyy.adapter.LookMovieRecommendAdapter;
import com.meldaren.wanxiangyy.adapter.ProjectionBannerAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendBannerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultChannelMovie;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.presenter.LookMovieActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.LookMovieActivityView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhpan.bannerview.BannerViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 点播影院首页
 */
public class LookMovieActivity extends BaseActivity<LookMovieActivityPresenter> implements LookMovieActivityView {

    /**
     * Top bar background: its height is set to 44dp plus the status bar, and its alpha follows the
     * scroll position.
     */
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Sized to exactly the status bar height in initData.
     */
    @BindView(R.id.view_cover)
    View view_cover;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    /**
     * Spacer under the banner and its click target: findBannerSuccess gives it the banner's fade
     * distance as height, or 0 when there are no banners.
     */
    @BindView(R.id.view_banner)
    View view_banner;
    /**
     * Top carousel of ResultBanner items; its height is shrunk by scrolling and stretched by
     * header drag.
     */
    @BindView(R.id.banner)
    BannerViewPager banner;

    @BindView(R.id.tv_cinema_hot)
    TextView tv_cinema_hot;
    @BindView(R.id.tv_coming_soon)
    TextView tv_coming_soon;
    @BindView(R.id.rc_hot_cinema)
    RecyclerView rc_hot_cinema;
    private FilmHotAdapter filmHotAdapter;
    /**
     * Backing list shared with filmHotAdapter; getFilmListSuccess refills it with at most six
     * films.
     */
    private List<ResultFilmHot.FilmHot> filmHots;
    /**
     * Selected cinema tab: "2" is the hot tab, "1" the coming-soon tab. It is also compared to
     * each response's type, and decides the tab index sent to FilmHotActivity.
     */
    private String filmIndexType = "2";
    @BindView(R.id.rc_recommend)
    RecyclerView rc_recommend;
    private LookAllMovieAdapter recommendsAdapter;
    /**
     * Backing list shared with recommendsAdapter; click positions index into it.
     */
    private List<ResultMovie> recommends;
    /**
     * Paging cursor sent with every findLookHotMovie call; findLookHotMovieSuccess advances it or
     * resets it to "0".
     */
    private String indexNum = "0";
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.fl_projection)
    FrameLayout fl_projection;
    @BindView(R.id.banner_projection)
    Banner banner_projection;
    @BindView(R.id.ll_projection_recommend)
    LinearLayout ll_projection_recommend;
    private ProjectionBannerAdapter projectionBannerAdapter;
    /**
     * Backing list of the projection banner; bannerListener and joinMovieRoomDeleted use the same
     * positions to look up and remove rooms.
     */
    private List<ResultMovieList.MovieRoom> projections;
    /**
     * Read from the Intent in initData and passed to every presenter request and to
     * LookMovieRecommendAdapter.
     */
    private String movieTvType;
    /**
     * Derived from movieTvType in initData and passed to LookAllActivity; the defaults stay when
     * movieTvType matches no case.
     */
    private int movieTvTypePosition = 0;
    private String bannerType = "9";
    @BindView(R.id.ll_cinema)
    LinearLayout ll_cinema;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_movie_recommend)
    RecyclerView rc_movie_recommend;
    private LookMovieRecommendAdapter lookMovieRecommendAdapter;
    /**
     * Channel blocks appended one per findChannelMovieSuccess call that returned any movies; never
     * cleared here.
     */
    private List<ResultChannelMovie> movieRecommends;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_movie;
    }

    @Override
    protected LookMovieActivityPresenter createPresenter() {
        return new LookMovieActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Both pull gestures are switched off, but purposeListener is still attached below.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);

        tv_title.setText(getIntent().getStringExtra("title"));
        movieTvType = getIntent().getStringExtra("movieTvType");
        // movieTvType must be present in the Intent, since switching on a null String throws
        // NullPointerException. Example: "3" gives tab position 1 and banner type "10". Any value
        // without a case keeps position 0 and banner type "9".
        switch (movieTvType) {
            case "2":
                movieTvTypePosition = 0;
                bannerType = "9";
                break;
            case "3":
                movieTvTypePosition = 1;
                bannerType = "10";
                break;
            case "4":
                movieTvTypePosition = 2;
                bannerType = "11";
                break;
            case "6":
                movieTvTypePosition = 3;
                bannerType = "12";
                break;
            case "5":
                movieTvTypePosition = 4;
                bannerType = "15";
                break;
            case "7":
                movieTvTypePosition = 6;
                bannerType = "14";
                break;
            case "8":
                movieTvTypePosition = 7;
                bannerType = "16";
                break;
            case "9":
                movieTvTypePosition = 5;
                bannerType = "13";
                break;
        }

        sv_content.setOnScrollChangeListener(scrollChangeListener);
        refresh.setOnMultiPurposeListener(purposeListener);

        // Horizontal strip for the cinema films.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_hot_cinema.setLayoutManager(linearLayoutManager);
        filmHots = new ArrayList<>();
        filmHotAdapter = new FilmHotAdapter(filmHots, this);
        rc_hot_cinema.setAdapter(filmHotAdapter);

        // Top bar covers the status bar plus a 44dp bar, so content scrolls under a bar of that
        // total height.
        ViewGroup.LayoutParams layoutParamsTop = view_top.getLayoutParams();
        layoutParamsTop.height = UIUtils.dp2px(this, 44) + ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParamsTop);

        ViewGroup.LayoutParams layoutParamsCover = view_cover.getLayoutParams();
        layoutParamsCover.height = ScreenUtils.getStatusBarHeight();
        view_cover.setLayoutParams(layoutParamsCover);

        // The banner loops and auto-plays every 3000 ms through RecommendBannerAdapter; create()
        // comes after all the settings in the chain.
        banner.setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderColor(getResources().getColor(R.color.textLightColor), getResources().getColor(R.color.white))
                .setIndicatorMargin(0, 0, UIUtils.dp2px(this, 16), UIUtils.dp2px(this, 12))
                .setIndicatorGravity(4)
                .setIndicatorVisibility(View.VISIBLE)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(3000)
                .setAdapter(new RecommendBannerAdapter())
                .create();

        // banners is declared further down but must exist before the scroll listener or
        // findBannerSuccess reads it, so it is created here before any request is sent.
        banners = new ArrayList<>();

        recommends = new ArrayList<>();
        recommendsAdapter = new LookAllMovieAdapter(this, recommends);
        // Clicks need a logged-in user, judged by a non-empty stored user id; otherwise
        // LoginCodeActivity opens. The movie code and type of the clicked item go to
        // LookDetailActivity.
        recommendsAdapter.setMovieListener(position -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(this, LookDetailActivity.class);
                intent.putExtra("movieCode", recommends.get(position).getMovieCode());
                intent.putExtra("movieTvType", recommends.get(position).getMovieTvType());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginCodeActivity.class));
            }
        });
        // Three-column grid, matching the nine items requested per batch of hot recommendations.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rc_recommend.setLayoutManager(gridLayoutManager);
        rc_recommend.addItemDecoration(new DividerItemDecoration(this, 8));
        rc_recommend.setAdapter(recommendsAdapter);

        // The projection carousel does not auto-loop and shows neighbouring pages through the
        // gallery effect; clicks go to bannerListener with the page position.
        projections = new ArrayList<>();
        projectionBannerAdapter = new ProjectionBannerAdapter(this, projections);
        banner_projection.setAdapter(projectionBannerAdapter);
        banner_projection.setIndicator(new CircleIndicator(this));
        banner_projection.isAutoLoop(false);
        banner_projection.setBannerGalleryEffect(10, 8);
        banner_projection.setOnBannerListener(bannerListener);

        rc_movie_recommend.setLayoutManager(new LinearLayoutManager(this));
        movieRecommends = new ArrayList<>();
        lookMovieRecommendAdapter = new LookMovieRecommendAdapter(this, movieRecommends, movieTvType);
        rc_movie_recommend.setAdapter(lookMovieRecommendAdapter);

        // Requests go out only after every list and adapter above exists, because each callback
        // writes into them. The film list is fetched only for type "2", so the cinema section
        // stays in its layout state for other types.
        mPresenter.findBanner(bannerType, "1", "", "");
        if (movieTvType.equals("2")) {
            mPresenter.getFilmList(filmIndexType, SharedPreferencesUtils.getCity());
        }
        mPresenter.findLookHotMovie(movieTvType, indexNum, "9");
        mPresenter.getMovieRoomList("", movieTvType, "0");
        // Only channel "1" is requested here; findChannelMovieSuccess chains channels "2" and "3".
        mPresenter.findChannelMovie(movieTvType, "1", (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""));
    }

    @OnClick({R.id.iv_back, R.id.tv_cinema_hot, R.id.tv_coming_soon, R.id.view_banner, R.id.ll_cinema,
            R.id.ll_recommend, R.id.fl_free, R.id.fl_quality, R.id.fl_member, R.id.fl_all})
    public void onViewClicked(View v) {
        // Ids from the @OnClick list that have no case here do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_banner:
                // Ignored while no banners are loaded. A banner whose recommend type is "14" is
                // joined as a room using its recommend code, with position -1 so
                // joinMovieRoomDeleted removes nothing from projections; any other banner goes to
                // UIUtils.bannerHub.
                if (banners.size() > 0) {
                    if (banners.get(banner.getCurrentItem()).getRecommentType().equals("14")) {
                        if (SharedPreferencesUtils.getUserId().isEmpty()) {
                            startActivity(new Intent(this, LoginCodeActivity.class));
                        } else {
                            showLoadingDialog("加载中...");
                            mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), banners.get(banner.getCurrentItem()).getRecommendCode(), "", -1);
                        }
                    } else {
                        UIUtils.bannerHub(this, banners.get(banner.getCurrentItem()));
                    }
                }
                break;

            case R.id.tv_cinema_hot:
                // Only a real tab change recolours the tabs and refetches; tapping the current tab
                // does nothing.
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
                Intent filmIntent = new Intent(this, FilmHotActivity.class);
                // Tab "2" maps to page 0 and tab "1" to page 1.
                filmIntent.putExtra("position", filmIndexType.equals("2") ? 0 : 1);
                startActivity(filmIntent);
                break;
            case R.id.ll_recommend:
                // Reloads with the current cursor, so each tap fetches the next batch, and the
                // list starts over once a short batch has reset indexNum to "0".
                mPresenter.findLookHotMovie(movieTvType, indexNum, "9");
                break;
            case R.id.fl_free:
                // The four entries differ only in chargesPosition: free sends 1, member 2, quality
                // 3, and "all" sends no value.
                Intent intentFree = new Intent(this, LookAllActivity.class);
                intentFree.putExtra("movieTvTypePosition", movieTvTypePosition);
                intentFree.putExtra("chargesPosition", 1);
                startActivity(intentFree);
                break;
            case R.id.fl_quality:
                Intent intentQuality = new Intent(this, LookAllActivity.class);
                intentQuality.putExtra("movieTvTypePosition", movieTvTypePosition);
                intentQuality.putExtra("chargesPosition", 3);
                startActivity(intentQuality);
                break;
            case R.id.fl_member:
                Intent intentMember = new Intent(this, LookAllActivity.class);
                intentMember.putExtra("movieTvTypePosition", movieTvTypePosition);
                intentMember.putExtra("chargesPosition", 2);
                startActivity(intentMember);
                break;
            case R.id.fl_all:
                Intent intentAll = new Intent(this, LookAllActivity.class);
                intentAll.putExtra("movieTvTypePosition", movieTvTypePosition);
                startActivity(intentAll);
                break;
        }
    }

    //投影厅轮播的点击事件
    private OnBannerListener bannerListener = (data, position) -> {
        // The page position is passed through to the presenter so that a room reported as deleted
        // can be removed from projections at that index.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
        } else {
            showLoadingDialog("加载中...");
            mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), projections.get(position).getRoomId(), projections.get(position).getRoomType(), position);
        }
    };

    //ScrollView的滑动处理
    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Banner height is 342dp minus the scroll offset, clamped at 0, so it shrinks as the
            // page scrolls up.
            int value = UIUtils.dp2px(LookMovieActivity.this, 342) - scrollY;
            if (value < 0) {
                value = 0;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
            params.height = value;
            banner.setLayoutParams(params);

            // Fade distance is the banner height less the top bar (status bar plus 44dp). If
            // dp2px(342) were 1026, dp2px(44) 132 and the status bar 72, distance would be 822,
            // and scrollY 411 would give alpha 0.5.
            int distance = UIUtils.dp2px(LookMovieActivity.this, 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(LookMovieActivity.this, 44);
            if (scrollY > distance) {
                view_top.setAlpha(1.0f);
                // Past the fade distance the bar is opaque and the carousel stops. Otherwise
                // startLoop is called on every scroll event.
                banner.stopLoop();
            } else {
                float prog = (float) scrollY / distance;
                // Without banners the bar stays opaque, since nothing sits behind it.
                if (banners.size() > 0) {
                    view_top.setAlpha(prog);
                } else {
                    view_top.setAlpha(1.0f);
                }
                banner.startLoop();
            }
        }

    };

    //顶部LoadingView下拉的处理
    private OnMultiPurposeListener purposeListener = new OnMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            // Dragging the header stretches the banner: its height grows by the full offset while
            // a negative bottom margin of half the offset pulls it down.
            int i = offset / 2;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
            params.setMargins(0, 0, 0, 0 - i);
            params.height = UIUtils.dp2px(LookMovieActivity.this, 342) + offset;
            banner.setLayoutParams(params);
        }

        // The remaining callbacks are required by OnMultiPurposeListener and do nothing.
        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {

        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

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
     * Shared by the banner click handler, the scroll listener and findBannerSuccess.
     */
    private List<ResultBanner> banners;

    //获取顶部广告栏
    @Override
    public void findBannerSuccess(BaseModel<List<ResultBanner>> baseModel) {
        // Ends any refresh animation, although pull-to-refresh is disabled in initData.
        refresh.finishRefresh(true);
        // With banners, the spacer gets the same height as the scroll fade distance. Without
        // banners, the spacer collapses and the top bar is made opaque.
        if (baseModel.getData().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParamsBanner = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            layoutParamsBanner.height = UIUtils.dp2px(LookMovieActivity.this, 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(LookMovieActivity.this, 44);
            view_banner.setLayoutParams(layoutParamsBanner);
        } else {
            banner.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParamsBanner = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            layoutParamsBanner.height = 0;
            view_banner.setLayoutParams(layoutParamsBanner);
            view_top.setAlpha(1.0f);
        }
        // The list is replaced in place, then handed to the carousel with refreshData.
        banners.clear();
        banners.addAll(baseModel.getData());
        banner.refreshData(banners);

    }

    @Override
    public void findBannerFail() {
        // Failure collapses the banner area the same way as an empty response.
        banner.setVisibility(View.GONE);
        refresh.finishRefresh(false);
        LinearLayout.LayoutParams layoutParamsBanner = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
        layoutParamsBanner.height = 0;
        view_banner.setLayoutParams(layoutParamsBanner);
        view_top.setAlpha(1.0f);
    }

    //获取影院列表
    @Override
    public void getFilmListSuccess(BaseModel<ResultFilmHot> baseModel, String filmType) {
        // A response for a tab that is no longer selected is ignored, so the strip always
        // matches the highlighted tab.
        if (!filmType.equals(filmIndexType)) {
            return;
        }
        // Hot tab: takes the first six films of the flat film list.
        if (filmType.equals("2")) {
            if (baseModel.getData().getFilmList().size() > 0) {
                ll_cinema.setVisibility(View.VISIBLE);
                rc_hot_cinema.setVisibility(View.VISIBLE);
            } else {
                ll_cinema.setVisibility(View.GONE);
                rc_hot_cinema.setVisibility(View.GONE);
            }
            filmHots.clear();
            for (int i = 0; i < baseModel.getData().getFilmList().size(); i++) {
                if (filmHots.size() < 6) {
                    filmHots.add(baseModel.getData().getFilmList().get(i));
                } else {
                    break;
                }
            }
        } else if (filmType.equals("1")) {
            if (baseModel.getData().getComingFilmList().size() > 0) {
                ll_cinema.setVisibility(View.VISIBLE);
                rc_hot_cinema.setVisibility(View.VISIBLE);
            } else {
                ll_cinema.setVisibility(View.GONE);
                rc_hot_cinema.setVisibility(View.GONE);
            }
            filmHots.clear();
            // Coming-soon data is grouped, so the labelled break leaves both loops once six films
            // are collected. Example: groups of 4 and 5 films give all 4 from the first group and
            // 2 from the second.
            outer:
            for (int i = 0; i < baseModel.getData().getComingFilmList().size(); i++) {
                for (int j = 0; j < baseModel.getData().getComingFilmList().get(i).getFilmList().size(); j++) {
                    if (filmHots.size() < 6) {
                        filmHots.add(baseModel.getData().getComingFilmList().get(i).getFilmList().get(j));
                    } else {
                        break outer;
                    }
                }
            }
        }
        // Both tab branches share the same list, so one notify refreshes the strip.
        filmHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFilmListFail() {
        // Hides the strip and its header; filmHots keeps its old content.
        ll_cinema.setVisibility(View.GONE);
        rc_hot_cinema.setVisibility(View.GONE);
    }

    //获取热门推荐
    @Override
    public void findLookHotMovieSuccess(BaseModel<ResultLookHotMovie> baseModel) {
        // An empty batch hides the section header and grid together.
        if (baseModel.getData().getMovieList().size() == 0) {
            ll_recommend.setVisibility(View.GONE);
            rc_recommend.setVisibility(View.GONE);
        } else {
            ll_recommend.setVisibility(View.VISIBLE);
            rc_recommend.setVisibility(View.VISIBLE);
        }
        // A batch shorter than the requested 9 is treated as the last page, so the cursor restarts
        // at "0". Otherwise the server's indexNum is used for the next request.
        if (baseModel.getData().getMovieList().size() < 9) {
            indexNum = "0";
        } else {
            indexNum = baseModel.getData().getIndexNum();
        }
        recommends.clear();
        recommends.addAll(baseModel.getData().getMovieList());
        recommendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void findLookHotMovieFail() {
        ll_recommend.setVisibility(View.GONE);
        rc_recommend.setVisibility(View.GONE);
    }

    //获取热门投影厅列表
    @Override
    public void getMovieRoomListSuccess(BaseModel<ResultMovieList> baseModel) {
        // An empty room list hides the projection section; the list is still replaced below.
        if (baseModel.getData().getRoomList().size() == 0) {
            ll_projection_recommend.setVisibility(View.GONE);
            fl_projection.setVisibility(View.GONE);
        } else {
            ll_projection_recommend.setVisibility(View.VISIBLE);
            fl_projection.setVisibility(View.VISIBLE);
        }
        projections.clear();
        projections.addAll(baseModel.getData().getRoomList());
        projectionBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMovieRoomListFail() {
        ll_projection_recommend.setVisibility(View.GONE);
        fl_projection.setVisibility(View.GONE);
    }

    @Override
    public void findChannelMovieSuccess(BaseModel<ResultChannelMovie> baseModel, String channelNum) {
        // The channel number is stored on the data before it is added, so the adapter can tell
        // blocks apart. A block is added only if at least one of its four movie lists is
        // non-empty; only getMovieActorProduct is null-checked.
        baseModel.getData().setChannelNum(channelNum);
        if ((baseModel.getData().getMovieActorProduct() != null && baseModel.getData().getMovieActorProduct().getMovieList().size() != 0)
                || baseModel.getData().getMoviePiece().getMovieList().size() != 0 || baseModel.getData().getMovieList().size() != 0
                || baseModel.getData().getMovieDescList().size() != 0) {
            movieRecommends.add(baseModel.getData());
        }
        lookMovieRecommendAdapter.notifyDataSetChanged();
        // Requests run one after another, "1" then "2" then "3", so blocks are added in channel
        // order; "3" ends the chain.
        if (channelNum.equals("1")) {
            mPresenter.findChannelMovie(movieTvType, "2", (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""));
        } else if (channelNum.equals("2")) {
            mPresenter.findChannelMovie(movieTvType, "3", (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""));
        }
    }

    /**
     * Does nothing, so a failed channel also stops the chain of later channels.
     */
    @Override
    public void findChannelMovieFail() {

    }

    //点击加入投影厅
    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel) {
        // Enters the chat room for the returned room id, using the stored avatar and nickname,
        // with a fixed fallback nickname when the stored one is empty.
        EnterChatRoomData data = new EnterChatRoomData(baseModel.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        // ProjectionActivity is opened only after the chat room entry succeeds; every outcome
        // dismisses the loading dialog first.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                dissMissDialog();
                Intent intent = new Intent(LookMovieActivity.this, ProjectionActivity.class);
                // Role "2" is passed along with the whole join result, which is cast to
                // Serializable.
                intent.putExtra("role", "2");
                intent.putExtra("resultJoinRoom", (Serializable) baseModel.getData());
                startActivity(intent);
            }

            @Override
            public void onFailed(int code) {
                dissMissDialog();
                // Code 13003 gets the projection reminder dialog; every other failure code gets
                // the logout reminder dialog.
                if (code == 13003) {
                    RemindProjectionDialog remindProjectionDialog = new RemindProjectionDialog(LookMovieActivity.this, "您已被管理员提出此放映厅", null);
                    remindProjectionDialog.show();
                } else {
                    RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(LookMovieActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                    remindLogoutDialog.show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                dissMissDialog();
                // An exception gets the same logout reminder as a non-13003 failure.
                RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(LookMovieActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                remindLogoutDialog.show();
            }
        });
    }

    @Override
    public void joinMovieRoomFail() {
        // A failed join shows the logout reminder dialog.
        dissMissDialog();
        RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(LookMovieActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
        remindLogoutDialog.show();
    }

    @Override
    public void joinMovieRoomError() {
        // An error only clears the loading dialog, with no message.
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int position) {
        // The dialog is shown for every caller, but removal happens only for a valid index, so the
        // banner's -1 is skipped. After removing, the range notify covers the items that shifted
        // left. Example: with 5 rooms, removing position 2 leaves 4, and positions 2 and 3 are
        // refreshed. The section is hidden when the last room goes.
        dissMissDialog();
        RemindProjectionDialog remindProjectionDialog = new RemindProjectionDialog(this, "放映厅已被解散", null);
        remindProjectionDialog.show();
        if (position < projections.size() && position >= 0) {
            projections.remove(position);
            projectionBannerAdapter.notifyItemRemoved(position);
            projectionBannerAdapter.notifyItemRangeChanged(position, projections.size() - position);
            if (projections.size() == 0) {
                ll_projection_recommend.setVisibility(View.GONE);
                fl_projection.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean darkBar() {
        return false;
    }

}
