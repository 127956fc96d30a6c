/*
 * Lists film orders in a RecyclerView; the number of rows comes from the size of the given string
 * list. Binding is done in the payload form of onBindViewHolder. On a full bind it shows the top
 * spacer only on the first row and makes the row open FilmOrderDetailActivity when tapped.
 * ViewHolder looks up all of the row's views once for each inflated row.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.FilmOrderDetailActivity;

import java.util.List;

public class CatOrderAdapter extends RecyclerView.Adapter<CatOrderAdapter.ViewHolder> {
    private Context context;
    private List<String> items;

    public CatOrderAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cat_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, and that overload
     * does not delegate to this one.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Work is done only on a full bind, when there are no payloads. A partial update that
        // carries payloads leaves the row as it was, including its click listener.
        if (payloads.isEmpty()) {
            // For example, position 0 shows view_top and positions 1 and above hide it. Visibility
            // is set both ways because holders are recycled.
            holder.view_top.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.ll_content.setOnClickListener(view -> {
                // Started from the adapter's context; Android requires a new-task flag when
                // startActivity is called from a context that is not an Activity.
                Intent intent = new Intent(context, FilmOrderDetailActivity.class);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        TextView tv_cinema_name;
        TextView tv_movie_name;
        TextView tv_ticket_count;
        TextView tv_time;
        TextView tv_ticket;
        TextView tv_price;
        ImageView iv_cover;
        ImageView iv_type;
        View view_top;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_cinema_name = itemView.findViewById(R.id.tv_cinema_name);
            tv_movie_name = itemView.findViewById(R.id.tv_movie_name);
            tv_ticket_count = itemView.findViewById(R.id.tv_ticket_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_ticket = itemView.findViewById(R.id.tv_ticket);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_type = itemView.findViewById(R.id.iv_type);
            view_top = itemView.findViewById(R.id.view_top);
        }
    }
}
