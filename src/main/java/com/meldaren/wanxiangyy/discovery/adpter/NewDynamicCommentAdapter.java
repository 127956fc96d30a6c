/*
 * Shows a list of top-level comments, each row able to expand an inline list of its replies drawn
 * by NewDynamicCommentReplyAdapter. All binding happens in the payload form of onBindViewHolder.
 * An empty payload list does a full bind of text, like state and click handlers, while each
 * integer payload redraws only part of a row. Taps go out through a NewMovieCommentListener, and
 * child-row taps are relayed with the parent's current adapter position added. The adapter itself
 * only ever sends the close-replies payload; the other four come from outside this class. Each row
 * holder owns its own reply list, which its nested adapter reads directly.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.DateUtils;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewDynamicCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list or its beans appear
     * here once a notify call rebinds the rows.
     */
    private List<ResultNoiseComment.CommentListBean> items;
    private NewMovieCommentListener newMovieCommentListener;
    /**
     * View type codes returned by getItemViewType: a bean whose type is -1 becomes the empty
     * placeholder row, and every other bean becomes a normal comment row.
     */
    public static int ITEM_TYPE_NOMAL = 1;
    public static int ITEM_TYPE_EMPTY = 0;

    /**
     * Payload codes for notifyItemChanged; the bind loop casts every payload to int, so only
     * Integer payloads can be passed to this adapter.
     */
    public static int PAYLOAD_NOMAL = 1;
    public static int PAYLOAD_OPEN_REPLY = 2;
    public static int PAYLOAD_CLOSE_REPLY = 3;


    /**
     * PAYLOAD_CHILD applies the bean's notifyChildPosition and notifyChildPositionThumb to one
     * loaded reply, while PAYLOAD_REFRESHCHILD replaces the loaded replies with the bean's
     * childComment list.
     */
    public static int PAYLOAD_CHILD = 4;
    public static int PAYLOAD_REFRESHCHILD = 5;

    /**
     * Parses each comment's ctime; text that does not match this pattern throws ParseException in
     * the bind code.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NewDynamicCommentAdapter(Context context, List<ResultNoiseComment.CommentListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Placeholder rows get their own layout and a holder with no fields, so the bind code
        // skips them.
        if (viewType == ITEM_TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_empty_comment, viewGroup, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_comment, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    /**
     * RecyclerView calls the three-argument overload below, which is overridden and never
     * delegates here, so this method is left empty on purpose.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {

        // Fetched for every row, including placeholder rows, before the holder type is checked.
        ResultNoiseComment.CommentListBean bean = items.get(position);
        if (holder instanceof ViewHolder) {

            // No payloads means a new or recycled holder, or a notify call without a payload, so
            // every view and listener is set from scratch.
            if (payloads.isEmpty()) {

                // A userThumpComment of "1" means liked, giving the filled icon and orange count;
                // a thumbUpNum of "0" shows a fixed label instead of the number.
                ImageLoader.loadHeadImage(bean.getUserLogo(), ((ViewHolder) holder).iv_head);
                ((ViewHolder) holder).tv_name.setText(bean.getUserName());
                ((ViewHolder) holder).tv_content.setText(bean.getComment());
                ((ViewHolder) holder).iv_heart.setImageResource(bean.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((ViewHolder) holder).tv_hear_num.setTextColor(bean.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                ((ViewHolder) holder).tv_hear_num.setText(bean.getThumbUpNum().equals("0") ? "赞" : bean.getThumbUpNum());
                // A non-empty timeStr is shown as is; otherwise ctime is parsed and shortened by
                // DateUtils.formatShortTime. On a parse failure only the stack trace is printed,
                // so tv_time keeps whatever text it had before.
                if (bean.getTimeStr().isEmpty()) {
                    try {
                        String time_id = DateUtils.formatShortTime(sdf.parse(items.get(position).getCtime()));
                        ((ViewHolder) holder).tv_time.setText(time_id);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    ((ViewHolder) holder).tv_time.setText(bean.getTimeStr());
                }

                ((ViewHolder) holder).ll_open.setVisibility(bean.getReplyNum().equals("0") ? View.GONE : View.VISIBLE);
                ((ViewHolder) holder).tv_open.setText("展开" + bean.getReplyNum() + "条评论");
                ((ViewHolder) holder).iv_triangle.setRotation(0);
                // A recycled holder can still hold another comment's replies, so a full bind
                // always clears them and shows the row collapsed with the arrow at rotation 0.
                if (((ViewHolder) holder).replyAdapter != null) {
                    ((ViewHolder) holder).reply.clear();
                    ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                }

                ((ViewHolder) holder).iv_heart.setOnClickListener(v -> {
                    // The position is the one captured at bind time. isThumbUp is true when the
                    // current state is "0", so a like request is sent for an unliked comment and
                    // an unlike request otherwise.
                    if (newMovieCommentListener != null) {
                        newMovieCommentListener.commentThumbUp(position, bean.getUserThumpComment().equals("0"));
                    }
                });

                ((ViewHolder) holder).tv_reply.setOnClickListener(v -> {
                    if (newMovieCommentListener != null) {
                        // Only the parent's position is passed; the host looks up the comment
                        // itself.
                        newMovieCommentListener.reply(position);
                    }
                });


                // collapse when all replies are shown, otherwise load more
                ((ViewHolder) holder).ll_open.setOnClickListener(v -> {
                    // The expand bar does nothing when no listener is set, which also blocks
                    // collapsing.
                    if (newMovieCommentListener != null) {
                        // Example: replyNum "5" with 5 replies loaded sends PAYLOAD_CLOSE_REPLY to
                        // this row; with 2 loaded, the listener is asked to fetch more. parseInt
                        // throws on non-numeric text, and only "0" hides the bar.
                        if (Integer.parseInt(bean.getReplyNum()) == ((ViewHolder) holder).reply.size()) {

                            notifyItemChanged(position, PAYLOAD_CLOSE_REPLY);
                        } else {
                            newMovieCommentListener.openReply(position);
                        }
                    }
                });

                ((ViewHolder) holder).iv_head.setOnClickListener(v -> {
                    // Avatar and name taps open another user's profile; taps on one's own comment
                    // do nothing.
                    if (!bean.getUserId().equals(SharedPreferencesUtils.getUserId()))
                        OthersActivity.startActivity(context, bean.getUserId());
                });

                ((ViewHolder) holder).tv_name.setOnClickListener(v -> {
                    if (!bean.getUserId().equals(SharedPreferencesUtils.getUserId()))
                        OthersActivity.startActivity(context, bean.getUserId());
                });

                ((ViewHolder) holder).ll_top.setOnLongClickListener(v -> {

                    if (newMovieCommentListener != null) {
                        newMovieCommentListener.longClick(position);
                    }
                    // Returning false leaves the long press unconsumed, so the view's normal
                    // long-click handling still runs.
                    return false;
                });

            } else {

                // Every queued payload is acted on, in the order it was delivered.
                for (Object payload : payloads) {
                // Refreshes only the like widgets and the expand bar's visibility; replies, the
                // time text and the listeners set at full bind stay as they are.
                if ((int) payload == PAYLOAD_NOMAL) {
                    ((ViewHolder) holder).iv_heart.setImageResource(bean.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                    ((ViewHolder) holder).tv_hear_num.setTextColor(bean.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                    ((ViewHolder) holder).tv_hear_num.setText(bean.getThumbUpNum().equals("0") ? "赞" : bean.getThumbUpNum());
                    ((ViewHolder) holder).ll_open.setVisibility(bean.getReplyNum().equals("0") ? View.GONE : View.VISIBLE);

                } else if ((int) payload == PAYLOAD_OPEN_REPLY) {
                    // The nested adapter is built on the first open, wrapping this holder's reply
                    // list, so adding to reply is what makes replies appear. The child callbacks
                    // use getAdapterPosition() so they report the parent's current position, not
                    // the one captured at bind time.
                    if (((ViewHolder) holder).replyAdapter == null) {
                        ((ViewHolder) holder).rc_reply.setLayoutManager(new LinearLayoutManager(context));
                        ((ViewHolder) holder).replyAdapter = new NewDynamicCommentReplyAdapter(context, ((ViewHolder) holder).reply);
                        ((ViewHolder) holder).replyAdapter.setNewMovieChildCommentListener(new NewDynamicCommentReplyAdapter.NewMovieChildCommentListener() {
                            @Override
                            public void thumbUp(int childPosition, boolean isThumbUp) {

                                if (newMovieCommentListener != null) {
                                    // The like direction is worked out again from the child's
                                    // stored state, true when it is not "1", rather than taken
                                    // from the isThumbUp argument.
                                    newMovieCommentListener.commentChildThumbUp(holder.getAdapterPosition(), childPosition, !((ViewHolder) holder).reply.get(childPosition).getUserThumpComment().equals("1"), ((ViewHolder) holder).reply.get(childPosition).getId());
                                }
                            }

                            @Override
                            public void replyChild(int childPosition) {

                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.replyChild(holder.getAdapterPosition(), childPosition, ((ViewHolder) holder).reply.get(childPosition).getId(), ((ViewHolder) holder).reply.get(childPosition).getUserName(), ((ViewHolder) holder).reply.get(childPosition).getUserId());
                                }
                            }

                            @Override
                            public void longClickChild(int childPosition) {

                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.longClickChild(holder.getAdapterPosition(), childPosition, ((ViewHolder) holder).reply.get(childPosition).getId(), ((ViewHolder) holder).reply.get(childPosition).getUserName(), ((ViewHolder) holder).reply.get(childPosition).getUserId());
                                }

                            }
                        });
                        ((ViewHolder) holder).rc_reply.setAdapter(((ViewHolder) holder).replyAdapter);

                        // Opening appends childComment after the replies already loaded. Example:
                        // with 2 shown and 3 new, the range starts at 5 - 3 = 2 and has 3 items.
                        if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {
                            ((ViewHolder) holder).reply.addAll(bean.getChildComment());
                            ((ViewHolder) holder).replyAdapter.notifyItemRangeChanged(((ViewHolder) holder).reply.size() - bean.getChildComment().size(), bean.getChildComment().size());
                        }
                    } else {
                        if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {
                            ((ViewHolder) holder).reply.addAll(bean.getChildComment());
                            ((ViewHolder) holder).replyAdapter.notifyItemRangeInserted(((ViewHolder) holder).reply.size() - bean.getChildComment().size(), bean.getChildComment().size());
                        }
                    }

                    // The replies still hidden equal replyNum minus those loaded. With 5 of 5
                    // loaded the bar turns into a collapse control with the arrow at 180 degrees;
                    // with 2 of 5 it offers the remaining 3.
                    if (!bean.getReplyNum().isEmpty()) {

                        int re_num = Integer.valueOf(bean.getReplyNum()) - ((ViewHolder) holder).reply.size();
                        if (re_num == 0) {
                            ((ViewHolder) holder).tv_open.setText("收起");
                            ((ViewHolder) holder).iv_triangle.setRotation(180);
                        } else {
                            ((ViewHolder) holder).tv_open.setText("展开" + re_num + "条评论");
                            ((ViewHolder) holder).iv_triangle.setRotation(0);
                        }
                    }


                } else if ((int) payload == PAYLOAD_CLOSE_REPLY) {



                    ((ViewHolder) holder).reply.clear();

                    // Closing empties the shared reply list, so the nested adapter shows nothing.
                    // It also resets the bean's indexNum to "0" and puts the bar back to offering
                    // all replyNum replies.
                    if (((ViewHolder) holder).replyAdapter != null) {
                        ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                    }
                    bean.setIndexNum("0");
                    ((ViewHolder) holder).tv_open.setText("展开" + bean.getReplyNum() + "条评论");

                    ((ViewHolder) holder).iv_triangle.setRotation(0);
                } else if ((int) payload == PAYLOAD_CHILD) {

                    // apply the parent bean's pending like state to the affected child reply
                    if (((ViewHolder) holder).replyAdapter != null && bean.getNotifyChildPosition() != -1 && bean.getNotifyChildPosition() < ((ViewHolder) holder).reply.size()) {
                        ((ViewHolder) holder).reply.get(bean.getNotifyChildPosition()).setUserThumpComment(bean.getNotifyChildPositionThumb());
                        // A pending thumb of "1" raises the child's thumbUpNum by one, for example
                        // "4" becomes "5"; any other value lowers it by one. Empty counts are left
                        // alone. The nested notify passes payload 1, so only that child's like
                        // widgets are redrawn.
                        if (bean.getNotifyChildPositionThumb().equals("1")) {
                            if (!((ViewHolder) holder).reply.get(bean.getNotifyChildPosition()).getThumbUpNum().isEmpty())
                                ((ViewHolder) holder).reply.get(bean.getNotifyChildPosition()).setThumbUpNum(String.valueOf(Integer.parseInt(((ViewHolder) holder).reply.get(bean.getNotifyChildPosition()).getThumbUpNum()) + 1));
                        } else {
                            if (!((ViewHolder) holder).reply.get(bean.getNotifyChildPosition()).getThumbUpNum().isEmpty())
                                ((ViewHolder) holder).reply.get(bean.getNotifyChildPosition()).setThumbUpNum(String.valueOf(Integer.parseInt(((ViewHolder) holder).reply.get(bean.getNotifyChildPosition()).getThumbUpNum()) - 1));

                        }
                        ((ViewHolder) holder).replyAdapter.notifyItemChanged(bean.getNotifyChildPosition(), 1);

                    }
                } else if ((int) payload == PAYLOAD_REFRESHCHILD) {

                    // Same lazy setup as opening, but here childComment replaces the loaded
                    // replies instead of being appended. A null or empty childComment leaves the
                    // current replies as they are.
                    if (((ViewHolder) holder).replyAdapter == null) {
                        ((ViewHolder) holder).rc_reply.setLayoutManager(new LinearLayoutManager(context));
                        ((ViewHolder) holder).replyAdapter = new NewDynamicCommentReplyAdapter(context, ((ViewHolder) holder).reply);
                        ((ViewHolder) holder).replyAdapter.setNewMovieChildCommentListener(new NewDynamicCommentReplyAdapter.NewMovieChildCommentListener() {
                            @Override
                            public void thumbUp(int childPosition, boolean isThumbUp) {

                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.commentChildThumbUp(holder.getAdapterPosition(), childPosition, !((ViewHolder) holder).reply.get(childPosition).getUserThumpComment().equals("1"), ((ViewHolder) holder).reply.get(childPosition).getId());
                                }
                            }

                            @Override
                            public void replyChild(int childPosition) {

                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.replyChild(holder.getAdapterPosition(), childPosition, ((ViewHolder) holder).reply.get(childPosition).getId(), ((ViewHolder) holder).reply.get(childPosition).getUserName(), ((ViewHolder) holder).reply.get(childPosition).getUserId());
                                }
                            }

                            @Override
                            public void longClickChild(int childPosition) {

                                if (newMovieCommentListener != null) {
                                    newMovieCommentListener.longClickChild(holder.getAdapterPosition(), childPosition, ((ViewHolder) holder).reply.get(childPosition).getId(), ((ViewHolder) holder).reply.get(childPosition).getUserName(), ((ViewHolder) holder).reply.get(childPosition).getUserId());
                                }

                            }
                        });
                        ((ViewHolder) holder).rc_reply.setAdapter(((ViewHolder) holder).replyAdapter);

                        if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {

                            ((ViewHolder) holder).reply.clear();
                            ((ViewHolder) holder).reply.addAll(bean.getChildComment());


                            ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {
                            ((ViewHolder) holder).reply.clear();
                            ((ViewHolder) holder).reply.addAll(bean.getChildComment());
                            ((ViewHolder) holder).replyAdapter.notifyDataSetChanged();
                        }
                    }

                    if (!bean.getReplyNum().isEmpty()) {

                        // The bar is shown only when replyNum is above zero; the label and arrow
                        // then follow the same rule as opening, using the replaced list's size.
                        if (Integer.parseInt(bean.getReplyNum()) > 0) {

                            ((ViewHolder) holder).ll_open.setVisibility(View.VISIBLE);
                        } else {

                            ((ViewHolder) holder).ll_open.setVisibility(View.GONE);
                        }

                        int re_num = Integer.parseInt(bean.getReplyNum()) - ((ViewHolder) holder).reply.size();
                        if (re_num == 0) {
                            ((ViewHolder) holder).tv_open.setText("收起");
                            ((ViewHolder) holder).iv_triangle.setRotation(180);
                        } else {
                            ((ViewHolder) holder).tv_open.setText("展开" + re_num + "条评论");
                            ((ViewHolder) holder).iv_triangle.setRotation(0);
                        }


                    }

                }
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A type of -1 marks the placeholder entry shown in place of comments.
        if (items.get(position).getType() == -1) {
            return ITEM_TYPE_EMPTY;
        } else {
            return ITEM_TYPE_NOMAL;
        }
    }

    @Override
    public int getItemCount() {
        return (items.size());
    }

    /**
     * Holds one comment row's views plus its reply state; the reply list survives recycling until
     * a full bind clears it.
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
         * Stays null until the first PAYLOAD_OPEN_REPLY or PAYLOAD_REFRESHCHILD reaches this
         * holder.
         */
        NewDynamicCommentReplyAdapter replyAdapter;

        List<ResultNoiseComment.CommentListBean> reply = new ArrayList<>();


        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_reply = view.findViewById(R.id.tv_reply);
            tv_open = view.findViewById(R.id.tv_open);
            tv_hear_num = view.findViewById(R.id.tv_hear_num);
            ll_open = view.findViewById(R.id.ll_open);
            ll_top = view.findViewById(R.id.ll_top);
            iv_triangle = view.findViewById(R.id.iv_triangle);
            iv_heart = view.findViewById(R.id.iv_heart);
            rc_reply = view.findViewById(R.id.rc_reply);
        }
    }


    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);


        }
    }

    /**
     * May stay null; every callback checks it before use, and taps then do nothing.
     */
    public void setNewMovieCommentListener(NewMovieCommentListener newMovieCommentListener) {
        this.newMovieCommentListener = newMovieCommentListener;
    }

    /**
     * Parent positions index the items list, and child positions index the reply list of that
     * parent's holder.
     */
    public interface NewMovieCommentListener {
        void commentThumbUp(int position, boolean isThumbUp);

        void reply(int position);

        void openReply(int position);

        void longClick(int position);


        /**
         * isThumbUp is true for a like request; commentId, userName and commentUserId are taken
         * from the child reply bean.
         */
        void commentChildThumbUp(int parentPosition, int childPosition, boolean isThumbUp, String commentId);

        void replyChild(int parentPosition, int childPosition, String commentId, String userName, String commentUserId);

        void longClickChild(int parentPosition, int childPosition, String commentId, String userName, String commentUserId);


    }


}
