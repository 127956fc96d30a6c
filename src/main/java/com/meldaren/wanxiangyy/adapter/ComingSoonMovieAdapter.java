/*
 * Shows one item_coming_soon row per entry in items, and each row holds a vertical nested list run
 * by WellReceivedMovieAdapter. The strings in items are not passed into the rows; only their count
 * decides how many rows appear.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;

import java.util.ArrayList;
import java.util.List;

public class ComingSoonMovieAdapter extends RecyclerView.Adapter<ComingSoonMovieAdapter.ViewHolder> {
    private Context context;

    private List<String> items;

    public ComingSoonMovieAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coming_soon,parent,false);
        return new ComingSoonMovieAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A holder's nested adapter is built once, on its first bind, over the holder's own list
        // filled with two empty strings. Later binds of a recycled holder just notify, so every
        // row shows those same two entries.
        if (holder.movieAdapter == null) {
            holder.rc_movie.setLayoutManager(new LinearLayoutManager(context));
            holder.movieAdapter = new WellReceivedMovieAdapter(context,holder.items);
            holder.rc_movie.setAdapter(holder.movieAdapter);

            holder.items.clear();
            holder.items.add("");
            holder.items.add("");
            holder.movieAdapter.notifyDataSetChanged();
        } else {
            holder.movieAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rc_movie;

        WellReceivedMovieAdapter movieAdapter;

        /**
         * Owned by the holder and shared with its nested adapter, so clearing and filling it
         * changes what that adapter shows.
         */
        List<String> items = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rc_movie = itemView.findViewById(R.id.rc_movie);
        }
    }
}
