/*
 * Renders one tile of the horizontal follow strip built by AttentionMostItem. A non-null bean
 * gives a followed user's avatar and nickname and opens that user's OthersActivity page on tap. A
 * null bean gives the fixed bold all-follows tile. On tap, that tile sends users without a stored
 * user id to LoginCodeActivity and others to RelationshipActivity with 1. The left view is shown
 * only on the first tile of its adapter.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.RelationshipActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class AttentionMostSubItem extends AbstractFlexibleItem<AttentionMostSubItem.TestFlexibleAdapterViewHolder> {

    /**
     * Null marks the all-follows tile; it is set once in the constructor and never changed.
     */
    private ResultFollowList.FollowListBean bean;

    public AttentionMostSubItem(ResultFollowList.FollowListBean bean) {
        this.bean = bean;
    }

    @Override
    public TestFlexibleAdapterViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new TestFlexibleAdapterViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TestFlexibleAdapterViewHolder holder, int position, List<Object> list) {
        // Position 0 shows view_left and every later position hides it; both cases are set because
        // holders are recycled between positions.
        holder.view_left.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (bean != null) {
            ImageLoader.loadHeadImage(bean.getFollowUserLogo(), holder.imageHead);
            holder.tvName.setText(bean.getFollowNickName());
            // The typeface is set in both branches so that a recycled holder that last showed the
            // bold tile doesn't keep bold text for a user name.
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The context comes from the view because this item keeps none. The listener is
            // replaced on each bind, so a recycled holder opens the user of its latest bean.
            holder.getContentView().setOnClickListener(view -> {
                OthersActivity.startActivity(holder.tvName.getContext(), bean.getFollowUserId());
            });
        } else {
            holder.imageHead.setImageResource(R.mipmap.icon_all_follow);
            holder.tvName.setText("全部关注");
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.getContentView().setOnClickListener(view -> {
                // Same login gate as the tvAll link in AttentionMostItem: an empty user id means
                // the user is sent to log in first.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                    Intent intent = new Intent(holder.tvName.getContext(), LoginCodeActivity.class);
                    holder.tvName.getContext().startActivity(intent);
                } else {
                    RelationshipActivity.startActivity(holder.tvName.getContext(), 1);
                }
            });
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_attention_most_sub;
    }

    static class TestFlexibleAdapterViewHolder extends FlexibleViewHolder {
        private CircleImageView imageHead;
        private TextView tvName;
        private ImageView imgDot;
        private View view_left;

        public TestFlexibleAdapterViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            imageHead = view.findViewById(R.id.imageHead);
            tvName = view.findViewById(R.id.tvName);
            imgDot = view.findViewById(R.id.imgDot);
            view_left = view.findViewById(R.id.view_left);
        }
    }


    /**
     * Returns false for every argument, itself included.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }
}
