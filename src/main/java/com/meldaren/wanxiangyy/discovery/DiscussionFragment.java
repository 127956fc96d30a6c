/*
 * Shows a paged list of comments for the item keyed by noisyCode and lets the user reply, like,
 * report and post new comments. Presenter callbacks fill the shared commentList, which the adapter
 * renders. Adapter events record a reply target in replyId, replyPosition, replayChildPosition and
 * replyChildUserId, then open one reused input popup. The send button passes that target to the
 * presenter, and sendCommentSuccess then reloads either the whole list or one comment's replies,
 * depending on the position it receives. initData must run before any callback, since it builds
 * the list, adapter and popup they all use.
 */
package com.meldaren.wanxiangyy.discovery;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.adapter.NewMovieCommentAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventShowInput;
import com.meldaren.wanxiangyy.discovery.adpter.DiscussCommentAdapter;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.mvp.DiscussionFragmentPresenter;
import com.meldaren.wanxiangyy.discovery.mvp.DiscussionFragmentView;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiscussionFragment extends BaseFragment<DiscussionFragmentPresenter> implements DiscussionFragmentView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_interaction)
    RecyclerView rc_interaction;
    @BindView(R.id.view_empty)
    View view_empty;

    /**
     * Key read back from the fragment arguments in initData and passed to every presenter request.
     */
    private String noisyCode;
    private DiscussCommentAdapter mAdapter;
    private List<ResultNoiseComment.CommentListBean> commentList;
    private View commentView; //自定义评论popwindow
    private EditText et_input;
    private TextView tv_send;
    private PopupWindow commentWindow;
    private ResultNoiseComment.CommentListBean commentListBean;
    /**
     * Empty strings mean the next comment is top-level rather than a reply.
     */
    private String replyId = "", replyChildUserId = "";   //当前评论id 当前回复的用户id
    /**
     * -1 in replyPosition means a new top-level comment; -1 in replayChildPosition means the reply
     * targets the parent comment itself.
     */
    private int replyPosition = -1, replayChildPosition = -1; //当前评论position 当前评论的第几条子评论
    /**
     * commentIndex holds the paging cursor returned by the server, and "0" asks for the first
     * page.
     */
    private String commentIndex = "0", commentMoreIndex = "0"; //评论字评论页码

    /**
     * The code travels in the arguments Bundle so it survives fragment recreation; initData reads
     * it back under the same key.
     */
    public static DiscussionFragment newInstance(String noisyCode) {
        Bundle args = new Bundle();
        args.putString("noisyCode", noisyCode);
        DiscussionFragment fragment = new DiscussionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected DiscussionFragmentPresenter createPresenter() {
        return new DiscussionFragmentPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion;
    }

    /**
     * The list and adapter are created before the first request so that the success callbacks have
     * something to fill. The input popup is built once here and reused for every reply.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        noisyCode = getArguments().getString("noisyCode");
        rc_interaction.setLayoutManager(new LinearLayoutManager(getContext()));
        commentList = new ArrayList<>();
        mAdapter = new DiscussCommentAdapter(getContext(), commentList);
        mAdapter.setNewMovieCommentListener(commentListener);
        rc_interaction.setAdapter(mAdapter);
        // Inflated with no parent because the view becomes the popup's content rather than part of
        // the fragment layout.
        commentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup on
        // outside taps.
        commentWindow.setBackgroundDrawable(new BitmapDrawable());
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        mPresenter.getCommentListByNoisy("", commentIndex, noisyCode);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the cursor stored by the last successful load, so each load-more continues
                // from where the previous page ended.
                mPresenter.getMoreCommentListByNoisy("", commentIndex, noisyCode);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the cursor before reloading, so the success handler replaces the list and
                // can show the empty view.
                commentIndex = "0";
                mPresenter.getCommentListByNoisy("", commentIndex, noisyCode);
            }
        });
    }

    /**
     * Does nothing on empty input. Otherwise it sends the stored user id and the recorded reply
     * target, then clears the text and hides the keyboard at once. The popup itself closes only in
     * sendCommentSuccess.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (et_input.getText().toString().length() > 0) {
                mPresenter.sendUserNoisyComment(replyPosition, replayChildPosition, (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), replyId, noisyCode, et_input.getText().toString(), "", "", "", replyChildUserId);
                et_input.setText("");
                Utils.closeSoft(getContext(), et_input);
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

        // Switches the send button's style on whether there is any text, and caps the input at 50
        // characters. For example, pasting 60 characters keeps the first 50 and moves the cursor
        // to the end. The setText call runs this method again with 50 characters, which passes the
        // check and stops.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(getActivity(), "已超出最大50字限制");
            }
        }
    };

    /**
     * Dims or restores the whole activity window through its alpha: 0.5 while a popup is open and
     * 1.0 when it is dismissed.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        wl.alpha = alpha;
        getActivity().getWindow().setAttributes(wl);
    }

    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1.0f);

    /**
     * Each callback resolves its adapter position against commentList, so positions must match the
     * list as it was last notified.
     */
    private DiscussCommentAdapter.DiscussCommentListener commentListener = new DiscussCommentAdapter.DiscussCommentListener() {
        @Override
        public void openReply(int position) {
            // Continues from the reply cursor stored on that comment. The trailing -1 makes
            // getChildCommentListSuccess use the open-reply payload.
            mPresenter.getChildCommentListByNoisy(commentList.get(position).getId(),
                    commentList.get(position).getIndexNum(), noisyCode, position, -1);
        }

        @Override
        public void reply(int position) {
            setBackgroundAlpha(0.5f);
            // Targets the top-level comment and its author, and sets the child position to -1.
            replyId = commentList.get(position).getId();
            replyPosition = position;
            replyChildUserId = commentList.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + commentList.get(position).getUserName());
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(getActivity(), et_input);
        }

        @Override
        public void longClick(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Records the same target as reply does, so the Reply option in the long-press
                // menu posts to this comment.
                replyId = commentList.get(position).getId();
                replyPosition = position;
                replyChildUserId = commentList.get(position).getUserId();
                replayChildPosition = -1;
                et_input.setHint("@" + commentList.get(position).getUserName());
                showLongClickWindow(commentList.get(position).getId(), commentList.get(position).getUserId());
            }
        }

        @Override
        public void replyChild(int position, int childPosition, String commentId, String userName, String userId) {
            setBackgroundAlpha(0.5f);
            // replyId stays the parent comment's id, while replyChildUserId names the author of
            // the child reply being answered.
            replyId = commentList.get(position).getId();
            replyPosition = position;
            replayChildPosition = childPosition;
            replyChildUserId = userId;
            et_input.setHint("@" + userName);
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            Utils.showSoft(getContext(), et_input);
        }

        @Override
        public void longClickChild(int position, int childPosition, String commentId, String userName, String userId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                replyId = commentList.get(position).getId();
                replyPosition = position;
                replayChildPosition = childPosition;
                replyChildUserId = userId;
                et_input.setHint("@" + userName);
                // Report uses the child reply's own id and author, not the parent's.
                showLongClickWindow(commentList.get(position).getChildComment().get(childPosition).getId(), commentList.get(position).getChildComment().get(childPosition).getUserId());
            }
        }

        @Override
        public void commentThumbUp(int position, boolean isThumbUp) {
            // Sends "1" to like and "2" to unlike; the child position -1 marks a top-level
            // comment.
            mPresenter.userThumbNoisyComment(SharedPreferencesUtils.getUserId(), noisyCode, isThumbUp ? "1" : "2", commentList.get(position).getId(), position, -1);
        }

        @Override
        public void commentChildThumbUp(int position, int childPosition, boolean isThumbUp, String commentChildId) {
            mPresenter.userThumbNoisyComment(SharedPreferencesUtils.getUserId(), noisyCode, isThumbUp ? "1" : "2", commentChildId, position, childPosition);
        }
    };

    @Override
    public void getNoiseCommentListSuccess(BaseModel<ResultNoiseComment> data) {
        // Replaces the list rather than appending, because this callback serves both the first
        // load and pull-to-refresh.
        refresh.finishRefresh(true);
        commentList.clear();
        commentList.addAll(data.getData().getCommentList());
        mAdapter.notifyDataSetChanged();
        // Pages are treated as full at 10 items. A page of 7 disables load-more, and a page of 10
        // keeps it on.
        refresh.setEnableLoadMore(data.getData().getCommentList().size() >= 10);
        // The empty view appears only when the first page comes back empty. This check has to run
        // before commentIndex is overwritten below.
        if (TextUtils.equals(commentIndex, "0") && data.getData().getCommentList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.GONE);
        }
        commentIndex = data.getData().getIndexNum();
    }


    @Override
    public void getNoiseCommentListFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getChildNoiseCommentListFail() {

    }

    @Override
    public void getChildCommentListSuccess(BaseModel<ResultNoiseComment> data, int position, int replyPosition) {
        // Stores the replies' own cursor on the parent and replaces its child list wholesale. A
        // replyPosition of -1 means an expand request; any other value means a refresh after a
        // reply was sent.
        commentList.get(position).setIndexNum(data.getData().getIndexNum());
        commentList.get(position).setChildComment(data.getData().getCommentList());
        if (replyPosition == -1) {
            mAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        } else {
            mAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void getMoreNoiseCommentListSuccess(BaseModel<ResultNoiseComment> data) {
        // Appends the page and advances the cursor, using the same 10-item rule for load-more.
        refresh.finishLoadMore(true);
        commentIndex = data.getData().getIndexNum();
        commentList.addAll(data.getData().getCommentList());
        mAdapter.notifyDataSetChanged();
        refresh.setEnableLoadMore(data.getData().getCommentList().size() >= 10);
    }

    @Override
    public void getMoreNoiseCommentListFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void userThumbSuccess(int position, int childPosition, String thumbState) {
        // For a top-level comment it sets the liked flag to "1" or "0" and moves the count by one.
        // For example, "12" becomes "13" on a like. An empty count is left as it is.
        if (childPosition == -1) {
            commentList.get(position).setUserThumpComment(thumbState.equals("1") ? "1" : "0");
            if (thumbState.equals("1")) {
                if (!commentList.get(position).getThumbUpNum().isEmpty()) {
                    commentList.get(position).setThumbUpNum(String.valueOf(Integer.valueOf(commentList.get(position).getThumbUpNum()) + 1));
                }
            } else {
                if (!commentList.get(position).getThumbUpNum().isEmpty()) {
                    commentList.get(position).setThumbUpNum(String.valueOf(Integer.valueOf(commentList.get(position).getThumbUpNum()) - 1));
                }
            }
            mAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_NOMAL);
        } else {
            // Child likes leave the count alone. Instead, the child index and new state are stored
            // on the parent bean for the adapter's child payload to apply.
            commentList.get(position).setNotifyChildPosition(childPosition);
            commentList.get(position).setNotifyChildPositionThumb(thumbState.equals("1") ? "1" : "0");
            mAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }
    }

    @Override
    public void sendCommentSuccess(int position, int replayChildPosition, String replyChildUserId) {
        dissMissDialog();
        commentWindow.dismiss();
        if (commentListBean != null && !commentListBean.getReplyNum().isEmpty()) {
            commentListBean.setReplyNum(String.valueOf(Integer.parseInt(commentListBean.getReplyNum()) + 1));
        }
        // -1 means a top-level comment was posted, so the list reloads from the first page.
        if (position == -1) {
            commentIndex = "0";
            et_input.setText("");
            mPresenter.getCommentListByNoisy("", commentIndex, noisyCode);
        } else {
            if (!replyChildUserId.isEmpty()) {
                // After a reply, the parent's reply cursor is reset and its reply count is
                // increased. Its replies are then fetched again, and the trailing 0 selects the
                // refresh-child payload.
                commentList.get(position).setIndexNum("0");
                if (!commentList.get(position).getReplyNum().isEmpty()) {
                    commentList.get(position).setReplyNum(String.valueOf(Integer.parseInt(commentList.get(position).getReplyNum()) + 1));
                }
                mPresenter.getChildCommentListByNoisy(commentList.get(position).getId(), commentList.get(position).getIndexNum(), noisyCode, position, 0);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Also closes any progress dialog, so a failed send does not leave it showing.
        super.showError(msg);
        dissMissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new action popup on each call. Reply reuses the shared input popup with the target
     * the caller has already recorded. Report passes "2" together with the comment and user ids to
     * ReportActivity.
     */
    private void showLongClickWindow(String commentId, String userId) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
        } else {
            View commentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_long_click, null);
            // These locals shadow the fields of the same names, which is why the reply action
            // below uses DiscussionFragment.this.
            PopupWindow commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            commentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> commentWindow.dismiss());
            commentView.findViewById(R.id.tv_report).setOnClickListener(v -> {
                commentWindow.dismiss();
                ReportActivity.startActivity(getContext(), "2", commentId, userId);
            });
            commentView.findViewById(R.id.tv_reply).setOnClickListener(v -> {
                commentWindow.dismiss();
                DiscussionFragment.this.commentWindow.showAtLocation(DiscussionFragment.this.commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(getContext(), DiscussionFragment.this.et_input);
            });
            commentWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            commentWindow.setFocusable(true);
            // A transparent background lets outside taps dismiss this popup.
            commentWindow.setBackgroundDrawable(new ColorDrawable(0));
            commentWindow.setOutsideTouchable(true);
            commentWindow.setTouchable(true);
            commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            commentWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
            commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    //监听打开评论窗口
    @Subscribe
    public void receiveShowInput(EventShowInput eventShowInput) {
        // Acts only on open events, and needs a logged-in user. It clears the reply target, so the
        // comment is posted top-level and a successful send reloads the list.
        if (eventShowInput.isOpen()) {
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(getActivity(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                setBackgroundAlpha(0.5f);
                replyId = "";
                replyChildUserId = "";
                replyPosition = -1;
                replayChildPosition = -1;
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(getContext(), et_input);
            }
        }
    }
}
