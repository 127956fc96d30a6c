/*
 * Looks up the views of a FaceMovieFragment's inflated layout by id, stores ten of them in the
 * fragment's fields, and gives six more click listeners that all call the fragment's onViewClicked
 * with the clicked view. The constructor needs a source view whose hierarchy already holds every
 * id used here. unbind undoes this once: it nulls the fields, removes the six listeners and drops
 * the fragment, so a second call fails.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

public class FaceMovieFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is also how a repeated
     * unbind is detected.
     */
    private FaceMovieFragment target;

    /**
     * These views got click listeners and are kept only so unbind can remove those listeners
     * again.
     */
    private View view7f0901dc;
    private View view7f0901fa;
    private View view7f0901f6;
    private View view7f0901df;
    private View view7f090325;
    private View view7f090662;

    public FaceMovieFragment_ViewBinding(final FaceMovieFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns a plain View, while findRequiredViewAsType also casts it to the
        // given class; the quoted text names the field in the error raised when the id is absent
        // from source.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rc_face_movie = Utils.findRequiredViewAsType(source, R.id.rc_face_movie, "field 'rc_face_movie'", RecyclerView.class);
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
        target.view_error = Utils.findRequiredView(source, R.id.view_error, "field 'view_error'");
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", FrameLayout.class);
        target.tv_others = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tv_others'", TextView.class);
        target.tv_variety_show = Utils.findRequiredViewAsType(source, R.id.tv_variety_show, "field 'tv_variety_show'", TextView.class);
        target.tv_wonderful_drama = Utils.findRequiredViewAsType(source, R.id.tv_wonderful_drama, "field 'tv_wonderful_drama'", TextView.class);
        target.tv_movie_num = Utils.findRequiredViewAsType(source, R.id.tv_movie_num, "field 'tv_movie_num'", TextView.class);
        // All six clickable views share one handler, so onViewClicked has to tell them apart by
        // the view it receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.fl_movie, "method 'onViewClicked'");
        view7f0901dc = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so rapid taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so each clicked view keeps a reference
                // to the fragment until unbind removes the listener.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_wonderful_drama, "method 'onViewClicked'");
        view7f0901fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_variety_show, "method 'onViewClicked'");
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_others, "method 'onViewClicked'");
        view7f0901df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_create_movie, "method 'onViewClicked'");
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_matching, "method 'onViewClicked'");
        view7f090662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaceMovieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping the old hierarchy
        // reachable.
        target.view_top = null;
        target.refresh = null;
        target.rc_face_movie = null;
        target.sv_content = null;
        target.view_error = null;
        target.view_empty = null;
        target.tv_others = null;
        target.tv_variety_show = null;
        target.tv_wonderful_drama = null;
        target.tv_movie_num = null;

        // Removing each listener breaks the link from the view back to the fragment that the
        // listener holds.
        view7f0901dc.setOnClickListener(null);
        view7f0901dc = null;
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
        view7f090662.setOnClickListener(null);
        view7f090662 = null;
    }
}
