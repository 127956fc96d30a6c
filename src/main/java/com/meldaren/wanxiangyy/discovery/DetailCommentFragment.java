/*
 * Shows a full-screen dialog listing the comments for one item, identified by the noisyCode
 * argument, with pull-to-refresh, paging, replies, likes and a long-press menu. initData wires up
 * the list, the shared reply popup and the refresh listener, then asks the presenter for the first
 * page. The presenter answers through the DetailCommentFragmentView callbacks, which rewrite
 * commentList and notify DiscussCommentAdapter. commentIndex carries the paging cursor between
 * calls: it is reset to "0" for a fresh load and replaced with the index from the response after
 * each page. The reply fields are set by whichever action opens the input popup, and the send
 * button reads them.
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

import androidx.annotation.NonNull;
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
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.discovery.adpter.DiscussCommentAdapter;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.mvp.DetailCommentFragmentPresenter;
import com.meldaren.wanxiangyy.discovery.mvp.DetailCommentFragmentView;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetailCommentFragment extends BaseDialogFragment<DetailCommentFragmentPresenter> implements DetailCommentFragmentView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_interaction)
    RecyclerView rc_interaction;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    /**
     * This is the same list instance handed to the adapter in initData, so the callbacks change it
     * in place and then notify the adapter. Assigning a new list here would detach it from the
     * adapter.
     */
    private List<ResultNoiseComment.CommentListBean> commentList;
    private String noisyCode;
    private DiscussCommentAdapter mAdapter;
    private View rootView;
    /**
     * Paging cursor sent to the presenter. "0" asks for the first page, and each successful load
     * stores the index returned in the response for the next load-more.
     */
    private String commentIndex = "0";

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start so the dialog window fills the screen and its own background is
        // transparent.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_comment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Passes noisyCode through the arguments bundle, which initData reads back under the same key.
     */
    public static DetailCommentFragment newInstance(String noisyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("noisyCode", noisyCode);
        DetailCommentFragment fragment = new DetailCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DetailCommentFragmentPresenter createPresenter() {
        return new DetailCommentFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // getArguments() is null when the fragment was created without newInstance, so this line
        // needs the factory.
        noisyCode = getArguments().getString("noisyCode");
        rootView = view.findViewById(R.id.rootView);
        rc_interaction.setLayoutManager(new LinearLayoutManager(getContext()));
        commentList = new ArrayList<>();
        mAdapter = new DiscussCommentAdapter(getContext(), commentList);
        mAdapter.setNewMovieCommentListener(commentListener);
        rc_interaction.setAdapter(mAdapter);
        // The comment input popup is built once and reused for every new comment and reply. Only
        // its hint and the reply fields change between uses.
        commentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_edit_comment, null);
        et_input = commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send = commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);
        commentWindow = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        // Setting a background drawable along with outside-touchable lets a tap outside the popup
        // dismiss it, which in turn runs dismissListener.
        commentWindow.setBackgroundDrawable(new BitmapDrawable());
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), iv_head);
        // Loads the first page with commentIndex "0". The result arrives in
        // getNoiseCommentListSuccess.
        mPresenter.getCommentListByNoisy("", commentIndex, noisyCode);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Appends the next page using the cursor saved by the last success. Results go to
                // getMoreNoiseCommentListSuccess.
                mPresenter.getMoreCommentListByNoisy("", commentIndex, noisyCode);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the cursor so the whole list is replaced from the first
                // page.
                commentIndex = "0";
                mPresenter.getCommentListByNoisy("", commentIndex, noisyCode);
            }
        });
        view.findViewById(R.id.fl_input_comment).setOnClickListener(v -> {
            // An empty stored user id means no one is logged in, so the login screen opens instead
            // of the input popup.
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                startActivity(new Intent(getActivity(), LoginCodeActivity.class));
            } else {
                setBackgroundAlpha(0.5f);
                // Clears any reply target left from an earlier reply. Sending then posts a
                // top-level comment with replyPosition -1, which sendCommentSuccess handles as a
                // full reload.
                replyId = "";
                replyChildUserId = "";
                replyPosition = -1;
                replayChildPosition = -1;
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(Objects.requireNonNull(getView()).getRootView(), Gravity.BOTTOM, 0, 0);
                Utils.showSoft(getContext(), et_input);
            }
        });
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
    }

    @Override
    public void getNoiseCommentListSuccess(BaseModel<ResultNoiseComment> model) {
        // Replaces the whole list with the new page, unlike the load-more path, which appends.
        refresh.finishRefresh(true);
        commentList.clear();
        commentList.addAll(model.getData().getCommentList());
        mAdapter.notifyDataSetChanged();
        // Load-more stays enabled only when at least 10 items arrived. For example, 10 items
        // enable it, while 7 disable it and mark the last page.
        refresh.setEnableLoadMore(model.getData().getCommentList().size() >= 10);
        // The empty view shows only when the first page (cursor still "0") came back empty. This
        // check must run before commentIndex is overwritten below.
        if (TextUtils.equals(commentIndex, "0") && model.getData().getCommentList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
        } else {
            view_empty.setVisibility(View.GONE);
        }
        commentIndex = model.getData().getIndexNum();
    }

    @Override
    public void getNoiseCommentListFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getChildCommentListSuccess(BaseModel<ResultNoiseComment> model, int position, int childPosition) {
        // Stores the child-page cursor on the parent and replaces its child list, then refreshes
        // only that row. childPosition -1 (from openReply) sends PAYLOAD_OPEN_REPLY; any other
        // value (0 after a sent reply) sends PAYLOAD_REFRESHCHILD.
        commentList.get(position).setIndexNum(model.getData().getIndexNum());
        commentList.get(position).setChildComment(model.getData().getCommentList());
        if (childPosition == -1) {
            mAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        } else {
            mAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void getChildNoiseCommentListFail() {

    }

    @Override
    public void getMoreNoiseCommentListSuccess(BaseModel<ResultNoiseComment> model) {
        // The new page is appended, and the empty view is left as it is.
        refresh.finishLoadMore(true);
        commentList.addAll(model.getData().getCommentList());
        mAdapter.notifyDataSetChanged();
        commentIndex = model.getData().getIndexNum();
        // Same full-page rule as the first load: fewer than 10 new items turns load-more off.
        refresh.setEnableLoadMore(model.getData().getCommentList().size() >= 10);
    }

    @Override
    public void getMoreNoiseCommentListFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void userThumbSuccess(int position, int childPosition, String thumbState) {
        // childPosition -1 marks a top-level comment, whose like flag and count are updated
        // locally rather than fetched again. For example, a count of "12" with thumbState "1"
        // becomes "13", and any other state gives "11". An empty count is left as it is.
        // Integer.valueOf throws on a non-numeric count.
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
            // For a child comment, only the child index and its new like state are stored on the
            // parent, and the row is refreshed with PAYLOAD_CHILD.
            commentList.get(position).setNotifyChildPosition(childPosition);
            commentList.get(position).setNotifyChildPositionThumb(thumbState.equals("1") ? "1" : "0");
            mAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_CHILD);
        }
    }

    @Override
    public void sendCommentSuccess(int position, int childPosition, String content) {
        // Both the loading dialog and the input popup close before the two cases split.
        dissMissDialog();
        commentWindow.dismiss();
        // position -1 means a top-level comment: the cursor resets and the whole list reloads. A
        // reply instead resets that parent's child cursor to "0", raises its reply count (for
        // example "3" becomes "4") and refetches its children with childPosition 0.
        if (position == -1) {
            commentIndex = "0";
            et_input.setText("");
            mPresenter.getCommentListByNoisy("", commentIndex, noisyCode);
        } else {
            if (!content.isEmpty()) {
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
        // Also calls dissMissDialog, as sendCommentSuccess does, so errors and successes both end
        // the same way.
        super.showError(msg);
        dissMissDialog();
    }

    //评论相关
    private EditText et_input;
    private View commentView;
    private PopupWindow commentWindow;
    private TextView tv_send;
    private String replyId = ""; //父评论ID
    private int replyPosition = -1;//回复的是第几条评论的索引
    private int replayChildPosition = -1;//如果回复的是子评论 子评论的顺序
    /**
     * User id of the person being replied to; it is empty for a top-level comment.
     */
    private String replyChildUserId = "";
    /**
     * Sends only non-empty text. The reply fields set when the popup opened decide whether this
     * posts a top-level comment or a reply to a given parent or child.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (et_input.getText().toString().length() > 0) {
                mPresenter.sendUserNoisyComment(replyPosition, replayChildPosition, (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), replyId, noisyCode, et_input.getText().toString(), "", "", "", replyChildUserId);
                // Clearing the field also runs textWatcher, which turns the send button back to
                // its inactive style.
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

        @Override
        public void afterTextChanged(Editable s) {
            // The send button is styled as active only while the field holds text.
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Text over 50 characters is cut to its first 50, the cursor moves to the end, and a
            // toast shows. The setText call runs this watcher again with exactly 50 characters,
            // which passes this check, so it does not loop.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(getActivity(), "已超出最大50字限制");
            }
        }
    };
    /**
     * Restores full background alpha however the input popup is closed.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1f);

    private DiscussCommentAdapter.DiscussCommentListener commentListener = new DiscussCommentAdapter.DiscussCommentListener() {
        @Override
        public void openReply(int position) {
            // Fetches children using the parent's stored cursor with childPosition -1, so the
            // success callback opens the reply section.
            mPresenter.getChildCommentListByNoisy(commentList.get(position).getId(), commentList.get(position).getIndexNum(), noisyCode, position, -1);

        }

        @Override
        public void reply(int position) {
            // Targets the top-level comment at position, replying to its author, and opens the
            // shared input popup with an @name hint.
            setBackgroundAlpha(0.5f);
            replyId = commentList.get(position).getId();
            replyPosition = position;
            replyChildUserId = commentList.get(position).getUserId();
            replayChildPosition = -1;
            et_input.setHint("@" + commentList.get(position).getUserName());
            commentWindow.showAtLocation(Objects.requireNonNull(getView()).getRootView(), Gravity.BOTTOM, 0, 0);
            Utils.showSoft(getActivity(), et_input);
        }

        @Override
        public void longClick(int position) { //长按主评论
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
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
            replyId = commentList.get(position).getId();
            replyPosition = position;
            replayChildPosition = childPosition;
            replyChildUserId = userId;
            et_input.setHint("@" + userName);
            commentWindow.showAtLocation(Objects.requireNonNull(getView()).getRootView(), Gravity.BOTTOM, 0, 0);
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
                // The menu gets the child's own id and author for reporting, while the reply
                // target keeps the parent id.
                showLongClickWindow(commentList.get(position).getChildComment().get(childPosition).getId(), commentList.get(position).getChildComment().get(childPosition).getUserId());
            }
        }

        @Override
        public void commentThumbUp(int position, boolean isThumb) {
            // isThumb maps to state "1" or "2". -1 tells userThumbSuccess this is a top-level
            // comment.
            mPresenter.userThumbNoisyComment(noisyCode, isThumb ? "1" : "2", commentList.get(position).getId(), position, -1);
        }

        @Override
        public void commentChildThumbUp(int position, int childPosition, boolean isThumb, String commentId) {
            // Passes the child's own id and index, so userThumbSuccess takes its child branch.
            mPresenter.userThumbNoisyComment(noisyCode, isThumb ? "1" : "2", commentId, position, childPosition);
        }
    };

    public void setBackgroundAlpha(float bgAlpha) {
    }

    //评论设置弹出框
    private void showLongClickWindow(final String replyId, final String userId) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        // A new menu popup is inflated on every long press. Its reply button reuses the shared
        // commentWindow with whatever reply target the caller set.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_long_click, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tv_report).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Report passes type "2" together with the comment id and its author's id.
            ReportActivity.startActivity(getContext(), "2", replyId, userId);
        });
        view.findViewById(R.id.tv_reply).setOnClickListener(v -> {
            popupWindow.dismiss();
            commentWindow.showAtLocation(Objects.requireNonNull(getView()).getRootView(), Gravity.BOTTOM, 0, 0);
            Utils.showSoft(getContext(), et_input);
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(Objects.requireNonNull(getView()).getRootView(), Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }
}
