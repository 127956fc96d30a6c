/*
 * Shows one user from a follow-related list as a row with avatar, nickname and introduction, plus
 * one of three action buttons chosen by the type passed in. Tapping the row opens that user's page
 * in OthersActivity. Follow and cancel-follow taps are handed to an OnStatusChangeClickListener
 * that the host sets. The bean, type and Activity are fixed at construction, while the listener is
 * read at tap time.
 */
package com.meldaren.wanxiangyy.mine.items;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class RelationsListItem extends AbstractFlexibleItem<RelationsListItem.MViewHolder> {
    private Activity activity;
    private ResultFollowList.FollowListBean bean;
    private int type;

    public RelationsListItem(Activity activity, ResultFollowList.FollowListBean bean, int type) {

        this.activity = activity;
        this.bean = bean;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for every argument, so the adapter never treats two relation rows as
        // equal.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_relations_list;
    }

    @Override
    public MViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MViewHolder holder, int position, List<Object> payloads) {

        if (bean != null) {
            // type picks the button: 1 shows none, 2 shows cancel-follow, 3 shows follow only when
            // userIsFollow is not "1", and 4 or 5 show the look button. Each of these cases sets
            // all three views, so a recycled holder does not keep the previous row's buttons.
            switch (type) {
                case 1:
                    holder.tvAttention.setVisibility(View.GONE);
                    holder.tvLook.setVisibility(View.GONE);
                    holder.tvCancelAttention.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tvAttention.setVisibility(View.GONE);
                    holder.tvLook.setVisibility(View.GONE);
                    holder.tvCancelAttention.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (TextUtils.equals(bean.getUserIsFollow(), "1")) {
                        holder.tvAttention.setVisibility(View.GONE);
                    } else {
                        holder.tvAttention.setVisibility(View.VISIBLE);
                    }
                    holder.tvLook.setVisibility(View.GONE);
                    holder.tvCancelAttention.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                    holder.tvAttention.setVisibility(View.GONE);
                    holder.tvLook.setVisibility(View.VISIBLE);
                    holder.tvCancelAttention.setVisibility(View.GONE);
                    break;

            }

            ImageLoader.loadHeadImage(bean.getFollowUserLogo(), holder.ivHead);
            holder.tvName.setText(bean.getFollowNickName());
            // An empty or null introduction is replaced by a fixed placeholder line.
            holder.tvIntroduction.setText(TextUtils.isEmpty(bean.getIntroduction()) ? "这个人很懒，什么都没留下" : bean.getIntroduction());
            // 关注点击事件
            holder.tvAttention.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAttention(bean.getFollowUserId());
                    // The follow button hides as soon as the listener has been told, without
                    // waiting for a result; with no listener set, the tap does nothing.
                    holder.tvAttention.setVisibility(View.GONE);
                }
            });
            // 取消关注点击事件
            holder.tvCancelAttention.setOnClickListener(v -> {
                if (listener != null) {
                    // Unlike follow, this handler changes no view itself. It passes the id and the
                    // position captured at bind time, and the host must update the list.
                    listener.onCancelAttention(bean.getFollowUserId(), position);
                }
            });

            holder.itemView.setOnClickListener(v -> {
                // Opens the followed user's page using the Activity given at construction.
                OthersActivity.startActivity(activity, bean.getFollowUserId());
            });
        }
    }

    /**
     * Changes the alpha of the whole Activity window, not only this row, and writes the attributes
     * back so that the change takes effect.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    OnStatusChangeClickListener listener;

    public void setListener(OnStatusChangeClickListener listener) {
        this.listener = listener;
    }

    /**
     * onAttention receives only the user id, while onCancelAttention also receives the row
     * position.
     */
    public interface OnStatusChangeClickListener {
        void onAttention(String id);

        void onCancelAttention(String id, int position);
    }


    /**
     * Looks up the avatar, texts and the three action buttons once, when the holder is created, so
     * that each bind reuses them.
     */
    static class MViewHolder extends FlexibleViewHolder {
        private CircleImageView ivHead;
        private TextView tvName;
        private TextView tvIntroduction;
        private TextView tvAttention, tvLook, tvCancelAttention;

        public MViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ivHead = view.findViewById(R.id.ivHead);
            tvName = view.findViewById(R.id.tvName);
            tvIntroduction = view.findViewById(R.id.tvIntroduction);
            tvAttention = view.findViewById(R.id.tvAttention);
            tvLook = view.findViewById(R.id.tvLook);
            tvCancelAttention = view.findViewById(R.id.tvCancelAttention);
        }
    }

}
