/*
 * Connects WalletActivity's annotated fields and its onViewClicked handler to views from the
 * layout, and unbind undoes both. The constructor looks up each required view by id and assigns
 * the matching fields. It gives tv_withdrawal, iv_back, iv_calendar and tv_recharge a debouncing
 * click listener that forwards to onViewClicked. The views that hold listeners are kept in fields
 * so unbind can detach them.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private WalletActivity target;

  private View view7f080163;

  private View view7f0800d6;

  private View view7f080141;

  private View view7f0800c6;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_cash1 = Utils.findRequiredViewAsType(source, R.id.tv_cash1, "field 'tv_cash1'", TextView.class);
    target.tv_cash2 = Utils.findRequiredViewAsType(source, R.id.tv_cash2, "field 'tv_cash2'", TextView.class);
    // tv_withdrawal is both a field and a click target, so it is found once, cast and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal' and method 'onViewClicked'");
    target.tv_withdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'", TextView.class);
    view7f080163 = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps do not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // iv_back, iv_calendar and tv_recharge have click handlers only, with no fields on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view7f0800c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.tv_cash1 = null;
    target.tv_cash2 = null;
    target.tv_withdrawal = null;
    target.refresh = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
  }
}
