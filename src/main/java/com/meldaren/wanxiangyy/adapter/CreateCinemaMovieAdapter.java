/*
 * Binds a list of hot-movie entries into rows for the create-cinema screen, each with a cover, a
 * VIP or paid badge, an episode label, a title and a blurb. onCreateViewHolder inflates
 * item_create_cinema_movie and caches its views in ViewHolder. onBindViewHolder fills them from
 * the item at that position, and a tap on the row reports the position to the MovieSelectListener
 * set through setSelectListener. The constructor stores the list reference it is given, so
 * getItemCount follows that list's size.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.util.List;

/**
 * 创建影院电影
 */
public class CreateCinemaMovieAdapter extends RecyclerView.Adapter<CreateCinemaMovieAdapter.ViewHolder> {

    /**
     * Looks each child view up once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;//整体布局
        TextView tv_type;//类型（VIP、付费）
        TextView tv_num;//集数
        TextView tv_name;//片名
        TextView tv_introduction;//简介
        ImageView iv_cover;//封面
        public ViewHolder(View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            tv_type = view.findViewById(R.id.tv_type);
            tv_num = view.findViewById(R.id.tv_num);
            tv_name = view.findViewById(R.id.tv_name);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            iv_cover = view.findViewById(R.id.iv_cover);
        }
    }

    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private MovieSelectListener selectListener;

    public void setSelectListener(MovieSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface MovieSelectListener {
        void select(int pos);
    }

    private Context context;
    private List<ResultHotMovie.Movie> items;

    public CreateCinemaMovieAdapter(Context context, List<ResultHotMovie.Movie> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_cinema_movie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultHotMovie.Movie item = items.get(position);
        ImageLoader.loadBannerImage(item.getMoviePic(), holder.iv_cover);
        //1 VIP 2 付费，其余不显示类型
        if (item.getMovieFree().equals("1")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
            holder.tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tv_type.setText(R.string.vip);
        } else if (item.getMovieFree().equals("2")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
            // The typeface is set in both badge branches because rows are recycled; otherwise a
            // paid row reusing a VIP row's view would keep the bold style.
            holder.tv_type.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tv_type.setText(R.string.charge);
        } else {
            // Hidden explicitly so a recycled row does not keep a previous item's badge.
            holder.tv_type.setVisibility(View.GONE);
        }
        //集数
        if (item.getTvList().size() > 0) {
            // Shown only when the item's TV list has at least one entry; for ongoing items the
            // count shown is that list's size, not the update number.
            holder.tv_num.setVisibility(View.VISIBLE);
            // Falls back to the list size when either the total or the update count is blank, so
            // parseInt below only ever sees non-empty strings.
            if (item.getMovieTotalNum().isEmpty() || item.getMovieUpdateNum().isEmpty()) {
                holder.tv_num.setText("更新至" + item.getTvList().size() + "集");
            } else {
                // Both counts must parse as decimal integers here. Example: total "12", update "8"
                // and 8 list entries give "更新至8集"; total "3" and update "3" give "3集全", as does
                // any update count above the total.
                if (Integer.parseInt(item.getMovieTotalNum()) > Integer.parseInt(item.getMovieUpdateNum())) {
                    holder.tv_num.setText("更新至" + item.getTvList().size() + "集");
                } else {
                    holder.tv_num.setText(item.getMovieTotalNum() + "集全"); //3集全
                }
            }
        } else {
            holder.tv_num.setVisibility(View.GONE);
        }
        //片名
        holder.tv_name.setText(item.getMovieName());
        //简介
        holder.tv_introduction.setText(item.getMovieBlurb());
        // The listener receives the position captured when this row was bound.
        holder.ll_content.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
