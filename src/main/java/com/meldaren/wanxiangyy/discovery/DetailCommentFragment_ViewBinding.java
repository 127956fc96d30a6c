/*
 * Binds the four view fields of DetailCommentFragment from an inflated layout and clears them
 * again later. The constructor looks up each id in source and fails if a view is missing or has
 * the wrong type. unbind nulls the fields and may run only once.
 */
package com.meldaren.wanxiangyy.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailCommentFragment_ViewBinding implements Unbinder {
  private DetailCommentFragment target;

  public DetailCommentFragment_ViewBinding(DetailCommentFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rc_interaction = Utils.findRequiredViewAsType(source, R.id.rc_interaction, "field 'rc_interaction'", RecyclerView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    DetailCommentFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rc_interaction = null;
    target.view_empty = null;
    target.iv_head = null;
  }
}
