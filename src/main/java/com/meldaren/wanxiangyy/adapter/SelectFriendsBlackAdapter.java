/*
 * Shows friend users as avatar and name rows inflated from item_select_friends_black; each name is
 * passed with the search text through Utils.matcherSearchTitle and rendered as HTML. Tapping a row
 * sends that friend's id, nickname and logo to this adapter's own FriendsListener. The list and
 * the match text are kept by reference and only affect rows bound later, so callers notify the
 * adapter after changing them.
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

public class SelectFriendsBlackAdapter extends RecyclerView.Adapter<SelectFriendsBlackAdapter.ViewHolder> {
    private FriendsListener friendsListener;
    private List<ResultShare.FriendUser> items;
    private Context context;
    /**
     * Search text used by matcherSearchTitle while binding; it is empty until setMatch is called
     * and needs a notify before visible rows show the change.
     */
    private String match = "";

    public SelectFriendsBlackAdapter(List<ResultShare.FriendUser> items, Context context) {
        // Stored without copying, so the caller's later list edits appear once the adapter is
        // notified.
        this.items = items;
        this.context = context;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_friends_black, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoader.loadHeadImage(items.get(position).getFollowUserLogo(), holder.iv_head);
        // Whatever markup matcherSearchTitle returns is parsed by Html.fromHtml and shown as
        // styled text.
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(items.get(position).getFollowNickName(), match)));


        // The position is the one captured at bind, but the friend is looked up at tap time, so
        // rows must be rebound after the list changes to keep the two in step.
        holder.ll_content.setOnClickListener(view -> {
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

    /**
     * Takes this class's own FriendsListener, a separate type from the one in SelectFriendsAdapter
     * even though the signatures match, so one listener object cannot serve both without
     * implementing both.
     */
    public void setFriendsListener(SelectFriendsBlackAdapter.FriendsListener friendsListener) {
        this.friendsListener = friendsListener;
    }

    /**
     * Called with the tapped friend's follow user id, nickname and logo, exactly as stored in
     * FriendUser.
     */
    public interface FriendsListener {
        void friendSelect(String userId, String userName, String logo);
    }
}
