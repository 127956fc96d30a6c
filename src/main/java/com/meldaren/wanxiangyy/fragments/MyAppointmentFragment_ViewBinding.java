/*
 * Finds the fragment's four views by id in the given root view and stores them in its fields,
 * failing at once when one is missing or has the wrong type. unbind clears those fields and can be
 * called only once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class MyAppointmentFragment_ViewBinding implements Unbinder {
  private MyAppointmentFragment target;

  public MyAppointmentFragment_ViewBinding(MyAppointmentFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.rc_appointment = Utils.findRequiredViewAsType(source, R.id.rc_appointment, "field 'rc_appointment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAppointmentFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.view_error = null;
    target.view_empty = null;
    target.rc_appointment = null;
  }
}
