/*
 * Lays out films grouped by release time, each group row holding its own nested vertical list
 * driven by a FilmHotItemAdapter. Every holder owns a private film list that its nested adapter
 * reads; binding refills that list in place and notifies the nested adapter, so a recycled group
 * row shows the new group's films without building a new adapter.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;

import java.util.ArrayList;
import java.util.List;

public class FilmHotGroupAdapter extends RecyclerView.Adapter<FilmHotGroupAdapter.ViewHolder> {

    private List<ResultFilmHot.FilmSoon> items;
    private Context context;

    public FilmHotGroupAdapter(List<ResultFilmHot.FilmSoon> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public FilmHotGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_hot_film_group, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilmHotGroupAdapter.ViewHolder holder, int position) {
        holder.tv_time.setText(items.get(position).getReleaseTime());
        // The nested layout manager and adapter are created only on the first bind of this holder
        // and reused afterwards.
        if (holder.filmHotAdapter == null) {
            holder.rc_film.setLayoutManager(new LinearLayoutManager(context));
            holder.filmHotAdapter = new FilmHotItemAdapter(holder.filmHots, context);
            holder.rc_film.setAdapter(holder.filmHotAdapter);
        }

        // The list is cleared and refilled rather than replaced, because the nested adapter keeps
        // a reference to this exact list. A holder moving from a group of 3 films to one of 5 ends
        // with 5 entries, then the full notify redraws them.
        holder.filmHots.clear();
        holder.filmHots.addAll(items.get(position).getFilmList());
        holder.filmHotAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        RecyclerView rc_film;
        /**
         * Backing list owned by this holder and shared with its nested adapter; it must only be
         * mutated in place.
         */
        List<ResultFilmHot.FilmHot> filmHots = new ArrayList<>();
        FilmHotItemAdapter filmHotAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.rc_film = itemView.findViewById(R.id.rc_film);
        }
    }

}
