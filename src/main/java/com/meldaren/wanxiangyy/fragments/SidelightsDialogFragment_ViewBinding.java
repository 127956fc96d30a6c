/*
 * Connects SidelightsDialogFragment to its layout with ButterKnife. The constructor looks up the
 * refresh layout, the error and empty views, the count text, the list and the content container in
 * the given root view and assigns them to the fragment's fields. It also sends debounced clicks on
 * the close icon to onViewClicked. unbind nulls every one of those fields and detaches the click
 * listener. Calling it a second time throws.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SidelightsDialogFragment_ViewBinding implements Unbinder {
  private SidelightsDialogFragment target;

  /**
   * Held so unbind can remove the close-icon listener; the fragment has no field for this view.
   */
  private View ivCloseDetailView;

  public SidelightsDialogFragment_ViewBinding(SidelightsDialogFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // These two are looked up without a type check because the fragment declares them as plain
    // View.
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rc_sidelights = Utils.findRequiredViewAsType(source, R.id.rc_sidelights, "field 'rc_sidelights'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    // The close icon is found only to attach the click handler; a layout without it fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_close_detail, "method 'onViewClicked'");
    ivCloseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SidelightsDialogFragment target = this.target;
    // Once target is null, any further unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.view_error = null;
    target.view_empty = null;
    target.tv_count = null;
    target.rc_sidelights = null;
    target.ll_content = null;

    // Removing the listener stops late clicks from calling into the fragment after its views are
    // released.
    ivCloseDetailView.setOnClickListener(null);
    ivCloseDetailView = null;
  }
}
