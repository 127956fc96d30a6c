/*
 * Shows friend search results as rows with an avatar, a nickname and an introduction, reusing the
 * relations-list row layout with its three action views hidden. The caller supplies the list up
 * front and sets the search text through setMatch, which is applied to the nickname each time a
 * row is bound. Tapping a row passes that friend's id, nickname and logo to the FriendsListener if
 * one has been set.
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
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchMineFriendsAdapter extends RecyclerView.Adapter<SearchMineFriendsAdapter.ViewHolder> {

    private List<ResultSearchFriends.SearchFriend> items;
    private Context context;
    private FriendsListener friendsListener;
    /**
     * Starts as an empty string rather than null. setMatch does not refresh the list, so rows
     * already on screen keep their old markup until the caller notifies the adapter and they are
     * bound again.
     */
    private String match = "";

    public SearchMineFriendsAdapter(List<ResultSearchFriends.SearchFriend> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public interface FriendsListener {
        /**
         * Receives the three fields of the tapped row, so the caller can act on the friend without
         * looking the item up in the list again.
         */
        void friendSelect(String userId, String nickName, String userLogo);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relations_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.ivHead);
        // The nickname and the match go through Utils.matcherSearchTitle, and the returned string
        // is parsed as HTML, so any tags it contains show as styled text rather than literally.
        holder.tvName.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getNickName(), match)));
        holder.tvIntroduction.setText(items.get(position).getIntroduction());
        // The shared row layout carries the cancel, look and attention views, which do not apply
        // to a search result; nothing in this adapter shows them, so they are hidden on every
        // bind.
        holder.tvCancelAttention.setVisibility(View.GONE);
        holder.tvLook.setVisibility(View.GONE);
        holder.tvAttention.setVisibility(View.GONE);
        holder.cl_content.setOnClickListener(view -> {
            // The listener is read when the row is tapped, so setFriendsListener may be called
            // before or after the list appears; while no listener is set, taps do nothing.
            if (friendsListener != null) {
                friendsListener.friendSelect(items.get(position).getUserId(), items.get(position).getNickName(),
                        items.get(position).getUserLogo());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setFriendsListener(FriendsListener friendsListener) {
        this.friendsListener = friendsListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        de.hdodenhof.circleimageview.CircleImageView ivHead;
        TextView tvName;
        TextView tvIntroduction;
        TextView tvCancelAttention;
        TextView tvLook;
        TextView tvAttention;
        ConstraintLayout cl_content;
        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvName = itemView.findViewById(R.id.tvName);
            tvIntroduction = itemView.findViewById(R.id.tvIntroduction);
            tvCancelAttention = itemView.findViewById(R.id.tvCancelAttention);
            tvLook = itemView.findViewById(R.id.tvLook);
            tvAttention = itemView.findViewById(R.id.tvAttention);
            cl_content = itemView.findViewById(R.id.cl_content);
        }
    }
}
