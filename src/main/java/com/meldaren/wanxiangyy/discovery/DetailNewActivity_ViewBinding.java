/*
 * Binds DetailNewActivity's list, error, empty and back views, and routes back-button clicks to
 * its onViewClicked. The constructor fails on a missing or wrongly typed view, and unbind clears
 * the fields and the click listener exactly once.
 */
package com.meldaren.wanxiangyy.discovery;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class DetailNewActivity_ViewBinding implements Unbinder {
  private DetailNewActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f090271;

  @UiThread
  public DetailNewActivity_ViewBinding(DetailNewActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailNewActivity_ViewBinding(final DetailNewActivity target, View source) {
    this.target = target;

    target.rc_detail = Utils.findRequiredViewAsType(source, R.id.rc_detail, "field 'rc_detail'", RecyclerView.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090271 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws.
    DetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_detail = null;
    target.view_error = null;
    target.view_empty = null;
    target.iv_back = null;

    // Removing the listener drops the anonymous listener's hold on target.
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
