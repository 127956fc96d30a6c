/*
 * Binds one dynamic-message row of a FlexibleAdapter list. The adapter calls createViewHolder to
 * build an MViewHolder from R.layout.item_msg_dynamic. It then calls bindViewHolder, which fills
 * that holder from the comment-list bean and the reply flag given to the constructor. The holder
 * finds its child views once per inflated row, so each bind only sets text, images and visibility.
 * setBackgroundAlpha works on the activity's window and is separate from row binding.
 */
package com.meldaren.wanxiangyy.message.items;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.message.bean.ResultCommentList;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

//消息数据适配器(动态)
@SuppressWarnings("unchecked")
public class MsgListDynamicItem extends AbstractFlexibleItem<MsgListDynamicItem.MViewHolder> {
    /**
     * Source data for the row; when it is null, bindViewHolder sets nothing, so a recycled holder
     * keeps whatever the previous item put in it.
     */
    private ResultCommentList.CommentListBean bean;
    /**
     * Picks the title text: the bean's info content when true, a fixed caption string when false.
     */
    private boolean isShowReply;
    /**
     * Held so setBackgroundAlpha can reach the activity's window.
     */
    private Activity activity;

    private OnFindItemClickListener onFindItemClickListener;

    public MsgListDynamicItem(Activity activity, ResultCommentList.CommentListBean bean, boolean isShowReply) {
        this.activity = activity;
        this.bean = bean;
        this.isShowReply = isShowReply;
    }

    @Override
    public MViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MViewHolder(view, adapter);
    }

    /**
     * The adapter calls this whenever the row is bound to a holder, which may be a recycled one,
     * so each view must be set here to avoid showing another item's data.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, MViewHolder viewHolder, int position, List<Object> list) {

        if (bean != null) {
            viewHolder.tvReply.setVisibility(isShowReply ? View.VISIBLE : View.GONE);
            viewHolder.tvReply.setVisibility(View.GONE);
            ImageLoader.loadHeadImage(bean.getUserLogo(), viewHolder.ivHead);
            // PhotoStr is a comma-separated list of image names, and only the first becomes the
            // cover image, with its URL built from the push route, random number and user id.
            if (!TextUtils.isEmpty(bean.getPhotoStr())) {
                String[] split = bean.getPhotoStr().split(",");
                // The length check is needed because split drops trailing empty strings, so a
                // photo string of just "," yields an empty array. By contrast, "a.jpg,b.jpg"
                // yields two names and only a.jpg is loaded.
                if (split.length > 0) {
                    ImageLoader.loadUrlImage(Utils.getImageUrl(bean.getPushRoute(), bean.getRandomNum(), bean.getUserId(), split[0]), viewHolder.imgFilmHead);
                }
            }
            // The '@' line shows the signed-in user's nickname from shared preferences, not the
            // bean's author.
            viewHolder.tvMyName.setText(String.format("@%s", SharedPreferencesUtils.getNiceName()));
            viewHolder.tvDesc.setText(bean.getOriginalContent());

            viewHolder.tvTime.setText(bean.getTime());
            viewHolder.tvName.setText(bean.getUserName());
            viewHolder.tvTitle.setText(isShowReply ? bean.getInfoContent() : "赞了你的动态");


            viewHolder.itemView.setOnClickListener(v -> {
                // The type is trimmed first, so a code with surrounding whitespace such as " 1 "
                // still matches its case.
                switch (bean.getType().trim()) {
                    case "0":

                        break;
                    case "1":

                        break;
                    case "2":

                        break;
                }

            });

        }
    }

    /**
     * Dims or restores the whole activity window. The alpha, normally between 0 and 1, is written
     * into the window's layout params, and setAttributes must be called again for the window to
     * apply the edited copy.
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
        return R.layout.item_msg_dynamic;
    }


    /**
     * Callbacks for a like and a follow action; each receives an id and the adapter position of
     * the row.
     */
    public interface OnFindItemClickListener {
        void userThumbUp(String id, int position);

        void userAttention(String id, int position);
    }


    //ViewHolder
    static class MViewHolder extends FlexibleViewHolder {
        private CircleImageView ivHead;
        private TextView tvName;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvReply;
        private ImageView imgFilmHead;
        private TextView tvMyName, tvDesc;

        /**
         * Each child is looked up once by id in the inflated row; an id absent from the layout
         * leaves its field null.
         */
        public MViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            ivHead = view.findViewById(R.id.ivHead);
            tvName = view.findViewById(R.id.tvName);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            tvReply = view.findViewById(R.id.tvReply);
            imgFilmHead = view.findViewById(R.id.imgFilmHead);
            tvReply = view.findViewById(R.id.tvReply);
            tvMyName = view.findViewById(R.id.tvMyName);
            tvDesc = view.findViewById(R.id.tvDesc);

        }
    }
}
