/*
 * Shows one circle post with its author, text, images or video cover, likes and a paged comment
 * list, and lets the user follow, like, comment, reply, report, delete and share. initData builds
 * the views and the reusable comment popup, then asks the presenter for the post and for the first
 * comment page. The presenter answers through the view callbacks, which fill starDynamic, the
 * comments list and the paging cursor indexNum. The click handlers read that shared state and send
 * toggle requests to the presenter; the success callbacks then update starDynamic or single
 * comment rows in place instead of reloading. A login event reloads everything, and the EventBus
 * registration made in initData is removed in onDestroy.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import com.meldaren.wanxiangyy.adapter.DynamicPicAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.NewMovieCommentAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.presenter.CircleDynamicDetailActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.CircleDynamicDetailActivityView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view half of an MVP pair: user actions call mPresenter, and the presenter reports
 * back through the CircleDynamicDetailActivityView callbacks below.
 */
public class CircleDynamicDetailActivity extends BaseActivity<CircleDynamicDetailActivityPresenter> implements CircleDynamicDetailActivityView {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.tv_heart_num)
    TextView tv_heart_num;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.iv_head_user)
    CircleImageView iv_head_user;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.cv_video)
    CardView cv_video;
    @BindView(R.id.iv_cover_video)
    ImageView iv_cover_video;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.cv_cover)
    CardView cv_cover;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.rc_covers)
    RecyclerView rc_covers;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.rc_comments)
    RecyclerView rc_comments;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    /**
     * Backs the three-column grid used when the post has two or more images.
     */
    private DynamicPicAdapter dynamicPicAdapter;
    /**
     * Renders top-level comments and their nested replies; row updates use the adapter's payload
     * constants so only the touched part of a row is rebound.
     */
    private NewMovieCommentAdapter commentAdapter;

    /**
     * Input field inside the shared comment popup; its hint shows who is being replied to.
     */
    private EditText et_input;
    private TextView tv_send;
    /**
     * Inflated once in initData and reused by every comment and reply action, so the reply target
     * fields below decide what each send does.
     */
    private View commentView;
    /**
     * Focusable popup that holds commentView; its dismiss listener restores the window alpha
     * dimmed when it opens.
     */
    private PopupWindow commentWindow;
    /**
     * Paging cursor returned by the server with each comment page and sent back on load-more; set
     * to "0" to ask for the first page again.
     */
    private String indexNum="0";
    /**
     * Id of the top-level comment being replied to, or "" for a new top-level comment.
     */
    private String replyId="";
    /**
     * Row of that comment in comments, or -1 for a new top-level comment; sendUserCommentSuccess
     * uses -1 to decide on a full reload.
     */
    private int replyPosition=-1;
    /**
     * Index of the reply inside the comment's child list when replying to a reply, else -1.
     */
    private int  replayChildPosition=-1;
    private String replyChildUserId="";//回复子评论时记录回复人的id

    /**
     * Same list instance handed to commentAdapter; the code changes it in place and then calls the
     * adapter's notify methods.
     */
    private List<ResultPgcCommentList.PgcComment> comments;

    /**
     * Post key read from the launching intent and sent with every detail, comment, like and share
     * request.
     */
    private String infoCode;
    /**
     * Null until getContentDetailSuccess runs, which is why most click handlers check it first.
     */
    private ResultStarDynamic.StarDynamic starDynamic;

    /**
     * List handed to dynamicPicAdapter; cleared and refilled on each detail load.
     */
    private List<String> pics;
    /**
     * Intent extras (type defaults to 1, location to 0) that are only passed on to
     * DetailNewActivity.
     */
    private int type;
    private int location;
    private String oldIndex;

    /**
     * URL of the image shown as the share thumbnail and sent with shared chat cards; stays "" when
     * the post has no usable image.
     */
    private String cover="";

    @Override
    protected CircleDynamicDetailActivityPresenter createPresenter() {
        return new CircleDynamicDetailActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_dynamic_detail;
    }

    @Override
    protected void initData() {
        // Must be paired with the unregister in onDestroy, otherwise the bus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        // Sizes the top spacer to the status bar height so the header sits below it.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        params1.height=ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(params1);

        infoCode=getIntent().getStringExtra("infoCode");
        type=getIntent().getIntExtra("type",1);
        location=getIntent().getIntExtra("location",0);
        oldIndex=getIntent().getStringExtra("oldIndex");

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        // The popup is built once here, so its listeners and the reply fields are shared by every
        // comment action for the life of the activity.
        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment, null);
        et_input=commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send=commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);

        commentWindow = new PopupWindow(commentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        // A background drawable is set so that outside touches and back dismiss the popup.
        commentWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);

        // Shows the signed-in user's avatar next to the comment entry, read from stored
        // preferences with "" as fallback.
        ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO,""),iv_head_user);

        GridLayoutManager dynamicLayoutManager = new GridLayoutManager(this, 3);
        rc_covers.addItemDecoration(new DividerItemDecoration(this,8));
        rc_covers.setLayoutManager(dynamicLayoutManager);
        pics=new ArrayList<>();
        dynamicPicAdapter=new DynamicPicAdapter(this,pics);
        dynamicPicAdapter.setDynamicPicListener(dynamicPicListener);
        rc_covers.setAdapter(dynamicPicAdapter);

        rc_comments.setLayoutManager(new LinearLayoutManager(this));
        rc_comments.setFocusableInTouchMode(false);
        comments=new ArrayList<>();
        commentAdapter=new NewMovieCommentAdapter(this,comments);
        commentAdapter.setNewMovieCommentListener(commentListener);
        rc_comments.setAdapter(commentAdapter);

        // Detail and first comment page are requested together; their responses may come back in
        // any order and each fills its own part of the screen.
        mPresenter.getContentDetail(SharedPreferencesUtils.getUserId(),infoCode);

        indexNum="0";
        mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(),indexNum,infoCode,"");
    }

    @OnClick({R.id.iv_back,R.id.fl_content,R.id.tv_attention,R.id.iv_share,R.id.iv_heart,
            R.id.tv_topic,R.id.tv_location,R.id.iv_more,
            R.id.iv_head,R.id.tv_name,
            R.id.fl_input_comment,R.id.tv_comment_count,R.id.iv_comment})
    public void onViewClicked(View view) {
        // Actions that change server state first send a signed-out user (empty stored user id) to
        // the login screen; navigation actions only need starDynamic loaded.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head://头像
            case R.id.tv_name:
                // Opens the author's profile only for someone else's post; tapping your own name
                // does nothing.
                if(starDynamic!=null&&!starDynamic.getUserId().equals(SharedPreferencesUtils.getUserId())){
                    OthersActivity.startActivity(this,starDynamic.getUserId());
                }
                break;
            case R.id.fl_content:
                if(starDynamic!=null){
                    DetailNewActivity.startActivity(this,type,infoCode,oldIndex,location,"2","");
                }
                break;
            case R.id.fl_input_comment://评论
            case R.id.iv_comment:
            case R.id.tv_comment_count:
                if(SharedPreferencesUtils.getUserId().isEmpty()){
                    startActivity(new Intent(this, LoginCodeActivity.class));
                }else{
                    // Clears every reply field so the send becomes a new top-level comment, which
                    // sendUserCommentSuccess later sees as position -1.
                    setBackgroundAlpha(0.5f);
                    replyId = "";
                    replyChildUserId="";
                    replyPosition = -1;
                    replayChildPosition = -1;
                    et_input.setHint("优质友善的评论会被更多人认同哦～");
                    commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                    Utils.showSoft(CircleDynamicDetailActivity.this, et_input);
                }
                break;
            case R.id.tv_attention://关注
                if(SharedPreferencesUtils.getUserId().isEmpty()){
                    startActivity(new Intent(this, LoginCodeActivity.class));
                }else{
                    if(starDynamic!=null){
                        // Sends "2" to undo when already following ("1"), else "1" to follow;
                        // sendCircleUserFollowSuccess gets the same value back.
                        String bit = starDynamic.getUserIsFollow().equals("1")? "2" : "1";
                        mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(),starDynamic.getUserId(),bit);
                    }
                }
                break;
            case R.id.tv_topic:
                if(starDynamic!=null){
                    // Topic and location both open TopicDetailActivity; the final flag is false
                    // for a topic code and true for an address code.
                    TopicDetailActivity.startActivity(this,starDynamic.getTopicCode(),starDynamic.getTopicName(),false);
                }
                break;

            case R.id.tv_location:
                if(starDynamic!=null){
                    TopicDetailActivity.startActivity(this,starDynamic.getAddressCode(),starDynamic.getInfoAddress(),true);
                }
                break;

            case R.id.iv_share:
                if(starDynamic!=null){
                    // The title is the author name with an "@" prefix and the body is the post
                    // text; both come back unchanged in getShareSuccess.
                    mPresenter.getShareInfo("@"+starDynamic.getUserName(),starDynamic.getInfoContent(), SharedPreferencesUtils.getUserId(),  "5", "", "",
                            "", starDynamic.getInfoCode(), "","");
                }
                break;
            case R.id.iv_heart:
                if(SharedPreferencesUtils.getUserId().isEmpty()){
                    startActivity(new Intent(this, LoginCodeActivity.class));
                }else{
                    if(starDynamic!=null){
                        // Same toggle rule as following: "1" likes, "2" removes an existing like.
                        String bit = starDynamic.getUserIsThumbUp().equals("1")? "2" : "1";
                        mPresenter.userThumbUpCircle(SharedPreferencesUtils.getUserId(),starDynamic.getInfoCode(),bit);
                    }
                }
                break;

            case R.id.iv_more:
                if(SharedPreferencesUtils.getUserId().isEmpty()){
                    startActivity(new Intent(this, LoginCodeActivity.class));
                }else{
                    if(starDynamic!=null){
                                showPerfectInfoPopWindows();
                    }
                }
                break;
        }
    }

    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(CircleDynamicDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }else{
                // Sends only when the input holds text; the stored reply fields choose between a
                // new comment, a reply to a comment and a reply to a reply.
                if((et_input.getText().toString().length()>0)&&(et_input.getText().toString().length()>0)){
                    mPresenter.sendUserCircleComment(replyPosition,replayChildPosition, SharedPreferencesUtils.getUserId(),replyId,
                            infoCode,et_input.getText().toString(),"","","",replyChildUserId);
                    // Input is cleared and the popup closed straight away without waiting for the
                    // server; the list refresh happens later in sendUserCommentSuccess.
                    et_input.setText("");
                    commentWindow.dismiss();
                    Utils.closeSoft(CircleDynamicDetailActivity.this,et_input);
                }
            }
        }
    };

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Switches the send button to its active style once there is any text and back to the
            // grey style when empty.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Limits input to 50 characters: a paste that makes 63 is cut to the first 50, and the
            // setText call runs this watcher again with length 50, which passes without another
            // cut.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                // Moves the cursor to the end, since setText otherwise leaves it at the start.
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(CircleDynamicDetailActivity.this,"已超出最大50字限制");
            }
        }
    };

    private OnRefreshLoadMoreListener refreshLoadMoreListener=new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh reloads the post and restarts comment paging from "0", the same pair
            // of calls as initData.
            mPresenter.getContentDetail(SharedPreferencesUtils.getUserId(),infoCode);
            indexNum="0";
            mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(),indexNum,infoCode,"");
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Sends the cursor saved from the last page so the server returns the next one.
            mPresenter.getMoreCommentListByDynamic(SharedPreferencesUtils.getUserId(),indexNum,infoCode,"");
        }
    };

    private DynamicPicAdapter.DynamicPicListener dynamicPicListener=new DynamicPicAdapter.DynamicPicListener() {
        @Override
        public void dynamicPicClick(int position) {
            if(starDynamic!=null){
                // Same target as tapping the content area, plus the index of the tapped image.
                DetailNewActivity.startActivity(CircleDynamicDetailActivity.this,type,infoCode,oldIndex,location,"2","",position);
            }
        }
    };

    private NewMovieCommentAdapter.NewMovieCommentListener commentListener=new NewMovieCommentAdapter.NewMovieCommentListener() {
        @Override
        public void reply(int position) {
            if(SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(CircleDynamicDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }else{
                setBackgroundAlpha(0.5f);
                // Reply to a top-level comment: the target user is that comment's author, and the
                // child index is -1.
                replyId=comments.get(position).getId();
                replyPosition=position;
                replyChildUserId=comments.get(position).getUserId();
                replayChildPosition=-1;
                // Puts "@" and the author name in the hint so the user sees whom they are
                // answering.
                et_input.setHint("@"+ comments.get(position).getUserName());
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM,0,0);
                Utils.showSoft(CircleDynamicDetailActivity.this,et_input);
            }
        }

        @Override
        public void replyChild(int position,int childPosition,String commentId, String name,String childUserId) {
            if(SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(CircleDynamicDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }else{
                setBackgroundAlpha(0.5f);
                // Reply to a nested reply: replyId still points at the parent comment while
                // childPosition and childUserId identify the reply being answered.
                replyId=comments.get(position).getId();
                replyPosition=position;
                replayChildPosition=childPosition;
                replyChildUserId=childUserId;
                et_input.setHint("@"+name);
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM,0,0);
                Utils.showSoft(CircleDynamicDetailActivity.this,et_input);
            }
        }

        @Override
        public void openReply(int position) {
            // Loads the replies of one comment from that comment's own cursor; childPosition -1
            // makes the success callback rebind with the open-reply payload.
            mPresenter.getChildCommentListByDynamic(SharedPreferencesUtils.getUserId(),comments.get(position).getIndexNum(),infoCode,comments.get(position).getId(),position,-1);
        }

        @Override
        public void longClick(int position) {
            if(SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(CircleDynamicDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }else{
                // Saves the reply target before showing the menu, so its reply button can open the
                // comment popup with these fields already set.
                replyId=comments.get(position).getId();
                replyPosition=position;
                replyChildUserId=comments.get(position).getUserId();
                replayChildPosition=-1;
                et_input.setHint("@"+ comments.get(position).getUserName());
                showLongClickWindow(comments.get(position).getId(),comments.get(position).getUserId());
            }
        }

        @Override
        public void longClickChild(int position, int childPosition, String commentId, String name, String childUserId) {
            if(SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(CircleDynamicDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }else{
                replyId=comments.get(position).getId();
                replyPosition=position;
                replayChildPosition = childPosition;
                replyChildUserId=childUserId;
                et_input.setHint("@"+name);
                // Report uses the nested reply's own id and author, while the reply fields still
                // name the parent comment.
                showLongClickWindow(comments.get(position).getChildComment().get(childPosition).getId(),comments.get(position).getChildComment().get(childPosition).getUserId());
            }
        }

        @Override
        public void commentThumbUp(int position,boolean isLike) {
            if(SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(CircleDynamicDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }else{
                // isLike true sends "1" (like) and false sends "2" (unlike); -1 tells the success
                // callback this is a top-level comment.
                String bit = isLike? "1" : "2";
                mPresenter.sendCircleThumbUpComment(SharedPreferencesUtils.getUserId(),infoCode,bit, comments.get(position).getId(),position,-1);

            }
        }

        @Override
        public void commentChildThumbUp(int position,int childPosition, boolean isLike, String pgcId) {
            if(SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(CircleDynamicDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }else{
                String bit = isLike? "1" : "2";
                // The liked reply is sent by its own id, and both indexes travel so the success
                // callback can find the row.
                mPresenter.sendCircleThumbUpComment(SharedPreferencesUtils.getUserId(),infoCode,bit, pgcId,position,childPosition);
            }
        }
    };

    @Override
    public void getContentDetailSuccess(BaseModel<ResultStarDynamic.StarDynamic> baseModel) {
        // Every click handler that checks starDynamic works from this point on.
        starDynamic=baseModel.getData();

        sv_content.setVisibility(View.VISIBLE);
        ImageLoader.loadHeadImage(baseModel.getData().getUserLogo(),iv_head);
        tv_name.setText(baseModel.getData().getUserName());
        tv_time.setText(baseModel.getData().getTimeStr());
        // The follow button shows only while the viewer is not following ("1" means following).
        tv_attention.setVisibility(baseModel.getData().getUserIsFollow().equals("1")? View.GONE :View.VISIBLE);
        tv_content.setText(baseModel.getData().getInfoContent());
        tv_topic.setText(baseModel.getData().getTopicName());
        tv_topic.setVisibility(baseModel.getData().getTopicName().isEmpty()?View.GONE:View.VISIBLE);
        tv_location.setText(baseModel.getData().getInfoAddress());
        // Hides the topic/location row when the post has neither.
        if(baseModel.getData().getTopicName().isEmpty()&&baseModel.getData().getInfoAddress().isEmpty()){
            ll_comment.setVisibility(View.GONE);
        }else{
            ll_comment.setVisibility(View.VISIBLE);
        }
        // A count of "0" shows the label alone; for example "12" shows "12评论".
        tv_comment_count.setText((baseModel.getData().getCommentNum().equals("0")? "" : baseModel.getData().getCommentNum())+"评论");
        tv_location.setVisibility(baseModel.getData().getInfoAddress().isEmpty()? View.GONE : View.VISIBLE);
        iv_location.setVisibility(baseModel.getData().getInfoAddress().isEmpty()? View.GONE : View.VISIBLE);
        iv_heart.setImageResource(baseModel.getData().getUserIsThumbUp().equals("1")?R.mipmap.icon_liked:R.mipmap.icon_like);
        tv_heart_num.setTextColor(baseModel.getData().getUserIsThumbUp().equals("1")?
                getResources().getColor(R.color.orange):getResources().getColor(R.color.textLightColor));
        // A like count of "0" shows the like label instead of a number.
        tv_heart_num.setText((baseModel.getData().getThumbUpNum().equals("0")? "赞" : baseModel.getData().getThumbUpNum()));
        tv_star.setText(baseModel.getData().getCircleName());

        // Type "1" is an image post; any other value is treated as video.
        if (baseModel.getData().getType().equals("1")){
            cv_video.setVisibility(View.GONE);
            //如果是图片
            List<String> list = new ArrayList<>();
            if(!baseModel.getData().getPhotoStr().isEmpty()){
                // photoStr is a comma-separated list of paths; each is turned into a full URL from
                // the post's route, random number and author id.
                String[] split = baseModel.getData().getPhotoStr().split(",");
                for(String url:split){
                    String imageUrl = Utils.getImageUrlWithGif(baseModel.getData().getPushRoute(),baseModel.getData().getRandomNum(),
                            baseModel.getData().getUserId(),url);
                    list.add(imageUrl);
                }
            }
            // Zero images hides all media, exactly one uses the single large card, and two or more
            // use the grid.
            if(list.size() == 0){
                cv_cover.setVisibility(View.GONE);
                rc_covers.setVisibility(View.GONE);
                cv_video.setVisibility(View.GONE);
            }else if (list.size() == 1){
                rc_covers.setVisibility(View.GONE);
                cv_video.setVisibility(View.GONE);
                cv_cover.setVisibility(View.VISIBLE);
                // An empty ratio counts as 1, and the value is clamped to 0.3–3.0; the clamped
                // value only picks one of two card shapes.
                float ratio=baseModel.getData().getPhotoRatio().isEmpty()? 1.0f :Float.parseFloat(baseModel.getData().getPhotoRatio());
                if(ratio>3.0f){
                    ratio = 3.0f;
                }else if (ratio<0.3f){
                    ratio = 0.3f;
                }
                ViewGroup.LayoutParams layoutParams = cv_cover.getLayoutParams();
                // Below 1 the card is 200×150 dp, otherwise 150×200 dp; for example "0.75" gives
                // 200×150 and "5" (clamped to 3) gives 150×200.
                if(ratio<1){
                    layoutParams.width= UIUtils.dp2px(this,200);
                    layoutParams.height=UIUtils.dp2px(this,150);
                }else{
                    layoutParams.width= UIUtils.dp2px(this,150);
                    layoutParams.height=UIUtils.dp2px(this,200);
                }
                cv_cover.setLayoutParams(layoutParams);
                ImageLoader.loadGifImage(list.get(0), iv_cover);
                // Shows the type badge only when the URL ends in "gif".
                tv_type.setVisibility(list.get(0).endsWith("gif")?View.VISIBLE:View.GONE);
                cover=list.get(0);
            }else{
                rc_covers.setVisibility(View.VISIBLE);
                cv_cover.setVisibility(View.GONE);
                cv_video.setVisibility(View.GONE);
            }
            // The grid list is refilled even in the single-image case, though the grid is hidden
            // then.
            pics.clear();
            pics.addAll(list);
            // The first image becomes the share thumbnail whatever the layout.
            if(list.size()>0){
                cover=list.get(0);
            }
            dynamicPicAdapter.notifyDataSetChanged();
        }else {
            cv_cover.setVisibility(View.GONE);
            rc_covers.setVisibility(View.GONE);
            cv_video.setVisibility(View.VISIBLE);
            //如果是视频
            if(!baseModel.getData().getPhotoStr().isEmpty()){
                String[] split = baseModel.getData().getPhotoStr().split(",");
                for(String url:split){
                    // This local shadows the field, so the field is set through this.cover below.
                    String cover = Utils.getUrl(baseModel.getData().getPushRoute(),baseModel.getData().getRandomNum(),
                            baseModel.getData().getUserId(),url);
                    if(!cover.endsWith(".mp4")){
                        ImageLoader.loadBannerImage(cover, iv_cover_video);
                        this.cover=cover;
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
    public void sendCircleUserFollowSuccess(String bit) {
        //刷新
        if(bit.equals("1")){//关注
            // Updates the cached post, not a refetch, so the next toggle computes its bit from
            // this value.
            starDynamic.setUserIsFollow("1");
        }else{
            starDynamic.setUserIsFollow("0");
        }
        tv_attention.setVisibility(starDynamic.getUserIsFollow().equals("1")? View.GONE :View.VISIBLE);
    }

    @Override
    public void userThumbUpCircleSuccess(String tag) {
        //刷新
        if(tag.equals("1")){//点赞
            starDynamic.setUserIsThumbUp("1");
            // Adjusts the cached count by one locally, skipped when the count is empty; for
            // example "9" becomes "10" on like and back to "9" on unlike.
            if(!starDynamic.getThumbUpNum().isEmpty()) {
                starDynamic.setThumbUpNum(String.valueOf(Integer.parseInt(starDynamic.getThumbUpNum()) + 1));
            }
        }else{
            starDynamic.setUserIsThumbUp("0");
            if(!starDynamic.getThumbUpNum().isEmpty()) {
                starDynamic.setThumbUpNum(String.valueOf(Integer.parseInt(starDynamic.getThumbUpNum()) - 1));
            }
        }

        iv_heart.setImageResource(starDynamic.getUserIsThumbUp().equals("1")?R.mipmap.icon_liked:R.mipmap.icon_like);
        tv_heart_num.setTextColor(starDynamic.getUserIsThumbUp().equals("1")?
                getResources().getColor(R.color.orange):getResources().getColor(R.color.textLightColor));
        tv_heart_num.setText((starDynamic.getThumbUpNum().equals("0")? "赞" : starDynamic.getThumbUpNum()));
    }

    @Override
    public void getCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> baseModel) {
        // Stores the cursor for the next load-more call.
        indexNum=baseModel.getData().getIndexNum();
        refresh.finishRefresh(true);

        // An empty first page shows the empty placeholder in place of the list.
        if (baseModel.getData().getCommentList().size() == 0){
            view_empty.setVisibility(View.VISIBLE);
            rc_comments.setVisibility(View.GONE);
        }else{
            view_empty.setVisibility(View.GONE);
            rc_comments.setVisibility(View.VISIBLE);
        }

        // First page replaces the whole list, which is why refresh and the initial load share this
        // callback.
        comments.clear();
        comments.addAll(baseModel.getData().getCommentList());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListByCircleFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getMoreCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> baseModel) {
        indexNum=baseModel.getData().getIndexNum();
        // A page of fewer than 10 comments is treated as the last one and stops further load-more.
        if (baseModel.getData().getCommentList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        comments.addAll(baseModel.getData().getCommentList());
        // Start index is the old size: with 20 comments and 7 new, size is 27, so rows 20–26 are
        // inserted.
        commentAdapter.notifyItemRangeInserted(comments.size() - baseModel.getData().getCommentList().size(), baseModel.getData().getCommentList().size());

    }

    @Override
    public void getMoreCommentListByCircleFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void getChildCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> baseModel,int position,int childPosition) {
        // Replaces the comment's reply list and cursor with the fetched page, so opening replies
        // always starts from what the server sent.
        comments.get(position).setIndexNum(baseModel.getData().getIndexNum());
        comments.get(position).setChildComment(baseModel.getData().getCommentList());
        // -1 comes from openReply and rebinds with the open payload; any other value, such as the
        // 0 sent after posting a reply, rebinds with the refresh payload.
        if(childPosition==-1){
            commentAdapter.notifyItemChanged(position,NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        }else{
            commentAdapter.notifyItemChanged(position,NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void userThumbUpCommentSuccess(int position, int childPosition, String type) {
        if(childPosition == -1) {
            // For a top-level comment the like flag and count are changed here, then only that row
            // is rebound.
            comments.get(position).setUserThumpComment(type.equals("1") ? "1" : "0");
            if(type.equals("1")) {
                if(!comments.get(position).getThumbUpNum().isEmpty()) {
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) + 1));
                }
            }else{
                if(!comments.get(position).getThumbUpNum().isEmpty()) {
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) - 1));
                }
            }
            commentAdapter.notifyItemChanged(position,NewMovieCommentAdapter.PAYLOAD_NOMAL);
        }else{//回复里点赞
            // For a nested reply only the child index and new flag are stored on the parent; the
            // adapter applies them when it handles the child payload.
            comments.get(position).setNotifyChildPosition(childPosition);
            comments.get(position).setNotifyChildPositionThumb(type.equals("1") ? "1" : "0");
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }
    }

    @Override
    public void sendUserCommentSuccess(int position,int childPosition,String content) {
        // Raises the local comment count by one after any successful send, reply or not.
        if(starDynamic!=null&&!starDynamic.getCommentNum().isEmpty()) {
            starDynamic.setCommentNum(String.valueOf(Integer.parseInt(starDynamic.getCommentNum()) + 1));
            tv_comment_count.setText((starDynamic.getCommentNum())+"评论");
        }
        // position -1 means a new top-level comment, so the list is reloaded from the first page
        // to show it.
        if(position==-1){
            indexNum="0";
            mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(),indexNum,infoCode,"");
        }else{
            if(!content.isEmpty()) {
                // For a reply the parent's reply cursor is reset and its reply count raised, then
                // its replies are fetched again with childPosition 0.
                comments.get(position).setIndexNum("0");
                comments.get(position).setReplyNum(String.valueOf(Integer.parseInt(comments.get(position).getReplyNum()) + 1));
                mPresenter.getChildCommentListByDynamic(SharedPreferencesUtils.getUserId(), comments.get(position).getIndexNum(), infoCode,
                        comments.get(position).getId(), position, 0);
            }
        }
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> baseModel,String title,String content) {
        showShareWindow(baseModel.getData(),title,content);
    }

    @Override
    public void deleteMyPushContentSuccess() {
        // The post no longer exists on the server, so the screen closes after the toast.
        ToastUtil.show("动态已删除");
        finish();
    }

    /**
     * A new share popup is built on every call and dropped after dismissal; only starDynamic,
     * cover and the friend list link it to the rest of the activity.
     */
    private void showShareWindow(ResultShare resultShare,String title,String content) {
        if(SharedPreferencesUtils.getUserId().isEmpty()){
            startActivity(new Intent(this,LoginCodeActivity.class));
        }else{
            View popWindow = LayoutInflater.from(this).inflate(R.layout.popwindow_share_white, null);
            PopupWindow shareWindow = new PopupWindow(popWindow,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popWindow.findViewById(R.id.ll_weixin).setOnClickListener(view -> {
                shareWindow.dismiss();
                // The two share actions differ only in the boolean before cover; both use the app
                // logo as bitmap and cover as the image URL.
                WxShareUtils.shareWeb(CircleDynamicDetailActivity.this, "YOUR_WECHAT_APP_ID",
                        resultShare.getShareUrl(), title,
                        content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true,cover);
            });
            popWindow.findViewById(R.id.ll_pyq).setOnClickListener(view -> {
                shareWindow.dismiss();
                WxShareUtils.shareWeb(CircleDynamicDetailActivity.this, "YOUR_WECHAT_APP_ID",
                        resultShare.getShareUrl(), title,
                        content, BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false,cover);
            });
            popWindow.findViewById(R.id.tv_cancel).setOnClickListener(view -> shareWindow.dismiss());
            popWindow.findViewById(R.id.ll_link).setOnClickListener(view -> {
                // Copies the share URL as plain text to the system clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("Label", resultShare.getShareUrl());
                cm.setPrimaryClip(data);
                ToastUtil.show("链接已复制到粘贴板");
                shareWindow.dismiss();
            });



            popWindow.findViewById(R.id.ll_friends).setOnClickListener(view -> {
                // Both friend buttons open the friend picker with request code 100; the choice
                // comes back through onActivityResult.
                SearchFriendsActivity.startActivityForResult(CircleDynamicDetailActivity.this,100);
                shareWindow.dismiss();
            });

            popWindow.findViewById(R.id.ll_all_friends).setOnClickListener(view -> {
                SearchFriendsActivity.startActivityForResult(CircleDynamicDetailActivity.this,100);
                shareWindow.dismiss();
            });

            RecyclerView rc_friends = popWindow.findViewById(R.id.rc_friends);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rc_friends.setLayoutManager(layoutManager);

            List<ResultShare.FriendUser> friendUsers=new ArrayList<>();
            FriendsAdapter friendsAdapter=new FriendsAdapter(this,friendUsers);
            // Tapping a friend in the row opens a private chat carrying this post's code, title,
            // text and cover.
            friendsAdapter.setFriendsListener(position -> {
                if(starDynamic!=null){
                    PrivateChatActivity.startActivityWithStarDynamic(this,friendUsers.get(position).getFollowUserId(),
                            friendUsers.get(position).getFollowNickName(),
                            friendUsers.get(position).getFollowUserLogo(),starDynamic.getInfoCode(),
                            title,content, cover,"1");
                    shareWindow.dismiss();
                }
            });
            rc_friends.setAdapter(friendsAdapter);
            // The friend row is filled from the share response and hidden when that list is empty.
            friendUsers.clear();
            friendUsers.addAll(resultShare.getFollowList());
            friendsAdapter.notifyDataSetChanged();
            popWindow.findViewById(R.id.fl_friends).setVisibility(friendUsers.size()==0?View.GONE:View.VISIBLE);


            shareWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            shareWindow.setFocusable(true);
            shareWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            shareWindow.setOutsideTouchable(true);
            shareWindow.setTouchable(true);
            shareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Restores full window alpha on any dismissal, matching the dim applied just after
            // showing.
            shareWindow.setOnDismissListener(()->setBackgroundAlpha(1f));
            shareWindow.showAtLocation(popWindow, Gravity.BOTTOM,0,0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Shared by commentWindow; restores window alpha after the comment popup closes by any route.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1f);

    /**
     * Menu for a long-pressed comment or reply: commentId and userId go to the report screen,
     * while reply uses the fields the caller set.
     */
    private void showLongClickWindow(String commentId, String userId) {
        if(SharedPreferencesUtils.getUserId().isEmpty()){
            startActivity(new Intent(this,LoginCodeActivity.class));
        }else{
            View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_long_click, null);

            PopupWindow popupWindow = new PopupWindow(popupView,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            popupView.findViewById(R.id.tv_cancel).setOnClickListener(view -> popupWindow.dismiss());
            popupView.findViewById(R.id.tv_report).setOnClickListener(view -> {
                popupWindow.dismiss();
                // Report type "2" is used for comments; the post menu uses "1".
                ReportActivity.startActivity(CircleDynamicDetailActivity.this,"2",commentId,userId);
            });
            popupView.findViewById(R.id.tv_reply).setOnClickListener(view -> {
                popupWindow.dismiss();
                // Reopens the shared comment popup with the reply target set by longClick or
                // longClickChild.
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(CircleDynamicDetailActivity.this, et_input);

            });

            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.setOnDismissListener(()->setBackgroundAlpha(1f));
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM,0,0);

            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Post overflow menu: the author sees only delete, everyone else sees follow, chat and report;
     * built again each time so it matches the current follow state.
     */
    private void showPerfectInfoPopWindows() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_list_item_menu, null);

        CheckBox tvAttention = popView.findViewById(R.id.tvAttention);
        TextView tvChat = popView.findViewById(R.id.tvChat);
        TextView tvDelete = popView.findViewById(R.id.tvDel);

        if(TextUtils.equals(SharedPreferencesUtils.getUserId(),starDynamic.getUserId())){
            tvAttention.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }else{
            tvAttention.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }

        // The checked state is set before the change listener is attached below, so this
        // setChecked does not send a follow request.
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

        View tvReport = popView.findViewById(R.id.tvReport);
        tvReport.setVisibility(TextUtils.equals(SharedPreferencesUtils.getUserId(),starDynamic.getUserId())?View.GONE:View.VISIBLE);

        PopupWindow popupWindow = new PopupWindow(popView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    // Dims the window before showing; the dismiss listener set below restores it.
    setBackgroundAlpha(0.5f);

    tvDelete.setOnClickListener(view -> {
        // Deletion closes the screen on success in deleteMyPushContentSuccess, so the menu is not
        // dismissed here.
        mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(),starDynamic.getInfoCode(),"2");
    });

    tvAttention.setOnCheckedChangeListener((buttonView, isChecked) -> {
        // Any check change sends the opposite of the cached follow state, as the follow button
        // does.
        mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(),starDynamic.getUserId(),starDynamic.getUserIsFollow().equals("1")?"2":"1");
        popupWindow.dismiss();
    });

    tvChat.setOnClickListener(view -> {
        PrivateChatActivity.startActivity(CircleDynamicDetailActivity.this, starDynamic.getUserId());
        popupWindow.dismiss();
    });

    popView.findViewById(R.id.tvCancel).setOnClickListener(view -> popupWindow.dismiss());

    // Report type "1" is used for the post itself, keyed by its info code and author.
    popView.findViewById(R.id.tvReport).setOnClickListener(view -> {
        ReportActivity.startActivity(CircleDynamicDetailActivity.this,"1",starDynamic.getInfoCode(),starDynamic.getUserId());
        popupWindow.dismiss();
    });

        popupWindow.setOnDismissListener(()->setBackgroundAlpha(1f));
        // Anchored to the decor view because this menu has no anchor inside the layout.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

}


    /**
     * 设置屏幕背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while a popup is open and 1 when it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @Subscribe
    public void reciveLogin(EventLogin eventLogin){
        // After a login, waits 500 ms and then reloads the post, the first comment page and the
        // avatar so per-user flags such as follow and like match the new user.
        if(eventLogin.isLogin()){
            new Handler().postDelayed(()->{
                mPresenter.getContentDetail(SharedPreferencesUtils.getUserId(),infoCode);
                indexNum="0";
                mPresenter.getCommentListByDynamic(SharedPreferencesUtils.getUserId(),indexNum,infoCode,"");
                ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO,""),iv_head_user);
            },500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the friend picker started from the share popup: request 100 with result 101 and
        // non-null data opens a chat with the chosen friend, carrying the post as a card.
        if(requestCode==100){
            if(resultCode==101){
                if(data!=null){
                    if(starDynamic!=null){
                        // Rebuilds the same title as the share request, the author name with an
                        // "@" prefix, since the popup's title is not kept.
                        PrivateChatActivity.startActivityWithStarDynamic(CircleDynamicDetailActivity.this,
                                data.getStringExtra("userId"), data.getStringExtra("nickName"),
                                data.getStringExtra("userLogo"),starDynamic.getInfoCode(),
                                "@"+ starDynamic.getUserName(), starDynamic.getInfoContent(), cover,"1");
                    }
                }
            }
        }
    }
}
