/*
 * Feeds a RecyclerView of posts in three row kinds, chosen from each item's type string: image
 * posts, video posts and an empty placeholder. All binding happens in the payload overload of
 * onBindViewHolder. With no payload it fills every text, icon and visibility and wires the click
 * handlers; with a payload it only refreshes the like and follow state. Taps on more, follow,
 * like, content, cover, grid image and share go to one StarDynamicListener set by the host. Taps
 * on topic, location, user and the star label of image posts start activities directly, and isHome
 * decides whether that star label shows.
 */
package com.meldaren.wanxiangyy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StarDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ResultStarDynamic.StarDynamic> items;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. Any code
     * other than pic or video falls through to the empty placeholder.
     */
    public static int ITEM_TYPE_PIC = 1;
    public static int ITEM_TYPE_VIDEO = 2;
    public static int ITEM_TYPE_EMPTY = 3;
    /**
     * When true, each post shows its star name label; when false, the label is gone.
     */
    boolean isHome;

    /**
     * Keeps the caller's list itself, so the next bind reads whatever the entries hold when the
     * adapter is notified. The context is used for inflation, resources and starting activities.
     */
    public StarDynamicAdapter(List<ResultStarDynamic.StarDynamic> items, Context context, boolean isHome) {
        this.items = items;
        this.context = context;
        this.isHome = isHome;
    }

    @Override
    public int getItemViewType(int position) {
        // Type "-1" gives the placeholder and "1" gives an image post. Every other value, for
        // example "2" or "", is bound as a video post.
        if (items.get(position).getType().equals("-1")) {
            return ITEM_TYPE_EMPTY;
        }

        if (items.get(position).getType().equals("1")) {
            return ITEM_TYPE_PIC;
        }

        return ITEM_TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_PIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_star_pic_dynamic, parent, false);
            return new PicViewHolder(view);
        }
        if (viewType == ITEM_TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_star_video_dynamic, parent, false);
            return new VideoViewHolder(view);
        }
        // The placeholder is also inflated with the parent and attachToRoot false. That gives it
        // the parent's layout params without attaching it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    /**
     * RecyclerView calls the three-argument overload below, which this class overrides, so this
     * one has nothing to do.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ResultStarDynamic.StarDynamic item = items.get(position);
        // An empty payload list means a full bind. notifyItemChanged with any payload object takes
        // the light path in the else branch, and the payload's contents are never read.
        if (payloads.isEmpty()) {
            if (holder instanceof PicViewHolder) {
                // Stays empty unless at least one image URL is built. It is handed to the share
                // callback.
                String finalUrl = "";
                ImageLoader.loadHeadImage(item.getUserLogo(), ((PicViewHolder) holder).iv_head);

                // The row holding topic and location is hidden only when both are empty; each of
                // them is also hidden on its own below.
                if (item.getTopicName().isEmpty() && item.getInfoAddress().isEmpty()) {
                    ((PicViewHolder) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((PicViewHolder) holder).ll_comment.setVisibility(View.VISIBLE);
                }

                ((PicViewHolder) holder).tv_name.setText(item.getUserName());
                ((PicViewHolder) holder).tv_time.setText(item.getTimeStr());
                // The follow button never shows on the signed-in user's own post; on other posts
                // it shows only while the follow flag is not "1". Below, a comment count of "0"
                // shows just 评论 and "5" shows 5评论, and a like count of "0" shows 赞. A like flag of
                // "1" selects the liked icon and orange count text.
                if (SharedPreferencesUtils.getUserId().equals(item.getUserId())) {
                    ((PicViewHolder) holder).tv_attention.setVisibility(View.GONE);
                } else {
                    ((PicViewHolder) holder).tv_attention.setVisibility(item.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                }
                ((PicViewHolder) holder).tv_content.setText(item.getInfoContent());
                ((PicViewHolder) holder).tv_topic.setText(item.getTopicName());
                ((PicViewHolder) holder).tv_topic.setVisibility(item.getTopicName().isEmpty() ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).tv_location.setText(item.getInfoAddress());
                ((PicViewHolder) holder).tv_location.setVisibility(item.getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).iv_location.setVisibility(item.getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).tv_comment_count.setText((item.getCommentNum().equals("0") ? "" : item.getCommentNum()) + "评论");
                ((PicViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((PicViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                ((PicViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0") ? "赞" : item.getThumbUpNum());
                ((PicViewHolder) holder).tv_star.setText(item.getStarName());
                ((PicViewHolder) holder).tv_star.setVisibility(isHome ? View.VISIBLE : View.GONE);

                // Each comma-separated name in photoStr becomes a full URL through
                // Utils.getImageUrlWithGif, using the post's route, random number and user id. For
                // example, "a.jpg,b.jpg" gives two URLs and an empty photoStr gives none.
                List<String> imgUrl = new ArrayList<>();
                if (!item.getPhotoStr().isEmpty()) {
                    String imgUrlStr[] = item.getPhotoStr().split(",");
                    for (String url : imgUrlStr) {
                        imgUrl.add(Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(), item.getUserId(), url));
                    }
                }

                // Zero URLs hide both image views, one URL uses the single card, and two or more
                // use the three-column grid.
                if (imgUrl.size() == 0) {
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                } else if (imgUrl.size() == 1) {
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.VISIBLE);

                    // An empty ratio counts as 1. Below 1 the card is 200 by 150 dp, otherwise 150
                    // by 200 dp: "0.75" gives 200 wide and 150 high, while "1.5" or "" gives 150
                    // wide and 200 high. Float.parseFloat throws on text that is not a number.
                    float ratio = item.getPhotoRatio().isEmpty() ? 1 : Float.parseFloat(item.getPhotoRatio());
                    // The card size is set on every bind because a recycled holder keeps whatever
                    // size the previous post gave it.
                    ViewGroup.LayoutParams lp = ((PicViewHolder) holder).cv_cover.getLayoutParams();
                    if (ratio < 1) {
                        lp.width = UIUtils.dp2px(context, 200);
                        lp.height = UIUtils.dp2px(context, 150);
                    } else {
                        lp.width = UIUtils.dp2px(context, 150);
                        lp.height = UIUtils.dp2px(context, 200);
                    }
                    ((PicViewHolder) holder).cv_cover.setLayoutParams(lp);

                    // The single URL also becomes the share URL.
                    ImageLoader.loadGifImage(imgUrl.get(0), ((PicViewHolder) holder).iv_cover);
                    finalUrl = imgUrl.get(0);
                } else {
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.VISIBLE);

                    // The grid's layout manager, spacing decoration and nested adapter are set up
                    // once per holder. Repeating this on later binds would add another decoration
                    // each time.
                    if (((PicViewHolder) holder).dynamicPicAdapter == null) {
                        // Three images per row. The holder's pics list, handed to
                        // DynamicPicAdapter here, is cleared and refilled on each bind below,
                        // followed by notifyDataSetChanged.
                        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                        ((PicViewHolder) holder).rc_covers.setLayoutManager(layoutManager);
                        ((PicViewHolder) holder).rc_covers.addItemDecoration(new DividerItemDecoration(context, 8));

                        ((PicViewHolder) holder).dynamicPicAdapter = new DynamicPicAdapter(context, ((PicViewHolder) holder).pics);
                        ((PicViewHolder) holder).rc_covers.setAdapter(((PicViewHolder) holder).dynamicPicAdapter);
                        ((PicViewHolder) holder).rc_covers.setNestedScrollingEnabled(false);
                    }

                    ((PicViewHolder) holder).pics.clear();
                    ((PicViewHolder) holder).pics.addAll(imgUrl);
                    ((PicViewHolder) holder).dynamicPicAdapter.notifyDataSetChanged();

                    ((PicViewHolder) holder).dynamicPicAdapter.setDynamicPicListener(index -> {
                        // Tapping grid image i reports toDetail(position, i).
                        if (starDynamicListener != null) {
                            starDynamicListener.toDetail(position, index);
                        }
                    });

                    // In the grid case the first image is the share URL.
                    finalUrl = imgUrl.get(0);
                }

                ((PicViewHolder) holder).iv_more.setOnClickListener(v -> {
                    // Every listener callback is skipped while no listener is set.
                    if (starDynamicListener != null) {
                        starDynamicListener.more(position);
                    }
                });

                ((PicViewHolder) holder).tv_attention.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        // Passes the requested new state: true asks to follow when the flag is not
                        // "1", and false asks to unfollow when it is.
                        starDynamicListener.attention(position, !item.getUserIsFollow().equals("1"));
                    }
                });

                ((PicViewHolder) holder).iv_heart.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        // Same rule for likes: true asks to like and false to unlike. The adapter
                        // does not change the item, so the icon changes only after the item is
                        // updated and the row rebound.
                        starDynamicListener.thumbUp(position, !item.getUserIsThumbUp().equals("1"));
                    }
                });

                ((PicViewHolder) holder).ll_content.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        starDynamicListener.toDynamicDetail(position);
                    }
                });

                ((PicViewHolder) holder).iv_cover.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        // The single cover always reports image index 0.
                        starDynamicListener.toDetail(position, 0);
                    }
                });

                ((PicViewHolder) holder).tv_star.setOnClickListener(v -> {
                    Intent intent = new Intent(context, StarCircleDetailActivity.class);
                    // Opens the star's circle page keyed by the post's actor code.
                    intent.putExtra("actorCode", item.getActorCode());
                    context.startActivity(intent);
                });

                ((PicViewHolder) holder).tv_topic.setOnClickListener(v -> {
                    // Topic and location both open TopicDetailActivity: the topic code is passed
                    // with false and the address code with true. The context must be an Activity
                    // for this cast.
                    TopicDetailActivity.startActivity((Activity) context, item.getTopicCode(), item.getTopicName(), false);
                });

                ((PicViewHolder) holder).tv_location.setOnClickListener(v -> {
                    TopicDetailActivity.startActivity((Activity) context, item.getAddressCode(), item.getInfoAddress(), true);
                });

                ((PicViewHolder) holder).iv_head.setOnClickListener(v -> {
                    // Tapping one's own avatar or name does nothing; for other users it opens
                    // OthersActivity.
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });

                ((PicViewHolder) holder).tv_name.setOnClickListener(v -> {
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });
                // finalUrl is reassigned above, so the lambda needs this effectively final copy to
                // capture it.
                String finalUrl1 = finalUrl;
                ((PicViewHolder) holder).iv_share.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        starDynamicListener.share(position, finalUrl1);
                    }
                });
            } else if (holder instanceof VideoViewHolder) {
                // Video posts bind the same header, text, like and follow fields as image posts;
                // only the cover handling differs.
                ImageLoader.loadHeadImage(item.getUserLogo(), ((VideoViewHolder) holder).iv_head);

                ((VideoViewHolder) holder).tv_name.setText(item.getUserName());
                ((VideoViewHolder) holder).tv_time.setText(item.getTimeStr());
                if (SharedPreferencesUtils.getUserId().equals(item.getUserId())) {
                    ((VideoViewHolder) holder).tv_attention.setVisibility(View.GONE);
                } else {
                    ((VideoViewHolder) holder).tv_attention.setVisibility(item.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                }
                ((VideoViewHolder) holder).tv_content.setText(item.getInfoContent());

                if (item.getTopicName().isEmpty() && item.getInfoAddress().isEmpty()) {
                    ((VideoViewHolder) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((VideoViewHolder) holder).ll_comment.setVisibility(View.VISIBLE);
                }

                ((VideoViewHolder) holder).tv_topic.setText(item.getTopicName());
                ((VideoViewHolder) holder).tv_topic.setVisibility(item.getTopicName().isEmpty() ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).tv_location.setText(item.getInfoAddress());
                ((VideoViewHolder) holder).tv_location.setVisibility(item.getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).iv_location.setVisibility(item.getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).tv_comment_count.setText((item.getCommentNum().equals("0") ? "" : item.getCommentNum()) + "评论");
                ((VideoViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((VideoViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                ((VideoViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0") ? "赞" : item.getThumbUpNum());
                ((VideoViewHolder) holder).tv_star.setText(item.getStarName());
                ((VideoViewHolder) holder).tv_star.setVisibility(isHome ? View.VISIBLE : View.GONE);

                // Cover is the first entry that is not an .mp4 file
                String coverUrl = "";
                ((VideoViewHolder) holder).iv_cover.setImageDrawable(null);
                // URLs here come from Utils.getUrl. For example, "v.mp4,c.jpg" makes the cover the
                // c.jpg URL. With only .mp4 entries the cover stays cleared and the share URL
                // stays empty, and the earlier clearing keeps a reused row from showing the
                // previous post's image.
                if (!item.getPhotoStr().isEmpty()) {
                    String imgUrl[] = item.getPhotoStr().split(",");
                    for (String s : imgUrl) {
                        String url = Utils.getUrl(item.getPushRoute(), item.getRandomNum(), item.getUserId(), s);
                        if (!url.endsWith(".mp4")) {
                            coverUrl = url;
                            ImageLoader.loadBannerImage(coverUrl, ((VideoViewHolder) holder).iv_cover);
                            break;
                        }
                    }
                }

                // Copy for lambda capture, because coverUrl is reassigned in the loop.
                String finalUrl = coverUrl;

                ((VideoViewHolder) holder).iv_more.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        starDynamicListener.more(position);
                    }
                });

                ((VideoViewHolder) holder).tv_attention.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        starDynamicListener.attention(position, !item.getUserIsFollow().equals("1"));
                    }
                });

                ((VideoViewHolder) holder).iv_heart.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        starDynamicListener.thumbUp(position, !item.getUserIsThumbUp().equals("1"));
                    }
                });

                ((VideoViewHolder) holder).ll_content.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        starDynamicListener.toDynamicDetail(position);
                    }
                });

                ((VideoViewHolder) holder).iv_cover.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        // The video cover reports index 0, like the single image cover.
                        starDynamicListener.toDetail(position, 0);
                    }
                });

                ((VideoViewHolder) holder).tv_topic.setOnClickListener(v -> {
                    TopicDetailActivity.startActivity((Activity) context, item.getTopicCode(), item.getTopicName(), false);
                });

                ((VideoViewHolder) holder).tv_location.setOnClickListener(v -> {
                    TopicDetailActivity.startActivity((Activity) context, item.getAddressCode(), item.getInfoAddress(), true);
                });

                ((VideoViewHolder) holder).iv_head.setOnClickListener(v -> {
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });

                ((VideoViewHolder) holder).tv_name.setOnClickListener(v -> {
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });

                ((VideoViewHolder) holder).iv_share.setOnClickListener(v -> {
                    if (starDynamicListener != null) {
                        starDynamicListener.share(position, finalUrl);
                    }
                });

            }
        } else {
            // Light refresh after like or follow changes. It reads the item again, so the caller
            // must update the list entry before notifying. The own-post check from the full bind
            // is applied here too.
            if (holder instanceof PicViewHolder) {
                ((PicViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((PicViewHolder) holder).tv_attention.setVisibility(SharedPreferencesUtils.getUserId().equals(item.getUserId()) || item.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0") ? "赞" : item.getThumbUpNum());
                ((PicViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
            } else if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((VideoViewHolder) holder).tv_attention.setVisibility(SharedPreferencesUtils.getUserId().equals(item.getUserId()) || item.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0") ? "赞" : item.getThumbUpNum());
                ((VideoViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
            }
        }
    }

    /**
     * Counts placeholder entries too, since they are ordinary list items with type "-1".
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null until setStarDynamicListener is called; each callback checks it when the click happens.
     */
    private StarDynamicListener starDynamicListener;

    /**
     * Implemented by the host; position is the adapter position the row was bound with. toDetail
     * gets the tapped image index, attention and thumbUp get the requested new state, and share
     * gets the chosen image or cover URL, which may be empty.
     */
    public interface StarDynamicListener {
        void toDetail(int position, int index);
        void toCircleDetail(int position);
        void toDynamicDetail(int position);
        void more(int position);
        void attention(int position, boolean follow);
        void thumbUp(int position, boolean thumbUp);
        void share(int position, String url);
    }

    /**
     * Holds the image post views. pics and dynamicPicAdapter live as long as the holder, so the
     * nested grid is reused across rebinds.
     */
    static class PicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content, ll_comment;
        CircleImageView iv_head;
        ImageView iv_location;
        TextView tv_name;
        TextView tv_time;
        TextView tv_star;
        TextView tv_attention;
        TextView tv_topic;
        TextView tv_location;
        RecyclerView rc_covers;
        TextView tv_comment_count;
        TextView tv_heart_num;
        ImageView iv_more;
        ImageView iv_cover;
        ImageView iv_heart;
        ImageView iv_share;
        TextView tv_content;
        CardView cv_cover;
        /**
         * List given to the nested adapter when it is made; it is refilled on each grid bind.
         */
        List<String> pics = new ArrayList<>();
        /**
         * Null until the first bind that shows two or more images.
         */
        DynamicPicAdapter dynamicPicAdapter;

        public PicViewHolder(View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            ll_comment = view.findViewById(R.id.ll_comment);
            iv_location = view.findViewById(R.id.iv_location);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_star = view.findViewById(R.id.tv_star);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_topic = view.findViewById(R.id.tv_topic);
            tv_location = view.findViewById(R.id.tv_location);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            tv_heart_num = view.findViewById(R.id.tv_heart_num);
            iv_more = view.findViewById(R.id.iv_more);
            iv_cover = view.findViewById(R.id.iv_cover);
            iv_heart = view.findViewById(R.id.iv_heart);
            iv_share = view.findViewById(R.id.iv_share);
            tv_content = view.findViewById(R.id.tv_content);
            cv_cover = view.findViewById(R.id.cv_cover);
            rc_covers = view.findViewById(R.id.rc_covers);
        }
    }

    /**
     * Holds the video post views: the same header and footer ids as PicViewHolder plus a single
     * cover image.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content, ll_comment;
        CircleImageView iv_head;
        ImageView iv_location;
        TextView tv_name;
        TextView tv_time;
        TextView tv_star;
        TextView tv_attention;
        TextView tv_total_time;
        TextView tv_topic;
        TextView tv_location;
        TextView tv_comment_count;
        TextView tv_heart_num;
        ImageView iv_more;
        ImageView iv_cover;
        ImageView iv_heart;
        ImageView iv_share;
        TextView tv_content;

        public VideoViewHolder(View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            ll_comment = view.findViewById(R.id.ll_comment);
            iv_head = view.findViewById(R.id.iv_head);
            iv_location = view.findViewById(R.id.iv_location);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_star = view.findViewById(R.id.tv_star);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_total_time = view.findViewById(R.id.tv_total_time);
            tv_topic = view.findViewById(R.id.tv_topic);
            tv_location = view.findViewById(R.id.tv_location);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            tv_heart_num = view.findViewById(R.id.tv_heart_num);
            iv_more = view.findViewById(R.id.iv_more);
            iv_cover = view.findViewById(R.id.iv_cover);
            iv_heart = view.findViewById(R.id.iv_heart);
            iv_share = view.findViewById(R.id.iv_share);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * No views are set for placeholder rows; view_empty is shown as inflated.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Can be set before or after rows are bound, since each click handler reads the field when the
     * click happens.
     */
    public void setStarDynamicListener(StarDynamicListener starDynamicListener) {
        this.starDynamicListener = starDynamicListener;
    }
}
