/*
 * Binds SetPassActivity's eight view fields to views under a given root, and sends clicks on skip,
 * back and confirm to its onViewClicked. All lookups happen in the constructor and throw if an id
 * is absent or has the wrong type. The three clickable views are kept in fields so unbind can
 * remove their listeners. unbind may be called only once.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  private View view7f0906d7;

  private View view7f090271;

  private View view7f09062e;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity.
   */
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    View view;
    target.ll_create = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'll_create'", LinearLayout.class);
    target.ll_reset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
    target.et_old_pass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'et_old_pass'", EditText.class);
    target.et_new_pass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'et_new_pass'", EditText.class);
    target.et_new_confirm = Utils.findRequiredViewAsType(source, R.id.et_new_confirm, "field 'et_new_confirm'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_confirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'et_confirm'", EditText.class);
    // tv_skip is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onViewClicked'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    view7f0906d7 = view;
    // Taps that arrive before the main thread resets the shared debounce state are dropped, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f09062e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a second call throws. It then nulls the fields and detaches the
   * listeners, whose anonymous classes hold the activity.
   */
  @Override
  public void unbind() {
    SetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_create = null;
    target.ll_reset = null;
    target.et_old_pass = null;
    target.et_new_pass = null;
    target.et_new_confirm = null;
    target.et_pass = null;
    target.et_confirm = null;
    target.tv_skip = null;

    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f09062e.setOnClickListener(null);
    view7f09062e = null;
  }
}
