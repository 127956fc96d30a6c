/*
 * Renders a titled section that holds a horizontal strip of topics. The item copies a list of
 * TopicListBean when it is built. Each bind sets the header from the type code, points the "all"
 * link at the matching full-list screen, and rebuilds a nested FlexibleAdapter with one
 * TopicTopSubItem per bean. Type 1 leads to TopicListActivity and type 2 to
 * AttentionTopicActivity.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.TopicListActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList.TopicListBean;
import com.meldaren.wanxiangyy.mine.AttentionTopicActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopicTopItem extends AbstractFlexibleItem<TopicTopItem.MostAttentionItemViewHolder> {

    /**
     * The item's own copy of the beans, filled only in the constructor and read on every bind.
     */
    private final List<TopicListBean> beanList = new ArrayList<>();
    private final Context context;
    private int type;

    public TopicTopItem(Context context, List<TopicListBean> beans, int type) {
        this.context = context;
        // A null list leaves beanList empty, so the strip binds with no sub-items.
        if (beans != null) {
            beanList.clear();
            beanList.addAll(beans);
        }
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_topic_top;
    }

    @Override
    public MostAttentionItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MostAttentionItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MostAttentionItemViewHolder holder, int position, List<Object> payloads) {
        // Types 1 and 2 each choose both the header text and the activity that tvAll opens; any
        // other value sets neither.
        switch (type) {
            case 1:
                holder.tv.setText("热门话题");
                holder.tvAll.setOnClickListener((v -> {
                    TopicListActivity.startActivity(context);
                }));
                break;
            case 2:
                holder.tv.setText("关注话题");
                holder.tvAll.setOnClickListener((v) -> {
                    AttentionTopicActivity.startActivity(context);
                });
                break;
            default:
                break;
        }
        // Each bind installs a fresh horizontal layout manager and adapter, so a recycled holder
        // never keeps the strip of a section bound before it.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        FlexibleAdapter<TopicTopSubItem> adapter1 = new FlexibleAdapter<>(null);
        holder.recyclerView.setAdapter(adapter1);
        // Sub-items are added in list order, so the strip shows the topics left to right in the
        // order given.
        for (int i = 0; i < beanList.size(); i++) {
            adapter1.addItem(new TopicTopSubItem(context, beanList.get(i)));
        }
        adapter1.notifyDataSetChanged();
    }

    static class MostAttentionItemViewHolder extends FlexibleViewHolder {

        RecyclerView recyclerView;
        TextView tvAll, tv;

        public MostAttentionItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvAll = view.findViewById(R.id.tvAll);
            tv = view.findViewById(R.id.tv);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }
}
