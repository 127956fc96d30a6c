/*
 * Lists nearby users with avatar, name, introduction and a distance label, and opens
 * OthersActivity for a user when their row is tapped. In selection mode (canSelect), each row
 * shows a select column whose icon follows the item's isSelect flag. The adapter only reads that
 * flag and never changes it, so the host toggles isSelect and notifies with a payload. Payload
 * binds refresh only the column's visibility and the icon, leaving avatar and text alone.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyUserAdapter extends RecyclerView.Adapter<NearbyUserAdapter.ViewHolder> {
    private Context context;
    private List<ResultNearbyUser.UserInfo> items;
    /**
     * False by default; the two-argument constructor leaves it false.
     */
    private boolean canSelect = false;

    public NearbyUserAdapter(Context context, List<ResultNearbyUser.UserInfo> items, boolean canSelect) {
        this.context = context;
        this.items = items;
        this.canSelect = canSelect;
    }

    public NearbyUserAdapter(Context context, List<ResultNearbyUser.UserInfo> items) {
        this.context = context;
        this.items = items;

    }
    /**
     * Does not notify; rows already on screen pick up the change on their next bind.
     */
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }
    @NonNull
    @Override
    public NearbyUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nearby_user, parent, false);
        return new NearbyUserAdapter.ViewHolder(view);
    }

    /**
     * Empty because RecyclerView routes binds to the payload overload.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull NearbyUserAdapter.ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // Placed before the payload check so a partial bind also applies a changed canSelect.
        holder.ll_select.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        if (payloads.isEmpty()) {
            ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.iv_head);
            holder.tv_name.setText(items.get(position).getNickName());
            holder.tv_introduction.setText(items.get(position).getIntroduction());

            // metres to kilometres, rounded to one decimal
            double distance = Math.round((int) Float.parseFloat(items.get(position).getDistance()) / 100.0) / 10.0;
            // The rounded result is always a multiple of 0.1, so only a true 0.0 lands here.
            // Tracing the formula above: "49" gives 0.49, which rounds to 0, then 0.0, so "<100m".
            // "50" gives 0.5, which rounds up to 1, then 0.1, so "0.1km". "1234.7" truncates to
            // 1234, then 12.34, which rounds to 12, then 1.2.
            if (distance < 0.1) {
                holder.tv_distance.setText("<100m");
            } else {
                // The double is concatenated as is, so whole kilometres keep a trailing ".0": 2000
                // metres gives 20, then 2.0, so "2.0km".
                holder.tv_distance.setText(distance + "km");
            }
            // A selected item shows the mipmap check icon, and an unselected one shows the
            // drawable shape.
            holder.iv_select.setImageResource(items.get(position).isSelect() ? R.mipmap.icon_cinema_select : R.drawable.shape_cinema_unselect);
            holder.ll_content.setOnClickListener(view -> {
                // A row tap always opens the profile by passing the row's userId, even in
                // selection mode; selecting is left to the host.
                OthersActivity.startActivity(context, items.get(position).getUserId());
            });
        } else {
            holder.iv_select.setImageResource(items.get(position).isSelect() ? R.mipmap.icon_cinema_select : R.drawable.shape_cinema_unselect);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_introduction;
        TextView tv_distance;
        LinearLayout ll_select;
        ImageView iv_select;
        LinearLayout ll_content;

        /**
         * Caches the item_nearby_user child views once per inflated row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
