/*
 * Binds the search dialog views of a CreateDialogFragment to its fields and routes three clicks to
 * its onViewClicked handler. The constructor finds each view under source by id and assigns the
 * fields directly. For the search icon, the cancel text and the trash icon it also keeps the view
 * in a private field and installs a debouncing listener that forwards the clicked view. unbind
 * reverses both steps: it nulls the target's fields, then removes each listener and drops the kept
 * view. Calling unbind a second time throws IllegalStateException.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.FlowViewGroup;

public class CreateDialogFragment_ViewBinding implements Unbinder {
  private CreateDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the search icon.
   */
  private View view7f0902bf;

  /**
   * Kept only so unbind can remove the click listener set on the cancel text.
   */
  private View view7f09061b;

  /**
   * Kept only so unbind can remove the click listener set on the trash icon.
   */
  private View view7f0902cd;

  public CreateDialogFragment_ViewBinding(final CreateDialogFragment target, View source) {
    this.target = target;

    // Scratch variable reused for the three clickable views in turn, each copied into its own
    // field before the next lookup.
    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_movies = Utils.findRequiredViewAsType(source, R.id.ll_movies, "field 'll_movies'", LinearLayout.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.rc_search_result = Utils.findRequiredViewAsType(source, R.id.rc_search_result, "field 'rc_search_result'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", FlowViewGroup.class);
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0902bf = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before the first one
    // has been handled. All three views call the same target method, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f09061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trash, "method 'onViewClicked'");
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateDialogFragment target = this.target;
    // Guard against a second unbind; target is cleared first, so any repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tabLayout = null;
    target.refresh = null;
    target.viewpager = null;
    target.ll_content = null;
    target.ll_movies = null;
    target.fl_search = null;
    target.rc_search_result = null;
    target.ll_history = null;
    target.group = null;
    target.view_error = null;
    target.view_empty = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listener classes, which hold the final target.
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
  }
}
