/*
 * Shows one post's detail screen: an author header with text, topic and location labels, media and
 * a like box, then a paged comment list below it. initData reads the extras, binds the views,
 * registers LiveData observers on DiscoveryDynamicViewModel, and then requests the post and the
 * first comment page. Each server result comes back through those observers, which redraw the
 * header or edit the FlexibleAdapter. One bottom PopupWindow with a 50-character input serves both
 * top-level comments and replies. commentId, replyUserId and notifyPosition record which comment a
 * reply or sub-list load targets, and pageNum is the paging cursor shared by refresh, load-more
 * and comment success.
 */
package com.meldaren.wanxiangyy.discovery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.items.AttentionMultiPicItem;
import com.meldaren.wanxiangyy.discovery.items.CommentTitleItem;
import com.meldaren.wanxiangyy.discovery.items.DiscussListItem;
import com.meldaren.wanxiangyy.discovery.viewmodel.DiscoveryDynamicViewModel;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.text.MessageFormat;
import java.util.Objects;

@Deprecated
public class DiscoveryDynamicActivity extends BaseActivity{
    DiscoveryDynamicViewModel viewModel;
    /**
     * Code of the post shown here, read from the extras and passed to every view-model request
     * this screen makes.
     */
    String infoCode;
    private static final String INFO_CODE = "infoCode";
    private static final String TYPE = "type";
    private CircleImageView ivHead;
    private ImageView iconPlay;
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvLocation;
    private TextView tvLabel;
    private ImageView imgPic;
    private CheckBox cbLike;
    private ImageView imgLike;
    private View tvShare;
    private TextView tvComments;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerComments;
    private FlexibleAdapter<IFlexible> mAdapter;
    private RecyclerView recyclerView;
    private View ivMenu;
    /**
     * Last post received from the view model; stays null until updateTopView runs, and the menu
     * popup returns early while it is null.
     */
    private ResultInfoList.InfoListBean bean;
    private int type;
    private String indexNum;
    private int location;
    /**
     * Paging cursor kept as a String: "0" means the first page, and after each page arrives it is
     * replaced by the indexNum the server returned, so load-more sends that value back.
     */
    private String pageNum = "0";
    private final int pageSize = 10;

    PopupWindow commentWindow;
    View commentView;
    EditText et_input;
    private TextView tv_send;
    /**
     * Id of the comment being replied to; set by sendReplyComment and cleared to "" when the
     * bottom input bar opens a top-level comment.
     */
    String commentId;
    /**
     * Empty means the send button posts a top-level comment; non-empty means it posts a reply to
     * this user under commentId.
     */
    String replyUserId;
    /**
     * Adapter position of the comment whose replies are being loaded or replied to; the sub-list
     * and reply-success observers cast the item at this position to DiscussListItem.
     */
    int notifyPosition;
    private boolean isHasNext = true;


