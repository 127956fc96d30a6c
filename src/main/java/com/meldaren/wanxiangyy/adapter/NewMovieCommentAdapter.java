/*
 * Shows a list of comments as RecyclerView rows: items whose type is -1 get an empty placeholder
 * row, and all others get a full comment row. A full bind happens only when the payload list is
 * empty. Partial updates arrive as Integer payload codes through notifyItemChanged(position,
 * code), and the first payload picks which views to refresh. Each comment row's holder owns its
 * own list of replies and creates a nested NewMovieCommentReplyAdapter over it the first time
 * replies are opened or refreshed. Clicks on the row and on its replies go to
 * NewMovieCommentListener, with the parent row position and the reply index. Collapsing the
 * replies is handled locally by posting PAYLOAD_CLOSE_REPLY to this adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.DateUtils;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewMovieCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder; only
     * ITEM_TYPE_EMPTY is tested there, so any other value inflates a comment row.
     */
    public static int ITEM_TYPE_EMPTY = 0;
    public static int ITEM_TYPE_NOMAL = 1;

    /**
     * Payload codes for notifyItemChanged(position, code). The bind reads only payloads.get(0) and
     * casts it to int, so the payload must be an Integer that matches one of these codes, or
     * nothing is refreshed.
     */
    public static int PAYLOAD_NOMAL = 1;
    public static int PAYLOAD_OPEN_REPLY = 2;
    public static int PAYLOAD_CLOSE_REPLY = 3;
    public static int PAYLOAD_CHILD =4;
    public static int PAYLOAD_REFRESHCHILD =5;


    private Context context;
    /**
     * The caller's list itself, not a copy, so the caller's edits show up after its notify calls;
     * placeholder items count in getItemCount too.
     */
    private List<ResultPgcCommentList.PgcComment> items;
    /**
     * Stays null until setNewMovieCommentListener is called; every click path checks it before
     * calling, so clicks do nothing while it is unset.
     */
    private NewMovieCommentListener newMovieCommentListener;

    public NewMovieCommentAdapter(Context context, List<ResultPgcCommentList.PgcComment> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_empty_comment, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_comment, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Left empty: the payload overload below does not call super, so RecyclerView's binds all go
     * through that overload and never reach this one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Full bind when payloads is empty; otherwise dispatches on the first payload code. Holders
     * that are not ViewHolder, meaning placeholder rows, are left untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof ViewHolder) {
            // Both this comment and position are captured by the click listeners made below, and
            // they hold them until the next full bind.
            ResultPgcCommentList.PgcComment comment = items.get(position);
            if (payloads.isEmpty()) {
                // Like state "1" shows the liked icon and orange count; a count of "0" shows the
                // plain label instead of the number.
                ImageLoader.loadHeadImage(comment.getUserLogo(), ((ViewHolder) holder).iv_head);
                ((ViewHolder) holder).tv_name.setText(comment.getUserName());
                ((ViewHolder) holder).tv_content.setText(comment.getComment());
                ((ViewHolder) holder).iv_heart.setImageResource(comment.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((ViewHolder) holder).tv_hear_num.setTextColor(comment.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                ((ViewHolder) holder).tv_hear_num.setText(comment.getThumbUpNum().equals("0") ? "赞" : comment.getThumbUpNum());
                // An empty timeStr means ctime is parsed with sdf and shortened by DateUtils; if
                // parsing fails, only the stack trace is printed and tv_time keeps the text it
                // already had.
                if (comment.getTimeStr().isEmpty()) {
                    try {
                        String time = DateUtils.formatShortTime(sdf.parse(items.get(position).getCtime()));
                        ((ViewHolder) holder).tv_time.setText(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    ((ViewHolder) holder).tv_time.setText(comment.getTimeStr());
                }

                ((ViewHolder) holder).ll_open.setVisibility(comment.getReplyNum().equals("0") ? View.GONE : View.VISIBLE);
                ((ViewHolder) holder).tv_open.setText("展开" + comment.getReplyNum() + "条评论");
                ((ViewHolder) holder).iv_triangle.setRotation(0);

                // A recycled holder may still hold replies from the comment it showed before;
                // clearing them collapses the nested list, to match the expand label and the
                // triangle reset just above.
                if (((ViewHolder) holder).replyAdapter != null) {
                    ((ViewHolder) holder).reply.clear();
                    ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                }

                ((ViewHolder) holder).iv_heart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newMovieCommentListener != null) {
                            // Sends true when the current state is "0", which asks for a like; any
                            // other value sends false.
                            newMovieCommentListener.commentThumbUp(position, comment.getUserThumpComment().equals("0"));
                        }
                    }
                });

                ((ViewHolder) holder).tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newMovieCommentListener != null) {
                            newMovieCommentListener.reply(position);
                        }
                    }
                });

                ((ViewHolder) holder).ll_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newMovieCommentListener != null) {
                            // When the holder already shows as many replies as replyNum, the click
                            // collapses the list locally; otherwise the listener is asked to load
                            // more. For example, replyNum "5" with 5 shown collapses, and with 3
                            // shown it calls openReply. This runs only when a listener is set.
                            if (Integer.parseInt(comment.getReplyNum()) == ((ViewHolder) holder).reply.size()) {
                                notifyItemChanged(position, PAYLOAD_CLOSE_REPLY);
                            } else {
                                newMovieCommentListener.openReply(position); //open
                            }
                        }
                    }
                });

                ((ViewHolder) holder).iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own avatar does nothing; for any other user, OthersActivity
                        // opens with that user's id.
                        if (!comment.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                            OthersActivity.startActivity(context, comment.getUserId());
                        }
                    }
                });

                ((ViewHolder) holder).tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!comment.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                            OthersActivity.startActivity(context, comment.getUserId());
                        }
                    }
                });

                ((ViewHolder) holder).ll_top.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (newMovieCommentListener != null) {
                            newMovieCommentListener.longClick(position);
                        }
                        // Returning false marks the long click as not consumed.
                        return false;
                    }
                });

            } else {
                // PAYLOAD_NOMAL refreshes only the like views and the visibility of the open bar;
                // the text, the time and the listeners stay as the last full bind left them.
                if ((int) payloads.get(0) == PAYLOAD_NOMAL) { // 点赞
                    ((ViewHolder) holder).iv_heart.setImageResource(comment.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                    ((ViewHolder) holder).tv_hear_num.setTextColor(comment.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                    ((ViewHolder) holder).tv_hear_num.setText(comment.getThumbUpNum().equals("0") ? "赞" : comment.getThumbUpNum());
                    ((ViewHolder) holder).ll_open.setVisibility(comment.getReplyNum().equals("0") ? View.GONE : View.VISIBLE);
                } else if ((int) payloads.get(0) == PAYLOAD_OPEN_REPLY) { // 展开评论
                    // The first open wires up the nested list: a layout manager, an adapter over
                    // the holder's own reply list, and a child listener that adds the parent's
                    // current adapter position.
                    if (((ViewHolder) holder).replyAdapter == null) {
                        ((ViewHolder) holder).rc_reply.setLayoutManager(new LinearLayoutManager(context));
                        ((ViewHolder) holder).replyAdapter = new NewMovieCommentReplyAdapter(context, ((ViewHolder) holder).reply);
                        ((ViewHolder) holder).replyAdapter.setNewMovieChildCommentListener(new NewMovieCommentReplyAdapter.NewMovieChildCommentListener() {
                            @Override
                            public void thumbUp(int pos, boolean thumpUp) {
                                if (newMovieCommentListener != null) {
                                    // The like flag is taken from the reply item's current state,
                                    // not from the thumpUp argument. pos indexes into the holder's
                                    // reply list, and the holder's adapter position is the parent row.
                                    newMovieCommentListener.commentChildThumbUp(holder.getAdapterPosition(), pos, !((ViewHolder) holder).reply.get(pos).getUserThumpComment().equals("1"),((ViewHolder) holder).reply.get(pos).getId());
                                }
                            }

                            @Override
                            public void replyChild(int pos) {
                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.replyChild(holder.getAdapterPosition(), pos,((ViewHolder) holder).reply.get(pos).getId(),((ViewHolder) holder).reply.get(pos).getUserName(),((ViewHolder) holder).reply.get(pos).getUserId());
                                }
                            }
                            @Override
                            public void longClickChild(int pos) {
                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.longClickChild(holder.getAdapterPosition(), pos,((ViewHolder) holder).reply.get(pos).getId(),((ViewHolder) holder).reply.get(pos).getUserName(),((ViewHolder) holder).reply.get(pos).getUserId());
                                }
                            }
                        });
                        ((ViewHolder) holder).rc_reply.setAdapter(((ViewHolder) holder).replyAdapter);
                        // childComment is appended after the replies already shown, not swapped
                        // in, and the insert range starts at the old size. With 3 shown and 2 new,
                        // the range is notifyItemRangeInserted(3, 2).
                        if (comment.getChildComment() != null && comment.getChildComment().size() > 0) {
                            ((ViewHolder) holder).reply.addAll(comment.getChildComment());
                            ((ViewHolder) holder).replyAdapter.notifyItemRangeInserted(((ViewHolder) holder).reply.size() - comment.getChildComment().size(), comment.getChildComment().size());
                        }
                    } else {
                        if (comment.getChildComment() != null && comment.getChildComment().size() > 0) {
                            ((ViewHolder) holder).reply.addAll(comment.getChildComment());
                            ((ViewHolder) holder).replyAdapter.notifyItemRangeInserted(((ViewHolder) holder).reply.size() - comment.getChildComment().size(), comment.getChildComment().size());
                        }
                    }
                    // remaining = replyNum minus replies shown. With zero left, the bar shows the
                    // collapse label and the triangle turns 180 degrees; otherwise it shows the
                    // count left. For example, replyNum 5 with 2 shown gives an expand label for
                    // 3.
                    if (!comment.getReplyNum().isEmpty()) {
                        int checkNum = Integer.valueOf(comment.getReplyNum()) - ((ViewHolder) holder).reply.size();
                        if (checkNum == 0) {
                            ((ViewHolder) holder).tv_open.setText("收起");
                            ((ViewHolder) holder).iv_triangle.setRotation(180);
                        } else {
                            ((ViewHolder) holder).tv_open.setText("展开" + checkNum + "条评论");
                            ((ViewHolder) holder).iv_triangle.setRotation(0);
                        }
                    }
                } else if ((int) payloads.get(0) == PAYLOAD_CLOSE_REPLY) {
                    ((ViewHolder) holder).reply.clear();
                    // The adapter can still be null when a close arrives before the first open,
                    // because the reply list exists from the holder's creation.
                    if (((ViewHolder) holder).replyAdapter != null) {
                        ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                    }
                    // Written to the shared data item, so the value persists for later binds of
                    // this comment.
                    comment.setIndexNum("0");
                    ((ViewHolder) holder).tv_open.setText("展开" + comment.getReplyNum() + "条评论");
                    ((ViewHolder) holder).iv_triangle.setRotation(0);
                }else if ((int) payloads.get(0) == PAYLOAD_CHILD) { // 子评论点赞
                    // The target reply index and its new like state come from fields on the parent
                    // comment. The value -1 means there is no target, and an index at or past the
                    // number of replies shown is skipped, as when the list is collapsed.
                    if (((ViewHolder) holder).replyAdapter != null && comment.getNotifyChildPosition() != -1) {
                        if(comment.getNotifyChildPosition()<((ViewHolder) holder).reply.size()){
                            ((ViewHolder) holder).reply.get(comment.getNotifyChildPosition()).setUserThumpComment(comment.getNotifyChildPositionThumb());
                            // A state of "1" adds one to the reply's count and any other value
                            // takes one away, for example "4" becomes "5" or "3". An empty count
                            // is left as it is. The nested adapter then gets payload 1, so it
                            // redraws only the like views.
                            if(comment.getNotifyChildPositionThumb().equals("1")){
                                if(!((ViewHolder) holder).reply.get(comment.getNotifyChildPosition()).getThumbUpNum().isEmpty()){
                                    ((ViewHolder) holder).reply.get(comment.getNotifyChildPosition()).setThumbUpNum(String.valueOf(Integer.parseInt(((ViewHolder) holder).reply.get(comment.getNotifyChildPosition()).getThumbUpNum()) + 1) );
                                }
                            }else{
                                if(!((ViewHolder) holder).reply.get(comment.getNotifyChildPosition()).getThumbUpNum().isEmpty()){
                                    ((ViewHolder) holder).reply.get(comment.getNotifyChildPosition()).setThumbUpNum(String.valueOf(Integer.parseInt(((ViewHolder) holder).reply.get(comment.getNotifyChildPosition()).getThumbUpNum()) - 1) );
                                }
                            }
                            ((ViewHolder) holder).replyAdapter.notifyItemChanged(comment.getNotifyChildPosition(),1);
                        }
                    }
                }else if ((int) payloads.get(0) == PAYLOAD_REFRESHCHILD) { // 刷新子评论
                    // Wires up the nested list the same way as the open branch does, but replaces
                    // the shown replies with childComment in full. A null or empty childComment
                    // leaves the current replies in place.
                    if (((ViewHolder) holder).replyAdapter == null) {
                        ((ViewHolder) holder).rc_reply.setLayoutManager(new LinearLayoutManager(context));
                        ((ViewHolder) holder).replyAdapter = new NewMovieCommentReplyAdapter(context, ((ViewHolder) holder).reply);
                        ((ViewHolder) holder).replyAdapter.setNewMovieChildCommentListener(new NewMovieCommentReplyAdapter.NewMovieChildCommentListener() {
                            @Override
                            public void thumbUp(int pos, boolean thumpUp) {
                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.commentChildThumbUp(holder.getAdapterPosition(), pos, !((ViewHolder) holder).reply.get(pos).getUserThumpComment().equals("1"),((ViewHolder) holder).reply.get(pos).getId());
                                }
                            }

                            @Override
                            public void replyChild(int pos) {
                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.replyChild(holder.getAdapterPosition(), pos,((ViewHolder) holder).reply.get(pos).getId(),((ViewHolder) holder).reply.get(pos).getUserName(),((ViewHolder) holder).reply.get(pos).getUserId());
                                }
                            }
                            @Override
                            public void longClickChild(int pos) {
                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.longClickChild(holder.getAdapterPosition(), pos,((ViewHolder) holder).reply.get(pos).getId(),((ViewHolder) holder).reply.get(pos).getUserName(),((ViewHolder) holder).reply.get(pos).getUserId());
                                }
                            }
                        });
                        ((ViewHolder) holder).rc_reply.setAdapter(((ViewHolder) holder).replyAdapter);
                        if (comment.getChildComment() != null && comment.getChildComment().size() > 0) {
                            ((ViewHolder) holder).reply.clear();
                            ((ViewHolder) holder).reply.addAll(comment.getChildComment());
                            ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (comment.getChildComment() != null && comment.getChildComment().size() > 0) {
                            ((ViewHolder) holder).reply.clear();
                            ((ViewHolder) holder).reply.addAll(comment.getChildComment());
                            ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                        }
                    }
                    // The open bar shows only when replyNum is above zero, and the label follows
                    // the same remaining-count rule as the open branch.
                    if (!comment.getReplyNum().isEmpty()) {
                        if(Integer.parseInt(comment.getReplyNum())>0){
                            ((ViewHolder) holder).ll_open.setVisibility(View.VISIBLE);
                        }else{
                            ((ViewHolder) holder).ll_open.setVisibility(View.GONE);
                        }
                        int checkNum =  Integer.parseInt(comment.getReplyNum()) - ((ViewHolder) holder).reply.size() ;
                        if (checkNum == 0) {
                            ((ViewHolder) holder).tv_open.setText("收起");
                            ((ViewHolder) holder).iv_triangle.setRotation(180);
                        } else {
                            ((ViewHolder) holder).tv_open.setText("展开" + checkNum + "条评论");
                            ((ViewHolder) holder).iv_triangle.setRotation(0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder view type is chosen only for type -1; all other type values give a
        // comment row.
        if (items.get(position).getType() == -1) {
            return ITEM_TYPE_EMPTY;
        } else {
            return ITEM_TYPE_NOMAL;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The reply list and the nested adapter live on the holder, so they move with the holder when
     * it is recycled to another position. The full bind clears them for that reason.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        TextView tv_reply;
        TextView tv_open;
        TextView tv_hear_num;
        LinearLayout ll_top;
        LinearLayout ll_open;
        ImageView iv_triangle;
        ImageView iv_heart;
        RecyclerView rc_reply;
        NewMovieCommentReplyAdapter replyAdapter;
        /**
         * The nested adapter points at this same list instance, so it must be changed in place
         * with clear and addAll, never reassigned.
         */
        List<ResultPgcCommentList.PgcComment> reply = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_open = itemView.findViewById(R.id.tv_open);
            tv_hear_num = itemView.findViewById(R.id.tv_hear_num);
            ll_top = itemView.findViewById(R.id.ll_top);
            ll_open = itemView.findViewById(R.id.ll_open);
            iv_triangle = itemView.findViewById(R.id.iv_triangle);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            rc_reply = itemView.findViewById(R.id.rc_reply);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Used only when timeStr is empty; ctime must match this pattern or parse throws
     * ParseException and the time stays unset.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * position is the parent comment's row; position2 indexes that row holder's reply list, and
     * id, name and userId are read from that reply.
     */
    public interface NewMovieCommentListener {
        void commentThumbUp(int position, boolean thumpUp);

        /**
         * thumpUp is true to request a like and false to remove one.
         */
        void commentChildThumbUp(int position, int position2, boolean thumpUp,String id);

        void reply(int position);

        void replyChild(int position, int position2,String id,String name,String userId);

        void longClickChild(int position, int position2,String id,String name,String userId);

        void openReply(int position);

        void longClick(int position);
    }

    /**
     * Can be set after binding, since the click listeners read the field when they fire.
     */
    public void setNewMovieCommentListener(NewMovieCommentListener newMovieCommentListener) {
        this.newMovieCommentListener = newMovieCommentListener;
    }

}
