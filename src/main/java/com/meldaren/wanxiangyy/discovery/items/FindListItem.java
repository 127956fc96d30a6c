/*
 * Renders one feed post as a card in a FlexibleAdapter list, and turns taps on it into navigation
 * or into calls on a listener the host supplies. The bind method first resets the views that each
 * post kind may hide, then fills the shared header and footer, then picks a layout by the post's
 * type: appointment, movie picture, photos or video. Liking, following, deleting, signing up and
 * sharing change the local view at once and report to OnFindItemClickListener, which must be set
 * before binding for those taps to do anything. Each bind also records a cover URL, which getCover
 * exposes.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.utils.Log;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AppointmentActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.NewDynamicDetailActivity;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.weight.RemindAppointmentDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One list item wraps one post bean plus the activity it runs in; the same instance keeps state
 * such as the cover across binds.
 */
public class FindListItem extends AbstractFlexibleItem<FindListItem.AttentionPicItemViewHolder> {

    /**
     * Read on every bind and by the click handlers; the follow handlers also write the follow flag
     * back into it.
     */
    private ResultInfoList.InfoListBean bean;
    /**
     * Used to start activities, read colors, inflate the popup menu and dim the window, so it must
     * stay alive while the item is shown.
     */
    private Activity activity;
    /**
     * Passed unchanged to the detail screens as their list source type.
     */
    private int type;
    /**
     * Stays empty when the three-argument constructor is used; it is forwarded only to
     * DetailNewActivity.
     */
    private String infoUserId="";

    /**
     * Overwritten by whichever layout branch the last full bind took; text-only posts leave the
     * earlier value in place.
     */
    private String cover="";
    PopupWindow shareWindow;

    /**
     * Gives the image URL picked by the latest full bind, so it only holds a useful value after
     * bindViewHolder has run with empty payloads.
     */
    public String getCover() {
        return cover;
    }

    /**
     * Leaves infoUserId as the empty string.
     */
    public FindListItem(Activity activity, ResultInfoList.InfoListBean bean, int type) {
        this.activity = activity;
        this.bean = bean;
        this.type = type;
    }

    /**
     * Same as the three-argument form, but also records the user id later passed to
     * DetailNewActivity.
     */
    public FindListItem(Activity activity, ResultInfoList.InfoListBean bean, int type,String infoUserId) {
        this.activity = activity;
        this.bean = bean;
        this.type = type;
        this.infoUserId=infoUserId;
    }

