/*
 * Shows friend entries in a RecyclerView, each row with a round head image and a nickname, and
 * reports row taps to an optional listener as a list position. The adapter keeps the caller's list
 * by reference, so the caller must notify it after changing that list. All binding work is done in
 * the payload overload of onBindViewHolder, and the click lambda reads the listener field only
 * when a tap happens, so the listener can be set before or after rows are bound.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {
    private Context context;
    private List<ResultShare.FriendUser> items;
    /**
     * Null until setFriendsListener is called; any tap before then does nothing.
     */
    private FriendsListener friendsListener;

    public FriendsAdapter(Context context, List<ResultShare.FriendUser> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * RecyclerView calls this overload. An empty payload list means a full bind; a non-empty one
     * leaves the row exactly as its last full bind left it.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // The lambda captures the position given at bind time, so after inserts or removals
            // that do not rebind this row it still reports the older index.
            holder.ll_content.setOnClickListener(v -> {
                if (friendsListener != null) {
                    friendsListener.friendClick(position);
                }
            });
            // Reads the item twice by position; the list must not shrink between getItemCount and
            // this bind.
            ImageLoader.loadHeadImage(items.get(position).getFollowUserLogo(), holder.iv_head);
            holder.tv_name.setText(items.get(position).getFollowNickName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        View view_left;
        CircleImageView iv_head;
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            view_left = itemView.findViewById(R.id.view_left);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

    }

    public interface FriendsListener {
        void friendClick(int position);
    }

    public void setFriendsListener(FriendsListener friendsListener) {
        this.friendsListener = friendsListener;
    }
}
