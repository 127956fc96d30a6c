/*
 * Shows one article: its header, its body in a WebView, related articles and a paged comment
 * thread with replies, likes, sharing and reporting. initData builds the views and starts three
 * presenter requests (detail, recommendations, first comment page). The presenter answers through
 * the View callbacks, which fill the adapter-backed lists and keep pgcResult and the paging cursor
 * indexNum up to date. The reply fields (replyId, replyPosition, replayChildPosition,
 * replyChildUserId) are set by whichever entry point opens the shared comment popup, and the send
 * button reads them. A login event triggers the same three requests again.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.NewMovieCommentAdapter;
import com.meldaren.wanxiangyy.adapter.NewMovieRecommendAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.NewMovieDetailActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.NewMovieDetailActivityView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 资讯详情页
 */
public class NewMovieDetailActivity extends BaseActivity<NewMovieDetailActivityPresenter> implements NewMovieDetailActivityView {

    /**
     * Spacer at the top whose height initData sets to the status-bar height.
     */
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.iv_movie_cover)
    ImageView iv_movie_cover;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.rc_recommend)
    RecyclerView rc_recommend;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Only load-more is used; initData turns pull-to-refresh off, and each load-more request sends
     * the current indexNum cursor.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_movie_type)
    TextView tv_movie_type;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_score_text)
    TextView tv_score_text;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_score_point)
    TextView tv_score_point;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_about_recommendg)
    TextView tv_about_recommendg;
    @BindView(R.id.rc_comments)
    RecyclerView rc_comments;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    /**
     * Shown in place of rc_comments when the first comment page comes back with no items.
     */
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.tv_hear_num)
    TextView tv_hear_num;
    /**
     * Movie card; hidden when the article has no movie name, and clicking it opens one of two
     * movie detail screens depending on movieSource.
     */
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Popup layout inflated once in initData and reused for every top-level comment and reply.
     */
    private View commentView;
    private PopupWindow commentWindow;
    private EditText et_input;
    private TextView tv_send;
    /**
     * Created in code with the application context and added to ll_news; onDestroy tears it down.
     */
    private WebView webview;
    /**
     * Article id from the launching intent; every presenter call for this screen is keyed on it.
     */
    private String infoCode;

    /**
     * The same list instance is handed to recommendAdapter, so it is cleared and refilled in place
     * and never replaced.
     */
    private List<ResultPgcList.PGCList> recommends;
    private NewMovieRecommendAdapter recommendAdapter;

    /**
     * Shared by reference with commentAdapter; positions passed back from the presenter index into
     * this list.
     */
    private List<ResultPgcCommentList.PgcComment> comments;
    private NewMovieCommentAdapter commentAdapter;
    /**
     * Empty means the next send posts a top-level comment on the article.
     */
    private String replyId = "";//回复评论或子评论的ID
    /**
     * -1 marks a top-level comment; sendUserCommentSuccess uses -1 to reload the whole first page
     * instead of one comment's replies.
     */
    private int replyPosition = -1;//回复评论的位置
    private int replayChildPosition = -1;//回复子评论的位置
    /**
     * Paging cursor returned by the server with each comment page; "0" requests the first page and
     * is reset before every full reload.
     */
    private String indexNum = "0";
    private String replyChildUserId = "";//回复子评论的用户ID
    /**
     * Null until getPgcContentDetailSuccess runs, which is why the click handlers check it before
     * use.
     */
    private ResultPgcList.PGCList pgcResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_movie_detail;
    }

    @Override
    protected NewMovieDetailActivityPresenter createPresenter() {
        return new NewMovieDetailActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Registered before any request is sent so a login event is never missed; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        //设置默认填充状态栏高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(params);

        infoCode = getIntent().getStringExtra("infoCode");
        // With pull-down off, the list grows only through loadMoreListener.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(loadMoreListener);

        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment, null, false);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);
        // Full width and content height; showAtLocation later anchors it to the bottom of the
        // window.
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside can take keyboard input.
        commentWindow.setFocusable(true);
        // A background drawable goes together with setOutsideTouchable so that a tap outside the
        // popup closes it; closing then runs dismissListener, which restores the dimmed window.
        commentWindow.setBackgroundDrawable(new BitmapDrawable());
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);

        // Loads the stored avatar for the comment bar; the value is empty while logged out, and
        // reciveLogin reloads it after login.
        ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head);

        //相关推荐
        rc_recommend.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built around this empty list before the request below can fill it.
        recommends = new ArrayList<>();
        recommendAdapter = new NewMovieRecommendAdapter(this, recommends);
        rc_recommend.setAdapter(recommendAdapter);

        //评论
        rc_comments.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        commentAdapter = new NewMovieCommentAdapter(this, comments);
        // Routes the comment-row actions (expand, reply, long press, like) to commentListener.
        commentAdapter.setNewMovieCommentListener(commentListener);
        rc_comments.setAdapter(commentAdapter);

        // The WebView must exist before the detail request returns, since the success callback
        // loads newsUrl into it.
        initWebView();

        // All three requests send the current user id, which is empty while logged out.
        mPresenter.getPgcContentDetail(SharedPreferencesUtils.getUserId(), infoCode);
        mPresenter.findRecommendInfoList(SharedPreferencesUtils.getUserId(), infoCode);
        // First comment page, using indexNum "0".
        mPresenter.getPgcCommentListByDetail(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
    }

    private void initWebView() {
        // Creates the WebView in code rather than from the layout and appends it as a child of
        // ll_news.
        webview = new WebView(getApplicationContext());
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ll_news.addView(webview);

        webview.setWebViewClient(new WebViewClient() {
            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        //设置Web视图
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        //获取webview的设置对象
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are on for the article page; a wide viewport with overview
        // mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);  //隐藏缩放按钮
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_DEFAULT uses cached responses when they are valid and otherwise goes to the
        // network.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        //加载一个空网页
        webview.loadUrl("about:blank");
    }

    @OnClick({R.id.iv_back, R.id.ll_movie, R.id.iv_share2, R.id.tv_comment_num, R.id.iv_comment, R.id.iv_heart, R.id.fl_input_comment})
    public void onViewClicked(View view) {
        // One handler for all the bound clicks; actions that need an account check for an empty
        // user id and open LoginCodeActivity instead.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_movie:
                //电影详情
                if (pgcResult != null) {
                    if (SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // A source of "0" opens LookDetailActivity with the movie code and TV type;
                    // any other value opens FilmDetailActivity with only the code.
                    if (pgcResult.getMovieSource().equals("0")) {
                        Intent intent1 = new Intent(this, LookDetailActivity.class);
                        intent1.putExtra("movieCode", pgcResult.getMovieCode());
                        intent1.putExtra("movieTvType", pgcResult.getMovieTvType());
                        startActivity(intent1);
                    } else {
                        FilmDetailActivity.startActivity(this, pgcResult.getMovieCode());
                    }
                }
                break;
            case R.id.iv_comment:
            case R.id.tv_comment_num:
            case R.id.fl_input_comment:
                //发表评论
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    Intent intent = new Intent(this, LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                // Dims the activity to half opacity while the popup is open; dismissListener sets
                // it back to 1.0.
                setBackgroundAlpha(0.5f);
                // Clears any earlier reply target so this send becomes a top-level comment, which
                // later takes the reload-all path in sendUserCommentSuccess.
                replyId = "";//回复评论或子评论的ID
                replyChildUserId = "";
                replyPosition = -1;//回复评论的位置
                replayChildPosition = -1;//回复子评论的位置
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(this, et_input);
                break;
            case R.id.iv_heart:
                //点赞
                if (pgcResult != null) {
                    if (SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(this, LoginCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // Sends the opposite of the current state: already liked ("1") sends "2" to
                    // unlike, anything else sends "1" to like; userThumbUpSuccess applies the
                    // result.
                    mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), infoCode, pgcResult.getUserIsThumbUp().equals("1") ? "2" : "1");
                }
                break;
            case R.id.iv_share2:
                if (pgcResult != null) {
                    // Requests share data using the article name and title, the user id, type "4"
                    // and the article code; the reply arrives in getShareSuccess.
                    mPresenter.getShareInfo(pgcResult.getInfoName(), pgcResult.getInfoTitle(), SharedPreferencesUtils.getUserId()
                            , "4", "", "", "", pgcResult.getInfoCode(), "", "");
                }
                break;
        }
    }

    @Override
    public void getPgcContentDetailSuccess(BaseModel<ResultPgcList.PGCList> model) {
        // Stored so that the later like, share, movie and chat actions can read the article
        // fields.
        pgcResult = model.getData();
        tv_title.setText(model.getData().getInfoName());
        tv_name.setText(model.getData().getUserName());
        tv_time.setText(model.getData().getTimeStr());
        // An empty movie name hides the whole movie card.
        if (model.getData().getMovieName().isEmpty()) {
            ll_movie.setVisibility(View.GONE);
        } else {
            ll_movie.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage9_16(model.getData().getMovieVerticalPic(), iv_movie_cover);
        tv_movie_name.setText(model.getData().getMovieName());
        tv_movie_type.setText(model.getData().getMovieDesc());
        // An empty score or "0.0" both show the no-rating text and hide the number; any other
        // value is split into the two score views by Utils.setScore.
        if (model.getData().getMovieScore().isEmpty()) {
            ll_score.setVisibility(View.GONE);
            tv_score_text.setText("暂无评分");
        } else if (model.getData().getMovieScore().equals("0.0")) {
            ll_score.setVisibility(View.GONE);
            tv_score_text.setText("暂无评分");
        } else {
            ll_score.setVisibility(View.VISIBLE);
            tv_score_text.setText("评分");
            Utils.setScore(model.getData().getMovieScore(), tv_score, tv_score_point);
        }
        // A count of "0" shows only the label; for example "7" shows "7评论".
        tv_comment_num.setText((model.getData().getCommentNum().equals("0") ? "" : model.getData().getCommentNum()) + "评论");
        // "1" means the current user has liked the article: filled heart and orange count; any
        // other value gets the outline icon and light text.
        iv_heart.setImageResource(model.getData().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        // A like count of "0" shows the word "赞" in place of the number.
        tv_hear_num.setText(model.getData().getThumbUpNum().equals("0") ? "赞" : model.getData().getThumbUpNum());
        tv_hear_num.setTextColor(model.getData().getUserIsThumbUp().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));

        // Keeps the about:blank page loaded by initWebView unless the article has a non-empty URL.
        if (model.getData().getNewsUrl() != null && !model.getData().getNewsUrl().isEmpty()) {
            Log.e("webUrl", model.getData().getNewsUrl());
            webview.loadUrl(model.getData().getNewsUrl());
        }

    }

    @Override
    public void getPgcContentDetailFail() {

    }

    @Override
    public void getPgcContentDetailDelete(BaseModel<ResultPgcList.PGCList> model) {
        // Only error code 6002 is handled: its message is shown and the screen closes after 500
        // ms, which leaves time for the toast to appear. Other codes do nothing.
        if (model.getErrorCode().equals("6002")) {
            ToastUtil.show(model.getErrorMsg());
            new Handler().postDelayed(() -> {
                finish();
            }, 500);
        }
    }

    @Override
    public void findRecommendInfoListSuccess(BaseModel<ResultPgcList> model) {
        // The heading and the list are shown or hidden together depending on whether any
        // recommendations came back.
        if (model.getData().getInfoList().size() > 0) {
            tv_about_recommendg.setVisibility(View.VISIBLE);
            rc_recommend.setVisibility(View.VISIBLE);
        } else {
            tv_about_recommendg.setVisibility(View.GONE);
            rc_recommend.setVisibility(View.GONE);
        }
        // Replaces the contents in place because the adapter holds this same list.
        recommends.clear();
        recommends.addAll(model.getData().getInfoList());
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void findRecommendInfoListFail() {
        tv_about_recommendg.setVisibility(View.GONE);
        rc_recommend.setVisibility(View.GONE);
    }

    @Override
    public void getPgcCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> model) {
        // Saves the server's next-page cursor for the following load-more call.
        indexNum = model.getData().getIndexNum();
        // Called even though pull-to-refresh is off, so the layout's refresh state is always
        // closed.
        refresh.finishRefresh(true);
        if (model.getData().getCommentList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_comments.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_comments.setVisibility(View.VISIBLE);
        }
        // Replaces the whole list; this is the path used for the first page, after a top-level
        // comment and after login.
        comments.clear();
        comments.addAll(model.getData().getCommentList());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPgcCommentListByDetailFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getMorePgcCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> model) {
        // Load-more appends instead of replacing, moving the cursor forward each time.
        indexNum = model.getData().getIndexNum();
        refresh.finishLoadMore(true);
        comments.addAll(model.getData().getCommentList());
        // The insert starts at the old size: with 10 comments and a page of 5, the list grows to
        // 15 and rows 10 through 14 are announced.
        commentAdapter.notifyItemRangeInserted(comments.size() - model.getData().getCommentList().size(), model.getData().getCommentList().size());
    }

    @Override
    public void getMorePgcCommentListByDetailFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void getPgcChildCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> model, int position, int childPosition) {
        //查看子评论
        comments.get(position).setIndexNum(model.getData().getIndexNum());
        comments.get(position).setChildComment(model.getData().getCommentList());
        // openReply sends -1, so the row expands with PAYLOAD_OPEN_REPLY; any other value, such as
        // the 0 sent after posting a reply, refreshes the shown replies with PAYLOAD_REFRESHCHILD.
        if (childPosition == -1) {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        } else {
            //子评论更多
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void getPgcChildCommentListByDetailFail() {

    }

    @Override
    public void userThumbUpCommentSuccess(int position, int childPosition, String type) {
        //点赞评论
        if (childPosition == -1) {
            // type "1" marks the comment liked; any other type ("2" from commentThumbUp) marks it
            // not liked.
            comments.get(position).setUserThumpComment(type.equals("1") ? "1" : "0");
            if (type.equals("1")) {
                if (!comments.get(position).getThumbUpNum().isEmpty()) {
                    // Adjusts the count locally and does not refetch: "4" becomes "5" on a like
                    // and "5" becomes "4" on an unlike. An empty count is left as it is.
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) + 1));
                }
            } else {
                if (!comments.get(position).getThumbUpNum().isEmpty()) {
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) - 1));
                }
            }
            // A payload update rebinds only the changed parts of this row instead of the whole
            // item.
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_NOMAL);
        } else {
            //点赞子评论
            comments.get(position).setNotifyChildPosition(childPosition);
            comments.get(position).setNotifyChildPositionThumb(type.equals("1") ? "1" : "0");
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }
    }

    @Override
    public void sendUserCommentSuccess(int position, int childPosition, String content) {
        //回复评论
        if (pgcResult != null && !pgcResult.getCommentNum().isEmpty()) {
            pgcResult.setCommentNum(String.valueOf(Integer.parseInt(pgcResult.getCommentNum()) + 1));
            tv_comment_num.setText(pgcResult.getCommentNum() + "评论");
        }
        // -1 comes from a top-level send, which resets the cursor and reloads the first page so
        // the new comment appears.
        if (position == -1) {//回复资讯的评论
            indexNum = "0";
            mPresenter.getPgcCommentListByDetail(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
        } else {
            //回复子评论
            if (!content.isEmpty()) {//内容不为空时才刷新子评论
                // Posting a reply resets that comment's reply cursor, adds one to its reply count,
                // and refetches its first reply page with childPosition 0, which takes the refresh
                // path in getPgcChildCommentListByDetailSuccess.
                comments.get(position).setIndexNum("0");
                comments.get(position).setReplyNum(String.valueOf(Integer.parseInt(comments.get(position).getReplyNum()) + 1));
                mPresenter.getPgcChildCommentListByDetail(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), infoCode, comments.get(position).getId(), position, 0);
            }
        }
    }

    @Override
    public void userThumbUpSuccess(String type) {
        // "1" (like) sets the flag and adds one to the count; "2" (unlike) clears it and subtracts
        // one. For example, "12" becomes "13" after a like.
        if (type.equals("1")) {
            pgcResult.setUserIsThumbUp("1");
            if (!pgcResult.getThumbUpNum().isEmpty()) {
                pgcResult.setThumbUpNum(String.valueOf(Integer.parseInt(pgcResult.getThumbUpNum()) + 1));
            }
        } else if (type.equals("2")) {
            pgcResult.setUserIsThumbUp("0");
            if (!pgcResult.getThumbUpNum().isEmpty()) {
                pgcResult.setThumbUpNum(String.valueOf(Integer.parseInt(pgcResult.getThumbUpNum()) - 1));
            }
        }
        // Redraws the heart, count and color with the same rules as getPgcContentDetailSuccess.
        iv_heart.setImageResource(pgcResult.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_hear_num.setText(pgcResult.getThumbUpNum().equals("0") ? "赞" : pgcResult.getThumbUpNum());
        tv_hear_num.setTextColor(pgcResult.getUserIsThumbUp().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));
    }

    @Override
    public void userThumbUpFail() {

    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> model, String title, String description) {
        // The share popup checks login itself and opens LoginCodeActivity when the user id is
        // empty.
        showShareWindow(model.getData(), title, description);
    }

    /**
     * 监听输入框
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button looks active only while the input has text.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Input over 50 characters is cut to the first 50 and the cursor moves to the end.
            // That setText fires this watcher again with exactly 50 characters, which is not above
            // the limit, so the cutting stops there.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(NewMovieDetailActivity.this, "已超出最大50字限制");
            }
        }
    };

    @Override
    protected void onDestroy() {
        //释放内存
        if (webview != null) {
            // The WebView is hidden, emptied and destroyed before super.onDestroy runs; the
            // EventBus unregistration comes after it.
            webview.setVisibility(View.GONE);
            webview.removeAllViews();
            webview.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.5 dims the whole activity window behind a popup and 1.0 restores it; each popup's
        // dismiss listener sets 1.0.
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * 分享弹框
     */
    private void showShareWindow(ResultShare shareBean, String title, String content) {
        // Shown only for logged-in users; otherwise the login screen opens and no popup is built.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            //未登录状态
            Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_share_white, null, false);
        // A new popup is built on each call, and each of its handlers dismisses it, which also
        // restores the window alpha.
        PopupWindow shareWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View ll_weixin = shareView.findViewById(R.id.ll_weixin);
        ll_weixin.setOnClickListener(v -> {
            shareWindow.dismiss();
            //分享微信会话
            WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", shareBean.getShareUrl(), title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true,pgcResult.getPhotoUrl());
        });
        View ll_pyq = shareView.findViewById(R.id.ll_pyq);
        ll_pyq.setOnClickListener(v -> {
            shareWindow.dismiss();
            //分享微信朋友圈
            WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", shareBean.getShareUrl(), title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false,pgcResult.getPhotoUrl());
        });
        View tv_cancel = shareView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> shareWindow.dismiss());
        View ll_link = shareView.findViewById(R.id.ll_link);
        ll_link.setOnClickListener(v -> {
            //获得系统剪贴板
            ClipboardManager manager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建一个剪贴数据集
            ClipData clipData = ClipData.newPlainText("Label", shareBean.getShareUrl());
            //往剪贴板中添加数据集
            manager.setPrimaryClip(clipData);
            ToastUtil.show("链接已复制到粘贴板");
            shareWindow.dismiss();
        });
        View ll_friends = shareView.findViewById(R.id.ll_friends);
        ll_friends.setOnClickListener(v -> {
            // Request code 100 matches onActivityResult, which expects result code 101 with the
            // chosen user's id, nickname and avatar.
            SearchFriendsActivity.startActivityForResult(this, 100);
            shareWindow.dismiss();
        });
        View ll_all_friends = shareView.findViewById(R.id.ll_all_friends);
        ll_all_friends.setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            shareWindow.dismiss();
        });
        RecyclerView rc_friends = shareView.findViewById(R.id.rc_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_friends.setLayoutManager(layoutManager);
        List<ResultShare.FriendUser> friends = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(this, friends);
        // Tapping a friend in the horizontal row opens a private chat carrying the article code,
        // type "1", the title, name and photo; nothing happens until pgcResult has loaded.
        friendsAdapter.setFriendsListener(index -> {
            if (pgcResult != null) {
                PrivateChatActivity.startActivity(this, friends.get(index).getFollowUserId(), friends.get(index).getFollowNickName(), friends.get(index).getFollowUserLogo(), infoCode, "1", pgcResult.getInfoTitle(), pgcResult.getInfoName(), pgcResult.getPhotoUrl());
                shareWindow.dismiss();
            }
        });
        rc_friends.setAdapter(friendsAdapter);
        friends.clear();
        // Filled after the adapter is attached; an empty follow list hides the whole friends
        // section.
        friends.addAll(shareBean.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        shareView.findViewById(R.id.fl_friends).setVisibility(friends.size() == 0 ? View.GONE : View.VISIBLE);

        shareWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        shareWindow.setFocusable(true);
        // A transparent background lets the popup's own layout show through while still allowing a
        // tap outside to dismiss it.
        shareWindow.setBackgroundDrawable(new ColorDrawable(0));
        shareWindow.setOutsideTouchable(true);
        shareWindow.setTouchable(true);
        shareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        shareWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        shareWindow.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 长按出现回复举报弹窗
     */
    private void showLongClickWindow(String id, String replayUserId) {
        // Long-press menu offering cancel, report and reply; the caller has already set the reply
        // fields that the reply option uses.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            //未登录状态
            Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        View longclickView = LayoutInflater.from(this).inflate(R.layout.popwindow_long_click, null, false);
        PopupWindow longClickWindow = new PopupWindow(longclickView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View tv_cancel = longclickView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> longClickWindow.dismiss());
        View tv_report = longclickView.findViewById(R.id.tv_report);
        tv_report.setOnClickListener(v -> {
            longClickWindow.dismiss();
            // Report type "2" with the id and author of the comment or reply that was pressed.
            ReportActivity.startActivity(this, "2", id, replayUserId);
        });
        View tv_reply = longclickView.findViewById(R.id.tv_reply);
        tv_reply.setOnClickListener(v -> {
            longClickWindow.dismiss();
            // Reopens the shared comment popup; the send button then uses the reply target set by
            // longClick or longClickChild.
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(this, et_input);
        });
        longClickWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        longClickWindow.setFocusable(true);
        longClickWindow.setBackgroundDrawable(new ColorDrawable(0));
        longClickWindow.setOutsideTouchable(true);
        longClickWindow.setTouchable(true);
        longClickWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        longClickWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        longClickWindow.showAtLocation(longclickView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 接受登录成功的消息请求数据
     */
    @Subscribe
    public void reciveLogin(EventLogin login) {
        // Only a login event causes a reload; a logout event is ignored.
        if (login.isLogin()) {
            // After 500 ms, repeats the three startup requests with the new user id, resetting the
            // comment cursor first, and reloads the avatar.
            new Handler().postDelayed(() -> {
                mPresenter.getPgcContentDetail(SharedPreferencesUtils.getUserId(), infoCode);
                mPresenter.findRecommendInfoList(SharedPreferencesUtils.getUserId(), infoCode);
                indexNum = "0";
                mPresenter.getPgcCommentListByDetail(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
                ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head);
            }, 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the SearchFriendsActivity launch from showShareWindow; result 101 carries the
        // chosen friend's details.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            //选择的指定的朋友进行分享
            if (pgcResult != null) {
                PrivateChatActivity.startActivity(this, data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), infoCode, "1", pgcResult.getInfoTitle(), pgcResult.getInfoName(), pgcResult.getPhotoUrl());
            }
        }
    }

    /**
     * 发送评论
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty input sends nothing; otherwise the current reply fields choose between a
            // top-level comment and a reply.
            if (et_input.getText().toString().length() > 0) {
                if (et_input.getText().toString().length() > 0) {
                    mPresenter.sendUserComment(replyPosition, replayChildPosition, SharedPreferencesUtils.getUserId(), replyId, infoCode, et_input.getText().toString(), "", "", "", replyChildUserId);
                    // Clearing the text also fires the watcher, which sets the send button back to
                    // its inactive look before the popup closes.
                    et_input.setText("");
                    commentWindow.dismiss();
                    Utils.closeSoft(NewMovieDetailActivity.this, et_input);
                }
            }
        }
    };

    /******************************  评论 回复 点赞  ********************************/
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Sends the saved cursor; getMorePgcCommentListByDetailSuccess appends the page and
            // stores the next cursor.
            mPresenter.getMorePgcCommentListByDetail(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
        }
    };

    /**
     * 评论的点击监听
     */
    private NewMovieCommentAdapter.NewMovieCommentListener commentListener = new NewMovieCommentAdapter.NewMovieCommentListener() {

        @Override
        public void openReply(int index) {
            //展开子评论
            mPresenter.getPgcChildCommentListByDetail(SharedPreferencesUtils.getUserId(), comments.get(index).getIndexNum(), infoCode, comments.get(index).getId(), index, -1);
        }

        @Override
        public void reply(int index) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                //未登录状态
                Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            //回复评论
            setBackgroundAlpha(0.5f);
            // Replying to a comment targets that comment's id and author, and -1 for the reply
            // index marks a direct reply.
            replyId = comments.get(index).getId();
            replyPosition = index;
            replyChildUserId = comments.get(index).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(index).getUserName());
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(NewMovieDetailActivity.this, et_input);
        }

        @Override
        public void longClick(int index) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                //未登录状态
                Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // Sets the same reply target as reply() but opens the long-press menu instead of the
            // input.
            replyId = comments.get(index).getId();
            replyPosition = index;
            replyChildUserId = comments.get(index).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(index).getUserName());
            showLongClickWindow(comments.get(index).getId(), comments.get(index).getUserId());
        }

        @Override
        public void replyChild(int index, int childIndex, String commentId, String replyName, String replayUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                //未登录状态
                Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            setBackgroundAlpha(0.5f);
            // A reply to a reply still sends the parent comment's id, together with the reply's
            // index and its author's user id.
            replyId = comments.get(index).getId();
            replyPosition = index;
            replayChildPosition = childIndex;
            replyChildUserId = replayUserId;
            et_input.setHint("@" + replyName);
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(NewMovieDetailActivity.this, et_input);
        }

        @Override
        public void longClickChild(int index, int childIndex, String commentId, String replyName, String replayUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                //未登录状态
                Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // Stores the parent comment as the reply target, but the report option gets the
            // pressed reply's own id and author.
            replyId = comments.get(index).getId();
            replyPosition = index;
            replayChildPosition = childIndex;
            replyChildUserId = replayUserId;
            et_input.setHint("@" + replyName);
            showLongClickWindow(comments.get(index).getChildComment().get(childIndex).getId(), comments.get(index).getChildComment().get(childIndex).getUserId());
        }

        @Override
        public void commentThumbUp(int position, boolean isUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                //未登录状态
                Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // true sends "1" (like) and false sends "2" (unlike); -1 tells
            // userThumbUpCommentSuccess that a top-level comment changed.
            mPresenter.userThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, isUp ? "1" : "2", comments.get(position).getId(), position, -1);
        }

        @Override
        public void commentChildThumbUp(int position, int childPosition, boolean isUp, String commentId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                //未登录状态
                Intent intent = new Intent(NewMovieDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // Uses the reply's own id, while the position pair lets the success callback find the
            // parent row and the reply inside it.
            mPresenter.userThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, isUp ? "1" : "2", commentId, position, childPosition);
        }
    };

    /**
     * 评论弹窗消失时恢复背景透明度
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1.0f);
}
