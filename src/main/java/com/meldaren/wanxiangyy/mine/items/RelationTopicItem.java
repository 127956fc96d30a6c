/*
 * Shows a list of topics as one row of their names joined by " · ", and opens
 * AttentionTopicActivity when the row is tapped. The list is fixed when the item is built and is
 * read again on every bind.
 */
package com.meldaren.wanxiangyy.mine.items;

import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.mine.AttentionTopicActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class RelationTopicItem extends AbstractFlexibleItem<RelationTopicItem.TopicSubViewHolder> {

    private final List<ResultGetHotTopicList.TopicListBean> beanLists;

    public RelationTopicItem(List<ResultGetHotTopicList.TopicListBean> beanLists) {
        this.beanLists = beanLists;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for every argument, so the adapter never treats two topic rows as equal.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_msg_topic;
    }

    @Override
    public TopicSubViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new TopicSubViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TopicSubViewHolder holder, int position, List<Object> payloads) {
        if (beanLists != null) {
            // Each name is followed by the separator, and then the text is cut at the last
            // separator so that none trails. For example, ["Music", "Film"] builds "Music · Film ·
            // " and ends as "Music · Film".
            StringBuilder builder = new StringBuilder();
            for (ResultGetHotTopicList.TopicListBean bean : beanLists) {
                builder.append(bean.getTopicName());
                builder.append(" · ");
            }
            builder.setLength(builder.lastIndexOf(" · "));
            holder.tvName.setText(builder.toString());

            // The context comes from the row's own view, so no Activity has to be passed to this
            // item.
            holder.itemView.setOnClickListener(v -> {
                AttentionTopicActivity.startActivity(holder.itemView.getContext());
            });
        }
    }

    static class TopicSubViewHolder extends FlexibleViewHolder {
        TextView tvName;

        public TopicSubViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
