/*
 * Shows a list of comment entries as RecyclerView rows inflated from item_detail_comment_new, with
 * the avatar loaded through Glide and the name, time, text and thumb-up count filled in. All
 * binding happens in the payload-aware onBindViewHolder. A full bind (empty payloads) fills every
 * view and wires click listeners that pass a position or user id to an optional ItemClickListener.
 * A partial bind refreshes just the thumb-up count and icon. Listeners read the ItemClickListener
 * field when clicked, so it can be set or replaced after rows are bound.
 */
package com.meldaren.wanxiangyy.discovery.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewDetailCommentsAdapter extends RecyclerView.Adapter<NewDetailCommentsAdapter.ViewHolder> {

    /**
     * Read each time a row is clicked; while it is null, clicks do nothing.
     */
    private ItemClickListener itemClickListener;

    /**
     * Kept by reference and read directly by getItemCount and binding, so it must not be null.
     */
    private List<ResultNoiseComment.CommentListBean> items;
    private Context context;

    public NewDetailCommentsAdapter(List<ResultNoiseComment.CommentListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while RecyclerView itself attaches
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_comment_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the payload overload below instead, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        // Declared final so the click listeners below can capture this row's entry.
        final ResultNoiseComment.CommentListBean item = items.get(position);
        // An empty payload list means a full bind, such as a new row or notifyItemChanged(pos)
        // without a payload; notifyItemChanged(pos, payload) takes the else branch.
        if (payloads.isEmpty()) {
            Glide.with(context)
                    .load(item.getUserLogo())
                    .error(R.drawable.touxiang)
                    .into(holder.iv_head);
            holder.tv_name.setText(item.getUserName());
            holder.tv_time.setText(item.getCreateTime());
            holder.tv_content.setText(item.getComment());
            holder.tv_fabulous.setText(item.getThumbUpNum());
            // The value "1" means the current user has thumbed up this comment, and any other
            // value shows the plain icon; it must be non-null because equals is called on it.
            holder.iv_fabulous.setImageResource(item.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);

            holder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Uses the position captured at the last full bind of this holder.
                        itemClickListener.moreComments(position);
                    }
                }
            });

            holder.iv_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Passes the requested new state, not the current one: "1" gives false
                        // (undo), while "0" gives true.
                        itemClickListener.thumbUp(position, !item.getUserThumpComment().equals("1"));

                    }
                }
            });

            holder.iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.comment(position);
                    }
                }
            });

            // The avatar and all three name views send the same id, the main comment's user id,
            // even tv_name1 and tv_name2.
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.personalClick(item.getUserId());
                    }
                }
            });

            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.personalClick(item.getUserId());
                    }
                }
            });

            holder.tv_name1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.personalClick(item.getUserId());
                    }
                }
            });

            holder.tv_name2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.personalClick(item.getUserId());
                    }
                }
            });


        } else {
            // The partial path leaves the text and listeners from the last full bind in place, so
            // a thumb-up change can redraw without rebinding the whole row.
            holder.tv_fabulous.setText(item.getThumbUpNum());
            holder.iv_fabulous.setImageResource(item.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches view lookups once per inflated row so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_name, tv_fabulous, tv_content1, tv_name1, tv_content2, tv_name2, tv_time, tv_time1, tv_time2, tv_comment_count;
        CircleImageView iv_head, iv_head1, iv_head2;
        ImageView iv_fabulous, iv_comment;
        LinearLayout ll_more, ll_comment1, ll_comment2;

        public ViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_time1 = view.findViewById(R.id.tv_time1);
            tv_time2 = view.findViewById(R.id.tv_time2);
            tv_name = view.findViewById(R.id.tv_name);
            tv_fabulous = view.findViewById(R.id.tv_fabulous);
            tv_fabulous = view.findViewById(R.id.tv_fabulous);


            tv_name1 = view.findViewById(R.id.tv_name1);
            tv_content1 = view.findViewById(R.id.tv_content1);

            tv_name2 = view.findViewById(R.id.tv_name2);
            tv_content2 = view.findViewById(R.id.tv_content2);


            iv_head = view.findViewById(R.id.iv_head);
            iv_head1 = view.findViewById(R.id.iv_head1);
            iv_head2 = view.findViewById(R.id.iv_head2);

            iv_fabulous = view.findViewById(R.id.iv_fabulous);
            iv_comment = view.findViewById(R.id.iv_comment);

            ll_more = view.findViewById(R.id.ll_more);
            ll_comment1 = view.findViewById(R.id.ll_comment1);
            ll_comment2 = view.findViewById(R.id.ll_comment2);

            tv_comment_count = view.findViewById(R.id.tv_comment_count);

        }
    }

    /**
     * 设置Item点击监听
     */
    public void setItemClickListener(ItemClickListener listener) {
        // Replaces any earlier listener; passing null stops all callbacks.
        this.itemClickListener = listener;
    }


    /**
     * Item点击回调接口
     */
    public interface ItemClickListener {

        void comment(int position);

        /**
         * thump is the state the user asked for, which is the opposite of the item's current
         * state.
         */
        void thumbUp(int position, boolean thump);

        void moreComments(int position);

        /**
         * Receives the user id of the row's comment when its avatar or any of its name views is
         * tapped.
         */
        void personalClick(String userId);


    }

}
