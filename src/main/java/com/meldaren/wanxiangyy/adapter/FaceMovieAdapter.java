/*
 * Binds ResultMovieList.MovieRoom entries into room cards with a cover, a room name, the playing
 * movie's title, a heat value, up to three viewer avatars and a viewer count. The room name and
 * title pass through Utils.matcherSearchTitle together with the string given to setMatch, and
 * Html.fromHtml renders the result, so the returned markup decides the styling. Because match is
 * read at bind time, rows already on screen keep their old text until they are rebound. Taps on a
 * card report the position to the FaceMovieListener set through setFaceMovieListener.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 面对面影片推荐
 */
public class FaceMovieAdapter extends RecyclerView.Adapter<FaceMovieAdapter.ViewHolder> {

    /**
     * Caches the card's views; iv_head1 to iv_head3 are the avatar slots and tv_count is the
     * viewer count text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;//整体布局
        ImageView iv_cover;//封面
        TextView tv_type;//房间名
        TextView tv_name;//片名
        TextView tv_count;//房间人数
        TextView tv_hot;//热度
        CircleImageView iv_head1;//头像1
        CircleImageView iv_head2;//头像2
        CircleImageView iv_head3;//头像3
        public ViewHolder(View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_type = view.findViewById(R.id.tv_type);
            tv_name = view.findViewById(R.id.tv_name);
            tv_count = view.findViewById(R.id.tv_count);
            tv_hot = view.findViewById(R.id.tv_hot);
            iv_head1 = view.findViewById(R.id.iv_head1);
            iv_head2 = view.findViewById(R.id.iv_head2);
            iv_head3 = view.findViewById(R.id.iv_head3);
        }
    }

    private FaceMovieListener faceMovieListener;

    public void setFaceMovieListener(FaceMovieListener faceMovieListener) {
        this.faceMovieListener = faceMovieListener;
    }

    public interface FaceMovieListener {
        void faceMovieClick(int pos);
    }

    private Context context;
    private List<ResultMovieList.MovieRoom> items;
    /**
     * Null until setMatch is called.
     */
    private String match;

    public FaceMovieAdapter(Context context, List<ResultMovieList.MovieRoom> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setMatch(String match) {
        this.match = match;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_face_movie_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultMovieList.MovieRoom item = items.get(position);
        //宣传海报
        ImageLoader.loadBannerImage(item.getMoviePic(), holder.iv_cover);
        //房间名
        holder.tv_type.setText(Html.fromHtml(Utils.matcherSearchTitle(item.getRoomName(), match)));
        //片名
        String movieName = context.getResources().getString(R.string.playing) + "：" + item.getMovieName();
        // The title gets the playing label and a full-width colon in front before it is matched.
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(movieName, match)));
        //热度
        holder.tv_hot.setText(item.getThumbNum());
        // Avatar slots fill from iv_head3 backwards: 1 viewer uses iv_head3, 2 use iv_head2 and
        // iv_head3, and 3 or more use all three. Every branch sets the visibility of all four
        // views because rows are recycled.
        if (item.getUserList().size() == 0) {//0人
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.GONE);
            holder.iv_head3.setVisibility(View.GONE);
            // With no viewers the count text is hidden as well.
            holder.tv_count.setVisibility(View.GONE);
        } else if (item.getUserList().size() == 1) { //1人
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.GONE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            //用户头像
            ImageLoader.loadHeadImage(item.getUserList().get(0).getUserLogo(), holder.iv_head3);
            // The count is the list size followed by the watching_people string, so one viewer
            // gives "1" plus that text.
            holder.tv_count.setText(item.getUserList().size() + context.getResources().getString(R.string.watching_people));
        } else if (item.getUserList().size() == 2) { //2人
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(item.getUserList().get(0).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(item.getUserList().get(1).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(item.getUserList().size() + context.getResources().getString(R.string.watching_people));
        } else if (item.getUserList().size() == 3) { //3人
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(item.getUserList().get(0).getUserLogo(), holder.iv_head1);
            ImageLoader.loadHeadImage(item.getUserList().get(1).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(item.getUserList().get(2).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(item.getUserList().size() + context.getResources().getString(R.string.watching_people));
        } else { //3+人
            // More than three viewers shows only the first three avatars and puts "等" before the
            // count; 5 viewers give "等5" followed by the watching_people string.
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(item.getUserList().get(0).getUserLogo(), holder.iv_head1);
            ImageLoader.loadHeadImage(item.getUserList().get(1).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(item.getUserList().get(2).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText("等" + item.getUserList().size() + context.getResources().getString(R.string.watching_people));
        }
        // Reports the bind-time position to the listener when one is set.
        holder.ll_content.setOnClickListener(v -> {
            if (faceMovieListener != null) {
                faceMovieListener.faceMovieClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
