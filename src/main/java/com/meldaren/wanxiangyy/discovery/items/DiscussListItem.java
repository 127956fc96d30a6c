/*
 * Shows one comment with its like toggle, reply button and a nested list of replies, and reports
 * user actions through OnCommentItemClickListener. Replies live in this item's own mAdapter and
 * are filled through addItem, which wraps each one as a non-root DiscussListItem with fold
 * controls off and forwards its callbacks to this item's listener. openNum counts replies not yet
 * expanded: each tap on the fold row takes off 10 and calls openComments. Once openNum reaches 0,
 * the close row appears; tapping it empties mAdapter and restores the count. The constructor
 * parses replyNum, so it must hold a number.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DiscussListItem extends AbstractFlexibleItem<DiscussListItem.DiscussListViewHolder> {

    private ResultNoiseComment.CommentListBean bean;
    /**
     * Reply count taken when the item is built. The close row restores openNum to this value, and
     * setTotalCommentNum can change it.
     */
    private int totalCommentNum;
    /**
     * Number of replies still folded. It is written back into the bean's replyNum so that a rebind
     * reads the same value.
     */
    private int openNum;
    private Context context;
    private boolean isRootComment;

    /**
     * Turned off for reply items made in addItem, so nested replies never show fold or close
     * controls.
     */
    private boolean isShowFoldLayout = true;
    /**
     * Built once per item rather than per bind, so replies added through addItem survive recycling
     * and rebinding.
     */
    private FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null);

    public interface OnCommentItemClickListener {

        /**
         * thumpUp is 1 when the box becomes checked and 2 when it becomes unchecked.
         */
        void userThumbUp(String id, int thumpUp);

        /**
         * A root comment passes its own id as parentId with isCommit true; a reply passes its
         * parentId with false.
         */
        void sendReplyComment(String parentId, String userId, String nickName, int position, boolean isCommit);

        void openComments(String parentId, String indexNum, int position);
    }

    private OnCommentItemClickListener listener;

    public DiscussListItem(Context context, ResultNoiseComment.CommentListBean bean, boolean isRootComment) {
        this.bean = bean;
        this.context = context;
        // Integer.parseInt throws NumberFormatException on a null or non-numeric replyNum, so the
        // bean must hold a count here.
        totalCommentNum = Integer.parseInt(bean.getReplyNum());
        this.isRootComment = isRootComment;
    }

    @Override
    public DiscussListItem.DiscussListViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new DiscussListViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, DiscussListViewHolder holder, int position, List<Object> list) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUserName())) {
                holder.tvName.setText(bean.getUserName());
            }
            ImageLoader.loadHeadImage(bean.getUserLogo(), holder.iv_head);
            holder.iv_head.setOnClickListener(view -> OthersActivity.startActivity(context, bean.getUserId()));
            holder.tv_time.setText(bean.getTimeStr());
            holder.tv_content.setText(bean.getComment());
            // The old listener is removed first so that restoring the stored state doesn't fire
            // userThumbUp for a change the user didn't make.
            holder.cbLike.setOnCheckedChangeListener(null);
            holder.cbLike.setChecked(TextUtils.equals(bean.getUserThumpComment(), "1") ? true : false);
            // A count of "0" shows the text "赞" instead of a number.
            holder.cbLike.setText(TextUtils.equals(bean.getThumbUpNum(), "0") ? "赞" : bean.getThumbUpNum());

            holder.itemView.setOnClickListener(v -> {

            });

            // A mutable counter the lambda can change, starting from the bean's count, which must
            // be numeric. With 5 likes, checking shows 6 and unchecking returns to 5; the count
            // never goes below 0. The bean itself isn't changed, so the next bind starts again
            // from its thumbUpNum.
            AtomicInteger integer = new AtomicInteger(Integer.parseInt(bean.getThumbUpNum()));
            holder.cbLike.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Without a listener the box still toggles, but the count text stays as it was.
                if (listener != null) {
                    listener.userThumbUp(bean.getId(), isChecked ? 1 : 2);
                    if (isChecked) {
                        integer.set(integer.get() + 1);
                    } else {
                        integer.set(integer.get() - 1);
                        if (integer.intValue() < 0)
                            integer.set(0);
                    }
                    holder.cbLike.setText(integer.intValue() == 0 ? "赞" : integer.toString());
                }
            });

            holder.tvReply.setOnClickListener(v -> {
                if (listener != null) {
                    if (isRootComment)
                        listener.sendReplyComment(bean.getId(), bean.getUserId(), bean.getUserName(), position, true);
                    else
                        listener.sendReplyComment(bean.getParentId(), bean.getUserId(), bean.getUserName(), position, false);
                }
            });

            // A null replyNum counts as 0 here.
            openNum = bean.getReplyNum() != null ? Integer.parseInt(bean.getReplyNum()) : 0;
            // The fold row shows only while folded replies remain and the bean reports more. For
            // example, replyNum "25" shows "展开25条回复".
            if (isShowFoldLayout && openNum > 0 && bean.isHaxNext()) {
                holder.llFoldLayout.setVisibility(View.VISIBLE);
                holder.tvNum.setText(MessageFormat.format("展开{0}条回复", openNum));
            } else {
                holder.llFoldLayout.setVisibility(View.GONE);
            }

            // When every reply is expanded (openNum is 0 while the total is positive), the close
            // row is shown with its icon turned 180 degrees.
            if (isShowFoldLayout && openNum == 0 && totalCommentNum > 0) {
                holder.iv_close.setRotation(180);
                holder.llCloseLayout.setVisibility(View.VISIBLE);
            } else {
                holder.llCloseLayout.setVisibility(View.GONE);
            }

            // Collapse drops all loaded replies and resets the bean: the folded count goes back to
            // the total and indexNum back to "0", so the next expand starts again from the first
            // reply.
            holder.llCloseLayout.setOnClickListener(view -> {
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();

                openNum = totalCommentNum;
                bean.setReplyNum("" + openNum);
                bean.setIndexNum("0");
                holder.llCloseLayout.setVisibility(View.GONE);
                if (isShowFoldLayout && openNum > 0 && bean.isHaxNext()) {
                    holder.llFoldLayout.setVisibility(View.VISIBLE);
                    holder.tvNum.setText(MessageFormat.format("展开{0}条回复", totalCommentNum));
                }
            });

            // A new layout manager is set on each bind, but the adapter is the same mAdapter, so
            // loaded replies stay.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(mAdapter);
            // Expand works only with a listener set. It lowers openNum by 10, floored at 0 (for
            // example 25 to 15 to 5 to 0), saves it into the bean, and updates the fold and close
            // rows before asking for more.
            holder.llFoldLayout.setOnClickListener(view -> {
                if (listener != null) {
                    if (openNum > 10) {
                        openNum = openNum - 10;
                    } else {
                        openNum = 0;
                    }
                    bean.setReplyNum("" + openNum);
                    if (isShowFoldLayout && openNum > 0 && bean.isHaxNext()) {
                        holder.llFoldLayout.setVisibility(View.VISIBLE);
                        holder.tvNum.setText(MessageFormat.format("展开{0}条回复", openNum));
                    } else {
                        holder.llFoldLayout.setVisibility(View.GONE);
                    }
                    if (isShowFoldLayout && openNum == 0 && totalCommentNum > 0) {
                        holder.iv_close.setRotation(180);
                        holder.llCloseLayout.setVisibility(View.VISIBLE);
                    }
                    // The listener receives the bean's indexNum, which this item does not change
                    // here, and the position captured at bind time. The replies this item shows
                    // arrive only through addItem.
                    listener.openComments(bean.getId(), bean.getIndexNum(), position);
                }
            });
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_detail_comment_discussion;
    }

    static class DiscussListViewHolder extends FlexibleViewHolder {
        private CircleImageView iv_head;
        private TextView tvName;
        private CheckBox cbLike;
        private TextView tv_content;
        private TextView tv_time;
        private View tvReply;

        private View iv_close;
        private View llFoldLayout,llCloseLayout;
        private TextView tvNum;
        private RecyclerView recyclerView;

        public DiscussListViewHolder(View itemView, FlexibleAdapter<IFlexible> adapter) {
            super(itemView, adapter);
            iv_head = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            cbLike = itemView.findViewById(R.id.cbLike);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tvReply = itemView.findViewById(R.id.tvReply);
            iv_close = itemView.findViewById(R.id.iv_close);
            llFoldLayout = itemView.findViewById(R.id.llFoldLayout);
            llCloseLayout = itemView.findViewById(R.id.llCloseLayout);
            tvNum = itemView.findViewById(R.id.tvNum);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 添加子列表
     *
     * @param bean
     */
    public void addItem(ResultNoiseComment.CommentListBean bean) {
        // The reply item's callbacks read this item's listener at the moment they are called, so a
        // listener set after addItem still receives them.
        DiscussListItem discussListItem = new DiscussListItem(context, bean, false);
        discussListItem.setShowFoldLayout(false);
        discussListItem.setListener(new OnCommentItemClickListener() {
            @Override
            public void userThumbUp(String id, int thumpUp) {
                if (DiscussListItem.this.listener != null) {
                    DiscussListItem.this.listener.userThumbUp(id, thumpUp);
                }
            }

            @Override
            public void sendReplyComment(String parentId, String userId, String name, int position , boolean isCommit) {
                if (DiscussListItem.this.listener != null) {
                    // isCommit is always passed as false for replies, whatever the reply item
                    // sent.
                    DiscussListItem.this.listener.sendReplyComment(parentId, userId, name, position , false);
                }
            }

            @Override
            public void openComments(String parentId, String indexNum, int position) {
                if (DiscussListItem.this.listener != null) {
                    DiscussListItem.this.listener.openComments(parentId, indexNum, position);
                }
            }
        });

        // Each added reply triggers a full refresh of the nested list.
        mAdapter.addItem(discussListItem);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only empties mAdapter. Unlike the close row, it neither calls notifyDataSetChanged nor
     * resets openNum or the bean.
     */
    public void clearChildItem() {
        mAdapter.clear();
    }

    public int getTotalCommentNum() {
        return totalCommentNum;
    }

    /**
     * Changes the value the close row restores and the total its visibility test checks.
     */
    public void setTotalCommentNum(int totalCommentNum) {
        this.totalCommentNum = totalCommentNum;
    }

    public ResultNoiseComment.CommentListBean getBean() {
        return bean;
    }

    public void setListener(OnCommentItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowFoldLayout(boolean showFoldLayout) {
        isShowFoldLayout = showFoldLayout;
    }

    /**
     * Returns false for every argument, itself included.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }
}
