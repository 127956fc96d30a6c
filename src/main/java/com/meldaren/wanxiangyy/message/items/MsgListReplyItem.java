/*
 * Binds one reply-message row of a FlexibleAdapter list. The adapter calls createViewHolder to
 * build an MViewHolder from R.layout.item_msg_reply, then calls bindViewHolder to fill it from the
 * comment-list bean. The reply flag given to the constructor decides both whether the reply view
 * is visible and which title text appears. setBackgroundAlpha works on the activity's window,
 * independently of binding.
 */
package com.meldaren.wanxiangyy.message.items;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.message.bean.ResultCommentList;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

//消息数据适配器(回复)
@SuppressWarnings("unchecked")
public class MsgListReplyItem extends AbstractFlexibleItem<MsgListReplyItem.MViewHolder> {
    /**
     * Held so setBackgroundAlpha can reach the activity's window.
     */
    private Activity activity;
    /**
     * Row data; a null bean makes bindViewHolder leave the holder untouched.
     */
    private ResultCommentList.CommentListBean bean;
    /**
     * One flag drives two views: tvReply visibility and the choice of title text.
     */
    private boolean isShowReply;

    private OnFindItemClickListener onFindItemClickListener;

    public MsgListReplyItem(Activity activity, ResultCommentList.CommentListBean bean, boolean isShowReply) {
        this.activity = activity;
        this.bean = bean;
        this.isShowReply = isShowReply;
    }

    @Override
    public MViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MViewHolder viewHolder, int position, List<Object> list) {
        if (bean != null) {
            // tvReply is visible only when isShowReply is true, so the reply control and the
            // info-content title appear together.
            viewHolder.tvReply.setVisibility(isShowReply ? View.VISIBLE : View.GONE);
            ImageLoader.loadHeadImage(bean.getUserLogo(), viewHolder.ivHead);

            if (bean != null) {

                ImageLoader.loadHeadImage(bean.getUserLogo(), viewHolder.ivHead);
                viewHolder.tvTime.setText(bean.getTime());
                viewHolder.tvName.setText(bean.getUserName());
                // With isShowReply false the title becomes a fixed caption string instead of the
                // bean's info content.
                viewHolder.tvTitle.setText(isShowReply ? bean.getInfoContent() : "赞了你的评论");
                // The description line shows the original content the message refers to.
                viewHolder.tvDesc.setText(bean.getOriginalContent());
            }
        }
    }

    /**
     * Applies the alpha, normally 0 to 1, to the activity window. The edited layout params only
     * take effect once they are passed back through setAttributes.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    public void setOnFindItemClickListener(OnFindItemClickListener onFindItemClickListener) {
        this.onFindItemClickListener = onFindItemClickListener;
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_msg_reply;
    }


    /**
     * Callbacks for a like and a follow action, each given an id and the row's adapter position.
     */
    public interface OnFindItemClickListener {
        void userThumbUp(String id, int position);

        void userAttention(String id, int position);
    }


    //ViewHolder
    static class MViewHolder extends FlexibleViewHolder {
        private CircleImageView ivHead;
        private TextView tvName;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvReply, tvDesc;

        /**
         * Finds each child view once by id in the inflated row; ids missing from the layout leave
         * the fields null.
         */
        public MViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            ivHead = view.findViewById(R.id.ivHead);
            tvName = view.findViewById(R.id.tvName);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            tvReply = view.findViewById(R.id.tvReply);
            tvDesc = view.findViewById(R.id.tvDesc);

        }
    }
}
