/*
 * Connects AllAudienceActivity's layout to its fields through ButterKnife. The constructor looks
 * up each view by id, stores it on the activity, and wires the back button to the activity's
 * onViewClicked. unbind clears the same fields and that listener.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AllAudienceActivity's 5 view fields and 1 click target. Every lookup is required: a
 * missing id or a view of the wrong type fails with the field or method named in the description.
 * unbind() undoes the binding and may run only once.
 */
public class AllAudienceActivity_ViewBinding implements Unbinder {
  private AllAudienceActivity target;

  private View viewIvBack;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this is built.
   */
  public AllAudienceActivity_ViewBinding(AllAudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllAudienceActivity_ViewBinding(final AllAudienceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_audience = Utils.findRequiredViewAsType(source, R.id.rc_audience, "field 'rc_audience'", RecyclerView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The back view is kept in viewIvBack only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllAudienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind call fails the null check above
    // and throws.
    this.target = null;

    target.tv_title = null;
    target.rc_audience = null;
    target.view_empty = null;
    target.view_error = null;
    target.refresh = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
