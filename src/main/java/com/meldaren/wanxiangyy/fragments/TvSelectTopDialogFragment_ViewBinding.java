/*
 * Wires the dialog's tabLayout, tv_name and viewpager fields to views in its layout, and sends
 * taps on iv_back to onViewClicked; unbind undoes all of it. Each view is looked up as required,
 * so a layout that lacks any of these ids makes the constructor throw.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;

public class TvSelectTopDialogFragment_ViewBinding implements Unbinder {
  private TvSelectTopDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View ivBackView;

  public TvSelectTopDialogFragment_ViewBinding(final TvSelectTopDialogFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores taps that arrive while an earlier one is still pending, so
    // a fast double tap calls onViewClicked only once.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TvSelectTopDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tv_name = null;
    target.viewpager = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
