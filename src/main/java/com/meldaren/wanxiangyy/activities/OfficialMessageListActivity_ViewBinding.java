/*
 * Binds OfficialMessageListActivity's five view fields by id and routes taps on iv_back to
 * onViewClicked through a debouncing listener. unbind clears the fields and that one listener, and
 * it throws if called a second time.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class OfficialMessageListActivity_ViewBinding implements Unbinder {
  private OfficialMessageListActivity target;

  /**
   * The back view has no field on the activity; it is kept here only so unbind can remove its
   * listener.
   */
  private View ivBackView;

  public OfficialMessageListActivity_ViewBinding(OfficialMessageListActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialMessageListActivity_ViewBinding(final OfficialMessageListActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name if an id is absent or has the wrong type.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_message = Utils.findRequiredViewAsType(source, R.id.rc_message, "field 'rc_message'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.view_error = null;
    target.tv_title = null;
    target.rc_message = null;
    target.refresh = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