    /**
     * Always returns false, so the adapter never treats two items as the same, not even an item
     * compared with itself.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_attention;
    }

    @Override
    public AttentionPicItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new AttentionPicItemViewHolder(view, adapter);
    }

    /**
     * With empty payloads, rebuilds the whole card and all its listeners; with any payload, it
     * only refreshes the sign-up button of a post whose status is "4". A null bean leaves the
     * recycled view exactly as it was.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AttentionPicItemViewHolder holder, final int position, List<Object> payloads) {
        if (bean != null) {
            if (payloads.isEmpty()) {
                // Holders are reused, so the sections that the appointment branch hides are made
                // visible again first; the later branches then hide what they do not need.
                holder.cardPic.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                holder.ll_appointment.setVisibility(View.GONE);
                // The like state and color come from the server flag "1", and a count of "0" shows
                // the word label instead of a number.
                holder.cbLike.setSelected(TextUtils.equals(bean.getUserIsThumbUp(), "1"));
                holder.tvLike.setText(TextUtils.equals(bean.getThumbUpNum(), "0") ? "赞" : bean.getThumbUpNum());
                holder.tvLike.setTextColor(TextUtils.equals(bean.getUserIsThumbUp(), "1") ?
                        activity.getResources().getColor(R.color.orange) :
                        activity.getResources().getColor(R.color.textLightColor));

                // The count must be a decimal integer string, since Integer.parseInt throws
                // otherwise. The counter lives in a holder object so the click lambda can change
                // it, and it belongs to this bind only.
                final AtomicInteger integer = new AtomicInteger(Integer.parseInt(bean.getThumbUpNum()));

                holder.cbLike.setOnClickListener(v -> {
                    if (onFindItemClickListener != null) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                            Intent intent = new Intent(activity, LoginCodeActivity.class);
                            activity.startActivity(intent);
                        } else {
                            // The like control is toggled through its selected state, not a
                            // checked state, and the new state decides whether the server is asked
                            // to like or to unlike.
                            holder.cbLike.setSelected(!holder.cbLike.isSelected());
                            Boolean like = holder.cbLike.isSelected();

                            // State 1 means like and 2 means unlike. The bean's count and flag are
                            // not changed here, so a later full rebind shows the bean's values
                            // again.
                            onFindItemClickListener.userThumbUp(bean.getInfoCode(), like ? 1 : 2, position);

                            //点赞则数量加一，取消则减一（不低于0）
                            if (like) {
                                // Example: a count of "3" becomes 4 on like and goes back to 3 on
                                // unlike; unliking from 0 gives -1, which is clamped to 0 and
                                // shows the word label.
                                integer.set(integer.get() + 1);
                                holder.tvLike.setTextColor(activity.getResources().getColor(R.color.orange));
                            } else {
                                integer.set(integer.get() - 1);
                                holder.tvLike.setTextColor(activity.getResources().getColor(R.color.textLightColor));
                                if (integer.intValue() < 0) {
                                    integer.set(0);
                                }
                            }
                            holder.tvLike.setText(integer.intValue() == 0 ? "赞" : integer.toString());
                        }
                    }

                });

                //当前用户本人和已经关注过就隐藏关注按钮
                if (TextUtils.equals(bean.getUserId(), SharedPreferencesUtils.getUserId()) || TextUtils.equals(bean.getUserIsFollow(), "1")) {
                    // Hidden for the signed-in user's own posts and for authors already followed,
                    // so there is no way to follow oneself from the card.
                    holder.tvAttention.setVisibility(View.GONE);
                } else {
                    holder.tvAttention.setVisibility(View.VISIBLE);
                }
                //关注
                holder.tvAttention.setOnClickListener(v -> {
                    if (onFindItemClickListener != null) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                            Intent intent = new Intent(activity, LoginCodeActivity.class);
                            activity.startActivity(intent);
                        } else {
                            // Marks the bean as followed at once, so the popup menu and later
                            // rebinds show "取消关注" without waiting for the server.
                            onFindItemClickListener.userAttention(bean.getUserId(), 1, position);
                            bean.setUserIsFollow("1");
                            holder.tvAttention.setVisibility(View.GONE);
                        }
                    }
                });
                // The menu receives the follow flag as it is at tap time, so a follow made from
                // the card is already reflected.
                holder.ivMenu.setOnClickListener(v -> {
                    showPerfectInfoPopWindows(bean.getUserIsFollow(), bean.getUserId(), position);
                });

                holder.tvName.setText(bean.getUserName());
                ImageLoader.loadHeadImage(bean.getUserLogo(), holder.ivHead);

                //无标签和地址
                if (bean.getTopicName().isEmpty() && bean.getInfoAddress().isEmpty()) {
                    holder.ll.setVisibility(View.GONE);
                } else {
                    holder.ll.setVisibility(View.VISIBLE);
                }

                holder.ivHead.setOnClickListener(v -> {
                    OthersActivity.startActivity(activity, bean.getUserId());
                });

                holder.tvTitle.setText(bean.getInfoTitle());
                // The title row is shown only for posts whose push user type is "3".
                if (!"".equals(bean.getPushUserType()) && TextUtils.equals(bean.getPushUserType(), "3")) {
                    holder.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTitle.setVisibility(View.GONE);
                }
                // Example: "0" shows "评论" and "12" shows "12评论".
                holder.tvComments.setText(TextUtils.equals(bean.getCommentNum(), "0") ? "评论" : bean.getCommentNum() + "评论");
                holder.tvTime.setText(bean.getTimeStr());

                if (!TextUtils.isEmpty(bean.getInfoAddress())) {
                    holder.tvLocation.setText(bean.getInfoAddress());
                    holder.tvLocation.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLocation.setVisibility(View.GONE);
                }
                holder.tvLocation.setOnClickListener(v -> {
                    // The final true marks the topic screen as opened for an address, not for a
                    // topic label.
                    TopicDetailActivity.startActivity(activity, bean.getAddressCode(), bean.getInfoAddress(), true);

                });
                if (!"".equals(bean.getInfoContent())) {
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvContent.setText(bean.getInfoContent());
                } else {
                    holder.tvContent.setVisibility(View.GONE);
                }
                holder.tvLabel.setOnClickListener(v -> {
                    // The same screen as the location tap, opened with false and the topic code
                    // and name instead.
                    TopicDetailActivity.startActivity(activity, bean.getTopicCode(), bean.getTopicName(), false);

                });
                holder.tvLabel.setText(bean.getTopicName());
                holder.tvLabel.setVisibility(TextUtils.isEmpty(bean.getTopicName()) ? View.GONE : View.VISIBLE);

                //约会
                if (TextUtils.equals(bean.getType(), "4")) {
                    holder.tv_star.setVisibility(View.VISIBLE);
                    holder.cardPic.setVisibility(View.GONE);
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.ll_appointment.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.tvContent.setText(bean.getInfoContent());
                    ImageLoader.loadImage9_16(bean.getMovieVerticalPic(), holder.iv_cover);
                    // For appointments the share cover is the movie's vertical poster.
                    cover=bean.getMovieVerticalPic();
                    holder.tv_film_name.setText(bean.getMovieName());
                    holder.tv_film_time.setText(bean.getAppointmentTime());
                    holder.tv_cinema_name.setText(bean.getCinemaName());
                    holder.tv_address.setText(bean.getCinemaAddress());
                    if(!bean.getCinemaDistance().isEmpty()) {
                        // The distance is truncated to a whole number of meters, then rounded to
                        // tenths of a kilometer. For example, "1234.7" becomes 1234, then 12.34,
                        // which rounds to 12 and gives "1.2km". "40" gives 0.0 and shows "<100m".
                        // "50" rounds up to 0.1 and shows "0.1km". An empty distance clears the text.
                        int dis = (int) Float.parseFloat(bean.getCinemaDistance());
                        double v = Math.round(dis / 100.0) / 10.0;
                        if (v < 0.1) {
                            holder.tv_distance.setText("<100m");
                        } else {
                            holder.tv_distance.setText(v + "km");
                        }
                    } else {
                        holder.tv_distance.setText("");
                    }
                    // Values other than "1" to "3" leave the text from whatever post this recycled
                    // view showed before.
                    switch (bean.getConsumeType()) {
                        case "1":
                            holder.tv_consume.setText("AA制");
                            break;
                        case "2":
                            holder.tv_consume.setText("我请客");
                            break;
                        case "3":
                            holder.tv_consume.setText("求请客");
                            break;
                    }
                    // Status "-1" is open for sign-up, and "0", "1" and "2" are grey, fixed
                    // labels. Any other value keeps the previous post's button state, since the
                    // holder is reused.
                    switch (bean.getSignUpStatus()) {
                        case "-1":
                            //是自己的动态隐藏立即报名
                            if(SharedPreferencesUtils.getUserId().equals(bean.getUserId())){
                                holder.tv_sign_up.setVisibility(View.GONE);
                            }else{
                                holder.tv_sign_up.setVisibility(View.VISIBLE);
                            }
                            holder.tv_sign_up.setText("立即报名");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.themeDeepColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_gradient_themecolor);
                            break;
                        case "0":
                            holder.tv_sign_up.setVisibility(View.VISIBLE);
                            holder.tv_sign_up.setText("已报名");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.textLightColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                            break;
                        case "1":
                            holder.tv_sign_up.setVisibility(View.VISIBLE);
                            holder.tv_sign_up.setText("待赴约");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.textLightColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                            break;
                        case "2":
                            holder.tv_sign_up.setVisibility(View.VISIBLE);
                            holder.tv_sign_up.setText("已结束");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.textLightColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                            break;
                    }
                    // Only acts while the bean still says "-1". A signed-out user is sent to
                    // login. For the user's own post a reminder dialog opens, and signUp is still
                    // reported.
                    holder.tv_sign_up.setOnClickListener(v->{
                        Log.e("beanSignUp",bean.getStatus());
                        if(bean.getSignUpStatus().equals("-1")){
                            if (onFindItemClickListener != null) {
                                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                                    Intent intent = new Intent(activity, LoginCodeActivity.class);
                                    activity.startActivity(intent);
                                } else{
                                    if(bean.getUserId().equals(SharedPreferencesUtils.getUserId())){

                                        new RemindAppointmentDialog(activity).show();
                                    }
                                    onFindItemClickListener.signUp(bean.getInfoCode(),  position);
                                }
                            }
                        }

                    });

                } else if (TextUtils.equals(bean.getType(), "3")) {
                    holder.tv_star.setVisibility(View.GONE);
                    holder.ll_appointment.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = holder.imgPic.getLayoutParams();
                    layoutParams.width = UIUtils.dp2px(200);
                    layoutParams.height = UIUtils.dp2px(150);
                    holder.imgPic.setLayoutParams(layoutParams);
                    ImageLoader.loadUrlImage(bean.getPhotoUrl(), holder.imgPic);
                    holder.tv_type.setVisibility(bean.getPhotoUrl().endsWith("gif") ? View.VISIBLE : View.GONE);
                    cover=bean.getPhotoUrl();
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.imgPic.setVisibility(View.VISIBLE);
                    holder.iconPlay.setVisibility(View.GONE);
                    holder.tv_total_time.setVisibility(View.GONE);
                } else {
                    holder.tv_star.setVisibility(View.GONE);
                    holder.ll_appointment.setVisibility(View.GONE);
                    // Types "1" and "2" need a non-empty photo list; without one, every media view
                    // is hidden further down.
                    if (!"".equals(bean.getPhotoStr())) {
                        if (TextUtils.equals(bean.getType(), "1")) { //图片
                            holder.tv_total_time.setVisibility(View.GONE);
                            // Example: "a.jpg,b.jpg" gives two entries and the grid; "a.jpg" gives
                            // one entry and the single-image path. A trailing comma adds no empty
                            // entry, because split drops trailing empty strings.
                            String[] photos = bean.getPhotoStr().split(",");
                            if (photos.length > 1) { //多图

                                //设置分享封面
                                cover=Utils.getImageUrl(bean.getPushRoute(),bean.getRandomNum(),bean.getUserId(), photos[0]);
                                holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                                // A new adapter is built on every full bind, so the grid never
                                // keeps items from the post this holder showed earlier.
                                final FlexibleAdapter photoAdapter = new FlexibleAdapter(null);
                                for (String photo : photos) {
                                    AttentionMultiPicItem item = new AttentionMultiPicItem(Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(),bean.getUserId(), photo));
                                    item.setOnItemClickListener(newPosition -> {
                                        // newPosition is the tapped photo's index in the grid, so
                                        // the detail screen can open at that photo.
                                        DetailNewActivity.startActivity(activity, type, bean.getInfoCode(), bean.getIndexNum(), bean.getLocation(), "1", infoUserId, newPosition);
                                    });
                                    photoAdapter.addItem(item);
                                }
                                holder.recyclerView.setAdapter(photoAdapter);
                                // Nested scrolling is turned off so the grid does not take over
                                // scrolling from the outer feed list.
                                holder.recyclerView.setNestedScrollingEnabled(false);

                                holder.recyclerView.setVisibility(View.VISIBLE);
                                holder.tv_type.setVisibility(View.GONE);
                                holder.imgPic.setVisibility(View.GONE);
                                holder.iconPlay.setVisibility(View.GONE);

                            } else { //单图
                                holder.recyclerView.setVisibility(View.GONE);
                                // Ratios below 1 get a landscape 200 by 150 dp frame and others a
                                // portrait 150 by 200 dp one. For example, "0.75" gives landscape
                                // and "1.5" gives portrait. With no ratio the view keeps whatever
                                // size it had before.
                                if(!TextUtils.isEmpty(bean.getPhotoRatio())){
                                    float t=bean.getPhotoRatio().isEmpty()?1:Float.parseFloat(bean.getPhotoRatio());
                                    ViewGroup.LayoutParams layoutParams = holder.imgPic.getLayoutParams();
                                    if(t<1){
                                        layoutParams.width = UIUtils.dp2px(200);
                                        layoutParams.height = UIUtils.dp2px(150);
                                    }else{
                                        layoutParams.width = UIUtils.dp2px(150);
                                        layoutParams.height = UIUtils.dp2px(200);
                                    }
                                    holder.imgPic.setLayoutParams(layoutParams);
                                    holder.imgPic.setVisibility(View.VISIBLE);
                                }
                                // The single photo string is passed whole as the image name, since
                                // this path is only reached when there is no comma-separated list.
                                String imgUrl=Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), bean.getPhotoStr());
                                Log.e("dantusss",imgUrl );
                                ImageLoader.loadUrlImage(imgUrl, holder.imgPic);
                                holder.tv_type.setVisibility(imgUrl.endsWith("gif") ? View.VISIBLE : View.GONE);
                                cover=Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), bean.getPhotoStr());
                                holder.imgPic.setVisibility(View.VISIBLE);
                                holder.iconPlay.setVisibility(View.GONE);

                            }
                        } else if (TextUtils.equals(bean.getType(), "2")) { //视频
                            // Video posts show their duration text and a 240 by 135 dp frame,
                            // which is 16 by 9.
                            holder.tv_total_time.setVisibility(View.VISIBLE);
                            holder.tv_total_time.setText(bean.getVideoDuration());
                            holder.recyclerView.setVisibility(View.GONE);
                            ViewGroup.LayoutParams layoutParams = holder.imgPic.getLayoutParams();
                            layoutParams.width = UIUtils.dp2px(240);
                            layoutParams.height = UIUtils.dp2px(135);
                            holder.imgPic.setLayoutParams(layoutParams);
                            String url = "";
                            // A ready thumbnail URL is used if the post has one; otherwise a frame
                            // is picked from the photo list.
                            if (!TextUtils.isEmpty(bean.getPhotoUrl())) {
                                ImageLoader.loadUrlImage(bean.getPhotoUrl(), holder.imgPic);
                                holder.tv_type.setVisibility(bean.getPhotoUrl().endsWith("gif") ? View.VISIBLE : View.GONE);
                                cover =bean.getPhotoUrl();
                            } else {
                                String[] photos = bean.getPhotoStr().split(",");
                                // When several entries end in "jpeg", the last one wins.
                                for (int i = 0; i < photos.length; i++) {
                                    if (photos[i].endsWith("jpeg")) {
                                        url = photos[i];
                                    }
                                }
                                String imgUrl=Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), url);
                                ImageLoader.loadUrlImage(imgUrl, holder.imgPic);
                                holder.tv_type.setVisibility(imgUrl.endsWith("gif") ? View.VISIBLE : View.GONE);
                                cover=Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), url);
                            }
                            holder.imgPic.setVisibility(View.VISIBLE);
                            holder.iconPlay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The no-media case hides every picture-related view, so a recycled holder
                        // shows no stale image.
                        holder.recyclerView.setVisibility(View.GONE);
                        holder.imgPic.setVisibility(View.GONE);
                        holder.iconPlay.setVisibility(View.GONE);
                        holder.tv_total_time.setVisibility(View.GONE);
                        holder.tv_type.setVisibility(View.GONE);
                    }
                }
                // The whole card and the content text share one handler, so tapping the text opens
                // the same detail as tapping the card.
                holder.itemView.setOnClickListener(itemClick);
                holder.tvContent.setOnClickListener(itemClick);

                // Same routing as itemClick, except that push type "1" always opens
                // DetailNewActivity here, even for appointment posts. Push types other than empty,
                // "1" or "3" do nothing.
                holder.imgPic.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(bean.getPushUserType()) && !TextUtils.equals(bean.getPushUserType(), "3")) {
                        if (TextUtils.isEmpty(bean.getPushUserType()) || TextUtils.equals(bean.getPushUserType(), "1")) {
                            DetailNewActivity.startActivity(activity, type, bean.getInfoCode(), bean.getIndexNum(), bean.getLocation(), "1", infoUserId);
                        }
                    } else if (TextUtils.equals(bean.getType(), "3")) {
                        Intent intent = new Intent(activity, NewMovieDetailActivity.class);
                        intent.putExtra("infoCode", bean.getInfoCode());
                        activity.startActivity(intent);
                    } else if (TextUtils.equals(bean.getType(), "2")) {
                        Intent intent = new Intent(activity, NewMovieVideoDetailActivity.class);
                        intent.putExtra("infoCode", bean.getInfoCode());
                        activity.startActivity(intent);
                    }
                });

                // Only the position is reported, so the host must look up the post to share.
                holder.tvShare.setOnClickListener(v -> {
                    if (onFindItemClickListener != null) {
                        onFindItemClickListener.share(position);
                    }
                });

            }else{
                // A partial update is applied only when getStatus is "4", and then only the
                // sign-up button is restyled. Its mapping repeats the full-bind switch, so a
                // change to one switch should be made to both.
                if(TextUtils.equals(bean.getStatus(), "4")){
                    switch (bean.getSignUpStatus()) {
                        case "-1":
                            //是自己的动态隐藏立即报名
                            if(SharedPreferencesUtils.getUserId().equals(bean.getUserId())){
                                holder.tv_sign_up.setVisibility(View.GONE);
                            }else{
                                holder.tv_sign_up.setVisibility(View.VISIBLE);
                            }
                            holder.tv_sign_up.setText("立即报名");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.themeDeepColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_gradient_themecolor);
                            break;
                        case "0":
                            holder.tv_sign_up.setVisibility(View.VISIBLE);
                            holder.tv_sign_up.setText("已报名");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.textLightColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                            break;
                        case "1":
                            holder.tv_sign_up.setVisibility(View.VISIBLE);
                            holder.tv_sign_up.setText("待赴约");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.textLightColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                            break;
                        case "2":
                            holder.tv_sign_up.setVisibility(View.VISIBLE);
                            holder.tv_sign_up.setText("已结束");
                            holder.tv_sign_up.setTextColor(activity.getResources().getColor(R.color.textLightColor));
                            holder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                            break;
                    }

                }
            }
        }
    }

    /**
     * Created with the item, so it reads the current bean each time it fires. Push type "1" opens
     * the appointment or dynamic detail. An empty push type, or "3", routes by post type "3" or
     * "2". Other push types, and other post types on the second path, do nothing.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!TextUtils.isEmpty(bean.getPushUserType()) && !TextUtils.equals(bean.getPushUserType(),"3")){
                if(TextUtils.isEmpty(bean.getPushUserType()) || TextUtils.equals(bean.getPushUserType(),"1")){
                    if(TextUtils.equals(bean.getType(),"4")){
                        Intent intent = new Intent(activity,AppointmentActivity.class);
                        intent.putExtra("infoCode",bean.getInfoCode());
                        activity.startActivity(intent);
                    }else{
                        NewDynamicDetailActivity.startActivity(activity, bean.getInfoCode(), type, bean.getIndexNum(), bean.getLocation());
                    }
                }
            }else if(TextUtils.equals(bean.getType(),"3")){
                Intent intent = new Intent(activity,NewMovieDetailActivity.class);
                intent.putExtra("infoCode",bean.getInfoCode());
                activity.startActivity(intent);
            }else if(TextUtils.equals(bean.getType(),"2")){
                Intent intent = new Intent(activity,NewMovieVideoDetailActivity.class);
                intent.putExtra("infoCode",bean.getInfoCode());
                activity.startActivity(intent);
            }

        }
    };

    /**
     * Builds and shows a bottom menu for one post. Delete appears only for the signed-in user's
     * own posts, and follow, chat and report only for other people's posts. The background is
     * dimmed while the menu is open.
     */
    private void showPerfectInfoPopWindows(String followState, String userId, int position) {
        View end_View = LayoutInflater.from(activity).inflate(R.layout.pop_list_item_menu, null);
        CheckBox cb_Attention = end_View.findViewById(R.id.tvAttention);
        TextView tv_Chat = end_View.findViewById(R.id.tvChat);
        TextView tv_Del = end_View.findViewById(R.id.tvDel);
        if (TextUtils.equals(SharedPreferencesUtils.getUserId(), userId)) {
            cb_Attention.setVisibility(View.GONE);
            tv_Del.setVisibility(View.VISIBLE);
        } else {
            cb_Attention.setVisibility(View.VISIBLE);
            tv_Del.setVisibility(View.GONE);
        }
        // The checked state is set before the change listener is attached, so this first setting
        // reports nothing.
        cb_Attention.setChecked(TextUtils.equals(followState, "1"));
        if (TextUtils.equals(followState, "1")) {
            cb_Attention.setText("取消关注");
        } else {
            cb_Attention.setText("关注");
        }
        if (SharedPreferencesUtils.getUserId().equals(userId)) {
            tv_Chat.setVisibility(View.GONE);
        } else {
            tv_Chat.setVisibility(View.VISIBLE);
        }

        end_View.findViewById(R.id.tvReport).setVisibility(TextUtils.equals(SharedPreferencesUtils.getUserId(), userId) ? View.GONE : View.VISIBLE);


        // The menu spans the full width and is as tall as its content.
        PopupWindow pop = new PopupWindow(end_View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow弹出窗体可点击
        pop.setFocusable(true);
        // Focusable, an empty background and outside touch together let taps outside the menu or
        // the back key close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        //添加弹出、弹入的动画
        pop.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Dims the whole activity window to half opacity. The dismiss listener below restores it,
        // so every way of closing the menu must go through dismiss.
        setBackgroundAlpha(0.5f);
        //删除
        tv_Del.setOnClickListener(v -> {
            // Without a listener, the delete button neither reports nor closes the menu.
            if (onFindItemClickListener != null) {
                //弹框消失
                pop.dismiss();
                onFindItemClickListener.delete(bean.getInfoCode(), position);
            }
        });

        //关注
        cb_Attention.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onFindItemClickListener != null) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                    Intent intent = new Intent(activity, LoginCodeActivity.class);
                    activity.startActivity(intent);
                } else {
                    // Checking follows with state 1 and unchecking unfollows with state 2. The
                    // bean's flag is updated to match, so the card and later menus agree.
                    if (isChecked) {
                        onFindItemClickListener.userAttention(bean.getUserId(), 1, position);
                        bean.setUserIsFollow("1");
                    } else {
                        onFindItemClickListener.userAttention(bean.getUserId(), 2, position);
                        bean.setUserIsFollow("0");
                    }
                }
            }
            //弹框消失
            pop.dismiss();
        });
        //私信
        tv_Chat.setOnClickListener(
                v -> {
                    // Chat works without a listener; it only needs a signed-in user and otherwise
                    // opens login.
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                        Intent intent = new Intent(activity, LoginCodeActivity.class);
                        activity.startActivity(intent);
                    } else {
                        PrivateChatActivity.startActivity(activity, userId);
                    }
                    //弹框消失
                    pop.dismiss();
                });
        //取消
        end_View.findViewById(R.id.tvCancel).setOnClickListener(v -> pop.dismiss());

        //举报
        end_View.findViewById(R.id.tvReport).setOnClickListener(v -> {
            //弹框消失
            pop.dismiss();
            // The menu is dismissed before the report screen starts; "1" is passed as the report
            // kind for a post.
            ReportActivity.startActivity(activity, "1", bean.getInfoCode(), bean.getUserId());
        });

        // Puts the window back at full opacity however the menu was closed.
        pop.setOnDismissListener(() -> setBackgroundAlpha(1));
        //设置窗口的显示位置。此处是为PopupWindow窗口设置的位置;在底部显示
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Ignores both arguments and only shows a placeholder toast.
     */
    private void showSharePop(Activity activity, ResultInfoList.InfoListBean bean) {
        ToastUtil.show("敬请期待");
    }

    /**
     * Changes the opacity of the entire host window, not just this card, so the host activity is
     * affected until the value is reset to 1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks up every child view once when the holder is created; binding only changes their
     * content and visibility.
     */
    static class AttentionPicItemViewHolder extends FlexibleViewHolder {
        private View container, tvAttention, ivMenu;
        private CircleImageView ivHead;
        private TextView tvName;
        private TextView tv_type;
        private TextView tvLike;
        private CardView cardPic;
        private ImageView cbLike;
        private TextView tvTitle;
        private TextView tvLabel,tv_star;
        private TextView tvTime, tvLocation, tvContent;
        private TextView tvComments;
        private ImageView imgPic;
        private ImageView iconPlay;
        private TextView tv_total_time;
        private ImageView imgLike;
        private View tvShare;
        private RecyclerView recyclerView;

        LinearLayout ll;

        LinearLayout ll_appointment;
        ImageView iv_cover;
        TextView tv_film_name;
        TextView tv_film_time;
        TextView tv_cinema_name;
        TextView tv_address;
        TextView tv_distance;
        TextView tv_consume;
        TextView tv_sign_up;
        /**
         * Each id must exist in item_attention, since the fields are used later without null
         * checks.
         */
        public AttentionPicItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvTitle = view.findViewById(R.id.tvTitle);
            tv_type = view.findViewById(R.id.tv_type);
            cardPic = view.findViewById(R.id.cardPic);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            imgPic = view.findViewById(R.id.imgPic);
            iconPlay = view.findViewById(R.id.iconPlay);
            tvShare = view.findViewById(R.id.tvShare);
            tv_star = view.findViewById(R.id.tv_star);
            tvComments = view.findViewById(R.id.tvComments);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvLike = view.findViewById(R.id.tvLike);
            tvLabel = view.findViewById(R.id.tvLabel);
            cbLike = view.findViewById(R.id.cbLike);
            imgLike = view.findViewById(R.id.imgLike);
            recyclerView = view.findViewById(R.id.recyclerView);
            ivMenu = view.findViewById(R.id.ivMenu);
            container = view.findViewById(R.id.container);
            tvAttention = view.findViewById(R.id.tvAttention);
            tv_total_time=view.findViewById(R.id.tv_total_time);
            ll=view.findViewById(R.id.ll);
            ll_appointment=view.findViewById(R.id.ll_appointment);
            iv_cover=view.findViewById(R.id.iv_cover);
            tv_film_name=view.findViewById(R.id.tv_film_name);
            tv_film_time=view.findViewById(R.id.tv_film_time);
            tv_cinema_name=view.findViewById(R.id.tv_cinema_name);
            tv_address=view.findViewById(R.id.tv_address);
            tv_distance=view.findViewById(R.id.tv_distance);
            tv_consume=view.findViewById(R.id.tv_consume);
            tv_sign_up=view.findViewById(R.id.tv_sign_up);
        }
    }

    /**
     * Reports the user's actions to the host. Each position is the adapter position captured when
     * the card was last fully bound.
     */
    public interface OnFindItemClickListener {
        void signUp(String infoCode,int position);
        //点赞或者取消点赞
        void userThumbUp(String infoCode, int state, int position);

        //关注或者取消关注
        void userAttention(String userId, int state, int position);

        //删除
        void delete(String infoCode, int position);

        /**
         * Called by the share button with the bound position only.
         */
        void share(int position);
    }

    /**
     * Left null, the like, follow, sign-up, delete and share taps do nothing, and the like and
     * follow taps skip the login check as well.
     */
    private OnFindItemClickListener onFindItemClickListener;

    /**
     * Must be called before binding, or again before the next tap, for the callbacks to reach the
     * host; calling it again replaces the earlier listener.
     */
    public void setOnFindItemClickListener(OnFindItemClickListener onFindItemClickListener) {
        this.onFindItemClickListener = onFindItemClickListener;
    }
}
