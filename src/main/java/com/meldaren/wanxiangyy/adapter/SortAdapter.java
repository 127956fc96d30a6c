/*
 * Shows ResultMyStarCircle.StarCircle entries as a list grouped by letter. Each row has the
 * actor's picture, name, occupation and a follow button, with a letter header above each group's
 * first row and a separator view on each group's last row. Group edges are found by comparing an
 * item's section, the char code of its getActorLetter, with the first index holding that letter,
 * so equal letters must sit together in the list. A full bind sets all views and handlers, while a
 * bind with payloads only redraws the follow button. Follow and whole-row taps go to the
 * OnItemClickListener, while a content tap opens StarCircleDetailActivity directly.
 */
package com.meldaren.wanxiangyy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private List<ResultMyStarCircle.StarCircle> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public SortAdapter(Context context, List<ResultMyStarCircle.StarCircle> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here rather than in the ViewHolder constructor, so every holder
        // has its fields set before its first bind.
        View view = mInflater.inflate(R.layout.item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tvTag = (TextView) view.findViewById(R.id.tag);
        holder.tvName = (TextView) view.findViewById(R.id.name);
        holder.tv_occupation = (TextView)view.findViewById(R.id.tv_occupation);
        holder.tv_attention = (TextView)view.findViewById(R.id.tv_attention);
        holder.fl_attention = (FrameLayout)view.findViewById(R.id.fl_attention);
        holder.iv_head = (CircleImageView)view.findViewById(R.id.iv_head);
        holder.iv_add = (ImageView)view.findViewById(R.id.iv_add);
        holder.view_left = view.findViewById(R.id.view_left);
        holder.ll_content = (LinearLayout)view.findViewById(R.id.ll_content);
        return holder;
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
        TextView tvTag,tvName,tv_occupation,tv_attention;
        CircleImageView iv_head;
        View view_left;
        ImageView iv_add;
        LinearLayout ll_content;
        FrameLayout fl_attention;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position,List<Object> payloads) {
        if(payloads.isEmpty()){
            // Worked example with letters A, A, B: position 0 has section 65 and the first A is at
            // 0, so its header shows; position 1 also maps to 0, so its header hides; position 2
            // is the first B and shows "B".
            int sectionForPosition = getSectionForPosition(position);
            if(position == getPositionForSection(sectionForPosition)){
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(mData.get(position).getActorLetter());
            }else{
                holder.tvTag.setVisibility(View.GONE);
            }

            // The separator ends a group: the last row always gets it, and in the A, A, B example
            // row 1 gets it because row 2 is where B first appears.
            if(position==(mData.size()-1)){
                holder.view_left.setVisibility(View.VISIBLE);
            }else{
                int nextSectionForPosition = getSectionForPosition(position+1);
                if(position+1 == getPositionForSection(nextSectionForPosition)){
                    holder.view_left.setVisibility(View.VISIBLE);
                }else{
                    holder.view_left.setVisibility(View.GONE);
                }
            }

            ImageLoader.loadHeadImage(mData.get(position).getActorPic(),holder.iv_head);

            // getIsFollow must not be null; "1" means followed, and any other value draws the
            // theme-coloured unfollowed button with the add icon.
            holder.fl_attention.setBackgroundResource(mData.get(position).getIsFollow().equals("1") ?
                    R.drawable.shape_boder_textlight_circle:R.drawable.shape_boder_theme_circle);
            holder.tv_attention.setTextColor(mData.get(position).getIsFollow().equals("1") ?
                    mContext.getResources().getColor(R.color.textLightColor) : mContext.getResources().getColor(R.color.themeColor));
            holder.tv_attention.setText(mData.get(position).getIsFollow().equals("1") ? "已关注":"关注");
            holder.iv_add.setVisibility(mData.get(position).getIsFollow().equals("1") ?
                    View.GONE : View.VISIBLE);
            holder.fl_attention.setOnClickListener((View) ->{
                if(mOnItemClickListener !=null)
                    mOnItemClickListener.attention(position,!mData.get(position).getIsFollow().equals("1"));
            });
            // Opens the detail screen itself, passing the actor code under the "actorCode" extra,
            // without going through the listener.
            holder.ll_content.setOnClickListener((View) ->{
                Intent intent = new Intent(mContext, StarCircleDetailActivity.class);
                intent.putExtra("actorCode",mData.get(position).getActorCode());
                mContext.startActivity(intent);
            });
            // getActorType must not be null; an empty type clears the text so a recycled row does
            // not keep an older occupation.
            if(!mData.get(position).getActorType().isEmpty())
                holder.tv_occupation.setText(Utils.tagToOccupation(mData.get(position).getActorType()));
            else
                holder.tv_occupation.setText("");
            // The whole-row handler is attached only if a listener was set before this bind;
            // setting one later affects only rows bound afterwards.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(
                        (View) -> mOnItemClickListener.onItemClick(holder.itemView, position)
                );
            }
            holder.tvName.setText(mData.get(position).getActorName());
        }else{
            // Payload path repeats the follow-button styling only; header, separator, text and
            // handlers stay from the last full bind.
            holder.fl_attention.setBackgroundResource(mData.get(position).getIsFollow().equals("1") ?
                    R.drawable.shape_boder_textlight_circle:R.drawable.shape_boder_theme_circle);
            holder.tv_attention.setTextColor(mData.get(position).getIsFollow().equals("1") ?
                    mContext.getResources().getColor(R.color.textLightColor) : mContext.getResources().getColor(R.color.themeColor));
            holder.tv_attention.setText(mData.get(position).getIsFollow().equals("1") ? "已关注":"关注");
            holder.iv_add.setVisibility(mData.get(position).getIsFollow().equals("1") ?
                    View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);//回传点击view对象，位置
        void attention(int position,boolean isFollow);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first char of the letter unchanged as its char code; an empty letter makes
        // charAt throw, so each item needs at least one character.
        return mData.get(position).getActorLetter().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from index 0 comparing the upper-cased first char of each item's letter, so
        // each call costs up to getItemCount steps and a full bind makes one or two calls.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getActorLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // Reached only when no item's upper-cased first letter equals the section.
        return -1;
    }


}
