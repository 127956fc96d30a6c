/*
 * Binds search-result posts to a RecyclerView, choosing a picture card or a video card from each
 * post's type field and highlighting the search term inside the post text. All binding runs in the
 * payload overload of onBindViewHolder. An empty payload list does a full bind of every view and
 * click handler. Any non-empty payload refreshes only the like and follow widgets. Follow, like,
 * more and share taps are handed to a host-supplied StarDynamicListener, while avatar, name,
 * topic, location, content and cover taps start activities directly. Picture posts with several
 * images fill a nested three-column grid whose adapter lives in the holder and reads the holder's
 * pics list.
 */
package com.meldaren.wanxiangyy.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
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
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.NewDynamicDetailActivity;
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

public class SearchDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned by getItemViewType when a post's type is "1"; onCreateViewHolder inflates
     * the picture layout only for this value.
     */
    public static int ITEM_TYPE_PIC = 1;
    /**
     * View type returned for every post whose type is anything other than "1".
     */
    public static int ITEM_TYPE_VIDEO = 2;

    /**
     * Held by reference, not copied: getItemCount and each bind read this list directly, so the
     * host must notify the adapter after changing it.
     */
    private List<ResultRecommend.UgcDynamic> items;
    /**
     * Used to inflate rows, read colors, convert dp and start activities; the content-area taps
     * cast it to Activity, so those taps need an Activity here.
     */
    private Context context;
    private StarDynamicListener starDynamicListener;

    /**
     * Search term passed with each post's content to Utils.matcherSearchTitle; the returned string
     * is rendered with Html.fromHtml.
     */
    private String match;

    public SearchDynamicAdapter(List<ResultRecommend.UgcDynamic> items,Context context,String match){
        super();
        this.items = items;
        this.context = context;
        this.match = match;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ITEM_TYPE_PIC gets the picture layout; any other viewType falls through to the
        // video layout.
        if (viewType == ITEM_TYPE_PIC){
            View view = LayoutInflater.from(context).inflate(R.layout.item_star_pic_dynamic, parent, false);

            return new PicViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_star_video_dynamic, parent, false);

            return new VideoViewHolder(view);
        }
    }

    /**
     * Left empty because the payload overload below does all binding, and RecyclerView calls that
     * overload instead of this one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The payload contents are never inspected: an empty list means a full bind, and any non-empty
     * list means the light refresh in the else branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Both item and position are captured by the click lambdas below, so callbacks report the
        // position this holder had when it was last bound.
        ResultRecommend.UgcDynamic item = items.get(position);
        if (payloads.isEmpty()){
            if (holder instanceof PicViewHolder){
                // The full bind sets text, visibility and listeners on every view, so nothing from
                // the item this recycled holder showed before is left behind.
                String url = item.getUserLogo();
                ImageLoader.loadHeadImage(url, ((PicViewHolder) holder).iv_head);
                // 姓名
                ((PicViewHolder) holder).tv_name.setText(item.getUserName());
                // 时间
                ((PicViewHolder) holder).tv_time.setText(item.getTimeStr());
                // 是否关注
                ((PicViewHolder) holder).tv_attention.setVisibility((item.getUserIsFollow().equals("1"))?View.GONE:View.VISIBLE);
                // 内容
                ((PicViewHolder) holder).tv_content.setText(Html.fromHtml(Utils.matcherSearchTitle(item.getInfoContent(),match)));
                // 话题
                ((PicViewHolder) holder).tv_topic.setText(item.getTopicName());
                ((PicViewHolder) holder).tv_topic.setVisibility(item.getTopicName().isEmpty()?View.GONE:View.VISIBLE);
                // 位置
                ((PicViewHolder) holder).tv_location.setText(item.getInfoAddress());
                ((PicViewHolder) holder).tv_location.setVisibility(item.getInfoAddress().isEmpty()?View.GONE:View.VISIBLE);
                ((PicViewHolder) holder).iv_location.setVisibility(item.getInfoAddress().isEmpty()?View.GONE:View.VISIBLE);
                // 评论
                ((PicViewHolder) holder).tv_comment_count.setText((item.getCommentNum().equals("0")?"":item.getCommentNum()) + "评论");
                ((PicViewHolder) holder).ll_comment.setVisibility(((item.getTopicName().isEmpty()) && (item.getInfoAddress().isEmpty()))?View.GONE:View.VISIBLE);
                // 点赞
                ((PicViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1")?R.mipmap.icon_liked:R.mipmap.icon_like);
                ((PicViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1")? context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
                ((PicViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0")?"赞":item.getThumbUpNum());
                // 明星标签
                ((PicViewHolder) holder).tv_star.setVisibility(View.GONE);

                // 封面地址
                List<String> urls = new ArrayList<>();
                // photoStr holds comma-separated file names, each turned into a full URL from the
                // push route, random number and user id. For example, "a.jpg,b.jpg" gives two URLs
                // and the grid, and "a.jpg" gives one URL and the single cover. An empty string
                // gives no URLs, so both cover views are hidden.
                if (!item.getPhotoStr().isEmpty()){
                    if (item.getPhotoStr().contains(",")){
                        // String.split drops trailing empty pieces, so "a.jpg," yields just one
                        // name and is shown as a single cover.
                        String[] covers = item.getPhotoStr().split(",");
                        for (String str:covers){
                            String u = Utils.getImageUrlWithGif(item.getPushRoute(),item.getRandomNum(),item.getUserId(),str);
                            urls.add(u);
                        }
                    }else {
                        String u = Utils.getImageUrlWithGif(item.getPushRoute(),item.getRandomNum(),item.getUserId(),item.getPhotoStr());
                        urls.add(u);
                    }
                }

                // Stays "" unless the post has exactly one image, so posts with no image or with
                // several images pass "" to the share callback.
                String path = "";

                // Zero URLs hides both the card and the grid, one URL shows the sized card, and
                // two or more show the grid.
                if (urls.size() == 0){
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                }else if (urls.size() == 1){
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.GONE);
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.VISIBLE);

                    // An empty ratio counts as 1.0. A value Float.parseFloat cannot read throws
                    // NumberFormatException here and ends the bind.
                    float f = (item.getPhotoRatio().isEmpty())?1.0f:Float.parseFloat(item.getPhotoRatio());
                    // 定义卡片布局参数
                    ViewGroup.LayoutParams lp = ((PicViewHolder) holder).cv_cover.getLayoutParams();
                    // Worked cases: a ratio of 1.5 gives a 150 by 200 dp card, while 0.75 or 1.0
                    // gives a 200 by 150 dp card.
                    if (f > 1.0f){
                        lp.width = UIUtils.dp2px(context,150);
                        lp.height = UIUtils.dp2px(context,200);
                    }else {
                        lp.width = UIUtils.dp2px(context,200);
                        lp.height = UIUtils.dp2px(context,150);
                    }
                    ((PicViewHolder) holder).cv_cover.setLayoutParams(lp);
                    // 封面
                    ImageLoader.loadGifImage(urls.get(0),((PicViewHolder) holder).iv_cover);
                    // Only the single-cover case records a URL for sharing.
                    path = urls.get(0);
                }else {
                    ((PicViewHolder) holder).cv_cover.setVisibility(View.GONE);
                    ((PicViewHolder) holder).rc_covers.setVisibility(View.VISIBLE);
                    // The grid is set up once per holder. Calling addItemDecoration on every bind
                    // would stack another decoration each time.
                    if (((PicViewHolder) holder).dynamicPicAdapter == null){
                        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
                        ((PicViewHolder) holder).rc_covers.setLayoutManager(layoutManager);
                        ((PicViewHolder) holder).rc_covers.addItemDecoration(new DividerItemDecoration(context, 8));
                        ((PicViewHolder) holder).dynamicPicAdapter = new DynamicPicAdapter(context,((PicViewHolder) holder).pics);
                        ((PicViewHolder) holder).rc_covers.setAdapter(((PicViewHolder) holder).dynamicPicAdapter);
                    }

                    ((PicViewHolder) holder).dynamicPicAdapter.setDynamicPicListener((index) -> {
                        // Reassigned on every bind because the grid adapter outlives the item, so
                        // the tap must open the item bound now. The tapped index is passed on,
                        // unlike the single-cover tap.
                        DetailNewActivity.startActivity(context,6,item.getInfoCode(),"0",0,"1","",index);
                    });

                    ((PicViewHolder) holder).pics.clear();
                    ((PicViewHolder) holder).pics.addAll(urls);
                    ((PicViewHolder) holder).dynamicPicAdapter.notifyDataSetChanged();
                }

                // 点击头像
                ((PicViewHolder) holder).iv_head.setOnClickListener(view -> {
                    // Tapping the avatar opens a profile only for other users; on the current
                    // user's own post the tap does nothing.
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });

                ((PicViewHolder) holder).tv_topic.setOnClickListener(view -> {
                    // Topic taps and location taps open the same TopicDetailActivity, told apart
                    // by the code passed and the trailing flag (false for a topic, true for an
                    // address).
                    TopicDetailActivity.startActivity(context, item.getTopicCode(), item.getTopicName(), false);
                });

                ((PicViewHolder) holder).tv_location.setOnClickListener(view -> {
                    TopicDetailActivity.startActivity(context, item.getAddressCode(), item.getInfoAddress(), true);
                });

                // 点击姓名
                ((PicViewHolder) holder).tv_name.setOnClickListener(view -> {
                    // Same rule as the avatar tap.
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });

                // 动态更多
                ((PicViewHolder) holder).iv_more.setOnClickListener(view -> {
                    // With no listener set, the more, follow, like and share taps do nothing.
                    if (starDynamicListener != null){
                        starDynamicListener.more(position);
                    }
                });

                // 关注
                ((PicViewHolder) holder).tv_attention.setOnClickListener(view -> {
                    if (starDynamicListener != null){
                        // Passes the requested new state: true when the user does not yet follow
                        // the author, false when they do.
                        starDynamicListener.attention(position,(!item.getUserIsFollow().equals("1")));
                    }
                });

                ((PicViewHolder) holder).iv_heart.setOnClickListener(view -> {
                    if (starDynamicListener != null){
                        // Requests the opposite of the current like state; the non-empty-payload
                        // branch refreshes the heart, count and color once the host notifies the
                        // change.
                        starDynamicListener.thumbUp(position,(!item.getUserIsThumbUp().equals("1")));
                    }
                });

                ((PicViewHolder) holder).ll_content.setOnClickListener(view -> {
                    // The cast fails with ClassCastException if the adapter was built with a
                    // non-Activity context.
                    NewDynamicDetailActivity.startActivity((Activity) context, item.getInfoCode(), 6,"0",0);
                });

                ((PicViewHolder) holder).cv_cover.setOnClickListener(view -> {
                    // Opens the detail screen without an image index; multi-image taps go through
                    // the grid listener instead.
                    DetailNewActivity.startActivity(context,6,item.getInfoCode(),"0",0,"1","");
                });

                // Copied into a local that is never reassigned, because path changes above and a
                // lambda can only capture effectively final locals.
                String sharePath = path;
                ((PicViewHolder) holder).iv_share.setOnClickListener(view -> {
                    if (starDynamicListener != null){
                        starDynamicListener.share(position,sharePath);
                    }
                });

            }else if (holder instanceof VideoViewHolder){
                // 头像
                String url = item.getUserLogo();
                // The header, text, topic, location, comment and like parts mirror the picture
                // branch; only the cover logic and the cover tap differ.
                ImageLoader.loadHeadImage(url, ((VideoViewHolder) holder).iv_head);
                // 姓名
                ((VideoViewHolder) holder).tv_name.setText(item.getUserName());
                // 时间
                ((VideoViewHolder) holder).tv_time.setText(item.getTimeStr());
                // 是否关注
                ((VideoViewHolder) holder).tv_attention.setVisibility((item.getUserIsFollow().equals("1"))?View.GONE:View.VISIBLE);
                // 内容
                ((VideoViewHolder) holder).tv_content.setText(Html.fromHtml(Utils.matcherSearchTitle(item.getInfoContent(),match)));
                // 话题
                ((VideoViewHolder) holder).tv_topic.setText(item.getTopicName());
                ((VideoViewHolder) holder).tv_topic.setVisibility(item.getTopicName().isEmpty()?View.GONE:View.VISIBLE);
                // 位置
                ((VideoViewHolder) holder).tv_location.setText(item.getInfoAddress());
                ((VideoViewHolder) holder).tv_location.setVisibility(item.getInfoAddress().isEmpty()?View.GONE:View.VISIBLE);
                ((VideoViewHolder) holder).iv_location.setVisibility(item.getInfoAddress().isEmpty()?View.GONE:View.VISIBLE);
                // 评论
                ((VideoViewHolder) holder).tv_comment_count.setText((item.getCommentNum().equals("0")?"":item.getCommentNum()) + "评论");
                ((VideoViewHolder) holder).ll_comment.setVisibility(((item.getTopicName().isEmpty()) && (item.getInfoAddress().isEmpty()))?View.GONE:View.VISIBLE);
                // 点赞
                ((VideoViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1")?R.mipmap.icon_liked:R.mipmap.icon_like);
                ((VideoViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1")? context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
                ((VideoViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0")?"赞":item.getThumbUpNum());
                // 明星标签
                ((VideoViewHolder) holder).tv_star.setVisibility(View.GONE);
                // 封面地址：取第一个不是 .mp4 的地址
                String cover = "";
                ((VideoViewHolder) holder).iv_cover.setImageDrawable(null);
                // The cover is the first URL not ending in ".mp4". For example, "v.mp4,c.jpg" uses
                // c.jpg, while "v.mp4" alone leaves no cover. In that case iv_cover stays empty
                // because its drawable was cleared just above, so a recycled holder does not keep
                // an old image.
                if (!item.getPhotoStr().isEmpty()){
                    if (item.getPhotoStr().contains(",")){
                        String[] covers = item.getPhotoStr().split(",");
                        for (String str:covers){
                            // Built with Utils.getUrl rather than the GIF-aware URL helper the
                            // picture branch uses.
                            String path = Utils.getUrl(item.getPushRoute(),item.getRandomNum(),item.getUserId(),str);
                            if (!path.endsWith(".mp4")){
                                cover = path;
                                // 封面
                                ImageLoader.loadBannerImage(cover,((VideoViewHolder) holder).iv_cover);
                                // Stops at the first image URL so later entries cannot replace the
                                // loaded cover.
                                break;
                            }
                        }
                    }else {
                        // A single entry is used only if it is not a video file.
                        String path = Utils.getUrl(item.getPushRoute(),item.getRandomNum(),item.getUserId(),item.getPhotoStr());
                        if (!path.endsWith(".mp4")){
                            cover = path;
                            // 封面
                            ImageLoader.loadBannerImage(cover,((VideoViewHolder) holder).iv_cover);
                        }
                    }
                }

                // 点击头像
                ((VideoViewHolder) holder).iv_head.setOnClickListener(view -> {
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });

                ((VideoViewHolder) holder).tv_topic.setOnClickListener(view -> {
                    TopicDetailActivity.startActivity(context, item.getTopicCode(), item.getTopicName(), false);
                });

                ((VideoViewHolder) holder).tv_location.setOnClickListener(view -> {
                    TopicDetailActivity.startActivity(context, item.getAddressCode(), item.getInfoAddress(), true);
                });

                // 点击姓名
                ((VideoViewHolder) holder).tv_name.setOnClickListener(view -> {
                    if (!item.getUserId().equals(SharedPreferencesUtils.getUserId())) {
                        OthersActivity.startActivity(context, item.getUserId());
                    }
                });

                // 动态更多
                ((VideoViewHolder) holder).iv_more.setOnClickListener(view -> {
                    if (starDynamicListener != null){
                        starDynamicListener.more(position);
                    }
                });

                // 关注
                ((VideoViewHolder) holder).tv_attention.setOnClickListener(view -> {
                    if (starDynamicListener != null){
                        starDynamicListener.attention(position,(!item.getUserIsFollow().equals("1")));
                    }
                });

                ((VideoViewHolder) holder).iv_heart.setOnClickListener(view -> {
                    if (starDynamicListener != null){
                        starDynamicListener.thumbUp(position,(!item.getUserIsThumbUp().equals("1")));
                    }
                });

                ((VideoViewHolder) holder).ll_content.setOnClickListener(view -> {
                    NewDynamicDetailActivity.startActivity((Activity) context, item.getInfoCode(), 6,"0",0);
                });

                ((VideoViewHolder) holder).iv_cover.setOnClickListener(view -> {
                    // On video cards the cover view itself takes the tap, since there is no
                    // wrapping card.
                    DetailNewActivity.startActivity(context,6,item.getInfoCode(),"0",0,"1","");
                });

                ((VideoViewHolder) holder).ll_content.setOnClickListener(view -> {
                    NewDynamicDetailActivity.startActivity((Activity) context, item.getInfoCode(), 6,"0",0);
                });

                // Effectively final copy for the lambda; it is "" when no non-video URL was found.
                String shareCover = cover;
                ((VideoViewHolder) holder).iv_share.setOnClickListener(view -> {
                    if (starDynamicListener != null){
                        starDynamicListener.share(position,shareCover);
                    }
                });

            }
        }else {
            // Light refresh: only the heart icon, like count, like color and follow button are
            // rebound from the item. Images, text and listeners keep what the last full bind set.
            if (holder instanceof PicViewHolder){
                ((PicViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1")?R.mipmap.icon_liked:R.mipmap.icon_like);
                ((PicViewHolder) holder).tv_attention.setVisibility((item.getUserIsFollow().equals("1"))?View.GONE:View.VISIBLE);
                ((PicViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0")?"赞":item.getThumbUpNum());
                ((PicViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1")? context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
            }else if (holder instanceof VideoViewHolder){
                ((VideoViewHolder) holder).iv_heart.setImageResource(item.getUserIsThumbUp().equals("1")?R.mipmap.icon_liked:R.mipmap.icon_like);
                ((VideoViewHolder) holder).tv_attention.setVisibility((item.getUserIsFollow().equals("1"))?View.GONE:View.VISIBLE);
                ((VideoViewHolder) holder).tv_heart_num.setText(item.getThumbUpNum().equals("0")?"赞":item.getThumbUpNum());
                ((VideoViewHolder) holder).tv_heart_num.setTextColor(item.getUserIsThumbUp().equals("1")? context.getResources().getColor(R.color.orange):context.getResources().getColor(R.color.textLightColor));
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list on each call.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ResultRecommend.UgcDynamic item = items.get(position);
        // Compares the type string with "1", so a null type throws NullPointerException here.
        if (item.getType().equals("1")){
            return ITEM_TYPE_PIC;
        }else {
            return ITEM_TYPE_VIDEO;
        }
    }

    /**
     * Holds the picture-card views, looked up once when the holder is created and reused for every
     * item bound to it.
     */
    static class PicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        LinearLayout ll_comment;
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
        CardView cv_cover;
        /**
         * Grid used for posts with two or more images; it is hidden for zero or one image.
         */
        RecyclerView rc_covers;

        ImageView iv_location;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_star = itemView.findViewById(R.id.tv_star);
            tv_attention = itemView.findViewById(R.id.tv_attention);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            tv_heart_num = itemView.findViewById(R.id.tv_heart_num);
            iv_more = itemView.findViewById(R.id.iv_more);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            iv_share = itemView.findViewById(R.id.iv_share);
            tv_content = itemView.findViewById(R.id.tv_content);
            cv_cover = itemView.findViewById(R.id.cv_cover);
            rc_covers = itemView.findViewById(R.id.rc_covers);

            iv_location = itemView.findViewById(R.id.iv_location);
        }

        /**
         * Created at this holder's first multi-image bind and reused for every later item it
         * shows.
         */
        DynamicPicAdapter dynamicPicAdapter;
        /**
         * Shared by reference with dynamicPicAdapter: the bind clears and refills this list, then
         * calls notifyDataSetChanged.
         */
        List<String> pics = new ArrayList<>();
    }

    /**
     * Holds the video-card views; unlike PicViewHolder, it has no nested grid or cover card, and
     * the cover is a single ImageView.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        LinearLayout ll_comment;
        CircleImageView iv_head;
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
        ImageView iv_location;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_star = itemView.findViewById(R.id.tv_star);
            tv_attention = itemView.findViewById(R.id.tv_attention);
            tv_total_time = itemView.findViewById(R.id.tv_total_time);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            tv_location = itemView.findViewById(R.id.tv_location);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            tv_heart_num = itemView.findViewById(R.id.tv_heart_num);
            iv_more = itemView.findViewById(R.id.iv_more);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            iv_share = itemView.findViewById(R.id.iv_share);

            tv_content = itemView.findViewById(R.id.tv_content);

            iv_location = itemView.findViewById(R.id.iv_location);
        }
    }

    /**
     * Callbacks for actions the host handles. Position is the position captured at bind time,
     * value is the requested new follow or like state, and url is the share cover or "".
     */
    public interface StarDynamicListener{
        void attention(int position,boolean value);
        void more(int position);

        void thumbUp(int position,boolean value);

        void share(int position,String url);
    }

    /**
     * The click lambdas read this field when tapped, not when bound, so a listener set after
     * binding still receives taps.
     */
    public void setStarDynamicListener(StarDynamicListener starDynamicListener) {
        this.starDynamicListener = starDynamicListener;
    }

}
