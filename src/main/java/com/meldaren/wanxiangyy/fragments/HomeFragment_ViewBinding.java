/*
 * Binds HomeFragment's annotated views in the ButterKnife style. The constructor looks up each
 * view in the source view and stores it in the fragment's fields, and it routes clicks on the
 * search field and search icon to onViewClicked through a debouncing listener. unbind clears those
 * fields and listeners, and a second call throws.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.CustomViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These views hold click listeners and are kept so that unbind can detach them.
   */
  private View viewEtSearch;

  private View viewIvSearch;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.view_raw_bar = Utils.findRequiredView(source, R.id.view_raw_bar, "field 'view_raw_bar'");
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // The search field is both a bound field and a click source, so it is fetched once as a View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The search icon gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_raw_bar = null;
    target.iv_logo = null;
    target.et_search = null;
    target.viewPager = null;
    target.tabLayout = null;

    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
