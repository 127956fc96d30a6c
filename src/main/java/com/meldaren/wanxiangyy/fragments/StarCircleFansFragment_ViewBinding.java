/*
 * Looks up the refresh layout, error view and dynamic list in a StarCircleFansFragment's view tree
 * and stores them in its fields, and unbind later clears them. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class StarCircleFansFragment_ViewBinding implements Unbinder {
  private StarCircleFansFragment target;

  @UiThread
  public StarCircleFansFragment_ViewBinding(StarCircleFansFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.rc_dynamic = Utils.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rc_dynamic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarCircleFansFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.view_error = null;
    target.rc_dynamic = null;
  }
}
