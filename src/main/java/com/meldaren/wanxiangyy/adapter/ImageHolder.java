/*
 * Caches the views of a row with a cover image, a type label, a name, a count, a hot label and
 * three circular head images, so binding code can set them without repeated lookups.
 */
package com.meldaren.wanxiangyy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_content;
    ImageView iv_cover;
    TextView tv_type;
    TextView tv_name;
    TextView tv_count;
    TextView tv_hot;
    CircleImageView iv_head1;
    CircleImageView iv_head2;
    CircleImageView iv_head3;

    /**
     * Each lookup runs once per holder; any id missing from the inflated layout leaves its field
     * null.
     */
    public ImageHolder(View itemView) {
        super(itemView);
        ll_content = itemView.findViewById(R.id.ll_content);
        iv_cover = itemView.findViewById(R.id.iv_cover);
        tv_type = itemView.findViewById(R.id.tv_type);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_count = itemView.findViewById(R.id.tv_count);
        tv_hot = itemView.findViewById(R.id.tv_hot);
        iv_head1 = itemView.findViewById(R.id.iv_head1);
        iv_head2 = itemView.findViewById(R.id.iv_head2);
        iv_head3 = itemView.findViewById(R.id.iv_head3);
    }
}
