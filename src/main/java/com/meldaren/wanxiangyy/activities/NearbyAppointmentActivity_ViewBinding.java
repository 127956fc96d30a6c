/*
 * Connects views found under a root view to NearbyAppointmentActivity's fields and sends clicks on
 * the back and add icons to the activity's onViewClicked. The constructor does all lookups and
 * listener wiring at once and keeps the two clicked views in its own fields. unbind later reads
 * those fields to detach the listeners, so the two must stay paired.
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
 * Binds NearbyAppointmentActivity's 6 view fields and 2 click targets. Every lookup is required: a
 * missing id or a view of the wrong type fails with the field or method named in the description.
 * unbind() undoes the binding and may run only once.
 */
public class NearbyAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared.
   */
  private NearbyAppointmentActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewIvBack;

  private View viewIvAdd;

  public NearbyAppointmentActivity_ViewBinding(NearbyAppointmentActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyAppointmentActivity_ViewBinding(final NearbyAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // The layout id rc_nearby_appointment fills the field named rc_appointment.
    target.rc_appointment = Utils.findRequiredViewAsType(source, R.id.rc_nearby_appointment, "field 'rc_appointment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Both listeners call the same onViewClicked, so the activity must tell back from add by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above.
    this.target = null;

    target.rc_appointment = null;
    target.refresh = null;
    target.view_empty = null;
    target.view_error = null;
    target.view_top = null;
    target.tv_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
