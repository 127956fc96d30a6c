/*
 * Shows the star circles a user follows as avatar-and-name cells from item_attention_star_circle,
 * bound from a list of ResultMyStarCircle.StarCircle. It has no listener of its own: tapping a
 * cell starts StarCircleDetailActivity with that item's actor code.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StarCircleAdapter extends RecyclerView.Adapter<StarCircleAdapter.ViewHolder>{

    private Context context;
    private List<ResultMyStarCircle.StarCircle> items;

    public StarCircleAdapter(Context context, List<ResultMyStarCircle.StarCircle> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention_star_circle,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int position) {
        // Unlike SortAdapter, this binds in the two-argument overload, which RecyclerView's
        // default payload overload delegates to, so a payload notify redoes the full bind.
        ImageLoader.loadHeadImage(items.get(position).getActorPic(),holder.iv_head);
        holder.tv_name.setText(items.get(position).getActorName());

        // Uses the same "actorCode" extra as SortAdapter, so both lists open the detail screen the
        // same way.
        holder.ll_content.setOnClickListener(view -> {
            Intent intent = new Intent(context, StarCircleDetailActivity.class);
            intent.putExtra("actorCode",items.get(position).getActorCode());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView iv_head;
        LinearLayout ll_content;
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            ll_content = (LinearLayout)view.findViewById(R.id.ll_content);
            iv_head = (CircleImageView)view.findViewById(R.id.iv_head);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
        }
    }
}
