/*
 * Shows a list of circle fans as rows, each with a round avatar and a name, from a list the caller
 * supplies. onCreateViewHolder inflates item_circle_fans, and the ViewHolder looks up its three
 * views once. onBindViewHolder fills those views from the entry at that position and makes a tap
 * on the row open OthersActivity with that fan's id.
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
import com.meldaren.wanxiangyy.beans.result.ResultCircleFans;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StarCircleFansAdminAdapter extends RecyclerView.Adapter<StarCircleFansAdminAdapter.ViewHolder> {
    private Context context;
    private List<ResultCircleFans.CircleFans> items;

    /**
     * The list is stored as given, not copied, so the caller changes it in place and then notifies
     * the adapter. getItemCount reads its size each time.
     */
    public StarCircleFansAdminAdapter(List<ResultCircleFans.CircleFans> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public StarCircleFansAdminAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_fans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StarCircleFansAdminAdapter.ViewHolder holder, int position) {
        ImageLoader.loadHeadImage(items.get(position).getFansLogo(), holder.iv_head);
        holder.tv_circle_name.setText(items.get(position).getFansName());

        // The listener is replaced on every bind, so a recycled row opens the fan it currently
        // shows.
        holder.ll_leader.setOnClickListener((view)
                -> OthersActivity.startActivity(context, items.get(position).getFansId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_leader;
        CircleImageView iv_head;
        TextView tv_circle_name;

        public ViewHolder(View view) {
            super(view);
            ll_leader = view.findViewById(R.id.ll_leader);
            iv_head = view.findViewById(R.id.iv_head);
            tv_circle_name = view.findViewById(R.id.tv_circle_name);
        }
    }
}
