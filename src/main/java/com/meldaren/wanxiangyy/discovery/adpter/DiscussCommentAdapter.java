/*
 * Shows top-level comments in rows and, for each row, a nested list of replies that is created
 * only when the row is first opened. A full bind (empty payload list) fills every view, clears any
 * replies left from the holder's last comment, and wires the clicks. Each click goes to
 * DiscussCommentListener; likes and replies first send users without a stored user id to
 * LoginCodeActivity. Partial binds read the first payload as one of the PAYLOAD_* integers and
 * update only part of the row. Those updates use data the caller has already put on the bean, such
 * as child comments, reply count and which child to update.
 */
package com.meldaren.wanxiangyy.discovery.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DiscussCommentAdapter extends RecyclerView.Adapter<DiscussCommentAdapter.ViewHolder> {
    /**
     * Refreshes the like icon, like count, count color and whether the open row shows. Every
     * payload passed to notifyItemChanged is cast to int, so it must be an Integer matching one of
     * these constants.
     */
    public static int PAYLOAD_NOMAL=1;
    /**
     * Adds the bean's current child comments to the end of the holder's reply list, so each page
     * loaded is appended rather than replacing the earlier ones.
     */
    public static int PAYLOAD_OPEN_REPLY=2;
    /**
     * Sent by the adapter itself when the open row is tapped while every reply is already shown;
     * it empties the nested list and restores the full-count label.
     */
    public static int PAYLOAD_CLOSE_REPLY=3;
    /**
     * 更新子评论的点赞
     */
    public static int PAYLOAD_CHILD=4;

    /**
     * 更新子评论的列表
     */
    public static int PAYLOAD_REFRESHCHILD=5;

    private Context context;
    /**
     * Stored by reference, so positions index straight into the caller's list and the caller's
     * changes show on the next bind.
     */
    private List<ResultNoiseComment.CommentListBean> items;
    public DiscussCommentAdapter(Context context,List<ResultNoiseComment.CommentListBean> items){
        this.context=context;
        this.items=items;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_new_movie_comment,parent,false);
        return new ViewHolder(view);
    }

    /**
     * All binding happens in the payload overload below, which doesn't call this method, so it
     * stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> list) {
        ResultNoiseComment.CommentListBean item=items.get(position);
        // An empty payload list means a new or recycled holder, or a notify without a payload, so
        // every view is set again.
        if (list.isEmpty()){
            ImageLoader.loadHeadImage(item.getUserLogo(),holder.iv_head);
            holder.tv_name.setText(item.getUserName());
            holder.tv_content.setText(item.getComment());
            // Only "1" counts as liked; any other value shows the plain heart.
            holder.iv_heart.setImageResource(item.getUserThumpComment().equals("1")? R.mipmap.icon_liked:R.mipmap.icon_like);
            // A count of "0" shows the word "赞" instead of a number.
            holder.tv_hear_num.setText(TextUtils.equals(item.getThumbUpNum(),"0") ?"赞":item.getThumbUpNum());
            holder.tv_hear_num.setTextColor(item.getUserThumpComment().equals("1")?context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
            holder.tv_time.setText(item.getTimeStr());
            // With a reply count of "0" the expand row is hidden.
            holder.ll_open.setVisibility(item.getReplyNum().equals("0")?View.GONE:View.VISIBLE);
            // The label shows the total, for example "展开5条评论" when the reply count is "5".
            holder.tv_open.setText("展开"+item.getReplyNum()+"条评论");
            holder.iv_triangle.setRotation(0);
            // A recycled holder keeps its reply list and nested adapter from its previous comment.
            // Clearing the list keeps the replies collapsed, matching the label just set, and the
            // adapter is kept for reuse.
            if (holder.replyAdapter!=null){
                holder.reply.clear();
                holder.replyAdapter.notifyDataSetChanged();
            }
            // Listeners are set only on full binds, so they report the position and bean captured
            // at that time; payload binds leave them unchanged.
            holder.iv_heart.setOnClickListener(view -> {
                // With no listener set, the click does nothing at all, not even the redirect to
                // login.
                if (discussCommentListener!=null){
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                        Intent intent=new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                    else {
                        // Passes true when the current state is "0", meaning a like is requested;
                        // any other state passes false.
                        discussCommentListener.commentThumbUp(position,item.getUserThumpComment().equals("0")); //点赞
                    }
                }
            });
            holder.tv_reply.setOnClickListener(view -> {
                if (discussCommentListener!=null){
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                        Intent intent=new Intent(context, LoginCodeActivity.class);
                        context.startActivity(intent);
                    }
                    else {
                        discussCommentListener.reply(position);
                    }
                }
            });
            holder.ll_open.setOnClickListener(view -> {
                if (discussCommentListener!=null){

                    // Compares the total reply count with the replies shown. For example, with "5"
                    // and 5 shown the row collapses; with 2 shown openReply is called. openReply
                    // changes nothing here; the list and label change only on a later
                    // PAYLOAD_OPEN_REPLY bind.
                    if (Integer.parseInt(item.getReplyNum())==holder.reply.size()){
                        //收起
                        notifyItemChanged(position,PAYLOAD_CLOSE_REPLY);
                    }
                    else {
                        discussCommentListener.openReply(position);
                    }
                }
            });
            holder.ll_top.setOnLongClickListener(view -> {
                if (discussCommentListener!=null){
                    discussCommentListener.longClick(position);//长按自己的评论
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });
        }else {
            // Only the first payload is read; any further payloads RecyclerView merged into the
            // list are ignored.
            if ((int)list.get(0)==PAYLOAD_NOMAL){
                holder.iv_heart.setImageResource(item.getUserThumpComment().equals("1")? R.mipmap.icon_liked:R.mipmap.icon_like);
                holder.tv_hear_num.setText(TextUtils.equals(item.getThumbUpNum(),"0") ?"赞":item.getThumbUpNum());
                holder.tv_hear_num.setTextColor(item.getUserThumpComment().equals("1")?context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
                // Checking the reply count again lets a payload bind show the open row once the
                // count moves off "0".
                holder.ll_open.setVisibility(item.getReplyNum().equals("0")?View.GONE:View.VISIBLE);
            }else if ((int)list.get(0)==PAYLOAD_OPEN_REPLY){
                // The nested layout manager and adapter are created on the first open.
                // holder.reply is handed over as the adapter's own list, so adding to it and
                // notifying updates the nested list.
                if (holder.replyAdapter==null){
                    holder.rc_reply.setLayoutManager(new LinearLayoutManager(context));
                    holder.replyAdapter=new DiscussCommentReplyAdapter(context,holder.reply);
                    // Child callbacks look up the parent's current position with
                    // getAdapterPosition when clicked, rather than using a position captured at
                    // bind time.
                    holder.replyAdapter.setDisscussChildCommentListener(new DiscussCommentReplyAdapter.DisscussChildCommentListener() {
                        @Override
                        public void thumbUp(int childPosition, boolean up) {
                            if (discussCommentListener!=null){
                                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                                    Intent intent=new Intent(context, LoginCodeActivity.class);
                                    context.startActivity(intent);
                                }
                                else {
                                    // The child adapter's `up` is not used. The request is
                                    // recomputed from holder.reply: true when the child is not
                                    // currently "1".
                                    discussCommentListener.commentChildThumbUp(holder.getAdapterPosition(),childPosition,!holder.reply.get(childPosition).getUserThumpComment().equals("1"),holder.reply.get(childPosition).getId()); //子评论点赞
                                }
                            }
                        }

                        @Override
                        public void replyChild(int childPosition) {
                            if (discussCommentListener!=null){
                                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                                    Intent intent=new Intent(context, LoginCodeActivity.class);
                                    context.startActivity(intent);
                                }
                                else {
                                    // Passes the tapped child's id, user name and user id so the
                                    // reply can target that child.
                                    discussCommentListener.replyChild(holder.getAdapterPosition(),childPosition,holder.reply.get(childPosition).getId(),holder.reply.get(childPosition).getUserName(),holder.reply.get(childPosition).getUserId()); //回复子评论
                                }
                            }
                        }

                        @Override
                        public void longClickChild(int childPosition) {
                            if (discussCommentListener!=null){
                                // Unlike likes and replies, a long press on a child does not check
                                // login.
                                discussCommentListener.longClickChild(holder.getAdapterPosition(),childPosition,holder.reply.get(childPosition).getId(),holder.reply.get(childPosition).getUserName(),holder.reply.get(childPosition).getUserId()); //长按子评论
                            }
                        }
                    });
                    holder.rc_reply.setAdapter(holder.replyAdapter);
                    if (item.getChildComment()!=null&&item.getChildComment().size()>0){
                        holder.reply.addAll(item.getChildComment());
                        // The range starts where the new items begin. For example, with 3 replies
                        // shown and 2 new children, the list grows to 5 and the insert is reported
                        // at 5-2=3 with count 2.
                        holder.replyAdapter.notifyItemRangeInserted(holder.reply.size()-item.getChildComment().size(),item.getChildComment().size());
                    }
                }else {
                    // An existing nested adapter appends in the same way; a null or empty child
                    // list adds nothing.
                    if (item.getChildComment()!=null&&item.getChildComment().size()>0){
                        holder.reply.addAll(item.getChildComment());
                        holder.replyAdapter.notifyItemRangeInserted(holder.reply.size()-item.getChildComment().size(),item.getChildComment().size());
                    }
                }
                // The remaining count decides the label. For "5" total with 5 shown, the label
                // reads "收起" and the arrow turns 180; with 3 shown it reads "展开2条评论". A
                // non-numeric count would throw.
                if (!item.getReplyNum().isEmpty()){
                    int nomalNum= Integer.valueOf(item.getReplyNum())-holder.reply.size();
                    if (nomalNum==0){
                        holder.tv_open.setText("收起");
                        holder.iv_triangle.setRotation(180);
                    }else {
                        holder.tv_open.setText("展开"+nomalNum+"条评论");
                        holder.iv_triangle.setRotation(0);
                    }
                }
            }else if ((int)list.get(0)==PAYLOAD_CLOSE_REPLY){
                holder.reply.clear();
                // The nested adapter is null if this row was never opened, so only the list is
                // cleared.
                if (holder.replyAdapter!=null){
                    holder.replyAdapter.notifyDataSetChanged();
                }
                item.setIndexNum("0");
                // After collapsing, the label shows the full reply count again, not the remaining
                // count.
                holder.tv_open.setText("展开"+item.getReplyNum()+"条评论");
                holder.iv_triangle.setRotation(0);
            }else if ((int)list.get(0)==PAYLOAD_CHILD){
                // The bean says which child changed and its new like state. A position of -1 or
                // one past the shown replies is ignored.
                if (holder.replyAdapter!=null){
                    if (item.getNotifyChildPosition()!=-1&&item.getNotifyChildPosition()<holder.reply.size()){
                        holder.reply.get(item.getNotifyChildPosition()).setUserThumpComment(item.getNotifyChildPositionThumb());
                        if (item.getNotifyChildPositionThumb().equals("1")){
                            if (!holder.reply.get(item.getNotifyChildPosition()).getThumbUpNum().isEmpty()){
                                // Liked adjusts the count by +1 and anything else by -1; for
                                // example "12" becomes "13" or "11". An empty count is left
                                // unchanged.
                                holder.reply.get(item.getNotifyChildPosition()).setThumbUpNum(String.valueOf(Integer.parseInt(holder.reply.get(item.getNotifyChildPosition()).getThumbUpNum())+1));
                            }
                        }
                        else {
                            if (!holder.reply.get(item.getNotifyChildPosition()).getThumbUpNum().isEmpty()){
                                holder.reply.get(item.getNotifyChildPosition()).setThumbUpNum(String.valueOf(Integer.parseInt(holder.reply.get(item.getNotifyChildPosition()).getThumbUpNum())-1));
                            }
                        }
                        // The non-empty payload makes the reply adapter take its partial branch,
                        // refreshing only the heart, count and color.
                        holder.replyAdapter.notifyItemChanged(item.getNotifyChildPosition(),1); //更新这个子评论
                    }
                }
            }else if ((int)list.get(0)==PAYLOAD_REFRESHCHILD){
                // Same lazy setup as opening, but the reply list is replaced with the bean's child
                // comments instead of appended to. A null or empty child list leaves the current
                // replies in place.
                if (holder.replyAdapter==null){
                    holder.rc_reply.setLayoutManager(new LinearLayoutManager(context));
                    holder.replyAdapter=new DiscussCommentReplyAdapter(context,holder.reply);
                    holder.replyAdapter.setDisscussChildCommentListener(new DiscussCommentReplyAdapter.DisscussChildCommentListener() {
                        @Override
                        public void thumbUp(int childPosition, boolean up) {
                            if (discussCommentListener!=null){
                                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                                    Intent intent=new Intent(context, LoginCodeActivity.class);
                                    context.startActivity(intent);
                                }
                                else {
                                    discussCommentListener.commentChildThumbUp(holder.getAdapterPosition(),childPosition,!holder.reply.get(childPosition).getUserThumpComment().equals("1"),holder.reply.get(childPosition).getId()); //子评论点赞
                                }
                            }
                        }

                        @Override
                        public void replyChild(int childPosition) {
                            if (discussCommentListener!=null){
                                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                                    Intent intent=new Intent(context, LoginCodeActivity.class);
                                    context.startActivity(intent);
                                }
                                else {
                                    discussCommentListener.replyChild(holder.getAdapterPosition(),childPosition,holder.reply.get(childPosition).getId(),holder.reply.get(childPosition).getUserName(),holder.reply.get(childPosition).getUserId()); //回复子评论
                                }
                            }
                        }

                        @Override
                        public void longClickChild(int childPosition) {
                            if (discussCommentListener!=null){
                                discussCommentListener.longClickChild(holder.getAdapterPosition(),childPosition,holder.reply.get(childPosition).getId(),holder.reply.get(childPosition).getUserName(),holder.reply.get(childPosition).getUserId()); //长按子评论
                            }
                        }
                    });
                    holder.rc_reply.setAdapter(holder.replyAdapter);
                    if (item.getChildComment()!=null&&item.getChildComment().size()>0){
                        holder.reply.clear();
                        holder.reply.addAll(item.getChildComment());
                        holder.replyAdapter.notifyDataSetChanged();
                    }
                }else {
                    if (item.getChildComment()!=null&&item.getChildComment().size()>0){
                        holder.reply.clear();
                        holder.reply.addAll(item.getChildComment());
                        holder.replyAdapter.notifyDataSetChanged();
                    }
                }
                // Same remaining-count label as after opening, recomputed for the replaced list.
                if (!item.getReplyNum().isEmpty()){
                    int nomalNum= Integer.valueOf(item.getReplyNum())-holder.reply.size();
                    if (nomalNum==0){
                        holder.tv_open.setText("收起");
                        holder.iv_triangle.setRotation(180);
                    }else {
                        holder.tv_open.setText("展开"+nomalNum+"条评论");
                        holder.iv_triangle.setRotation(0);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * The holder keeps its reply list and nested adapter across recycling, which is why a full
     * bind clears them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        TextView tv_reply;
        TextView tv_open;
        TextView tv_hear_num;
        LinearLayout ll_open;
        LinearLayout ll_top;
        ImageView iv_triangle;
        ImageView iv_heart;
        RecyclerView rc_reply;
        /**
         * Null until the row's first PAYLOAD_OPEN_REPLY or PAYLOAD_REFRESHCHILD bind.
         */
        DiscussCommentReplyAdapter replyAdapter;

        /**
         * The same list object serves as the nested adapter's data for the holder's whole life; it
         * is only cleared or added to, never reassigned.
         */
        List<ResultNoiseComment.CommentListBean> reply=new ArrayList<>();
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head=itemView.findViewById(R.id.iv_head);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_content=itemView.findViewById(R.id.tv_content);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_reply=itemView.findViewById(R.id.tv_reply);
            tv_open=itemView.findViewById(R.id.tv_open);
            tv_hear_num=itemView.findViewById(R.id.tv_hear_num);
            ll_open=itemView.findViewById(R.id.ll_open);
            ll_top=itemView.findViewById(R.id.ll_top);
            iv_triangle=itemView.findViewById(R.id.iv_triangle);
            iv_heart=itemView.findViewById(R.id.iv_heart);
            rc_reply=itemView.findViewById(R.id.rc_reply);
        }
    }

    /**
     * Null until setNewMovieCommentListener is called; while it is null every click is ignored.
     */
    private DiscussCommentListener discussCommentListener;
    /**
     * `position` is an index into the adapter's items; `childPosition` is an index into that row's
     * reply list.
     */
    public interface DiscussCommentListener{
        void commentThumbUp(int position,boolean userThumpComment);
        void longClick(int position);
        void reply(int position);
        void longClickChild(int position,int childPosition,String id,String userName,String replyUserId);
        void replyChild(int position,int childPosition,String id,String userName,String replyUserId);
        void commentChildThumbUp(int position,int childPosition,boolean up,String id);
        void openReply(int position);
    }

    public void setNewMovieCommentListener(DiscussCommentListener discussCommentListener){
        this.discussCommentListener=discussCommentListener;
    }

}
