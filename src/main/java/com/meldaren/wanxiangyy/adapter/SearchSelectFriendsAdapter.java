/*
 * Lists friends found by a search, inflating one item_select_friends row with avatar and nickname
 * for each ResultSearchFriends.SearchFriend. The nickname is passed with the current match through
 * Utils.matcherSearchTitle and rendered as HTML. A tap on the row hands the friend's id, nickname
 * and logo to the FriendsListener, when one is set.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchSelectFriendsAdapter extends RecyclerView.Adapter<SearchSelectFriendsAdapter.ViewHolder> {

    private List<ResultSearchFriends.SearchFriend> items;
    private Context context;
    private FriendsListener friendsListener;
    /**
     * Stays empty until setMatch is called.
     */
    private String match = "";

    public SearchSelectFriendsAdapter(List<ResultSearchFriends.SearchFriend> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Only stores the text, so rows bound after this call use it and rows already bound keep their
     * old title until they are bound again.
     */
    public void setMatch(String match) {
        this.match = match;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        ImageLoader.loadHeadImage(items.get(i).getUserLogo(), holder.iv_head);
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(i).getNickName(), match)));
        // The lambda calls items.get(i) at tap time, not at bind time, so it reports whatever item
        // sits at index i when the row is tapped.
        holder.ll_content.setOnClickListener(v -> {
            if (friendsListener != null) {
                friendsListener.friendSelect(items.get(i).getUserId(), items.get(i).getNickName(), items.get(i).getUserLogo());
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
        CircleImageView iv_head;
        TextView tv_name;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    /**
     * Receives the tapped friend's userId, nickName and userLogo, in that order.
     */
    public interface FriendsListener {
        void friendSelect(String userId, String userName, String userLogo);
    }
}
