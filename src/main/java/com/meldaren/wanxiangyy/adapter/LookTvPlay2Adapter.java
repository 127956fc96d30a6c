/*
 * Binds episode entries (ResultMovie.MovieTv) into small numbered tiles, each with a VIP or paid
 * badge and a highlight on any entry whose isPlaying flag is true. All binding goes through the
 * payload-aware onBindViewHolder. An empty payload list does a full bind, and any payload
 * refreshes only the playing highlight. A caller can therefore flip isPlaying in the list and
 * notify with a payload to repaint the selection without rebinding the rest. Taps reach the
 * optional LookTvPlayListener as a position.
 */
package com.meldaren.wanxiangyy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;

import java.util.List;

public class LookTvPlay2Adapter extends RecyclerView.Adapter<LookTvPlay2Adapter.ViewHolder> {

    private final Context context;
    private final List<ResultMovie.MovieTv> items;

    private LookTvPlayListener lookTvPlayListener;

    public LookTvPlay2Adapter(Context context, List<ResultMovie.MovieTv> items) {
        this.context = context;
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the child whose id is view, shown only on the first tile; the row root itself
         * stays reachable through itemView.
         */
        View view;
        FrameLayout fl_content;
        TextView tv_num;
        TextView tv_types;
        ImageView iv_playings;

        public ViewHolder(@NonNull View view) {
            super(view);

            this.view = view.findViewById(R.id.view);
            fl_content = view.findViewById(R.id.fl_content);
            tv_num = view.findViewById(R.id.tv_num);
            tv_types = view.findViewById(R.id.tv_types);
            iv_playings = view.findViewById(R.id.iv_playings);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent; RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sidelights2, null);
        return new ViewHolder(view);
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, whose default would
     * delegate here; all binding work happens there instead.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position, @NonNull List<Object> payloads) {

        // An empty payload list means a full bind, as on first display or after a change
        // notification with no payload.
        if (payloads.isEmpty()) {

            // Only the tile at position 0 shows the leading view.
            if (position == 0) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }

            // "0" hides the badge, "1" shows VIP and "2" shows paid; other values leave the badge
            // as the row last had it.
            switch (items.get(position).getMovieFree()) {
                case "0":
                    holder.tv_types.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.tv_types.setVisibility(View.VISIBLE);
                    holder.tv_types.setBackgroundResource(R.drawable.shape_theme_notice);
                    holder.tv_types.setText("VIP");
                    break;
                case "2":
                    holder.tv_types.setVisibility(View.VISIBLE);
                    holder.tv_types.setBackgroundResource(R.drawable.shape_orange_notice);
                    holder.tv_types.setText("付费");
                    break;
                default:
                    break;
            }

            // The playing flag drives three things that are always set together here and in the
            // partial branch: tile background, number colour and the playing icon.
            holder.fl_content.setBackgroundResource(items.get(position).isPlaying() ? R.drawable.shape_sidelights_solide_bg : R.drawable.shape_radius_eeeeee);
            holder.tv_num.setText(items.get(position).getMovieNum());
            holder.tv_num.setTextColor(items.get(position).isPlaying() ? context.getResources().getColor(R.color.themeColor) : context.getResources().getColor(R.color.textColor));
            holder.iv_playings.setVisibility(items.get(position).isPlaying() ? View.VISIBLE : View.GONE);

            holder.fl_content.setOnClickListener(view -> {
                if (lookTvPlayListener != null) {
                    lookTvPlayListener.tvPlayClick(position);
                }
            });
        } else {
            // Partial bind for any non-empty payload: only the playing visuals change, while the
            // number text, badge and click listener stay from the last full bind.
            holder.fl_content.setBackgroundResource(items.get(position).isPlaying() ? R.drawable.shape_sidelights_solide_bg : R.drawable.shape_radius_eeeeee);
            holder.iv_playings.setVisibility(items.get(position).isPlaying() ? View.VISIBLE : View.GONE);
            holder.tv_num.setTextColor(items.get(position).isPlaying() ? context.getResources().getColor(R.color.themeColor) : context.getResources().getColor(R.color.textColor));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //设置列表item的监听事件
    public void setLookTvPlayListener(LookTvPlayListener lookTvPlayListener) {
        this.lookTvPlayListener = lookTvPlayListener;
    }

    //设置item的点击方法
    public interface LookTvPlayListener {
        /**
         * Receives the bind-time adapter index of the tapped tile.
         */
        void tvPlayClick(int position);
    }

}
