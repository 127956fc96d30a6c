/*
 * Binds episode entries (ResultMovie.MovieTv) into cover cards showing a banner image, the episode
 * name, a VIP or paid badge, and a playing overlay when isPlaying is true. Only the payload
 * overload binds. An empty payload list rebuilds the whole card, and any payload refreshes just
 * the overlay. To switch the playing episode, a caller can flip isPlaying flags and notify those
 * positions with a payload. Card taps go to the optional LookTvPlayListener as a position.
 */
package com.meldaren.wanxiangyy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

public class LookTvPlayAdapter extends RecyclerView.Adapter<LookTvPlayAdapter.ViewHolder> {

    private final Context context;
    private final List<ResultMovie.MovieTv> items;

    private LookTvPlayListener lookTvPlayListener;

    public LookTvPlayAdapter(Context context, List<ResultMovie.MovieTv> items) {
        this.context = context;
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tv_introduction;
        TextView tv_type;
        /**
         * Overlay drawn on the card of the playing entry; it is the only view touched by both full
         * and partial binds.
         */
        FrameLayout fl_playing;
        ImageView iv_cover;
        LinearLayout ll_content;
        FrameLayout fl_content;
        TextView tv_num;
        TextView tv_types;

        public ViewHolder(@NonNull View view) {
            super(view);

            this.view = view.findViewById(R.id.view);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            tv_type = view.findViewById(R.id.tv_type);
            fl_playing = view.findViewById(R.id.fl_playing);
            iv_cover = view.findViewById(R.id.iv_cover);
            ll_content = view.findViewById(R.id.ll_content);
            fl_content = view.findViewById(R.id.fl_content);
            tv_num = view.findViewById(R.id.tv_num);
            tv_types = view.findViewById(R.id.tv_types);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sidelights, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Empty; RecyclerView routes every bind through the payload overload below, which does all the
     * work.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {

            // Only the first card shows the leading view.
            if (position == 0) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }

            // The row layout holds two alternatives. This adapter always shows ll_content and
            // hides fl_content, and sets both on each full bind because rows are recycled.
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.fl_content.setVisibility(View.GONE);

            // The cover comes from getMoviePic and goes through the banner loader; the card text
            // is the episode name.
            ImageLoader.loadBannerImage(items.get(position).getMoviePic(), holder.iv_cover);
            holder.tv_introduction.setText(items.get(position).getMovieName());

            // "0" hides the badge, "1" shows VIP and "2" shows paid; any other value keeps
            // whatever the recycled row last showed.
            switch (items.get(position).getMovieFree()) {
                case "0":
                    holder.tv_type.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.tv_type.setVisibility(View.VISIBLE);
                    holder.tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
                    holder.tv_type.setText("VIP");
                    break;
                case "2":
                    holder.tv_type.setVisibility(View.VISIBLE);
                    holder.tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
                    holder.tv_type.setText("付费");
                    break;
                default:
                    break;
            }

            holder.fl_playing.setVisibility(items.get(position).isPlaying() ? View.VISIBLE : View.GONE);

            // The click target is ll_content, the visible card, and it carries the position
            // captured at this bind.
            holder.ll_content.setOnClickListener(view -> {
                if (lookTvPlayListener != null) {
                    lookTvPlayListener.tvPlayClick(position);
                }
            });
        } else {
            // A non-empty payload refreshes only the overlay; image, text, badge and listener keep
            // their last full-bind values.
            holder.fl_playing.setVisibility(items.get(position).isPlaying() ? View.VISIBLE : View.GONE);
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
         * Receives the bind-time adapter index of the tapped card.
         */
        void tvPlayClick(int position);
    }

}
