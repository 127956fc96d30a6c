/*
 * Wires the film order detail screen's views into the activity and sends clicks on three of them
 * to its onViewClicked handler, then undoes all of it on unbind. The one-argument constructor
 * searches from the window's decor view and hands off to the two-argument one. That constructor
 * fills each target field by resource id and keeps the clickable views in fields so that unbind
 * can detach their listeners later. Unbind works once: a second call finds target null and throws.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.weight.BlurringView;

public class FilmOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind clears it; a null value marks the binding as already released.
     */
    private FilmOrderDetailActivity target;

    /**
     * These three fields exist only so unbind can remove the click listeners; they hold the back,
     * cinema and service views in that order.
     */
    private View view7f090271;
    private View view7f0901c8;
    private View view7f0906ce;

    public FilmOrderDetailActivity_ViewBinding(FilmOrderDetailActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public FilmOrderDetailActivity_ViewBinding(final FilmOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // view_top is bound as a plain View with no type check. The other fields go through
        // findRequiredViewAsType, which also checks the class. Both throw if the id is not found,
        // and the quoted string names the field in that error message.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
        target.iv_cover_2 = Utils.findRequiredViewAsType(source, R.id.iv_cover_2, "field 'iv_cover_2'", ImageView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_film_name = Utils.findRequiredViewAsType(source, R.id.tv_film_name, "field 'tv_film_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_director = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'tv_director'", TextView.class);
        target.tv_actor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tv_actor'", TextView.class);
        target.tv_cinema_name = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tv_cinema_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tv_ticket_num'", TextView.class);
        target.tv_code_name = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tv_code_name'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        // All three clickable views call the same onViewClicked, which must tell them apart by
        // view id. DebouncingOnClickListener suppresses repeat clicks that arrive in quick
        // succession, so a fast double tap triggers the handler once.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The reference is stored before the listener is attached, so unbind can always reach the
        // view it bound.
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_cinema, "method 'onViewClicked'");
        view7f0901c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
        view7f0906ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FilmOrderDetailActivity target = this.target;
        // This guard turns a repeated unbind into an immediate error instead of a silent second
        // pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call stops at the guard above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so they can be released
        // along with the layout.
        target.view_top = null;
        target.blurring_view = null;
        target.iv_cover_2 = null;
        target.iv_cover = null;
        target.tv_film_name = null;
        target.tv_type = null;
        target.tv_director = null;
        target.tv_actor = null;
        target.tv_cinema_name = null;
        target.tv_time = null;
        target.tv_ticket_num = null;
        target.tv_code_name = null;
        target.tv_code = null;
        target.tv_price = null;
        target.tv_ticket_count = null;
        target.tv_order = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so a listener left attached would keep the activity reachable from the
        // view.
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f0906ce.setOnClickListener(null);
        view7f0906ce = null;
    }
}
