/*
 * Shows the replies under one comment, using a list owned by the parent row's holder. The parent
 * adds to or clears that list and sends the notify calls; this adapter only reads it. A full bind
 * fills every view, shows the replied-to user's name only when present, and forwards likes, reply
 * taps and long presses to DisscussChildCommentListener by child position. Any payload refreshes
 * only the like state. The parent uses that after changing a child bean. Login checks are left to
 * the parent's listener.
 */
package com.meldaren.wanxiangyy.discovery.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DiscussCommentReplyAdapter extends RecyclerView.Adapter<DiscussCommentReplyAdapter.ViewHolder> {
    private Context context;

    /**
     * The parent holder's reply list, read by position here and changed only by the parent.
     */
    private List<ResultNoiseComment.CommentListBean> items;

    public DiscussCommentReplyAdapter(Context context, List<ResultNoiseComment.CommentListBean> items){
        this.context=context;
        this.items=items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_new_movie_comment_reply,parent,false);
        return new ViewHolder(view);
    }

    /**
     * All binding happens in the payload overload, so this stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base version forwards to the empty two-argument method, so this call binds nothing.
        super.onBindViewHolder(holder, position, payloads);
        ResultNoiseComment.CommentListBean item=items.get(position);
        if (payloads.isEmpty()){
            ImageLoader.loadHeadImage(item.getUserLogo(),holder.iv_head);
            holder.tv_name.setText(item.getUserName());
            holder.tv_content.setText(item.getComment());
            holder.iv_heart.setImageResource(item.getUserThumpComment().equals("1")? R.mipmap.icon_liked:R.mipmap.icon_like);
            holder.tv_hear_num.setText(item.getThumbUpNum().equals("0")?"赞":item.getThumbUpNum());
            holder.tv_hear_num.setTextColor(item.getUserThumpComment().equals("1")?context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
            holder.tv_time.setText(item.getTimeStr());
            // An empty replied-to name hides both the arrow and the name. Otherwise the arrow and
            // the name of the person being replied to are shown.
            if (item.getReplyUserName().isEmpty()){
                holder.iv_replay_triangle.setVisibility(View.GONE);
                holder.tv_reply_name.setVisibility(View.GONE);
            }else {
                holder.iv_replay_triangle.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setText(item.getReplyUserName());
            }
            holder.iv_heart.setOnClickListener(view -> {
                if (disscussChildCommentListener!=null){
                    // Passes true when the child is not currently "1"; the position is the one
                    // captured at this full bind.
                    disscussChildCommentListener.thumbUp(position,!item.getUserThumpComment().equals("1"));
                }
            });
            holder.tv_reply.setOnClickListener(view -> {
                if (disscussChildCommentListener!=null){
                    disscussChildCommentListener.replyChild(position);
                }
            });
            holder.ll_content.setOnLongClickListener(view -> {
                if (disscussChildCommentListener!=null){
                    disscussChildCommentListener.longClickChild(position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });
        }else {

            // The payload value is not checked; any non-empty payload refreshes only the heart,
            // count and count color from the bean.
            holder.iv_heart.setImageResource(item.getUserThumpComment().equals("1")? R.mipmap.icon_liked:R.mipmap.icon_like);
            holder.tv_hear_num.setText(item.getThumbUpNum().equals("0")?"赞":item.getThumbUpNum());
            holder.tv_hear_num.setTextColor(item.getUserThumpComment().equals("1")?context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        TextView tv_reply;
        TextView tv_reply_name;
        ImageView iv_heart;
        ImageView iv_replay_triangle;
        TextView tv_hear_num;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head=itemView.findViewById(R.id.iv_head);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_content=itemView.findViewById(R.id.tv_content);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_reply=itemView.findViewById(R.id.tv_reply);
            tv_reply_name=itemView.findViewById(R.id.tv_reply_name);
            iv_heart=itemView.findViewById(R.id.iv_heart);
            iv_replay_triangle=itemView.findViewById(R.id.iv_replay_triangle);
            tv_hear_num=itemView.findViewById(R.id.tv_hear_num);
            ll_content=itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Set once by the parent when it creates this adapter; while it is null, taps do nothing.
     */
    private DisscussChildCommentListener disscussChildCommentListener;
    public interface DisscussChildCommentListener{  //子评论监听
        void longClickChild(int position);
        void replyChild(int position);
        void thumbUp(int position,boolean up);
    }

    public void setDisscussChildCommentListener(DisscussChildCommentListener disscussChildCommentListener){
        this.disscussChildCommentListener=disscussChildCommentListener;
    }
}
