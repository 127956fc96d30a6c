/*
 * Connects the activity's annotated view fields and its click handler to views in the layout, and
 * later undoes this. The constructor looks up each view by id and fails if one is absent. Both
 * tv_cancel and iv_search send their clicks to onViewClicked. unbind clears these fields and
 * listeners so the views can be released.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class SearchFriendsBlackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private SearchFriendsBlackActivity target;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view7f09061b;

  /**
   * Kept so unbind can detach the search icon's listener.
   */
  private View view7f0902bf;

  public SearchFriendsBlackActivity_ViewBinding(SearchFriendsBlackActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendsBlackActivity_ViewBinding(final SearchFriendsBlackActivity target,
      View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rc_friends = Utils.findRequiredViewAsType(source, R.id.rc_friends, "field 'rc_friends'", RecyclerView.class);
    target.rc_search_friends = Utils.findRequiredViewAsType(source, R.id.rc_search_friends, "field 'rc_search_friends'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f09061b = view;
    // The debouncing listener drops a click that closely follows one just handled, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFriendsBlackActivity target = this.target;
    // A second unbind throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.view_error = null;
    target.view_empty = null;
    target.fl_search = null;
    target.ll_empty = null;
    target.et_search = null;
    target.rc_friends = null;
    target.rc_search_friends = null;
    target.refresh = null;

    // Removing the listeners releases the anonymous listeners, which capture target.
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
