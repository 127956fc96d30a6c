/*
 * Binds movie rooms to banner pages, each showing a cover, the room name, a "playing" line with
 * the movie name and a thumb count. Up to three viewer avatars are filled from the rightmost slot
 * (iv_head3) leftward. A count label shows how many viewers there are and gets a prefix when there
 * are more than three.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ProjectionBannerAdapter extends BannerAdapter<ResultMovieList.MovieRoom, ImageHolder> {

    private Context context;
    public ProjectionBannerAdapter(Context context, List<ResultMovieList.MovieRoom> datas){
        super(datas);
        this.context = context;
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context, while the stored context is used only for string
        // resources.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_movie, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, ResultMovieList.MovieRoom data, int position, int size) {

        ImageLoader.loadBannerImage(data.getMoviePic(), holder.iv_cover);

        holder.tv_type.setText(data.getRoomName());
        // Joins the playing string, a full-width colon and the movie name.
        holder.tv_name.setText(context.getResources().getString(R.string.playing)+"："+data.getMovieName());
        holder.tv_hot.setText(data.getThumbNum());

        // With no viewers, all three avatar slots and the count label are hidden.
        if(data.getUserList().size()==0){

            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.GONE);
            holder.iv_head3.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.GONE);

        } else if(data.getUserList().size()==1){
            // With one viewer, only the rightmost avatar slot is used. For example, the count
            // reads "1" followed by the watching_people string.
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.GONE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(data.getUserList().size()+context.getResources().getString(R.string.watching_people));
        }
        else if(data.getUserList().size()==2){
            // With two viewers, user 0 goes in iv_head2 and user 1 in iv_head3, while iv_head1
            // stays hidden.
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(data.getUserList().get(1).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(data.getUserList().size()+context.getResources().getString(R.string.watching_people));
        }
        else if(data.getUserList().size()==3){
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head1);
            ImageLoader.loadHeadImage(data.getUserList().get(1).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(data.getUserList().get(2).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(data.getUserList().size()+context.getResources().getString(R.string.watching_people));
        }
        else {
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head1);
            ImageLoader.loadHeadImage(data.getUserList().get(1).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(data.getUserList().get(2).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText("等"+data.getUserList().size()+context.getResources().getString(R.string.watching_people));
        }
    }
}
