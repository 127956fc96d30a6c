/*
 * Shows one content item's detail page: its video player, the linked movie, a like toggle, a
 * recommendation list and a paged comment list with nested replies. initData wires the adapters
 * and a single reusable comment popup, then asks the presenter for the detail, the recommendations
 * and the first comment page. The presenter answers through the view callbacks, which update the
 * shared lists or pgcResult and notify the adapters. The reply fields (replyId, replyPosition,
 * replayChildPosition, replyChildUserId) are set by whichever action opens the popup, read when
 * Send is tapped, and the positions come back in sendUserCommentSuccess. indexNum is the server
 * paging cursor for top-level comments; each parent comment keeps its own cursor for its replies.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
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
import com.meldaren.wanxiangyy.presenter.NewMovieVideoDetailActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.NewMovieVideoDetailActivityView;
import com.meldaren.wanxiangyy.weight.JzvdNewMovieStd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewMovieVideoDetailActivity extends BaseActivity<NewMovieVideoDetailActivityPresenter> implements NewMovieVideoDetailActivityView {

    @BindView(R.id.videoplayer)
    JzvdNewMovieStd videoplayer;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.rc_comments)
    RecyclerView rc_comments;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.rc_recommend)
    RecyclerView rc_recommend;
    @BindView(R.id.tv_about_recommendg)
    TextView tv_about_recommendg;
    @BindView(R.id.iv_movie_cover)
    ImageView iv_movie_cover;
    @BindView(R.id.tv_score_point)
    TextView tv_score_point;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_score_text)
    TextView tv_score_text;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_movie_type)
    TextView tv_movie_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_hear_num)
    TextView tv_hear_num;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Item identifier read from the launching intent's "infoCode" extra in initData and passed to
     * every presenter request.
     */
    private String infoCode;

    /**
     * Popup content inflated once in initData and reused for top-level comments and for replies;
     * only its hint and the reply fields change between uses.
     */
    private View commentView;
    private EditText et_input;
    private PopupWindow commentWindow;
    private TextView tv_send;

    /**
     * An empty replyId together with replyPosition -1 means the next send is a top-level comment;
     * otherwise it is the id of the parent comment being replied to.
     */
    private String replyId = "";
    /**
     * Index into comments of the parent being replied to, or -1 for a top-level comment; echoed
     * back by the presenter to sendUserCommentSuccess.
     */
    private int replyPosition = -1;
    /**
     * -1 when the reply addresses the parent itself, otherwise the index of the child reply being
     * answered inside that parent.
     */
    private int replayChildPosition = -1;
    /**
     * Paging cursor returned by the server with each page; "0" asks for the first page, and each
     * response overwrites it with the cursor for the next page.
     */
    private String indexNum = "0";
    /**
     * User id of the person addressed by the reply: the parent's author, or the child's author
     * when answering a child.
     */
    private String replyChildUserId = "";
    private List<ResultPgcCommentList.PgcComment> comments;
    private NewMovieCommentAdapter commentAdapter;
    /**
     * Null until getPgcContentDetailSuccess runs, so the click handlers that need item data check
     * it first.
     */
    private ResultPgcList.PGCList pgcResult;
    private List<ResultPgcList.PGCList> recommends;
    private NewMovieRecommendAdapter recommendAdapter;

    /**
     * Requests the page after the current indexNum; getMorePgcCommentListByDetailSuccess appends
     * the result instead of replacing the list.
     */
    private OnLoadMoreListener loadMoreListener = refreshLayout -> mPresenter.getMorePgcCommentListByDetail(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");

    /**
     * Callbacks from the comment adapter; each position indexes the comments list, and the child
     * variants also give the index inside that parent's child list.
     */
    private NewMovieCommentAdapter.NewMovieCommentListener commentListener = new NewMovieCommentAdapter.NewMovieCommentListener() {
        @Override
        public void openReply(int position) {
            // Loads the parent's replies using the cursor stored on that comment; childPosition -1
            // makes the success callback send PAYLOAD_OPEN_REPLY.
            mPresenter.getPgcChildCommentListByDetail(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), infoCode, comments.get(position).getId(), position, -1);
        }

        @Override
        public void reply(int position) {
            // Guests are sent to the login screen instead of starting a reply; the same check
            // guards the other interactive callbacks.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NewMovieVideoDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // Dims the window while the popup is open; the popup's dismissListener restores full
            // opacity.
            setBackgroundAlpha(0.5f);
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(NewMovieVideoDetailActivity.this, et_input);
        }

        @Override
        public void longClick(int position) {
            // Sets the same reply target as reply() but opens the long-press menu instead, so
            // choosing Reply there opens commentWindow already aimed at this comment.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NewMovieVideoDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            showLongClickWindow(comments.get(position).getId(), comments.get(position).getUserId());
        }

        @Override
        public void replyChild(int parentPosition, int childPosition, String infoId, String replyUserName, String replyUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NewMovieVideoDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            setBackgroundAlpha(0.5f);
            replyId = comments.get(parentPosition).getId();
            replyPosition = parentPosition;
            replayChildPosition = childPosition;
            replyChildUserId = replyUserId;
            et_input.setHint("@" + replyUserName);
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(NewMovieVideoDetailActivity.this, et_input);
        }

        @Override
        public void longClickChild(int parentPosition, int childPosition, String infoId, String replyUserName, String replyUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NewMovieVideoDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            replyId = comments.get(parentPosition).getId();
            replyPosition = parentPosition;
            replayChildPosition = childPosition;
            replyChildUserId = replyUserId;
            et_input.setHint("@" + replyUserName);
            // The reply fields point at the parent, but the long-press menu gets the child's own
            // id and author, so reporting targets the child reply.
            showLongClickWindow(comments.get(parentPosition).getChildComment().get(childPosition).getId(), comments.get(parentPosition).getChildComment().get(childPosition).getUserId());
        }

        @Override
        public void commentThumbUp(int position, boolean isUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NewMovieVideoDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // "1" asks for a like and "2" for an unlike; childPosition -1 tells the success
            // callback to update the parent comment itself.
            mPresenter.userThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, isUp ? "1" : "2", comments.get(position).getId(), position, -1);
        }

        @Override
        public void commentChildThumbUp(int parentPosition, int childPosition, boolean isUp, String replyId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NewMovieVideoDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // Uses the child's own id from the adapter rather than the parent's id, with both
            // positions passed back so the success callback can find the child.
            mPresenter.userThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, isUp ? "1" : "2", replyId, parentPosition, childPosition);
        }
    };

    /**
     * Sends the text with the current reply fields; the two positions return in
     * sendUserCommentSuccess to decide what to reload. Empty input does nothing; after sending,
     * the input is cleared and the popup and keyboard are closed.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (et_input.getText().toString().length() > 0 && et_input.getText().toString().length() > 0) {
                mPresenter.sendUserComment(replyPosition, replayChildPosition, SharedPreferencesUtils.getUserId(), replyId, infoCode, et_input.getText().toString(), "", "", "", replyChildUserId);
                et_input.setText("");
                commentWindow.dismiss();
                Utils.closeSoft(NewMovieVideoDetailActivity.this, et_input);
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The Send button looks active only while the field has text.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Text longer than 50 characters is cut to its first 50 and the cursor moved to the
            // end; the setText call runs this watcher again, and that pass sees exactly 50 and
            // stops. Pasting 60 characters, for example, keeps the first 50 and shows the limit
            // toast.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(NewMovieVideoDetailActivity.this, "已超出最大50字限制");
            }
        }
    };

    /**
     * Shared by commentWindow so any way of closing it (send, outside tap, back) undims the
     * window.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1f);

    @Override
    protected NewMovieVideoDetailActivityPresenter createPresenter() {
        return new NewMovieVideoDetailActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_movie_detail_video;
    }

    @Override
    protected void initData() {
        // Registration is paired with the unregister in onDestroy; reciveLogin receives the
        // events.
        EventBus.getDefault().register(this);
        ImmersionBar.with(NewMovieVideoDetailActivity.this).statusBarDarkFont(false).statusBarColor(R.color.black).init();
        infoCode = getIntent().getStringExtra("infoCode");
        // Pull-to-refresh is off and only load-more is active; the first page is reloaded by
        // explicit requests instead.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(loadMoreListener);
        rc_recommend.setLayoutManager(new LinearLayoutManager(this));
        // Both lists are created once and handed to their adapters; later callbacks change them in
        // place rather than replacing them.
        recommends = new ArrayList<>();
        recommendAdapter = new NewMovieRecommendAdapter(this, recommends);
        rc_recommend.setAdapter(recommendAdapter);
        rc_comments.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        commentAdapter = new NewMovieCommentAdapter(this, comments);
        commentAdapter.setNewMovieCommentListener(commentListener);
        rc_comments.setAdapter(commentAdapter);
        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);
        // Focusable so the EditText inside can take keyboard input; the transparent background
        // together with outside touch lets a tap outside dismiss it.
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        commentWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head);
        // The three requests are independent, each answered by its own success or fail callback.
        mPresenter.getPgcContentDetail(SharedPreferencesUtils.getUserId(), infoCode);
        mPresenter.findRecommendInfoList(SharedPreferencesUtils.getUserId(), infoCode);
        mPresenter.getPgcCommentListByDetail(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
    }

    @OnClick({R.id.iv_comment, R.id.iv_back, R.id.tv_comment_num, R.id.ll_movie, R.id.iv_heart, R.id.fl_input_comment, R.id.iv_share2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_comment:
            case R.id.tv_comment_num:
            // These three views open the popup for a new top-level comment, so the reply fields
            // are reset and a reply target left from an earlier action is not reused.
            case R.id.fl_input_comment:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    Intent intent = new Intent(this, LoginCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                setBackgroundAlpha(0.5f);
                replyId = "";
                replyChildUserId = "";
                replyPosition = -1;
                replayChildPosition = -1;
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(NewMovieVideoDetailActivity.this, et_input);
                break;
            case R.id.iv_share2:
                // Only possible once the detail has loaded; the share data returns in
                // getShareSuccess, which opens the share popup.
                if (pgcResult != null) {
                    mPresenter.getShareInfo(pgcResult.getInfoName(), pgcResult.getInfoTitle(), SharedPreferencesUtils.getUserId(), "4", "", "", "", pgcResult.getInfoCode(), "", "");
                }
                break;
            case R.id.ll_movie:
                if (pgcResult != null) {
                    if (SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(this, LoginCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // movieSource "0" opens LookDetailActivity with the movie code and TV type;
                    // any other value opens FilmDetailActivity with the code only.
                    if (pgcResult.getMovieSource().equals("0")){
                        Intent intent = new Intent(this, LookDetailActivity.class);
                        intent.putExtra("movieCode", pgcResult.getMovieCode());
                        intent.putExtra("movieTvType", pgcResult.getMovieTvType());
                        startActivity(intent);
                    } else {
                        FilmDetailActivity.startActivity(this, pgcResult.getMovieCode());
                    }
                }
                break;
            case R.id.iv_heart:
                if (pgcResult != null) {
                    if (SharedPreferencesUtils.getUserId().isEmpty()) {
                        Intent intent = new Intent(this, LoginCodeActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // Toggles from the stored state: a liked item ("1") sends "2" to unlike,
                    // anything else sends "1"; userThumbUpSuccess updates the icon and count.
                    mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), infoCode, pgcResult.getUserIsThumbUp().equals("1") ? "2" : "1");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes or pauses the shared player together with the activity lifecycle.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player and stops receiving login events once the page is gone.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPgcContentDetailSuccess(BaseModel<ResultPgcList.PGCList> result) {
        // Stored so the share, movie, like and chat actions can read the loaded item later.
        pgcResult = result.getData();
        tv_title.setText(result.getData().getInfoName());
        tv_name.setText(result.getData().getUserName());
        tv_time.setText(result.getData().getTimeStr());
        tv_content.setText(result.getData().getInfoContent());
        // The text block is hidden when the item has no body text.
        tv_content.setVisibility(result.getData().getInfoContent().isEmpty() ? View.GONE : View.VISIBLE);
        if (result.getData().getMovieName().isEmpty()) {
            ll_movie.setVisibility(View.GONE);
        } else {
            ll_movie.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage9_16(result.getData().getMovieVerticalPic(), iv_movie_cover);
        tv_movie_name.setText(result.getData().getMovieName());
        tv_movie_type.setText(result.getData().getMovieDesc());
        // An empty score and "0.0" are treated alike: the score block is hidden and only the
        // no-score label is shown. Any other value goes to Utils.setScore, which fills tv_score
        // and tv_score_point.
        if (result.getData().getMovieScore().isEmpty()) {
            ll_score.setVisibility(View.GONE);
            tv_score_text.setText("暂无评分");
        } else {
            if (result.getData().getMovieScore().equals("0.0")) {
                ll_score.setVisibility(View.GONE);
                tv_score_text.setText("暂无评分");
            } else {
                ll_score.setVisibility(View.VISIBLE);
                tv_score_text.setText("评分");
                Utils.setScore(result.getData().getMovieScore(), tv_score, tv_score_point);
            }
        }
        // A count of "0" shows only the label; "12" shows "12评论".
        tv_comment_num.setText((result.getData().getCommentNum().equals("0") ? "" : result.getData().getCommentNum()) + "评论");
        iv_heart.setImageResource(result.getData().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        // A like count of "0" shows the plain label instead of a number; the count turns orange
        // only when the current user has liked the item.
        tv_hear_num.setText(result.getData().getThumbUpNum().equals("0") ? "赞" : result.getData().getThumbUpNum());
        tv_hear_num.setTextColor(result.getData().getUserIsThumbUp().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));
        String coverPic = "";
        if (!result.getData().getPhotoStr().isEmpty()) {
            // An .mp4 entry is played as the video; any other entry becomes the fallback cover
            String[] picArray = result.getData().getPhotoStr().split(",");
            // Each entry becomes a full URL through Utils.getUrl using the push route, random
            // number and user id. With "a.jpg,b.mp4", b.mp4 is set up and started and a.jpg's URL
            // becomes coverPic; with several images the last one wins.
            for (int i = 0; i < picArray.length; i++) {
                String url = Utils.getUrl(result.getData().getPushRoute(), result.getData().getRandomNum(), result.getData().getUserId(), picArray[i]);
                if (url.endsWith(".mp4")) {
                    videoplayer.setUp(url, "", 0);
                    videoplayer.startVideo();
                } else {
                    coverPic = url;
                }
            }
        }
        // A non-empty photoUrl takes precedence over the cover found in photoStr for the poster
        // shown before or around playback.
        if (!result.getData().getPhotoUrl().isEmpty()){
            Glide.with(NewMovieVideoDetailActivity.this).load(result.getData().getPhotoUrl()).into(videoplayer.posterImageView);
        } else {
            Glide.with(NewMovieVideoDetailActivity.this).load(coverPic).into(videoplayer.posterImageView);
        }
        videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void getPgcContentDetailFail() {

    }

    @Override
    public void getPgcContentDetailDelete(BaseModel<ResultPgcList.PGCList> result) {
        // Only error code 6002 is handled: its message is shown and the page closes after a 500 ms
        // delay.
        if (result.getErrorCode().equals("6002")) {
            ToastUtil.show(result.getErrorMsg());
            new Handler().postDelayed(() -> finish(), 500);
        }
    }

    @Override
    public void findRecommendInfoListSuccess(BaseModel<ResultPgcList> bean) {
        // The recommendation header and list are shown only when the server returned at least one
        // item.
        if (bean.getData().getInfoList().size() > 0) {
            tv_about_recommendg.setVisibility(View.VISIBLE);
            rc_recommend.setVisibility(View.VISIBLE);
        } else {
            tv_about_recommendg.setVisibility(View.GONE);
            rc_recommend.setVisibility(View.GONE);
        }
        // Cleared and refilled in place so the list object given to the adapter in initData is the
        // one holding the data.
        recommends.clear();
        recommends.addAll(bean.getData().getInfoList());
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void findRecommendInfoListFail() {
        // On failure the recommendation section is hidden rather than left with stale or empty
        // content.
        tv_about_recommendg.setVisibility(View.GONE);
        rc_recommend.setVisibility(View.GONE);
    }

    @Override
    public void getPgcCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> bean) {
        // A first-page response replaces all comments and stores the cursor for the next
        // load-more; an empty page shows view_empty instead of the list.
        indexNum = bean.getData().getIndexNum();
        if (bean.getData().getCommentList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_comments.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_comments.setVisibility(View.VISIBLE);
        }
        refresh.finishRefresh(true);
        comments.clear();
        comments.addAll(bean.getData().getCommentList());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPgcCommentListByDetailFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getPgcChildCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> bean, int parentPosition, int childPosition) {
        Log.e("childCommentSuccess", parentPosition + "   " + childPosition);
        // The reply page and its cursor are stored on the parent comment. childPosition -1 comes
        // from openReply and uses PAYLOAD_OPEN_REPLY; 0 comes from sendUserCommentSuccess and uses
        // PAYLOAD_REFRESHCHILD.
        comments.get(parentPosition).setIndexNum(bean.getData().getIndexNum());
        comments.get(parentPosition).setChildComment(bean.getData().getCommentList());
        if (childPosition == -1) {
            commentAdapter.notifyItemChanged(parentPosition, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        } else {
            commentAdapter.notifyItemChanged(parentPosition, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void getPgcChildCommentListByDetailFail() {

    }

    @Override
    public void userThumbUpCommentSuccess(int parentPosition, int childPosition, String isUp) {
        // A parent comment updates its own flag and count: a like moves "7" to "8", an unlike
        // moves it back, and an empty count is left alone. A child like is only recorded on the
        // parent as a child position and state, and the adapter applies it through PAYLOAD_CHILD.
        if (childPosition == -1) {
            comments.get(parentPosition).setUserThumpComment(isUp.equals("1") ? "1" : "0");
            if (isUp.equals("1")) {
                if (!comments.get(parentPosition).getThumbUpNum().isEmpty()) {
                    comments.get(parentPosition).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(parentPosition).getThumbUpNum()) + 1));
                }
            } else {
                if (!comments.get(parentPosition).getThumbUpNum().isEmpty()) {
                    comments.get(parentPosition).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(parentPosition).getThumbUpNum()) - 1));
                }
            }
            commentAdapter.notifyItemChanged(parentPosition, NewMovieCommentAdapter.PAYLOAD_NOMAL);
        } else {
            comments.get(parentPosition).setNotifyChildPosition(childPosition);
            comments.get(parentPosition).setNotifyChildPositionThumb(isUp.equals("1") ? "1" : "0");
            commentAdapter.notifyItemChanged(parentPosition, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }

    }

    @Override
    public void sendUserCommentSuccess(int parentPosition, int childPosition, String replyId) {
        // Bumps the item's total comment count, so "3" becomes "4" and the label reads "4评论"; an
        // empty count is left alone.
        if (pgcResult != null && !pgcResult.getCommentNum().isEmpty()){
            pgcResult.setCommentNum(String.valueOf(Integer.parseInt(pgcResult.getCommentNum())+1));
            tv_comment_num.setText(pgcResult.getCommentNum() + "评论");
        }
        // A top-level comment resets the cursor and reloads the first page. A reply resets the
        // parent's own reply cursor, adds one to its reply count and reloads its replies with
        // childPosition 0 so the adapter refreshes the open child list.
        if (parentPosition == -1) {
            indexNum = "0";
            mPresenter.getPgcCommentListByDetail(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
        } else {
            if (!replyId.isEmpty()) {
                comments.get(parentPosition).setIndexNum("0");
                comments.get(parentPosition).setReplyNum(String.valueOf(Integer.parseInt(comments.get(parentPosition).getReplyNum()) + 1));
                mPresenter.getPgcChildCommentListByDetail(SharedPreferencesUtils.getUserId(), comments.get(parentPosition).getIndexNum(), infoCode, comments.get(parentPosition).getId(), parentPosition, 0);
            }
        }
    }

    @Override
    public void userThumbUpSuccess(String isUp) {
        // "1" marks the item liked and adds one, "2" marks it not liked and subtracts one; empty
        // counts are not changed. The icon, number and color are then redrawn from pgcResult.
        if (isUp.equals("1")) {
            pgcResult.setUserIsThumbUp("1");
            if (!pgcResult.getThumbUpNum().isEmpty()) {
                pgcResult.setThumbUpNum(String.valueOf(Integer.parseInt(pgcResult.getThumbUpNum()) + 1));
            }
        } else if (isUp.equals("2")) {
            pgcResult.setUserIsThumbUp("0");
            if (!pgcResult.getThumbUpNum().isEmpty()) {
                pgcResult.setThumbUpNum(String.valueOf(Integer.parseInt(pgcResult.getThumbUpNum()) - 1));
            }
        }
        iv_heart.setImageResource(pgcResult.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_hear_num.setText(pgcResult.getThumbUpNum().equals("0") ? "赞" : pgcResult.getThumbUpNum());
        tv_hear_num.setTextColor(pgcResult.getUserIsThumbUp().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));
    }

    @Override
    public void userThumbUpFail() {

    }

    @Override
    public void getMorePgcCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> bean) {
        // Appends the page and notifies only the new range: with 20 comments and a page of 10, the
        // size becomes 30 and items 20 to 29 are inserted.
        indexNum = bean.getData().getIndexNum();
        refresh.finishLoadMore(true);
        comments.addAll(bean.getData().getCommentList());
        commentAdapter.notifyItemRangeInserted(comments.size() - bean.getData().getCommentList().size(), bean.getData().getCommentList().size());
    }

    @Override
    public void getMorePgcCommentListByDetailFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> bean, String infoName, String content) {
        showShareWindow(bean.getData(), infoName, content);
    }

    /**
     * Dims or restores the whole activity window: 0.5 while a popup is open, 1 when it closes.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds a new share popup on each call from the server's share data and the user's follow
     * list; guests are sent to login instead.
     */
    private void showShareWindow(ResultShare bean, String infoName, String content) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(this, LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        final View shareView = LayoutInflater.from(NewMovieVideoDetailActivity.this).inflate(R.layout.popwindow_share_white, null);
        final PopupWindow shareWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            shareWindow.dismiss();
            // The two WeChat entries differ only in the boolean flag passed to WxShareUtils; both
            // use the share URL, the given title and content, the app logo and the item's photo
            // URL.
            WxShareUtils.shareWeb(NewMovieVideoDetailActivity.this, "WX_APP_ID_PLACEHOLDER", bean.getShareUrl(), infoName, content,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, pgcResult.getPhotoUrl());
        });
        shareView.findViewById(R.id.ll_pyq).setOnClickListener(view -> {
            shareWindow.dismiss();
            WxShareUtils.shareWeb(NewMovieVideoDetailActivity.this, "WX_APP_ID_PLACEHOLDER", bean.getShareUrl(), infoName, content,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, pgcResult.getPhotoUrl());
        });
        shareView.findViewById(R.id.tv_cancel).setOnClickListener(view -> shareWindow.dismiss());

        // Copies the share URL to the clipboard as plain text and confirms with a toast.
        shareView.findViewById(R.id.ll_link).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", bean.getShareUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtil.show("链接已复制到粘贴板");
            shareWindow.dismiss();
        });
        // Both friend entries open SearchFriendsActivity with request code 100; the chosen friend
        // comes back through onActivityResult.
        shareView.findViewById(R.id.ll_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(NewMovieVideoDetailActivity.this, 100);
            shareWindow.dismiss();
        });
        shareView.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(NewMovieVideoDetailActivity.this, 100);
            shareWindow.dismiss();
        });
        RecyclerView rc_friends = shareView.findViewById(R.id.rc_friends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_friends.setLayoutManager(linearLayoutManager);
        final List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
        FriendsAdapter adapter = new FriendsAdapter(this, friendUsers);
        // Tapping a followed friend opens a private chat with type "2" and the item's code,
        // content, name and photo, but only once the detail has loaded.
        adapter.setFriendsListener(index -> {
            if (pgcResult != null) {
                PrivateChatActivity.startActivity(this, friendUsers.get(index).getFollowUserId(), friendUsers.get(index).getFollowNickName(), friendUsers.get(index).getFollowUserLogo(), infoCode,
                        "2", pgcResult.getInfoContent(), pgcResult.getInfoName(), pgcResult.getPhotoUrl());
                shareWindow.dismiss();
            }
        });
        rc_friends.setAdapter(adapter);
        friendUsers.clear();
        friendUsers.addAll(bean.getFollowList());
        adapter.notifyDataSetChanged();
        // The friends row is hidden when the follow list is empty.
        if (friendUsers.size() == 0) {
            shareView.findViewById(R.id.fl_friends).setVisibility(View.GONE);
        } else {
            shareView.findViewById(R.id.fl_friends).setVisibility(View.VISIBLE);
        }
        shareWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        shareWindow.setFocusable(true);
        shareWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        shareWindow.setOutsideTouchable(true);
        shareWindow.setTouchable(true);
        shareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Closing the share popup in any way restores full window opacity.
        shareWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        shareWindow.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Long-press menu for a comment or child reply. Report uses the ids passed in, while Reply
     * opens commentWindow with the reply fields the caller has already set.
     */
    private void showLongClickWindow(String replyId, String userId) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(this, LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        final View longClickView = LayoutInflater.from(NewMovieVideoDetailActivity.this).inflate(R.layout.popwindow_long_click, null);
        final PopupWindow longClickWindow = new PopupWindow(longClickView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            longClickWindow.dismiss();
        });
        longClickView.findViewById(R.id.tv_report).setOnClickListener(v -> {
            longClickWindow.dismiss();
            // Report type "2" is passed with the comment's id and author id.
            ReportActivity.startActivity(this, "2", replyId, userId);
        });
        longClickView.findViewById(R.id.tv_reply).setOnClickListener(v -> {
            longClickWindow.dismiss();
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(NewMovieVideoDetailActivity.this, et_input);
        });
        longClickWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        longClickWindow.setFocusable(true);
        longClickWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        longClickWindow.setOutsideTouchable(true);
        longClickWindow.setTouchable(true);
        longClickWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        longClickWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        longClickWindow.showAtLocation(longClickView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * After a login event, waits 500 ms and then reloads the detail, recommendations, the first
     * comment page (with the cursor reset) and the avatar, so per-user flags such as likes reflect
     * the new user.
     */
    @Subscribe
    public void reciveLogin(EventLogin bean) {
        if (bean.isLogin()) {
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
        // Request 100 with result 101 is the friend picker from the share popup; the chat opens
        // only when data came back and the detail is loaded.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null && pgcResult != null) {
                PrivateChatActivity.startActivity(this, data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"),
                        infoCode, "2", pgcResult.getInfoContent(), pgcResult.getInfoName(), pgcResult.getPhotoUrl());
            }
        }
    }
}
