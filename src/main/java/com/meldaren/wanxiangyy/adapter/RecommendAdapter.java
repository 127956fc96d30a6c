/*
 * Feeds a RecyclerView with a mixed recommendation list, picking one of eight row layouts per
 * entry from its type string and, for star and user posts, from the nested post's own type.
 * onCreateViewHolder inflates the layout for the key that getItemViewType picks, and the payload
 * overload of onBindViewHolder fills it from the shared items list. A full bind (empty payloads)
 * sets every view and click handler. A partial bind (any payload) only refreshes follow and like
 * state, so the host updates the bean and calls notifyItemChanged with a payload to skip image
 * reloads. Clicks either start screens directly or go, with the row position, to RecommendListener
 * or StarDynamicListener.
 */
package com.meldaren.wanxiangyy.adapter;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AgreementActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.NewDynamicDetailActivity;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.weight.CustomRecyclerView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表Adapter
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, resource colours and starting activities; several click paths cast it to
     * Activity, so those paths need an Activity here.
     */
    private Context context;
    /**
     * The caller's list, kept by reference and not copied: getItemCount, getItemViewType and
     * binding all read it live, so the host must notify the adapter after changing it.
     */
    private List<ResultPgcList.PGCList> items;
    /**
     * Receives follow, like, more-options and share events from user dynamic rows; it stays null
     * until setRecommendListener is called, and the follow and like handlers call it without a
     * null check, so it has to be set before those buttons can be tapped.
     */
    private RecommendListener recommendListener;
    /**
     * Receives events from star picture and star video rows; every call site checks it for null,
     * so leaving it unset only makes those taps do nothing.
     */
    private StarDynamicListener starDynamicListener;

    /**
     * View-type keys returned by getItemViewType and matched in onCreateViewHolder; RecyclerView
     * only needs them to be distinct, and their numeric order means nothing to it.
     */
    public static int ITEM_TYPE_PGC_VIDEO = 0;
    public static int ITEM_TYPE_PGC_NEWS = 1;
    /**
     * Besides choosing the layout, this key is passed as the type argument of
     * RecommendListener.attention and thumbsUp.
     */
    public static int ITEM_TYPE_UGC_DYNAMIC = 4;
    public static int ITEM_TYPE_UGC_VIDEOS = 3;
    public static int ITEM_TYPE_STAR_PIC = 7;
    public static int ITEM_TYPE_STAR_VIDEO = 8;
    public static int ITEM_TYPE_ADVERT = 5;
    /**
     * Catch-all key: unknown type strings and "103" entries without a star dynamic fall back to
     * the empty layout, which binds nothing.
     */
    public static int ITEM_TYPE_EMPTY = 6;

    /**
     * Takes the list without copying it; listeners are attached afterwards through the two
     * setters.
     */
    public RecommendAdapter(Context context, List<ResultPgcList.PGCList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known key maps to one layout and holder class; any other value, ITEM_TYPE_EMPTY
        // included, reaches the final else. Inflating with attachToRoot false lets RecyclerView
        // attach the row itself while the parent's layout params still apply.
        if (viewType == ITEM_TYPE_PGC_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_pgc_video, parent, false);
            return new PgcVideoViewHolder(view);
        } else if (viewType == ITEM_TYPE_PGC_NEWS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_movie_pic, parent, false);
            return new PgcNewsViewHolder(view);
        } else if (viewType == ITEM_TYPE_UGC_VIDEOS) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_ugc_videos, parent, false);
            return new UgcVideosViewHolder(view);
        } else if (viewType == ITEM_TYPE_UGC_DYNAMIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_ugc_dynamic, parent, false);
            return new UgcDynamicViewHolder(view);
        } else if (viewType == ITEM_TYPE_ADVERT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_advert, parent, false);
            return new AdvertViewHolder(view);
        } else if (viewType == ITEM_TYPE_STAR_PIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_star_pic_dynamic, parent, false);
            return new PicViewHolder(view);
        } else if (viewType == ITEM_TYPE_STAR_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_star_video_dynamic, parent, false);
            return new VideoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_data_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    /**
     * Left empty because RecyclerView routes every bind through the three-argument payload
     * overload below, which this class overrides; this two-argument form is only here because the
     * base class declares it abstract.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * 绑定局部刷新
     *
     * @param holder   ViewHolder
     * @param payloads 根据不同点击类型刷新不同View
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The bean is fetched once and captured by every click lambda in this bind, so a click
        // acts on the bean and the position as they were at bind time.
        ResultPgcList.PGCList item = items.get(position);
        // Empty payloads mean a full bind for new, recycled or plainly notified rows. Any
        // non-empty payload takes the else branch whatever the payload objects contain, because
        // only emptiness is checked.
        if (payloads.isEmpty()) {
            if (holder instanceof PgcVideoViewHolder) {
                // Cover choice: an explicit photoUrl wins. Otherwise the first entry of the
                // comma-separated photoStr is built as a video URL and the second as an image URL.
                String coverUrl = "";
                if (!item.getPhotoUrl().isEmpty()) {
                    coverUrl = item.getPhotoUrl();
                    ImageLoader.loadBannerImage(coverUrl, ((PgcVideoViewHolder) holder).iv_cover);
                } else {
                    String videoUrl = "";
                    // Example: photoStr "v.mp4,c.jpg" gives videoUrl from "v.mp4" and coverUrl
                    // from "c.jpg", and the image URL is loaded; with only "v.mp4", coverUrl stays
                    // empty and the video URL goes to the image loader; an empty photoStr leaves
                    // both empty.
                    if (!item.getPhotoStr().isEmpty()) {
                        String[] photoArray = item.getPhotoStr().split(",");
                        if (photoArray.length > 0) {
                            videoUrl = Utils.getVideoUrlnew(item.getPushRoute(), item.getRandomNum(), item.getUserId(), photoArray[0]);
                        }
                        if (photoArray.length > 1) {
                            coverUrl = Utils.getImageUrlWithGif(item.getPushRoute(), item.getRandomNum(), item.getUserId(), photoArray[1]);
                        }
                    }
                    // Falls back to the video URL so that a cover load is still requested when no
                    // separate image entry exists.
                    ImageLoader.loadBannerImage(coverUrl.isEmpty() ? videoUrl : coverUrl, ((PgcVideoViewHolder) holder).iv_cover);
                }
                ((PgcVideoViewHolder) holder).tv_name.setText(item.getUserName());
                ((PgcVideoViewHolder) holder).tv_title.setText(item.getInfoTitle());
                ((PgcVideoViewHolder) holder).tv_comment_count.setText(item.getCommentNum() + "评论");
                ((PgcVideoViewHolder) holder).tv_comment_count.setVisibility(!item.getCommentNum().equals("0") ? View.VISIBLE : View.GONE);
                ((PgcVideoViewHolder) holder).tv_time.setText(item.getTimeStr());
                ((PgcVideoViewHolder) holder).tv_total_time.setText(item.getVideoDuration());
                ((PgcVideoViewHolder) holder).iv_cover.setOnClickListener(v -> {
                    // The whole cover image is the tap target, and the entry's infoCode is the
                    // only extra passed to the video detail screen.
                    Intent intent = new Intent(context, NewMovieVideoDetailActivity.class);
                    intent.putExtra("infoCode", item.getInfoCode());
                    context.startActivity(intent);
                });
            } else if (holder instanceof PgcNewsViewHolder) {
                ((PgcNewsViewHolder) holder).tv_name.setText(item.getUserName());
                ((PgcNewsViewHolder) holder).tv_comment.setVisibility(View.GONE);
                ((PgcNewsViewHolder) holder).tv_title.setText(item.getInfoName());
                ((PgcNewsViewHolder) holder).tv_time.setText(item.getTimeStr());
                // Unlike the video row, the news title comes from getInfoName and the comment
                // label is hidden; the cover loads photoUrl directly with no fallback.
                ImageLoader.loadBannerImage(item.getPhotoUrl(), ((PgcNewsViewHolder) holder).iv_cover);
                ((PgcNewsViewHolder) holder).ll_content.setOnClickListener(v -> {
                    // A tap anywhere in the content area opens the article detail with the entry's
                    // infoCode.
                    Intent intent = new Intent(context, NewMovieDetailActivity.class);
                    intent.putExtra("infoCode", item.getInfoCode());
                    context.startActivity(intent);
                });
            } else if (holder instanceof UgcVideosViewHolder) {
                // Rows without a video list are skipped, and none of their views are touched.
                if (item.getUgcVideoList() != null) {
                    // The horizontal inner list and its adapter are created on the holder's first
                    // bind only, and recycled holders reuse them. Because the inner adapter holds
                    // the holder's own dynamics list, the contents are replaced in place with
                    // clear and addAll and then redrawn with notifyDataSetChanged.
                    if (((UgcVideosViewHolder) holder).recommendVideosAdapter == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ((UgcVideosViewHolder) holder).rc_videos.setLayoutManager(layoutManager);
                        ((UgcVideosViewHolder) holder).recommendVideosAdapter = new RecommendVideosAdapter(context, ((UgcVideosViewHolder) holder).dynamics);
                        ((UgcVideosViewHolder) holder).rc_videos.setAdapter(((UgcVideosViewHolder) holder).recommendVideosAdapter);
                    }
                    ((UgcVideosViewHolder) holder).dynamics.clear();
                    ((UgcVideosViewHolder) holder).dynamics.addAll(item.getUgcVideoList());
                    ((UgcVideosViewHolder) holder).recommendVideosAdapter.notifyDataSetChanged();
                }
            } else if (holder instanceof UgcDynamicViewHolder) {
                // A null ugcDynamic leaves the row unbound; every access below relies on this
                // check.
                if (item.getUgcDynamic() != null) {
                    String userLogo = item.getUgcDynamic().getUserLogo();
                    // Holds the URL that the share button will send; it stays empty when the post
                    // yields no still image.
                    String coverUrl = "";
                    ImageLoader.loadHeadImage(userLogo, ((UgcDynamicViewHolder) holder).iv_head);
                    ((UgcDynamicViewHolder) holder).tv_name.setText(item.getUgcDynamic().getUserName());
                    ((UgcDynamicViewHolder) holder).tv_time.setText(item.getUgcDynamic().getTimeStr());
                    ((UgcDynamicViewHolder) holder).tv_attention.setVisibility(item.getUgcDynamic().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                    // The topic and location strip is hidden only when both topic and address are
                    // empty; each of the two is then hidden on its own below, so one can show
                    // without the other.
                    if (item.getUgcDynamic().getTopicName().isEmpty() && item.getUgcDynamic().getInfoAddress().isEmpty()) {
                        ((UgcDynamicViewHolder) holder).ll_comment.setVisibility(View.GONE);
                    } else {
                        ((UgcDynamicViewHolder) holder).ll_comment.setVisibility(View.VISIBLE);
                    }
                    ((UgcDynamicViewHolder) holder).tv_content.setText(item.getUgcDynamic().getInfoContent());

                    ((UgcDynamicViewHolder) holder).tv_topic.setText(item.getUgcDynamic().getTopicName());
                    ((UgcDynamicViewHolder) holder).tv_topic.setVisibility(item.getUgcDynamic().getTopicName().isEmpty() ? View.GONE : View.VISIBLE);

                    ((UgcDynamicViewHolder) holder).tv_location.setText(item.getUgcDynamic().getInfoAddress());
                    ((UgcDynamicViewHolder) holder).tv_location.setVisibility(item.getUgcDynamic().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                    ((UgcDynamicViewHolder) holder).iv_location.setVisibility(item.getUgcDynamic().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);

                    ((UgcDynamicViewHolder) holder).tv_comment_count.setText(item.getUgcDynamic().getCommentNum() + "评论");
                    ((UgcDynamicViewHolder) holder).tv_comment_count.setVisibility(item.getUgcDynamic().getCommentNum().equals("0") ? View.GONE : View.VISIBLE);
                    ((UgcDynamicViewHolder) holder).tv_heart.setImageResource(item.getUgcDynamic().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                    ((UgcDynamicViewHolder) holder).tv_heart_num.setText(item.getUgcDynamic().getThumbUpNum());
                    ((UgcDynamicViewHolder) holder).tv_heart_num.setTextColor(item.getUgcDynamic().getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                    ((UgcDynamicViewHolder) holder).tv_attention.setOnClickListener(v -> recommendListener.attention(ITEM_TYPE_UGC_DYNAMIC, position, !item.getUgcDynamic().getUserIsFollow().equals("1")));
                    ((UgcDynamicViewHolder) holder).tv_heart.setOnClickListener(v -> recommendListener.thumbsUp(ITEM_TYPE_UGC_DYNAMIC, position, !item.getUgcDynamic().getUserIsThumbUp().equals("1")));
                    ((UgcDynamicViewHolder) holder).ll_content.setOnClickListener(v -> {
                        // Tapping the text area opens the post detail; the cast to Activity means
                        // this path needs the adapter's context to be an Activity.
                        NewDynamicDetailActivity.startActivity((Activity) context, item.getUgcDynamic().getInfoCode(), 6,
                                "0", 0);
                    });
                    ((UgcDynamicViewHolder) holder).cv_video.setOnClickListener(v -> DetailNewActivity.startActivity(context, 6
                            , item.getUgcDynamic().getInfoCode(), "0", 0, "1", ""));
                    ((UgcDynamicViewHolder) holder).cv_cover.setOnClickListener(v -> DetailNewActivity.startActivity(context, 6
                            , item.getUgcDynamic().getInfoCode(), "0", 0, "1", ""));
                    ((UgcDynamicViewHolder) holder).iv_head.setOnClickListener(view -> {
                        // Head taps open the author's profile only when the author's ID differs
                        // from the signed-in user's ID string, so a user's own posts open nothing.
                        if (!item.getUgcDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                            OthersActivity.startActivity(context, item.getUgcDynamic().getUserId());
                        }
                    });
                    ((UgcDynamicViewHolder) holder).tv_topic.setOnClickListener(v -> TopicDetailActivity.startActivity(context, item.getUgcDynamic().getTopicCode(), item.getUgcDynamic().getTopicName(), false));
                    ((UgcDynamicViewHolder) holder).tv_location.setOnClickListener(v -> TopicDetailActivity.startActivity(context, item.getUgcDynamic().getAddressCode(), item.getUgcDynamic().getInfoAddress(), true));
                    ((UgcDynamicViewHolder) holder).iv_more.setOnClickListener(v -> {
                        // Only the position is reported, so the host reads the post from its own
                        // copy of the list.
                        if (recommendListener != null) {
                            recommendListener.moreOption(position);
                        }
                    });
                    ((UgcDynamicViewHolder) holder).tv_name.setOnClickListener(view -> {
                        // Same own-profile check as the head image.
                        if (!item.getUgcDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                            OthersActivity.startActivity(context, item.getUgcDynamic().getUserId());
                        }
                    });
                    // Post type "1" selects the picture layout, either a single sized cover or a
                    // grid; any other type hides both and shows the video card.
                    if (item.getUgcDynamic().getType().equals("1")) {
                        ((UgcDynamicViewHolder) holder).cv_cover.setVisibility(View.VISIBLE);
                        ((UgcDynamicViewHolder) holder).rc_covers.setVisibility(View.VISIBLE);
                        ((UgcDynamicViewHolder) holder).cv_video.setVisibility(View.GONE);
                        // Each comma-separated photo name is expanded to a full URL, so
                        // "a.jpg,b.gif" yields two URLs and an empty photoStr yields none.
                        List<String> pics = new ArrayList<>();
                        if (!item.getUgcDynamic().getPhotoStr().isEmpty()) {
                            String[] temps1 = item.getUgcDynamic().getPhotoStr().split(",");
                            for (String item2 : temps1) {
                                pics.add(Utils.getImageUrlWithGif(item.getUgcDynamic().getPushRoute(),
                                        item.getUgcDynamic().getRandomNum(),
                                        item.getUgcDynamic().getUserId(),
                                        item2));
                            }
                        }
                        // Zero pictures hide both picture views, one picture uses the single sized
                        // cover, and two or more use the three-column grid.
                        if (pics.size() == 0) {
                            ((UgcDynamicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                            ((UgcDynamicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                        } else if (pics.size() == 1) {
                            ((UgcDynamicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                            ((UgcDynamicViewHolder) holder).cv_cover.setVisibility(View.VISIBLE);
                            // An empty ratio counts as 1. A ratio above 1 gives a 150x200 dp box,
                            // anything else 200x150 dp: "1.5" gives 150x200, while "1" and "0.75"
                            // give 200x150. A non-numeric value makes Float.parseFloat throw
                            // NumberFormatException.
                            float ratio = item.getUgcDynamic().getPhotoRatio().isEmpty() ? 1.0f : Float.parseFloat(item.getUgcDynamic().getPhotoRatio());
                            // The existing params object is edited and passed back through
                            // setLayoutParams, which requests the relayout that resizes the card.
                            ViewGroup.LayoutParams lp = ((UgcDynamicViewHolder) holder).cv_cover.getLayoutParams();
                            if (ratio > 1) {
                                lp.width = UIUtils.dp2px(context, 150);
                                lp.height = UIUtils.dp2px(context, 200);
                            } else {
                                lp.width = UIUtils.dp2px(context, 200);
                                lp.height = UIUtils.dp2px(context, 150);
                            }
                            ((UgcDynamicViewHolder) holder).cv_cover.setLayoutParams(lp);
                            // The single picture also becomes the share image.
                            coverUrl = pics.get(0);
                            // Loaded with the GIF-capable loader; tv_type is shown only when the
                            // URL ends with "gif".
                            ImageLoader.loadGifImage(pics.get(0), ((UgcDynamicViewHolder) holder).iv_cover);
                            ((UgcDynamicViewHolder) holder).tv_type.setVisibility(pics.get(0).endsWith("gif") ? View.VISIBLE : View.GONE);
                        } else {
                            ((UgcDynamicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                            ((UgcDynamicViewHolder) holder).rc_covers.setVisibility(View.VISIBLE);
                            ((UgcDynamicViewHolder) holder).tv_total_time.setText(item.getUgcDynamic().getVideoDuration());
                            // Grid setup runs once per holder; adding the divider decoration
                            // inside this block keeps recycled holders from stacking one more
                            // decoration on every bind, and the inner adapter is tied to the
                            // holder's own pics list.
                            if (((UgcDynamicViewHolder) holder).dynamicPicAdapter == null) {
                                GridLayoutManager manager = new GridLayoutManager(context, 3);
                                ((UgcDynamicViewHolder) holder).rc_covers.setLayoutManager(manager);
                                ((UgcDynamicViewHolder) holder).rc_covers.addItemDecoration(new DividerItemDecoration(context, 8));
                                ((UgcDynamicViewHolder) holder).dynamicPicAdapter = new DynamicPicAdapter(context, ((UgcDynamicViewHolder) holder).pics);
                                ((UgcDynamicViewHolder) holder).rc_covers.setAdapter(((UgcDynamicViewHolder) holder).dynamicPicAdapter);
                            }
                            ((UgcDynamicViewHolder) holder).dynamicPicAdapter.setDynamicPicListener(position1 -> {
                                // The listener is set again on every bind because it captures this
                                // bind's item; it passes the tapped grid index on as the final
                                // extra argument.
                                DetailNewActivity.startActivity(context, 6
                                        , item.getUgcDynamic().getInfoCode(), "0", 0, "1", "", position1);
                            });
                            ((UgcDynamicViewHolder) holder).pics.clear();
                            ((UgcDynamicViewHolder) holder).pics.addAll(pics);
                            // This branch always has at least two pictures, so the share image is
                            // the first one.
                            coverUrl = ((UgcDynamicViewHolder) holder).pics.size() > 0 ? ((UgcDynamicViewHolder) holder).pics.get(0) : "";
                            ((UgcDynamicViewHolder) holder).dynamicPicAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ((UgcDynamicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                        ((UgcDynamicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                        ((UgcDynamicViewHolder) holder).cv_video.setVisibility(View.VISIBLE);
                        // Video posts: every comma entry is expanded with Utils.getUrl, and each
                        // one not ending in ".mp4" is loaded into the cover, so the last such
                        // entry ends up as both the cover and the share URL. Example:
                        // "v.mp4,c.jpg" loads only c.jpg.
                        if (!item.getUgcDynamic().getPhotoStr().isEmpty()) {
                            String[] temps1 = item.getUgcDynamic().getPhotoStr().split(",");
                            for (String item2 : temps1) {
                                String url = Utils.getUrl(item.getUgcDynamic().getPushRoute(),
                                        item.getUgcDynamic().getRandomNum(),
                                        item.getUgcDynamic().getUserId(),
                                        item2);
                                // Entries ending in ".mp4" are the video itself and are never
                                // loaded as the cover image.
                                if (!url.endsWith(".mp4")) {
                                    ImageLoader.loadBannerImage(url, ((UgcDynamicViewHolder) holder).iv_cover_video);
                                    coverUrl = url;
                                }
                            }
                        }
                    }
                    // Java lambdas may only capture effectively final locals, and coverUrl is
                    // reassigned above, so its final value is copied here for the share listener.
                    String finalCoverUrl = coverUrl;
                    ((UgcDynamicViewHolder) holder).iv_share.setOnClickListener(view -> {
                        if (recommendListener != null) {
                            recommendListener.share(position, finalCoverUrl);
                        }
                    });
                }
            } else if (holder instanceof AdvertViewHolder) {
                // Only the first advert in the list is shown; a null or empty list leaves the row
                // unbound.
                if (item.getAdvertList() != null && item.getAdvertList().size() > 0) {
                    ((AdvertViewHolder) holder).tv_name.setText(item.getAdvertList().get(0).getTitle());
                    ((AdvertViewHolder) holder).tv_title.setText(item.getAdvertList().get(0).getRemark());
                    ImageLoader.loadImage(item.getAdvertList().get(0).getPicUrl(), ((AdvertViewHolder) holder).iv_cover);
                    ((AdvertViewHolder) holder).ll_content.setOnClickListener(v -> {
                        // The advert link opens in AgreementActivity with the fixed title "广告" and
                        // the advert's linkUrl.
                        Intent intent = new Intent(context, AgreementActivity.class);
                        intent.putExtra("title", "广告");
                        intent.putExtra("url", item.getAdvertList().get(0).getLinkUrl());
                        context.startActivity(intent);
                    });
                }
            } else if (holder instanceof PicViewHolder) {
                // No null check on getStarDynamic is needed here, because getItemViewType returns
                // a star layout only when it is non-null.
                String userLogo = item.getStarDynamic().getUserLogo();
                String coverUrl = "";
                ImageLoader.loadHeadImage(userLogo, ((PicViewHolder) holder).iv_head);

                // Same topic and location strip rule as the user dynamic row.
                if (item.getStarDynamic().getTopicName().isEmpty() && item.getStarDynamic().getInfoAddress().isEmpty()) {
                    ((PicViewHolder) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((PicViewHolder) holder).ll_comment.setVisibility(View.VISIBLE);
                }
                ((PicViewHolder) holder).tv_name.setText(item.getStarDynamic().getUserName());
                ((PicViewHolder) holder).tv_time.setText(item.getStarDynamic().getTimeStr());
                ((PicViewHolder) holder).tv_attention.setVisibility(item.getStarDynamic().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).tv_content.setText(item.getStarDynamic().getInfoContent());

                ((PicViewHolder) holder).tv_topic.setText(item.getStarDynamic().getTopicName());
                ((PicViewHolder) holder).tv_topic.setVisibility(item.getStarDynamic().getTopicName().isEmpty() ? View.GONE : View.VISIBLE);

                ((PicViewHolder) holder).tv_location.setText(item.getStarDynamic().getInfoAddress());
                ((PicViewHolder) holder).tv_location.setVisibility(item.getStarDynamic().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).iv_location.setVisibility(item.getStarDynamic().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);

                ((PicViewHolder) holder).tv_comment_count.setText(item.getStarDynamic().getCommentNum() + "评论");
                ((PicViewHolder) holder).tv_comment_count.setVisibility(item.getStarDynamic().getCommentNum().equals("0") ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).iv_heart.setImageResource(item.getStarDynamic().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((PicViewHolder) holder).tv_heart_num.setTextColor(item.getStarDynamic().getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                ((PicViewHolder) holder).tv_heart_num.setText(item.getStarDynamic().getThumbUpNum());
                ((PicViewHolder) holder).tv_star.setText(item.getStarDynamic().getStarName());
                ((PicViewHolder) holder).tv_star.setVisibility(View.VISIBLE);

                // Picture URLs are built the same way as for user posts, one for each
                // comma-separated entry.
                List<String> pics = new ArrayList<>();
                if (!item.getStarDynamic().getPhotoStr().isEmpty()) {
                    String[] temps1 = item.getStarDynamic().getPhotoStr().split(",");
                    for (String item2 : temps1) {
                        pics.add(Utils.getImageUrlWithGif(item.getStarDynamic().getPushRoute(),
                                item.getStarDynamic().getRandomNum(),
                                item.getStarDynamic().getUserId(),
                                item2));
                    }
                }
                // Same zero, one and many split as for user posts.
                if (pics.size() == 0) {
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                } else if (pics.size() == 1) {
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.VISIBLE);
                    // Here the test is reversed: a ratio below 1 gives 200x150 dp and anything
                    // else 150x200. A ratio of exactly 1, or an empty one, therefore gets 150x200,
                    // while the user-post row gives 200x150 for the same value.
                    float ratio = item.getStarDynamic().getPhotoRatio().isEmpty() ? 1.0f : Float.parseFloat(item.getStarDynamic().getPhotoRatio());
                    ViewGroup.LayoutParams lp = ((PicViewHolder) holder).cv_cover.getLayoutParams();
                    if (ratio < 1) {
                        lp.width = UIUtils.dp2px(context, 200);
                        lp.height = UIUtils.dp2px(context, 150);
                    } else {
                        lp.width = UIUtils.dp2px(context, 150);
                        lp.height = UIUtils.dp2px(context, 200);
                    }
                    ((PicViewHolder) holder).cv_cover.setLayoutParams(lp);
                    // Same GIF loader and tv_type marker rule as the single user-post cover.
                    ImageLoader.loadGifImage(pics.get(0), ((PicViewHolder) holder).iv_cover);
                    ((PicViewHolder) holder).tv_type.setVisibility(pics.get(0).endsWith("gif") ? View.VISIBLE : View.GONE);
                    // A single picture is also the share image.
                    coverUrl = pics.get(0);
                } else {
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.VISIBLE);
                    // Grid created once per holder, as for user posts, and backed by the holder's
                    // own pics list.
                    if (((PicViewHolder) holder).dynamicPicAdapter == null) {
                        GridLayoutManager manager = new GridLayoutManager(context, 3);
                        ((PicViewHolder) holder).rc_covers.setLayoutManager(manager);
                        ((PicViewHolder) holder).rc_covers.addItemDecoration(new DividerItemDecoration(context, 8));
                        ((PicViewHolder) holder).dynamicPicAdapter = new DynamicPicAdapter(context, ((PicViewHolder) holder).pics);
                        ((PicViewHolder) holder).rc_covers.setAdapter(((PicViewHolder) holder).dynamicPicAdapter);
                    }
                    ((PicViewHolder) holder).pics.clear();
                    ((PicViewHolder) holder).pics.addAll(pics);
                    ((PicViewHolder) holder).dynamicPicAdapter.notifyDataSetChanged();
                    ((PicViewHolder) holder).dynamicPicAdapter.setDynamicPicListener(position12 -> {
                        // Grid taps report the row position and the tapped picture index, and the
                        // host decides what to open.
                        if (starDynamicListener != null) {
                            starDynamicListener.toDetail(position, position12);
                        }
                    });
                    // At least two pictures are present in this branch, so the share image is the
                    // first one.
                    coverUrl = ((PicViewHolder) holder).pics.size() > 0 ? ((PicViewHolder) holder).pics.get(0) : "";
                }
                // Final copy of coverUrl for the lambda; it stays empty when the post has no
                // pictures.
                String finalCoverUrl = coverUrl;
                ((PicViewHolder) holder).iv_share.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // The share event carries the cover URL picked above, which may be an
                        // empty string.
                        starDynamicListener.share(position, finalCoverUrl);
                    }
                });
                ((PicViewHolder) holder).iv_more.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // Only the row position is passed for the more-options menu.
                        starDynamicListener.more(position);
                    }
                });
                ((PicViewHolder) holder).tv_attention.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // The flag is the requested new state: true when the author is not yet
                        // followed (userIsFollow is not "1"), false to unfollow.
                        starDynamicListener.attention(position, !item.getStarDynamic().getUserIsFollow().equals("1"));
                    }
                });
                ((PicViewHolder) holder).iv_heart.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // The same rule applies to likes: true asks to like, false asks to remove
                        // the like.
                        starDynamicListener.thumbUp(position, !item.getStarDynamic().getUserIsThumbUp().equals("1"));
                    }
                });
                ((PicViewHolder) holder).ll_content.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // The content area opens the post detail through the host, not directly.
                        starDynamicListener.toDynamicDetail(position);
                    }
                });
                ((PicViewHolder) holder).iv_cover.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // The single cover reports picture index 0, matching the first grid cell.
                        starDynamicListener.toDetail(position, 0);
                    }
                });
                ((PicViewHolder) holder).tv_star.setOnClickListener(view -> {
                    // The star name opens the star circle page by actorCode directly, without
                    // going through the listener.
                    Intent intent = new Intent(context, StarCircleDetailActivity.class);
                    intent.putExtra("actorCode", item.getStarDynamic().getActorCode());
                    context.startActivity(intent);
                });
                ((PicViewHolder) holder).tv_topic.setOnClickListener(v -> TopicDetailActivity.startActivity((Activity) context, item.getStarDynamic().getTopicCode(), item.getStarDynamic().getTopicName(), false));
                ((PicViewHolder) holder).tv_location.setOnClickListener(v -> TopicDetailActivity.startActivity((Activity) context, item.getStarDynamic().getAddressCode(), item.getStarDynamic().getInfoAddress(), true));
                ((PicViewHolder) holder).iv_head.setOnClickListener(view -> {
                    // Own-profile taps are ignored, as in the user dynamic row.
                    if (!item.getStarDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getStarDynamic().getUserId());
                    }
                });
                ((PicViewHolder) holder).tv_name.setOnClickListener(view -> {
                    // Same own-profile check for the name label.
                    if (!item.getStarDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getStarDynamic().getUserId());
                    }
                });
            } else if (holder instanceof VideoViewHolder) {
                // Holds the author's logo for the head image first; the same variable is then
                // reused while scanning for the cover URL below.
                String coverUrl = item.getStarDynamic().getUserLogo();
                ImageLoader.loadHeadImage(coverUrl, ((VideoViewHolder) holder).iv_head);
                ((VideoViewHolder) holder).tv_name.setText(item.getStarDynamic().getUserName());
                ((VideoViewHolder) holder).tv_time.setText(item.getStarDynamic().getCreateTime());
                ((VideoViewHolder) holder).tv_attention.setVisibility(item.getStarDynamic().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).tv_content.setText(item.getStarDynamic().getInfoContent());
                // Same topic and location strip rule as the other dynamic rows.
                if (item.getStarDynamic().getTopicName().isEmpty() && item.getStarDynamic().getInfoAddress().isEmpty()) {
                    ((VideoViewHolder) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((VideoViewHolder) holder).ll_comment.setVisibility(View.VISIBLE);
                }
                ((VideoViewHolder) holder).tv_topic.setText(item.getStarDynamic().getTopicName());
                ((VideoViewHolder) holder).tv_topic.setVisibility(item.getStarDynamic().getTopicName().isEmpty() ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).tv_location.setText(item.getStarDynamic().getInfoAddress());
                ((VideoViewHolder) holder).tv_location.setVisibility(item.getStarDynamic().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).iv_location.setVisibility(item.getStarDynamic().getInfoAddress().isEmpty() ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).tv_comment_count.setText(item.getStarDynamic().getCommentNum() + "评论");
                ((VideoViewHolder) holder).tv_comment_count.setVisibility(item.getStarDynamic().getCommentNum().equals("0") ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).iv_heart.setImageResource(item.getStarDynamic().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((VideoViewHolder) holder).tv_heart_num.setTextColor(item.getStarDynamic().getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                ((VideoViewHolder) holder).tv_heart_num.setText(item.getStarDynamic().getThumbUpNum());
                ((VideoViewHolder) holder).tv_star.setText(item.getStarDynamic().getStarName());
                ((VideoViewHolder) holder).tv_star.setVisibility(View.VISIBLE);
                // Unlike the user video row, this loop stops at the first entry not ending in
                // ".mp4", so the first still image becomes the cover; if every entry ends in .mp4,
                // no cover is loaded.
                if (!item.getStarDynamic().getPhotoStr().isEmpty()) {
                    String[] temps1 = item.getStarDynamic().getPhotoStr().split(",");
                    for (String item2 : temps1) {
                        coverUrl = Utils.getUrl(item.getStarDynamic().getPushRoute(),
                                item.getStarDynamic().getRandomNum(),
                                item.getStarDynamic().getUserId(),
                                item2);
                        if (!coverUrl.endsWith(".mp4")) {
                            ImageLoader.loadBannerImage(coverUrl, ((VideoViewHolder) holder).iv_cover);
                            break;
                        }
                    }
                }
                ((VideoViewHolder) holder).iv_more.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // Forwards only the position for the more-options menu.
                        starDynamicListener.more(position);
                    }
                });
                ((VideoViewHolder) holder).tv_attention.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // Passes the requested follow state, true when not yet followed.
                        starDynamicListener.attention(position, !item.getStarDynamic().getUserIsFollow().equals("1"));
                    }
                });
                ((VideoViewHolder) holder).iv_heart.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // Passes the requested like state, true when not yet liked.
                        starDynamicListener.thumbUp(position, !item.getStarDynamic().getUserIsThumbUp().equals("1"));
                    }
                });
                ((VideoViewHolder) holder).ll_content.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // The content area opens the post detail through the host.
                        starDynamicListener.toDynamicDetail(position);
                    }
                });
                ((VideoViewHolder) holder).iv_cover.setOnClickListener(view -> {
                    if (starDynamicListener != null) {
                        // The cover tap reports picture index 0.
                        starDynamicListener.toDetail(position, 0);
                    }
                });
                ((VideoViewHolder) holder).tv_topic.setOnClickListener(v -> TopicDetailActivity.startActivity((Activity) context, item.getStarDynamic().getTopicCode(), item.getStarDynamic().getTopicName(), false));
                ((VideoViewHolder) holder).tv_location.setOnClickListener(v -> TopicDetailActivity.startActivity((Activity) context, item.getStarDynamic().getAddressCode(), item.getStarDynamic().getInfoAddress(), true));
                ((VideoViewHolder) holder).iv_head.setOnClickListener(view -> {
                    // Own-profile taps are ignored for the head image.
                    if (!item.getStarDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getStarDynamic().getUserId());
                    }
                });
                ((VideoViewHolder) holder).tv_name.setOnClickListener(view -> {
                    // Own-profile taps are ignored for the name label.
                    if (!item.getStarDynamic().getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getStarDynamic().getUserId());
                    }
                });
            }
        } else {
            // Partial refresh: only follow visibility and the like icon, count and colour are
            // applied again from the bean, so the host must update the bean before notifying with
            // a payload; images, text and listeners stay as last bound.
            if (holder instanceof UgcDynamicViewHolder) {
                // The same null guard as the full bind for user dynamics.
                if (item.getUgcDynamic() != null) {
                    ((UgcDynamicViewHolder) holder).tv_attention.setVisibility(item.getUgcDynamic().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                    ((UgcDynamicViewHolder) holder).tv_heart.setImageResource(item.getUgcDynamic().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                    ((UgcDynamicViewHolder) holder).tv_heart_num.setText(item.getUgcDynamic().getThumbUpNum());
                    ((UgcDynamicViewHolder) holder).tv_heart_num.setTextColor(item.getUgcDynamic().getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                }
            } else if (holder instanceof PicViewHolder) {
                ((PicViewHolder) holder).iv_heart.setImageResource(item.getStarDynamic().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((PicViewHolder) holder).tv_attention.setVisibility(item.getStarDynamic().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                ((PicViewHolder) holder).tv_heart_num.setText(item.getStarDynamic().getThumbUpNum());
                ((PicViewHolder) holder).tv_heart_num.setTextColor(item.getStarDynamic().getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
            } else if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).iv_heart.setImageResource(item.getStarDynamic().getUserIsThumbUp().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                ((VideoViewHolder) holder).tv_attention.setVisibility(item.getStarDynamic().getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                ((VideoViewHolder) holder).tv_heart_num.setText(item.getStarDynamic().getThumbUpNum());
                ((VideoViewHolder) holder).tv_heart_num.setTextColor(item.getStarDynamic().getUserIsThumbUp().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
            }
        }
    }


    @Override
    public int getItemCount() {
        // One row per list entry; empty-layout rows count too.
        return items.size();
    }

    /**
     * 多布局
     *
     * @param position
     * @return 不同布局
     */
    @Override
    public int getItemViewType(int position) {
        // Maps the server's type string to a layout key, for example "2" to the PGC video row and
        // "100" to the user dynamic row; any unlisted string gives the empty layout. Java throws
        // NullPointerException when a switch gets a null String.
        switch (items.get(position).getType()) {
            case "2":
                return ITEM_TYPE_PGC_VIDEO;
            case "3":
                return ITEM_TYPE_PGC_NEWS;
            case "100":
                return ITEM_TYPE_UGC_DYNAMIC;
            case "101":
                return ITEM_TYPE_UGC_VIDEOS;
            case "102":
                return ITEM_TYPE_ADVERT;
            case "103":
                // For "103" the star dynamic decides the layout: null gives an empty row, a nested
                // type of "1" gives the picture layout, and anything else gives the video layout.
                return items.get(position).getStarDynamic() != null ? items.get(position).getStarDynamic().getType().equals("1") ? ITEM_TYPE_STAR_PIC : ITEM_TYPE_STAR_VIDEO : ITEM_TYPE_EMPTY;
            default:
                return ITEM_TYPE_EMPTY;
        }
    }

    /**
     * Replaces any earlier listener. Rows bound earlier also use the new one, because their
     * lambdas read this field when clicked, not when bound.
     */
    public void setRecommendListener(RecommendListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    /**
     * Replaces any earlier listener; already bound rows read the field when clicked, so they pick
     * up the change too.
     */
    public void setStarDynamicListener(StarDynamicListener starDynamicListener) {
        this.starDynamicListener = starDynamicListener;
    }

    /**
     * Looks up the PGC video row's views once, when the holder is created, so binding does not
     * repeat findViewById.
     */
    static class PgcVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_total_time;
        TextView tv_name, tv_comment_count, tv_time, tv_title;

        public PgcVideoViewHolder(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_total_time = view.findViewById(R.id.tv_total_time);
            tv_name = view.findViewById(R.id.tv_name);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            tv_time = view.findViewById(R.id.tv_time);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Caches the news row's views; ll_content is the tap target that opens the article.
     */
    static class PgcNewsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_name, tv_comment, tv_time;
        ImageView iv_cover;
        LinearLayout ll_content;

        public PgcNewsViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_time = view.findViewById(R.id.tv_time);
            iv_cover = view.findViewById(R.id.iv_cover);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Caches the inner horizontal list for the user video row; dynamics is the very list the inner
     * adapter reads, so binding changes it in place and never replaces it.
     */
    static class UgcVideosViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first full bind creates it, and reused after that.
         */
        RecommendVideosAdapter recommendVideosAdapter;
        List<ResultRecommend.UgcDynamic> dynamics = new ArrayList<>();
        CustomRecyclerView rc_videos;

        public UgcVideosViewHolder(View view) {
            super(view);
            rc_videos = view.findViewById(R.id.rc_videos);
        }
    }

    /**
     * Caches every view of the user dynamic row, covering both the picture variant (cv_cover,
     * rc_covers) and the video variant (cv_video, iv_cover_video); tv_heart is an ImageView and
     * shows the like icon.
     */
    static class UgcDynamicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created lazily on the first bind that has two or more pictures, then kept for later
         * binds of this holder.
         */
        DynamicPicAdapter dynamicPicAdapter;
        /**
         * Backing list for dynamicPicAdapter, refilled in place on each multi-picture bind.
         */
        List<String> pics = new ArrayList<>();
        CircleImageView iv_head;
        LinearLayout ll_comment, ll_content;
        TextView tv_name, tv_time, tv_attention, tv_topic, tv_location, tv_comment_count, tv_heart_num, tv_content, tv_total_time, tv_type;
        ImageView iv_more, iv_cover, tv_heart, iv_share, iv_location, iv_cover_video;
        CardView cv_cover, cv_video;
        RecyclerView rc_covers;

        public UgcDynamicViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            ll_comment = view.findViewById(R.id.ll_comment);
            ll_content = view.findViewById(R.id.ll_content);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_attention = view.findViewById(R.id.tv_attention);
            cv_cover = view.findViewById(R.id.cv_cover);
            tv_topic = view.findViewById(R.id.tv_topic);
            tv_location = view.findViewById(R.id.tv_location);
            iv_location = view.findViewById(R.id.iv_location);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            tv_heart_num = view.findViewById(R.id.tv_heart_num);
            iv_more = view.findViewById(R.id.iv_more);
            tv_content = view.findViewById(R.id.tv_content);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_heart = view.findViewById(R.id.tv_heart);
            iv_share = view.findViewById(R.id.iv_share);
            rc_covers = view.findViewById(R.id.rc_covers);
            iv_cover_video = view.findViewById(R.id.iv_cover_video);
            tv_total_time = view.findViewById(R.id.tv_total_time);
            cv_video = view.findViewById(R.id.cv_video);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }

    /**
     * Caches the advert row's views; ll_content opens the advert link.
     */
    static class AdvertViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        ImageView iv_cover;
        TextView tv_name, tv_title;

        public AdvertViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_title = view.findViewById(R.id.tv_title);
            iv_cover = view.findViewById(R.id.iv_cover);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }

    /**
     * Binds nothing; it is used for unknown types and for "103" rows that have no star dynamic.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Caches the star picture row's views, including the single cover card and the grid with its
     * lazily created adapter.
     */
    static class PicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        LinearLayout ll_comment;
        ImageView iv_location;
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_star;
        TextView tv_attention;
        TextView tv_topic;
        TextView tv_location;
        TextView tv_comment_count;
        TextView tv_heart_num;
        ImageView iv_more;
        ImageView iv_cover;
        ImageView iv_heart;
        ImageView iv_share;
        TextView tv_content;
        TextView tv_type;
        /**
         * Created on the first multi-picture bind and reused by recycled holders.
         */
        DynamicPicAdapter dynamicPicAdapter;
        CardView cv_cover;
        RecyclerView rc_covers;
        /**
         * Backing list for dynamicPicAdapter; binding clears and refills it.
         */
        List<String> pics = new ArrayList<>();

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
            tv_type = view.findViewById(R.id.tv_type);
        }
    }

    /**
     * Caches the star video row's views; unlike the picture holder it has no nested list, and the
     * cover is a single image.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        LinearLayout ll_comment;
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
     * Host callbacks for star dynamic rows, each given the adapter position that the row had when
     * it was bound.
     */
    public interface StarDynamicListener {
        /**
         * picPosition is 0 for the single cover and the grid index for multi-picture posts.
         */
        void toDetail(int position, int picPosition);

        void toDynamicDetail(int position);

        /**
         * thumbUp is the requested new state, true to like and false to unlike.
         */
        void thumbUp(int position, boolean thumbUp);

        /**
         * attention is the requested new state, true to follow and false to unfollow.
         */
        void attention(int position, boolean attention);

        void more(int position);

        /**
         * url is the chosen cover image URL, or an empty string when the post has none.
         */
        void share(int position, String url);
    }

    /**
     * Host callbacks for user dynamic rows; follow and like calls carry a row type key as well as
     * the position.
     */
    public interface RecommendListener {
        /**
         * This adapter passes ITEM_TYPE_UGC_DYNAMIC as type; thumsUp is true when the post is not
         * yet liked.
         */
        void thumbsUp(int type, int position, boolean thumsUp);

        /**
         * attense is true when the author is not yet followed, false to unfollow.
         */
        void attention(int type, int position, boolean attense);

        /**
         * Called from the more icon with the row position only.
         */
        void moreOption(int position);

        /**
         * url is the cover picked during binding: the last non-.mp4 entry for video posts, the
         * first picture otherwise, or an empty string.
         */
        void share(int position, String url);
    }


}
