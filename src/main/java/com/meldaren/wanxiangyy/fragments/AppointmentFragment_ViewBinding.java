/*
 * Connects AppointmentFragment's view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id under the given root and writes the result
 * straight into the fragment's fields, so the fragment must expose them to this class and the
 * layout must contain them all. unbind() first drops its own reference to the fragment, which
 * makes a second call fail, then nulls every field so the fragment holds no references to the
 * views.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binds AppointmentFragment's 15 view fields. Every lookup is required: a missing id or a view of
 * the wrong type fails with the field or method named in the description. unbind() undoes the
 * binding and may run only once.
 */
public class AppointmentFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that null is what the double-unbind check tests.
     */
    private AppointmentFragment target;

    public AppointmentFragment_ViewBinding(final AppointmentFragment target, View source) {
        this.target = target;

        // Each lookup also checks the view's class, so changing a view's type in the layout means
        // changing the class argument here too.
        target.ll_all_appointment = Utils.findRequiredViewAsType(source, R.id.ll_all_appointment, "field 'll_all_appointment'", LinearLayout.class);
        target.ll_my_appointment = Utils.findRequiredViewAsType(source, R.id.ll_my_appointment, "field 'll_my_appointment'", LinearLayout.class);
        target.ll_nearby_cinema = Utils.findRequiredViewAsType(source, R.id.ll_nearby_cinema, "field 'll_nearby_cinema'", LinearLayout.class);
        target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
        // view_top, view_cover, view_empty, view_error and view_banner are fetched as plain View,
        // so any view type is accepted for these ids.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.fl_nearby_user = Utils.findRequiredViewAsType(source, R.id.fl_nearby_user, "field 'fl_nearby_user'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rc_appointment = Utils.findRequiredViewAsType(source, R.id.rc_appointment, "field 'rc_appointment'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.view_banner = Utils.findRequiredView(source, R.id.view_banner, "field 'view_banner'");
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the reference into a local first so the field can be cleared before the view
        // fields are nulled.
        AppointmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_all_appointment = null;
        target.ll_my_appointment = null;
        target.ll_nearby_cinema = null;
        target.ll_order = null;
        target.view_top = null;
        target.fl_nearby_user = null;
        target.refresh = null;
        target.rc_appointment = null;
        target.banner = null;
        target.view_cover = null;
        target.sv_content = null;
        target.view_empty = null;
        target.view_error = null;
        target.view_banner = null;
        target.iv_add = null;
    }
}
