/*
 * Binds the views of the combined search results screen into SearchAllFragment's fields, with each
 * lookup required and type-checked. Eleven of those views also get debouncing click listeners that
 * all call the fragment's onViewClicked with the tapped view. The binding keeps its own reference
 * to each of the eleven clickable views. This lets unbind detach their listeners after clearing
 * every fragment field. unbind must be called at most once.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the signal that the bindings are already cleared.
   */
  private SearchAllFragment target;

  /**
   * The eleven View fields below hold the clickable views in the order the constructor wires them,
   * and unbind detaches them in that same order.
   */
  private View view7f090668;

  private View view7f0906f3;

  private View view7f090700;

  private View view7f09063c;

  private View view7f09034e;

  private View view7f090345;

  private View view7f090373;

  private View view7f090344;

  private View view7f09033f;

  private View view7f09031c;

  private View view7f09032c;

  /**
   * target is final because every anonymous listener below captures it. The root must contain
   * every listed id with a compatible type; the first failure throws and stops binding midway.
   */
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    // The views bound only as fields, with no listener, are written straight into the fragment by
    // findRequiredViewAsType.
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    target.iv_star_head = Utils.findRequiredViewAsType(source, R.id.iv_star_head, "field 'iv_star_head'", CircleImageView.class);
    target.tv_star_name = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'tv_star_name'", TextView.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_star_page = Utils.findRequiredViewAsType(source, R.id.tv_star_page, "field 'tv_star_page'", TextView.class);
    View view;
    // For a view that needs both a field and a click, the lookup text names both uses, so a
    // missing view's error message says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_movie, "field 'tv_movie' and method 'onViewClicked'");
    // castView checks the view found above is a TextView before the fragment gets it, while the
    // binding keeps the same object, untyped, for the listener.
    target.tv_movie = Utils.castView(view, R.id.tv_movie, "field 'tv_movie'", TextView.class);
    view7f090668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Because the tabs and section headers all share this callback, onViewClicked must branch
        // on clickedView to know which was tapped.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tvs, "field 'tv_tvs' and method 'onViewClicked'");
    target.tv_tvs = Utils.castView(view, R.id.tv_tvs, "field 'tv_tvs'", TextView.class);
    view7f0906f3 = view;
    // Each listener is a separate debouncing instance, but the debounce is not per view, so a tap
    // on one view can be dropped if it quickly follows a tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_variety, "field 'tv_variety' and method 'onViewClicked'");
    target.tv_variety = Utils.castView(view, R.id.tv_variety, "field 'tv_variety'", TextView.class);
    view7f090700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_documentary, "field 'tv_documentary' and method 'onViewClicked'");
    target.tv_documentary = Utils.castView(view, R.id.tv_documentary, "field 'tv_documentary'", TextView.class);
    view7f09063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // fl_more_movie is bound without a click handler, unlike the nearby LinearLayout section
    // headers.
    target.rc_star_movie = Utils.findRequiredViewAsType(source, R.id.rc_star_movie, "field 'rc_star_movie'", RecyclerView.class);
    target.fl_more_movie = Utils.findRequiredViewAsType(source, R.id.fl_more_movie, "field 'fl_more_movie'", FrameLayout.class);
    // Each clickable section header (ll_*) is followed by a RecyclerView (rc_*) bound as a field,
    // and the same pattern repeats down to ll_dynamic and rc_dynamic.
    view = Utils.findRequiredView(source, R.id.ll_other_star, "field 'll_other_star' and method 'onViewClicked'");
    target.ll_other_star = Utils.castView(view, R.id.ll_other_star, "field 'll_other_star'", LinearLayout.class);
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rc_other_star = Utils.findRequiredViewAsType(source, R.id.rc_other_star, "field 'rc_other_star'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_movie_room_more, "field 'll_movie_room_more' and method 'onViewClicked'");
    target.ll_movie_room_more = Utils.castView(view, R.id.ll_movie_room_more, "field 'll_movie_room_more'", LinearLayout.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // banner_projection is looked up as a Banner, so a layout that declares any other view type
    // under this id fails the cast here.
    target.banner_projection = Utils.findRequiredViewAsType(source, R.id.banner_projection, "field 'banner_projection'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onViewClicked'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rc_user = Utils.findRequiredViewAsType(source, R.id.rc_user, "field 'rc_user'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_movie, "field 'll_movie' and method 'onViewClicked'");
    target.ll_movie = Utils.castView(view, R.id.ll_movie, "field 'll_movie'", LinearLayout.class);
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rc_movie = Utils.findRequiredViewAsType(source, R.id.rc_movie, "field 'rc_movie'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'll_message' and method 'onViewClicked'");
    target.ll_message = Utils.castView(view, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rc_message = Utils.findRequiredViewAsType(source, R.id.rc_message, "field 'rc_message'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_cinema, "field 'll_cinema' and method 'onViewClicked'");
    target.ll_cinema = Utils.castView(view, R.id.ll_cinema, "field 'll_cinema'", LinearLayout.class);
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rc_cinema = Utils.findRequiredViewAsType(source, R.id.rc_cinema, "field 'rc_cinema'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "field 'll_dynamic' and method 'onViewClicked'");
    target.ll_dynamic = Utils.castView(view, R.id.ll_dynamic, "field 'll_dynamic'", LinearLayout.class);
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last lookup; once it returns, every fragment field and all eleven listener views
    // are set.
    target.rc_dynamic = Utils.findRequiredViewAsType(source, R.id.rc_dynamic, "field 'rc_dynamic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAllFragment target = this.target;
    // A repeated call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, even if a later step in this method throws.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the view tree once that tree is
    // discarded.
    target.ll_star = null;
    target.iv_star_head = null;
    target.tv_star_name = null;
    target.tv_occupation = null;
    target.tv_star_page = null;
    target.tv_movie = null;
    target.tv_tvs = null;
    target.tv_variety = null;
    target.tv_documentary = null;
    target.rc_star_movie = null;
    target.fl_more_movie = null;
    target.ll_other_star = null;
    target.rc_other_star = null;
    target.ll_movie_room_more = null;
    target.banner_projection = null;
    target.ll_user = null;
    target.rc_user = null;
    target.ll_movie = null;
    target.rc_movie = null;
    target.ll_message = null;
    target.rc_message = null;
    target.ll_cinema = null;
    target.rc_cinema = null;
    target.ll_dynamic = null;
    target.rc_dynamic = null;

    // Each listener captured the fragment, so clearing it and then the binding's reference cuts
    // the last link between these views and the fragment.
    view7f090668.setOnClickListener(null);
    view7f090668 = null;
    view7f0906f3.setOnClickListener(null);
    view7f0906f3 = null;
    view7f090700.setOnClickListener(null);
    view7f090700 = null;
    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
  }
}
