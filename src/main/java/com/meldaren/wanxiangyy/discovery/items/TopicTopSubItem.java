/*
 * Renders one topic chip inside the horizontal strip that TopicTopItem builds. It shows the bean's
 * topic name and, on tap, opens TopicDetailActivity for that topic.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class TopicTopSubItem extends AbstractFlexibleItem<TopicTopSubItem.TopicSubViewHolder> {

    private ResultGetHotTopicList.TopicListBean bean;
    private Context context;

    public TopicTopSubItem(Context context, ResultGetHotTopicList.TopicListBean bean) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_topic_top_sub;
    }

    @Override
    public TopicSubViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new TopicSubViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TopicSubViewHolder holder, int position, List<Object> payloads) {
        // A null bean leaves the chip unbound and without a click listener.
        if (bean != null) {
            holder.tvName.setText(bean.getTopicName());
            holder.itemView.setOnClickListener((v) -> {
                // The detail screen is started with the context given at construction and gets the
                // code and name from the same bean shown on the chip, plus a fixed false flag.
                TopicDetailActivity.startActivity(context, bean.getTopicCode(), bean.getTopicName(), false);
            });
        }
    }

    static class TopicSubViewHolder extends FlexibleViewHolder {

        private TextView tvName;

        /**
         * Looks up the name view once per inflated chip, so binding only has to set its text.
         */
        public TopicSubViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
