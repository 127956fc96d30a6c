/*
 * Binds SheetActivity's views from a root view into the activity's fields and sends clicks on the
 * back view to onViewClicked; unbind undoes this. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set. Every lookup is required, so a
 * missing id or a view of the wrong type fails while binding instead of later. unbind works only
 * once: it clears target first, so a second call throws.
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

public class SheetActivity_ViewBinding implements Unbinder {
  private SheetActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f090271;

  public SheetActivity_ViewBinding(SheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SheetActivity_ViewBinding(final SheetActivity target, View source) {
    this.target = target;

    View view;
    target.rc_movie = Utils.findRequiredViewAsType(source, R.id.rc_movie, "field 'rc_movie'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_sheet_name = Utils.findRequiredViewAsType(source, R.id.tv_sheet_name, "field 'tv_sheet_name'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090271 = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_movie = null;
    target.refresh = null;
    target.tv_sheet_name = null;
    target.tv_introduction = null;
    target.tv_num = null;
    target.view_empty = null;
    target.view_error = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
