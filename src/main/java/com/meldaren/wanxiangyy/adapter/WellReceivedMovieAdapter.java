/*
 * Inflates one item_well_received row per list entry and binds only the view with id view_top,
 * which is visible in the first row and hidden in the rest.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;

import java.util.List;

public class WellReceivedMovieAdapter extends RecyclerView.Adapter<WellReceivedMovieAdapter.ViewHolder> {
    private Context context;
    private List<String> items;

    public WellReceivedMovieAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_well_received,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both states are set on every bind so that a recycled first-row holder doesn't show
        // view_top at a later position.
        holder.view_top.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list length, so changes to the list must be followed by a
        // notify call.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view_top;

        public ViewHolder(@NonNull View view) {
            super(view);
            view_top = view.findViewById(R.id.view_top);
        }
    }
}
