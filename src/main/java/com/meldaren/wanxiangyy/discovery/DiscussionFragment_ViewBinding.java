/*
 * Looks up the fragment's refresh layout, list and empty view by id in the given root view and
 * assigns them to its fields. unbind nulls those fields and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.meldaren.wanxiangyy.discovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class DiscussionFragment_ViewBinding implements Unbinder {
  private DiscussionFragment target;

  public DiscussionFragment_ViewBinding(DiscussionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or has the
    // wrong type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rc_interaction = Utils.findRequiredViewAsType(source, R.id.rc_interaction, "field 'rc_interaction'", RecyclerView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
  }

  @Override
  public void unbind() {
    DiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rc_interaction = null;
    target.view_empty = null;
  }
}
