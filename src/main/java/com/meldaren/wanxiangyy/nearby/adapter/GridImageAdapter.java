/*
 * Item count and view type both derive from list.size(), so the add cell, when present, sits at
 * index list.size(). Every cell gets the same code-built layout of image, plus text and delete
 * text, and binding chooses which are visible. The list is shared with the caller by reference:
 * setList stores and getData returns the same object, and delete clicks remove from it directly,
 * so the caller sees removals without any callback.
 */
package com.meldaren.wanxiangyy.nearby.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldaren.wanxiangyy.weight.SquareImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures followed by an "add" cell while fewer than selectMax are picked. Tapping
 * the add cell or a picture asks the listener to open the picker; the corner "×" removes a
 * picture. Cells are square and built in code.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    /**
     * Starts empty so counts work before setList; it is never null afterwards because setList
     * swaps null for a new list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of 9; with the default, 4 picked pictures give 5 cells and 9 give 9.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Neither this nor setList notifies the adapter; call notifyDataSetChanged after changing the
     * cap or list so the grid redraws.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position equals list.size() only for the add cell, because when the grid is full the
        // last position is list.size() - 1.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: both kinds share this layout, so onBindViewHolder must set each
        // child's visibility on every bind.
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SquareImageView image = new SquareImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#F5F5F5"));
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvAdd = new TextView(context);
        tvAdd.setText("+");
        tvAdd.setTextColor(Color.parseColor("#999999"));
        tvAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        cell.addView(tvAdd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView tvDel = new TextView(context);
        tvDel.setText("×");
        tvDel.setTextColor(Color.WHITE);
        tvDel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDel.setGravity(Gravity.CENTER);
        tvDel.setBackgroundColor(0x80000000);
        // 20dp converted to pixels; at density 3.0 the × box is 60 by 60 pixels.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        cell.addView(tvDel, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, tvAdd, tvDel);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageDrawable(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.tvDel.setVisibility(View.GONE);
            // Listeners are reassigned on every bind because holders are recycled across
            // positions; the add cell uses the no-argument callback.
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.tvDel.setVisibility(View.VISIBLE);
        String path = getPath(list.get(position));
        Glide.with(context)
                .load(path.startsWith("content://") ? Uri.parse(path) : path)
                .centerCrop()
                .into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (mOnAddPicClickListener != null) {
                // Reads the position at click time so it reflects removals since the bind; it is
                // passed on unchecked and can be RecyclerView.NO_POSITION.
                mOnAddPicClickListener.onAddPicClick(holder.getAdapterPosition());
            }
        });
        holder.tvDel.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Ignores clicks while the holder has no position, and the index check keeps removal
            // inside the list.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // A full grid had no add cell; it comes back at the end.
                if (list.size() + 1 == selectMax) {
                    notifyItemInserted(list.size());
                }
                // Rebinds from the removed index to the end so listeners match shifted positions;
                // removing index 2 of 9 gives a count of 9, so positions 2 to 8 rebind.
                notifyItemRangeChanged(index, getItemCount() - index);
            }
        });
    }

    /**
     * 优先显示压缩图，其次裁剪图、沙盒路径、原路径
     */
    private String getPath(LocalMedia media) {
        // Each source is used only when non-empty; a compressed flag with an empty compress path
        // falls through to the next check.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath() == null ? "" : media.getPath();
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onAddPicClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvAdd;
        TextView tvDel;

        ViewHolder(View itemView, ImageView image, TextView tvAdd, TextView tvDel) {
            super(itemView);
            this.image = image;
            this.tvAdd = tvAdd;
            this.tvDel = tvDel;
        }
    }
}
