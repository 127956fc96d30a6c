/*
 * Looks up the detail screen's views in an inflated layout, stores them in the activity's fields
 * and wires its clickable views to the activity's single onViewClicked(View) handler. Every lookup
 * is required: a missing id, or a view of the wrong class, stops binding with an exception, so
 * layout and fields must change together. The constructor does all the lookups, and unbind() later
 * clears the same fields and listeners. The activity's fields are only valid between those two
 * calls, and unbind() may run only once per instance.
 */
package com.meldaren.wanxiangyy.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewDynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value here is how a second unbind()
     * call is detected.
     */
    private NewDynamicDetailActivity target;

    /**
     * Each view that gets a click listener is kept here so that unbind() can detach it, including
     * the five views that have no matching field on the activity.
     */
    private View ivMoreView;
    private View ivHeadView;
    private View tvNameView;
    private View tvAttentionView;
    private View tvTopicView;
    private View tvLocationView;
    private View tvCommentCountView;
    private View ivHeartView;
    private View ivBackView;
    private View flInputCommentView;
    private View flContentView;
    private View ivCommentView;
    private View ivShareView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * before this runs, or the required lookups fail.
     */
    public NewDynamicDetailActivity_ViewBinding(NewDynamicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs in a fixed order: fields first, then each click target's listener as soon as it
     * is found. If a lookup throws partway through, the earlier views stay bound and the later
     * ones stay unset.
     */
    public NewDynamicDetailActivity_ViewBinding(final NewDynamicDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source; the quoted text names the
        // field so the resulting message points at it.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
        // Views that are both a field and a click target are looked up once as a plain View, then
        // cast, so the same instance is stored in the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        // castView checks the view against the field's class, here ImageView, and fails with the
        // same field name if the layout uses another type.
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        ivMoreView = view;
        // All listeners forward to one handler, so onViewClicked must tell targets apart by the
        // view it receives. The debouncing base class drops a click that arrives before the
        // previous one has been released, so a quick double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout is stored only as a field; this binding attaches no listener to it.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        // iv_head is cast to the circular image class, so the layout must declare that class and
        // not a plain ImageView.
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_head_user = Utils.findRequiredViewAsType(source, R.id.iv_head_user, "field 'iv_head_user'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onViewClicked'");
        target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        tvAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.rc_covers = Utils.findRequiredViewAsType(source, R.id.rc_covers, "field 'rc_covers'", RecyclerView.class);
        target.cv_cover = Utils.findRequiredViewAsType(source, R.id.cv_cover, "field 'cv_cover'", CardView.class);
        target.cv_video = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cv_video'", CardView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.iv_cover_video = Utils.findRequiredViewAsType(source, R.id.iv_cover_video, "field 'iv_cover_video'", ImageView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic' and method 'onViewClicked'");
        target.tv_topic = Utils.castView(view, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        tvTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
        target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tv_comment_count' and method 'onViewClicked'");
        target.tv_comment_count = Utils.castView(view, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        tvCommentCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
        target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
        ivHeartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.tv_heart_num = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tv_heart_num'", TextView.class);
        target.rc_comments = Utils.findRequiredViewAsType(source, R.id.rc_comments, "field 'rc_comments'", RecyclerView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        // The last five targets are click-only: they are looked up and wired but never stored on
        // the activity, so the activity can reach them only through the view passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_input_comment, "method 'onViewClicked'");
        flInputCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_content, "method 'onViewClicked'");
        flContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field set above and detaches all thirteen listeners. After this call the
     * activity's view fields are null, so later code must not touch them.
     */
    @Override
    public void unbind() {
        NewDynamicDetailActivity target = this.target;
        // A second call throws instead of clearing silently, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected with the window even if the activity
        // object stays reachable.
        target.view_top = null;
        target.view_empty = null;
        target.sv_content = null;
        target.iv_more = null;
        target.refresh = null;
        target.iv_head = null;
        target.iv_head_user = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_star = null;
        target.tv_attention = null;
        target.tv_content = null;
        target.tv_type = null;
        target.rc_covers = null;
        target.cv_cover = null;
        target.cv_video = null;
        target.iv_cover = null;
        target.iv_cover_video = null;
        target.tv_total_time = null;
        target.tv_topic = null;
        target.tv_location = null;
        target.tv_comment_count = null;
        target.iv_heart = null;
        target.iv_location = null;
        target.tv_heart_num = null;
        target.rc_comments = null;
        target.ll_comment = null;

        // Each stored click view drops its listener, because the listener refers to target, before
        // the reference itself is cleared.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvAttentionView.setOnClickListener(null);
        tvAttentionView = null;
        tvTopicView.setOnClickListener(null);
        tvTopicView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        tvCommentCountView.setOnClickListener(null);
        tvCommentCountView = null;
        ivHeartView.setOnClickListener(null);
        ivHeartView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        flInputCommentView.setOnClickListener(null);
        flInputCommentView = null;
        flContentView.setOnClickListener(null);
        flContentView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
