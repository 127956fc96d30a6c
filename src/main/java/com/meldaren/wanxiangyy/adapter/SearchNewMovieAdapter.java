/*
 * Shows search results of posts in a RecyclerView, picking one of three row layouts for each
 * ResultPgcList.PGCList and filling it. getItemViewType reads each item's type string and
 * comma-separated photoStr to choose a layout, onCreateViewHolder inflates the matching holder,
 * and the payload overload of onBindViewHolder fills text, cover images and a click handler. Every
 * title is passed with the shared match string through Utils.matcherSearchTitle, and the returned
 * text is rendered as HTML. A tap on a row's ll_content reports the bound position to the listener
 * given to setNewMovieClickListener, when one is set.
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
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class SearchNewMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * not listed there falls back to the single-picture layout.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_PICS = 1;
    private static final int ITEM_PIC = 2;
    private static final int ITEM_VIDEO = 3;
    private Context context;
    private List<ResultPgcList.PGCList> items;
    private NewMovieClickListener newMovieClickListener;
    private View header;
    /**
     * Search text passed with every title to Utils.matcherSearchTitle; the constructor sets it and
     * nothing changes it afterwards.
     */
    private String match = "";

    public SearchNewMovieAdapter(Context context, List<ResultPgcList.PGCList> items, String match) {
        this.context = context;
        this.items = items;
        this.match = match;
    }

    /**
     * Stores the view that onCreateViewHolder wraps in a HeaderHolder for ITEM_HEADER, so it must
     * be set before a holder of that type is created.
     */
    public void setHeader(View header) {
        this.header = header;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            return new SearchNewMovieAdapter.HeaderHolder(header);
        } else if (viewType == ITEM_PICS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pics, parent, false);
            return new SearchNewMovieAdapter.PicsHolder(view);
        } else if (viewType == ITEM_PIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pic, parent, false);
            return new SearchNewMovieAdapter.PicHolder(view);
        } else if (viewType == ITEM_VIDEO){
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_video, parent, false);
            return new SearchNewMovieAdapter.VideoHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pic, parent, false);
            return new SearchNewMovieAdapter.PicHolder(view);
        }
    }

    /**
     * RecyclerView calls the payload overload below, which is overridden and does not delegate
     * here, so all binding happens there.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i, @NonNull List<Object> payloads) {
        // The item is fetched before the payload check, so i must be a valid index even for
        // partial updates.
        ResultPgcList.PGCList item = items.get(i);
        // Only a full bind with no payloads fills the row; a bind that carries payloads leaves the
        // holder's views as they were.
        if (payloads.isEmpty()) {
            // Single-picture rows serve type "3", type "1" with fewer than three photos, and every
            // type that getItemViewType does not list.
            if (holder instanceof PicHolder) {
                PicHolder picHolder = (PicHolder) holder;
                picHolder.tv_time.setText(item.getTimeStr());
                picHolder.tv_name.setText(item.getUserName());
                // Single-picture rows always hide the comment count.
                picHolder.tv_comment.setVisibility(View.GONE);
                // Type "3" takes its title from infoName and its cover from photoUrl; type "1"
                // takes its title from infoContent and builds its cover from the first photoStr
                // entry.
                if (item.getType().equals("3")) {
                    picHolder.tv_title.setText(Html.fromHtml(Utils.matcherSearchTitle(item.getInfoName(), match)));
                    ImageLoader.loadBannerImage(item.getPhotoUrl(), picHolder.iv_cover);
                } else if (item.getType().equals("1")) {
                    picHolder.tv_title.setText(Html.fromHtml(Utils.matcherSearchTitle(item.getInfoContent(), match)));
                    // Stays empty when there is no usable entry, and the empty path is still
                    // passed to the loader.
                    String coverPath = "";
                    if (!item.getPhotoStr().isEmpty()) {
                        String[] imgStr = item.getPhotoStr().split(",");
                        // The length check matters: ",".split(",") yields an empty array because
                        // split drops trailing empty strings, so photoStr "," leaves coverPath
                        // empty.
                        if (imgStr.length > 0) {
                            coverPath = Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(), item.getUserId(), imgStr[0]);
                        }
                    }
                    ImageLoader.loadBannerImage(coverPath, picHolder.iv_cover);
                }
                // The lambda captures i from this bind, so itemClick receives the position the row
                // had when it was bound.
                picHolder.ll_content.setOnClickListener(v -> {
                    if (newMovieClickListener != null)
                        newMovieClickListener.itemClick(i);
                });
            } else if (holder instanceof PicsHolder) {
                // Only type "1" items with three or more photoStr entries reach here, so all three
                // covers are normally filled; entries past the third are ignored.
                PicsHolder picHolder = (PicsHolder) holder;
                picHolder.tv_time.setText(item.getCreateTime());
                picHolder.tv_name.setText(item.getUserName());
                // This count is shown even when it is "0", unlike the video row.
                picHolder.tv_comment.setText(item.getCommentNum() + "评论");
                picHolder.tv_title.setText(Html.fromHtml(Utils.matcherSearchTitle(item.getInfoContent(), match)));
                if (!item.getPhotoStr().isEmpty()) {
                    String[] imgStr = item.getPhotoStr().split(",");
                    if (imgStr.length > 0) {
                        String imagePath = Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(), item.getUserId(), imgStr[0]);
                        ImageLoader.loadBannerImage(imagePath, picHolder.iv_cover1);
                    }

                    if (imgStr.length > 1) {
                        String imagePath = Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(), item.getUserId(), imgStr[1]);
                        ImageLoader.loadBannerImage(imagePath, picHolder.iv_cover2);
                    }

                    if (imgStr.length > 2) {
                        String imagePath = Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(), item.getUserId(), imgStr[2]);
                        ImageLoader.loadBannerImage(imagePath, picHolder.iv_cover3);
                    }
                }

                picHolder.ll_content.setOnClickListener(v -> {
                    if (newMovieClickListener != null)
                        newMovieClickListener.itemClick(i);
                });
            } else if (holder instanceof VideoHolder) {
                // Video rows serve type "2" items.
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.tv_time.setText(item.getTimeStr());
                videoHolder.tv_name.setText(item.getUserName());
                videoHolder.tv_comment.setText(item.getCommentNum() + "评论");
                // The count text is hidden only when commentNum is exactly "0".
                videoHolder.tv_comment.setVisibility(item.getCommentNum().equals("0") ? View.GONE : View.VISIBLE);
                videoHolder.tv_title.setText(Html.fromHtml(Utils.matcherSearchTitle(item.getInfoTitle(), match)));
                videoHolder.tv_total_time.setText(item.getVideoDuration());
                // A non-empty photoUrl is used as the cover directly; otherwise the cover is built
                // from photoStr.
                if (!item.getPhotoUrl().isEmpty()) {
                    ImageLoader.loadBannerImage(item.getPhotoUrl(), videoHolder.iv_cover);
                } else {
                    // Both paths start empty so that a missing entry can be detected when choosing
                    // the cover below.
                    String imagePath1 = "";
                    String imagePath2 = "";
                    if (!item.getPhotoStr().isEmpty()) {
                        String[] imgStr = item.getPhotoStr().split(",");
                        if (imgStr.length > 0) {
                            imagePath1 = Utils.getVideoUrlnew(item.getPushRoute(), item.getRandomNum(), item.getUserId(), imgStr[0]);
                        }

                        if (imgStr.length > 1) {
                            imagePath2 = Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(), item.getUserId(), imgStr[1]);
                        }
                    }
                    // The second entry, built with getImageUrlWithGif, wins over the first, built
                    // with getVideoUrlnew: "v1,p1" gives the p1 path, "v1" alone gives the v1
                    // path, and "" leaves the cover path empty.
                    ImageLoader.loadBannerImage(imagePath2.isEmpty() ? imagePath1 : imagePath2, videoHolder.iv_cover);
                }
                videoHolder.ll_content.setOnClickListener(v -> {
                    if (newMovieClickListener != null)
                        newMovieClickListener.itemClick(i);
                });
            }
        }
    }

    /**
     * For example, type "1" with photoStr "a,b,c" splits into three parts and gets ITEM_PICS,
     * while "a,b" or "" gets ITEM_PIC; type "2" gets ITEM_VIDEO, and type "3" or any other type
     * gets ITEM_PIC.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getType().equals("3")) {
            return ITEM_PIC;
        } else if (items.get(position).getType().equals("1")) {
            if (items.get(position).getPhotoStr().isEmpty()) {
                return ITEM_PIC;
            } else {
                String[] imgStr = items.get(position).getPhotoStr().split(",");
                // Trailing empty parts are dropped by split, so "a,b,," counts as two entries and
                // stays single-picture.
                return (imgStr.length >= 3) ? ITEM_PICS : ITEM_PIC;
            }
        } else if (items.get(position).getType().equals("2")) {
            return ITEM_VIDEO;
        }
        return ITEM_PIC;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * May be null or set after binding, because each click handler reads the field at tap time and
     * skips the call when it is null.
     */
    public void setNewMovieClickListener(NewMovieClickListener newMovieClickListener) {
        this.newMovieClickListener = newMovieClickListener;
    }

    /**
     * Holds the views of item_new_movie_pic, looked up once per inflated row so that later binds
     * reuse them.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_comment;
        TextView tv_time;
        ImageView iv_cover;
        LinearLayout ll_content;
        TextView tv_name;

        PicHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Same lookups as PicHolder, but with three cover slots for item_new_movie_pics.
     */
    static class PicsHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_comment;
        TextView tv_time;
        ImageView iv_cover1;
        ImageView iv_cover2;
        ImageView iv_cover3;
        LinearLayout ll_content;
        TextView tv_name;

        PicsHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover1 = itemView.findViewById(R.id.iv_cover1);
            iv_cover2 = itemView.findViewById(R.id.iv_cover2);
            iv_cover3 = itemView.findViewById(R.id.iv_cover3);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Single-cover holder for item_new_movie_video that adds the duration text.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_comment;
        TextView tv_time;
        ImageView iv_cover;
        LinearLayout ll_content;
        TextView tv_name;
        TextView tv_total_time;

        VideoHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total_time = itemView.findViewById(R.id.tv_total_time);
        }
    }

    /**
     * Wraps the header view as it was passed in, without looking up any children.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position captured at bind time when a row's ll_content is tapped.
     */
    public interface NewMovieClickListener {
        void itemClick(int position);
    }


}
