/*
 * Binds MainActivity's views: a DrawerLayout, five ImageView and five TextView fields looked up
 * for the activity's own use, plus twelve click sources (five fl_ frames, tv_cancel and six ll_
 * rows). The click sources' debounced listeners all call the activity's single onViewClicked. All
 * lookups run eagerly in the constructor and fail fast if an id is missing or of the wrong class.
 * unbind may run only once: it nulls the eleven activity fields, removes every listener and
 * forgets the click views.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These twelve fields exist only so unbind can detach listeners. None of the clicked views is
   * stored in the activity, so without these fields the views would be unreachable from unbind.
   */
  private View flHome;

  private View flVip;

  private View flFind;

  private View flMessage;

  private View flPersonal;

  private View tvCancel;

  private View llTickets;

  private View llDrawer;

  private View llDraft;

  private View llInvitation;

  private View llSetting;

  private View llWallet;

  public MainActivity_ViewBinding(MainActivity target) {
    // The search root is the decor view, so construct only after the content view is set;
    // otherwise drawLayout, the first lookup, throws.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view. A layout whose drawLayout is not
    // a DrawerLayout makes this throw, with "field 'drawLayout'" in the message.
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.drawLayout, "field 'drawLayout'", DrawerLayout.class);
    // The icon and label lookups come in pairs sharing a suffix (home, member, find, message,
    // personal), one ImageView and one TextView for each suffix.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_member = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'iv_member'", ImageView.class);
    target.iv_find = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'iv_find'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.iv_personal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.tv_find = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tv_find'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);
    // For click-only views the description names just the method, because nothing is assigned to
    // the activity.
    view = Utils.findRequiredView(source, R.id.fl_home, "method 'onViewClicked'");
    flHome = view;
    // All twelve listeners route to one onViewClicked, so the activity has to distinguish them by
    // v.getId(); a newly bound id needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_vip, "method 'onViewClicked'");
    flVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_find, "method 'onViewClicked'");
    flFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onViewClicked'");
    flMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal, "method 'onViewClicked'");
    flPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tickets, "method 'onViewClicked'");
    llTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drawer, "method 'onViewClicked'");
    llDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draft, "method 'onViewClicked'");
    llDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation, "method 'onViewClicked'");
    llInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a double unbind: target is cleared before any other work, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled before the listeners are removed; the two groups are
    // independent, so their order does not matter.
    target.drawLayout = null;
    target.iv_home = null;
    target.iv_member = null;
    target.iv_find = null;
    target.iv_message = null;
    target.iv_personal = null;
    target.tv_home = null;
    target.tv_member = null;
    target.tv_find = null;
    target.tv_message = null;
    target.tv_personal = null;

    // setOnClickListener(null) drops the listener, which captures target, so views retained
    // elsewhere no longer hold the activity. Each field is then nulled so the binding itself holds
    // no views.
    flHome.setOnClickListener(null);
    flHome = null;
    flVip.setOnClickListener(null);
    flVip = null;
    flFind.setOnClickListener(null);
    flFind = null;
    flMessage.setOnClickListener(null);
    flMessage = null;
    flPersonal.setOnClickListener(null);
    flPersonal = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    llTickets.setOnClickListener(null);
    llTickets = null;
    llDrawer.setOnClickListener(null);
    llDrawer = null;
    llDraft.setOnClickListener(null);
    llDraft = null;
    llInvitation.setOnClickListener(null);
    llInvitation = null;
    llSetting.setOnClickListener(null);
    llSetting = null;
    llWallet.setOnClickListener(null);
    llWallet = null;
  }
}
