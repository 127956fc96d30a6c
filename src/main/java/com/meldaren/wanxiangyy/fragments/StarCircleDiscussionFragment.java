/*
 * Shows a circle's comment thread in a pull-to-refresh list and lets a logged-in user post
 * comments, reply to them, like them and report them. The presenter makes the requests and calls
 * back into the view methods here, which update the shared comments list and then notify the
 * adapter. The reply target lives in replyId, replyPosition, replayChildPosition and
 * replyChildUserId. A reply or long-press sets these fields, and the send button reads them, so
 * the target must be set before the shared input popup opens. indexNum carries the paging cursor
 * from each server response into the next load-more call. initData must run first, because it
 * builds the list, the adapter and the popup that every callback uses.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.event.EventInput;
import com.meldaren.wanxiangyy.presenter.StarCircleDiscussionFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.StarCircleDiscussionFragmentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StarCircleDiscussionFragment extends BaseFragment<StarCircleDiscussionFragmentPresenter> implements StarCircleDiscussionFragmentView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.rc_comments)
    RecyclerView rc_comments;
    /**
     * Backing list that the adapter holds by reference. It is assigned only in initData and
     * afterwards changed in place and followed by an adapter notification.
     */
    private List<ResultPgcCommentList.PgcComment> comments;
    private NewMovieCommentAdapter commentAdapter;
    private PopupWindow commentWindow;
    private View commentView;
    private EditText et_input;
    private TextView tv_send;
    /**
     * Paging cursor for top-level requests. It is reset to "0" to ask for the first page and
     * replaced by the value the server returns after each successful load.
     */
    private String indexNum = "0";
    private String circleCode;
    /**
     * Reply target for the next send. An empty replyId with replyPosition -1 means a new top-level
     * comment. Otherwise replyId is the top-level comment's id and replyPosition is its list
     * index, and replayChildPosition stays -1 unless a child comment was chosen.
     */
    private String replyId="";
    private String replyChildUserId="";
    private int replyPosition=-1;
    private int replayChildPosition=-1;
    /**
     * Load-more sends the current cursor unchanged, while refresh resets it to "0" so the first
     * page is fetched again.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.getMoreCommentListByCircle(SharedPreferencesUtils.getUserId(), indexNum, circleCode,"");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            indexNum = "0";
            mPresenter.getCommentListByCircle(SharedPreferencesUtils.getUserId(), indexNum, circleCode,"");
        }
    };
    /**
     * If no user id is stored, the login screen opens. Otherwise non-empty text is sent with the
     * current reply target, then the field is cleared, the popup closed and the keyboard hidden.
     * Empty text does nothing and leaves the popup open.
     */
    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                if (et_input.getText().toString().length()>0){
                    mPresenter.circleSendUserComment(replyPosition,replayChildPosition,SharedPreferencesUtils.getUserId(),replyId,circleCode,et_input.getText().toString(),"","","",replyChildUserId);
                    et_input.setText("");
                    commentWindow.dismiss();
                    Utils.closeSoft(getContext(),et_input);
                }
            }
        }
    };
    /**
     * Adapter callbacks pass list positions, and each one reads comments at that index, so the
     * positions must match the current list. Every callback except openReply first checks that a
     * user id is stored.
     */
    private NewMovieCommentAdapter.NewMovieCommentListener commentListener=new NewMovieCommentAdapter.NewMovieCommentListener() {
        @Override
        public void openReply(int position) {
            // Fetches this comment's children, starting from the cursor stored on that comment.
            // The final -1 tells the success callback to use the open-reply payload.
            mPresenter.getChileCommentListByCircle(SharedPreferencesUtils.getUserId(),comments.get(position).getIndexNum(),circleCode,comments.get(position).getId(),position,-1);
        }

        @Override
        public void reply(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Dims the activity window. The popup's dismiss listener restores full opacity.
                setBackgroundAlpha(0.5f);
                replyId=comments.get(position).getId();
                replyPosition=position;
                replyChildUserId=comments.get(position).getUserId();
                // The reset makes the send count as a reply to the top-level comment and not to
                // one of its children.
                replayChildPosition=-1;
                et_input.setHint("@" + comments.get(position).getUserName());
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(getContext(), et_input);
            }
        }

        @Override
        public void longClick(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Sets the same reply target as reply() without opening the input, so choosing
                // reply in the long-press menu answers this comment.
                replyId=comments.get(position).getId();
                replyPosition=position;
                replyChildUserId=comments.get(position).getUserId();
                replayChildPosition=-1;
                et_input.setHint("@"+comments.get(position).getUserName());
                showLongClickWindow(comments.get(position).getId(),comments.get(position).getUserId());
            }
        }

        @Override
        public void replyChild(int position, int replyChildPosition, String replyId, String replyName, String replyChildUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                setBackgroundAlpha(0.5f);
                // replyId stays the id of the parent top-level comment even when answering a
                // child. The child is identified by replyChildPosition and the user id passed in.
                StarCircleDiscussionFragment.this.replyId=comments.get(position).getId();
                StarCircleDiscussionFragment.this.replyPosition=position;
                StarCircleDiscussionFragment.this.replayChildPosition=replyChildPosition;
                StarCircleDiscussionFragment.this.replyChildUserId=replyChildUserId;
                et_input.setHint("@" + replyName);
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(getContext(), et_input);
            }
        }

        @Override
        public void longClickChild(int position, int replyChildPosition, String commentChildId, String replyName, String replyChildUserId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                replyId=comments.get(position).getId();
                replyPosition=position;
                replayChildPosition=replyChildPosition;
                StarCircleDiscussionFragment.this.replyChildUserId = replyChildUserId;
                et_input.setHint("@"+replyName);
                // Report targets the child comment itself, using its id and author, while replyId
                // above still names the parent.
                showLongClickWindow(comments.get(position).getChildComment().get(replyChildPosition).getId(),comments.get(position).getChildComment().get(replyChildPosition).getUserId());
            }
        }

        @Override
        public void commentThumbUp(int position,boolean isThumb) {
            if (SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent=new Intent(getContext(),LoginCodeActivity.class);
                startActivity(intent);
            }else {
                // isThumb true sends "1" and false sends "2". The child position -1 marks a
                // top-level comment for userThumbUpCommentSuccess.
                mPresenter.userThumbCircleComment(SharedPreferencesUtils.getUserId(),circleCode,isThumb?"1":"2",comments.get(position).getId(),position,-1);
            }
        }

        @Override
        public void commentChildThumbUp(int position,int childPosition,boolean isThumb, String commentId) {
            if (SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent=new Intent(getContext(),LoginCodeActivity.class);
                startActivity(intent);
            }else {
                // The child's id comes from the adapter, not from the list. childPosition lets the
                // success callback find the child under its parent.
                mPresenter.userThumbCircleComment(SharedPreferencesUtils.getUserId(),circleCode,isThumb?"1":"2",commentId,position,childPosition);
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_circle_discussion;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected StarCircleDiscussionFragmentPresenter createPresenter() {
        return new StarCircleDiscussionFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        // Registering here is paired with the unregister in onDestroy. A "circleCode" argument is
        // required, because getArguments() is dereferenced directly.
        EventBus.getDefault().register(this);
        circleCode=getArguments().getString("circleCode");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_comments.setLayoutManager(new LinearLayoutManager(getContext()));
        comments=new ArrayList<>();
        commentAdapter=new NewMovieCommentAdapter(getContext(),comments);
        commentAdapter.setNewMovieCommentListener(commentListener);
        rc_comments.setAdapter(commentAdapter);
        // The input popup is inflated once and reused for every comment and reply. Only its hint
        // and the reply target fields change between uses.
        commentView= LayoutInflater.from(getContext()).inflate(R.layout.popwindow_edit_comment,null);
        et_input=commentView.findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        tv_send=commentView.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(clickListener);
        commentWindow=new PopupWindow(commentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        commentWindow.setFocusable(true);
        // Setting a background together with outside-touchable lets a touch outside the popup
        // dismiss it, which runs dismissListener.
        commentWindow.setBackgroundDrawable(new BitmapDrawable());
        commentWindow.setOutsideTouchable(true);
        commentWindow.setTouchable(true);
        commentWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        commentWindow.setOnDismissListener(dismissListener);
        indexNum="0";
        mPresenter.getCommentListByCircle(SharedPreferencesUtils.getUserId(),indexNum,circleCode,"");
    }
    @Subscribe
    public void recieveInput(EventInput input){
        // An open event starts a new top-level comment. Clearing the target sets replyPosition to
        // -1, so sendUserCommentSuccess reloads the first page.
        if (input.isOpen()){
            if (SharedPreferencesUtils.getUserId().isEmpty()){
                startActivity(new Intent(getContext(),LoginCodeActivity.class));
            }else{
                setBackgroundAlpha(0.5f);
                replyId="";
                replyChildUserId="";
                replyPosition=-1;
                replayChildPosition=-1;
                et_input.setHint("优质友善的评论会被更多人认同哦～");
                commentWindow.showAtLocation(commentView,Gravity.BOTTOM,0,0);
                Utils.showSoft(getContext(),et_input);
            }
        }
    }
    /**
     * Switches the send button between its active and inactive look depending on whether the field
     * is empty, and cuts input to 50 characters.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                tv_send.setBackgroundResource(R.drawable.shape_themecolor_circle);
                tv_send.setTextColor(getResources().getColor(R.color.themeDeepColor));
            } else {
                tv_send.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
            }
            // Example: pasting 60 characters keeps the first 50, moves the cursor to the end and
            // shows a toast. setText calls afterTextChanged again with 50 characters, which fails
            // this check and stops there.
            if (s.toString().length() > 50) {
                et_input.setText(s.toString().substring(0, 50));
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(getContext(), "已超出最大50字限制");
            }
        }
    };
    @Override
    public void getCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> commentList) {
        refresh.finishRefresh(true);
        indexNum = commentList.getData().getIndexNum();
        comments.clear();
        if (commentList.getData().getCommentList().size() == 0) {
            ResultPgcCommentList.PgcComment comment = new ResultPgcCommentList.PgcComment();
            comment.setType(-1);
            comments.add(comment);
        } else {
            comments.addAll(commentList.getData().getCommentList());
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListByCircleFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getMoreCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> commentList) {
        refresh.finishLoadMore(true);
        indexNum = commentList.getData().getIndexNum();
        comments.addAll(commentList.getData().getCommentList());
        // Notifies only the appended range. With 20 items present and 10 received, the size
        // becomes 30 and the range starts at 30 - 10 = 20 with count 10.
        commentAdapter.notifyItemRangeInserted(comments.size() - commentList.getData().getCommentList().size(), commentList.getData().getCommentList().size());
    }

    @Override
    public void getMoreCommentListByCircleFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void getChileCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> commentList, int position,int replyChild) {
        comments.get(position).setIndexNum(commentList.getData().getIndexNum());
        comments.get(position).setChildComment(commentList.getData().getCommentList());
        if (replyChild==-1) {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_OPEN_REPLY);
        }else {
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_REFRESHCHILD);
        }
    }

    @Override
    public void getChileCommentListByCircleFail() {

    }

    @Override
    public void sendUserCommentSuccess(int replyPosition, int replayChildPosition, String childId) {
        if (replyPosition==-1) {
            indexNum = "0";
            mPresenter.getCommentListByCircle(SharedPreferencesUtils.getUserId(), indexNum, circleCode, "");
        }else if (!childId.isEmpty()) {
            comments.get(replyPosition).setIndexNum("0");//子评论刷新回第一页
            comments.get(replyPosition).setReplyNum(String.valueOf(Integer.parseInt(comments.get(replyPosition).getReplyNum())+1));
            mPresenter.getChileCommentListByCircle(SharedPreferencesUtils.getUserId(), comments.get(replyPosition).getIndexNum(), circleCode, comments.get(replyPosition).getId(), replyPosition,0);
        }
    }

    @Override
    public void userThumbUpCommentSuccess(int position,int replyChildPosition,String thumbType) {
        if (replyChildPosition==-1) {
            comments.get(position).setUserThumpComment(thumbType.equals("1") ? "1" : "0");
            if (thumbType.equals("1")) {//点赞
                if (!comments.get(position).getThumbUpNum().isEmpty()) {
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) + 1));
                }
            } else {//取消点赞
                if (!comments.get(position).getThumbUpNum().isEmpty()) {
                    comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) - 1));
                }
            }
            commentAdapter.notifyItemChanged(position, NewMovieCommentAdapter.PAYLOAD_NOMAL);//点赞首页数据只用修改
        }else {
            // For a child comment only the child index and its new flag are stored on the parent,
            // and the adapter reads them when it handles the child payload.
            comments.get(position).setNotifyChildPosition(replyChildPosition);
            comments.get(position).setNotifyChildPositionThumb(thumbType.equals("1")?"1":"0");
            commentAdapter.notifyItemChanged(position,NewMovieCommentAdapter.PAYLOAD_CHILD);//点赞首页数据只用修改
        }
    }

    /**
     * Changes the alpha of the whole host activity window, not only this fragment. Popups here set
     * 0.5 when shown and 1 when dismissed.
     */
    public void setBackgroundAlpha(float ba){
        WindowManager.LayoutParams layoutParams=getActivity().getWindow().getAttributes();
        layoutParams.alpha=ba;
        getActivity().getWindow().setAttributes(layoutParams);
    }
    private PopupWindow.OnDismissListener dismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    };
    /*******************************************评论长按弹窗*********************************************/
    private void showLongClickWindow(String commentId,String createUserId){
        // A new bottom menu is built on each long press and is not kept in a field. Report opens
        // ReportActivity with "9" plus the comment and author ids. Reply reuses the shared input
        // popup, with the target already set by the caller.
        if (SharedPreferencesUtils.getUserId().isEmpty()){
            startActivity(new Intent(getContext(),LoginCodeActivity.class));
        }else {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_long_click, null);
            PopupWindow longClickWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            popupView.findViewById(R.id.tv_cancel).setOnClickListener(view -> longClickWindow.dismiss());
            popupView.findViewById(R.id.tv_report).setOnClickListener(v1 -> {
                longClickWindow.dismiss();
                ReportActivity.startActivity(getContext(), "9", commentId,createUserId);
            });
            popupView.findViewById(R.id.tv_reply).setOnClickListener(v2 -> {
                longClickWindow.dismiss();
                commentWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
                Utils.showSoft(getContext(),et_input);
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
            longClickWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            // The window is dimmed only after the menu is shown, and the dismiss listener above
            // restores it.
            setBackgroundAlpha(0.5f);
        }
    }
    @Subscribe
    public void reciveLogin(EventLogin eventLogin){
        // After a login event the first page is reloaded after 500 ms. The user id is read when
        // the delay ends, so the request carries the new account.
        if (eventLogin.isLogin()){
            new Handler().postDelayed(() -> {
                indexNum = "0";
                mPresenter.getCommentListByCircle(SharedPreferencesUtils.getUserId(), indexNum, circleCode,"");
            },500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
