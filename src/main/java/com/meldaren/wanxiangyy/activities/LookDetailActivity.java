/*
 * Runs the detail screen for one movie or series: an embedded player, episode strips,
 * behind-the-scenes clips, screening rooms, audience, recommendations, a paged comment tree,
 * scoring, sharing and purchase. initData reads movieCode, movieTvType and currentPosition from
 * the intent and asks the presenter for the movie; findMovieByCodeSuccess fills the header and
 * episodes, then starts the play-URL, room, clip, recommendation and first-page comment requests,
 * and each callback refills one list and its adapter. getLookMoviePlayUrlSuccess stores movieUrl,
 * and checkToPlay chooses advert, trial, paid or external-source handling before startPlayMovie
 * decrypts the streams. A purchase runs getPayChannel, the pay dialog, appPayMovie and weChatPay,
 * and the EventBus pay result re-enters checkToPlay.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldaren.wanxiangyy.App;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.ActorAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.LookDetailAudienceAdapter;
import com.meldaren.wanxiangyy.adapter.LookDetailMoreRecommendAdapter;
import com.meldaren.wanxiangyy.adapter.LookTvPlay2Adapter;
import com.meldaren.wanxiangyy.adapter.LookTvPlayAdapter;
import com.meldaren.wanxiangyy.adapter.NewMovieCommentAdapter;
import com.meldaren.wanxiangyy.adapter.ProjectionBannerAdapter;
import com.meldaren.wanxiangyy.adapter.SidelightsAdapter;
import com.meldaren.wanxiangyy.adapter.SourceAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventPayResult;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultSidelights;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.fragments.ActorDialogFragment;
import com.meldaren.wanxiangyy.fragments.SidelightsDialogFragment;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.presenter.LookDetailActivityPresenter;
import com.meldaren.wanxiangyy.utils.AESUtil;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.MD5Util;
import com.meldaren.wanxiangyy.utils.NetWorkUtils;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WXPayUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.LookDetailActivityView;
import com.meldaren.wanxiangyy.weight.BuyByWechatMovieDialog;
import com.meldaren.wanxiangyy.weight.BuyMovieDialog;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;
import com.meldaren.wanxiangyy.weight.JzvdLookStd;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LookDetailActivity extends BaseActivity<LookDetailActivityPresenter> implements LookDetailActivityView {
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_score_point)
    TextView tv_score_point;
    @BindView(R.id.tv_score_none)
    TextView tv_score_none;
    @BindView(R.id.view_point)
    View view_point;
    /**
     * Copied from the play-URL response in getLookMoviePlayUrlSuccess and sent unchanged as the
     * last argument of appPayMovie when the user pays.
     */
    private String movieWatchDate = "";//观影时间类型
    /**
     * Code of the movie or episode whose play URL was loaded last. It differs from movieCode while
     * an episode of a series plays, and it is what the share request sends, so a share points at
     * the episode rather than the series.
     */
    private String playingMovieCode = "";//播放中的影片的code
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.sv_detail)
    NestedScrollView sv_detail;
    @BindView(R.id.fl_out_cover)
    FrameLayout fl_out_cover;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.view_detail)
    View view_detail;
    @BindView(R.id.view_comment)
    View view_comment;
    @BindView(R.id.ll_coming_course)
    LinearLayout ll_coming_course;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.iv_source)
    ImageView iv_source;
    @BindView(R.id.ll_look_together)
    LinearLayout ll_look_together;
    @BindView(R.id.ll_sidelights)
    LinearLayout ll_sidelights;
    @BindView(R.id.rc_sidelights)
    RecyclerView rc_sidelights;
    @BindView(R.id.rc_more_recommend)
    RecyclerView rc_more_recommend;
    @BindView(R.id.ll_more_recommend)
    LinearLayout ll_more_recommend;


    /**
     * Index into tvs of the episode that is playing, or -1 when none is. completeListener uses it
     * to advance to the next episode. The share and private-chat paths use it to append the
     * episode name, and the two episode click listeners and the intent extra overwrite it.
     */
    private int currentPosition = -1;//当前播放的电视剧集数
    /**
     * Set to false while a behind-the-scenes clip plays, through either clip listener. A click on
     * cv_positive reloads the main feature only while this is false, and then sets it back to
     * true.
     */
    private boolean isPositive = true;//是否是正片
    /**
     * Last play-URL response, null until the first getLookMoviePlayUrlSuccess. The buy, pay-dialog
     * and pay-result paths check it before use, and recivePayResult flips its isBuy flag in place
     * before replaying.
     */
    private ResultMovieUrl movieUrl;
    private ResultMovie resultMovie;//影片详情
    private List<ResultSidelights> sidelights;//花絮列表
    private List<ResultMovieList.MovieRoom> projections;//影片放映厅
    /**
     * One list shared by tvAdapter and tvPlay2Adapter, so every change to a playing flag is
     * followed by a notify on both adapters. Otherwise the strip that is visible would show a
     * stale highlight.
     */
    private List<ResultMovie.MovieTv> tvs;
    private LookTvPlayAdapter tvAdapter;
    private LookTvPlay2Adapter tvPlay2Adapter;
    private SidelightsAdapter sidelightsAdapter;
    private LookDetailMoreRecommendAdapter lookDetailMoreRecommendAdapter;
    private NewMovieCommentAdapter commentAdapter;
    private ActorAdapter actorAdapter;
    private List<ResultMovieUrl.OutsideUrl> sources;
    private List<ResultMovie.Actor> actors;

    @BindView(R.id.view_empty)
    View view_empty;
    private List<ResultLookDetailUserList.LookUser> audiences;

    @BindView(R.id.rc_audience)
    RecyclerView rc_audience;
    private LookDetailAudienceAdapter lookDetailAudienceAdapter;

    private List<ResultPgcCommentList.PgcComment> comments;
    private List<ResultMovie> moreRecommends;//详情推荐列表
    private boolean introduceOpen = false;//影片简介是否展开
    private ProjectionBannerAdapter projectionBannerAdapter;//放映厅banner
    /**
     * Paging cursor that the server returns with each comment page and that load-more sends back.
     * It is reset to "0" before any first-page reload, so that the next page starts again from the
     * top.
     */
    private String indexNum = "0";//评论分页查询标志
    private String movieCode;//影片id
    /**
     * Compared with "2" throughout. For "2" no episode is picked by default (currentPosition stays
     * -1), and the share and chat paths leave the episode name off only for "2".
     */
    private String movieTvType;//1影片，2电视剧


    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.fl_positive_playing)
    FrameLayout fl_positive_playing;
    @BindView(R.id.tv_positive)
    TextView tv_positive;
    @BindView(R.id.iv_cover_2)
    ImageView iv_cover_2;
    @BindView(R.id.rc_tvs)
    RecyclerView rc_tvs;
    @BindView(R.id.rc_tvs2)
    RecyclerView rc_tvs2;
    @BindView(R.id.cv_positive)
    CardView cv_positive;
    @BindView(R.id.tv_select_tv)
    TextView tv_select_tv;

    @BindView(R.id.rc_comments)
    RecyclerView rc_comments;

    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_watch_num)
    TextView tv_watch_num;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.banner_projection)
    Banner banner_projection;

    @BindView(R.id.ll_projection_recommend)
    LinearLayout ll_projection_recommend;
    @BindView(R.id.fl_projection)
    FrameLayout fl_projection;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    /**
     * Reply target for the next sendMovieComment call. It is -1 for a new top-level comment, and
     * otherwise the index in comments of the parent comment. sendUserCommentSuccess receives it
     * back to decide between reloading the whole page and reloading one parent's replies.
     */
    private int replyPosition = -1;//回复评论的位置
    /**
     * Index of the child comment being answered, or -1 when the reply goes to the top-level
     * comment itself. It travels with the send request together with replyPosition.
     */
    private int replayChildPosition = -1;//回复子评论的位置
    /**
     * User id of the comment owner being answered. The three reply handlers set it from either the
     * parent comment or the child, and fl_input_comment clears it to an empty string.
     */
    private String replyChildUserId = "";//回复子评论的属主用户id

    private View commentView;//输入框弹窗
    private PopupWindow commentWindow;//输入框弹窗
    private EditText et_input;
    private TextView tv_send;
    /**
     * Id of the parent comment the new text attaches to. It stays the parent's id even when a
     * child is answered, and an empty string means a top-level comment.
     */
    private String replyId = "";//被回复的评论id

    private View introduceView;
    private PopupWindow introduceWindow;
    @BindView(R.id.ll_user_list)
    LinearLayout ll_user_list;
    private ImageView iv_open;
    private TextView tv_open;
    private TextView tv_introduction_detail;
    private TextView tv_name_detail;
    private TextView tv_remark_detail;

    private View sourceView;
    private PopupWindow sourceWindow;
    private BuyMovieDialog buyMovieDialog;
    private BuyByWechatMovieDialog buyByWechatMovieDialog;

    /**
     * Follow button of the user popup opened most recently. showUserInfoWindow reassigns it each
     * time, and sendUgcUserFollowSuccess restyles it when the follow request returns.
     */
    TextView tv_attention;

    @BindView(R.id.player)
    JzvdLookStd videoplayer;//视频播放器


    @Override
    protected LookDetailActivityPresenter createPresenter() {
        return new LookDetailActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_detail;
    }

    /**
     * The order matters here. The adapters and lists are built first, and initPopWindows also
     * creates the actors and sources lists and the introduction text views. Only then is the movie
     * requested, because findMovieByCodeSuccess and checkToPlay write into all of these.
     */
    @Override
    protected void initData() {
        // Registration lets recivePayResult receive the payment result events. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .init();
        // Pull-to-refresh is turned off, so the layout only pulls more comment pages through
        // loadMoreListener. Load-more itself is enabled once the first comment page arrives.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(loadMoreListener);
        sv_detail.setOnScrollChangeListener(scrollChangeListener);
        buyMovieDialog = new BuyMovieDialog(this);
        buyMovieDialog.setBuyMovieListener(buyMovieListener);
        buyByWechatMovieDialog = new BuyByWechatMovieDialog(this);
        buyByWechatMovieDialog.setPayListener(payListener);
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this);
        linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_audience.setLayoutManager(linearLayoutManager5);
        audiences = new ArrayList<>();
        lookDetailAudienceAdapter = new LookDetailAudienceAdapter(this, audiences);
        lookDetailAudienceAdapter.setUserHeadClickListener(userHeadClickListener);
        rc_audience.setAdapter(lookDetailAudienceAdapter);
        videoplayer.setOpenVipListener(new JzvdLookStd.OpenVipListener() {
            @Override
            public void openVip() {
                Intent intent = new Intent(LookDetailActivity.this, OpenVipActivity.class);
                startActivity(intent);
            }

            // Members skip the price dialog and go straight to fetching pay channels. Non-members
            // get buyMovieDialog filled from movieUrl, and nothing happens before the first play
            // URL has arrived.
            @Override
            public void buyMovie() {//点击购买影片
                //判断当前是否为会员
                if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                    mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""));
                } else if (movieUrl != null) {
                    buyMovieDialog.show();
                    buyMovieDialog.setDate(movieUrl);
                }
            }
        });
        // This is the default end-of-video handler that auto-advances episodes. checkToPlay swaps
        // it out temporarily while an advert plays and puts it back when the advert ends.
        videoplayer.setCompleteListener(completeListener);
        videoplayer.setShareListener(shareListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_tvs.addItemDecoration(new DividerItemDecoration(this, 8));

        rc_tvs.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_tvs2.setLayoutManager(linearLayoutManager2);
        // Both episode strips use this same list. findMovieByCodeSuccess shows only one of them,
        // chosen by picIsFul.
        tvs = new ArrayList<>();
        tvAdapter = new LookTvPlayAdapter(this, tvs);
        tvAdapter.setLookTvPlayListener(lookTvPlayListener);
        rc_tvs.setAdapter(tvAdapter);
        tvPlay2Adapter = new LookTvPlay2Adapter(this, tvs);
        tvPlay2Adapter.setLookTvPlayListener(lookTvPlay2Listener);
        rc_tvs2.setAdapter(tvPlay2Adapter);
        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(this);
        linearLayoutManager7.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_sidelights.addItemDecoration(new DividerItemDecoration(this, 8));
        rc_sidelights.setLayoutManager(linearLayoutManager7);
        sidelights = new ArrayList<>();
        sidelightsAdapter = new SidelightsAdapter(this, sidelights);
        sidelightsAdapter.setSidelightsSelectListener(sidelightsSelectListener);
        rc_sidelights.setAdapter(sidelightsAdapter);
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(this);
        rc_more_recommend.setLayoutManager(linearLayoutManager6);
        moreRecommends = new ArrayList<>();
        lookDetailMoreRecommendAdapter = new LookDetailMoreRecommendAdapter(this, moreRecommends);
        lookDetailMoreRecommendAdapter.setLookDetailRecommendListener(lookDetailRecommendListener);
        rc_more_recommend.setAdapter(lookDetailMoreRecommendAdapter);

        //评论
        rc_comments.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        commentAdapter = new NewMovieCommentAdapter(this, comments);
        commentAdapter.setNewMovieCommentListener(newMovieCommentListener);
        rc_comments.setAdapter(commentAdapter);

        //影片放映厅
        projections = new ArrayList<>();
        projectionBannerAdapter = new ProjectionBannerAdapter(this, projections);
        banner_projection.setAdapter(projectionBannerAdapter);
        banner_projection.setIndicator(new CircleIndicator(this));
        // The room banner does not auto-scroll. Each page leaves the neighbouring cards partly
        // visible through the gallery effect, and a tap on a card tries to join that room.
        banner_projection.isAutoLoop(false);
        banner_projection.setBannerGalleryEffect(10, 8);
        banner_projection.setOnBannerListener(bannerListener);

        // Must run before findMovieByCode, because the success callback writes into actors,
        // tv_name_detail and the other introduction views that this creates.
        initPopWindows();
        movieCode = getIntent().getStringExtra("movieCode");
        movieTvType = getIntent().getStringExtra("movieTvType");
        Log.e("lookDetailTypes", movieCode + "  " + movieTvType);
        // When the intent carries no position, a non-series (type other than "2") starts at
        // episode 0 and a series keeps -1. For example, movieTvType "1" with no extra gives 0, and
        // type "2" with no extra gives -1. The value then becomes tvPosition in
        // findMovieByCodeSuccess.
        currentPosition = getIntent().getIntExtra("currentPosition", -1);
        if (!movieTvType.equals("2") && currentPosition == -1) {
            currentPosition = 0;
        }
        mPresenter.findMovieByCode(SharedPreferencesUtils.getUserId(), movieCode, currentPosition, true);
    }

    @OnClick({R.id.iv_back, R.id.tv_detail, R.id.ll_coming_course, R.id.ll_comment, R.id.ll_look_together, R.id.ll_detail,
            R.id.ll_projection_recommend, R.id.ll_score, R.id.ll_sidelights, R.id.tv_introduction, R.id.tv_vip_open, R.id.fl_input_comment, R.id.fl_all_audience, R.id.cv_positive, R.id.fl_out_cover})
    public void onViewClicked(View view) {
        // One handler for every bound click. Most cases open a screen or a popup. The tab cases
        // only scroll, and the cv_positive case swaps the player back from a clip to the main
        // feature.
        switch (view.getId()) {
            case R.id.fl_out_cover:
                // The sources list is filled only by checkToPlay's external-source branch, so this
                // entry does nothing for in-app movies. The whole list, including its select
                // flags, is passed as a Serializable extra.
                if (sources.size() > 0) {
                    Intent intent1 = new Intent(this, OuterVideoActivity.class);
                    intent1.putExtra("sources", (Serializable) sources);
                    intent1.putExtra("movieCode", movieCode);
                    startActivity(intent1);
                }
                break;
            case R.id.cv_positive:
                // The main feature is reloaded only for type "2" after a clip has replaced it. The
                // clip's playing flag is cleared so the clip strip stops highlighting it.
                if (movieTvType.equals("2") && !isPositive) {
                    isPositive = true;
                    fl_positive_playing.setVisibility(View.VISIBLE);
                    mPresenter.getLookMoviePlayUrl(SharedPreferencesUtils.getUserId(), movieCode);
                    for (int i = 0; i < sidelights.size(); i++) {
                        if (sidelights.get(i).isPlaying()) {
                            sidelights.get(i).setPlaying(false);
                            sidelightsAdapter.notifyItemChanged(i, 1);
                        }
                    }
                }
                break;
            case R.id.fl_input_comment:
                // Dims the window; dismissListener restores full alpha. The reply fields are
                // reset, so the send that follows is a top-level comment, and a top-level send
                // reloads the first comment page on success.
                setBackgroundAlpha(0.5f);
                replyId = "";
                replyChildUserId = "";
                replyPosition = -1;
                replayChildPosition = -1;
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(this, et_input);
                break;
            case R.id.fl_all_audience:
                Intent intent1 = new Intent(this, AllAudienceActivity.class);
                intent1.putExtra("movieCode", movieCode);
                startActivity(intent1);
                break;
            case R.id.tv_vip_open:
                Log.e("OpenVip", "success");
                Intent intent = new Intent(this, OpenVipActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_introduction:
                setBackgroundAlpha(0.5f);
                introduceWindow.showAtLocation(introduceView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_sidelights:
                SidelightsDialogFragment sidelightsDialogFragment = new SidelightsDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("movieCode", movieCode);
                // This local variable hides the field of the same name. It holds the index of the
                // last clip marked as playing, or -1, and the dialog fragment receives it to
                // highlight that clip.
                int currentPosition = -1;
                for (int i = 0; i < sidelights.size(); i++) {
                    if (sidelights.get(i).isPlaying()) {
                        currentPosition = i;
                    }
                }
                bundle.putInt("currentPosition", currentPosition);
                sidelightsDialogFragment.setArguments(bundle);
                sidelightsDialogFragment.setSidelightsListener(sidelightsListener);
                sidelightsDialogFragment.show(getSupportFragmentManager(), "sidelights_dialog");
                break;
            case R.id.ll_score:
                if (resultMovie != null) {
                    // A whetherScore of "0" means the user has not scored yet, so the rating input
                    // opens. Otherwise the stored user score is shown read-only.
                    // userScoreMovieSuccess flips this flag after a rating is sent.
                    if (resultMovie.getWhetherScore().equals("0")) {
                        showSetScoreWindow();
                    } else {
                        showScoreWindow(resultMovie.getUserScore());
                    }
                }
                break;
            case R.id.ll_projection_recommend:
                Intent intent4 = new Intent(this, AllCinemaActivity.class);
                intent4.putExtra("position", 0);
                startActivity(intent4);
                break;
            case R.id.ll_look_together:
                ToastUtil.show(this, "敬请期待");
                break;
            case R.id.ll_comment:
                // Scrolls to the bottom edge of the detail block, where the comments begin.
                // scrollChangeListener uses the same height as the boundary that switches the tab
                // highlight.
                sv_detail.scrollTo(0, ll_detail.getHeight());
                break;
            case R.id.tv_detail:
                sv_detail.scrollTo(0, 0);
                break;
            case R.id.ll_coming_course:
                if (sources.size() > 0) {
                    sourceWindow.showAtLocation(sourceView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                }
                break;
            // Routes through onBackPressed, so the watch-record removal request and the player's
            // own back handling apply here as well.
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the three reusable popups once: the comment input, the introduction sheet and the
     * source picker. Each one dims the window when shown and restores it through dismissListener,
     * and their lists and views are fields that later callbacks fill.
     */
    private void initPopWindows() {
        //评论
        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);// 取得焦点
        commentWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        commentWindow.setOutsideTouchable(true);
        //设置可以点击
        commentWindow.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        // Loads the signed-in user's avatar into the head image on the page itself, not into the
        // popup.
        ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head);
        //简介
        introduceView = LayoutInflater.from(this).inflate(R.layout.popwindow_movie_introduce, null);
        NestedScrollView scrollView = introduceView.findViewById(R.id.sv_content);
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        // The introduction scroll area gets the screen height minus 210dp, converted by
        // UIUtils.dp2px, so the sheet stays below the top part of the screen and its content
        // scrolls inside.
        layoutParams.height = ScreenUtils.getScreenSize(this)[1] - (UIUtils.dp2px(this, 210));
        scrollView.setLayoutParams(layoutParams);
        LinearLayout ll_open = introduceView.findViewById(R.id.ll_open);
        iv_open = introduceView.findViewById(R.id.iv_open);
        tv_open = introduceView.findViewById(R.id.tv_open);
        tv_introduction_detail = introduceView.findViewById(R.id.tv_introduction_detail);
        tv_name_detail = introduceView.findViewById(R.id.tv_name_detail);
        tv_remark_detail = introduceView.findViewById(R.id.tv_remark_detail);
        introduceView.findViewById(R.id.iv_close_detail).setOnClickListener(clickListener);
        RecyclerView rc_actor = introduceView.findViewById(R.id.rc_actor);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        actors = new ArrayList<>();
        actorAdapter = new ActorAdapter(actors, this);
        actorAdapter.setActorListener(actorListener);
        rc_actor.setAdapter(actorAdapter);
        rc_actor.setLayoutManager(linearLayoutManager3);
        ll_open.setOnClickListener(clickListener);
        introduceWindow = new PopupWindow(introduceView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        introduceWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        introduceWindow.setFocusable(true);// 取得焦点
        introduceWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        introduceWindow.setOutsideTouchable(true);
        //设置可以点击
        introduceWindow.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        introduceWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        introduceWindow.setOnDismissListener(dismissListener);
        //源列表
        sourceView = LayoutInflater.from(this).inflate(R.layout.popwindow_select_source, null);
        RecyclerView rc_source = sourceView.findViewById(R.id.rc_source);
        rc_source.setLayoutManager(new LinearLayoutManager(this));
        // The sources list starts empty here. Only the external-source branch of checkToPlay fills
        // it, and both the source picker and OuterVideoActivity read from it.
        sources = new ArrayList<>();
        SourceAdapter sourceAdapter = new SourceAdapter(sources, this);
        sourceAdapter.setSourceSelectListener(sourceSelectListener);
        rc_source.setAdapter(sourceAdapter);
        sourceWindow = new PopupWindow(sourceView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceWindow.setFocusable(true);// 取得焦点
        sourceWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        sourceWindow.setOutsideTouchable(true);
        //设置可以点击
        sourceWindow.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        sourceWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        sourceWindow.setOnDismissListener(dismissListener);
    }

    /**
     * 花絮播放
     */

    private void sidelishtsPlay(String url, String coverUrl, int position) {
        // Clears the playing flag on any clip, then marks the chosen one if the index is in range,
        // and redraws both items through the partial payload 1. Every Jzvd player is released
        // before the new URL is set with trial mode off, and start is posted 500ms later on the
        // main thread.
        for (int i = 0; i < sidelights.size(); i++) {
            if (sidelights.get(i).isPlaying()) {
                sidelights.get(i).setPlaying(false);
                sidelightsAdapter.notifyItemChanged(i, 1);
            }
        }
        if (position < sidelights.size()) {
            sidelights.get(position).setPlaying(true);
            sidelightsAdapter.notifyItemChanged(position, 1);
        }
        Jzvd.releaseAllVideos();
        ImageLoader.loadBannerImage(coverUrl, videoplayer.posterImageView);
        videoplayer.setTrySee(false);
        videoplayer.setUp(url, "");
        new Handler().postDelayed(() -> {
            videoplayer.startVideo();
        }, 500);
    }

    /**
     * Confirming in the price dialog leads to the same pay-channel request a member triggers
     * directly. getPayTypeSuccess then opens the channel dialog.
     */
    private BuyMovieDialog.BuyMovieListener buyMovieListener = () ->//点击购买影片
            mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""));


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button looks active only while there is text. The click handler checks the
            // length again before it sends.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Input is cut to the first 50 characters, with the cursor moved to the end. For
            // example, pasting 60 characters keeps 50 and shows the toast. The setText call fires
            // this watcher again with length 50, so the cut does not repeat.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(LookDetailActivity.this, "已超出最大50字限制");
            }
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_open:
                    // Toggles the introduction between 5 and 100 visible lines, and turns the
                    // arrow by 180 degrees when it is open.
                    introduceOpen = !introduceOpen;
                    tv_introduction_detail.setMaxLines(introduceOpen ? 100 : 5);
                    tv_open.setText(introduceOpen ? "收起" : "展开");
                    iv_open.setRotation(introduceOpen ? 180 : 0);
                    break;
                case R.id.tv_send:
                    // A user who is not signed in goes to the login screen, and the typed text
                    // stays in the field. Otherwise the text is sent with the current reply
                    // fields, then the field is cleared, the popup is closed and the keyboard is
                    // hidden.
                    if (SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(LookDetailActivity.this, LoginCodeActivity.class);
                        startActivity(intent);
                    } else {
                        if (et_input.getText().toString().length() > 0) {
                            if (et_input.getText().toString().length() > 0) {
                                mPresenter.sendMovieComment(replyPosition, replayChildPosition, SharedPreferencesUtils.getUserId(), replyId, movieCode, et_input.getText().toString(), replyChildUserId);
                                et_input.setText("");
                                commentWindow.dismiss();
                                Utils.closeSoft(LookDetailActivity.this, et_input);
                            }
                        }
                    }
                    break;
                case R.id.iv_close_detail:
                    introduceWindow.dismiss();
                    break;
            }
        }
    };
    private OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
            // Joining a room needs a signed-in user. The banner position travels with the request,
            // so that joinMovieRoomDeleted can drop that same card if the room no longer exists.
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(LookDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                showLoadingDialog("加载中...");
                mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), projections.get(position).getRoomId(), projections.get(position).getRoomType(), position);
            }
        }
    };
    private SourceAdapter.SourceSelectListener sourceSelectListener = new SourceAdapter.SourceSelectListener() {
        @Override
        public void sourceSelect(int position) {
            // Clears every select flag and sets the picked one, so OuterVideoActivity receives
            // exactly one selected source. Codes outside the five listed cases leave the previous
            // icon in place.
            sourceWindow.dismiss();
            for (int i = 0; i < sources.size(); i++) {
                sources.get(i).setSelect(false);
            }
            sources.get(position).setSelect(true);
            switch (sources.get(position).getSourceCode()) {
                case "1003":
                    iv_source.setImageResource(R.mipmap.icon_tengxun);
                    break;
                case "1001":
                    iv_source.setImageResource(R.mipmap.icon_aqy);
                    break;
                case "1002":
                    iv_source.setImageResource(R.mipmap.icon_youku);
                    break;
                case "1005":
                    iv_source.setImageResource(R.mipmap.icon_fengxing);
                    break;
                case "1006":
                    iv_source.setImageResource(R.mipmap.icon_mangguo);
                    break;
            }
            Intent intent1 = new Intent(LookDetailActivity.this, OuterVideoActivity.class);
            intent1.putExtra("sources", (Serializable) sources);
            intent1.putExtra("movieCode", movieCode);
            startActivity(intent1);
        }
    };
    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The detail tab is highlighted while the scroll offset is above the bottom of
            // ll_detail. Past it the comment tab and its count are highlighted, and the matching
            // underline shows.
            if (scrollY < ll_detail.getHeight()) {
                tv_detail.setTextColor(getResources().getColor(R.color.themeColor));
                tv_comment.setTextColor(getResources().getColor(R.color.color_cccccc));
                tv_comment_count.setTextColor(getResources().getColor(R.color.color_cccccc));
                view_detail.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.GONE);
            } else {
                tv_detail.setTextColor(getResources().getColor(R.color.color_cccccc));
                tv_comment.setTextColor(getResources().getColor(R.color.themeColor));
                tv_comment_count.setTextColor(getResources().getColor(R.color.themeColor));
                view_detail.setVisibility(View.GONE);
                view_comment.setVisibility(View.VISIBLE);
            }
        }
    };
    private JzvdLookStd.OnPlayerCompleteListener completeListener = new JzvdLookStd.OnPlayerCompleteListener() {
        @Override
        public void onComplete() {
            // Auto-advance works only when an episode is selected and it is not the last one. For
            // example, with 10 episodes, finishing index 8 loads index 9, while finishing 9, or
            // playing with -1, does nothing. The timer is released first, then the highlight is
            // moved in both strips, then the episode's play URL is requested.
            if (currentPosition > -1 && currentPosition < tvs.size() - 1) {
                videoplayer.releaseTimer();
                currentPosition++;
                for (int i = 0; i < tvs.size(); i++) {
                    if (tvs.get(i).isPlaying()) {
                        tvs.get(i).setPlaying(false);
                        tvAdapter.notifyItemChanged(i, 1);
                        tvPlay2Adapter.notifyItemChanged(i, 1);
                    }
                }
                tvs.get(currentPosition).setPlaying(true);
                tvAdapter.notifyItemChanged(currentPosition, 1);
                tvPlay2Adapter.notifyItemChanged(currentPosition, 1);
                mPresenter.getLookMoviePlayUrl(SharedPreferencesUtils.getUserId(), tvs.get(currentPosition).getMovieCode());
            }
        }
    };
    private JzvdLookStd.ShareListener shareListener = new JzvdLookStd.ShareListener() {
        @Override
        public void share() {
            // Nothing happens before the movie has loaded. The share request sends the code of the
            // playing movie or episode, and the answer opens the share sheet through
            // getShareSuccess.
            if (resultMovie != null) {
                mPresenter.getShareInfo(resultMovie.getMovieName(), resultMovie.getMovieBlurb(),
                        SharedPreferencesUtils.getUserId(), "3", "", SharedPreferencesUtils.getUserId(), playingMovieCode, "", "", "");
            }
        }
    };
    private BuyByWechatMovieDialog.PayListener payListener = new BuyByWechatMovieDialog.PayListener() {
        @Override
        public void pay(String payType, String price) {//支付
            // Stops early, with a toast, when the payment app is missing. The selected price is
            // passed as both amount arguments, together with movieWatchDate. The loading dialog
            // opened here closes on appPayMovieFail or when recivePayResult handles the result.
            if (!WXPayUtil.isWxAppInstalled(LookDetailActivity.this)) {
                ToastUtil.show(LookDetailActivity.this, "手机尚未安装微信");
                return;
            }
            if (movieUrl != null) {
                showLoadingDialog("支付中···");
                mPresenter.appPayMovie((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), "1", price, price,
                        payType, movieUrl.getMovie().getMovieCode(), "A", "ANDROID", movieWatchDate);
            }
        }
    };
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Asks for the page after indexNum. getMoreMovieCommentByLevelSuccess appends it and
            // stores the next cursor, and failure only ends the load-more spinner.
            mPresenter.getMoreMovieCommentByLevel(SharedPreferencesUtils.getUserId(), indexNum, movieCode, "");
        }
    };
    private LookDetailMoreRecommendAdapter.LookDetailRecommendListener lookDetailRecommendListener = new LookDetailMoreRecommendAdapter.LookDetailRecommendListener() {
        @Override
        public void recommendClick(int position) {
            // Reloads this same screen for the recommended title instead of opening a new
            // activity. A non-series starts at episode 0, a series at -1, and isPutTvs true
            // replaces the episode list.
            movieCode = moreRecommends.get(position).getMovieCode();
            movieTvType = moreRecommends.get(position).getMovieTvType();
            if (!movieTvType.equals("2")) {
                currentPosition = 0;
            } else {
                currentPosition = -1;
            }
            mPresenter.findMovieByCode(SharedPreferencesUtils.getUserId(), movieCode, currentPosition, true);
        }
    };
    private SidelightsAdapter.SidelightsSelectListener sidelightsSelectListener = new SidelightsAdapter.SidelightsSelectListener() {
        @Override
        public void sideLightSelect(int position) {
            // A tap on the clip already playing is ignored. Otherwise the main-feature indicator
            // is hidden, and isPositive is cleared so that cv_positive can switch back later.
            if (!sidelights.get(position).isPlaying()) {
                isPositive = false;
                fl_positive_playing.setVisibility(View.GONE);
                sidelishtsPlay(sidelights.get(position).getVideoUrl(), sidelights.get(position).getVideoPhoto(), position);
            }
        }
    };
    private SidelightsDialogFragment.SidelightsListener sidelightsListener = new SidelightsDialogFragment.SidelightsListener() {
        @Override
        public void select(String url, String coverUrl, int position) {
            // The clip is looked up by position in this screen's sidelights list, the same way the
            // strip does it, so the dialog and the strip share one playing flag.
            isPositive = false;
            fl_positive_playing.setVisibility(View.GONE);
            sidelishtsPlay(sidelights.get(position).getVideoUrl(), sidelights.get(position).getVideoPhoto(), position);
        }
    };

    private LookTvPlayAdapter.LookTvPlayListener lookTvPlayListener = new LookTvPlayAdapter.LookTvPlayListener() {
        @Override
        public void tvPlayClick(int position) {
            // A tap on the episode already playing is ignored. Otherwise the highlight moves in
            // both strips and a new play URL is fetched with that episode's code.
            if (currentPosition != position) {
                if (position < tvs.size()) {
                    currentPosition = position;
                    for (int i = 0; i < tvs.size(); i++) {
                        if (tvs.get(i).isPlaying()) {
                            tvs.get(i).setPlaying(false);
                            tvAdapter.notifyItemChanged(i, 1);
                            tvPlay2Adapter.notifyItemChanged(i, 1);
                        }
                    }
                    tvs.get(position).setPlaying(true);
                    tvAdapter.notifyItemChanged(position, 1);
                    tvPlay2Adapter.notifyItemChanged(position, 1);
                    mPresenter.getLookMoviePlayUrl(SharedPreferencesUtils.getUserId(), tvs.get(position).getMovieCode());
                }
            }
        }
    };
    private LookTvPlay2Adapter.LookTvPlayListener lookTvPlay2Listener = new LookTvPlay2Adapter.LookTvPlayListener() {
        @Override
        public void tvPlayClick(int position) {
            // Unlike the first strip's handler, this one reloads even when the tapped episode is
            // already the current one. It checks only that the index is inside tvs.
            if (position < tvs.size()) {
                currentPosition = position;
                for (int i = 0; i < tvs.size(); i++) {
                    if (tvs.get(i).isPlaying()) {
                        tvs.get(i).setPlaying(false);
                        tvAdapter.notifyItemChanged(i, 1);
                        tvPlay2Adapter.notifyItemChanged(i, 1);
                    }
                }
                tvs.get(position).setPlaying(true);
                tvAdapter.notifyItemChanged(position, 1);
                tvPlay2Adapter.notifyItemChanged(position, 1);
                mPresenter.getLookMoviePlayUrl(SharedPreferencesUtils.getUserId(), tvs.get(position).getMovieCode());
            }
        }
    };

    private ActorAdapter.ActorListener actorListener = new ActorAdapter.ActorListener() {
        @Override
        public void actorClick(int position) {
            ActorDialogFragment actorDialogFragment = new ActorDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("actorCode", actors.get(position).getActorCode());
            actorDialogFragment.setArguments(bundle);
            actorDialogFragment.setActorMovieListener(new ActorDialogFragment.ActorMovieListener() {
                @Override
                public void actorMovieClick(String movieCode, String movieTvType) {
                    // Both the actor dialog and the introduction sheet close first. A movie that
                    // is already on this screen is not reloaded. Any other movie replaces
                    // movieCode and movieTvType and is loaded into this screen, with the same
                    // episode-start rule as recommendClick.
                    actorDialogFragment.dismiss();
                    introduceWindow.dismiss();
                    if (LookDetailActivity.this.movieCode.equals(movieCode)) {
                        return;
                    }
                    LookDetailActivity.this.movieCode = movieCode;
                    LookDetailActivity.this.movieTvType = movieTvType;
                    if (!movieTvType.equals("2")) {
                        currentPosition = 0;
                    } else {
                        currentPosition = -1;
                    }
                    mPresenter.findMovieByCode(SharedPreferencesUtils.getUserId(), movieCode, currentPosition, true);
                }
            });
            actorDialogFragment.show(getSupportFragmentManager(), "actor_dialog");
        }
    };

    private NewMovieCommentAdapter.NewMovieCommentListener newMovieCommentListener = new NewMovieCommentAdapter.NewMovieCommentListener() {
        @Override
        public void openReply(int position) {
            // Requests the next page of replies for this parent using the parent's own cursor.
            // childPosition -1 makes the success callback redraw with PAYLOAD_OPEN_REPLY.
            mPresenter.getChildMovieCommentByLevel(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), movieCode,
                    comments.get(position).getId(), position, -1);
        }

        @Override
        public void reply(int position) {
            setBackgroundAlpha(0.5f);
            // Points the reply fields at the top-level comment at this position. Its owner becomes
            // replyChildUserId, and the input hint shows its author's name.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(LookDetailActivity.this, et_input);
        }

        @Override
        public void longClick(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(LookDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // The reply fields are set before the menu opens, so the menu's reply action
                // answers this comment. The comment id and user id go to the report action.
                replyId = comments.get(position).getId();
                replyPosition = position;
                replyChildUserId = comments.get(position).getUserId();
                replayChildPosition = -1;
                et_input.setHint("@" + comments.get(position).getUserName());
                showLongClickWindow(comments.get(position).getId(), comments.get(position).getUserId());

            }
        }


        @Override
        public void replyChild(int position, int childPosition, String commentId, String nickName, String userId) {
            setBackgroundAlpha(0.5f);
            // replyId stays the parent's id, because replies attach to the parent. childPosition
            // and the child's user id mark whom the new text answers.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replayChildPosition = childPosition;
            replyChildUserId = userId;
            et_input.setHint("@" + nickName);
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(LookDetailActivity.this, et_input);
        }

        @Override
        public void longClickChild(int position, int childPosition, String commentId, String nickName, String userId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(LookDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                replyId = comments.get(position).getId();
                replyPosition = position;
                replayChildPosition = childPosition;
                replyChildUserId = userId;
                et_input.setHint("@" + nickName);
                // Reports from this menu target the child comment's own id and owner. The reply
                // fields still point at the parent, with the child's position.
                showLongClickWindow(comments.get(position).getChildComment().get(childPosition).getId(),
                        comments.get(position).getChildComment().get(childPosition).getUserId());
            }
        }

        @Override
        public void commentThumbUp(int position, boolean thumbUp) {
            // "1" adds a like and "2" removes it. A top-level comment uses childPosition -1, and
            // userThumbUpCommentSuccess receives both positions back to update the right row.
            mPresenter.thumbMovieComment(SharedPreferencesUtils.getUserId(), movieCode, thumbUp ? "1" : "2", comments.get(position).getId(), position, -1);
        }

        @Override
        public void commentChildThumbUp(int position, int childPosition, boolean thumbUp, String childCommentId) {
            mPresenter.thumbMovieComment(SharedPreferencesUtils.getUserId(), movieCode, thumbUp ? "1" : "2", childCommentId, position, childPosition);
        }
    };
    private LookDetailAudienceAdapter.UserHeadClickListener userHeadClickListener = new LookDetailAudienceAdapter.UserHeadClickListener() {
        @Override
        public void click(int position) {
            // The position is carried through getUserInfo into the popup and the follow request,
            // so sendUgcUserFollowSuccess can update audiences at that index.
            mPresenter.getUserInfo(audiences.get(position).getUserId(), position);
        }
    };

    @Override
    public void findMovieByCodeSuccess(BaseModel<ResultMovie> resultMovie, int tvPosition, boolean isPutTvs) {
        this.resultMovie = resultMovie.getData();
        // A response without a movie code counts as withdrawn. The data has already been stored in
        // resultMovie, the toast shows, and the screen closes after 500ms.
        if (resultMovie.getData().getMovieCode() == null) {
            ToastUtil.show(this, "该影片已下架");
            new Handler().postDelayed(() -> {
                finish();
            }, 500);
            return;
        }
        // Starts as the page's code and is replaced by the selected episode's code when an episode
        // is chosen below. The play URL, rooms and clips then follow the episode, while comments
        // stay keyed by movieCode.
        String movieCodes = movieCode;
        videoplayer.setRetryDate(resultMovie.getData());
        tv_comment_count.setText(resultMovie.getData().getCommentNum() + "条");
        tv_movie_name.setText(resultMovie.getData().getMovieName());
        tv_name_detail.setText(resultMovie.getData().getMovieName());
        // An empty score and the text "0.0" both show the no-score label and hide the number
        // parts. Any other value is split into the two text views by Utils.setScore.
        if (resultMovie.getData().getMovieScore().isEmpty()) {
            tv_score_none.setText("暂无评分");
            tv_score.setVisibility(View.GONE);
            tv_score_point.setVisibility(View.GONE);
            view_point.setVisibility(View.GONE);
        } else {
            if (resultMovie.getData().getMovieScore().equals("0.0")) {
                tv_score_none.setText("暂无评分");
                tv_score.setVisibility(View.GONE);
                tv_score_point.setVisibility(View.GONE);
                view_point.setVisibility(View.GONE);
            } else {
                tv_score.setVisibility(View.VISIBLE);
                tv_score_point.setVisibility(View.VISIBLE);
                view_point.setVisibility(View.VISIBLE);
                Utils.setScore(resultMovie.getData().getMovieScore(), tv_score, tv_score_point);
            }
        }
        tv_remark.setText(resultMovie.getData().getRemark2());
        tv_remark_detail.setText(resultMovie.getData().getRemark2());
        tv_introduction_detail.setText(resultMovie.getData().getMovieBlurb());
        // The cast list is rebuilt with directors first, tagged role "1", then actors, tagged role
        // "2". The tags are written into the response objects before they are added.
        actors.clear();
        if (resultMovie.getData().getMovieDirectorList() != null) {
            for (int i = 0; i < resultMovie.getData().getMovieDirectorList().size(); i++) {
                resultMovie.getData().getMovieDirectorList().get(i).setRole("1");
            }
            actors.addAll(resultMovie.getData().getMovieDirectorList());
        }
        if (resultMovie.getData().getMovieActorList() != null) {
            for (int i = 0; i < resultMovie.getData().getMovieActorList().size(); i++) {
                resultMovie.getData().getMovieActorList().get(i).setRole("2");
            }
            actors.addAll(resultMovie.getData().getMovieActorList());
        }
        actorAdapter.notifyDataSetChanged();
        // With isPutTvs false the previous episode list is kept and only its flags are reset
        // below. picIsFul "1" shows rc_tvs, and any other value shows rc_tvs2.
        if (isPutTvs) {
            tvs.clear();
            tvs.addAll(resultMovie.getData().getTvList());
            if (resultMovie.getData().getPicIsFul().equals("1")) {
                rc_tvs.setVisibility(View.VISIBLE);
                rc_tvs2.setVisibility(View.GONE);
            } else {
                rc_tvs.setVisibility(View.GONE);
                rc_tvs2.setVisibility(View.VISIBLE);
            }
        }
        // A title with episodes hides the main-feature card and shows the episode label. All
        // playing flags are cleared and then only tvPosition is marked. For example, tvPosition 2
        // with 5 episodes marks index 2 and uses its code in movieCodes.
        if (tvs.size() > 0) {
            tv_positive.setVisibility(View.GONE);
            cv_positive.setVisibility(View.GONE);
            tv_select_tv.setVisibility(View.VISIBLE);
            for (ResultMovie.MovieTv movieTv : tvs) {
                if (movieTv.isPlaying()) {
                    movieTv.setPlaying(false);
                }
            }
            if (tvPosition > -1 && tvPosition < tvs.size()) {
                movieCodes = tvs.get(tvPosition).getMovieCode();
                tvs.get(tvPosition).setPlaying(true);
            }
        } else {
            tv_positive.setVisibility(View.VISIBLE);
            cv_positive.setVisibility(View.VISIBLE);
            tv_select_tv.setVisibility(View.GONE);
            rc_tvs.setVisibility(View.GONE);
            rc_tvs2.setVisibility(View.GONE);
        }
        tvAdapter.notifyDataSetChanged();
        tvPlay2Adapter.notifyDataSetChanged();
        if (tvPosition > -1 && tvPosition < tvs.size()) {
            rc_tvs.smoothScrollToPosition(tvPosition);
            rc_tvs2.smoothScrollToPosition(tvPosition);

        }
        // The follow-up requests start only now, after movieCodes is known. indexNum is reset
        // first, so the first comment page starts at cursor "0".
        mPresenter.getLookMoviePlayUrl(SharedPreferencesUtils.getUserId(), movieCodes);
        mPresenter.getMovieRoomList("", movieTvType, "0", movieCodes);
        mPresenter.findFilmVideo("1", movieCodes);
        mPresenter.getRecommendMovie(SharedPreferencesUtils.getUserId());
        indexNum = "0";
        mPresenter.getMovieCommentByLevel(SharedPreferencesUtils.getUserId(), indexNum, this.movieCode, "");
    }

    @Override
    public void findMovieByCodeFail() {

    }

    @Override
    public void getLookMoviePlayUrlSuccess(BaseModel<ResultMovieUrl> resultMovieUrl) {
        // Every player is released before the new response is used. movieUrl, both cover images
        // and movieWatchDate are updated before checkToPlay reads them.
        playingMovieCode = resultMovieUrl.getData().getMovie().getMovieCode();
        Jzvd.releaseAllVideos();
        movieUrl = (resultMovieUrl.getData());
        videoplayer.setCover(resultMovieUrl.getData().getMovie().getMoviePic());
        ImageLoader.loadBannerImage(resultMovieUrl.getData().getMovie().getMoviePic(), iv_cover_2);
        ImageLoader.loadBannerImage(resultMovieUrl.getData().getMovie().getMoviePic(), iv_cover);
        movieWatchDate = resultMovieUrl.getData().getMovieWatchDate();
        checkToPlay(movieUrl);

    }

    @Override
    public void getLookMoviePlayUrlFail() {

    }

    /**
     * 检查播放
     */

    private void checkToPlay(ResultMovieUrl movieUrl) {
        // movieSource "0" plays inside the app and "1" lists external sources. For in-app titles,
        // the audience list for movieCode is requested (the last argument is "10"), and the
        // external cover is hidden.
        if (movieUrl.getMovie().getMovieSource().equals("0")) {
            mPresenter.findUserByMovieCode(SharedPreferencesUtils.getUserId(), movieCode, "", "10");
            fl_out_cover.setVisibility(View.GONE);
            // For free titles, any advert plays first. When there is no advert and no stream URL,
            // the player is only released.
            if ("0".equals(movieUrl.getMovie().getMovieFree())) {//免费
                videoplayer.setTrySee(false);
                if (movieUrl.getAdvertUrlList().size() > 0) {//若有广告
                    videoplayer.setAdvert(true);
                    // The first advert is played through the App proxy URL and then removed from
                    // the list. A one-shot completion listener puts completeListener back and
                    // starts the feature, so one advert plays per call.
                    String proxyUrl = App.getProxy(LookDetailActivity.this).getProxyUrl(movieUrl.getAdvertUrlList().get(0).getAdvertUrl());
                    videoplayer.setUp(proxyUrl, "");
                    videoplayer.startVideo();
                    movieUrl.getAdvertUrlList().remove(0);
                    videoplayer.setCompleteListener(() -> {
                        videoplayer.setCompleteListener(completeListener);
                        startPlayMovie(movieUrl);
                    });
                } else {
                    if (movieUrl.getMovieUrlList().size() > 0) {//播放正片
                        startPlayMovie(movieUrl);
                    } else {
                        Jzvd.releaseAllVideos();
                    }
                }
            } else if ("1".equals(movieUrl.getMovie().getMovieFree())) {//试看
                // Trial titles play in full for members. Non-members get trial mode with both
                // prices and the flag true, which the player may treat differently from the paid
                // case.
                if (movieUrl.getMovieUrlList().size() > 0) {
                    //判断当前用户是否为会员（会员可看完整版）
                    if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                        videoplayer.setTrySee(false);
                    } else {
                        videoplayer.setTrySee(true,
                                true, movieUrl.getMovie().getMoviePrice(), movieUrl.getMovie().getMovieMemberPrice());
                    }
                    startPlayMovie(this.movieUrl);
                }
            } else if ("2".equals(movieUrl.getMovie().getMovieFree())) {//付费
                // For paid titles, isBuy "0" and "2" both turn trial mode on with the flag false,
                // and "2" also shows the expired toast. "1" plays in full, and any other value
                // keeps the previous trial setting. Playback starts in every case.
                switch (movieUrl.getMovie().getIsBuy()) {
                    case "0":
                        videoplayer.setTrySee(true,
                                false, movieUrl.getMovie().getMoviePrice(), movieUrl.getMovie().getMovieMemberPrice());
                        break;
                    case "1":
                        videoplayer.setTrySee(false);
                        break;
                    case "2":
                        ToastUtil.show(LookDetailActivity.this, "影片购买过期，请重新购买");
                        videoplayer.setTrySee(true,
                                false, movieUrl.getMovie().getMoviePrice(), movieUrl.getMovie().getMovieMemberPrice());
                        break;
                }
                startPlayMovie(this.movieUrl);

            }
        } else if (movieUrl.getMovie().getMovieSource().equals("1")) {
            // External titles hide the audience strip and show the external cover. sources is
            // rebuilt from the response, and the first entry is pre-selected and sets the icon.
            // With no sources, the look-together entry shows instead of the source picker.
            ll_user_list.setVisibility(View.GONE);
            fl_out_cover.setVisibility(View.VISIBLE);
            sources.clear();
            if (this.movieUrl.getMovieOutsideUrlList().size() > 0) {
                ll_coming_course.setVisibility(View.VISIBLE);
                ll_look_together.setVisibility(View.GONE);
                if (this.movieUrl.getMovieOutsideUrlList().size() > 0) {
                    this.movieUrl.getMovieOutsideUrlList().get(0).setSelect(true);
                    sources.addAll(this.movieUrl.getMovieOutsideUrlList());
                    switch (this.movieUrl.getMovieOutsideUrlList().get(0).getSourceCode()) {
                        case "1003":
                            iv_source.setImageResource(R.mipmap.icon_tengxun);
                            break;
                        case "1001":
                            iv_source.setImageResource(R.mipmap.icon_aqy);
                            break;
                        case "1002":
                            iv_source.setImageResource(R.mipmap.icon_youku);
                            break;
                        case "1005":
                            iv_source.setImageResource(R.mipmap.icon_fengxing);
                            break;
                        case "1006":
                            iv_source.setImageResource(R.mipmap.icon_mangguo);
                            break;
                    }
                }
            } else {
                ll_coming_course.setVisibility(View.GONE);
                ll_look_together.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 播放正片
     */

    private void startPlayMovie(ResultMovieUrl movieUrl) {
        // Builds an insertion-ordered map from each stream's imageSize to its decrypted URL. Each
        // key is built from a fixed prefix and the entry's number. Entries that fail to decrypt
        // (left null) or decrypt to the placeholder text are skipped, and a repeated imageSize
        // overwrites the URL but keeps its first position.
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < movieUrl.getMovieUrlList().size(); i++) {
            String url = null;
            try {
                url = AESUtil.decrypt(movieUrl.getMovieUrlList().get(i).getPlayUrl(),
                        "YOUR_AES_KEY_PREFIX" + movieUrl.getMovieUrlList().get(i).getNumber());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (url != null && !url.equals("暂无视频源")) {
                map.put(movieUrl.getMovieUrlList().get(i).getImageSize(), url);
            }
        }
        JZDataSource jzDataSource = new JZDataSource(map, "");
        if (NetWorkUtils.isWifiConnected()) {
            // On Wi-Fi the last inserted entry is selected. For example, with three streams the
            // index is 2. Otherwise the data source keeps its default index.
            jzDataSource.currentUrlIndex = map.size() - 1;
        }
        videoplayer.setUp(jzDataSource, 0);
        if (NetWorkUtils.is4G()) {
            ToastUtil.show(this, "正在使用4G网络，请注意流量");
        }
        videoplayer.startVideo();
    }

    @Override
    public void findFilmVideoSuccess(BaseModel<ResultHuaxu> resultHuaxu) {
        // The clip section shows only when the list is non-empty. The list is replaced in either
        // case, so the clip adapter never keeps items from a previous title.
        if (resultHuaxu.getData().getVideoList().size() > 0) {
            ll_sidelights.setVisibility(View.VISIBLE);
            rc_sidelights.setVisibility(View.VISIBLE);
        } else {
            ll_sidelights.setVisibility(View.GONE);
            rc_sidelights.setVisibility(View.GONE);
        }
        sidelights.clear();
        sidelights.addAll(resultHuaxu.getData().getVideoList());
        sidelightsAdapter.notifyDataSetChanged();
    }

    @Override
    public void findFilmVideoFail() {
        ll_sidelights.setVisibility(View.GONE);
        rc_sidelights.setVisibility(View.GONE);
    }

    @Override
    public void getMovieRoomListSuccess(BaseModel<ResultMovieList> resultMovieList) {
        // Same pattern as the clips: visibility follows emptiness and the room list is always
        // replaced. The banner adapter reads projections directly.
        if (resultMovieList.getData().getRoomList().size() > 0) {
            ll_projection_recommend.setVisibility(View.VISIBLE);
            fl_projection.setVisibility(View.VISIBLE);
        } else {
            ll_projection_recommend.setVisibility(View.GONE);
            fl_projection.setVisibility(View.GONE);
        }
        projections.clear();
        projections.addAll(resultMovieList.getData().getRoomList());
        projectionBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMovieRoomListFail() {
        ll_projection_recommend.setVisibility(View.GONE);
        fl_projection.setVisibility(View.GONE);
    }

    @Override
    public void getRecommendMovieSuccess(BaseModel<List<ResultMovie>> resultMoreRecommend) {
        // Unlike the clip and room lists, an empty result only hides the section and leaves the
        // old recommendations in the list.
        if (resultMoreRecommend.getData().size() > 0) {
            ll_more_recommend.setVisibility(View.VISIBLE);
            rc_more_recommend.setVisibility(View.VISIBLE);
            moreRecommends.clear();
            moreRecommends.addAll(resultMoreRecommend.getData());
            lookDetailMoreRecommendAdapter.notifyDataSetChanged();
        } else {
            ll_more_recommend.setVisibility(View.GONE);
            rc_more_recommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecommendMovieFail() {
        ll_more_recommend.setVisibility(View.GONE);
        rc_more_recommend.setVisibility(View.GONE);
    }

    @Override
    public void findUserByMovieCodeSuccess(BaseModel<ResultLookDetailUserList> resultBaseModel) {
        if (resultBaseModel.getData().getUserList().size() > 0) {
            ll_user_list.setVisibility(View.VISIBLE);
        } else {
            ll_user_list.setVisibility(View.GONE);
        }
        // The total count comes from the server rather than from the list size, so it can be
        // larger than the number of heads shown.
        tv_watch_num.setText(resultBaseModel.getData().getTotalNum());
        audiences.clear();
        audiences.addAll(resultBaseModel.getData().getUserList());
        lookDetailAudienceAdapter.notifyDataSetChanged();
    }

    @Override
    public void findUserByMovieCodeFail() {
        ll_user_list.setVisibility(View.GONE);
    }

    /**
     * Full screen is left before the channel dialog opens, so the dialog is visible. The dialog
     * needs movieUrl, because it shows that movie's price data next to the channels.
     */
    @Override
    public void getPayTypeSuccess(BaseModel<ResultPayType> resultPayType) {//获取支付渠道成功
        videoplayer.toNormalScreen();
        if (movieUrl != null) {
            buyByWechatMovieDialog.show();
            buyByWechatMovieDialog.setDate(this.movieUrl, resultPayType.getData().getPayList());
        }
    }

    @Override
    public void appPayMovieSuccess(BaseModel<ResultAppPay> appPayBaseModel) {//影片支付
        // The pId from the order response becomes the prepay id of the payment request built in
        // weChatPay.
        weChatPay(appPayBaseModel.getData().getpId());
    }

    @Override
    public void appPayMovieFail(BaseModel<ResultAppPay> resultBaseModel) {
        // The price returned with the failed order is written back into movieUrl, so the next
        // dialog shows the amount the server reports.
        movieUrl.getMovie().setMoviePrice(resultBaseModel.getData().getPayAmount());
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
        // Builds the entry data for the NIM chat room from the room id, the stored avatar and the
        // nickname, using a fixed display name when no nickname is stored.
        EnterChatRoomData data = new EnterChatRoomData(resultJoinRoomBaseModel.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ?
                "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        // ProjectionActivity opens only after the chat room has been entered. It
                        // receives role "2" and the whole join result as a Serializable.
                        dissMissDialog();
                        Intent intent = new Intent(LookDetailActivity.this, ProjectionActivity.class);
                        intent.putExtra("role", "2");
                        intent.putExtra("resultJoinRoom", (Serializable) resultJoinRoomBaseModel.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        dissMissDialog();
                        // Code 13003 gets the projection dialog with its own message. Every other
                        // failure code, like an exception, gets the signed-in-elsewhere dialog.
                        if (code == 13003) {
                            RemindProjectionDialog remindProjectionDialog = new RemindProjectionDialog(LookDetailActivity.this,
                                    "您已被管理员提出此放映厅", null);
                            remindProjectionDialog.show();
                        } else {
                            RemindLogoutDialog remindDialog = new RemindLogoutDialog(LookDetailActivity.this,
                                    "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                            remindDialog.show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dissMissDialog();
                        RemindLogoutDialog remindDialog = new RemindLogoutDialog(LookDetailActivity.this,
                                "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                        remindDialog.show();
                    }
                });
    }

    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        RemindLogoutDialog remindDialog = new RemindLogoutDialog(LookDetailActivity.this,
                "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
        remindDialog.show();
    }

    @Override
    public void joinMovieRoomError() {
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int position) {
        dissMissDialog();
        RemindProjectionDialog remindDialog = new RemindProjectionDialog(LookDetailActivity.this,
                "放映厅已被解散", null);
        remindDialog.show();
        // The card is removed only if the index is still in range. The cards after it are then
        // rebound. For example, with 5 rooms and index 1 deleted, 4 remain and the changed range
        // is from 1 with count 3.
        if (position < projections.size()) {
            projections.remove(position);
            projectionBannerAdapter.notifyItemRemoved(position);
            projectionBannerAdapter.notifyItemRangeChanged(position, projections.size() - position);
        }
    }

    @Override
    public void getMovieCommentByLevelSuccess(BaseModel<ResultPgcCommentList> resultPgcComment) {
        // The first page turns load-more on. An empty page shows the placeholder instead of the
        // list, and in either case the list is replaced and the next cursor stored.
        refresh.setEnableLoadMore(true);
        if (resultPgcComment.getData().getCommentList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_comments.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_comments.setVisibility(View.VISIBLE);
        }
        indexNum = resultPgcComment.getData().getIndexNum();
        comments.clear();
        comments.addAll(resultPgcComment.getData().getCommentList());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMovieCommentByLevelFail() {

    }

    @Override
    public void getChildMovieCommentByLevelSuccess(BaseModel<ResultPgcCommentList> resultPgcComment, int position, int childPosition) {
        // The parent's children and cursor are replaced by the page just fetched. childPosition -1
        // comes from openReply, and any other value comes from a successful reply send, which uses
        // a different redraw payload.
        comments.get(position).setIndexNum(resultPgcComment.getData().getIndexNum());
        comments.get(position).setChildComment(resultPgcComment.getData().getCommentList());
        if (childPosition == -1) {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        } else {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void getChildMovieCommentByLevelFail() {

    }

    @Override
    public void getMoreMovieCommentByLevelSuccess(BaseModel<ResultPgcCommentList> resultPgcComment) {
        // Appends the page and notifies only the inserted range. For example, 20 existing plus 10
        // new gives start 20 and count 10.
        refresh.finishLoadMore(true);
        indexNum = resultPgcComment.getData().getIndexNum();
        comments.addAll(resultPgcComment.getData().getCommentList());
        commentAdapter.notifyItemRangeInserted(comments.size() - resultPgcComment.getData().getCommentList().size(), resultPgcComment.getData().getCommentList().size());
    }

    @Override
    public void getMoreMovieCommentByLevelFail() {
        refresh.finishLoadMore(false);
    }


    @Override
    public void userThumbUpCommentSuccess(int position, int childPosition, String isUpdate) {//用户评论管理成功
        // isUpdate "1" means liked. For a top-level comment the count is changed locally, for
        // example "12" becomes "13". An empty count is left as it is. For a child, the parent row
        // stores the child index and the flag, and the adapter applies them through PAYLOAD_CHILD.
        if (childPosition == -1) {
            comments.get(position).setUserThumpComment(isUpdate.equals("1") ? "1" : "0");
            if (isUpdate.equals("1")) {
                if (!comments.get(position).getThumbUpNum().isEmpty()) {
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) + 1));
                }
            } else {
                if (!comments.get(position).getThumbUpNum().isEmpty()) {
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) - 1));
                }
            }
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_NOMAL);
        } else {
            comments.get(position).setNotifyChildPosition(childPosition);
            comments.get(position).setNotifyChildPositionThumb(isUpdate.equals("1") ? "1" : "0");
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }
    }

    @Override
    public void sendUserCommentSuccess(int position, int childPosition, String content) {//发送评论成功
        // The visible comment count goes up by one when it is known. A top-level send reloads page
        // one. A reply resets the parent's cursor to "0", raises its reply count, and reloads its
        // replies with childPosition 0.
        if (this.resultMovie != null && !this.resultMovie.getCommentNum().isEmpty()) {
            this.resultMovie.setCommentNum(String.valueOf(Integer.parseInt(this.resultMovie.getCommentNum()) + 1));
            tv_comment_count.setText(this.resultMovie.getCommentNum() + "条");
        }
        if (position == -1) {
            indexNum = "0";
            mPresenter.getMovieCommentByLevel(SharedPreferencesUtils.getUserId(), indexNum, movieCode, "");
        } else {
            if (!content.isEmpty()) {
                comments.get(position).setIndexNum("0");
                comments.get(position).setReplyNum(String.valueOf(Integer.parseInt(comments.get(position).getReplyNum()) + 1));
                mPresenter.getChildMovieCommentByLevel(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), movieCode, comments.get(position).getId(), position, 0);
            }
        }
    }

    @Override
    public void sendUgcUserFollowSuccess(int position, String isFollow) {
        // Only "1" counts as followed; any other value stores "0". Only the style of the last
        // opened popup's button is refreshed here.
        if (isFollow.equals("1")) {
            audiences.get(position).setUserIsFollow("1");
        } else {
            audiences.get(position).setUserIsFollow("0");
        }
        if (tv_attention != null) {
            tv_attention.setBackgroundResource(audiences.get(position).getUserIsFollow().equals("1") ? R.drawable.shape_circle_eeeeee : R.drawable.shape_themecolor_circle);
            tv_attention.setTextColor(audiences.get(position).getUserIsFollow().equals("1") ? getResources().getColor(R.color.textLightColor) : getResources().getColor(R.color.themeDeepColor));
        }
    }

    @Override
    public void userScoreMovieSuccess(String score) {
        ToastUtil.show(LookDetailActivity.this, "点评成功");
        if (resultMovie != null) {
            // Marks the movie as scored, so the next ll_score click shows the stored score instead
            // of the rating input.
            resultMovie.setWhetherScore("1");
            resultMovie.setUserScore(score);
        }
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> resultShareBaseModel, String thumbUrl, String description) {
        showShareWindow(resultShareBaseModel.getData(), thumbUrl, description);
    }

    @Override
    public void getUserInfo(BaseModel<ResultUserInfo> resultUserInfobaseModel, int position) {
        showUserInfoWindow(resultUserInfobaseModel.getData(), position);
    }

    /**
     * Changes the alpha of the whole activity window. The popups set 0.5 when they show and 1.0 on
     * dismiss, so a popup that skips its dismiss listener leaves the screen dimmed.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1.0f);
        }
    };

    /**
     * Only events whose PayResp extData equals the current movieUrl's movie code are handled,
     * which matches the extData that weChatPay sets. Code 0 marks the movie bought and runs
     * checkToPlay again with full access, -1 means the payment failed and -2 means it was
     * cancelled.
     */
    @Subscribe
    public void recivePayResult(EventPayResult eventPayResult) {//接收微信支付结果

        if (movieUrl != null && eventPayResult.getBaseResp() != null &&
                movieUrl.getMovie().getMovieCode().equals(((PayResp) eventPayResult.getBaseResp()).extData)) {
            dissMissDialog();
            switch (eventPayResult.getCode()) {
                case 0:
                    movieUrl.getMovie().setIsBuy("1");
                    checkToPlay(this.movieUrl);
                    dissMissDialog();
                    ToastUtil.show(LookDetailActivity.this, "购买成功");
                    break;
                case -1:
                    dissMissDialog();
                    ToastUtil.show(LookDetailActivity.this, "支付失败");
                    break;
                case -2:
                    dissMissDialog();
                    ToastUtil.show(LookDetailActivity.this, "支付取消");
                default:
                    break;
            }
        }
    }

    /**
     * 微信支付
     */

    private void weChatPay(String pId) {
        // Builds the payment request from the prepay id, a random 32-character nonce and a
        // millisecond timestamp. extData carries movieCode so the result can be matched. The six
        // fields are signed in key order through the TreeMap and createSign.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payRequest = new PayReq();
        payRequest.appId = "YOUR_WECHAT_APP_ID";
        payRequest.partnerId = "YOUR_WECHAT_PARTNER_ID";
        payRequest.prepayId = pId;//预支付交易会话id
        payRequest.packageValue = "Sign=WXPay";//扩展字段
        payRequest.nonceStr = Utils.getRandomStringByLength(32);//随机字符串
        payRequest.timeStamp = String.valueOf(System.currentTimeMillis());//时间戳
        payRequest.extData = movieCode;
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("appid", payRequest.appId);
        params.put("noncestr", payRequest.nonceStr);
        params.put("package", payRequest.packageValue);
        params.put("partnerid", payRequest.partnerId);
        params.put("prepayid", payRequest.prepayId);
        params.put("timestamp", payRequest.timeStamp);
        // 第二次签名参数列表
        String sign2 = createSign("UTF-8", params);
        payRequest.sign = sign2;//签名
        api.sendReq(payRequest);//发起请求
    }

    public static String createSign(String characterEncoding,
                                    SortedMap<Object, Object> parameters) {
        // Joins each non-null, non-empty entry as k=v& in the map's sorted key order, skipping
        // "sign" and "key", then appends the key pair, takes the MD5 hex and upper-cases it. For
        // example, {appid=a, noncestr=n} gives "appid=a&noncestr=n&key=…". Keys must be Strings,
        // or the cast throws.
        StringBuilder sb = new StringBuilder();
        Set es = parameters.entrySet();// 所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v) && !"sign".equals(k)
                    && !"key".equals(k)) {
                sb.append(k).append("=").append(v).append("&");
            }
        }
        sb.append("key=" + "YOUR_WECHAT_PAY_API_KEY");
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding)
                .toUpperCase();
        return sign;
    }

    private void showUserInfoWindow(ResultUserInfo userInfo, int position) {
        // Builds a new popup on each call and points tv_attention at its follow button. The follow
        // action sends "2" when the user is already followed and "1" otherwise. On the user's own
        // profile the follow button and the bottom bar are hidden.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_userinfo_look, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> window.dismiss());
        CircleImageView iv_head = view.findViewById(R.id.iv_head);
        ImageLoader.loadHeadImage(userInfo.getUserLogo(), iv_head);
        ((TextView) view.findViewById(R.id.tv_introduction)).setText(userInfo.getIntroduction().isEmpty() ? "这个人很懒，什么都没有留下" : userInfo.getIntroduction());
        ((TextView) view.findViewById(R.id.tv_name)).setText(userInfo.getNickName());
        tv_attention = view.findViewById(R.id.tv_attention);
        tv_attention.setText(userInfo.getUserIsFollow().equals("1") ? "已关注" : "关注");
        tv_attention.setBackgroundResource(userInfo.getUserIsFollow().equals("1") ? R.drawable.shape_circle_eeeeee : R.drawable.shape_themecolor_circle);
        tv_attention.setTextColor(userInfo.getUserIsFollow().equals("1") ? getResources().getColor(R.color.textLightColor) : getResources().getColor(R.color.themeDeepColor));
        tv_attention.setOnClickListener(view1 -> {
            mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), userInfo.getUserId(), userInfo.getUserIsFollow().equals("1") ? "2" : "1", "1", position);
        });
        view.findViewById(R.id.tv_user_detail).setOnClickListener(view1 -> {
            window.dismiss();
            OthersActivity.startActivity(this, userInfo.getUserId());
        });
        view.findViewById(R.id.tv_video).setOnClickListener(view1 -> {
            window.dismiss();
            ToastUtil.show(this, "敬请期待");
        });
        view.findViewById(R.id.tv_private_chat).setVisibility(userInfo.getUserId().equals(SharedPreferencesUtils.getUserId()) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_private_chat).setOnClickListener(view1 -> {
            window.dismiss();
            PrivateChatActivity.startActivity(this, userInfo.getUserId());
        });
        if (userInfo.getUserId().equals(SharedPreferencesUtils.getUserId())) {
            tv_attention.setVisibility(View.GONE);
            view.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);// 取得焦点
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        window.setOutsideTouchable(true);
        //设置可以点击
        window.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * The 10-point score becomes stars by halving it, and the label comes from the whole-number
     * part. For example, "7.5" gives 3.75 stars and the case-7 text. A value whose integer part is
     * outside 1 to 10 leaves the label unset, and non-numeric text throws.
     */
    private void showScoreWindow(String score) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_movie_score, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((RatingBar) view.findViewById(R.id.ratingbar)).setRating(Float.parseFloat(score) / 2);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> window.dismiss());
        Utils.setScore(score, (TextView) view.findViewById(R.id.tv_score), (TextView) view.findViewById(R.id.tv_score_point));
        TextView tv_type = view.findViewById(R.id.tv_type);
        switch ((int) Float.parseFloat(score)) {
            case 1:
                tv_type.setText("大烂片");
                break;
            case 2:
                tv_type.setText("烂片");
                break;
            case 3:
                tv_type.setText("太差了");
                break;
            case 4:
                tv_type.setText("较差");
                break;
            case 5:
                tv_type.setText("凑合看吧");
                break;
            case 6:
                tv_type.setText("还行");
                break;
            case 7:
                tv_type.setText("值得一看");
                break;
            case 8:
                tv_type.setText("很棒");
                break;
            case 9:
                tv_type.setText("超赞");
                break;
            case 10:
                tv_type.setText("完美");
                break;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);// 取得焦点
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        window.setOutsideTouchable(true);
        //设置可以点击
        window.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void showSetScoreWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_movie_set_score, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> window.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            window.dismiss();
            // Stars are doubled back to the 10-point scale before sending. For example, 4 stars
            // sends "8.0".
            float score = ((RatingBar) view.findViewById(R.id.ratingbar)).getRating() * 2;
            mPresenter.userScoreMovie(SharedPreferencesUtils.getUserId(), movieCode, String.valueOf(score));
        });
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);// 取得焦点
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        window.setOutsideTouchable(true);
        //设置可以点击
        window.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void showShareWindow(ResultShare resultShare, String thumbUrl, String description) {
        // A user who is not signed in goes to the login screen and the sheet does not open. In
        // each share action a non-series title gets the episode name at currentPosition appended
        // when that index is below the episode list size.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(this, LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_share_white, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.ll_weixin).setOnClickListener(view1 -> {
            window.dismiss();
            String name = resultMovie.getMovieName();
            if (!resultMovie.getMovieTvType().equals("2")) {
                if (currentPosition < resultMovie.getTvList().size()) {
                    name = resultMovie.getMovieName() + "  " +
                            resultMovie.getTvList().get(currentPosition).getMovieName();
                }
            }
            WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), name,
                    description, BitmapFactory.decodeResource(getResources(), R.mipmap.logo),
                    true, resultMovie.getMoviePic());
        });
        view.findViewById(R.id.ll_pyq).setOnClickListener(view1 -> {
            window.dismiss();
            String name = resultMovie.getMovieName();
            if (!resultMovie.getMovieTvType().equals("2")) {
                if (currentPosition < resultMovie.getTvList().size()) {
                    name = resultMovie.getMovieName() + "  " +
                            resultMovie.getTvList().get(currentPosition).getMovieName();
                }
            }
            WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), name,
                    description, BitmapFactory.decodeResource(getResources(), R.mipmap.logo),
                    false, resultMovie.getMoviePic());

        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> window.dismiss());
        view.findViewById(R.id.ll_link).setOnClickListener(view1 -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", resultShare.getShareUrl());
            clipboard.setPrimaryClip(clipData);
            ToastUtil.show("链接已复制到粘贴板");
            window.dismiss();
        });
        view.findViewById(R.id.ll_friends).setOnClickListener(view1 -> {
            // Both friend entries open the friend search with request code 100, and
            // onActivityResult turns the picked user into a private chat that carries the movie
            // card.
            SearchFriendsActivity.startActivityForResult(this, 100);
            window.dismiss();
        });
        view.findViewById(R.id.ll_all_friends).setOnClickListener(view1 -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            window.dismiss();
        });
        RecyclerView rc_friends = view.findViewById(R.id.rc_friends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_friends.setLayoutManager(linearLayoutManager);
        List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(this, friendUsers);
        friendsAdapter.setFriendsListener(new FriendsAdapter.FriendsListener() {
            @Override
            public void friendClick(int position) {
                if (resultMovie != null) {
                    String name = resultMovie.getMovieName();
                    if (!resultMovie.getMovieTvType().equals("2")) {
                        if (currentPosition < resultMovie.getTvList().size()) {
                            name = resultMovie.getMovieName() + "  " +
                                    resultMovie.getTvList().get(currentPosition).getMovieName();
                        }
                    }
                    PrivateChatActivity.startActivityWithMovie(LookDetailActivity.this, friendUsers.get(position).getFollowUserId(),
                            friendUsers.get(position).getFollowNickName(), friendUsers.get(position).getFollowUserLogo(),
                            resultMovie.getMovieCode(), resultMovie.getMovieTvType(),
                            name, resultMovie.getMovieBlurb(), resultMovie.getMoviePic());
                }
                window.dismiss();
            }
        });
        rc_friends.setAdapter(friendsAdapter);
        friendUsers.clear();
        friendUsers.addAll(resultShare.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // The friend row is hidden when the server returned no followed users; tapping a friend
        // opens a chat with the movie attached.
        view.findViewById(R.id.fl_friends).setVisibility(friendUsers.size() == 0 ? View.GONE : View.VISIBLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);// 取得焦点
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        window.setOutsideTouchable(true);
        //设置可以点击
        window.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 长按显示的弹窗
     */

    private void showLongClickWindow(String commentId, String userId) {
        // Sign-in is checked before the menu opens. Report uses type "2" with the ids given. Reply
        // opens the shared comment popup, which relies on the reply fields the caller set before
        // this call.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(this, LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_long_click, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> window.dismiss());
        view.findViewById(R.id.tv_report).setOnClickListener(view1 -> {
            window.dismiss();
            ReportActivity.startActivity(this, "2", commentId, userId);
        });
        view.findViewById(R.id.tv_reply).setOnClickListener(view1 -> {
            window.dismiss();
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(LookDetailActivity.this, et_input);
        });
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);// 取得焦点
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        window.setOutsideTouchable(true);
        //设置可以点击
        window.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with goOnPlayOnPause in onPause, so playback stops while the screen is hidden and
        // continues when it returns.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // The watch-record removal request is sent on every back press, even when Jzvd.backPress
        // consumes the press (for example to leave full screen) and the activity stays open.
        mPresenter.removeUserWatchRecord(SharedPreferencesUtils.getUserId(), movieCode);
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any loading dialog is closed when the screen pauses, for example while the payment app
        // is in front.
        dissMissDialog();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player timer and every Jzvd player are released, and the EventBus registration from
        // initData is removed, so no pay result reaches a destroyed screen.
        if (videoplayer != null)
            videoplayer.releaseTimer();
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 100 with result 101 and data present, which is the friend search
        // started from the share sheet. The picked user's id, name and logo go into a private chat
        // with the movie card, named the same way as in the share sheet.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            if (resultMovie != null) {
                String name = resultMovie.getMovieName();
                if (!resultMovie.getMovieTvType().equals("2")) {
                    if (currentPosition < resultMovie.getTvList().size()) {
                        name = resultMovie.getMovieName() + "  " +
                                resultMovie.getTvList().get(currentPosition).getMovieName();
                    }
                }
                PrivateChatActivity.startActivityWithMovie(LookDetailActivity.this, data.getStringExtra("userId"),
                        data.getStringExtra("nickName"), data.getStringExtra("userLogo"),
                        resultMovie.getMovieCode(), resultMovie.getMovieTvType(),
                        name, resultMovie.getMovieBlurb(), resultMovie.getMoviePic());
            }
        }
    }

}
