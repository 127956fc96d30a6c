/*
 * Binds SignUpAppointmentActivity's views from a root view into its fields and sends clicks on
 * tv_next and iv_back to onViewClicked, which tells them apart by id. tv_next is both a field and
 * a click target, so it is looked up once and then cast to TextView. Every lookup is required, so
 * a missing id or a wrong view type fails during binding. The one-argument constructor binds
 * against the window's decor view. unbind clears the fields and both listeners, and a second call
 * throws.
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

public class SignUpAppointmentActivity_ViewBinding implements Unbinder {
  private SignUpAppointmentActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09067a;

  private View view7f090271;

  public SignUpAppointmentActivity_ViewBinding(SignUpAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpAppointmentActivity_ViewBinding(final SignUpAppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f09067a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rc_user = Utils.findRequiredViewAsType(source, R.id.rc_user, "field 'rc_user'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.view_empty = null;
    target.view_error = null;
    target.tv_title = null;
    target.tv_next = null;
    target.refresh = null;
    target.rc_user = null;

    // The listeners are removed before the references are dropped, so the views stop calling back
    // into the activity.
    view7f09067a.setOnClickListener(null);
    view7f09067a = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
