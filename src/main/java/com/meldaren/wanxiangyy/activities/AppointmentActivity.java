/*
 * Shows one film appointment, identified by the "infoCode" intent extra, together with its comment
 * thread. From this screen the user can like the appointment, follow its author, sign up, comment,
 * share it, report it or delete it. initData wires up the views and asks the presenter for the
 * detail and for the first page of comments. The presenter answers through the
 * AppointmentActivityView callbacks, which store the detail in starDynamic or refill the comments
 * list and then redraw. Most click handlers do nothing until starDynamic is set. Any action that
 * needs a signed-in user first checks SharedPreferencesUtils.getUserId() and opens
 * LoginCodeActivity when it is empty. The reply fields are written when a comment box opens and
 * read when the comment is sent, so they must be set in that order.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.AppBarStateChangeListener;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.NewMovieCommentAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventAgreeSuccess;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.discovery.adpter.NewDynamicCommentAdapter;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.presenter.AppointmentActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.AppointmentActivityView;
import com.meldaren.wanxiangyy.weight.RemindAppointmentDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Several view ids play a role here. The presenter answers through the AppointmentActivityView
 * callbacks below. The EventBus subscription starts in initData and ends in onDestroy.
 */
public class AppointmentActivity extends BaseActivity<AppointmentActivityPresenter> implements AppointmentActivityView {

