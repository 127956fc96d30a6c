/*
 * Binds StarListActivity's view fields to views found by id in a source view, and routes clicks on
 * back, create-circle and search to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. The three click views are kept so that unbind can detach their
 * listeners. unbind nulls every bound field and throws if it is called a second time.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.SideBar;

public class StarListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private StarListActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewIvBack;

  private View viewLlCreateCircle;

  private View viewIvSearch;

  public StarListActivity_ViewBinding(StarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarListActivity_ViewBinding(final StarListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field in the message.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rc_recommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rc_recommend'", RecyclerView.class);
    target.rc_star = Utils.findRequiredViewAsType(source, R.id.rc_star, "field 'rc_star'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks across these bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_circle, "method 'onViewClicked'");
    viewLlCreateCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StarListActivity target = this.target;
    // A second unbind fails here rather than clearing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.et_search = null;
    target.rc_recommend = null;
    target.rc_star = null;
    target.sideBar = null;
    target.dialog = null;
    target.ll_content = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlCreateCircle.setOnClickListener(null);
    viewLlCreateCircle = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
