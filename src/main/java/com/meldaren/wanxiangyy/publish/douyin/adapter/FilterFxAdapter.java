/*
 * Shows a list of image resources as RecyclerView rows, each loading its cover with Glide and
 * showing its name, and reports long presses back as a row position. Every bind stores the row's
 * position as a tag on its root view. The adapter itself is the long-click listener of every row,
 * and onLongClick reads that tag and forwards it to the single registered listener. The list is
 * held by reference, so later changes to it show up here.
 */
package com.meldaren.wanxiangyy.publish.douyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.publish.douyin.bean.ImageResourceObj;

import java.util.List;

public class FilterFxAdapter extends RecyclerView.Adapter<FilterFxAdapter.ViewHolder> implements View.OnLongClickListener{

    private Context mContext;

    private List<ImageResourceObj> m_data_list;

    private OnItemLongPressListener m_listener;
    /**
     * One options object is shared by every bind, and the constructor sets center-crop and the
     * placeholder on it, so any later change to it affects every following load.
     */
    RequestOptions options = new RequestOptions();

    public FilterFxAdapter(Context context, List<ImageResourceObj> items) {
        mContext = context;
        m_data_list = items;
        options.centerCrop();
        options.placeholder(R.mipmap.default_filter); // 占位符
    }

    public void setOnItemLongPressListener(OnItemLongPressListener l) {
        this.m_listener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.douyin_filter_fx_list_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Registered once per created row. The position is read from the tag when the click
        // happens rather than captured here, because a recycled view is rebound to other
        // positions.
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageResourceObj item = m_data_list.get(position);
        // Set before the null check, so a row with a null entry still reports its position on long
        // press.
        holder.itemView.setTag(position);
        // A null entry binds nothing beyond the row's tag.
        if(null==item){return;}
        Glide.with(mContext).asBitmap().load(item.getCoverPath()).apply(options).into(holder.mImageView);
        holder.mTextView.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return m_data_list == null ? 0 : m_data_list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener set, a long press is ignored.
        if (m_listener != null) {
            m_listener.onItemLongPress(v, (Integer) v.getTag());
        }
        // Returning false leaves the long click unconsumed, so the view system treats it as not
        // handled.
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTextView;
        View mView;
        View mBackgroundView;
        public ViewHolder(View itemView) {
            super(itemView);

            mImageView = (ImageView) itemView.findViewById(R.id.image_view);
            mTextView = (TextView) itemView.findViewById(R.id.text_view);
            mView = itemView.findViewById(R.id.layer);
        }
    }

    public interface OnItemLongPressListener {
        void onItemLongPress(View v, int position);
    }
}
