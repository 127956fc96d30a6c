/*
 * Shows the detail screen for one cinema comment: the author, the text, the like state, any
 * attached photos, and a bottom popup for typing a reply. initData reads the comment id from the
 * launching Intent, builds the popups and lists, and asks the presenter for the detail. The
 * presenter answers through getCinemaCommentDetailSuccess, which stores the comment in
 * commentListBean and fills the views; userThumbUpCommentSuccess answers a like toggle. The click
 * handlers share commentListBean and the reply-target fields, and most of them first send a user
 * whose stored user id is empty to LoginCodeActivity. The activity registers with EventBus in
 * initData, unregisters in onDestroy, and reloads the input avatar when a login event arrives.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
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
import com.meldaren.wanxiangyy.adapter.NewMovieCommentAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.PicBrowsingActivity;
import com.meldaren.wanxiangyy.discovery.items.AttentionMultiPicItem;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;
import com.meldaren.wanxiangyy.presenter.CinemaCommentDetailActivityPresenter;
import com.meldaren.wanxiangyy.utils.GlideEngine;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.CinemaCommentDetailActivityView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CinemaCommentDetailActivity extends BaseActivity<CinemaCommentDetailActivityPresenter> implements CinemaCommentDetailActivityView {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.rc_covers)
    RecyclerView rc_covers;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_heart_num)
    TextView tv_heart_num;
    @BindView(R.id.iv_heart)
    ImageView iv_heart;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.rc_comments)
    RecyclerView rc_comments;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_head_user)
    CircleImageView iv_head_user;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.cv_cover)
    CardView cv_cover;
    @BindView(R.id.iv_cover_video)
    ImageView iv_cover_video;
    @BindView(R.id.cv_video)
    CardView cv_video;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    /**
     * The comment being shown. It stays null until getCinemaCommentDetailSuccess runs, so every
     * click path that reads it checks for null first.
     */
    private ResultCinemaListBean.CinemaCommentListBean commentListBean;
    private String cinemaNo;
    private String commentId;
    private int type;
    private View commentView;
    private PopupWindow commentWindow;
    private EditText et_input;
    private TextView tv_send;
    /**
     * Backing list for rc_comments. The reply and long-click callbacks index into it by adapter
     * position, so those positions must stay in step with this list.
     */
    private List<ResultPgcCommentList.PgcComment> comments;
    private NewMovieCommentAdapter commentAdapter;
    private int location;
    private String oldIndex;
    /**
     * Page index for the comment list. It is reset to "0" on creation, on pull-to-refresh and
     * after login.
     */
    private String indexNum = "0";

    @Override
    protected CinemaCommentDetailActivityPresenter createPresenter() {
        return new CinemaCommentDetailActivityPresenter(this);
    }

    /**
     * Puts only commentId and cinemaNo into the extras. An activity started this way therefore
     * reads type as 1, location as 0 and oldIndex as null in initData.
     */
    public static void starCinameCommentActivity(Context context, String commentId, String cinemaNo) {
        Intent intent = new Intent(context, CinemaCommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putString("cinemaNo", cinemaNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Sizes the top spacer view to the status bar height so the content starts below the
        // status bar. This assumes the spacer's parent is a LinearLayout, because the cast needs
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);
        tv_title.setText("详情");
        commentId = getIntent().getStringExtra("commentId");
        cinemaNo = getIntent().getStringExtra("cinemaNo");
        // The defaults apply when the caller did not supply these extras. They are only passed on
        // to DetailNewActivity and are not used for this screen's own loading.
        type = getIntent().getIntExtra("type", 1);
        location = getIntent().getIntExtra("location", 0);
        oldIndex = getIntent().getStringExtra("oldIndex");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // The reply popup and its input field are inflated once and reused. The click, reply and
        // long-click paths only change the hint and the reply-target fields before showing the
        // same window.
        commentView = LayoutInflater.from(this).inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);

        // Focusable, so the EditText inside can take keyboard input. The background drawable
        // together with outside touchable lets a tap outside close the popup, and the dismiss
        // listener then restores the window alpha.
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        commentWindow.setBackgroundDrawable(new BitmapDrawable());
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head_user);

        // Starts rc_covers with the DynamicPicAdapter. When a comment has several photos,
        // getCinemaCommentDetailSuccess later replaces this adapter and layout manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rc_covers.addItemDecoration(new DividerItemDecoration(this, 8));
        rc_covers.setLayoutManager(gridLayoutManager);
        pics = new ArrayList<>();
        dynamicPicAdapter = new DynamicPicAdapter(this, pics);
        dynamicPicAdapter.setDynamicPicListener(dynamicPicListener);
        rc_covers.setAdapter(dynamicPicAdapter);

        rc_comments.setLayoutManager(new LinearLayoutManager(this));
        rc_comments.setFocusableInTouchMode(false);
        comments = new ArrayList<>();
        commentAdapter = new NewMovieCommentAdapter(CinemaCommentDetailActivity.this, comments);
        commentAdapter.setNewMovieCommentListener(commentListener);
        rc_comments.setAdapter(commentAdapter);

        tv_attention.setVisibility(View.GONE);
        // The detail request needs the current user id, possibly empty, so that the server can
        // report whether this user has already liked the comment.
        mPresenter.getCinemaCommentDetail(SharedPreferencesUtils.getUserId(), commentId);

        indexNum = "0";
    }

    /**
     * Clicks from the views bound by this annotation arrive here and are dispatched on the clicked
     * view's id. Cases for ids that are not bound never fire.
     */
    @OnClick({2131296881, 2131296937, 2131297812, 2131296918, 2131296726, 2131296912, 2131297906, 2131296715,
            2131298028, 2131297883, 2131296894, 2131297835, 2131296963})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_head:
                // Opens the author's profile only when the author is not the logged-in user.
                if (commentListBean != null && !commentListBean.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    OthersActivity.startActivity(this, commentListBean.getUserId());
                }
                break;
            case R.id.tv_attention:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                if (commentListBean == null) {
                    return;
                }
                break;
            case R.id.iv_more:
                if (commentListBean != null) {
                    ToastUtil.show(this, "敬请期待");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_input_comment:
            case R.id.iv_comment:
            case R.id.tv_comment_count:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                // Dims the window before showing the popup; dismissListener restores it. The
                // reply-target fields are cleared so that this input counts as a top-level
                // comment, unlike the @name replies set up in commentListener.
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
                if (commentListBean != null)
                    mPresenter.userThumbUpComment(SharedPreferencesUtils.getUserId(), cinemaNo, commentListBean.getCommentId(), commentListBean.getUserThumpComment().equals("1") ? 2 : 1);
                break;
            case R.id.iv_share:
                ToastUtil.show(this, "敬请期待");
                break;
            case R.id.fl_content:
                if (commentListBean != null) {
                    DetailNewActivity.startActivity(this, type, commentId, oldIndex, location, "2", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reply target shared by the comment-list callbacks and the input popup. A value of -1 or ""
     * means no target. replayChildPosition is -1 unless a child comment was chosen.
     */
    private int replyPosition = -1;
    private int replayChildPosition = -1;
    private String replyId = "";
    private String replyChildUserId = "";

    @Override
    public void getCinemaCommentDetailSuccess(BaseModel<ResultCinemaListBean.CinemaCommentListBean> model) {
        commentListBean = model.getData();
        cv_video.setVisibility(View.GONE);
        sv_content.setVisibility(View.VISIBLE);
        ImageLoader.loadHeadImage(model.getData().getUserLogo(), iv_head);
        tv_name.setText(model.getData().getUserName());
        tv_time.setText(model.getData().getCommentTime());
        tv_content.setText(model.getData().getContent());
        ll_comment.setVisibility(View.GONE);
        // A count of "0" is shown as the bare label, so "0" gives "评论" and "12" gives "12评论". The
        // like count below works the same way and falls back to "赞".
        tv_comment_count.setText((model.getData().getCommentCount().equals("0") ? "" : model.getData().getCommentCount()) + "评论");

        iv_heart.setImageResource(model.getData().getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_heart_num.setTextColor(model.getData().getUserThumpComment().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));
        tv_heart_num.setText(model.getData().getThumbUpNum().equals("0") ? "赞" : model.getData().getThumbUpNum());

        // With no photos, both photo views are hidden and the method returns early, so nothing
        // below runs.
        if ("".equals(commentListBean.getPhotoStr()) || TextUtils.isEmpty(commentListBean.getPhotoStr())) {
            cv_cover.setVisibility(View.GONE);
            rc_covers.setVisibility(View.GONE);
            return;
        }
        // Photos come as one comma-separated string. String.split drops trailing empty pieces, so
        // "a.jpg," yields one element and takes the single-photo branch.
        String[] images = commentListBean.getPhotoStr().split(",");
        if (images.length > 1) {
            // With several photos, a fresh three-column grid and FlexibleAdapter replace whatever
            // rc_covers held before. Each tile click rebuilds the full URL list so that
            // PicBrowsingActivity can page through every photo, starting at the tapped position.
            rc_covers.setLayoutManager(new GridLayoutManager(this, 3));
            FlexibleAdapter multiPicAdapter = new FlexibleAdapter<>(null);
            for (int i = 0; i < images.length; i++) {
                AttentionMultiPicItem item = new AttentionMultiPicItem(Utils.getImageUrl(commentListBean.getPushRoute(), commentListBean.getRandomNum(), commentListBean.getUserId(), images[i]));
                item.setOnItemClickListener(position -> {
                    List<String> pics = new ArrayList<String>();
                    if (!commentListBean.getPhotoStr().isEmpty()) {
                        String[] imgs = commentListBean.getPhotoStr().split(",");
                        for (int i1 = 0; i1 < imgs.length; i1++) {
                            // The browser gets URLs from getImageUrlWithGif, while the tiles use
                            // getImageUrl; the two builders take the same route, random number,
                            // user id and file name.
                            pics.add(Utils.getImageUrlWithGif(commentListBean.getPushRoute(), commentListBean.getRandomNum(), commentListBean.getUserId(), imgs[i1]));
                        }
                    }
                    Log.e("bannerClick", "banner");
                    Intent intent = new Intent(this, PicBrowsingActivity.class);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) pics);
                    intent.putExtra("position", position);
                    startActivity(intent);
                });
                multiPicAdapter.addItem(item);
            }
            rc_covers.setAdapter(multiPicAdapter);
            rc_covers.setNestedScrollingEnabled(false);
            rc_covers.setVisibility(View.VISIBLE);
            cv_cover.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(commentListBean.getPhotoStr())) {
                rc_covers.setVisibility(View.GONE);
                cv_cover.setVisibility(View.VISIBLE);
                GlideEngine.createGlideEngine().loadImage(this, Utils.getImageUrl(commentListBean.getPushRoute(), commentListBean.getRandomNum(), commentListBean.getUserId(), commentListBean.getPhotoStr()), iv_cover);

                // An empty ratio counts as 1. A ratio below 1 gives a 200x150 dp card and anything
                // else gives 150x200 dp; for example "0.75" gives 200 wide and 150 high, and "" or
                // "1.5" gives 150 wide and 200 high. A ratio that is not numeric makes parseFloat
                // throw.
                float photoRatio = commentListBean.getPhotoRatio().isEmpty() ? 1f : Float.parseFloat(commentListBean.getPhotoRatio());
                ViewGroup.LayoutParams params = cv_cover.getLayoutParams();
                if (photoRatio < 1) {
                    params.width = UIUtils.dp2px(this, 200);
                    params.height = UIUtils.dp2px(this, 150);
                } else {
                    params.width = UIUtils.dp2px(this, 150);
                    params.height = UIUtils.dp2px(this, 200);
                }
                cv_cover.setLayoutParams(params);
                // A single photo opens the browser at index 0. The list is still built by
                // splitting, so it matches the multi-photo path.
                cv_cover.setOnClickListener(v -> {
                    List<String> pics = new ArrayList<String>();
                    if (!commentListBean.getPhotoStr().isEmpty()) {
                        String[] imgs = commentListBean.getPhotoStr().split(",");
                        for (int i1 = 0; i1 < imgs.length; i1++) {
                            pics.add(Utils.getImageUrlWithGif(commentListBean.getPushRoute(), commentListBean.getRandomNum(), commentListBean.getUserId(), imgs[i1]));
                        }
                    }
                    Intent intent = new Intent(this, PicBrowsingActivity.class);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) pics);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                });
            }
        }


    }

    @Override
    public void userThumbUpCommentSuccess(int status) {
        // Status 1 means a like was added and anything else means it was removed, so the count
        // moves by one: "5" becomes "6" or "4". An empty count is left as it is, and a count that
        // is not numeric makes parseInt throw.
        if (status == 1) {
            commentListBean.setUserThumpComment("1");
            if (!commentListBean.getThumbUpNum().isEmpty()) {
                commentListBean.setThumbUpNum(String.valueOf(Integer.parseInt(commentListBean.getThumbUpNum()) + 1));
            }
        } else {
            commentListBean.setUserThumpComment("0");
            if (!commentListBean.getThumbUpNum().isEmpty()) {
                commentListBean.setThumbUpNum(String.valueOf(Integer.parseInt(commentListBean.getThumbUpNum()) - 1));
            }
        }
        iv_heart.setImageResource(commentListBean.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        tv_heart_num.setTextColor(commentListBean.getUserThumpComment().equals("1") ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.textLightColor));
        tv_heart_num.setText(commentListBean.getThumbUpNum().equals("0") ? "赞" : commentListBean.getThumbUpNum());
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
            // Highlights the send button only while some text is present.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Cuts the input to its first 50 characters and moves the cursor to the end. setText
            // calls this watcher again, but the text is then exactly 50 long, so it does not loop;
            // pasting 60 characters keeps 50 and shows the limit toast once.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(CinemaCommentDetailActivity.this, "已超出最大50字限制");
            }
        }
    };
    /**
     * Send handler for the reply popup. Empty input is ignored; otherwise the input is cleared,
     * the popup is dismissed (which restores the alpha) and the keyboard is hidden.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(CinemaCommentDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            if (et_input.getText().toString().length() <= 0) {
                return;
            }
            if (et_input.getText().toString().length() > 0) {
                et_input.setText("");
                commentWindow.dismiss();
                Utils.closeSoft(CinemaCommentDetailActivity.this, et_input);
            }

        }
    };
    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1f);
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Pull-to-refresh only resets the page index.
            indexNum = "0";
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        }
    };
    private DynamicPicAdapter dynamicPicAdapter;
    private List<String> pics;
    /**
     * Tapping a photo in the DynamicPicAdapter opens DetailNewActivity at that photo index, using
     * the same arguments as the fl_content click plus pos.
     */
    private DynamicPicAdapter.DynamicPicListener dynamicPicListener = new DynamicPicAdapter.DynamicPicListener() {
        @Override
        public void dynamicPicClick(int pos) {
            if (commentListBean != null) {
                DetailNewActivity.startActivity(CinemaCommentDetailActivity.this, type, commentId, oldIndex, location, "2", "", pos);
            }
        }
    };
    private NewMovieCommentAdapter.NewMovieCommentListener commentListener = new NewMovieCommentAdapter.NewMovieCommentListener() {
        @Override
        public void reply(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(CinemaCommentDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            setBackgroundAlpha(0.5f);
            // Targets a top-level comment: the parent id and author come from comments[position],
            // and the child position is cleared so that the reply goes to the parent.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(CinemaCommentDetailActivity.this, et_input);

        }

        @Override
        public void longClick(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(CinemaCommentDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            // Records the same reply target as reply() but opens the action sheet instead of the
            // input. Its reply button reuses these fields and the "@name" hint.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replyChildUserId = comments.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + comments.get(position).getUserName());
            CinemaCommentDetailActivity.this.showLongClickWindow(comments.get(position).getId(), comments.get(position).getUserId());
        }

        @Override
        public void commentThumbUp(int position, boolean thump) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(CinemaCommentDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
        }

        @Override
        public void commentChildThumbUp(int position, int childPosition, boolean thumb, String parentId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(CinemaCommentDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
        }

        @Override
        public void replyChild(int position, int childPosition, String name, String childId, String userId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(CinemaCommentDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            setBackgroundAlpha(0.5f);
            // Child replies keep the parent's id in replyId and record the child's position and
            // author separately, so both levels are known when the input is used.
            replyId = comments.get(position).getId();
            replyPosition = position;
            replayChildPosition = childPosition;
            replyChildUserId = userId;
            et_input.setHint("@" + name);
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(CinemaCommentDetailActivity.this, et_input);
        }

        @Override
        public void longClickChild(int position, int childPosition, String name, String childId, String userId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(CinemaCommentDetailActivity.this, LoginCodeActivity.class);
                startActivity(intent);
                return;
            }
            replyId = comments.get(position).getId();
            replyPosition = position;
            replayChildPosition = childPosition;
            replyChildUserId = userId;
            et_input.setHint("@" + name);
            // Report and reply act on the child comment itself, so its id and author are read from
            // the parent's child list at childPosition.
            CinemaCommentDetailActivity.this.showLongClickWindow(comments.get(position).getChildComment().get(childPosition).getId(), comments.get(position).getChildComment().get(childPosition).getUserId());
        }

        @Override
        public void openReply(int position) {
        }
    };

    /**
     * Builds a new action sheet on every call with cancel, report and reply buttons. Report opens
     * ReportActivity with type "2" and the given ids. Reply opens the shared input popup without
     * touching the reply-target fields, so the caller must set them first.
     */
    private void showLongClickWindow(String commentId, String userId){
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_long_click, null);
        PopupWindow longClickWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            longClickWindow.dismiss();
        });
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            longClickWindow.dismiss();
            ReportActivity.startActivity(CinemaCommentDetailActivity.this, "2", commentId, userId);
        });
        view.findViewById(R.id.tv_reply).setOnClickListener(v -> {
            longClickWindow.dismiss();
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(CinemaCommentDetailActivity.this, et_input);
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
        // The window is dimmed after the sheet is shown; dismissing it by any button or an outside
        // tap restores full alpha.
        longClickWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        setBackgroundAlpha(0.5f);
    }

    /**
     * Builds a sheet with follow, chat and video actions. The follow label is hidden, the icon
     * only closes the sheet, and chat and video show a toast. Dimming and restoring work as in
     * showLongClickWindow.
     */
    private void showMoreWindow() {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_star_more, null);
        PopupWindow longClickWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_attention = view.findViewById(R.id.iv_attention);
        TextView tv_attention = view.findViewById(R.id.tv_attention);
        tv_attention.setVisibility(View.GONE);
        iv_attention.setOnClickListener(v -> {
            longClickWindow.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            longClickWindow.dismiss();
        });

        view.findViewById(R.id.ll_chat).setOnClickListener(v -> {
            longClickWindow.dismiss();
            ToastUtil.show(this,"敬请期待");


        });
        view.findViewById(R.id.ll_video).setOnClickListener(v -> {
            longClickWindow.dismiss();
            ToastUtil.show(this,"敬请期待");
        });


        longClickWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        longClickWindow.setFocusable(true);
        longClickWindow.setBackgroundDrawable(new BitmapDrawable());
        longClickWindow.setOutsideTouchable(true);
        longClickWindow.setTouchable(true);
        longClickWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        longClickWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        longClickWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        setBackgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window. The popups pass 0.5 when they open and 1 from
     * their dismiss listeners.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);

    }

    /**
     * Called through EventBus after login. The avatar reload is delayed by 500 ms on a main-thread
     * Handler, so the new logo stored in SharedPreferences is read then rather than at once.
     */
    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        if (eventLogin.isLogin()) {
            new Handler().postDelayed(() -> {
                indexNum = "0";
                ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head_user);
            }, 500);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed activity no longer receives
        // login events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_dynamic_detail;
    }
}
