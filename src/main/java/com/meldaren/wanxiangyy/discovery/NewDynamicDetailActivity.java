/*
 * Shows one circle post with its comments and lets the user like, follow, comment, reply, report,
 * delete and share it. initData reads the intent extras, builds the reusable comment popup and the
 * picture and comment lists, then asks the presenter for the post detail and the first comment
 * page. The presenter answers through the success and fail callbacks, which fill starDynamic,
 * comments and the indexNum paging cursor. Each tap that opens the comment popup first sets the
 * reply target fields (replyId, replyPosition, replayChildPosition, replyChildUserId), and the
 * send button reads them. Until starDynamic arrives, the actions that need it do nothing, and a
 * login event reloads everything after a short delay.
 */
package com.meldaren.wanxiangyy.discovery;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.DynamicPicAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.NewMovieCommentAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.discovery.adpter.NewDynamicCommentAdapter;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.discovery.mvp.NewDynamicDetailActivityPresenter;
import com.meldaren.wanxiangyy.discovery.mvp.NewDynamicDetailActivityView;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view callbacks, so every server result arrives through one of the
 * overridden success or fail methods below.
 */
public class NewDynamicDetailActivity extends BaseActivity<NewDynamicDetailActivityPresenter> implements NewDynamicDetailActivityView {
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.rc_covers)
    RecyclerView rc_covers;
    @BindView(R.id.cv_cover)
    CardView cv_cover;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_cover_video)
    ImageView iv_cover_video;
    @BindView(R.id.cv_video)
    CardView cv_video;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_comments)
    RecyclerView rc_comments;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_head_user)
    CircleImageView iv_head_user;
    @BindView(R.id.tv_heart_num)
    TextView tv_heart_num;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * Backs the three-column picture grid and is used only when a post has two or more pictures.
     */
    private DynamicPicAdapter dynamicPicAdapter;
    /**
     * The same list object is handed to dynamicPicAdapter, and getContentDetailSuccess refills it
     * in place rather than replacing it.
     */
    private List<String> pics;
    private static final String INFO_CODE = "infoCode";
    private static final String TYPE = "type";
    /**
     * cover is the image URL used as the share thumbnail and starts as "". oldIndex is the
     * caller's "indexNum" extra, forwarded unchanged to DetailNewActivity. indexNum is the comment
     * paging cursor: it is reset to "0" before a first-page load and then taken from each list
     * response.
     */
    private String infoCode, cover = "", oldIndex, indexNum = "0";
    /**
     * type and location come from the intent and are only forwarded to DetailNewActivity.
     */
    private int type,location;
    /**
     * commentView, et_input and tv_send belong to a single comment popup that is built once in
     * initData and reused for new comments and all replies.
     */
    private View commentView;
    private PopupWindow commentWindow;
    private EditText et_input;
    private TextView tv_send;
    private String replyId = "";//回复新动态的id
    /**
     * -1 means a new top-level comment; any other value is the index in comments of the comment
     * being replied to.
     */
    private int replyPosition = -1;//评论位置
    /**
     * -1 means the reply targets a top-level comment; otherwise it is the index of the child reply
     * inside that comment.
     */
    private int replayChildPosition = -1;//回复位置
    private String replyChildUserId = "";//回复评论的人

    /**
     * Shared with commentAdapter. When a first page comes back empty, it holds one placeholder
     * bean whose type is -1.
     */
    private List<ResultNoiseComment.CommentListBean> comments;
    private NewDynamicCommentAdapter commentAdapter;
    /**
     * Stays null until getContentDetailSuccess runs. Click handlers check it, so taps made before
     * the detail loads are ignored.
     */
    private ResultInfoList.InfoListBean starDynamic;

    /**
     * The extra keys written here must match the ones read in initData; the "indexNum" extra is
     * read back into oldIndex, not into indexNum.
     */
    public static void startActivity(Activity activity, String infoCode,int type,String indexNum,int location) {
        Intent intent = new Intent(activity, NewDynamicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INFO_CODE, infoCode);
        bundle.putInt(TYPE, type);
        bundle.putString("indexNum", indexNum);
        bundle.putInt("location", location);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected NewDynamicDetailActivityPresenter createPresenter() {
        return new NewDynamicDetailActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // If an extra is missing, type falls back to 1 and location to 0; infoCode and oldIndex
        // stay null.
        if (getIntent() != null) {
            infoCode = getIntent().getStringExtra(INFO_CODE);
            type = getIntent().getIntExtra(TYPE, 1);
            oldIndex = getIntent().getStringExtra("indexNum");
            location = getIntent().getIntExtra("location",0);
        }
        // Registration is needed so reciveLogin receives EventLogin; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Sets the top spacer's height to the status-bar height reported by ScreenUtils.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // Inflated without a parent because it becomes the content view of commentWindow, not part
        // of the activity layout.
        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);

        // Focusable is what lets et_input inside the popup take keyboard input. Outside touches
        // dismiss it, and dismissListener then restores the window alpha.
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        commentWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head_user);
        // Three columns, with DividerItemDecoration given 8 as its spacing argument.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rc_covers.addItemDecoration(new DividerItemDecoration(this, 8));
        rc_covers.setLayoutManager(gridLayoutManager);
        pics = new ArrayList<>();
        dynamicPicAdapter = new DynamicPicAdapter(this, pics);
        dynamicPicAdapter.setDynamicPicListener(dynamicPicListener);
        rc_covers.setAdapter(dynamicPicAdapter);
        rc_comments.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the comment list from taking focus in touch mode while it sits inside the scroll
        // view.
        rc_comments.setFocusableInTouchMode(false);
        comments = new ArrayList<>();
        commentAdapter = new NewDynamicCommentAdapter(this, comments);
        commentAdapter.setNewMovieCommentListener(commentListener);
        rc_comments.setAdapter(commentAdapter);
        // The detail and the first comment page are two separate requests. Each fills its own part
        // of the screen through its own callback.
        mPresenter.getContentDetail(SharedPreferencesUtils.getUserId(), infoCode);
        // Reset before the request so the first page is asked for from the start.
        indexNum = "0";
        mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button looks active only while the input is non-empty.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Text past 50 characters is cut back. Example: pasting 60 characters keeps the first
            // 50, puts the cursor at the end and shows the toast. The setText call fires this
            // watcher again with 50 characters, which passes the check, so it does not loop.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(NewDynamicDetailActivity.this, "已超出最多50字限制");
            }
        }
    };
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Asks for the page after the cursor left by the last list response.
            mPresenter.getMoreCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh repeats the initData loading: the detail plus a first page starting
            // from cursor "0".
            mPresenter.getContentDetail(SharedPreferencesUtils.getUserId(), infoCode);
            indexNum = "0";
            mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sending requires a logged-in user; otherwise the login screen opens and the typed
            // text is kept.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(NewDynamicDetailActivity.this, LoginCodeActivity.class));
                return;
            }
            if (et_input.getText().toString().length() > 0 && et_input.getText().toString().length() > 0) {
                // The reply target fields set by whichever tap opened the popup go along with the
                // text. sendUserCommentSuccess receives the two positions back and uses them to
                // choose between reloading the first page and reloading one comment's replies.
                mPresenter.sendUserCircleComment(replyPosition, replayChildPosition, SharedPreferencesUtils.getUserId(), replyId, infoCode, et_input.getText().toString(), "", "", "", replyChildUserId);
                // The input is cleared before the popup closes, so the next time it opens it
                // starts empty.
                et_input.setText("");
                commentWindow.dismiss();
                Utils.closeSoft(NewDynamicDetailActivity.this, et_input);
            }
        }
    };
    private DynamicPicAdapter.DynamicPicListener dynamicPicListener = new DynamicPicAdapter.DynamicPicListener() {
        @Override
        public void dynamicPicClick(int position) {
            // Ignored until the detail has loaded. The tapped grid index is passed on as the last
            // argument.
            if (starDynamic != null) {
                DetailNewActivity.startActivity(NewDynamicDetailActivity.this, type,infoCode,oldIndex,location, "2", "", position);
            }
        }
    };
    private NewDynamicCommentAdapter.NewMovieCommentListener commentListener = new NewDynamicCommentAdapter.NewMovieCommentListener() {
        @Override
        public void openReply(int position) {
            // Loads the replies of one comment from that comment's own child cursor. childPosition
            // -1 makes getChildCommentListByCircleSuccess notify with PAYLOAD_OPEN_REPLY.
            mPresenter.getChildCommentListByDynamic(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), infoCode, comments.get(position).getId(), position, -1);
        }

        @Override
        public void reply(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(NewDynamicDetailActivity.this, LoginCodeActivity.class));
                return;
            }
            // Dims the activity while the comment popup is open; dismissListener puts alpha back
            // to 1.
            setBackgroundAlpha(0.5f);
            // Targets a top-level comment: replyId and replyChildUserId come from the comment
            // itself, and replayChildPosition is -1.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(NewDynamicDetailActivity.this, et_input);
        }

        @Override
        public void longClick(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(NewDynamicDetailActivity.this, LoginCodeActivity.class));
                return;
            }
            // Sets the same reply target as reply() without opening the input. The long-click
            // popup's reply option then opens commentWindow using these fields.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
                // Report from this popup points at the top-level comment's own id and author.
                showLongClickWindow(comments.get(position).getId(), comments.get(position).getUserId());
        }

        @Override
        public void replyChild(int position, int whichchild, String id, String name, String replyUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(NewDynamicDetailActivity.this, LoginCodeActivity.class));
                return;
            }
            setBackgroundAlpha(0.5f);
            // For a child reply, replyId stays the parent comment's id. The child is identified by
            // whichchild, and its author by replyUserId.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replayChildPosition = whichchild;
            replyChildUserId = replyUserId;
            et_input.setHint("@" + name);
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(NewDynamicDetailActivity.this, et_input);
        }

        @Override
        public void longClickChild(int position, int whichchild, String id, String name, String replyUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(NewDynamicDetailActivity.this, LoginCodeActivity.class));
                return;
            }
            // Same target as replyChild, so the long-click popup's reply option answers the child
            // reply.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replayChildPosition = whichchild;
            replyChildUserId = replyUserId;
            et_input.setHint("@" + name);
                // Unlike replyId, the report target is the child reply's own id and author, looked
                // up through getChildComment().
                showLongClickWindow(comments.get(position).getChildComment().get(whichchild).getId(), comments.get(position).getChildComment().get(whichchild).getUserId());
        }

        @Override
        public void commentThumbUp(int position, boolean isThumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(NewDynamicDetailActivity.this, LoginCodeActivity.class));
                return;
            }
            // The second argument is "1" when isThumbUp is true and "2" otherwise. childPosition
            // -1 marks a top-level comment for userThumbUpCommentSuccess.
            mPresenter.sendCircleThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, isThumbUp ? "1" : "2", comments.get(position).getId(), position, -1);
        }

        @Override
        public void commentChildThumbUp(int position, int childPosition, boolean isThumbUp, String childCommentId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(NewDynamicDetailActivity.this, LoginCodeActivity.class));
                return;
            }
            // The child comment id comes from the adapter. Both positions are returned to
            // userThumbUpCommentSuccess so it can update the right row.
            mPresenter.sendCircleThumbUpComment(SharedPreferencesUtils.getUserId(), infoCode, isThumbUp ? "1" : "2", childCommentId, position, childPosition);
        }
    };

    @OnClick({R.id.iv_back, R.id.fl_input_comment, R.id.iv_more, R.id.iv_heart, R.id.iv_comment,R.id.fl_content, R.id.iv_share, R.id.iv_head, R.id.tv_name, R.id.tv_comment_count, R.id.tv_attention, R.id.tv_topic, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // These three views start a new top-level comment, so every reply target field is
            // cleared back to its "no target" value.
            case R.id.tv_comment_count:
            case R.id.iv_comment:
            case R.id.fl_input_comment:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                setBackgroundAlpha(0.5f);
                replyId = "";
                replyChildUserId = "";
                replyPosition = -1;
                replayChildPosition = -1;
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(this, et_input);
                break;
            case R.id.iv_heart:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                if (starDynamic != null) {
                    // Toggles the like: if the stored flag is "1", it sends "2"; for any other
                    // value it sends "1". The screen changes only when userThumbUpCircleSuccess
                    // runs.
                    mPresenter.userThumbUpCircle(SharedPreferencesUtils.getUserId(), starDynamic.getInfoCode(), starDynamic.getUserIsThumbUp().equals("1") ? "2" : "1");
                }
                break;
            case R.id.fl_content:
                if (starDynamic != null) {
                    // Same target as a picture tap, but through the overload without a picture
                    // index.
                    DetailNewActivity.startActivity(this, type,infoCode,oldIndex,location, "2", "");
                }
                break;

            case R.id.iv_share:
                if (starDynamic != null) {
                    // The share title is "@" plus the author's name and the content is the post
                    // text. The popup opens from getShareSuccess.
                    mPresenter.getShareInfo("@" + starDynamic.getUserName(), starDynamic.getInfoContent(), SharedPreferencesUtils.getUserId(), "5", "", "", "", starDynamic.getInfoCode(), "", "");
                }
                break;

            case R.id.iv_more:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                if (starDynamic != null) {
                    showPerfectInfoPopWindows();
                }
                break;
            case R.id.iv_head:
            case R.id.tv_name:
                // Tapping the author's avatar or name opens their profile, except when the author
                // is the current user.
                if (starDynamic != null && !starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    OthersActivity.startActivity(this, starDynamic.getUserId());
                }
                break;
            case R.id.tv_attention:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                if (starDynamic != null) {
                    // Toggles the follow the same way as the like: "1" sends "2", and anything
                    // else sends "1".
                    mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), starDynamic.getUserId(), starDynamic.getUserIsFollow().equals("1") ? "2" : "1");
                }
                break;
            case R.id.tv_topic:
                if (starDynamic != null) {
                    TopicDetailActivity.startActivity(this, starDynamic.getTopicCode(), starDynamic.getTopicName(), false);
                }
                break;
            case R.id.tv_location:
                if (starDynamic != null) {
                    TopicDetailActivity.startActivity(this, starDynamic.getAddressCode(), starDynamic.getInfoAddress(), true);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_dynamic_detail;
    }

    @Override
    public void getContentDetailSuccess(BaseModel<ResultInfoList.InfoListBean> result) {
        starDynamic = result.getData();
        sv_content.setVisibility(View.VISIBLE);
        ImageLoader.loadHeadImage(result.getData().getUserLogo(), iv_head);
        tv_name.setText(result.getData().getUserName());
        tv_time.setText(result.getData().getTimeStr());
        // The follow button shows only while the user is not following the author.
        tv_attention.setVisibility(result.getData().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
        tv_content.setText(result.getData().getInfoContent());
        tv_topic.setText(result.getData().getTopicName());
        tv_topic.setVisibility(result.getData().getTopicName().isEmpty() ? View.GONE : View.VISIBLE);
        tv_location.setText(result.getData().getInfoAddress());
        // The topic/location row is hidden only when both the topic name and the address are
        // empty.
        if (result.getData().getTopicName().isEmpty() && result.getData().getInfoAddress().isEmpty()) {
            ll_comment.setVisibility(View.GONE);
        } else {
            ll_comment.setVisibility(View.VISIBLE);
        }
        // A count of "0" shows just the label, with no number in front.
        tv_comment_count.setText((result.getData().getCommentNum().equals("0") ? "" : result.getData().getCommentNum()) + "评论");
        tv_location.setVisibility(result.getData().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
        iv_location.setVisibility(result.getData().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
        iv_heart.setImageResource(result.getData().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_heart_num.setTextColor(getResources().getColor(result.getData().getUserIsThumbUp().equals("1") ? R.color.orange : R.color.textLightColor));
        // With zero likes, the label text is shown instead of "0".
        tv_heart_num.setText(result.getData().getThumbUpNum().equals("0") ? "赞" : result.getData().getThumbUpNum());
        tv_star.setVisibility(View.GONE);
        //动态内容
        if (result.getData().getType().equals("1")) {
            //图片
            cv_video.setVisibility(View.GONE);
            // photoStr is a comma-separated list of names. Each name is turned into a full URL
            // from the push route, the random number and the user id.
            List<String> nesPics = new ArrayList<>();
            if (!result.getData().getPhotoStr().isEmpty()) {
                for (String pic : result.getData().getPhotoStr().split(",")) {
                    nesPics.add(Utils.getImageUrlWithGif(result.getData().getPushRoute(), result.getData().getRandomNum(), result.getData().getUserId(), pic));
                }
            }
            // The picture count picks the layout: none hides all media views, one uses the single
            // sized card, and two or more use the grid.
            if (nesPics.size() == 0) {
                cv_cover.setVisibility(View.GONE);
                rc_covers.setVisibility(View.GONE);
                cv_video.setVisibility(View.GONE);
            } else if (nesPics.size() == 1) {
                rc_covers.setVisibility(View.GONE);
                cv_video.setVisibility(View.GONE);
                cv_cover.setVisibility(View.VISIBLE);
                // A non-numeric ratio string would make parseFloat throw. An empty string gives 1.
                float ratios = 1;//宽比高
                if (result.getData().getPhotoRatio().isEmpty()) {
                    ratios = 1;
                } else {
                    ratios = Float.parseFloat(result.getData().getPhotoRatio());
                }
                // Clamps the ratio to 0.3–3. For example, "5" becomes 3 and "0.1" becomes 0.3.
                // Only the comparison with 1 below affects the size.
                if (ratios > 3f) {
                    ratios = 3f;
                } else if (ratios < 0.3f) {
                    ratios = 0.3f;
                }
                ViewGroup.LayoutParams layoutParams = cv_cover.getLayoutParams();
                // A ratio below 1 gives a 200×150 dp card. A ratio of 1 or more, including the
                // default, gives 150×200 dp.
                if (ratios < 1) {
                    layoutParams.width = UIUtils.dp2px(this, 200);
                    layoutParams.height = UIUtils.dp2px(this, 150);
                } else {
                    layoutParams.width = UIUtils.dp2px(this, 150);
                    layoutParams.height = UIUtils.dp2px(this, 200);
                }
                cv_cover.setLayoutParams(layoutParams);
                ImageLoader.loadGifImage(nesPics.get(0), iv_cover);
                // The type badge shows only when the URL ends with "gif".
                tv_type.setVisibility(nesPics.get(0).endsWith("gif") ? View.VISIBLE : View.GONE);
                cover = nesPics.get(0);
            } else {
                rc_covers.setVisibility(View.VISIBLE);
                cv_cover.setVisibility(View.GONE);
                cv_video.setVisibility(View.GONE);
            }
            pics.clear();
            pics.addAll(nesPics);
            // cover becomes the first picture when there is at least one. With no pictures it
            // keeps its earlier value.
            if (pics.size() > 0) {
                cover = pics.get(0);
            }
            // The grid is refilled even when it is hidden, so picture taps index into the current
            // list.
            dynamicPicAdapter.notifyDataSetChanged();
        } else {
            cv_cover.setVisibility(View.GONE);
            rc_covers.setVisibility(View.GONE);
            cv_video.setVisibility(View.VISIBLE);
            // Video posts: an explicit photoUrl wins. Otherwise the first photoStr entry whose URL
            // does not end in ".mp4" becomes the cover. If there is none, iv_cover_video and cover
            // keep their earlier state.
            if (!result.getData().getPhotoUrl().isEmpty()) {
                ImageLoader.loadBannerImage(result.getData().getPhotoUrl(), iv_cover_video);
                cover = result.getData().getPhotoUrl();
            } else if (!result.getData().getPhotoStr().isEmpty()) {
                for (String photo : result.getData().getPhotoStr().split(",")) {
                    String url = Utils.getUrl(result.getData().getPushRoute(), result.getData().getRandomNum(), result.getData().getUserId(), photo);
                    if (!url.endsWith(".mp4")) {
                        ImageLoader.loadBannerImage(url, iv_cover_video);
                        cover = url;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getContentDetailFail() {
    }

    @Override
    public void sendCircleUserFollowSuccess(String isFollow) {
        // The server's answer sets the stored flag: "1" means following, and any other value is
        // stored as "0".
        if (isFollow.equals("1")) {
            starDynamic.setUserIsFollow("1");
        } else {
            starDynamic.setUserIsFollow("0");
        }
        tv_attention.setVisibility(starDynamic.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void userThumbUpCircleSuccess(String isThumbUp) {
        // The count changes locally instead of being fetched again, for example "12" becomes "13"
        // on a like. An empty count is left alone, and a non-numeric one would make parseInt
        // throw.
        if (isThumbUp.equals("1")) {
            starDynamic.setUserIsThumbUp("1");
            if (!starDynamic.getThumbUpNum().isEmpty()) {
                starDynamic.setThumbUpNum(String.valueOf(Integer.parseInt(starDynamic.getThumbUpNum()) + 1));
            }
        } else {
            starDynamic.setUserIsThumbUp("0");
            if (!starDynamic.getThumbUpNum().isEmpty()) {
                starDynamic.setThumbUpNum(String.valueOf(Integer.parseInt(starDynamic.getThumbUpNum()) - 1));
            }
        }
        iv_heart.setImageResource(starDynamic.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_heart_num.setTextColor(getResources().getColor(starDynamic.getUserIsThumbUp().equals("1") ? R.color.orange : R.color.textLightColor));
        tv_heart_num.setText(starDynamic.getThumbUpNum().equals("0") ? "赞" : starDynamic.getThumbUpNum());
    }

    @Override
    public void getCommentListByCircleSuccess(BaseModel<ResultNoiseComment> result) {
        // The response's cursor replaces indexNum, so the next load-more continues after this
        // page.
        indexNum = result.getData().getIndexNum();
        refresh.finishRefresh(true);
        comments.clear();
        // An empty first page becomes a single placeholder bean with type -1 rather than an empty
        // list.
        if (result.getData().getCommentList().size() == 0) {
            ResultNoiseComment.CommentListBean commentListBean = new ResultNoiseComment.CommentListBean();
            commentListBean.setType(-1);
            comments.add(commentListBean);
        } else {
            comments.addAll(result.getData().getCommentList());
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListByCircleFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getMoreCommentListByCircleSuccess(BaseModel<ResultNoiseComment> result) {
        indexNum = result.getData().getIndexNum();
        // A page with fewer than 10 items ends load-more for good; a full page leaves it enabled.
        if (result.getData().getCommentList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        comments.addAll(result.getData().getCommentList());
        // Inserted rows start at the old size. Example: 10 existing plus 7 new gives start 10 and
        // count 7.
        commentAdapter.notifyItemRangeInserted(comments.size() - result.getData().getCommentList().size(), result.getData().getCommentList().size());
    }

    @Override
    public void getMoreCommentListByCircleFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void getChildCommentListByCircleSuccess(BaseModel<ResultNoiseComment> result, int position, int childPosition) {
        // The reply list and its cursor are replaced, not appended, on the parent comment.
        comments.get(position).setIndexNum(result.getData().getIndexNum());
        comments.get(position).setChildComment(result.getData().getCommentList());
        // -1 comes from openReply. sendUserCommentSuccess passes 0 so that the reply block is
        // refreshed instead.
        if (childPosition == -1) {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        } else {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void userThumbUpCommentSuccess(int position, int childPosition, String isUp) {
        if (childPosition == -1) {
            // Any answer other than "1" is stored as "0", and the like count moves by one in that
            // direction. An empty count is left unchanged.
            comments.get(position).setUserThumpComment(isUp.equals("1") ? "1" : "0");
            if (isUp.equals("1")) {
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
            // For a child reply, only the child index and its new like state are stored on the
            // parent. The adapter applies them when it sees PAYLOAD_CHILD.
            comments.get(position).setNotifyChildPosition(childPosition);
            comments.get(position).setNotifyChildPositionThumb(isUp.equals("1") ? "1" : "0");
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }
    }

    @Override
    public void sendUserCommentSuccess(int position, int childPosition, String content) {
        // The header comment count goes up by one locally. An empty count is skipped.
        if (starDynamic!=null&&!starDynamic.getCommentNum().isEmpty()){
            starDynamic.setCommentNum(String.valueOf(Integer.parseInt(starDynamic.getCommentNum())+1));
            tv_comment_count.setText(starDynamic.getCommentNum()+"评论");
        }
        // Position -1 means a top-level comment was posted, so the first page is reloaded. For a
        // reply, the parent's child cursor is reset to "0" and its replyNum, unless empty, is
        // raised by one. Its replies are then reloaded with childPosition 0, which
        // selects PAYLOAD_REFRESHCHILD rather than the open-reply payload. Empty content skips
        // this.
        if (position == -1) {
            indexNum = "0";
            mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
        } else {
            if (!content.isEmpty()){
                comments.get(position).setIndexNum("0");
                if (!comments.get(position).getReplyNum().isEmpty()) {
                    comments.get(position).setReplyNum(String.valueOf(Integer.parseInt(comments.get(position).getReplyNum())+1));
                }
                mPresenter.getChildCommentListByDynamic(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), infoCode, comments.get(position).getId(), position, 0);
            }
        }
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> result, String title, String content) {
        // The title and content given to the share request are handed on to the popup together
        // with the server's share data.
        showShareWindow(result.getData(),title,content);
    }

    @Override
    public void deleteMyPushContentSuccess() {
        ToastUtil.show("动态已删除");
        // Closes this screen once the post is deleted.
        finish();
    }

    /**
     * Builds a fresh menu popup on each call. Because it reads starDynamic directly, the caller
     * checks it for null first.
     */
    private void showPerfectInfoPopWindows() {
        final View menu = LayoutInflater.from(this).inflate(R.layout.pop_list_item_menu, null);
        CheckBox tvAttention = menu.findViewById(R.id.tvAttention);
        TextView tvChat = menu.findViewById(R.id.tvChat);
        TextView tvDel = menu.findViewById(R.id.tvDel);
        // On the user's own post the menu offers delete. On anyone else's post it offers follow,
        // chat and report instead.
        if (TextUtils.equals(SharedPreferencesUtils.getUserId(), starDynamic.getUserId())) {
            tvAttention.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
        }
        // The checked state is set before the change listener is attached, so showing the menu
        // does not send a follow request.
        tvAttention.setChecked(TextUtils.equals(starDynamic.getUserIsFollow(), "1"));
        if (TextUtils.equals(starDynamic.getUserIsFollow(), "1")) {
            tvAttention.setText("取消关注");
        } else {
            tvAttention.setText("关注");
        }
        if (SharedPreferencesUtils.getUserId().equals(starDynamic.getUserId())) {
            tvChat.setVisibility(View.GONE);
        } else {
            tvChat.setVisibility(View.VISIBLE);
        }

        menu.findViewById(R.id.tvReport).setVisibility(TextUtils.equals(SharedPreferencesUtils.getUserId(), starDynamic.getUserId()) ? View.GONE : View.VISIBLE);

        final PopupWindow mPerfectInfoPopWindows = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPerfectInfoPopWindows.setFocusable(true);
        mPerfectInfoPopWindows.setBackgroundDrawable(new BitmapDrawable());
        mPerfectInfoPopWindows.setOutsideTouchable(true);
        mPerfectInfoPopWindows.setTouchable(true);
        mPerfectInfoPopWindows.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置透明背景
        setBackgroundAlpha(0.5f);
        // Deletes the post, passing "1" as the last argument. The popup is not dismissed here;
        // deleteMyPushContentSuccess closes the activity.
        tvDel.setOnClickListener((v) -> mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), starDynamic.getInfoCode(), "1"));

        tvAttention.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The request direction comes from the stored follow flag, not from isChecked. Any
            // change of the checkbox toggles once and closes the menu.
            mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), starDynamic.getUserId(), starDynamic.getUserIsFollow().equals("1") ? "2" : "1");
            mPerfectInfoPopWindows.dismiss();
        });

        tvChat.setOnClickListener((v) -> {
            PrivateChatActivity.startActivity(this, starDynamic.getUserId());
            mPerfectInfoPopWindows.dismiss();
        });

        menu.findViewById(R.id.tvCancel).setOnClickListener((v) -> mPerfectInfoPopWindows.dismiss());

        menu.findViewById(R.id.tvReport).setOnClickListener((v) -> {
            ReportActivity.startActivity(this, "1", starDynamic.getInfoCode(), starDynamic.getUserId());
            mPerfectInfoPopWindows.dismiss();
        });

        // Restores full window alpha however the menu is closed.
        mPerfectInfoPopWindows.setOnDismissListener(() -> setBackgroundAlpha(1f));
        mPerfectInfoPopWindows.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showShareWindow(ResultShare resultShare, String title, String content) {
        // Sharing requires login, even though the share info has already been fetched.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }

        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_share_white, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.findViewById(R.id.ll_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The two share buttons make the same call and differ only in the boolean
                // argument. The current cover is passed as the image.
                WxShareUtils.shareWeb(NewDynamicDetailActivity.this, "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, cover);
            }
        });
        inflate.findViewById(R.id.ll_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                WxShareUtils.shareWeb(NewDynamicDetailActivity.this, "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, cover);
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the share URL as plain text.
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", resultShare.getShareUrl()));
                ToastUtil.show("链接已复制到粘贴板");
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 is matched in onActivityResult together with result code 101.
                SearchFriendsActivity.startActivityForResult(NewDynamicDetailActivity.this, 100);
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_all_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFriendsActivity.startActivityForResult(NewDynamicDetailActivity.this, 100);
                popupWindow.dismiss();
            }
        });
        RecyclerView rc_friends = inflate.findViewById(R.id.rc_friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_friends.setLayoutManager(layoutManager);
        List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(this, friendUsers);
        friendsAdapter.setFriendsListener(new FriendsAdapter.FriendsListener() {
            @Override
            public void friendClick(int position) {
                if (starDynamic != null) {
                    // Opens a chat with the tapped friend, carrying the post's code, the share
                    // title and content, and the cover.
                    PrivateChatActivity.startActivityWithDynamic(NewDynamicDetailActivity.this, friendUsers.get(position).getFollowUserId(), friendUsers.get(position).getFollowNickName(), friendUsers.get(position).getFollowUserLogo(), starDynamic.getInfoCode(), title, content, cover);
                    popupWindow.dismiss();
                }
            }
        });
        rc_friends.setAdapter(friendsAdapter);
        friendUsers.clear();
        friendUsers.addAll(resultShare.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // The friend strip is hidden when the share data has no followed users.
        inflate.findViewById(R.id.fl_friends).setVisibility(friendUsers.size() == 0 ? View.GONE : View.VISIBLE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        // Dims after showing; the dismiss listener sets alpha back to 1.
        setBackgroundAlpha(0.5f);
    }

    /**
     * The popup used for long-pressed comments. It reports with type "2", where the post menu
     * reports with "1".
     */
    private void showLongClickWindow(String commentId, String replyUserId) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_long_click, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ReportActivity.startActivity(NewDynamicDetailActivity.this, "2", commentId, replyUserId);
            }
        });
        inflate.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the comment input using the reply target set by longClick or
                // longClickChild. This path does not call setBackgroundAlpha, so the window stays
                // at full alpha.
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(NewDynamicDetailActivity.this, et_input);
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Shared by commentWindow, so every way of closing the comment popup undims the activity.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    };

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha: 0.5 while a popup is open and 1 to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        // Only successful logins trigger a reload; logout events are ignored.
        if (eventLogin.isLogin()) {
            // After 500 ms, reloads the detail, the first comment page from cursor "0" and the
            // user avatar for the newly logged-in user.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getContentDetail(SharedPreferencesUtils.getUserId(), infoCode);
                    indexNum = "0";
                    mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(), indexNum, infoCode, "");
                    ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head_user);
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the friend picker started from the share popup. A chat with the chosen user
        // opens only when the post detail has loaded.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            if (starDynamic != null) {
                // Uses the same "@" plus author name title and post text as the share request,
                // with the current cover.
                PrivateChatActivity.startActivityWithDynamic(this, data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), starDynamic.getInfoCode(), "@" + starDynamic.getUserName(), starDynamic.getInfoContent(), cover);
            }
        }
    }
}
