/*
 * Shows a horizontal strip of followed users inside one row of an outer list, plus a link to the
 * full follow list. The constructor copies the follow list out of a ResultFollowList. Each bind
 * then rebuilds a fresh inner FlexibleAdapter from that copy: one AttentionMostSubItem per
 * followed user, then one with a null bean that renders as the all-follows tile. Both the tvAll
 * link and that tile send a user with no stored user id to LoginCodeActivity, and everyone else to
 * RelationshipActivity with 1.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.RelationshipActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AttentionMostItem extends AbstractFlexibleItem<AttentionMostItem.MostAttentionItemViewHolder> {

    private Context context;
    private FlexibleAdapter<IFlexible> mFlexibleAdapter;
    /**
     * Private copy of the follow list. It stays empty when the response list is null, which leaves
     * only the all-follows tile in the strip.
     */
    private List<ResultFollowList.FollowListBean> beanList = new ArrayList<>();

    public AttentionMostItem(Context context, ResultFollowList bean) {
        this.context = context;
        if (bean.getFollowList() != null) {
            beanList.clear();
            beanList.addAll(bean.getFollowList());
        }
    }

    @Override
    public AttentionMostItem.MostAttentionItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MostAttentionItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final MostAttentionItemViewHolder holder, int position, List<Object> list) {
        // An empty user id from SharedPreferencesUtils is taken as not logged in, so login comes
        // first.
        holder.tvAll.setOnClickListener(view -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                Intent intent = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent);
            } else {
                RelationshipActivity.startActivity(context, 1);
            }
        });

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // A new adapter is built on every bind, so the strip shows the current beanList and
        // nothing left over from an earlier bind of a recycled holder; for example, 3 follows give
        // 4 tiles.
        mFlexibleAdapter = new FlexibleAdapter<>(null);
        holder.recyclerView.setAdapter(mFlexibleAdapter);

        for (int i = 0; i < beanList.size(); i++) {
            mFlexibleAdapter.addItem(new AttentionMostSubItem(beanList.get(i)));
        }
        // trailing "all follows" entry
        mFlexibleAdapter.addItem(new AttentionMostSubItem(null));

        mFlexibleAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_attention_most;
    }

    static class MostAttentionItemViewHolder extends FlexibleViewHolder {
        private RecyclerView recyclerView;
        private TextView tvAll;

        public MostAttentionItemViewHolder(View itemView, FlexibleAdapter<IFlexible> adapter) {
            super(itemView, adapter);
            tvAll = itemView.findViewById(R.id.tvAll);
            recyclerView = itemView.findViewById(R.id.recyclerView);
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
