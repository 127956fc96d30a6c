/*
 * Shows friend users as rows with an avatar and a name; the name is first passed with the current
 * search text through Utils.matcherSearchTitle and then parsed as HTML. Tapping a row hands that
 * friend's id, nickname and logo to the registered FriendsListener. The friend list and the match
 * text are held by reference and only take effect on rows bound later, so callers change them and
 * then notify the adapter.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectFriendsAdapter extends RecyclerView.Adapter<SelectFriendsAdapter.ViewHolder> {
    private FriendsListener friendsListener;
    private List<ResultShare.FriendUser> items;
    private Context context;
    /**
     * Search text handed to Utils.matcherSearchTitle for every name; it starts empty, and setMatch
     * alone does not redraw rows that are already bound.
     */
    private String match = "";

    public SelectFriendsAdapter(List<ResultShare.FriendUser> items, Context context) {
        // The caller's list is kept as is, so edits the caller makes are seen on the next bind
        // after a notify call.
        this.items = items;
        this.context = context;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoader.loadHeadImage(items.get(position).getFollowUserLogo(), holder.iv_head);
        // Html.fromHtml turns any markup returned by matcherSearchTitle into styled text, so it is
        // not shown as raw tags.
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getFollowNickName(), match)));


        // The position is fixed when the row is bound while items is read at tap time, so the list
        // must be rebound after any change for a tap to report the friend that is shown.
        holder.ll_content.setOnClickListener(view -> {
            // With no listener set, taps on a row do nothing.
            if (friendsListener != null) {
                friendsListener.friendSelect(items.get(position).getFollowUserId(),
                        items.get(position).getFollowNickName(), items.get(position).getFollowUserLogo());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        LinearLayout ll_content;

        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }

    public void setFriendsListener(FriendsListener friendsListener) {
        this.friendsListener = friendsListener;
    }

    /**
     * Receives the three strings straight from the tapped FriendUser: follow user id, nickname and
     * logo.
     */
    public interface FriendsListener {
        void friendSelect(String userId, String userName, String logo);
    }
}
