/*
 * Connects OpenVipActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view and stores it in the activity field of the same name. It
 * attaches debouncing click listeners to the back, pay and two service views, and each listener
 * forwards to onViewClicked. unbind clears those fields and detaches the listeners, and may be
 * called only once.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View ivBackView;
  private View tvPayView;
  private View flVipServiceView;
  private View tvServiceView;

  /**
   * Without an explicit root, views are searched in the window's decor view, so the layout must
   * already be set.
   */
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rc_select = Utils.findRequiredViewAsType(source, R.id.rc_select, "field 'rc_select'", RecyclerView.class);
    target.rc_paytype = Utils.findRequiredViewAsType(source, R.id.rc_paytype, "field 'rc_paytype'", RecyclerView.class);
    target.rc_privilege = Utils.findRequiredViewAsType(source, R.id.rc_privilege, "field 'rc_privilege'", RecyclerView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on pay does not start two
    // recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_vip_service, "method 'onViewClicked'");
    flVipServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.rc_select = null;
    target.rc_paytype = null;
    target.rc_privilege = null;
    target.tv_money = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    flVipServiceView.setOnClickListener(null);
    flVipServiceView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
