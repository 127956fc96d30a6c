/*
 * Fills the three view fields of StarCircleDiscussionFragment by looking up their ids in the given
 * root view and failing if a view is absent, and sets those fields to null again on unbind.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class StarCircleDiscussionFragment_ViewBinding implements Unbinder {
  private StarCircleDiscussionFragment target;

  public StarCircleDiscussionFragment_ViewBinding(StarCircleDiscussionFragment target,
      View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comments, "field 'rc_comments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarCircleDiscussionFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.view_error = null;
    target.rc_comments = null;
  }
}