    /**
     * Packs the post code, type, indexNum and location into the extras under the same keys that
     * initData reads, and starts the intent from the given activity.
     */
    public static void startActivity(Activity activity, String infoCode, int type, String indexNum, int location) {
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
    protected int getLayoutId() {
        return R.layout.activity_discovery_dynamic;
    }

    @Override
    protected void initData() {
        // Missing extras fall back to type 1 and location 0; infoCode and indexNum stay null when
        // absent.
        if (getIntent() != null) {
            infoCode = getIntent().getStringExtra(INFO_CODE);
            type = getIntent().getIntExtra(TYPE, 1);
            indexNum = getIntent().getStringExtra("indexNum");
            location = getIntent().getIntExtra("location",0);
        }
        // initView must run before setupViewModel because the observers use the views and adapter
        // it creates; both requests start with pageNum "0", so the first comment page clears the
        // list.
        initView();
        setupViewModel();
        viewModel.getData(infoCode);
        viewModel.getCommentsList(infoCode, pageNum);
    }

    private void initView() {
        ivHead = findViewById(R.id.iv_head);
        iconPlay = findViewById(R.id.iconPlay);
        tvName = findViewById(R.id.tv_name);
        tvTitle = findViewById(R.id.tvTitle);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        imgPic = findViewById(R.id.imgPic);
        tvShare = findViewById(R.id.tvShare);
        tvComments = findViewById(R.id.tvComments);
        tvLocation = findViewById(R.id.tvLocation);
        tvLabel = findViewById(R.id.tvLabel);
        cbLike = findViewById(R.id.cbLike);
        imgLike = findViewById(R.id.imgLike);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);

        recyclerComments = findViewById(R.id.rc_comments);
        recyclerComments.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items; the comment-list observer adds the title item and the comment
        // rows.
        mAdapter = new FlexibleAdapter<>(null);
        recyclerComments.setAdapter(mAdapter);
        ivMenu = findViewById(R.id.iv_share);
        /*---------------评论弹窗--------------------------------------------------*/
        LayoutInflater inflater = LayoutInflater.from(this);
        commentView = inflater.inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        commentWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置PopupWindow的背景
        commentWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        commentWindow.setTouchable(true); // 设置PopupWindow可触摸
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        /*--------------------------------------------------------------------*/
        tvShare.setOnClickListener(v -> ToastUtil.show("敬请期待"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ivMenu.setOnClickListener(v -> showPerfectInfoPopWindows());
        // Chooses the request by replyUserId: empty posts a top-level comment on the post,
        // otherwise a reply to commentId. The popup stays open until a success observer dismisses
        // it.
        tv_send.setOnClickListener(v -> {
            if (TextUtils.isEmpty(replyUserId)) {
                viewModel.setUserComment(infoCode, et_input.getText().toString());
            } else {
                viewModel.setUserReplyComment(commentId, infoCode, et_input.getText().toString(), replyUserId);
            }
            // Only hides the keyboard here; the text is cleared later, and only when the request
            // succeeds.
            Utils.closeSoft(this, et_input);
        });
        //刷新和加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the cursor taken from the previous page, so each load-more continues where
                // the last response ended.
                viewModel.getCommentsList(infoCode, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor to "0" makes the comment observer clear the adapter and
                // re-add the title instead of appending.
                pageNum = "0";
                viewModel.getData(infoCode);
                viewModel.getCommentsList(infoCode, pageNum);

            }
        });
        findViewById(R.id.fl_input_comment).setOnClickListener(v -> {
            // An empty stored user id counts as logged out and opens the login screen instead of
            // the input popup.
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()){
                startActivity(new Intent(this,LoginCodeActivity.class));
            }else {
                // Dims the window while the popup is open; dismissListener restores full opacity
                // when it closes.
                setBackgroundAlpha(0.5f);
                commentId = "";
                replyUserId = "";
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(this, et_input);
            }
        });
    }

    private void setupViewModel() {
        // The provider scopes the view model to this activity, and the observers are tied to its
        // lifecycle, so results arriving after destroy are not delivered.
        viewModel = new ViewModelProvider(this).get(DiscoveryDynamicViewModel.class);
        viewModel.infoBean.observe(this, this::updateTopView);
        viewModel.commentList.observe(this, comment -> {
            // The cursor still being "0" marks a first-page response: clear the list, put
            // CommentTitleItem at position 0 and end the refresh animation; any other cursor only
            // ends the load-more animation.
            if (TextUtils.equals(pageNum, "0")) {
                mAdapter.clear();
                mAdapter.addItem(new CommentTitleItem());
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            // Stores the server's next cursor before adding rows, so the next load-more asks for
            // the following page.
            pageNum = comment.getIndexNum();
            if (comment.getCommentList().size() > 0) {
                for (ResultNoiseComment.CommentListBean b : comment.getCommentList()) {
                    // Each new top-level comment starts its own reply cursor at "0" and is marked
                    // as having more replies, so its expand action can fetch the first page of
                    // replies.
                    b.setIndexNum("0");
                    b.setHaxNext(true);
                    DiscussListItem item = new DiscussListItem(this, b, true);
                    item.setListener(new DiscussListItem.OnCommentItemClickListener() {
                        @Override
                        public void userThumbUp(String id, int position) {
                            viewModel.userThumbUpComment(id, infoCode, position);
                        }

                        @Override
                        public void sendReplyComment(String replyCommentId, String replyId, String replyName,
                                                     int position, boolean isCommentSub) {
                            commentId = replyCommentId;
                            replyUserId = replyId;
                            if (isCommentSub) {//二级评论时记录位置
                                notifyPosition = position;
                            }
                            et_input.setHint("回复@" + replyName);
                            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                            Utils.showSoft(DiscoveryDynamicActivity.this, et_input);
                        }

                        @Override
                        public void openComments(String replyCommentId, String indexNum, int position) {
                            // The sub-list result is delivered to whichever item notifyPosition
                            // names, so the position is saved here for that observer.
                            viewModel.getCommentsSubList(infoCode, indexNum, replyCommentId);
                            notifyPosition = position;
                        }
                    });
                    mAdapter.addItem(item);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Appends each returned reply to the DiscussListItem at notifyPosition and then redraws
        // that single row; an empty reply list leaves the item unchanged but still triggers the
        // redraw.
        viewModel.commentSubList.observe(this, comment -> {
            for (ResultNoiseComment.CommentListBean b : comment.getCommentList()) {
                DiscussListItem item = (DiscussListItem) mAdapter.getItem(notifyPosition);
                item.getBean().setIndexNum(comment.getIndexNum());
                // The parent's reply cursor moves to the server's indexNum, and it keeps "has
                // more" only while the returned page is non-empty.
                item.getBean().setHaxNext(comment.getCommentList().size() > 0);
                item.addItem(b);
            }
            mAdapter.notifyItemChanged(notifyPosition);
        });
        viewModel.errorMessage.observe(this, ToastUtil::show);
        // On success, clears the input and reloads from cursor "0", so the new comment shows in a
        // rebuilt list; the popup is dismissed whether or not the request succeeded.
        viewModel.isCommentSuccess.observe(this, isSuccess -> {
            if (isSuccess) {
                et_input.setText("");
                ToastUtil.show("评论成功");
                pageNum = "0";
                viewModel.getCommentsList(infoCode, pageNum);
            }
            commentWindow.dismiss();
        });
        viewModel.isCommentReplySuccess.observe(this, isSuccess -> {
            if (isSuccess) {
                et_input.setText("");
                ((DiscussListItem) mAdapter.getItem(notifyPosition)).clearChildItem();
                // Drops the replies shown so far and reloads them from cursor "0", so the new
                // reply appears in order instead of being appended to a partial list.
                viewModel.getCommentsSubList(infoCode, "0", commentId);
            }
            commentWindow.dismiss();
        });
    }

    /**
     * Rebinds every header view from the received bean; a null bean only clears the field and
     * leaves the views as they were.
     */
    private void updateTopView(ResultInfoList.InfoListBean bean) {
        this.bean = bean;
        if (bean != null) {
            tvName.setText(bean.getUserName());
            ImageLoader.loadHeadImage(bean.getUserLogo(), ivHead);
            tvTitle.setText(bean.getInfoTitle());//帖子标题
            tvTitle.setVisibility(TextUtils.isEmpty(bean.getInfoTitle()) ? View.GONE : View.VISIBLE);
            tvComments.setText(bean.getCommentNum());
            cbLike.setOnCheckedChangeListener(null);
            cbLike.setChecked(TextUtils.equals(bean.getUserIsThumbUp(), "1"));
            // A zero count shows the word label instead of the number, and any other value is
            // shown as sent.
            cbLike.setText(TextUtils.equals(bean.getThumbUpNum(), "0") ? "赞" : bean.getThumbUpNum());
            // On every bind, setChecked runs while no listener is attached, so showing the
            // server state sends no thumb-up request.
            cbLike.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Sends 1 to like and 2 to unlike, then updates the count locally without waiting
                // for a reply. Example: "4" becomes "5" when checked; unchecking from "1" gives 0,
                // so the label shows again and "0" is stored.
                viewModel.userThumbUpInfo(infoCode, isChecked ? 1 : 2);
                if (isChecked) {
                    cbLike.setText(MessageFormat.format("{0}", Integer.parseInt(bean.getThumbUpNum()) + 1));
                    bean.setThumbUpNum(Integer.parseInt(bean.getThumbUpNum()) + 1 + "");
                } else {
                    cbLike.setText((Integer.parseInt(bean.getThumbUpNum()) - 1) == 0
                            ? "赞" : String.valueOf(Integer.parseInt(bean.getThumbUpNum()) - 1));
                    bean.setThumbUpNum((Integer.parseInt(bean.getThumbUpNum()) - 1) + "");
                }
            });
            tvTime.setText(bean.getTimeStr());
            if (!TextUtils.isEmpty(bean.getInfoAddress())) {
                tvLocation.setText(bean.getInfoAddress());
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }
            // Opens the topic screen with the address code and true, while the topic label below
            // passes the topic code and false.
            tvLocation.setOnClickListener(v -> TopicDetailActivity.startActivity(this, bean.getAddressCode(), bean.getTopicName(), true));
            //推送类型为3时展示标题，否则展示内容
            tvContent.setText(TextUtils.equals(bean.getPushUserType(), "3") ? bean.getInfoTitle() : bean.getInfoContent());
            tvLabel.setText(bean.getTopicName());
            tvLabel.setOnClickListener(v -> TopicDetailActivity.startActivity(this, bean.getTopicCode(), bean.getTopicName(), false));
            tvLabel.setVisibility(TextUtils.isEmpty(bean.getTopicName()) ? View.GONE : View.VISIBLE);
            //如果是背景图的帖子，则单独展示
            if (TextUtils.equals(bean.getType(), "3")) {
                // Background-image posts (type "3") get a fixed 200×150 dp picture and hide the
                // grid and play icon.
                ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
                layoutParams.width = UIUtils.dp2px(200);
                layoutParams.height = UIUtils.dp2px(150);
                imgPic.setLayoutParams(layoutParams);
                ImageLoader.loadRoundedCornersImage(bean.getPhotoUrl(), imgPic, 4);
                recyclerView.setVisibility(View.GONE);
                imgPic.setVisibility(View.VISIBLE);
                iconPlay.setVisibility(View.GONE);
            } else {
                //如果有图片，展示图片
                if (!TextUtils.equals("", bean.getPhotoStr())) {
                    if (TextUtils.equals(bean.getType(), "1")) {
                        //图片
                        String[] split = bean.getPhotoStr().split(",");
                        // A comma-separated photoStr with more than one entry becomes a 3-column
                        // grid, and tapping any cell opens the detail viewer for the whole post.
                        if (split.length > 1) {
                            //多图
                            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                            FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(null);
                            // Each entry is turned into a full URL through Utils.getImageUrl,
                            // using the post's route, random number and user id.
                            for (String value : split) {
                                AttentionMultiPicItem item =
                                        new AttentionMultiPicItem(Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), value));
                                item.setOnItemClickListener(position ->
                                        DetailNewActivity.startActivity(this, type, bean.getInfoCode(), indexNum, location,
                                                "1", ""));
                                adapter.addItem(item);
                            }
                            recyclerView.setAdapter(adapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            imgPic.setVisibility(View.GONE);
                        } else {
                            //单图
                            if (!TextUtils.isEmpty(bean.getPhotoRatio())) {
                                // A single image is 200 dp wide with height = width × photoRatio;
                                // for example, ratio "1.5" gives 300 dp of height. Without a
                                // ratio, the existing layout size is kept.
                                int dp2px = UIUtils.dp2px(200);
                                ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
                                layoutParams.height = (int) (dp2px * Float.parseFloat(bean.getPhotoRatio()));
                                layoutParams.width = dp2px;
                                imgPic.setLayoutParams(layoutParams);
                            }
                            ImageLoader.loadRoundedCornersImage(Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), bean.getPhotoStr()), imgPic, 4);
                            imgPic.setVisibility(View.VISIBLE);
                            iconPlay.setVisibility(View.GONE);
                        }
                    } else if (TextUtils.equals(bean.getType(), "2")) {
                        //视频：取jpeg封面展示
                        recyclerView.setVisibility(View.GONE);
                        String[] split = bean.getPhotoStr().split(",");
                        String url = "";
                        // Picks the last entry ending in "jpeg" as the video cover; if none
                        // matches, url stays "" and that is what gets loaded.
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].endsWith("jpeg")) {
                                url = split[i];
                            }
                        }
                        // The video cover is shown at a fixed 240×135 dp, a 16:9 box, with the
                        // play icon over it.
                        ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
                        layoutParams.width = UIUtils.dp2px(240);
                        layoutParams.height = UIUtils.dp2px(135);
                        imgPic.setLayoutParams(layoutParams);
                        ImageLoader.loadRoundedCornersImage(Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), url), imgPic, 4);
                        imgPic.setVisibility(View.VISIBLE);
                        iconPlay.setVisibility(View.VISIBLE);
                    }
                    // Set for any non-empty photoStr, so single images and video covers both open
                    // the detail viewer.
                    imgPic.setOnClickListener(v -> DetailNewActivity.startActivity(this, type, bean.getInfoCode(),
                            indexNum, location, "1", ""));
                } else {
                    // A post with no photos hides the grid, the picture and the play icon.
                    recyclerView.setVisibility(View.GONE);
                    imgPic.setVisibility(View.GONE);
                    iconPlay.setVisibility(View.GONE);
                }
            }
            ivHead.setOnClickListener(v -> OthersActivity.startActivity(this, bean.getUserId()));
            tvName.setOnClickListener(v -> OthersActivity.startActivity(this, bean.getUserId()));
        }
    }

    /**
     * Does nothing until bean has been set by updateTopView.
     */
    private void showPerfectInfoPopWindows() {
        if (bean == null) {
            return;
        }
        final View peopleInfoView = LayoutInflater.from(this).inflate(R.layout.pop_list_item_menu, null);
        CheckBox tvAttention = (CheckBox) peopleInfoView.findViewById(R.id.tvAttention);
        TextView tvDel = peopleInfoView.findViewById(R.id.tvDel);
        // The post's owner sees only the delete entry; anyone else sees only the follow toggle.
        if (TextUtils.equals(SharedPreferencesUtils.getUserId(), bean.getUserId())) {
            tvAttention.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
        }
        // Checked state is set before the listener is attached, so showing the current follow
        // state sends no request.
        tvAttention.setChecked(TextUtils.equals(bean.getUserIsFollow(), "1"));
        if (TextUtils.equals(bean.getUserIsFollow(), "1")) {
            tvAttention.setText("取消关注");
        } else {
            tvAttention.setText("关注");
        }
        PopupWindow mPopupWindow = new PopupWindow(peopleInfoView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置PopupWindow的背景
        mPopupWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        mPopupWindow.setTouchable(true); // 设置PopupWindow可触摸
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        setBackgroundAlpha(0.5f);
        // Sends the delete request and closes the screen at once, without waiting for the result.
        tvDel.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            viewModel.deleteMyPushContent(bean.getInfoCode());
            finish();
        });
        // A logged-out user is sent to login instead. Otherwise 1 follows and 2 unfollows, and the
        // bean is updated so the next popup opens with the new state; the popup closes in every
        // case.
        tvAttention.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                startActivity(new Intent(this, LoginCodeActivity.class));
            } else if (isChecked) {
                viewModel.sendUserFollow(bean.getUserId(), 1);
                bean.setUserIsFollow("1");
            } else {
                viewModel.sendUserFollow(bean.getUserId(), 2);
                bean.setUserIsFollow("0");
            }
            mPopupWindow.dismiss();
        });
        peopleInfoView.findViewById(R.id.tvCancel).setOnClickListener(v -> mPopupWindow.dismiss());
        // Undoes the 0.5 dimming applied just above when the menu closes by any route.
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 控制背景灰色透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 dims it behind a popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by the comment popup, so every way it closes returns the window to full opacity.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1f);

    /**
     * 监听评论
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The send button looks active only while the input has text; an empty input gets the
            // grey style.
            if (editable.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Text over 50 characters is cut to the first 50 and the cursor moves to the end. The
            // setText call re-enters this method with exactly 50 characters, which does not pass
            // this check, so it runs once; pasting 60 characters leaves 50 and shows the limit
            // toast.
            if (editable.toString().length() > 50) {
                et_input.setText(editable.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(DiscoveryDynamicActivity.this, "已超出最多50字限制");
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter; all data requests go through DiscoveryDynamicViewModel.
        return null;
    }
}
