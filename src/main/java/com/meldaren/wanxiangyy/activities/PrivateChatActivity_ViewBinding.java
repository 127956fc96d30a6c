/*
 * Connects views found under a root view to PrivateChatActivity's fields and sends clicks on the
 * back and gift icons to the activity's single onViewClicked. The two clicked views have no field
 * on the activity, so this class keeps them for unbind to detach their listeners.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds PrivateChatActivity's 4 view fields and 2 click targets. Every lookup is required: a
 * missing id or a view of the wrong type fails with the field or method named in the description.
 * unbind() undoes the binding and may run only once.
 */
public class PrivateChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as cleared.
   */
  private PrivateChatActivity target;

  private View viewIvBack;

  private View viewIvGift;

  public PrivateChatActivity_ViewBinding(PrivateChatActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateChatActivity_ViewBinding(final PrivateChatActivity target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.rc_chat = Utils.findRequiredViewAsType(source, R.id.rc_chat, "field 'rc_chat'", RecyclerView.class);
    // refreshLayout must be a SmartRefreshLayout and et_input an EditText; other types fail the
    // typed lookup.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call onViewClicked, so the activity tells back from gift by the clicked
        // view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onViewClicked'");
    viewIvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the check above.
    this.target = null;

    target.et_input = null;
    target.rc_chat = null;
    target.refreshLayout = null;
    target.tv_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGift.setOnClickListener(null);
    viewIvGift = null;
  }
}
