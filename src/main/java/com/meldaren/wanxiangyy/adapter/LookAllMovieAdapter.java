/*
 * Fills item_vertical_movie_all rows from a list of ResultMovie entries: a cover, a name, a blurb,
 * then either a score for films or an episode count for series, and a price tag.
 * onCreateViewHolder inflates the row and its ViewHolder caches the views; onBindViewHolder sets
 * each view's text and visibility in every branch so recycled rows carry nothing over. A row tap
 * is sent as its position to the MovieListener set with setMovieListener.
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

public class LookAllMovieAdapter extends RecyclerView.Adapter<LookAllMovieAdapter.ViewHolder> {

    private Context context;
    private List<ResultMovie> items;
    /**
     * Null until setMovieListener is called; while null, taps do nothing.
     */
    private MovieListener movieListener;//回调接口的引用

    public LookAllMovieAdapter(Context context, List<ResultMovie> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public LookAllMovieAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//把item布局填充到这个适配器
        // attachToRoot is false because RecyclerView adds the row to the list itself; parent is
        // still passed so the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_movie_all, parent, false);
        return new LookAllMovieAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_cover;
        TextView tv_type;
        TextView tv_num;
        TextView tv_score_point;
        TextView tv_score_none;
        TextView tv_score;
        TextView tv_introduction;
        TextView tv_name;
        LinearLayout ll_score;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_score_point = itemView.findViewById(R.id.tv_score_point);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_score = itemView.findViewById(R.id.ll_score);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_score_none = itemView.findViewById(R.id.tv_score_none);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LookAllMovieAdapter.ViewHolder holder, int position) {//设置布局内容
        ResultMovie movieInfo = items.get(position);
        // Uses getMoviePic when the vertical picture string is empty; the vertical picture getter
        // must not return null, as isEmpty is called on it.
        ImageLoader.loadImage9_16(movieInfo.getMovieVerticalPic().isEmpty() ? movieInfo.getMoviePic() : movieInfo.getMovieVerticalPic(), holder.iv_cover);
        holder.tv_name.setText(movieInfo.getMovieName());
        holder.tv_introduction.setText(movieInfo.getMovieBlurb());
        // Only the exact type "2" is treated as a film; every other value falls to the series
        // branch.
        if (movieInfo.getMovieTvType().equals("2")){//电影类型
            holder.tv_num.setVisibility(View.GONE);
            // A film without a score hides the score block and shows the no-score text instead.
            if (movieInfo.getMovieScore().isEmpty()){
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_score_none.setVisibility(View.VISIBLE);
            }else {
                holder.tv_num.setVisibility(View.GONE);
                if (!movieInfo.getMovieScore().isEmpty()){
                    // Only the exact string "0.0" is shown as unrated; other zero spellings reach
                    // Utils.setScore.
                    if (movieInfo.getMovieScore().equals("0.0")){
                        holder.ll_score.setVisibility(View.GONE);
                        holder.tv_score_none.setVisibility(View.VISIBLE);
                    }else {
                        holder.ll_score.setVisibility(View.VISIBLE);
                        holder.tv_score_none.setVisibility(View.GONE);
                        // The score string goes to Utils.setScore along with the two text views it
                        // fills.
                        Utils.setScore(movieInfo.getMovieScore(), holder.tv_score, holder.tv_score_point);
                    }
                }else {
                    holder.ll_score.setVisibility(View.GONE);
                    holder.tv_score_none.setVisibility(View.VISIBLE);
                }
            }
        }else {//剧集
            // Series rows hide both score views, since only films show a score.
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_score_none.setVisibility(View.GONE);
            // String comparison: total "24" and update "24" gives "24集全"; update "10" gives
            // "更新至10集".
            if (movieInfo.getMovieTotalNum().equals(movieInfo.getMovieUpdateNum())){
                holder.tv_num.setText(movieInfo.getMovieTotalNum() + "集全");
            }else {
                holder.tv_num.setText("更新至" + movieInfo.getMovieUpdateNum() + "集");
            }
        }
        // Code "0" hides the tag, "1" shows "VIP", "2" shows "付费", and unknown codes also hide it.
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

        // The position given to movieClick is the one captured when this row was bound.
        holder.ll_content.setOnClickListener(v -> {
            if(movieListener != null){
                movieListener.movieClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {//返回item条数
        // Reads the size of the list passed in, held by reference.
        return items.size();
    }

    public void setMovieListener(MovieListener movieListener) {
        this.movieListener = movieListener;
    }

    //view的点击事件
    public interface MovieListener{
        /**
         * Receives the index in items of the tapped row.
         */
        void movieClick(int position);
    }
}
