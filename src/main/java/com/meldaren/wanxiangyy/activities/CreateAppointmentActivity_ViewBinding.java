/*
 * Binds the create-appointment screen by finding its seven field views in a root view and wiring
 * six views to the activity's onViewClicked through debouncing listeners. unbind undoes both and
 * can run only once.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class CreateAppointmentActivity_ViewBinding implements Unbinder {
  private CreateAppointmentActivity target;

  /**
   * Kept only so unbind can detach listeners. iv_back and iv_closes have no activity field, so
   * ivBackView and ivClosesView are their only references.
   */
  private View tvNextView;

  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  private View ivBackView;

  private View ivClosesView;

  /**
   * Uses the window's decor view, so the content view must be set before this runs.
   */
  public CreateAppointmentActivity_ViewBinding(CreateAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAppointmentActivity_ViewBinding(final CreateAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing id or type mismatch throws, leaving later
    // views unbound.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'onViewClicked'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'onViewClicked'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tv_type3' and method 'onViewClicked'");
    target.tv_type3 = Utils.castView(view, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    // Bound for clicks only; the activity's @OnClick list names the same six ids this constructor
    // wires.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closes, "method 'onViewClicked'");
    ivClosesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the seven activity fields and then the listeners; target is nulled first, so a second
   * call throws.
   */
  @Override
  public void unbind() {
    CreateAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tv_next = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.tv_count = null;
    target.et_input = null;

    // Each listener is detached before its reference is dropped. Each one captures the activity
    // and would otherwise keep it reachable through the view.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClosesView.setOnClickListener(null);
    ivClosesView = null;
  }
}