    /**
     * These ButterKnife-bound views are used directly in initData and in every callback, so
     * nothing may touch them before binding has happened.
     */
    @BindView(R.id.ab_layout)
    AppBarLayout ab_layout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_comment)
    RecyclerView rc_comments;
    @BindView(R.id.tv_cinema_name)
    TextView tv_cinema_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_film_name)
    TextView tv_film_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_film_time)
    TextView tv_film_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_head_user)
    CircleImageView iv_head_user;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    /**
     * ll_result holds the normal content and ll_delete is the placeholder for a removed
     * appointment. Exactly one of them is shown after getContentDetailDelete or
     * userSignUpAppointmentDelete.
     */
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.view_empty)
    View view_empty;
    /**
     * ll_top and tv_title are swapped by appBarStateChangeListener, so only one of them is visible
     * for a given app bar state.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.tv_heart_num)
    TextView tv_heart_num;
    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.tv_name_top)
    TextView tv_name_top;
    @BindView(R.id.iv_head_top)
    CircleImageView iv_head_top;
    /**
     * These hold up to three sign-up avatars. getContentDetailSuccess sets their visibility from
     * the selected user or from the size of the sign-up list.
     */
    @BindView(R.id.iv_head1)
    CircleImageView iv_head1;
    @BindView(R.id.iv_head2)
    CircleImageView iv_head2;
    @BindView(R.id.iv_head3)
    CircleImageView iv_head3;

    /**
     * The adapter renders the comments list below, and the position arguments of its callbacks
     * index into that same list.
     */
    private NewDynamicCommentAdapter commentAdapter;
    /**
     * This is the same ArrayList instance the adapter was built with, so the code mutates it in
     * place and then notifies the adapter; it is never reassigned. After a page loads it is never
     * empty, because an empty page gets one placeholder bean of type -1.
     */
    private List<ResultNoiseComment.CommentListBean> comments;

    /**
     * The comment input popup is inflated once in initData and reused for top-level comments,
     * replies and replies to child comments.
     */
    private View commentView;
    private PopupWindow commentWindow;
    private EditText et_input;
    private TextView tv_send;
    /**
     * These are the reply target fields. An empty replyId and a replyPosition of -1 mean a
     * top-level comment. replayChildPosition is -1 when the reply goes to a parent comment rather
     * than to one of its children. clickListener sends all four values with the comment, and
     * sendUserCommentSuccess receives the positions back.
     */
    private String replyId = "";
    private int replyPosition = -1;
    private int replayChildPosition = -1;
    private String replyChildUserId = "";

    /**
     * This is the paging cursor for top-level comments, taken from the server reply. Setting it to
     * "0" before a request asks for the first page.
     */
    private String indexNum = "0";

    /**
     * This key from the launching intent is sent with every detail, comment, like and share
     * request on this screen.
     */
    private String infoCode;

    /**
     * This holds the loaded appointment. It stays null until getContentDetailSuccess runs, which
     * is why most handlers check it before reading it.
     */
    private ResultInfoList.InfoListBean starDynamic;

    @Override
    protected void initData() {
        // This registration is undone in onDestroy. It lets reciveLogin and receiveAgree reload
        // the screen when those events are posted.
        EventBus.getDefault().register(this);
        // Pull-to-refresh is turned off, but the comment callbacks still call finishRefresh to end
        // any refresh state.
        refresh.setEnableRefresh(false);
        infoCode = getIntent().getStringExtra("infoCode");
        rc_comments.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        // The cast holds only because comments was created as an ArrayList on the line above.
        commentAdapter = new NewDynamicCommentAdapter(this, (ArrayList<ResultNoiseComment.CommentListBean>) comments);
        commentAdapter.setNewMovieCommentListener(commentListener);
        rc_comments.setAdapter(commentAdapter);

        // The layout is inflated with no parent; the PopupWindow created below supplies its width
        // and height.
        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);

        // The popup is full width and as tall as its content. It is shown at the bottom of the
        // screen by each handler that opens it.
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the popup, which
        // PopupWindow needs on some platform versions.
        commentWindow.setBackgroundDrawable(new BitmapDrawable());
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //popupWindow消失屏幕变为不透明
        commentWindow.setOnDismissListener(dismissListener);

        // This shows the signed-in user's avatar next to the input row. reciveLogin reloads it
        // after a login.
        ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), iv_head_user);

        ab_layout.addOnOffsetChangedListener(appBarStateChangeListener);
        // The stored longitude and latitude are sent with the request. The reply carries
        // getCinemaDistance, which is shown in tv_distance.
        mPresenter.getAppointmentContentDetail(infoCode, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());

        // The cursor is reset to "0" so that the first call loads the first page. The last
        // argument is passed as an empty string.
        indexNum = "0";
        mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
    }

    @Override
    protected AppointmentActivityPresenter createPresenter() {
        // BaseActivity fills mPresenter from this; every call in this class goes through it.
        return new AppointmentActivityPresenter(this);
    }

    @OnClick({R.id.iv_cover, R.id.iv_share, R.id.iv_more, R.id.tv_sign_up, R.id.iv_heart, R.id.tv_attention, R.id.ll_user_list, R.id.ll_cinema, R.id.iv_back, R.id.iv_back1,
    R.id.fl_input_comment, R.id.iv_comment, R.id.tv_comment_count, R.id.iv_head, R.id.tv_name})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back1:
                finish();
                break;
            case R.id.iv_cover:
                // The cover opens the film page for the appointment's movie code, but only once
                // the detail has loaded.
                if (starDynamic != null)
                FilmDetailActivity.startActivity(AppointmentActivity.this, starDynamic.getMovieCode());
                break;
            case R.id.ll_cinema:
                if (starDynamic != null) {
                    intent = new Intent(this, CinemaActivity.class);
                    intent.putExtra("cinemaNo", starDynamic.getCinemaCode());
                    startActivity(intent);
                }
                break;
            case R.id.ll_user_list:
                // Two taps within 300 ms open the sign-up list only once.
                if (isFastDoubleClick())
                    return;
                if (starDynamic != null) {
                    intent = new Intent(this, SignUpAppointmentActivity.class);
                    intent.putExtra("infoCode", starDynamic.getInfoCode());
                    // Besides the info code, the list page receives the author id, the viewer's
                    // sign-up status and the selected user id, so it can decide what to offer.
                    intent.putExtra("userId", starDynamic.getUserId());
                    intent.putExtra("status", starDynamic.getSignUpStatus());
                    intent.putExtra("signUpUserId", starDynamic.getSignUserId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_attention:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                // This toggles following. A current value of "1" sends "2", and any other value
                // sends "1". sendCircleUserFollowSuccess updates the button when the request
                // succeeds.
                if (starDynamic != null)
                    mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), starDynamic.getUserId(),
                        starDynamic.getUserIsFollow().equals("1") ? "2" : "1");
                break;
            case R.id.iv_heart:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                // This toggles the like. If the user has not liked it yet, "1" is sent, otherwise
                // "2". userThumbUpCircleSuccess changes the counter locally.
                if (starDynamic != null)
                    mPresenter.userThumbUpCircle(SharedPreferencesUtils.getUserId(), starDynamic.getInfoCode(), 
                            !starDynamic.getUserIsThumbUp().equals("1") ? "1" : "2");
                break;
            case R.id.iv_share:
                // The share title is "@" plus the author's name, and the body holds the movie name
                // and the appointment time on two lines. The other literal arguments go to
                // getShareInfo as they are, and getShareSuccess opens the share sheet.
                if (starDynamic != null)
                mPresenter.getShareInfo("@" + starDynamic.getUserName(), "电影名:" + starDynamic.getMovieName() + "\n时间：" + starDynamic.getAppointmentTime(), 
                        SharedPreferencesUtils.getUserId(), "7", "", "", "", starDynamic.getInfoCode(), "", "");
                break;
            case R.id.iv_more:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                // The "more" button shows an author menu with delete on the user's own
                // appointment, and a follow/chat/report menu on anyone else's.
                if (starDynamic == null)
                    return;
                if (!starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId()))
                    showMoreWindow();
                else
                    showPerfectInfoPopWindows();
                break;
            case R.id.tv_sign_up:
                // The button only acts while the status is "-1" (not signed up). For every other
                // status the label is informational and the tap falls through to break. The author
                // gets RemindAppointmentDialog instead of signing up to their own appointment.
                if (starDynamic != null)
                if (starDynamic.getSignUpStatus().equals("-1")) {
                    if (SharedPreferencesUtils.getUserId().isEmpty()) {
                        startActivity(new Intent(this, LoginCodeActivity.class));
                        return;
                    }
                    if (starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        new RemindAppointmentDialog(this).show();
                        return;
                    }
                    // Both the success and the failure callback reload the detail, so the button
                    // label always comes from the server's state.
                    mPresenter.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1", starDynamic.getInfoCode());
                    return;
                }
                break;
            case R.id.fl_input_comment:
            case R.id.iv_comment:
            case R.id.tv_comment_count:
                // All three comment entry points open the input for a new top-level comment.
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                setBackgroundAlpha(0.5f);
                // The reply state is cleared so that clickListener posts a top-level comment, and
                // so that sendUserCommentSuccess reloads the first page because replyPosition is
                // -1.
                replyId = "";
                replyChildUserId = "";
                replyPosition = -1;
                replayChildPosition = -1;
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(this, et_input);
                break;
            case R.id.iv_head:
            case R.id.tv_name:
                // Tapping the author's avatar or name opens their profile, but never the viewer's
                // own.
                if (starDynamic != null)
                if (!starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId()))
                OthersActivity.startActivity(this, starDynamic.getUserId());
                break;
        }
    }

    /**
     * This starts at 0, so the first call to isFastDoubleClick always sees a huge gap and returns
     * false.
     */
    long lastClickTime = 0;

    /**
     * This records the time on every call, including calls it rejects. For example, taps at 1000,
     * 1250 and 1400 ms give gaps of 250 and then 150, so both later taps count as fast even though
     * the first accepted tap was 400 ms earlier.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 300;
    }

    @Override
    public void getContentDetailSuccess(BaseModel<ResultInfoList.InfoListBean> model) {
        // The stored detail is what every later click handler and success callback reads and
        // changes.
        starDynamic = model.getData();
        ImageLoader.loadHeadImage(model.getData().getUserLogo(), iv_head);
        ImageLoader.loadHeadImage(model.getData().getUserLogo(), iv_head_top);
        tv_name.setText(model.getData().getUserName());
        tv_name_top.setText(model.getData().getUserName());
        tv_time.setText(model.getData().getTimeStr());
        // The follow button is hidden on the viewer's own appointment, and otherwise whenever the
        // viewer already follows the author. sendCircleUserFollowSuccess and reciveLogin apply the
        // same rule.
        if (model.getData().getUserId().equals(SharedPreferencesUtils.getUserId())) {
            tv_attention.setVisibility(View.GONE);
        } else {
            tv_attention.setVisibility(model.getData().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
        }
        tv_content.setText(model.getData().getInfoContent());

        // A count of "0" shows only the label without a number; "12" shows "12评论".
        tv_comment_count.setText((model.getData().getCommentNum().equals("0") ? "" : model.getData().getCommentNum()) + "评论");
        iv_heart.setImageResource(model.getData().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_heart_num.setTextColor(model.getData().getUserIsThumbUp().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));
        // A like count of "0" is shown as the word "赞" instead of a zero.
        tv_heart_num.setText(model.getData().getThumbUpNum().equals("0") ? "赞" : model.getData().getThumbUpNum());
        // Once a user has been selected for the appointment (getSignUserId is not empty), only
        // that user's avatar and a line about them are shown. Otherwise the avatars and the
        // headcount come from getUserList.
        if (!starDynamic.getSignUserId().isEmpty()) {
            iv_head1.setVisibility(View.VISIBLE);
            iv_head2.setVisibility(View.GONE);
            iv_head3.setVisibility(View.GONE);
            ImageLoader.loadHeadImage(starDynamic.getSignUserLogo(), iv_head1);
            // Avatar click listeners are attached only when the viewer is not the author. Inside
            // them, a tap on the viewer's own avatar is ignored.
            if (!starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId()))
            iv_head1.setOnClickListener(view -> {
                if (!starDynamic.getSignUserId().equals(SharedPreferencesUtils.getUserId()))
                OthersActivity.startActivity(AppointmentActivity.this, starDynamic.getSignUserId());
            });
            String nick1 = "";
            // Names longer than 8 characters are cut to their first 7 plus "…". A 10-character
            // name therefore shows as 8 characters, while an 8-character name is kept whole.
            if (starDynamic.getSignNickName().length() > 8) {
                nick1 = starDynamic.getSignNickName().substring(0, 7) + "…";
            } else {
                nick1 = starDynamic.getSignNickName();
            }
            String remind = nick1 + "获得赴约资格";
            tv_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_remind.setTextColor(getResources().getColor(R.color.textColor));
            // The shortened nickname is passed to Utils.matcherSearchTitle together with the full
            // sentence, and the returned string is parsed as HTML before it is shown.
            tv_remind.setText(Html.fromHtml(Utils.matcherSearchTitle(remind, nick1)));
        } else {
            // The branches cover 0, 1, 2 and 3 or more sign-ups. Each branch sets the label, the
            // typeface, the text colour and the visibility of all three avatars, so nothing is
            // left over from an earlier load.
            if (starDynamic.getUserList().size() == 0) {
                tv_remind.setText("暂无报名");
                tv_remind.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_remind.setTextColor(getResources().getColor(R.color.textLightColor));
                iv_head1.setVisibility(View.GONE);
                iv_head2.setVisibility(View.GONE);
                iv_head3.setVisibility(View.GONE);
            } else if (starDynamic.getUserList().size() == 1) {
                tv_remind.setText("1人已报名");
                tv_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_remind.setTextColor(getResources().getColor(R.color.textColor));
                iv_head1.setVisibility(View.VISIBLE);
                iv_head2.setVisibility(View.GONE);
                iv_head3.setVisibility(View.GONE);
                ImageLoader.loadHeadImage(starDynamic.getUserList().get(0).getUserLogo(), iv_head1);
                if (!starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId()))
                iv_head1.setOnClickListener(view -> {
                    if (!starDynamic.getUserList().get(0).getUserId().equals(SharedPreferencesUtils.getUserId()))
                    OthersActivity.startActivity(AppointmentActivity.this, starDynamic.getUserList().get(0).getUserId());
                });
            } else if (starDynamic.getUserList().size() == 2) {
                tv_remind.setText("2人已报名");
                tv_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_remind.setTextColor(getResources().getColor(R.color.textColor));
                iv_head1.setVisibility(View.VISIBLE);
                iv_head2.setVisibility(View.VISIBLE);
                iv_head3.setVisibility(View.GONE);
                ImageLoader.loadHeadImage(starDynamic.getUserList().get(0).getUserLogo(), iv_head1);
                if (!starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId())){
                iv_head1.setOnClickListener(view -> {
                    if (!starDynamic.getUserList().get(0).getUserId().equals(SharedPreferencesUtils.getUserId()))
                    OthersActivity.startActivity(AppointmentActivity.this, starDynamic.getUserList().get(0).getUserId());
                });
                iv_head2.setOnClickListener(view -> {
                    if (!starDynamic.getUserList().get(1).getUserId().equals(SharedPreferencesUtils.getUserId()))
                    OthersActivity.startActivity(AppointmentActivity.this, starDynamic.getUserList().get(1).getUserId());
                });
                }
                ImageLoader.loadHeadImage(starDynamic.getUserList().get(1).getUserLogo(), iv_head2);
            } else {
                // With three or more sign-ups, only the first three avatars are shown. The label
                // uses getSignUpNum when it is above 3, so "5" gives "等5人已报名"; an empty value or
                // "3" gives "3人已报名".
                if (!starDynamic.getSignUpNum().isEmpty() && Integer.parseInt(starDynamic.getSignUpNum()) > 3) {
                    tv_remind.setText("等" + starDynamic.getSignUpNum() + "人已报名");
                } else {
                    tv_remind.setText("3人已报名");
                }
                tv_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_remind.setTextColor(getResources().getColor(R.color.textColor));
                iv_head1.setVisibility(View.VISIBLE);
                iv_head2.setVisibility(View.VISIBLE);
                iv_head3.setVisibility(View.VISIBLE);
                ImageLoader.loadHeadImage(starDynamic.getUserList().get(0).getUserLogo(), iv_head1);
                ImageLoader.loadHeadImage(starDynamic.getUserList().get(1).getUserLogo(), iv_head2);
                ImageLoader.loadHeadImage(starDynamic.getUserList().get(2).getUserLogo(), iv_head3);
                if (!starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId())){
                iv_head1.setOnClickListener(view -> {
                    if (!starDynamic.getUserList().get(0).getUserId().equals(SharedPreferencesUtils.getUserId()))
                    OthersActivity.startActivity(AppointmentActivity.this, starDynamic.getUserList().get(0).getUserId());
                });
                iv_head2.setOnClickListener(view -> {
                    if (!starDynamic.getUserList().get(1).getUserId().equals(SharedPreferencesUtils.getUserId()))
                    OthersActivity.startActivity(AppointmentActivity.this, starDynamic.getUserList().get(1).getUserId());
                });
                iv_head3.setOnClickListener(view -> {
                    if (!starDynamic.getUserList().get(2).getUserId().equals(SharedPreferencesUtils.getUserId()))
                    OthersActivity.startActivity(AppointmentActivity.this, starDynamic.getUserList().get(2).getUserId());
                });
                }
            }
        }
        ImageLoader.loadImage9_16(starDynamic.getMovieVerticalPic(), iv_cover);
        tv_film_name.setText(starDynamic.getMovieName());
        tv_film_time.setText(starDynamic.getAppointmentTime());
        tv_address.setText(starDynamic.getCinemaAddress());
        tv_cinema_name.setText(starDynamic.getCinemaName());
        // distance comes in meters and is shown in km with one decimal
        int i = (int) Float.parseFloat(starDynamic.getCinemaDistance());
        double d = (double) Math.round(i / 100d) / 10d;
        if (d < 0.1) {
            tv_distance.setText("<100m");
        } else {
            tv_distance.setText(d + "km");
        }

        // Consume type codes "1", "2" and "3" map to fixed labels. Any other value leaves tv_type
        // as it was.
        switch (starDynamic.getConsumeType()) {
            case "1":
                tv_type.setText("AA制");
                break;
            case "2":
                tv_type.setText("我请客");
                break;
            case "3":
                tv_type.setText("求请客");
                break;
        }

        // The sign-up button has four states. "-1" shows the active "立即报名" button, hidden for the
        // author. "0", "1" and "2" show greyed labels for signed up, awaiting the meetup and
        // ended.
        switch (starDynamic.getSignUpStatus()) {
            case "-1":
                if (SharedPreferencesUtils.getUserId().equals(starDynamic.getUserId())) {
                    tv_sign_up.setVisibility(View.GONE);
                } else {
                    tv_sign_up.setVisibility(View.VISIBLE);
                }
                tv_sign_up.setText("立即报名");
                tv_sign_up.setTextColor(getResources().getColor(R.color.themeDeepColor));
                tv_sign_up.setBackgroundResource(R.drawable.shape_circle_gradient_themecolor);
                break;
            case "0":
                tv_sign_up.setVisibility(View.VISIBLE);
                tv_sign_up.setText("已报名");
                tv_sign_up.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                break;
            case "1":
                tv_sign_up.setVisibility(View.VISIBLE);
                tv_sign_up.setText("待赴约");
                tv_sign_up.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                break;
            case "2":
                tv_sign_up.setVisibility(View.VISIBLE);
                tv_sign_up.setText("已结束");
                tv_sign_up.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                // An ended appointment with applicants but no selected user hides the avatars. It
                // also replaces the headcount text set above with a "no match" line, which is why
                // this check must run after the avatar section.
                if (starDynamic.getSignUserId().isEmpty() && starDynamic.getUserList().size() > 0) {
                    iv_head1.setVisibility(View.GONE);
                    iv_head2.setVisibility(View.GONE);
                    iv_head3.setVisibility(View.GONE);
                    tv_remind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_remind.setTextColor(getResources().getColor(R.color.textLightColor));
                    tv_remind.setText("没有约到合适的人儿~");
                }
                break;
        }

    }

    @Override
    public void getContentDetailDelete() {
        // This hides the content and shows the removed placeholder; userSignUpAppointmentDelete
        // does the same.
        ll_result.setVisibility(View.GONE);
        ll_delete.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCommentListByCircleSuccess(BaseModel<ResultNoiseComment> model) {
        // The cursor from the reply is kept for later paging. The list is cleared and refilled
        // rather than appended to, so each call shows only the page just received.
        indexNum = model.getData().getIndexNum();
        refresh.finishRefresh(true);
        comments.clear();
        if (model.getData().getCommentList().size() == 0) {
            // A single bean of type -1 stands in for an empty thread, so the adapter always has a
            // row to draw.
            ResultNoiseComment.CommentListBean bean = new ResultNoiseComment.CommentListBean();
            bean.setType(-1);
            comments.add(bean);
        } else {
            comments.addAll(model.getData().getCommentList());
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListByCircleFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void sendUserCommentSuccess(int replyPosition, int replyChildPosition, String replyChildUserId) {
        // The local comment count goes up by one, so "0" becomes "1评论". An empty count is left
        // alone because it cannot be parsed.
        if (starDynamic != null && !starDynamic.getCommentNum().isEmpty()) {
            starDynamic.setCommentNum(String.valueOf(Integer.parseInt(starDynamic.getCommentNum()) + 1));
            tv_comment_count.setText(starDynamic.getCommentNum() + "评论");
        }

        // A new top-level comment reloads the first page from cursor "0", so the new comment
        // appears wherever the server places it.
        if (replyPosition == -1) {
            indexNum = "0";
            mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
        } else {
            // For a reply, the parent's child cursor is reset to "0" and its reply count is raised
            // by one. Its children are then refetched with childPosition 0, so
            // getChildCommentListByCircleSuccess refreshes the child rows instead of treating this
            // as first opening them.
            if (!replyChildUserId.isEmpty()) {
                comments.get(replyPosition).setIndexNum("0");
                comments.get(replyPosition).setReplyNum(String.valueOf(Integer.parseInt(comments.get(replyPosition).getReplyNum()) + 1));
                mPresenter.getChildCommentListByDynamic(SharedPreferencesUtils.getUserId(), comments.get(replyPosition).getIndexNum(), infoCode,
                        comments.get(replyPosition).getId(), replyPosition, 0);
            }
        }
    }

    @Override
    public void getChildCommentListByCircleSuccess(BaseModel<ResultNoiseComment> model, int position, int childPosition) {
        // The parent comment's child cursor is stored and its child list replaced. Only that one
        // row is then rebound with a payload, not the whole list.
        comments.get(position).setIndexNum(model.getData().getIndexNum());
        comments.get(position).setChildComment(model.getData().getCommentList());
        // A childPosition of -1 comes from openReply and uses the open-reply payload. Any other
        // value comes from sendUserCommentSuccess and uses the refresh-children payload.
        if (childPosition == -1) {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        } else {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void userThumbUpCommentSuccess(int position, int childPosition, String status) {
        // For a parent comment, a status of "1" marks it liked and adds one to its count ("4"
        // becomes "5"), and any other status removes one. An empty count is skipped.
        if (childPosition == -1) {
            comments.get(position).setUserThumpComment(status.equals("1") ? "1" : "0");
            if (status.equals("1")) {
                if (!comments.get(position).getThumbUpNum().isEmpty())
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) + 1));
            } else {
                if (!comments.get(position).getThumbUpNum().isEmpty())
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) - 1));
            }

            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_NOMAL);
        } else {
            // For a child comment, the index of the child and its new like state are stored on the
            // parent bean, and the PAYLOAD_CHILD rebind lets the adapter apply them to that one
            // child.
            comments.get(position).setNotifyChildPosition(childPosition);
            comments.get(position).setNotifyChildPositionThumb(status.equals("1") ? "1" : "0");
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }
    }

    @Override
    public void sendCircleUserFollowSuccess(String status) {
        // A status of "1" means the user now follows the author; anything else counts as
        // unfollowed.
        if (status.equals("1")) {
            starDynamic.setUserIsFollow("1");
        } else {
            starDynamic.setUserIsFollow("0");
        }

        if (starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId())) {
            tv_attention.setVisibility(View.GONE);
        } else {
            tv_attention.setVisibility(starDynamic.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void userThumbUpCircleSuccess(String status) {
        // The like state and count change locally instead of reloading. Unliking from "1" leaves
        // "0", which shows as "赞".
        if (status.equals("1")) {
            starDynamic.setUserIsThumbUp("1");
            if (!starDynamic.getThumbUpNum().isEmpty())
                starDynamic.setThumbUpNum(String.valueOf(Integer.parseInt(starDynamic.getThumbUpNum()) + 1));
        } else {
            starDynamic.setUserIsThumbUp("0");
            if (!starDynamic.getThumbUpNum().isEmpty())
                starDynamic.setThumbUpNum(String.valueOf(Integer.parseInt(starDynamic.getThumbUpNum()) - 1));
        }
        iv_heart.setImageResource(starDynamic.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_heart_num.setTextColor(starDynamic.getUserIsThumbUp().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));
        tv_heart_num.setText(starDynamic.getThumbUpNum().equals("0") ? "赞" : starDynamic.getThumbUpNum());
    }

    @Override
    public void userSignUpAppointmentSuccess() {
        mPresenter.getAppointmentContentDetail(infoCode, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }

    @Override
    public void userSignUpAppointmentFail() {
        // A failure also reloads the detail, so the screen shows whatever state the server ended
        // up with.
        mPresenter.getAppointmentContentDetail(infoCode, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }

    @Override
    public void userSignUpAppointmentDelete() {
        // This uses the same placeholder swap as getContentDetailDelete.
        ll_delete.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.GONE);
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> model, String allContent, String tagStr) {
        // The share data arrives from getShareInfo; the text and tag strings are passed straight
        // through to the share sheet.
        showShareWindow(model.getData(), allContent, tagStr);
    }

    @Override
    public void deleteMyAppointmentSuccess() {
        // Once the author's own appointment is deleted, the screen closes.
        ToastUtil.show("删除成功");
        finish();
    }

    /**
     * This builds a new share sheet on each call. A signed-out user is sent to login instead.
     * Every option dismisses the sheet, and dismissal restores the window alpha.
     */
    private void showShareWindow(ResultShare data, String allContent, String tagStr) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_share_white, null);
        PopupWindow shareWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ll_weixin and ll_pyq make the same shareWeb call with the share URL, the text, the app
        // logo bitmap and the movie poster. They differ only in the boolean argument, true for one
        // and false for the other.
        shareView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            shareWindow.dismiss();
            //分享微信
            WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", data.getShareUrl(), allContent, tagStr,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, starDynamic.getMovieVerticalPic());
        });
        shareView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            shareWindow.dismiss();
            //分享微信
            WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", data.getShareUrl(), allContent, tagStr,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, starDynamic.getMovieVerticalPic());
        });
        shareView.findViewById(R.id.tv_cancel).setOnClickListener(v -> shareWindow.dismiss());
        // This copies the share URL to the clipboard as plain text and confirms with a toast.
        shareView.findViewById(R.id.ll_link).setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", data.getShareUrl());
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("链接已复制到粘贴板");
            shareWindow.dismiss();
        });
        // Both friend entries open the friend search with request code 100. onActivityResult
        // handles the chosen friend.
        shareView.findViewById(R.id.ll_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            shareWindow.dismiss();
        });
        shareView.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            shareWindow.dismiss();
        });
        RecyclerView rc_friends = shareView.findViewById(R.id.rc_friends);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_friends.setLayoutManager(manager);
        // The list starts empty and is filled after the adapter is attached. The adapter and the
        // tap listener share this list, so positions match.
        List<ResultShare.FriendUser> friends = new ArrayList<>();
        FriendsAdapter shareAdapter = new FriendsAdapter(this, friends);
        shareAdapter.setFriendsListener(position -> {
            if (starDynamic != null) {
                // Tapping a friend opens a private chat prefilled with the appointment's code,
                // author, movie, poster and time.
                PrivateChatActivity.startActivityWithAppointment(this, friends.get(position).getFollowUserId(), friends.get(position).getFollowNickName(),
                    friends.get(position).getFollowUserLogo(), starDynamic.getInfoCode(), starDynamic.getUserName(),starDynamic.getMovieName(), starDynamic.getMovieVerticalPic(), starDynamic.getAppointmentTime());
            }
            shareWindow.dismiss();
        });
        rc_friends.setAdapter(shareAdapter);
        friends.clear();
        friends.addAll(data.getFollowList());
        shareAdapter.notifyDataSetChanged();
        // The friends strip is hidden when the server returns no follow list entries.
        shareView.findViewById(R.id.fl_friends).setVisibility(friends.size() == 0 ? View.GONE : View.VISIBLE);

        shareWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        shareWindow.setFocusable(true);
        shareWindow.setBackgroundDrawable(new ColorDrawable(0));
        shareWindow.setOutsideTouchable(true);
        shareWindow.setTouchable(true);
        shareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //popupWindow消失屏幕变为不透明
        shareWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        shareWindow.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
        // The window is dimmed right after the sheet is shown; the dismiss listener above sets the
        // alpha back to 1.
        setBackgroundAlpha(0.5f);
    }

    /**
     * The comment id and author id are the ones the report page receives. The reply action relies
     * on the reply state that longClick or longClickChild set just before calling this.
     */
    private void showLongClickWindow(String commentId, String commentUserId) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        View longClickView = LayoutInflater.from(this).inflate(R.layout.popwindow_long_click, null);
        PopupWindow longClickWindow = new PopupWindow(longClickView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickView.findViewById(R.id.tv_cancel).setOnClickListener(view -> longClickWindow.dismiss());
        longClickView.findViewById(R.id.tv_report).setOnClickListener(view -> {
            longClickWindow.dismiss();
            // The report type is "2" for a comment, as opposed to "1", which showMoreWindow uses
            // for the appointment itself.
            ReportActivity.startActivity(this, "2", commentId, commentUserId);
        });
        longClickView.findViewById(R.id.tv_reply).setOnClickListener(view -> {
            longClickWindow.dismiss();
            // Reply reuses the shared comment popup. It does not reset the reply fields, so the
            // pressed comment stays the reply target.
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(this, et_input);
        });

        longClickWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        longClickWindow.setFocusable(true);
        longClickWindow.setBackgroundDrawable(new ColorDrawable(0));
        longClickWindow.setOutsideTouchable(true);
        longClickWindow.setTouchable(true);
        longClickWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //popupWindow消失屏幕变为不透明
        longClickWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        longClickWindow.showAtLocation(longClickView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * This is the menu for appointments by other users. The follow item's label and icon reflect
     * the current follow state, and tapping it sends the same toggle as tv_attention.
     */
    private void showMoreWindow() {
        if (starDynamic == null)
            return;
        View moreView = LayoutInflater.from(this).inflate(R.layout.popwindow_star_more, null);
        PopupWindow detailMoreWindow = new PopupWindow(moreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView view_attention = moreView.findViewById(R.id.iv_attention);
        ((TextView)moreView.findViewById(R.id.tv_attention)).setText(starDynamic.getUserIsFollow().equals("1") ? "取消关注" : "关注");
        view_attention.setImageResource(starDynamic.getUserIsFollow().equals("1") ? R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);
        view_attention.setOnClickListener(view -> {
            detailMoreWindow.dismiss();
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(this, LoginCodeActivity.class));
                return;
            }
            mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), starDynamic.getUserId(),
                    starDynamic.getUserIsFollow().equals("1") ? "2" : "1");
        });
        // The chat row and its divider are made visible because this layout can hide them.
        moreView.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
        moreView.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);
        moreView.findViewById(R.id.ll_chat).setOnClickListener(view -> {
            detailMoreWindow.dismiss();
            PrivateChatActivity.startActivity(this, starDynamic.getUserId());
        });
        moreView.findViewById(R.id.ll_video).setOnClickListener(view -> {
            // The video item only shows a toast and closes the menu.
            ToastUtil.show("敬请期待");
            detailMoreWindow.dismiss();
        });
        moreView.findViewById(R.id.ll_report).setOnClickListener(view -> {
            detailMoreWindow.dismiss();
            // This reports the appointment itself, with type "1", its info code and its author.
            ReportActivity.startActivity(this, "1", starDynamic.getInfoCode(), starDynamic.getUserId());
        });
        moreView.findViewById(R.id.tv_cancel).setOnClickListener(view -> detailMoreWindow.dismiss());

        detailMoreWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        detailMoreWindow.setFocusable(true);
        detailMoreWindow.setBackgroundDrawable(new BitmapDrawable());
        detailMoreWindow.setOutsideTouchable(true);
        detailMoreWindow.setTouchable(true);
        detailMoreWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //popupWindow消失屏幕变为不透明
        detailMoreWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        detailMoreWindow.showAtLocation(moreView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * This is the author's own menu. The checkbox entry is hidden and delete is shown, and
     * deleteMyAppointmentSuccess closes the screen once the delete is done.
     */
    private void showPerfectInfoPopWindows() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_list_item_menu, null);
        CheckBox tvAttention = popView.findViewById(R.id.tvAttention);
        TextView tvdel = popView.findViewById(R.id.tvDel);
        tvAttention.setVisibility(View.GONE);
        tvdel.setVisibility(View.VISIBLE);

        PopupWindow perfectInfoPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        perfectInfoPopWindow.setFocusable(true);
        perfectInfoPopWindow.setBackgroundDrawable(new BitmapDrawable());
        perfectInfoPopWindow.setOutsideTouchable(true);
        perfectInfoPopWindow.setTouchable(true);
        perfectInfoPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The window is dimmed before the popup is shown; the dismiss listener sets it back.
        setBackgroundAlpha(0.5f);
        tvdel.setOnClickListener((v) -> {
            perfectInfoPopWindow.dismiss();
            mPresenter.deleteMyAppointment(SharedPreferencesUtils.getUserId(), starDynamic.getInfoCode(), "1");
        });
        tvAttention.setOnCheckedChangeListener((buttonView, isChecked) -> perfectInfoPopWindow.dismiss());
        popView.findViewById(R.id.tvCancel).setOnClickListener((v) -> perfectInfoPopWindow.dismiss());
        perfectInfoPopWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        // The popup is anchored to the window's decor view at the bottom of the screen.
        perfectInfoPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The send button of the comment popup is handled here. It requires a signed-in user and
     * ignores empty input. It posts the text together with the current reply state.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(AppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            if (et_input.getText().toString().length() <= 0 || et_input.getText().toString().length() <= 0) {
                return;
            }

            mPresenter.sendUserCircleComment(replyPosition, replayChildPosition, SharedPreferencesUtils.getUserId(),
                    replyId, infoCode, et_input.getText().toString(), "", "", "", replyChildUserId);
            // Clearing the text fires textWatcher, which sets the send button back to its idle
            // style. Dismissing the popup then restores the window alpha through dismissListener.
            et_input.setText("");
            commentWindow.dismiss();
            Utils.closeSoft(AppointmentActivity.this, et_input);
        }
    };

    /**
     * This styles the send button by whether there is any text and caps the input at 50
     * characters.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (editable.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // For example, pasting 60 characters replaces the text with its first 50. That fires
            // this watcher again with exactly 50 characters, which does not pass the check, so
            // there is no loop. The cursor is then moved to the end.
            if (editable.toString().length() > 50) {
                et_input.setText(editable.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(AppointmentActivity.this, "已超出最大50字限制");
            }
        }
    };

    /**
     * Shared by commentWindow; it undoes the 0.5 dimming set by whichever handler opened the
     * popup.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    };

    /**
     * The adapter calls back with list positions into comments, and for child comments also with
     * an index into that comment's child list.
     */
    private NewDynamicCommentAdapter.NewMovieCommentListener commentListener = new NewDynamicCommentAdapter.NewMovieCommentListener() {
        @Override
        public void openReply(int position) {
            // This requests the parent's next child page from its own cursor. The -1 tells
            // getChildCommentListByCircleSuccess that the replies are being opened.
            mPresenter.getChildCommentListByDynamic(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), infoCode,
                    comments.get(position).getId(), position, -1);
        }

        @Override
        public void reply(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(AppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            setBackgroundAlpha(0.5f);
            // A reply to a parent comment targets its id, position and author, and clears the
            // child index.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(AppointmentActivity.this, et_input);
        }

        @Override
        public void longClick(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(AppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // This sets the same reply state as reply, so that the long-press menu's reply item
            // can open the comment popup straight away. The menu does its own dimming.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            showLongClickWindow(comments.get(position).getId(), comments.get(position).getUserId());
        }

        @Override
        public void replyChild(int position, int childPosition, String nickName, String childNickName, String childUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(AppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            setBackgroundAlpha(0.5f);
            // replyId stays the parent comment's id, while the child index and the child author
            // record who is being answered.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replayChildPosition = childPosition;
            replyChildUserId = childUserId;
            et_input.setHint("@" + childNickName);
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(AppointmentActivity.this, et_input);
        }

        @Override
        public void longClickChild(int position, int childPosition, String nickName, String childNickName, String childUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(AppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            replyId = comments.get(position).getId();
            replyPosition = position;
            replayChildPosition = childPosition;
            replyChildUserId = childUserId;
            et_input.setHint("@" + childNickName);
            // Reporting from a child uses the child comment's own id and author, although the
            // reply state still points at its parent.
            showLongClickWindow(comments.get(position).getChildComment().get(childPosition).getId(),
                    comments.get(position).getChildComment().get(childPosition).getUserId());
        }

        @Override
        public void commentThumbUp(int position, boolean thumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(AppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // "1" likes and "2" unlikes. The -1 child index routes the result to the parent branch
            // of userThumbUpCommentSuccess.
            mPresenter.sendCircleThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, thumbUp ? "1" : "2",
                    comments.get(position).getId(), position, -1);
        }

        @Override
        public void commentChildThumbUp(int position, int childPosition, boolean childThumbUp, String commentId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(AppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // For a child comment, the adapter supplies the comment id, and both indexes travel to
            // the presenter and back to userThumbUpCommentSuccess.
            mPresenter.sendCircleThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, childThumbUp ? "1" : "2",
                    commentId, position, childPosition);
        }
    };

    private AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // When the app bar is expanded, the title shows and the compact top bar is hidden;
            // when it is collapsed or idle, the reverse holds.
            if (state == State.EXPANDED) {
                ll_top.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
            } else if (state == State.COLLAPSED) {
                ll_top.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
            } else if (state == State.IDLE) {
                ll_top.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
            }
        }
    };

    /**
     * This sets the activity window's alpha. It is 0.5 while a popup is open and 1 after the popup
     * is dismissed, and the popups draw in their own windows, so they are not dimmed.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment;
    }

    /**
     * After a successful login, this waits 500 ms and then reloads the detail and the first
     * comment page under the new user id. It also refreshes the input row avatar from the stored
     * USERLOGO value.
     */
    @Subscribe
    public void reciveLogin(EventLogin login) {
        if (login.isLogin()) {
            new Handler().postDelayed(() -> {
                mPresenter.getAppointmentContentDetail(infoCode, SharedPreferencesUtils.getLongitude(), 
                        SharedPreferencesUtils.getLatitude());
                indexNum = "0";
                mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
                ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head_user);
                // Until the reload arrives, the follow button is adjusted from the previously
                // loaded detail, using the same rule as getContentDetailSuccess.
                if (starDynamic != null)
                if (starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    tv_attention.setVisibility(View.GONE);
                } else {
                    tv_attention.setVisibility(starDynamic.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                }
            }, 500);
        }
    }

    @Subscribe
    public void receiveAgree(EventAgreeSuccess agreeSuccess) {
        // Any EventAgreeSuccess event reloads the detail, so the sign-up state and the avatars are
        // redrawn.
        mPresenter.getAppointmentContentDetail(infoCode, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in initData, so events stop arriving after the activity
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the friend search started from the share sheet, and result code
        // 101 means a friend was chosen. The extras supply the friend's id, nickname and avatar
        // for the chat.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null && starDynamic != null) {
                PrivateChatActivity.startActivityWithAppointment(this, data.getStringExtra("userId"),
                        data.getStringExtra("nickName"), data.getStringExtra("userLogo"),
                    starDynamic.getInfoCode(), starDynamic.getUserName(), starDynamic.getMovieName(), starDynamic.getMovieVerticalPic(), 
                        starDynamic.getAppointmentTime());
            }
        }
    }

    @Override
    public void getContentDetailFail() {
    }

}
