/*
 * Binds a list of PGC posts to cards inflated from item_new_movie_pic, showing time, user name,
 * and a title and cover that depend on the post's type string. Type "3" uses the item's photo URL
 * and info name. Type "1" builds the cover from the first comma-separated entry of photoStr. Type
 * "2" shows a play icon and takes its cover from photoUrl, or failing that from photoStr entries.
 * A tap on the card opens NewMovieVideoDetailActivity for type "2" and NewMovieDetailActivity for
 * every other type, passing the item's infoCode in both cases.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class NewMovieRecommendAdapter extends RecyclerView.Adapter<NewMovieRecommendAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor, so the caller must notify the adapter after changing
     * this list.
     */
    private List<ResultPgcList.PGCList> items;
    private Context context;

    public NewMovieRecommendAdapter(Context context, List<ResultPgcList.PGCList> items){
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultPgcList.PGCList pgcList = items.get(position);
        holder.tv_time.setText(pgcList.getTimeStr());
        holder.tv_name.setText(pgcList.getUserName());

        holder.tv_comment.setText(pgcList.getCommentNum()+"评论");
        // The comment count text is still filled in, but the view is hidden on every bind.
        holder.tv_comment.setVisibility(View.GONE);

        // The click lambda reads the item at the position captured when this holder was bound.
        holder.ll_content.setOnClickListener(v->{
            if (items.get(position).getType().equals("2")) {
                Intent intent = new Intent(context, NewMovieVideoDetailActivity.class);
                intent.putExtra("infoCode", items.get(position).getInfoCode());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, NewMovieDetailActivity.class);
                intent.putExtra("infoCode", items.get(position).getInfoCode());
                context.startActivity(intent);
            }
        });
        // Any type other than "1", "2" or "3" sets none of the title, cover or play-icon views in
        // this bind.
        if (items.get(position).getType().equals("3")) {
            holder.iv_play.setVisibility(View.GONE);
            ImageLoader.loadBannerImage(pgcList.getPhotoUrl(), holder.iv_cover);
            holder.tv_title.setText(pgcList.getInfoName());
        } else if (items.get(position).getType().equals("1")) { // 图片
            holder.iv_play.setVisibility(View.GONE);
            holder.tv_title.setText(pgcList.getInfoContent());
            String cover = "";
            // The split result can be empty even for a non-empty string. For example, "," splits
            // to a zero-length array, which is why the length check is needed before reading
            // urls[0].
            if (!pgcList.getPhotoStr().isEmpty()) {
                String[] urls = pgcList.getPhotoStr().split(",");
                if (urls.length > 0) {
                    cover = Utils.getImageUrlWithGif(pgcList.getPushRoute(), pgcList.getRandomNum(), pgcList.getUserId(), urls[0]);
                }
            }
            ImageLoader.loadBannerImage(cover, holder.iv_cover);
        } else if (items.get(position).getType().equals("2")) { //视频

            holder.tv_title.setText(pgcList.getInfoTitle());
            holder.iv_play.setVisibility(View.VISIBLE);
            // A ready photoUrl wins, and photoStr is only consulted when photoUrl is empty.
            if (!items.get(position).getPhotoUrl().isEmpty()) {
                ImageLoader.loadBannerImage(items.get(position).getPhotoUrl(), holder.iv_cover);
            } else {
                String photoUrl = "";
                String url = "";
                if (!pgcList.getPhotoStr().isEmpty()) {
                    String[] urls = pgcList.getPhotoStr().split(",");
                    if (urls.length > 0) {
                        // The first entry goes through getVideoUrlnew and the second through
                        // getImageUrlWithGif, both using the same route, random number and user
                        // id.
                        photoUrl = (Utils.getVideoUrlnew(pgcList.getPushRoute(), pgcList.getRandomNum(), pgcList.getUserId(), urls[0]));
                    }
                    if (urls.length > 1) {
                        int index = 1;
                        url = Utils.getImageUrlWithGif(pgcList.getPushRoute(), pgcList.getRandomNum(), pgcList.getUserId(), urls[index]);
                    }
                }
                // The second entry is preferred. For example, "v.mp4,c.jpg" loads the cover from
                // c.jpg, while "v.mp4" alone falls back to the URL built from v.mp4.
                ImageLoader.loadBannerImage(url.isEmpty()?photoUrl:url, holder.iv_cover);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the item's views once per inflated layout so that each bind can reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_cover, iv_play;
        TextView tv_title, tv_comment, tv_time, tv_name;
        LinearLayout ll_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_play = itemView.findViewById(R.id.iv_play);
            ll_content = itemView.findViewById(R.id.ll_content);

        }
    }
}
