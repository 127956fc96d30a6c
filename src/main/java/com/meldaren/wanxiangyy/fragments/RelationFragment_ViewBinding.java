/*
 * Looks up ten views of the relation screen by id and stores them into RelationFragment's fields,
 * checking each one's type. It sets no click listeners, so unbind only has to null those fields.
 * unbind may run only once per binding.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class RelationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null so a second unbind can be
   * detected.
   */
  private RelationFragment target;

  /**
   * Each lookup is required, so a missing id or a wrong type throws here, and fields assigned
   * before that point stay set.
   */
  public RelationFragment_ViewBinding(RelationFragment target, View source) {
    this.target = target;

    target.fl_edit = Utils.findRequiredViewAsType(source, R.id.fl_edit, "field 'fl_edit'", FrameLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // view_error and view_empty are looked up without a type check and stored as plain View, so
    // any view class in the layout is accepted.
    target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.rc_search_friends = Utils.findRequiredViewAsType(source, R.id.rc_search_friends, "field 'rc_search_friends'", RecyclerView.class);
    target.rc_friends = Utils.findRequiredViewAsType(source, R.id.rc_friends, "field 'rc_friends'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelationFragment target = this.target;
    // Calling unbind twice throws on the second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_edit = null;
    target.et_search = null;
    target.fl_search = null;
    target.iv_search = null;
    target.ll_empty = null;
    target.refresh = null;
    target.view_error = null;
    target.view_empty = null;
    target.rc_search_friends = null;
    target.rc_friends = null;
  }
}
