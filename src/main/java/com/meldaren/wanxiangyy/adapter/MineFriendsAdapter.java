/*
 * Binds friend entries into RecyclerView rows, drawing each entry as either a fixed invite row or
 * a followed user with a follow or unfollow button, and passes taps to a FriendsListener set by
 * the host. All binding is in the payload overload of onBindViewHolder. An empty payload list does
 * a full bind. Any non-empty payload only redraws the two follow buttons from the item's current
 * userIsFollow value. The nickname is passed with the match string to Utils.matcherSearchTitle,
 * and the result is rendered as HTML.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineFriendsAdapter extends RecyclerView.Adapter<MineFriendsAdapter.ViewHolder> {

    private List<ResultShare.FriendUser> items;
    private Context context;
    /**
     * Starts empty so nicknames can be bound before any search term is set. setMatch does not
     * notify, so a new term shows only on rows that are bound again.
     */
    private String match="";

    /**
     * May stay null; every click handler checks it, so taps do nothing until setFriendsListener is
     * called.
     */
    private FriendsListener friendsListener;

    public MineFriendsAdapter(List<ResultShare.FriendUser> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    @NonNull
    @Override
    public MineFriendsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relations_list, parent, false);

        return new MineFriendsAdapter.ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView sends its binds to the payload overload below, which does
     * all the work.
     */
    @Override
    public void onBindViewHolder(@NonNull MineFriendsAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull MineFriendsAdapter.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // Any nonzero type is drawn as the invite row. Its fixed title, subtitle and icon
            // replace the item's data, and all three action buttons are hidden.
            if (items.get(position).getType() != 0) {
                holder.tvLook.setVisibility(View.GONE);
                holder.tvCancelAttention.setVisibility(View.GONE);
                holder.tvAttention.setVisibility(View.GONE);
                holder.tvName.setText("邀请好友");
                holder.tvIntroduction.setText("成为约影好友，聊天约影更方便");
                holder.ivHead.setImageResource(R.mipmap.icon_invitation);
            } else {
                ImageLoader.loadHeadImage(items.get(position).getFollowUserLogo(), holder.ivHead);
                holder.tvName.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getFollowNickName(), match)));
                holder.tvIntroduction.setText(items.get(position).getIntroduction());
                // tvLook stays hidden for normal rows too. The hide of tvCancelAttention is
                // overwritten two lines down: userIsFollow "1" shows only the cancel button, and
                // any other value shows only the follow button.
                holder.tvLook.setVisibility(View.GONE);
                holder.tvCancelAttention.setVisibility(View.GONE);
                holder.tvAttention.setVisibility(items.get(position).getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                holder.tvCancelAttention.setVisibility(items.get(position).getUserIsFollow().equals("1") ? View.VISIBLE : View.GONE);
            }


            // Handlers are attached only on full binds. Each captures this bind's position and
            // reads items.get(position) when tapped, so it sees the list as it is at click time.
            holder.cl_content.setOnClickListener(view -> {
                if (friendsListener != null) {
                    if (items.get(position).getType() != 0) {

                        friendsListener.invitation();

                    } else {
                        friendsListener.friendSelect(items.get(position).getFollowUserId(), items.get(position).getFollowNickName(),items.get(position).getFollowUserLogo());
                    }
                }
            });

            // Follow and unfollow taps make the same attention call with the same arguments, so
            // the listener has to pick the action itself, for example from the item's
            // userIsFollow.
            holder.tvAttention.setOnClickListener(view -> {
                //关注用户
                if (friendsListener != null) {
                    friendsListener.attention(position, items.get(position).getFollowUserId());
                }
            });
            holder.tvCancelAttention.setOnClickListener(view -> {
                //取消关注
                if (friendsListener != null) {
                    friendsListener.attention(position, items.get(position).getFollowUserId());
                }
            });
        } else {
            // Payload path: the host can change userIsFollow and call notifyItemChanged with any
            // payload to flip the buttons without reloading the avatar or text.
            holder.tvAttention.setVisibility(items.get(position).getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
            holder.tvCancelAttention.setVisibility(items.get(position).getUserIsFollow().equals("1") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the item_relations_list child views once per inflated row so binds don't search the
     * view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivHead;
        TextView tvName;
        TextView tvIntroduction;
        TextView tvAttention;
        TextView tvCancelAttention;
        TextView tvLook;
        ConstraintLayout cl_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvIntroduction = itemView.findViewById(R.id.tvIntroduction);
            tvAttention = itemView.findViewById(R.id.tvAttention);
            tvCancelAttention = itemView.findViewById(R.id.tvCancelAttention);
            tvLook = itemView.findViewById(R.id.tvLook);
            cl_content = itemView.findViewById(R.id.cl_content);
        }
    }

    public void setFriendsListener(FriendsListener friendsListener) {
        this.friendsListener = friendsListener;
    }

    //item点击事件
    public interface FriendsListener {

        /**
         * Called when an invite row (nonzero type) is tapped.
         */
        void invitation();

        /**
         * Receives the follow user id, nickname and logo of a tapped normal row.
         */
        void friendSelect(String userId, String name,String image);

        /**
         * Receives the bound adapter position and follow user id for both the follow and the
         * unfollow button.
         */
        void attention(int position, String userId);

    }
}
