/*
 * Binds LookAllActivity's views by resource id into its fields and sends clicks on R.id.iv_back
 * and R.id.iv_search to the activity's onViewClicked. The constructor does every lookup and
 * listener setup; unbind undoes both. The two View fields exist only so unbind can reach those
 * clickable views again, because the activity keeps no field for them.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class LookAllActivity_ViewBinding implements Unbinder {
  private LookAllActivity target;

  private View view2131165291;

  private View view2131165309;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public LookAllActivity_ViewBinding(LookAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookAllActivity_ViewBinding(final LookAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is missing
    // from source; the AsType variant also throws when the view is not of the given class.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.rc_type = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rc_type'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rc_lately = Utils.findRequiredViewAsType(source, R.id.rc_lately, "field 'rc_lately'", RecyclerView.class);
    target.rc_region = Utils.findRequiredViewAsType(source, R.id.rc_region, "field 'rc_region'", RecyclerView.class);
    target.rc_class = Utils.findRequiredViewAsType(source, R.id.rc_class, "field 'rc_class'", RecyclerView.class);
    target.rc_time = Utils.findRequiredViewAsType(source, R.id.rc_time, "field 'rc_time'", RecyclerView.class);
    target.rc_charge = Utils.findRequiredViewAsType(source, R.id.rc_charge, "field 'rc_charge'", RecyclerView.class);
    target.rc_content = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rc_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131165291 = view;
    // DebouncingOnClickListener runs doClick only while its shared enabled flag is set, then
    // re-enables it on a posted runnable, so near-simultaneous taps, even on both buttons, run
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131165309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookAllActivity target = this.target;
    // Clearing this.target next makes a second unbind throw here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.view_empty = null;
    target.view_error = null;
    target.rc_type = null;
    target.refresh = null;
    target.rc_lately = null;
    target.rc_region = null;
    target.rc_class = null;
    target.rc_time = null;
    target.rc_charge = null;
    target.rc_content = null;

    // Removing each listener drops the anonymous class, which captures target, from the view.
    view2131165291.setOnClickListener(null);
    view2131165291 = null;
    view2131165309.setOnClickListener(null);
    view2131165309 = null;
  }
}
