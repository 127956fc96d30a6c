/*
 * Binds the name field of SettingProjectionNameActivity and sends clicks on back and save to its
 * onViewClicked. Both clickable views are kept so unbind can detach their listeners. A missing id
 * or wrong view type makes the constructor throw, and unbind works only once.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class SettingProjectionNameActivity_ViewBinding implements Unbinder {
  private SettingProjectionNameActivity target;

  private View view7f090271;

  private View view7f0906b1;

  public SettingProjectionNameActivity_ViewBinding(SettingProjectionNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run against source. et_name must be an EditText, or the typed lookup throws here
   * rather than later.
   */
  public SettingProjectionNameActivity_ViewBinding(final SettingProjectionNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0906b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target before anything else, so a repeated call is caught by the check.
   */
  @Override
  public void unbind() {
    SettingProjectionNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;

    view7f090271.setOnClickListener(null);
    view7f090271 = null;
    view7f0906b1.setOnClickListener(null);
    view7f0906b1 = null;
  }
}
