/*
 * Wires StarCircleFansActivity's eight view fields to views found under a root view and sends
 * clicks on five views to its onViewClicked handler. The constructor binds the fields first. It
 * then looks up iv_back, iv_search, ll_circle_leader and ll_admin purely for their clicks. Every
 * clickable view is kept privately so that unbind can detach its listener. unbind clears the
 * activity's fields and the listeners once; calling it again throws.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarCircleFansActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    private StarCircleFansActivity target;

    private View view7f09030e;

    private View view7f090271;

    private View view7f0902bf;

    private View view7f09031d;

    private View view7f090311;

    public StarCircleFansActivity_ViewBinding(StarCircleFansActivity target) {
        // Searches the window's decor view, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public StarCircleFansActivity_ViewBinding(final StarCircleFansActivity target, View source) {
        this.target = target;

        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        // ll_add is both a field and a click source, so it is looked up untyped, cast, and kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
        target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        view7f09030e = view;
        // The debouncing wrapper suppresses rapid repeated taps before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_leader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'll_leader'", LinearLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
        target.rc_administrators = Utils.findRequiredViewAsType(source, R.id.rc_administrators, "field 'rc_administrators'", RecyclerView.class);
        target.rc_member = Utils.findRequiredViewAsType(source, R.id.rc_member, "field 'rc_member'", RecyclerView.class);
        // These four views have no field on the activity; the private references here are their
        // only holders and are needed to clear their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090271 = view;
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
        view = Utils.findRequiredView(source, R.id.ll_circle_leader, "method 'onViewClicked'");
        view7f09031d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_admin, "method 'onViewClicked'");
        view7f090311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StarCircleFansActivity target = this.target;
        // A second call throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.view_top = null;
        target.ll_add = null;
        target.ll_leader = null;
        target.iv_head = null;
        target.tv_circle_name = null;
        target.rc_administrators = null;
        target.rc_member = null;

        // The listeners capture the activity, so removing them stops the views from referencing
        // it.
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f09031d.setOnClickListener(null);
        view7f09031d = null;
        view7f090311.setOnClickListener(null);
        view7f090311 = null;
    }
}
