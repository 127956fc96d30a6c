/*
 * Renders one topic row in a FlexibleAdapter list. The item holds a TopicListBean and an optional
 * click listener, inflates item_topic_list, and fills the holder's name and count views when it is
 * bound. Row clicks are reported through OnTopicItemClickListener with the bean, so the screen
 * that owns the list decides what a click does.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList.TopicListBean;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.MessageFormat;
import java.util.List;

public class TopicListItem extends AbstractFlexibleItem<TopicListItem.TopicListViewHolder> {

    private Context context;
    private TopicListBean bean;
    private OnTopicItemClickListener onTopicItemClickListener;

    public TopicListItem(Context context, TopicListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public void setOnTopicItemClickListener(OnTopicItemClickListener onTopicItemClickListener) {
        this.onTopicItemClickListener = onTopicItemClickListener;
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_topic_list;
    }

    @Override
    public TopicListViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new TopicListViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, TopicListViewHolder holder, int position, List<Object> payloads) {
        // With a null bean nothing is bound and no click listener is attached, so the row keeps
        // the layout's default text.
        if (bean != null) {
            // The lambda reads the listener field when the row is clicked, not at bind time. A
            // listener set after binding therefore still receives clicks, and with none set a
            // click does nothing.
            holder.itemView.setOnClickListener((v) -> {
                if (onTopicItemClickListener != null)
                    onTopicItemClickListener.onItemClick(bean);
            });
            holder.tvName.setText(bean.getTopicName());
            // MessageFormat puts the info count into the label; for example, a count of 5 gives
            // "5条动态".
            holder.tvNum.setText(MessageFormat.format("{0}条动态", bean.getInfoNum()));
        }
    }

    static class TopicListViewHolder extends FlexibleViewHolder {

        private TextView tvNum, tvName;

        public TopicListViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvNum = view.findViewById(R.id.tvNum);
            tvName = view.findViewById(R.id.tvName);
        }
    }

    public interface OnTopicItemClickListener {
        void onItemClick(TopicListBean bean);
    }
}
