/*
 * Lists a film's cast members with a photo and a name per row. Each bind loads the photo with
 * Glide as a bitmap and falls back to the touxiang drawable when loading fails. The extra view is
 * shown only on the first row.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultFilmDetail;

import java.util.List;

public class FilmActorAdapter extends RecyclerView.Adapter<FilmActorAdapter.ViewHolder> {
    private List<ResultFilmDetail.FilmStar> items;
    private Context context;
    public FilmActorAdapter(List<ResultFilmDetail.FilmStar> items, Context context){
        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public FilmActorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters of the item root in XML are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_film_actor, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilmActorAdapter.ViewHolder holder, int position) {
        // Glide takes its context from the image view itself rather than from the adapter's
        // context field.
        Glide.with(holder.iv_cover.getContext())
                .asBitmap()
                .load(items.get(position).getStarPhoto())
                .error(R.drawable.touxiang)
                .into(holder.iv_cover);
        holder.tv_name.setText(items.get(position).getStarName());
        // Rows are recycled, so the visibility is set on every bind: position 0 shows the view and
        // all later rows hide it.
        int visibility = position == 0 ? View.VISIBLE : View.GONE;
        holder.view.setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_role;
        TextView tv_name;
        View view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_role = itemView.findViewById(R.id.tv_role);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

    }
}
