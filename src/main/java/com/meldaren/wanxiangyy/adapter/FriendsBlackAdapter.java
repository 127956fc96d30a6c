/*
 * Lists friend entries using the item_friends_black row layout, each row showing a round head
 * image and a nickname, and passes row taps to an optional listener as an index into the list. The
 * list passed to the constructor is kept by reference, so changes to it need a matching notify
 * call. Only the payload overload of onBindViewHolder fills rows, and the listener is looked up at
 * tap time rather than at bind time.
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

public class FriendsBlackAdapter extends RecyclerView.Adapter<FriendsBlackAdapter.ViewHolder> {
    private Context context;
    private List<ResultShare.FriendUser> items;
    /**
     * Stays null until setFriendsListener is called, and the null check in the click lambda makes
     * taps before that a no-op.
     */
    private FriendsListener friendsListener;

    public FriendsBlackAdapter(Context context, List<ResultShare.FriendUser> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friends_black, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * With no payloads the row is fully rebound: listener, head image and name. A partial update,
     * meaning any payload at all, changes nothing in the row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // The position is fixed when the row is bound; if items move without this row being
            // rebound, the reported index will be stale.
            holder.ll_content.setOnClickListener(v -> {
                if (friendsListener != null) {
                    friendsListener.friendClick(position);
                }
            });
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
