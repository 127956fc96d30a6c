/*
 * Connects SheetTvSelectTopDialogFragment to its layout with ButterKnife. The constructor finds
 * the tab layout, the name text and the pager in the given root view, stores them in the
 * fragment's fields, and sends debounced clicks on the back icon to onViewClicked. unbind reverses
 * this by nulling those fields and removing the click listener, and it may run only once per
 * binding.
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

public class SheetTvSelectTopDialogFragment_ViewBinding implements Unbinder {
  private SheetTvSelectTopDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View ivBackView;

  public SheetTvSelectTopDialogFragment_ViewBinding(SheetTvSelectTopDialogFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // A required lookup fails at bind time if the layout has no iv_back, instead of leaving a null
    // listener target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SheetTvSelectTopDialogFragment target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tv_name = null;
    target.viewpager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
