/*
 * Shows the replies under one comment as a nested RecyclerView list. The list it reads is owned by
 * the parent row's holder, which edits it and then calls this adapter's notify methods. An empty
 * payload list gives a full bind that also sets the click listeners. Any non-empty payload
 * refreshes only the like icon, count and colour. Clicks report the row's current adapter position
 * to NewMovieChildCommentListener, and the parent adapter uses that position to look up the reply.
 */
package com.meldaren.wanxiangyy.adapter;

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
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.utils.DateUtils;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewMovieCommentReplyAdapter extends RecyclerView.Adapter<NewMovieCommentReplyAdapter.ViewHolder> {

    private Context context;
    private List<ResultPgcCommentList.PgcComment> items;

    private NewMovieChildCommentListener newMovieChildCommentListener;

    /**
     * items is kept by reference, so the parent's clear and addAll calls change what this adapter
     * shows.
     */
    public NewMovieCommentReplyAdapter(Context context, List<ResultPgcCommentList.PgcComment> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_comment_reply, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Never reached by a bind here: the payload overload below only calls super, and super
     * forwards to this empty method.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base adapter's payload bind calls the two-argument overload, which is empty here, so
        // this call changes nothing.
        super.onBindViewHolder(holder, position, payloads);
        ResultPgcCommentList.PgcComment comment = items.get(position);
        if (payloads.isEmpty()) {
            ImageLoader.loadHeadImage(comment.getUserLogo(), holder.iv_head);
            holder.tv_name.setText(comment.getUserName());
            holder.tv_content.setText(comment.getComment());
            // Like state "1" shows the liked icon and orange count; a count of "0" shows the plain
            // label instead of the number.
            holder.iv_heart.setImageResource(comment.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
            holder.tv_hear_num.setText(comment.getThumbUpNum().equals("0") ? "赞" : comment.getThumbUpNum());
            holder.tv_hear_num.setTextColor(comment.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
            // With no preformatted timeStr, ctime is parsed and shortened; if it fails, the time
            // view keeps whatever text it already had.
            if(comment.getTimeStr().isEmpty()){
                try {
                    String time = DateUtils.formatShortTime(sdf.parse(items.get(position).getCtime()));
                    holder.tv_time.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                holder.tv_time.setText(comment.getTimeStr());
            }
            // An empty reply user name hides the marker and the name, for replies not aimed at a
            // particular user.
            if(comment.getReplyUserName().isEmpty()){
                holder.iv_replay_triangle.setVisibility(View.GONE);
                holder.tv_reply_name.setVisibility(View.GONE);
            }else{
                holder.iv_replay_triangle.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setText(comment.getReplyUserName());
            }
            holder.iv_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind, so it
                    // follows inserts done later. NO_POSITION, for a row that is not currently
                    // bound to a position, is ignored.
                    int pos = holder.getAdapterPosition();
                    if(newMovieChildCommentListener!=null && pos != RecyclerView.NO_POSITION){
                        // Sends false when the reply is already liked ("1") and true otherwise.
                        newMovieChildCommentListener.thumbUp(pos,items.get(pos).getUserThumpComment().equals("1")?false: true);
                    }
                }
            });
            holder.tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if(newMovieChildCommentListener!=null && pos != RecyclerView.NO_POSITION){
                        newMovieChildCommentListener.replyChild(pos);
                    }
                }
            });
            holder.ll_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (newMovieChildCommentListener!= null && pos != RecyclerView.NO_POSITION) {
                        newMovieChildCommentListener.longClickChild(pos);
                    }
                    // Returning false marks the long click as not consumed.
                    return false;
                }
            });
        } else {
            // Non-empty payloads, such as the 1 sent after a parent like update, refresh only the
            // like views from the item's current state.
            holder.iv_heart.setImageResource(comment.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
            holder.tv_hear_num.setText(comment.getThumbUpNum().equals("0") ? "赞" : comment.getThumbUpNum());
            holder.tv_hear_num.setTextColor(comment.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Parses ctime only when timeStr is empty; text in any other pattern makes parse throw.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_hear_num;
        TextView tv_content;
        TextView tv_time;
        TextView tv_reply;
        TextView tv_reply_name;
        ImageView iv_heart;
        ImageView iv_replay_triangle;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_hear_num = itemView.findViewById(R.id.tv_hear_num);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_reply_name = itemView.findViewById(R.id.tv_reply_name);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_replay_triangle = itemView.findViewById(R.id.iv_replay_triangle);
        }
    }

    /**
     * Each position is an index into items as the row currently sits.
     */
    public interface NewMovieChildCommentListener{
        void thumbUp(int position,boolean thumpUp);
        void replyChild(int position);
        void longClickChild(int position);
    }

    public void setNewMovieChildCommentListener(NewMovieChildCommentListener newMovieChildCommentListener){
        this.newMovieChildCommentListener = newMovieChildCommentListener;
    }
}
