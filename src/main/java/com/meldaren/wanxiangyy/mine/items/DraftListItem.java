/*
 * Shows one saved publishing draft as a list row and passes the user's publish and delete taps to
 * a listener that the host sets. The adapter inflates item_draft_list, builds an MViewHolder for
 * it and then calls bindViewHolder. That method fills the thumbnail, the play icon and the
 * description from the PublishBean and wires the two buttons. The listener field is read when a
 * button is tapped, not when the row is bound, so it may be set after binding.
 */
package com.meldaren.wanxiangyy.mine.items;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.publish.bean.PublishBean;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class DraftListItem extends AbstractFlexibleItem<DraftListItem.MViewHolder> {
    private Activity activity;
    private PublishBean bean;

    public DraftListItem(Activity activity, PublishBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for every argument, so the adapter never treats this item as equal to
        // another one.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_draft_list;
    }

    @Override
    public MViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MViewHolder holder, int position, List<Object> payloads) {

        if (bean != null) {

            // 设置图片
            if (!TextUtils.isEmpty(bean.getPhotoStr())) {
                // photoStr holds comma-separated paths and only the first one is shown. For
                // example, "a.jpg,b.jpg" loads a.jpg through Utils.getImageUrl with the draft's
                // route, random number and user id, drawn with a corner radius of 8.
                String[] imgPath = bean.getPhotoStr().split(",");
                if (imgPath.length > 0) {
                    ImageLoader.loadRoundedCornersImage(Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), imgPath[0]), holder.img, 8);
                }
            }
            // 设置成视频图标
            holder.iconPlay.setVisibility(TextUtils.equals(bean.getPhotoType(), "2") ? View.VISIBLE : View.GONE);
            // 设置描述
            holder.tvDesc.setText(bean.getInfoContent());
            // 立即发布事件
            holder.tvPublish.setOnClickListener(v -> {
                // Photo type "1" is published as a picture draft and "2" as a video draft; any
                // other value does nothing, and so does a tap with no listener set.
                if (onFindItemClickListener != null) {
                    if (TextUtils.equals(bean.getPhotoType(), "1")) {
                        // 图片草稿
                        onFindItemClickListener.publishPicDraft(bean);

                    }
                    if (TextUtils.equals(bean.getPhotoType(), "2")) {
                        // 视频草稿
                        onFindItemClickListener.publishVideoDraft(bean);
                    }
                }
            });
            // 删除事件
            holder.tvDel.setOnClickListener(v -> {
                if (onFindItemClickListener != null) {
                    // position is the value captured when this row was bound, so the host receives
                    // the index the row had at that time.
                    onFindItemClickListener.deleteDraft(bean, position);
                }
            });
        }
    }

    /**
     * Changes the alpha of the whole Activity window, not only this row. The attributes must be
     * written back with setAttributes, because changing lp alone does not update the window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    private OnDraftItemClickListener onFindItemClickListener;

    public void setOnFindItemClickListener(OnDraftItemClickListener onFindItemClickListener) {
        this.onFindItemClickListener = onFindItemClickListener;
    }

    public interface OnDraftItemClickListener {

        void publishVideoDraft(PublishBean bean);

        void publishPicDraft(PublishBean bean);

        void deleteDraft(PublishBean bean, int position);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so that each bind reuses
     * them.
     */
    static class MViewHolder extends FlexibleViewHolder {
        private ImageView img, iconPlay;
        private TextView tvDesc;
        private TextView tvPublish, tvDel;

        public MViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvPublish = view.findViewById(R.id.tvPublish);
            tvDel = view.findViewById(R.id.tvDel);
            img = view.findViewById(R.id.img);
            iconPlay = view.findViewById(R.id.iconPlay);
            tvDesc = view.findViewById(R.id.tvDesc);
        }
    }

}
