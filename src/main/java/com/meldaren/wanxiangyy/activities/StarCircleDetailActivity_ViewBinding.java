/*
 * Wires StarCircleDetailActivity's view fields to views found under a root view and routes clicks
 * on nine of those views to the activity's single onViewClicked handler. The constructor looks up
 * each required view, casts it to the field's declared type and stores it on the activity.
 * Clickable views are also kept in this object's private fields so their listeners can be removed
 * later. unbind must be called at most once after construction: it nulls the activity's fields and
 * the listeners, and a second call throws.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.BlurringView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarCircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private StarCircleDetailActivity target;

    /**
     * Clickable views are held here, apart from the activity's fields, so unbind can detach their
     * listeners even though the activity's own references are already nulled.
     */
    private View view7f090271;

    private View view7f09060d;

    private View view7f0906ff;

    private View view7f090291;

    private View view7f090292;

    private View view7f090293;

    private View view7f09026e;

    private View view7f0901d6;

    /**
     * The only reference to the share button, whose view is not stored on the activity.
     */
    private View view7f0902c3;

    public StarCircleDetailActivity_ViewBinding(StarCircleDetailActivity target) {
        // Uses the window's decor view as the search root, so every ID is looked up across the
        // whole activity window; the content view must already be set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups do not depend on each other, but any missing ID or wrong type throws at once and
     * leaves the later fields unset.
     */
    public StarCircleDetailActivity_ViewBinding(final StarCircleDetailActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup, its cast and its listener
        // registration.
        View view;
        target.ab_layout = Utils.findRequiredViewAsType(source, R.id.ab_layout, "field 'ab_layout'", AppBarLayout.class);
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        // The description names both the field and the method, so an error for a missing view
        // mentions both uses; the untyped lookup is cast separately because the same View object
        // is also kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f090271 = view;
        // Each click forwards the clicked view to onViewClicked, which has to tell the nine
        // sources apart by view ID; the debouncing wrapper suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        view7f09060d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_num, "field 'tv_user_num' and method 'onViewClicked'");
        target.tv_user_num = Utils.castView(view, R.id.tv_user_num, "field 'tv_user_num'", TextView.class);
        view7f0906ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        // The three small head images each get their own listener, but all of them call the same
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_head1, "field 'iv_head1' and method 'onViewClicked'");
        target.iv_head1 = Utils.castView(view, R.id.iv_head1, "field 'iv_head1'", CircleImageView.class);
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head2, "field 'iv_head2' and method 'onViewClicked'");
        target.iv_head2 = Utils.castView(view, R.id.iv_head2, "field 'iv_head2'", CircleImageView.class);
        view7f090292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head3, "field 'iv_head3' and method 'onViewClicked'");
        target.iv_head3 = Utils.castView(view, R.id.iv_head3, "field 'iv_head3'", CircleImageView.class);
        view7f090293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", CircleImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_add_dynamic, "field 'iv_add_dynamic' and method 'onViewClicked'");
        target.iv_add_dynamic = Utils.castView(view, R.id.iv_add_dynamic, "field 'iv_add_dynamic'", ImageView.class);
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_input_comment, "field 'fl_input_comment' and method 'onViewClicked'");
        target.fl_input_comment = Utils.castView(view, R.id.fl_input_comment, "field 'fl_input_comment'", FrameLayout.class);
        view7f0901d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name toolBar differs from the ID tool_bar; the binding goes by the ID.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        // Looked up only for its click, so no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StarCircleDetailActivity target = this.target;
        // Guards against unbinding twice: the first call clears target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so this binding can no longer be reused even if a
        // later line throws.
        this.target = null;

        // Nulling the fields drops the activity's references to the views once it is unbound.
        target.ab_layout = null;
        target.view_top = null;
        target.iv_back = null;
        target.blurring_view = null;
        target.tv_add = null;
        target.tv_title = null;
        target.tv_name = null;
        target.tv_hot = null;
        target.tv_user_num = null;
        target.iv_cover = null;
        target.iv_head = null;
        target.iv_head1 = null;
        target.iv_head2 = null;
        target.iv_head3 = null;
        target.iv_head_user = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.iv_add_dynamic = null;
        target.fl_input_comment = null;
        target.toolBar = null;
        target.collapsingToolbar = null;

        // Each listener's anonymous class holds the activity, so it is removed before the view
        // reference is dropped.
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f09060d.setOnClickListener(null);
        view7f09060d = null;
        view7f0906ff.setOnClickListener(null);
        view7f0906ff = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
        view7f090293.setOnClickListener(null);
        view7f090293 = null;
        view7f09026e.setOnClickListener(null);
        view7f09026e = null;
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
    }
}
