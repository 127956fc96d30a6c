/*
 * Binds MemberFragment to its layout with ButterKnife. The constructor finds each view by id in
 * the given root, stores it in the fragment's field, and routes clicks on tv_open and ll_change to
 * onViewClicked. unbind must be called once, after binding: it clears those fields and removes
 * both click listeners.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View tvOpenView;

  private View llChangeView;

  /**
   * The findRequired lookups throw if an id is missing from the layout or the view is not of the
   * expected type, so binding fails at once instead of leaving a field null.
   */
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onViewClicked'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    tvOpenView = view;
    // The debouncing listener drops rapid repeat clicks; both bound views call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'onViewClicked'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rc_vip_movie = Utils.findRequiredViewAsType(source, R.id.rc_vip_movie, "field 'rc_vip_movie'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind throws, since the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.view_cover = null;
    target.refresh = null;
    target.sv_content = null;
    target.banner = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_time = null;
    target.tv_open = null;
    target.ll_change = null;
    target.rc_vip_movie = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
  }
}
