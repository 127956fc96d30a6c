/*
 * Shows a list of audience users as RecyclerView rows, each with a head image, nickname and
 * introduction taken from a LookUser entry. The constructor keeps the caller's list by reference,
 * so the caller owns it and must notify the adapter after changing it. ViewHolder looks up the
 * row's views once for each inflated row. onBindViewHolder fills those views and sets two click
 * handlers on each bind: one shows a coming-soon toast, the other opens OthersActivity with that
 * user's id.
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
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.ViewHolder> {
    /**
     * Held by reference and not copied, so getItemCount and binding always read the caller's
     * current list.
     */
    private List<ResultLookDetailUserList.LookUser> items;
    private Context context;

    public AudienceAdapter(List<ResultLookDetailUserList.LookUser> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_audience, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.loadHeadImage(items.get(position).getUserLogo(), holder.iv_head);
        holder.tv_name.setText(items.get(position).getNickName());
        holder.tv_introduction.setText(items.get(position).getIntroduction());
        // Listeners are set again on every bind, so a recycled holder drops the handlers of its
        // previous row and gets handlers for its new one.
        holder.tv_look_together.setOnClickListener(view -> {
            ToastUtil.show(context, "敬请期待");
        });
        holder.ll_content.setOnClickListener(view -> {
            // The user id is read from the list when the row is tapped, using the position this
            // row was bound with.
            OthersActivity.startActivity(context, items.get(position).getUserId());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_introduction;
        TextView tv_look_together;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            tv_look_together = itemView.findViewById(R.id.tv_look_together);
        }
    }
}
