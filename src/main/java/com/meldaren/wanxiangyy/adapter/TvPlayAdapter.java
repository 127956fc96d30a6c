/*
 * Shows a list of ResultMovie entries as TV-play cards, each with a cover, a name, a blurb, a
 * paid-status badge and a score. onBindViewHolder fills one ViewHolder per position from the
 * shared items list and chooses the cover source, badge style and score display from the entry's
 * string fields. A nonzero score is shown twice: as a RatingBar value and as digit images picked
 * by setScore. Taps on the cover or the content area pass the bound position to a TvPlayListener,
 * which setTvPlayListener must install before taps do anything.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class TvPlayAdapter extends RecyclerView.Adapter<TvPlayAdapter.ViewHolder> {
    /**
     * The list is held by reference with no copy, and both getItemCount and every bind read it
     * directly, so callers change it and then notify the adapter.
     */
    private final List<ResultMovie> items;
    private final Context context;
    /**
     * Stays null until setTvPlayListener is called, and both click handlers check it before use.
     */
    private TvPlayListener tvPlayListener;

    public TvPlayAdapter(List<ResultMovie> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public TvPlayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TvPlayAdapter.ViewHolder holder, int position) {
        // The cover and the content area report the same position. The listener field is read at
        // tap time, so a listener set after binding still gets clicks.
        holder.iv_cover.setOnClickListener(v -> {
            if (tvPlayListener != null) {
                tvPlayListener.tvPlayClick(position);
            }
        });

        holder.ll_content.setOnClickListener(view -> {
            if (tvPlayListener != null) {
                tvPlayListener.tvPlayClick(position);
            }
        });

        // Picks the vertical picture when its string is non-empty and falls back to getMoviePic
        // otherwise.
        ImageLoader.loadImage9_16((items.get(position).getMovieVerticalPic().isEmpty() ? items.get(position).getMoviePic() : items.get(position).getMovieVerticalPic()), holder.iv_cover);
        holder.tv_name.setText(items.get(position).getMovieName());
        // The year view is hidden on every bind, and its text is never set here.
        holder.tv_year.setVisibility(View.GONE);
        holder.tv_introduce.setText(items.get(position).getMovieBlurb());

        // "1" shows a VIP label on the theme background, "2" shows 付费 on the orange background,
        // and "0" or any other value hides the badge. Each branch sets visibility because recycled
        // holders keep the previous row's state.
        if (items.get(position).getMovieFree().equals("0")) {
            holder.tv_type.setVisibility(View.GONE);
        } else if (items.get(position).getMovieFree().equals("1")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_theme_notice);
            holder.tv_type.setText("VIP");
        } else if (items.get(position).getMovieFree().equals("2")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setBackgroundResource(R.drawable.shape_orange_notice);
            holder.tv_type.setText("付费");
        } else {
            holder.tv_type.setVisibility(View.GONE);
        }

        // An empty score or the exact text "0.0" shows tv_noscore and resets the rating to 0 so
        // that a recycled holder drops its old rating. Text such as "0.00" goes to the scored
        // branch.
        if (!items.get(position).getMovieScore().isEmpty()) {
            if (items.get(position).getMovieScore().equals("0.0")) {
                holder.my_rating_bar.setRating(0);
                holder.ll_score.setVisibility(View.GONE);
                holder.tv_noscore.setVisibility(View.VISIBLE);
            } else {
                // The score is halved for the RatingBar, so "8.6" gives a rating of 4.3.
                // Float.parseFloat throws on non-numeric text.
                holder.my_rating_bar.setRating(Float.parseFloat(items.get(position).getMovieScore()) / 2);
                holder.ll_score.setVisibility(View.VISIBLE);
                holder.tv_noscore.setVisibility(View.GONE);
                setScore(items.get(position).getMovieScore(), holder.iv_score, holder.iv_score1, holder.iv_score2);
            }
        } else {
            holder.my_rating_bar.setRating(0);
            holder.ll_score.setVisibility(View.GONE);
            holder.tv_noscore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a score as digit images. iv_score is a leading 1 that appears only for 10, iv_score1
     * is the units digit and iv_score2 is the first decimal. For "8.6" the first switch truncates
     * to 8 and hides iv_score, then s is "8.6" and the second switch picks 6. For "10.0", iv_score
     * and iv_score1 show 1 and 0, and iv_score2 shows 0.
     */
    private void setScore(String score, ImageView iv_score, ImageView iv_score1, ImageView iv_score2) {
        DecimalFormat df = new DecimalFormat(".0");
        String s = df.format(Float.valueOf(score));


        // Integer parts outside 0 to 10 match no case and leave iv_score and iv_score1 unchanged.
        switch (Float.valueOf(score).intValue()) {
            case 0:
                iv_score1.setImageResource(R.mipmap.icon_num_0);
                iv_score.setVisibility(View.GONE);
                break;
            case 1:
                iv_score1.setImageResource(R.mipmap.icon_num_1);
                iv_score.setVisibility(View.GONE);
                break;
            case 2:
                iv_score1.setImageResource(R.mipmap.icon_num_2);
                iv_score.setVisibility(View.GONE);
                break;
            case 3:
                iv_score1.setImageResource(R.mipmap.icon_num_3);
                iv_score.setVisibility(View.GONE);
                break;
            case 4:
                iv_score1.setImageResource(R.mipmap.icon_num_4);
                iv_score.setVisibility(View.GONE);
                break;
            case 5:
                iv_score1.setImageResource(R.mipmap.icon_num_5);
                iv_score.setVisibility(View.GONE);
                break;
            case 6:
                iv_score1.setImageResource(R.mipmap.icon_num_6);
                iv_score.setVisibility(View.GONE);
                break;
            case 7:
                iv_score1.setImageResource(R.mipmap.icon_num_7);
                iv_score.setVisibility(View.GONE);
                break;
            case 8:
                iv_score1.setImageResource(R.mipmap.icon_num_8);
                iv_score.setVisibility(View.GONE);
                break;
            case 9:
                iv_score1.setImageResource(R.mipmap.icon_num_9);
                iv_score.setVisibility(View.GONE);
                break;
            case 10:
                iv_score.setVisibility(View.VISIBLE);
                iv_score.setImageResource(R.mipmap.icon_num_1);
                iv_score1.setImageResource(R.mipmap.icon_num_0);
                break;
        }
        // Parses the text after the first "." in s, which with one fraction digit is normally a
        // single digit from 0 to 9.
        switch (Integer.valueOf(s.substring(s.indexOf(".") + 1))) {
            case 0:
                iv_score2.setImageResource(R.mipmap.icon_num_0);
                break;
            case 1:
                iv_score2.setImageResource(R.mipmap.icon_num_1);
                break;
            case 2:
                iv_score2.setImageResource(R.mipmap.icon_num_2);
                break;
            case 3:
                iv_score2.setImageResource(R.mipmap.icon_num_3);
                break;
            case 4:
                iv_score2.setImageResource(R.mipmap.icon_num_4);
                break;
            case 5:
                iv_score2.setImageResource(R.mipmap.icon_num_5);
                break;
            case 6:
                iv_score2.setImageResource(R.mipmap.icon_num_6);
                break;
            case 7:
                iv_score2.setImageResource(R.mipmap.icon_num_7);
                break;
            case 8:
                iv_score2.setImageResource(R.mipmap.icon_num_8);
                break;
            case 9:
                iv_score2.setImageResource(R.mipmap.icon_num_9);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_name, tv_year, tv_introduce, tv_type, tv_noscore;
        LinearLayout ll_score;
        ImageView iv_score, iv_score1, iv_score2;
        RatingBar my_rating_bar;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_year = view.findViewById(R.id.tv_year);
            ll_score = view.findViewById(R.id.ll_score);
            tv_introduce = view.findViewById(R.id.tv_introduce);
            iv_score = view.findViewById(R.id.iv_score);
            iv_score1 = view.findViewById(R.id.iv_score1);
            iv_score2 = view.findViewById(R.id.iv_score2);
            my_rating_bar = view.findViewById(R.id.ratingbar);
            ll_content = view.findViewById(R.id.ll_content);
            tv_type = view.findViewById(R.id.tv_type);
            tv_noscore = view.findViewById(R.id.tv_noscore);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns click forwarding off.
     */
    public void setTvPlayListener(TvPlayListener tvPlayListener) {
        this.tvPlayListener = tvPlayListener;
    }

    public interface TvPlayListener {
        void tvPlayClick(int position);
    }
}
