/*
 * Shows a vertical list of ResultMovie entries, one inflated item_vertical_movie row per entry,
 * each with a cover, a name, a blurb and either a score (films) or an episode count (series), plus
 * a price tag. onCreateViewHolder builds a ViewHolder that caches the row's views once, and
 * onBindViewHolder fills them from the entry at the given position. Each bind sets every toggled
 * view's visibility in every branch, so a recycled row never keeps state from an earlier item.
 * Taps on a row go to the HotMovieListener set through setMovieListener, as the row's position.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class HotMovieAdapter extends RecyclerView.Adapter<HotMovieAdapter.ViewHolder> {

    private Context context;
    private List<ResultMovie> items;
    /**
     * Stays null until setMovieListener is called, and taps are ignored while it is null.
     */
    private HotMovieListener movieListener;//回调接口的引用

    public HotMovieAdapter(Context context, List<ResultMovie> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//把item布局填充到这个适配器
        // Passing parent with attachToRoot false lets the row's layout params apply while leaving
        // RecyclerView to attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_movie, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        View view;
        TextView tv_type;
        TextView tv_num;
        ImageView iv_cover;
        TextView tv_score;
        TextView tv_score_point;
        TextView tv_score_none;
        TextView tv_name;
        TextView tv_introduction;
        LinearLayout ll_score;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_score_point = itemView.findViewById(R.id.tv_score_point);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            ll_score = itemView.findViewById(R.id.ll_score);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_score_none = itemView.findViewById(R.id.tv_score_none);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {//设置布局内容
        ResultMovie movieInfo = items.get(position);
        // Only the first row shows this view; the else branch is needed because a recycled holder
        // may come from row 0 with the view still visible.
        if (position == 0){
            holder.view.setVisibility(View.VISIBLE);
        }else {
            holder.view.setVisibility(View.GONE);
        }
        // Falls back to getMoviePic when the vertical picture string is empty; getMovieVerticalPic
        // must not return null, since isEmpty is called on it.
        ImageLoader.loadImage9_16(movieInfo.getMovieVerticalPic().isEmpty() ? movieInfo.getMoviePic() : movieInfo.getMovieVerticalPic(), holder.iv_cover);
        holder.tv_name.setText(movieInfo.getMovieName());
        holder.tv_introduction.setText(movieInfo.getMovieBlurb());
        // Only the exact string "2" takes the film branch; any other type value, including an
        // empty one, is shown as a series.
        if (movieInfo.getMovieTvType().equals("2")){//电影类型
            holder.tv_num.setVisibility(View.GONE);
            // With no score at all, both the score block and the no-score text are hidden.
            if (movieInfo.getMovieScore().isEmpty()){
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.GONE);
            }else {
                holder.tv_num.setVisibility(View.GONE);
                if (!movieInfo.getMovieScore().isEmpty()){
                    // Only the exact string "0.0" counts as unrated here; "0" or "0.00" would go
                    // on to Utils.setScore.
                    if (movieInfo.getMovieScore().equals("0.0")){
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    }else {
                        holder.ll_score.setVisibility(View.VISIBLE);
                        holder.tv_score_none.setVisibility(View.GONE);
                        // Utils.setScore is given the raw score string and the two text views for
                        // the score's parts.
                        Utils.setScore(movieInfo.getMovieScore(), holder.tv_score, holder.tv_score_point);
                    }
                }else {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                }
            }
        }else {//剧集
            // Series rows never show a score, so both score views are hidden and only the episode
            // count is shown.
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_score_none.setVisibility(View.GONE);
            // Compared as strings: total "40" with update "40" gives "40集全", while update "12"
            // gives "更新至12集"; "40" and "040" would not match.
            if (movieInfo.getMovieTotalNum().equals(movieInfo.getMovieUpdateNum())){
                holder.tv_num.setText(movieInfo.getMovieTotalNum() + "集全");
            }else {
                holder.tv_num.setText("更新至" + movieInfo.getMovieUpdateNum() + "集");
            }
        }
        // Price code "0" hides the tag, "1" shows "VIP", "2" shows "付费", and any other code hides
        // it.
        if (movieInfo.getMovieFree().equals("0")){
            holder.tv_type.setVisibility(View.GONE);
        }else if (movieInfo.getMovieFree().equals("1")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
            holder.tv_type.setText("VIP");
        }else if (movieInfo.getMovieFree().equals("2")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
            holder.tv_type.setText("付费");
        }else {
            holder.tv_type.setVisibility(View.GONE);
        }

        // The lambda captures position as it was at bind time, so the listener gets that index,
        // not a value looked up on click.
        holder.ll_content.setOnClickListener(v -> {
            if(movieListener != null){
                movieListener.movieClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {//返回item条数
        // Counts the list passed to the constructor, held by reference, so changes the caller
        // makes to it show here.
        return items.size();
    }

    public void setMovieListener(HotMovieListener movieListener) {
        this.movieListener = movieListener;
    }

    //view的点击事件
    public interface HotMovieListener{
        /**
         * Receives the index in items of the tapped row.
         */
        void movieClick(int position);
    }
}
