/*
 * Renders a post feed in three row layouts, single picture, three pictures and video, which
 * getItemViewType picks from each item's type string and photoStr. Binding happens in the payload
 * overload and only when the payload list is empty, so payload notifications leave rows as they
 * were. Uploaded media URLs are built by Utils.getImageUrlWithGif or Utils.getVideoUrlnew from
 * pushRoute, randomNum, userId and one name taken from the comma-separated photoStr. Type "3"
 * rows, and video rows with a photoUrl, load photoUrl directly instead. Taps on any row go to
 * NewMovieClickListener with the bound position.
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
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.List;

public class NewMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ResultPgcList.PGCList> items;
    private Context context;
    private final static int ITEM_HEADER = 0;
    private final static int ITEM_PICS = 1;
    private final static int ITEM_PIC = 2;
    private final static int ITEM_VIDEO = 3;

    /**
     * May be null; each row's click handler checks it before calling.
     */
    private NewMovieClickListener newMovieClickListener;

    public NewMovieAdapter(Context context, List<ResultPgcList.PGCList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than the three matched here, ITEM_HEADER included, is inflated as
        // the single-picture layout.
        if (viewType == ITEM_PICS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pics, parent, false);
            return new PicsHolder(view);
        } else if (viewType == ITEM_PIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pic, parent, false);
            return new PicHolder(view);
        } else if (viewType == ITEM_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_video, parent, false);
            return new VideoHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pic, parent, false);
        return new PicHolder(view);
    }

    /**
     * Empty because all binding is in the payload overload.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Fetched before the payload check, so it is read on partial binds too, even though those
        // change nothing.
        ResultPgcList.PGCList item = items.get(position);
        if (payloads.isEmpty()) {
            if (holder instanceof PicHolder) {
                PicHolder picHolder = (PicHolder) holder;
                picHolder.tv_time.setText(item.getTimeStr());
                picHolder.tv_name.setText(item.getUserName());
                // Single-picture rows set the comment label but always hide it, whatever the
                // count; the other two layouts hide it only for "0".
                picHolder.tv_comment.setText(item.getCommentNum() + "评论");
                picHolder.tv_comment.setVisibility(View.GONE);
                // Title and cover are set only for types "3" and "1". Type "3" uses infoName and
                // photoUrl, and type "1" uses infoContent and the first photoStr entry.
                if (item.getType().equals("3")) {
                    picHolder.tv_title.setText(item.getInfoName());
                    ImageLoader.loadBannerImage(item.getPhotoUrl(), picHolder.iv_cover);
                } else if (item.getType().equals("1")) {
                    picHolder.tv_title.setText(item.getInfoContent());
                    // An empty URL is requested first, so every type "1" row issues a cover load
                    // even when photoStr is empty; the first photo, if present, then replaces it.
                    ImageLoader.loadBannerImage("", picHolder.iv_cover);
                    if (!item.getPhotoStr().isEmpty()) {
                        String[] images = item.getPhotoStr().split(",");
                        // String.split drops trailing empty strings, so a photoStr of only commas
                        // gives an empty array; this check covers that.
                        if (images.length > 0) {
                            ImageLoader.loadBannerImage(Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(),
                                    item.getUserId(), images[0]), picHolder.iv_cover);
                        }
                    }
                }
                picHolder.ll_content.setOnClickListener(view -> {
                    if (newMovieClickListener != null) {
                        newMovieClickListener.itemClick(position);
                    }
                });
            } else if (holder instanceof PicsHolder) {
                PicsHolder picsHolder = (PicsHolder) holder;
                picsHolder.tv_time.setText(item.getTimeStr());
                picsHolder.tv_name.setText(item.getUserName());
                picsHolder.tv_comment.setText(item.getCommentNum() + "评论");
                // Hidden only when the count string is exactly "0".
                picsHolder.tv_comment.setVisibility(item.getCommentNum().equals("0") ? View.GONE : View.VISIBLE);
                picsHolder.tv_title.setText(item.getInfoContent());
                // This holder is only made for type "1" items whose split photoStr has at least
                // three entries, so all three covers normally load and any entries past the third
                // are ignored.
                if (!item.getPhotoStr().isEmpty()) {
                    String[] images = item.getPhotoStr().split(",");
                    if (images.length > 0) {
                        ImageLoader.loadBannerImage(Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(),
                                item.getUserId(), images[0]), picsHolder.iv_cover1);
                    }
                    if (images.length > 1) {
                        ImageLoader.loadBannerImage(Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(),
                                item.getUserId(), images[1]), picsHolder.iv_cover2);
                    }
                    if (images.length > 2) {
                        ImageLoader.loadBannerImage(Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(),
                                item.getUserId(), images[2]), picsHolder.iv_cover3);
                    }
                }
                picsHolder.ll_content.setOnClickListener(view -> {
                    if (newMovieClickListener != null) {
                        newMovieClickListener.itemClick(position);
                    }
                });
            } else if (holder instanceof VideoHolder) {
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.tv_time.setText(item.getTimeStr());
                videoHolder.tv_name.setText(item.getUserName());
                videoHolder.tv_comment.setText(item.getCommentNum() + "评论");
                videoHolder.tv_comment.setVisibility(item.getCommentNum().equals("0") ? View.GONE : View.VISIBLE);
                videoHolder.tv_title.setText(item.getInfoTitle());
                videoHolder.tv_total_time.setText(item.getVideoDuration());
                // A non-empty photoUrl takes priority. Otherwise the first photoStr entry becomes
                // a video URL and the second an image URL, and the image wins when it exists. For
                // example, "x,y" loads the cover from y's image URL, while "x" alone loads x's
                // video URL.
                if (!item.getPhotoUrl().isEmpty()) {
                    ImageLoader.loadBannerImage(item.getPhotoUrl(), videoHolder.iv_cover);
                } else {
                    String images_url = "";
                    String videos_url = "";
                    if (!item.getPhotoStr().isEmpty()) {
                        String[] images = item.getPhotoStr().split(",");
                        if (images.length > 0) {
                            videos_url = Utils.getVideoUrlnew(item.getPushRoute(), item.getRandomNum(),
                                    item.getUserId(), images[0]);
                        }
                        if (images.length > 1) {
                            images_url = Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(),
                                    item.getUserId(), images[1]);
                        }
                    }
                    ImageLoader.loadBannerImage(images_url.isEmpty() ? videos_url : images_url, videoHolder.iv_cover);
                }
                videoHolder.ll_content.setOnClickListener(view -> {
                    if (newMovieClickListener != null) {
                        newMovieClickListener.itemClick(position);
                    }
                });
            }
        }
    }

    /**
     * Type "3" maps to ITEM_PIC and type "2" to ITEM_VIDEO. Type "1" maps to ITEM_PICS only when
     * photoStr splits into three or more entries, and otherwise to ITEM_PIC. For example, "a,b"
     * gives length 2 and falls through to ITEM_PIC, whose bind then shows "a". Any other type also
     * gets ITEM_PIC.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position).getType().equals("3")) {
            return ITEM_PIC;
        }
        if (items.get(position).getType().equals("1")) {
            if (items.get(position).getPhotoStr().isEmpty()) {
                return ITEM_PIC;
            }
            if (items.get(position).getPhotoStr().split(",").length >= 3) {
                return ITEM_PICS;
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


    static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the item_new_movie_pics views, with three cover slots filled in photoStr order.
     */
    static class PicsHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_name;
        TextView tv_title;
        TextView tv_comment;
        ImageView iv_cover1, iv_cover2, iv_cover3;
        LinearLayout ll_content;

        PicsHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_time = view.findViewById(R.id.tv_time);
            iv_cover1 = view.findViewById(R.id.iv_cover1);
            iv_cover2 = view.findViewById(R.id.iv_cover2);
            iv_cover3 = view.findViewById(R.id.iv_cover3);
            ll_content = view.findViewById(R.id.ll_content);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holds the item_new_movie_video views; tv_total_time shows the video duration string.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_name;
        TextView tv_title;
        TextView tv_comment;
        TextView tv_total_time;
        ImageView iv_cover;
        LinearLayout ll_content;


        VideoHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_time = view.findViewById(R.id.tv_time);
            iv_cover = view.findViewById(R.id.iv_cover);
            ll_content = view.findViewById(R.id.ll_content);
            tv_name = view.findViewById(R.id.tv_name);
            tv_total_time = view.findViewById(R.id.tv_total_time);
        }
    }

    /**
     * Holds the item_new_movie_pic views, used for type "3" posts, type "1" posts with fewer than
     * three photos, and any unmatched type.
     */
    static class PicHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_name;
        TextView tv_comment;
        TextView tv_title;
        ImageView iv_cover;
        LinearLayout ll_content;

        PicHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_time = view.findViewById(R.id.tv_time);
            iv_cover = view.findViewById(R.id.iv_cover);
            ll_content = view.findViewById(R.id.ll_content);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public void setNewMovieClickListener(NewMovieClickListener newMovieClickListener) {
        this.newMovieClickListener = newMovieClickListener;
    }

    public interface NewMovieClickListener {
        /**
         * Receives the adapter position captured when the row was last fully bound.
         */
        void itemClick(int position);
    }
}
