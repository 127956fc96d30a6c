/*
 * Connects the fragment's rc_tvs field to the RecyclerView in its inflated layout and clears it
 * again on unbind.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class TvPlaySelectFragment_ViewBinding implements Unbinder {
  private TvPlaySelectFragment target;

  public TvPlaySelectFragment_ViewBinding(TvPlaySelectFragment target, View source) {
    this.target = target;

    target.rc_tvs = Utils.findRequiredViewAsType(source, R.id.rc_tvs, "field 'rc_tvs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TvPlaySelectFragment target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_tvs = null;
  }
}
