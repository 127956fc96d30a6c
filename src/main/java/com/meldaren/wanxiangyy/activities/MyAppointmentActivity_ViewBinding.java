/*
 * Binds MyAppointmentActivity's view_top, tabLayout and viewPager fields, and routes debounced
 * clicks on iv_back to onViewClicked. Lookups throw during construction if an id is missing or of
 * the wrong class. unbind nulls those fields, detaches the listener and throws if called twice.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;

public class MyAppointmentActivity_ViewBinding implements Unbinder {
  private MyAppointmentActivity target;

  /**
   * Kept because iv_back has no activity field, and unbind needs the view to remove its listener.
   */
  private View ivBack;

  public MyAppointmentActivity_ViewBinding(MyAppointmentActivity target) {
    // Using the decor view as root means this constructor is valid only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAppointmentActivity_ViewBinding(final MyAppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tabLayout = null;
    target.viewPager = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
