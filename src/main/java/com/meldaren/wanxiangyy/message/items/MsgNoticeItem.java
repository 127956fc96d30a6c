/*
 * Binds one system-notice row of a FlexibleAdapter list using R.layout.item_msg_notice_new. Which
 * parts of the row appear depends on the bean's type and, for type "3", on its business attribute.
 * Every non-null bean gets its title and time. The rest of the row is one of three layouts: a
 * one-line text with an optional cover card and '@' author line, a plain text body, or a go-to
 * link. The link opens StarCircleDetailActivity with the bean's business code. Each matched branch
 * sets the visibility of tv_goto, cardView, tvMyName and tvDesc, so a recycled holder does not
 * keep another layout's state.
 */
package com.meldaren.wanxiangyy.message.items;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.message.bean.ResultCommentList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息 列表item的view
 */
@SuppressWarnings("unchecked")
public class MsgNoticeItem extends AbstractFlexibleItem<MsgNoticeItem.MViewHolder> {
    /**
     * Used to build and start the detail-screen Intent from the go-to link, and by
     * setBackgroundAlpha.
     */
    private Activity activity;

    /**
     * Row data; when null, bindViewHolder sets nothing on the holder.
     */
    private ResultCommentList.CommentListBean bean;

    private OnFindItemClickListener onFindItemClickListener;

