/*
 * Renders a feed of ResultDatingMovie.DatingMovie posts as item_appointment rows. Each row shows
 * the poster, the film and cinema, the cost arrangement, a sign-up button driven by status, and
 * like, comment, share and follow controls. All binding runs in the payload overload of
 * onBindViewHolder: an empty payload fills the whole row, payload 1 refreshes only the like and
 * follow state, and any other integer payload refreshes only the sign-up button. Most taps are
 * handed to an AppointmentListener with the adapter position, but a row tap opens
 * AppointmentActivity and a name or avatar tap opens OthersActivity directly. The current user id
 * from SharedPreferencesUtils decides whether the follow and sign-up controls appear on a post.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AppointmentActivity;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ResultDatingMovie.DatingMovie> items;
    private Context context;
    /**
     * In onCreateViewHolder, ITEM_HEADER selects the header holder and any other type builds an
     * appointment row.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_APPOINTMENT = 1;
    private static final int ITEM_PIC = 2;
    private static final int ITEM_VIDEO = 3;
    /**
     * Optional. Every listener callback is skipped while it is null, but the row, name and avatar
     * taps still work without it.
     */
    private AppointmentListener appointmentListener;
    /**
     * Supplied by setHeader and wrapped rather than inflated when a header view type is created,
     * so it has to be set before such a holder is requested.
     */
    private View header;

    public interface AppointmentListener{
        void signUp(int position);
        void more(int position);
        void share(int position);
        void thumbUp(int position,boolean isUp);
        void attention(int position,boolean isAttention);
        void itemClick(int position);
    }

    public AppointmentAdapter(Context context, List<ResultDatingMovie.DatingMovie> items) {
        this.context = context;
        this.items = items;
    }

    public void setHeader(View header) {
        this.header = header;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            return new HeaderHolder(header);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_appointment, parent, false);
            return new AppointmentHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports ITEM_APPOINTMENT, so each row, position 0 included, is an
        // AppointmentHolder, and the position indexes straight into items.
        return ITEM_APPOINTMENT;
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below, which does both
     * full and partial binds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The instanceof check keeps a HeaderHolder from being bound as an appointment row.
        if (holder instanceof AppointmentHolder) {
            ResultDatingMovie.DatingMovie item = items.get(position);
            if (payloads.isEmpty()) {
                AppointmentHolder appointmentHolder = (AppointmentHolder) holder;
                appointmentHolder.ll_content.setOnClickListener(view -> {
                   // The row tap opens AppointmentActivity directly with the post's infoCode as
                   // the "infoCode" extra. It does not go through the listener.
                   context.startActivity(new Intent(context,AppointmentActivity.class)
                           .putExtra("infoCode",item.getInfoCode()));
                });
                ImageLoader.loadHeadImage(item.getUserLogo(), appointmentHolder.iv_head);
                appointmentHolder.tv_name.setText(item.getUserName());
                appointmentHolder.tv_time.setText(item.getReleaseTime());
                appointmentHolder.tv_star.setText("约影");
                // The text is set, but the tag is then hidden on every row.
                appointmentHolder.tv_star.setVisibility(View.GONE);
                // The follow button is hidden on the user's own posts and on posts whose author is
                // already followed (userIsFollow "1"). equals is called on the stored user id, so
                // that id has to be non-null here.
                if (SharedPreferencesUtils.getUserId() .equals(item.getUserId())){
                    appointmentHolder.tv_attention.setVisibility(View.GONE);
                }else {
                    appointmentHolder.tv_attention.setVisibility(item.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                }
                appointmentHolder.tv_content.setText(item.getReleaseContent());
                ImageLoader.loadImage9_16(item.getFilmPhoto(), appointmentHolder.iv_cover);
                appointmentHolder.tv_film_name.setText(item.getFilmName());
                appointmentHolder.tv_film_time.setText(item.getAppointmentTime());
                appointmentHolder.tv_address.setText(item.getCinemaAddress());
                appointmentHolder.tv_cinema_name.setText(item.getCinemaName());
                // The distance is shown in kilometres to one decimal place, and an empty or
                // missing value clears the text.
                if (item.getCinemaDistance()!=null&& !TextUtils.isEmpty(item.getCinemaDistance())){
                    // The float is cut to a whole number before scaling. For example, "1234.7"
                    // becomes 1234, then 12.34, rounds to 12 and divides to 1.2, shown as "1.2km".
                    // "49" gives 0.49, rounds to 0 and shows "<100m", while "50" rounds up and
                    // shows "0.1km". parseFloat throws NumberFormatException on text that is not a
                    // number.
                    double cinemaDistance = (int) Float.parseFloat(item.getCinemaDistance());
                    cinemaDistance = Math.round((cinemaDistance / 100));
                    cinemaDistance = cinemaDistance / 10;
                    if (cinemaDistance < 0.1) {
                        appointmentHolder.tv_distance.setText("<100m");
                    } else {
                        appointmentHolder.tv_distance.setText(cinemaDistance + "km");
                    }
                } else {
                    appointmentHolder.tv_distance.setText("");
                }
                // consumeType "1" shows AA制 (split the bill), "2" 我请客 (poster pays) and "3" 求请客
                // (asks to be treated). Any other value leaves the text as the holder's last bind
                // set it.
                switch (item.getConsumeType()) {
                    case "1":
                        appointmentHolder.tv_consume.setText("AA制");
                        break;
                    case "2":
                        appointmentHolder.tv_consume.setText("我请客");
                        break;
                    case "3":
                        appointmentHolder.tv_consume.setText("求请客");
                        break;
                }
                // Status "-1" shows an active 立即报名 (sign up now) button in the theme colour,
                // hidden on the user's own post. "0" 已报名 (signed up), "1" 待赴约 (awaiting the
                // meeting) and "2" 已结束 (ended) are always visible in the grey style. The same
                // mapping is repeated in the default payload branch, so both copies must change
                // together.
                switch (item.getStatus()) {
                    case "-1":
                        if (SharedPreferencesUtils.getUserId() .equals(item.getUserId())){
                            appointmentHolder.tv_sign_up.setVisibility(View.GONE);
                        }else {
                            appointmentHolder.tv_sign_up.setVisibility(View.VISIBLE);
                        }
                        appointmentHolder.tv_sign_up.setText("立即报名");
                        appointmentHolder.tv_sign_up.setTextColor(context.getResources().getColor(R.color.themeDeepColor));
                        appointmentHolder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_gradient_themecolor);
                        break;
                    case "0":
                        appointmentHolder.tv_sign_up.setVisibility(View.VISIBLE);
                        appointmentHolder.tv_sign_up.setText("已报名");
                        appointmentHolder.tv_sign_up.setTextColor(context.getResources().getColor(R.color.textLightColor));
                        appointmentHolder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                        break;
                    case "1":
                        appointmentHolder.tv_sign_up.setVisibility(View.VISIBLE);
                        appointmentHolder.tv_sign_up.setText("待赴约");
                        appointmentHolder.tv_sign_up.setTextColor(context.getResources().getColor(R.color.textLightColor));
                        appointmentHolder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                        break;
                    case "2":
                        appointmentHolder.tv_sign_up.setVisibility(View.VISIBLE);
                        appointmentHolder.tv_sign_up.setText("已结束");
                        appointmentHolder.tv_sign_up.setTextColor(context.getResources().getColor(R.color.textLightColor));
                        appointmentHolder.tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                        break;
                }
                // The tap reaches signUp only while the status is "-1", and it reads the status at
                // tap time. The other states ignore taps even though the button is visible.
                appointmentHolder.tv_sign_up.setOnClickListener(view -> {
                    if (item.getStatus().equals("-1")) {
                        if (appointmentListener != null)
                            appointmentListener.signUp(position);
                    }
                });
                // A count of "0" shows just 评论 (comment), and any other count is prefixed to it,
                // as in "12评论".
                appointmentHolder.tv_comment_count.setText(item.getReplyNum().equals("0") ? "评论" : item.getReplyNum() + "评论");
                // userThumpComment "1" marks a post the current user liked: a filled heart and an
                // orange count, otherwise an outline heart and the light text colour.
                appointmentHolder.iv_heart.setImageResource(item.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                appointmentHolder.tv_heart_num.setTextColor(item.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                // A "0" count shows 赞 (like) instead of a number. TextUtils.equals accepts a null
                // count without throwing.
                appointmentHolder.tv_heart_num.setText(TextUtils.equals(item.getThumbUpNum(), "0") ? "赞" : item.getThumbUpNum());
                appointmentHolder.iv_more.setOnClickListener(view -> {
                    if (appointmentListener != null)
                        appointmentListener.more(position);
                });
                // isUp is the opposite of the current liked flag, for example true when
                // userThumpComment is not "1".
                appointmentHolder.iv_heart.setOnClickListener(view -> {
                    if (appointmentListener != null)
                        appointmentListener.thumbUp(position, !item.getUserThumpComment().equals("1"));
                });
                appointmentHolder.iv_share.setOnClickListener(view -> {
                    if (appointmentListener != null)
                        appointmentListener.share(position);
                });
                // The follow callback likewise passes the inverse of userIsFollow, so it is true
                // when the author is not yet followed.
                appointmentHolder.tv_attention.setOnClickListener(view -> {
                    if (appointmentListener != null)
                        appointmentListener.attention(position, !item.getUserIsFollow().equals("1"));
                });
                // Tapping the name or the avatar opens OthersActivity for the author, except on
                // the user's own posts, where the tap does nothing.
                appointmentHolder.tv_name.setOnClickListener(view -> {
                    if (!SharedPreferencesUtils.getUserId().equals(item.getUserId())){
                        OthersActivity.startActivity(context,item.getUserId());
                    }
                });
                appointmentHolder.iv_head.setOnClickListener(view -> {
                    if (!SharedPreferencesUtils.getUserId().equals(item.getUserId())){
                        OthersActivity.startActivity(context,item.getUserId());
                    }
                });
            } else {
                // Only the first payload is read, and it is cast to int. Value 1 redraws the
                // heart, the like count and the follow button. Any other value falls to the
                // default branch and redraws only the sign-up button.
                switch ((int) payloads.get(0)) {
                    case 1:
                        AppointmentHolder appointmentHolder = (AppointmentHolder) holder;
                        appointmentHolder.iv_heart.setImageResource(item.getUserThumpComment().equals("1") ? R.mipmap.icon_liked : R.mipmap.icon_like);
                        appointmentHolder.tv_heart_num.setText(TextUtils.equals(item.getThumbUpNum(), "0") ? "赞" : item.getThumbUpNum());
                        appointmentHolder.tv_heart_num.setTextColor(item.getUserThumpComment().equals("1") ? context.getResources().getColor(R.color.orange) : context.getResources().getColor(R.color.textLightColor));
                        if (SharedPreferencesUtils.getUserId() .equals(item.getUserId())){
                            appointmentHolder.tv_attention.setVisibility(View.GONE);
                        }else {
                            appointmentHolder.tv_attention.setVisibility(item.getUserIsFollow().equals("1") ? View.GONE : View.VISIBLE);
                        }
                        break;
                    default:
                        // Mirrors the full-bind status switch, so a changed status can be redrawn
                        // without rebinding the rest of the row.
                        switch (item.getStatus()) {
                            case "-1":
                                if (SharedPreferencesUtils.getUserId() .equals(item.getUserId())){
                                    ((AppointmentHolder) holder).tv_sign_up.setVisibility(View.GONE);
                                }else {
                                    ((AppointmentHolder) holder).tv_sign_up.setVisibility(View.VISIBLE);
                                }
                                ((AppointmentHolder) holder).tv_sign_up.setText("立即报名");
                                ((AppointmentHolder) holder).tv_sign_up.setTextColor(context.getResources().getColor(R.color.themeDeepColor));
                                ((AppointmentHolder) holder).tv_sign_up.setBackgroundResource(R.drawable.shape_circle_gradient_themecolor);
                                break;
                            case "0":
                                ((AppointmentHolder) holder).tv_sign_up.setVisibility(View.VISIBLE);
                                ((AppointmentHolder) holder).tv_sign_up.setText("已报名");
                                ((AppointmentHolder) holder).tv_sign_up.setTextColor(context.getResources().getColor(R.color.textLightColor));
                                ((AppointmentHolder) holder).tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                                break;
                            case "1":
                                ((AppointmentHolder) holder).tv_sign_up.setVisibility(View.VISIBLE);
                                ((AppointmentHolder) holder).tv_sign_up.setText("待赴约");
                                ((AppointmentHolder) holder).tv_sign_up.setTextColor(context.getResources().getColor(R.color.textLightColor));
                                ((AppointmentHolder) holder).tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                                break;
                            case "2":
                                ((AppointmentHolder) holder).tv_sign_up.setVisibility(View.VISIBLE);
                                ((AppointmentHolder) holder).tv_sign_up.setText("已结束");
                                ((AppointmentHolder) holder).tv_sign_up.setTextColor(context.getResources().getColor(R.color.textLightColor));
                                ((AppointmentHolder) holder).tv_sign_up.setBackgroundResource(R.drawable.shape_circle_eeeeee);
                                break;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one item_appointment row, looked up once when the row is inflated and
     * reused on every bind.
     */
    static class AppointmentHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_content;
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_star;
        TextView tv_attention;
        TextView tv_content;
        TextView tv_film_name;
        TextView tv_film_time;
        TextView tv_cinema_name;
        TextView tv_address;
        TextView tv_distance;
        TextView tv_consume;
        TextView tv_sign_up;
        TextView tv_comment_count;
        TextView tv_heart_num;
        ImageView iv_cover;
        ImageView iv_more;
        ImageView iv_heart;
        ImageView iv_share;

        public AppointmentHolder(@NonNull View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_star = view.findViewById(R.id.tv_star);
            tv_attention = view.findViewById(R.id.tv_attention);
            tv_content = view.findViewById(R.id.tv_content);
            tv_film_name = view.findViewById(R.id.tv_film_name);
            tv_film_time = view.findViewById(R.id.tv_film_time);
            tv_cinema_name = view.findViewById(R.id.tv_cinema_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_distance = view.findViewById(R.id.tv_distance);
            tv_consume = view.findViewById(R.id.tv_consume);
            tv_sign_up = view.findViewById(R.id.tv_sign_up);
            tv_comment_count=view.findViewById(R.id.tv_comment_count);
            tv_heart_num=view.findViewById(R.id.tv_heart_num);
            iv_cover=view.findViewById(R.id.iv_cover);
            iv_more=view.findViewById(R.id.iv_more);
            iv_heart=view.findViewById(R.id.iv_heart);
            iv_share=view.findViewById(R.id.iv_share);
        }
    }

    /**
     * Wraps the header view given to setHeader. It has no fields because nothing inside the header
     * is bound here.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * The click lambdas read this field when tapped, so a listener set or replaced later also
     * applies to rows already on screen.
     */
    public void setAppointmentListener(AppointmentListener appointmentListener) {
        this.appointmentListener = appointmentListener;
    }
}
