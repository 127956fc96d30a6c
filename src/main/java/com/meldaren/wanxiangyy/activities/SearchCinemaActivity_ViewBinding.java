/*
 * Looks up the seven views that SearchCinemaActivity uses by id and stores them in its fields. It
 * also sends clicks on the cancel and trash views to the activity's onViewClicked. unbind must run
 * only once after the constructor; it clears the fields and removes both click listeners.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.FlowViewGroup;

public class SearchCinemaActivity_ViewBinding implements Unbinder {
  private SearchCinemaActivity target;

  private View view2131297820;

  private View view2131296974;

  @UiThread
  public SearchCinemaActivity_ViewBinding(SearchCinemaActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCinemaActivity_ViewBinding(final SearchCinemaActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // view_error and view_empty are bound as plain View with no type check, unlike the typed
    // lookups around them.
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.rc_cinema = Utils.findRequiredViewAsType(source, R.id.rc_cinema, "field 'rc_cinema'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", FlowViewGroup.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297820 = view;
    // Debouncing drops a tap that arrives before the previous one is handled, so onViewClicked
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trash, "method 'onViewClicked'");
    view2131296974 = view;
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
    SearchCinemaActivity target = this.target;
    // A second unbind throws here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.view_error = null;
    target.view_empty = null;
    target.rc_cinema = null;
    target.refresh = null;
    target.group = null;
    target.ll_history = null;

    // Detaching the listeners removes the last references that the views hold back to the activity
    // through these listeners.
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
