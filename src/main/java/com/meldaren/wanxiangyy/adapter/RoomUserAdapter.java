/*
 * Shows a room's users as round avatars, marking the user whose id equals the stored owner id and,
 * while live, adding a dot on that owner. setLiving and setOwnerId only change fields that are
 * read during binding, so rows show the new values once they are rebound after the caller
 * notifies. Avatar taps pass the user id to a listener set through setUserListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

//房间用户
public class RoomUserAdapter extends RecyclerView.Adapter<RoomUserAdapter.ViewHolder> {

    private boolean isLiving = false;
    private List<ResultJoinRoom.ChatRoomUser> items;
    private Context context;
    private RoomUserAdapter.RoomUserListener userListener;
    private String ownerId;

    /**
     * The third argument is kept as the owner id that each row's user id is compared against.
     */
    public RoomUserAdapter(Context context, List<ResultJoinRoom.ChatRoomUser> items,String ownerCode) {
        this.context = context;
        this.items = items;
        this.ownerId = ownerCode;
    }

    public void setLiving(boolean living) {
        isLiving = living;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public RoomUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomUserAdapter.ViewHolder holder, int position) {
        // Shown only on the first row and hidden on all others; it is reset on every bind because
        // holders are recycled.
        holder.view.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.iv_head);
        // tv_role appears only for the owner. view_point needs both the owner match and isLiving,
        // so with isLiving false it stays hidden even on the owner's row.
        holder.tv_role.setVisibility(items.get(position).getUserId().equals(ownerId) ? View.VISIBLE : View.GONE);
        holder.view_point.setVisibility(items.get(position).getUserId().equals(ownerId) && isLiving ? View.VISIBLE : View.GONE);
        holder.iv_head.setOnClickListener(v -> {
            // Nothing happens on tap until a listener is set.
            if (userListener != null) {
                userListener.userClick(items.get(position).getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_head;
        TextView tv_role;
        View view, view_point;

        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_role = view.findViewById(R.id.tv_role);
            this.view = view.findViewById(R.id.view);
            view_point = view.findViewById(R.id.view_point);
        }
    }

    public void setUserListener(RoomUserAdapter.RoomUserListener reportReasonListener) {
        this.userListener = reportReasonListener;
    }

    public interface RoomUserListener {
        void userClick(String userCode);
    }
}
