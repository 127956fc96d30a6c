/*
 * Renders the replies under one parent comment, using the list it is given, which is a row
 * holder's reply list that NewDynamicCommentAdapter fills and clears. A bind with no payloads sets
 * every field and the click handlers, which report the child position through a
 * NewMovieChildCommentListener. The parent turns these into its own callbacks with the parent
 * position added. Any non-empty payload only redraws the like icon, count and colour, which is
 * what the parent's child-like handling triggers.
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
import com.meldaren.wanxiangyy.utils.DateUtils;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NewDynamicCommentReplyAdapter extends RecyclerView.Adapter<NewDynamicCommentReplyAdapter.ViewHolder> {
    private Context context;
    private List<ResultNoiseComment.CommentListBean> items;

    private NewMovieChildCommentListener newMovieChildCommentListener;
    /**
     * Parses ctime when a reply has no timeStr; text that does not match the pattern is handled in
     * the catch block below.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public NewDynamicCommentReplyAdapter(Context context, List<ResultNoiseComment.CommentListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_comment_reply, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Unused: the payload overload does all the work, and its super call lands here as a no-op.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation only forwards to the empty two-argument overload, so this call
        // changes nothing.
        super.onBindViewHolder(holder, position, payloads);

        ResultNoiseComment.CommentListBean bean = items.get(position);
        if (payloads.isEmpty()) {
            ImageLoader.loadHeadImage(bean.getUserLogo(), holder.iv_head);
            holder.tv_name.setText(bean.getUserName());
            holder.tv_content.setText(bean.getComment());
            holder.iv_heart.setImageResource(bean.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
            holder.tv_hear_num.setText(bean.getThumbUpNum().equals("0") ? "赞" : bean.getThumbUpNum());

            holder.tv_hear_num.setTextColor(bean.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));

            // timeStr wins over ctime. If ctime fails to parse, the time text is cleared.
            if (bean.getTimeStr().isEmpty()) {

                try {
                    String str = DateUtils.formatShortTime(sdf.parse(items.get(position).getCtime()));
                    holder.tv_time.setText(str);
                } catch (ParseException e) {
                    // The text is cleared so a recycled holder does not keep a previous reply's
                    // time.
                    holder.tv_time.setText("");
                    e.printStackTrace();
                }
            } else {
                holder.tv_time.setText(bean.getTimeStr());
            }


            // The arrow and target name appear only when this reply answers a named user; both are
            // hidden again on recycled holders when it does not.
            if (bean.getReplyUserName().isEmpty()) {
                holder.iv_replay_triangle.setVisibility(View.GONE);
                holder.tv_reply_name.setVisibility(View.GONE);
            } else {
                holder.iv_replay_triangle.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setVisibility(View.VISIBLE);
                holder.tv_reply_name.setText(bean.getReplyUserName());
            }

            holder.iv_heart.setOnClickListener(v -> {
                if (newMovieChildCommentListener != null) {
                    // Uses the position captured at bind time. The flag is true when the reply is
                    // not yet liked, although the parent recomputes it from the bean anyway.
                    newMovieChildCommentListener.thumbUp(position, !bean.getUserThumpComment().equals("1"));
                }
            });

            holder.tv_reply.setOnClickListener(v -> {
                if (newMovieChildCommentListener != null) {
                    newMovieChildCommentListener.replyChild(position);
                }
            });

            holder.ll_content.setOnLongClickListener(v -> {

                if (newMovieChildCommentListener != null) {
                    newMovieChildCommentListener.longClickChild(position);
                }
                // Returning false leaves the long press unconsumed for the view's normal handling.
                return false;
            });


        } else {
            // Runs for any payload value and redraws only the like icon, count and colour from the
            // bean.
            holder.iv_heart.setImageResource(bean.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
            holder.tv_hear_num.setText(bean.getThumbUpNum().equals("0") ? "赞" : bean.getThumbUpNum());
            holder.tv_hear_num.setTextColor(bean.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));

        }

    }

    @Override
    public int getItemCount() {
        return (items.size());
    }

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


        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_hear_num = view.findViewById(R.id.tv_hear_num);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_reply = view.findViewById(R.id.tv_reply);
            tv_reply_name = view.findViewById(R.id.tv_reply_name);
            iv_heart = view.findViewById(R.id.iv_heart);
            iv_replay_triangle = view.findViewById(R.id.iv_replay_triangle);

            ll_content = view.findViewById(R.id.ll_content);
        }
    }

    public void setNewMovieChildCommentListener(NewMovieChildCommentListener newMovieChildCommentListener) {
        this.newMovieChildCommentListener = newMovieChildCommentListener;
    }

    /**
     * Each position is an index into this adapter's items list, which is the parent row's reply
     * list.
     */
    public interface NewMovieChildCommentListener {
        void thumbUp(int position, boolean isThumbUp);

        void replyChild(int position);

        void longClickChild(int position);

    }
}
