/*
 * Binds searched rooms into a carousel page adapter from the youth banner library, inflating one
 * item_face_movie page for each ResultMovieList.MovieRoom. onBindView fills the cover, the room
 * name and a line naming the movie being played, with both texts passed through
 * Utils.matcherSearchTitle with match and rendered as HTML. It also fills the thumb count and up
 * to three viewer avatars with a viewer count.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SearchProjectionBannerAdapter extends BannerAdapter<ResultMovieList.MovieRoom, ImageHolder> {

    /**
     * Used only to read string resources while binding; inflation uses the parent's context
     * instead.
     */
    private Context context;
    private String match = "";

    public SearchProjectionBannerAdapter(Context context, List<ResultMovieList.MovieRoom> mDatas, String match) {
        super(mDatas);
        this.context = context;
        this.match = match;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_face_movie, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindView(ImageHolder holder, ResultMovieList.MovieRoom data, int position, int size) {
        ImageLoader.loadBannerImage(data.getMoviePic(), holder.iv_cover);
        holder.tv_type.setText(Html.fromHtml(Utils.matcherSearchTitle(data.getRoomName(), match)));
        // The playing resource string and a full-width colon come before the movie name, and match
        // is applied to this combined text.
        String roomName = context.getResources().getString(R.string.playing) + "：" + data
                .getMovieName();
        holder.tv_name.setText(Html.fromHtml(Utils.matcherSearchTitle(roomName, match)));
        holder.tv_hot.setText(data.getThumbNum());
        // Avatars fill from the right: one viewer uses iv_head3, two use iv_head2 and iv_head3,
        // and three or more use all three. Each branch sets all four visibilities because a holder
        // may be rebound for a room with a different count. getUserList must not return null.
        if (data.getUserList().size() == 0) {
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.GONE);
            holder.iv_head3.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.GONE);
        } else if (data.getUserList().size() == 1) {
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.GONE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(data.getUserList().size() + context.getResources().getString
                    (R.string.watching_people));
        } else if (data.getUserList().size() == 2) {
            holder.iv_head1.setVisibility(View.GONE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(data.getUserList().get(1).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(data.getUserList().size() + context.getResources().getString
                    (R.string.watching_people));
        } else if (data.getUserList().size() == 3) {
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head1);
            ImageLoader.loadHeadImage(data.getUserList().get(1).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(data.getUserList().get(2).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText(data.getUserList().size() + context.getResources().getString
                    (R.string.watching_people));
        } else {
            holder.iv_head1.setVisibility(View.VISIBLE);
            holder.iv_head2.setVisibility(View.VISIBLE);
            holder.iv_head3.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getUserList().get(0).getUserLogo(), holder.iv_head1);
            ImageLoader.loadHeadImage(data.getUserList().get(1).getUserLogo(), holder.iv_head2);
            ImageLoader.loadHeadImage(data.getUserList().get(2).getUserLogo(), holder.iv_head3);
            holder.tv_count.setText("等" + data.getUserList().size() + context.getResources()
                    .getString(R.string.watching_people));
        }
    }
}
