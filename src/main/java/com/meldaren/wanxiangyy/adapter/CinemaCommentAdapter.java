/*
 * Shows cinema comments in item_cinema_comment rows. An entry whose type is -1 shows only the
 * empty placeholder. Any other entry shows the author, time, text, a score as text and as stars at
 * half its value, reply and like counts, and attached photos. Photos come from a comma-separated
 * string: several go into a nested grid built from AttentionMultiPicItem cells, and one goes into
 * a single sized ImageView. Tapping either opens PicBrowsingActivity with the full URL list and
 * the tapped index. A bind with payloads only refreshes the like state, so the owner can update
 * likes through CinemaCommentListener without reloading images.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CinemaCommentDetailActivity;
import com.meldaren.wanxiangyy.discovery.PicBrowsingActivity;
import com.meldaren.wanxiangyy.discovery.items.AttentionMultiPicItem;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;
import com.meldaren.wanxiangyy.utils.GlideEngine;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class CinemaCommentAdapter extends RecyclerView.Adapter<CinemaCommentAdapter.ViewHolder> {
    private List<ResultCinemaListBean.CinemaCommentListBean> items;
    private Context context;
    /**
     * Passed unchanged to CinemaCommentDetailActivity when a comment row is tapped.
     */
    private String cinemaNo;

    public CinemaCommentAdapter(List<ResultCinemaListBean.CinemaCommentListBean> items, Context context, String cinemaNo) {
        this.items = items;
        this.context = context;
        this.cinemaNo = cinemaNo;
    }

    @Override
    public CinemaCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema_comment, parent, false);
        return new CinemaCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ResultCinemaListBean.CinemaCommentListBean bean = items.get(position);
        // Type -1 marks a placeholder entry: only fl_empty is shown, and no other view in the row
        // is touched.
        if (bean.getType() == -1) {
            holder.fl_empty.setVisibility(View.VISIBLE);
            holder.cl_content.setVisibility(View.GONE);
        } else {
            holder.fl_empty.setVisibility(View.GONE);
            holder.cl_content.setVisibility(View.VISIBLE);
            // An empty payload list means a full bind. Non-empty payloads take the else branch,
            // which only redraws the like state.
            if (payloads.isEmpty()) {
                //头像
                ImageLoader.loadHeadImage(bean.getUserLogo(), holder.ivHead);
                // Listeners are set again on each full bind, replacing those of whatever comment
                // the recycled holder showed before.
                holder.ivHead.setOnClickListener(v -> {
                    OthersActivity.startActivity(context, bean.getUserId());
                });
                holder.cl_content.setOnClickListener(v -> CinemaCommentDetailActivity.starCinameCommentActivity(context, bean.getCommentId(), cinemaNo));
                holder.tvName.setText(bean.getUserName());
                holder.tvTime.setText(bean.getCommentTime());
                holder.tvContent.setText(bean.getContent());
                // The like flag is the string "1" when liked. Any other value counts as not liked,
                // including null, which TextUtils.equals accepts.
                holder.imgLike.setSelected(TextUtils.equals(bean.getUserThumpComment(), "1"));
                holder.imgLike.setOnClickListener(v -> {
                    if (null != cinemaCommentListener) {
                        // Passes the requested new state: a liked comment ("1") sends false, and
                        // any other sends true. This adapter changes neither the bean nor the
                        // views here.
                        cinemaCommentListener.thumbUp(position, !bean.getUserThumpComment().equals("1"));
                    }
                });
                holder.tvLike.setOnClickListener(v -> {
                    if (null != cinemaCommentListener) {
                        cinemaCommentListener.thumbUp(position, !bean.getUserThumpComment().equals("1"));
                    }
                });
                //评分
                holder.tvScore.setText(bean.getCinemaScore());
                // Stars show half the score, so "8.0" gives 4.0. An empty score leaves the bar at
                // its previous rating, and a non-numeric one makes parseFloat throw.
                if (!TextUtils.isEmpty(bean.getCinemaScore())) {
                    holder.ratingBarScore.setRating(Float.parseFloat(bean.getCinemaScore()) / 2);
                }
                // Counts of "0" are replaced by the labels "评论" and "赞". Any other string is shown
                // as given.
                holder.tvComments.setText(TextUtils.equals(bean.getReplyNum(), "0") ? "评论" : bean.getReplyNum());
                holder.tvLike.setText(!TextUtils.equals(bean.getThumbUpNum(), "0") ? bean.getThumbUpNum() : "赞");
                holder.tvLike.setTextColor(TextUtils.equals(bean.getUserThumpComment(), "1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                if (!"".equals(bean.getPhotoStr()) && !TextUtils.isEmpty(bean.getPhotoStr())) {
                    String[] strings = bean.getPhotoStr().split(",");
                    // More than one name goes to the grid. A single name (no comma) goes to the
                    // lone ImageView in the else branch.
                    if (strings.length > 1) {
                        // Column count: 2 photos give 2, 3 give 3, 4 give 2 (a 2×2 block), and 5
                        // or more give 3. For example, 5 photos fill one row of 3 and one row of
                        // 2.
                        int span;
                        if (strings.length == 2) {
                            span = 2;
                        } else if (strings.length == 3) {
                            span = 3;
                        } else if (strings.length == 4) {
                            span = 2;
                        } else {
                            span = 3;
                        }
                        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, span));
                        // A new FlexibleAdapter and GridLayoutManager are built on every full
                        // bind, so the nested grid never keeps cells from an earlier comment.
                        FlexibleAdapter adapter = new FlexibleAdapter(null);
                        for (int i = 0; i < strings.length; i++) {
                            // Grid cells use Utils.getImageUrl, while the browser list built on
                            // tap uses Utils.getImageUrlWithGif for the same names.
                            AttentionMultiPicItem imageItem = new AttentionMultiPicItem(Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), strings[i]));
                            // position1 is the tapped cell's index in the grid. It matches that
                            // photo's index in the comma-split list handed to the browser.
                            imageItem.setOnItemClickListener(position1 -> {
                                ArrayList<String> urls = new ArrayList<>();
                                if (!bean.getPhotoStr().isEmpty()) {
                                    String[] strings1 = bean.getPhotoStr().split(",");
                                    for (int j = 0; j < strings1.length; j++) {
                                        urls.add(Utils.getImageUrlWithGif(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), strings1[j]));
                                    }
                                }
                                Log.e("bannerClick", "banner");
                                Intent intent = new Intent(context, PicBrowsingActivity.class);
                                intent.putStringArrayListExtra("urls", urls);
                                intent.putExtra("position", position1);
                                context.startActivity(intent);
                            });
                            adapter.addItem(imageItem);
                        }
                        holder.recyclerView.setAdapter(adapter);
                        // Nested scrolling is off so the grid does not scroll on its own inside
                        // the outer list.
                        holder.recyclerView.setNestedScrollingEnabled(false);
                        holder.recyclerView.setVisibility(View.VISIBLE);
                        holder.imgPic.setVisibility(View.GONE);
                        holder.tv_type.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(bean.getPhotoStr())) {
                            holder.recyclerView.setVisibility(View.GONE);
                            holder.imgPic.setVisibility(View.VISIBLE);
                            boolean isGif;
                            String url = Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), bean.getPhotoStr());
                            // A URL ending in ".gif" shows the tv_type badge. The check is made on
                            // the URL built for display.
                            isGif = url.endsWith(".gif");
                            holder.tv_type.setVisibility(isGif ? View.VISIBLE : View.GONE);
                            GlideEngine.createGlideEngine().loadImage(context, url, holder.imgPic);
                            float ratio;
                            // An empty ratio counts as 1, which picks the 150×200 dp box. A
                            // non-numeric ratio makes parseFloat throw.
                            if (bean.getPhotoRatio().isEmpty()) {
                                ratio = 1;
                            } else {
                                ratio = Float.parseFloat(bean.getPhotoRatio());
                            }
                            ViewGroup.LayoutParams layoutParams = holder.imgPic.getLayoutParams();
                            // Ratios under 1 get a 200×150 dp box, and all others get 150×200 dp.
                            // For example, "0.75" gives 200 wide by 150 high, and "1.5" gives 150
                            // by 200.
                            if (ratio < 1) {
                                layoutParams.width = UIUtils.dp2px(context, 200);
                                layoutParams.height = UIUtils.dp2px(context, 150);
                            } else {
                                layoutParams.width = UIUtils.dp2px(context, 150);
                                layoutParams.height = UIUtils.dp2px(context, 200);
                            }
                            holder.imgPic.setLayoutParams(layoutParams);
                            // A single photo always opens the browser at index 0 with a one-entry
                            // URL list.
                            holder.imgPic.setOnClickListener(v -> {
                                ArrayList<String> urls = new ArrayList<>();
                                if (!bean.getPhotoStr().isEmpty()) {
                                    String[] strings2 = bean.getPhotoStr().split(",");
                                    for (int i = 0; i < strings2.length; i++) {
                                        urls.add(Utils.getImageUrlWithGif(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), strings2[i]));
                                    }
                                }
                                Intent intent = new Intent(context, PicBrowsingActivity.class);
                                intent.putStringArrayListExtra("urls", urls);
                                intent.putExtra("position", 0);
                                context.startActivity(intent);
                            });
                        }
                    }
                } else {
                    // With no photo string, the grid, the single image and the badge are all
                    // hidden, so a recycled row doesn't show another comment's photos.
                    holder.imgPic.setVisibility(View.GONE);
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.tv_type.setVisibility(View.GONE);
                }
            } else {
                // On the payload path, only the like icon, like count and its colour are
                // refreshed. Text, photos and listeners keep what the last full bind set.
                holder.imgLike.setSelected(TextUtils.equals(bean.getUserThumpComment(), "1"));
                holder.tvLike.setText(!TextUtils.equals(bean.getThumbUpNum(), "0") ? bean.getThumbUpNum() : "赞");
                holder.tvLike.setTextColor(TextUtils.equals(bean.getUserThumpComment(), "1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
            }
        }
    }

    /**
     * Left empty because RecyclerView binds through the payload overload above, whose default
     * would otherwise delegate here.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each view of item_cinema_comment once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout cl_content;

        private FrameLayout fl_empty;

        private CircleImageView ivHead;

        private TextView tvName;
        private TextView tv_type;
        private TextView tvTime;
        private TextView tvContent;
        private ImageView imgPic;
        private TextView tvShare;
        private TextView tvComments;
        private TextView tvLike;
        private ImageView imgLike;
        private RecyclerView recyclerView;
        private RatingBar ratingBarScore;
        private TextView tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            cl_content = itemView.findViewById(R.id.cl_content);
            fl_empty = itemView.findViewById(R.id.fl_empty);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            imgPic = itemView.findViewById(R.id.imgPic);
            tvShare = itemView.findViewById(R.id.tvShare);
            tvComments = itemView.findViewById(R.id.tvComments);
            tvLike = itemView.findViewById(R.id.tvLike);
            imgLike = itemView.findViewById(R.id.imgLike);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            ratingBarScore = itemView.findViewById(R.id.ratingBarScore);
            tvScore = itemView.findViewById(R.id.tvScore);
        }
    }

    /**
     * Optional. When it is null, like taps do nothing.
     */
    private CinemaCommentListener cinemaCommentListener;

    public void setCinemaCommentListener(CinemaCommentListener cinemaCommentListener) {
        this.cinemaCommentListener = cinemaCommentListener;
    }

    public interface CinemaCommentListener {
        /**
         * isLike is the requested new state, the opposite of the comment's current flag.
         */
        void thumbUp(int position, boolean isLike);
    }

}
