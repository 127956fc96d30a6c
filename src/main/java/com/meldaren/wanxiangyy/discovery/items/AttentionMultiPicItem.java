/*
 * Shows one picture of a multi-picture list, with a tv_type badge for GIF URLs. Taps go to an
 * optional OnItemClickListener along with the position the item was bound at.
 */
package com.meldaren.wanxiangyy.discovery.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class AttentionMultiPicItem extends AbstractFlexibleItem<AttentionMultiPicItem.MostAttentionNoneItemViewHolder> {

    /**
     * Replaced by the constructor argument. It must not be null at bind time, since endsWith is
     * called on it.
     */
    private String imgUrl = "";

    /**
     * Optional; taps do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AttentionMultiPicItem(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public MostAttentionNoneItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MostAttentionNoneItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MostAttentionNoneItemViewHolder holder, int position, List<Object> list) {
        ImageLoader.loadUrlImage(imgUrl, holder.imageView);
        // A case-sensitive suffix check on the raw URL: "a.gif" shows the badge, while "a.GIF" and
        // "a.gif?w=100" hide it.
        holder.tv_type.setVisibility(imgUrl.endsWith(".gif") ? View.VISIBLE : View.GONE);
        // The position is captured at bind time, so after inserts or removals without a rebind,
        // the listener receives the old index.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_attention_multi_pic;
    }

    static class MostAttentionNoneItemViewHolder extends FlexibleViewHolder {
        private ImageView imageView;
        private TextView tv_type;

        public MostAttentionNoneItemViewHolder(View itemView, FlexibleAdapter<IFlexible> adapter) {
            super(itemView, adapter);
            imageView = itemView.findViewById(R.id.img);
            tv_type = itemView.findViewById(R.id.tv_type);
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
