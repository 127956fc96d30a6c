/*
 * Binds the fragment's rc_well_received field to the RecyclerView with that id in its layout and
 * clears the field on unbind. The constructor throws if the layout has no such view.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class WellReceivedFragment_ViewBinding implements Unbinder {
  private WellReceivedFragment target;

  public WellReceivedFragment_ViewBinding(WellReceivedFragment target, View source) {
    this.target = target;

    target.rc_well_received = Utils.findRequiredViewAsType(source, R.id.rc_well_received, "field 'rc_well_received'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WellReceivedFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_well_received = null;
  }
}