    public MsgNoticeItem(Activity activity, ResultCommentList.CommentListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public MViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MViewHolder viewHolder, int position, List<Object> list) {
        if (bean != null) {
            viewHolder.tvTitle.setText(bean.getInfoContent());
            viewHolder.tvTime.setText(bean.getTime());
            // Type "2" is a one-line description, plus a cover card and '@' author line when the
            // bean has photos.
            if(bean.getType().equals("2")){
                viewHolder.tv_goto.setVisibility(View.GONE);
                viewHolder.tvDesc.setVisibility(View.VISIBLE);
                // One line keeps the description compact beside the cover card.
                viewHolder.tvDesc.setMaxLines(1);
                List<String> imgList = new ArrayList<>();
                // Each comma-separated photo name is turned into a full URL by
                // Utils.getImageUrlWithGif, but only the first URL is displayed. Example:
                // "x.gif,y.png" yields two URLs, and the one built from x.gif is loaded into img.
                if(!bean.getPhotoStr().isEmpty()) {
                    String[] spImageLists = bean.getPhotoStr().split(",");
                    for (String item : spImageLists) {
                        String imgUrl = Utils.getImageUrlWithGif(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), item);
                        imgList.add(imgUrl);
                    }
                }
                // With no photos, the card and '@' line are hidden and the content text stands
                // alone.
                if(imgList.size()==0){
                    viewHolder.cardView.setVisibility(View.GONE);
                    viewHolder.tvMyName.setVisibility(View.GONE);
                    viewHolder.tvDesc.setText(bean.getContent());
                }else{
                    viewHolder.cardView.setVisibility(View.VISIBLE);
                    viewHolder.tvMyName.setVisibility(View.VISIBLE);
                    // Here the '@' line shows the bean's own user name.
                    viewHolder.tvMyName.setText("@"+bean.getUserName());
                    viewHolder.tvDesc.setText(bean.getContent());
                    ImageLoader.loadImage(imgList.get(0), viewHolder.img);
                }
            }else if(bean.getType().equals("3")){
                // Type "3" branches on the business attribute. Attribute "1" uses the same
                // photo-card layout as type "2", "2" shows plain text, and "3" shows only the
                // go-to link.
                if(bean.getBusinessAttr().equals("1")){
                    viewHolder.tv_goto.setVisibility(View.GONE);
                    viewHolder.tvDesc.setVisibility(View.VISIBLE);
                    viewHolder.tvDesc.setMaxLines(1);
                    List<String> imgList = new ArrayList<>();
                    if(!bean.getPhotoStr().isEmpty()) {
                        String[] spImageLists = bean.getPhotoStr().split(",");
                        for (String item : spImageLists) {
                            String imgUrl = Utils.getImageUrlWithGif(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), item);
                            imgList.add(imgUrl);
                        }
                    }
                    if(imgList.size()==0){
                        viewHolder.cardView.setVisibility(View.GONE);
                        viewHolder.tvMyName.setVisibility(View.GONE);
                        viewHolder.tvDesc.setText(bean.getContent());
                    }else{
                        viewHolder.cardView.setVisibility(View.VISIBLE);
                        viewHolder.tvMyName.setVisibility(View.VISIBLE);
                        viewHolder.tvMyName.setText("@"+bean.getUserName());
                        viewHolder.tvDesc.setText(bean.getContent());
                        ImageLoader.loadImage(imgList.get(0), viewHolder.img);
                    }
                }else if(bean.getBusinessAttr().equals("2")){
                    viewHolder.tv_goto.setVisibility(View.GONE);
                    viewHolder.cardView.setVisibility(View.GONE);
                    viewHolder.tvMyName.setVisibility(View.GONE);
                    // Empty content hides the description rather than leaving a blank line in the
                    // row.
                    if(bean.getContent().isEmpty()){
                        viewHolder.tvDesc.setVisibility(View.GONE);
                    }else{
                        viewHolder.tvDesc.setVisibility(View.VISIBLE);
                        viewHolder.tvDesc.setText(bean.getContent());
                    }
                }else if(bean.getBusinessAttr().equals("3")){
                    // Only the link is shown; the card, '@' line and description are all hidden.
                    viewHolder.tv_goto.setVisibility(View.VISIBLE);
                    viewHolder.cardView.setVisibility(View.GONE);
                    viewHolder.tvMyName.setVisibility(View.GONE);
                    viewHolder.tvDesc.setVisibility(View.GONE);
                    // The listener reads the bean field of this item, so when the holder is
                    // rebound to another type-"3"/attribute-"3" item, a new listener replaces it
                    // and uses that item's business code.
                    viewHolder.tv_goto.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, StarCircleDetailActivity.class);
                        // The business code is passed to the detail screen under the extra key
                        // "actorCode".
                        intent.putExtra("actorCode", bean.getBusinessCode());
                        activity.startActivity(intent);
                    });

                }
            }else if(bean.getType().equals("4")){
                // Type "4" is plain text only, with the same hide-when-empty rule for the
                // description.
                viewHolder.tv_goto.setVisibility(View.GONE);
                viewHolder.cardView.setVisibility(View.GONE);
                viewHolder.tvMyName.setVisibility(View.GONE);
                if(bean.getContent().isEmpty()){
                    viewHolder.tvDesc.setVisibility(View.GONE);
                }else{
                    viewHolder.tvDesc.setVisibility(View.VISIBLE);
                    viewHolder.tvDesc.setText(bean.getContent());
                }
            }
        }

    }

    /**
     * Applies the alpha, normally 0 to 1, to the activity window by editing its layout params and
     * passing them back through setAttributes, which is what makes the window use the new value.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    public void setOnFindItemClickListener(OnFindItemClickListener onFindItemClickListener) {
        this.onFindItemClickListener = onFindItemClickListener;
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_msg_notice_new;
    }


    /**
     * Callbacks for a like and a follow action, each given an id and the row's adapter position.
     */
    public interface OnFindItemClickListener {
        void userThumbUp(String id, int position);

        void userAttention(String id, int position);
    }


    //ViewHolder
    static class MViewHolder extends FlexibleViewHolder {
        private TextView  tvTitle;
        private TextView  tvTime;
        private TextView  tvDesc,tv_goto;
        private ImageView img,icPlay;
        private TextView tvMyName;
        private View cardView;

        /**
         * Resolves each child view once by id in the inflated row; an id absent from the layout
         * leaves its field null.
         */
        public MViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            img = view.findViewById(R.id.img);
            icPlay = view.findViewById(R.id.icPlay);
            tvMyName = view.findViewById(R.id.tvMyName);
            tvDesc = view.findViewById(R.id.tvDesc);
            cardView = view.findViewById(R.id.cardView);
            tv_goto = view.findViewById(R.id.tv_goto);
        }
    }
}
