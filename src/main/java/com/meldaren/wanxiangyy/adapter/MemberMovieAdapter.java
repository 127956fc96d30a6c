/*
 * Binds ResultMovie records into vertical poster cards showing a name and blurb, then either a
 * score (type "2") or an episode count, and a VIP or paid badge. A tap on a card calls the
 * optional MovieListener with the card's bind-time position. The adapter reads the caller's list
 * directly, so changes to it must be followed by notifications.
 */
package com.meldaren.wanxiangyy.adapter;

import android.annotation.SuppressLint;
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

public class MemberMovieAdapter extends RecyclerView.Adapter<MemberMovieAdapter.ViewHolder> {

    private final Context context;
    private final List<ResultMovie> items;

    private MovieListener movieListener;

    public MemberMovieAdapter(Context context, List<ResultMovie> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Holds the card's child views, looked up once per inflated row and reused when the row is
     * recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_cover;
        TextView tv_type;
        TextView tv_score_point, tv_score;
        TextView tv_introduction;
        TextView tv_name;
        TextView tv_num;
        LinearLayout ll_score;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View view) {
            super(view);

            iv_cover = view.findViewById(R.id.iv_cover);
            tv_type = view.findViewById(R.id.tv_type);
            tv_score_point = view.findViewById(R.id.tv_score_point);
            tv_score = view.findViewById(R.id.tv_score);
            tv_introduction = view.findViewById(R.id.tv_introduction);
            tv_name = view.findViewById(R.id.tv_name);
            tv_num = view.findViewById(R.id.tv_num);
            ll_score = view.findViewById(R.id.ll_score);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView places the card with the
        // parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_movie_member, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The item is read once, and every later step uses this local.
        ResultMovie resultMovie = items.get(position);

        // The vertical poster is preferred. An empty vertical URL falls back to getMoviePic, and
        // both go through the 9:16 loader.
        if (resultMovie.getMovieVerticalPic().isEmpty()) {
            ImageLoader.loadImage9_16(resultMovie.getMoviePic(), holder.iv_cover);
        } else {
            ImageLoader.loadImage9_16(resultMovie.getMovieVerticalPic(), holder.iv_cover);
        }

        holder.tv_name.setText(resultMovie.getMovieName());
        holder.tv_introduction.setText(resultMovie.getMovieBlurb());

        //1短剧 2电影
        if (resultMovie.getMovieTvType().equals("2")) {
            //电影
            holder.tv_num.setVisibility(View.GONE);
            // Movie rows: an empty score hides the score block. Any non-empty string, "0.0"
            // included, is shown through Utils.setScore.
            if (resultMovie.getMovieScore().isEmpty()) {
                holder.ll_score.setVisibility(View.GONE);
            } else {
                holder.ll_score.setVisibility(View.VISIBLE);
                Utils.setScore(resultMovie.getMovieScore(), holder.tv_score, holder.tv_score_point);
            }
        } else {
            //短剧
            holder.ll_score.setVisibility(View.GONE);
            // Non-movie rows hide the score and show the episode text; both visibilities are set
            // again because the row may have been a movie before.
            holder.tv_num.setVisibility(View.VISIBLE);
            // The counts are compared as strings. Total "24" with update "24" gives "24集全", while
            // update "10" gives "更新至10集".
            if (resultMovie.getMovieTotalNum().equals(resultMovie.getMovieUpdateNum())) {
                holder.tv_num.setText(resultMovie.getMovieTotalNum() + "集全");
            } else {
                holder.tv_num.setText("更新至" + resultMovie.getMovieUpdateNum() + "集");
            }
        }

        // Badge by getMovieFree: "1" means VIP, "2" means paid, and anything else hides it. Every
        // case sets visibility, so recycled cards stay correct.
        switch (resultMovie.getMovieFree()) {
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
                holder.tv_type.setVisibility(View.GONE);
                break;
        }

        // The position is fixed when the card is bound and handed to movieClick when it is tapped.
        holder.ll_content.setOnClickListener(view -> {
            if (movieListener != null) {
                movieListener.movieClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setMovieListener(MovieListener movieListener) {
        this.movieListener = movieListener;
    }

    public interface MovieListener {
        /**
         * Receives the adapter position of the tapped card.
         */
        void movieClick(int position);
    }
}
