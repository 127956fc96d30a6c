/*
 * Connects a StarCircleInstroductionFragment to its inflated layout. Each bound field is looked up
 * by id in source and cast to its declared type. The ll_open row and the three tab labels get
 * click listeners that forward to target.onViewClicked. Those four clicked views are also kept
 * here so that unbind can detach their listeners. Binding happens once in the constructor, and
 * unbind undoes it and may be called only once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarCircleInstroductionFragment_ViewBinding implements Unbinder {
  private StarCircleInstroductionFragment target;

  /**
   * Kept only so that unbind can remove the listener set on it; the same holds for the three
   * fields below.
   */
  private View tvMovieView;

  private View tvTvView;

  private View tvVarietyView;

  private View llOpenView;

  @UiThread
  public StarCircleInstroductionFragment_ViewBinding(final StarCircleInstroductionFragment target,
      View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_master_introduction = Utils.findRequiredViewAsType(source, R.id.tv_master_introduction, "field 'tv_master_introduction'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_movie, "field 'tv_movie' and method 'onViewClicked'");
    target.tv_movie = Utils.castView(view, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    tvMovieView = view;
    // The debouncing listener ignores a quick repeat tap and passes the clicked view to the
    // fragment's shared handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv, "field 'tv_tv' and method 'onViewClicked'");
    target.tv_tv = Utils.castView(view, R.id.tv_tv, "field 'tv_tv'", TextView.class);
    tvTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_variety, "field 'tv_variety' and method 'onViewClicked'");
    target.tv_variety = Utils.castView(view, R.id.tv_variety, "field 'tv_variety'", TextView.class);
    tvVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc_recommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rc_recommend'", RecyclerView.class);
    // ll_open has no field in the fragment; it is only a click target.
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onViewClicked'");
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarCircleInstroductionFragment target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.tv_open = null;
    target.tv_introduction = null;
    target.iv_open = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_master_introduction = null;
    target.tv_movie = null;
    target.tv_tv = null;
    target.tv_variety = null;
    target.rc_recommend = null;

    // Removing the listeners drops their references to target, which the anonymous listener
    // classes captured.
    tvMovieView.setOnClickListener(null);
    tvMovieView = null;
    tvTvView.setOnClickListener(null);
    tvTvView = null;
    tvVarietyView.setOnClickListener(null);
    tvVarietyView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
  }
}
