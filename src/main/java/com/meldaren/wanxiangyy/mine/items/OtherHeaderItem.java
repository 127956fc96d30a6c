/*
 * Renders the profile header on another user's page: the avatar over a blurred copy of itself, the
 * friend, follow and fan counts, name, age with a sex icon, constellation and signature, plus
 * back, share and follow buttons. bindViewHolder reads everything from one ResultUserInfo. It
 * keeps the follow state in the userIsFollow field, which the follow button's click handler flips
 * and which updateFollowBtn turns into the button's look. Follow and unfollow requests go out
 * through OnStatusChangeClickListener, and the header redraws itself at once. The share button
 * casts the given Activity to OthersActivity and calls its share().
 */
package com.meldaren.wanxiangyy.mine.items;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class OtherHeaderItem extends AbstractFlexibleItem<OtherHeaderItem.MViewHolder> {
    private Activity activity;
    private ResultUserInfo bean;

    public OtherHeaderItem(Activity activity, ResultUserInfo bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for every argument, so the adapter never treats this header as equal to
        // another item.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_other_header;
    }

    @Override
    public MViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MViewHolder holder, int position, List<Object> payloads) {
        // When the profile bean is null, nothing is bound and no click handler is set.
        if (bean != null) {


            holder.imgBack.setOnClickListener(view -> {
                if (activity != null) {
                    // The back button closes the whole hosting Activity.
                    activity.finish();
                }
            });

            // 分享
            holder.imgShare.setOnClickListener(v -> {
                if (activity != null) {
                    ((OthersActivity) activity).share();
                }
            });

            // 载入图片
            ImageLoader.loadHeadImage(bean.getUserLogo(), holder.imageHead);
            // The same avatar URL feeds both the round head image and the blurred background.
            ImageLoader.loadBlurImage(bean.getUserLogo(), holder.imgBg);
            // 设置用户信息
            holder.tvFansNum.setText(bean.getFansNum());
            // A "岁" suffix is added only when an age is present; for example, "25" shows as "25岁",
            // and an empty or null age shows as blank text.
            holder.tvAge.setText(TextUtils.isEmpty(bean.getAge()) ? "" : bean.getAge() + "岁");
            holder.tvName.setText(bean.getNickName());
            holder.tvFriendNum.setText(bean.getFriendNum());
            holder.tvFollowNum.setText(bean.getFollowNum());
            holder.tvConstellation.setText(bean.getConstellation());
            // Only an exact empty string hides the constellation view.
            holder.tvConstellation.setVisibility(TextUtils.equals(bean.getConstellation(), "") ? View.GONE : View.VISIBLE);
            // Sex "1" puts the male icon before the age text and "2" puts the female icon; any
            // other value clears the icon. Surrounding spaces are trimmed before the match.
            switch (bean.getSex().trim()) {
                case "1":
                    // 男
                    holder.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_male, 0, 0, 0);
                    break;
                case "2":
                    // 女
                    holder.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_female, 0, 0, 0);
                    break;
                default:
                    holder.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    break;
            }

            // 设置个签
            holder.tvContent.setText(bean.getIntroduction());

            // 设置关注按钮
            updateFollowBtn(holder.tvAttention, bean.getUserIsFollow());
            // The state is copied into the field so that later taps toggle from the latest local
            // value rather than from the bean, which the click handler never updates.
            userIsFollow = bean.getUserIsFollow();

            holder.tvAttention.setOnClickListener(v -> {
                // A user who is not logged in (empty stored user id) is sent to the login screen,
                // and the follow state is left unchanged.
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    Intent intent = new Intent(activity, LoginCodeActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                if (listener != null) {
                    // Type 2 asks to unfollow and type 1 asks to follow. userIsFollow flips
                    // between "1" and "0" and the button is redrawn straight away, without waiting
                    // to learn whether the request succeeded.
                    if (TextUtils.equals(userIsFollow, "1")) {
                        // 取消关注
                        listener.onAttention(bean.getUserId(), 2);
                        userIsFollow = "0";
                    } else {
                        // 关注
                        userIsFollow = "1";
                        listener.onAttention(bean.getUserId(), 1);

                    }
                    updateFollowBtn(holder.tvAttention, userIsFollow);
                }
            });
        }
    }

    String userIsFollow;

    /**
     * Any value other than "1", including null or "0", draws the unfollowed style with the add
     * icon. The parameter shadows the field, so the caller decides which state is drawn.
     */
    private void updateFollowBtn(TextView btn, String userIsFollow) {
        if (TextUtils.equals(userIsFollow, "1")) {
            btn.setText("已关注");
            btn.setTextColor(activity.getResources().getColor(R.color.textLightColor));
            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            btn.setBackground(activity.getResources().getDrawable(R.drawable.bg_cccccc_radius_16));
        } else {
            btn.setText("关注");
            btn.setTextColor(activity.getResources().getColor(R.color.themeColor));
            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_add_follow, 0, 0, 0);
            btn.setBackground(activity.getResources().getDrawable(R.drawable.bg_e6e980_radius_16));
        }
    }

    /**
     * Changes the alpha of the whole Activity window, not only this header, and writes the
     * attributes back so that the change takes effect.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    private OnStatusChangeClickListener listener;

    public void setListener(OnStatusChangeClickListener listener) {
        this.listener = listener;
    }

    /**
     * type is 1 for follow and 2 for unfollow, as sent by the follow button's handler.
     */
    public interface OnStatusChangeClickListener {

        void onAttention(String userId, int type);
    }

    /**
     * Looks up all header views once, when the holder is created, so that each bind reuses them.
     */
    static class MViewHolder extends FlexibleViewHolder {
        private CircleImageView imageHead;
        private TextView tvFriendNum;
        private TextView tvFollowNum;
        private TextView tvFansNum;
        private TextView tvName;
        private TextView tvAge;
        private TextView tvConstellation;
        private TextView tvContent;
        private ImageView imgBg;
        private TextView tvAttention;
        private View imgBack;
        private ImageView imgShare;

        public MViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            imageHead = view.findViewById(R.id.imageHead);
            tvFriendNum = view.findViewById(R.id.tvFriendNum);
            tvFollowNum = view.findViewById(R.id.tvFollowNum);
            tvFansNum = view.findViewById(R.id.tvFansNum);
            tvName = view.findViewById(R.id.tvName);
            tvAge = view.findViewById(R.id.tvAge);
            tvConstellation = view.findViewById(R.id.tvConstellation);
            tvContent = view.findViewById(R.id.tvContent);
            imgBg = view.findViewById(R.id.imgBg);
            tvAttention = view.findViewById(R.id.tvAttention);
            imgBack = view.findViewById(R.id.imgBack);
            imgShare = view.findViewById(R.id.imgShare);
        }
    }


}
