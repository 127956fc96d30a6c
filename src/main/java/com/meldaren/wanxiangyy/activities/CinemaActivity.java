/*
 * Shows one cinema's detail screen: header and contact info, five score bars, a paged list of
 * reviews with likes, a banner of movies now showing with one tab per showtime, a check-in button,
 * and share, phone and navigation popups. initData builds the adapters and popups, then fires
 * three independent presenter requests (detail, first review page, today's shows); each
 * CinemaActivityView callback fills only its own views, so responses may arrive in any order. The
 * lists projections, comments and fragments are owned here and handed to their adapters, so
 * callbacks mutate them in place and then notify. cinemaDetail stays null until the detail
 * response arrives, and the phone, address, share and chat actions check it first. indexNum
 * carries the review paging cursor between the first-page and load-more calls.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.AppBarStateChangeListener;
import com.meldaren.wanxiangyy.adapter.CatFilmBannerAdapter;
import com.meldaren.wanxiangyy.adapter.CinemaCommentAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.MapListAdapter;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaClock;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.fragments.FilmFragment;
import com.meldaren.wanxiangyy.nearby.CinemaCommentsActivity;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;
import com.meldaren.wanxiangyy.presenter.CinemaActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.CinemaActivityView;
import com.meldaren.wanxiangyy.weight.AutoFitHeightViewPager;
import com.meldaren.wanxiangyy.weight.BlurringView;
import com.meldaren.wanxiangyy.weight.RemindCinemaClockDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 影院详情
 */
public class CinemaActivity extends BaseActivity<CinemaActivityPresenter> implements CinemaActivityView {

    /**
     * Horizontal banner of the movies this cinema shows; its adapter reads projections, and
     * selecting a page rebuilds the movie card and showtime tabs below through
     * onPageChangeListener.
     */
    @BindView(R.id.banner_projection)
    Banner banner_projection;
    private CatFilmBannerAdapter filmBannerAdapter;
    /**
     * Same list instance the banner adapter holds, so getCatMovieShowSuccess clears and refills it
     * rather than replacing it.
     */
    private List<ResultCatMovie> projections;
    @BindView(R.id.cv_film)
    CardView cv_film;
    @BindView(R.id.iv_movie_cover)
    ImageView iv_movie_cover;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.ratingbar1)
    RatingBar ratingbar1;
    @BindView(R.id.tv_score1)
    TextView tv_score1;
    @BindView(R.id.ratingbar2)
    RatingBar ratingbar2;
    @BindView(R.id.tv_score2)
    TextView tv_score2;
    @BindView(R.id.ratingbar3)
    RatingBar ratingbar3;
    @BindView(R.id.tv_score3)
    TextView tv_score3;
    @BindView(R.id.ratingbar4)
    RatingBar ratingbar4;
    @BindView(R.id.tv_score4)
    TextView tv_score4;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.rc_comment)
    RecyclerView rc_comment;
    private CinemaCommentAdapter cinemaCommentAdapter;
    /**
     * Backing list of CinemaCommentAdapter; an entry whose type is -1 stands for the empty-list
     * row, and the like callbacks index into this list by adapter position.
     */
    private List<ResultCinemaListBean.CinemaCommentListBean> comments;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.viewPager)
    public AutoFitHeightViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    /**
     * One FilmFragment per show of the selected movie, kept index-aligned with the ViewPager pages
     * and tab titles; both are rebuilt together whenever the selected movie changes.
     */
    private List<Fragment> fragments;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    /**
     * Review paging cursor sent to the presenter: set to "0" before a first-page load and replaced
     * by the server's getIndexNum value after every successful page.
     */
    private String indexNum;
    @BindView(R.id.ab_layout)
    AppBarLayout ab_layout;
    /**
     * Cinema key read from the launching intent's "cinemaNo" extra; it is null if the extra is
     * absent, and it is passed to every request this screen makes.
     */
    private String cinemaNo;
    @BindView(R.id.ll_write_comment)
    View llWriteComment;
    @BindView(R.id.tv_punch)
    TextView tv_punch;
    /**
     * Null until getCinemaDetailSuccess runs; the phone, address and share clicks, the map
     * listener and the chat launches all depend on it being set.
     */
    private ResultCinemaDetail cinemaDetail;
    @BindView(R.id.tv_dynamic)
    RadioButton tv_dynamic;
    @BindView(R.id.tv_comment)
    RadioButton tv_comment;
    @BindView(R.id.view_dynamic)
    View view_dynamic;
    @BindView(R.id.view_comment)
    View view_comment;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private View phoneView;
    /**
     * Both popups are built once in initData and reused on every open, so their listeners and
     * contents survive between showings.
     */
    private PopupWindow phoneWindow;
    private TextView tv_phone_play;
    private View mapsView;
    private PopupWindow mapsWindow;
    /**
     * Package names checked with Utils.isInstalled when building the map list; GAODE_MAP is also
     * set as the target package of its navigation intent.
     */
    public static String GAODE_MAP = "com.autonavi.minimap";//高德地图包名
    public static String BAIDU_MAP = "com.baidu.BaiduMap";//百度地图包名
    public static String TENXUN_MAP = "com.tencent.map";//腾讯地图包名
    private MapListAdapter mapListAdapter;
    /**
     * Display labels of the installed map apps; mapsClickListener matches a tapped label back to
     * its app by string equality with the same string resources.
     */
    private List<String> maps;

    /**
     * A logged-in user's tap sends type 1 for a like and 2 for an unlike; position is passed
     * through unchanged so userThumbUpCommentSuccess can update exactly that row. Without a user
     * id the login screen opens instead.
     */
    private CinemaCommentAdapter.CinemaCommentListener cinemaCommentListener = (position, isLike) -> {
        if (!SharedPreferencesUtils.getUserId().isEmpty()) {
            mPresenter.userThumbUpComment(SharedPreferencesUtils.getUserId(), cinemaNo,
                    comments.get(position).getCommentId(), isLike ? 1 : 2, position);
        } else {
            startActivity(new Intent(this, LoginCodeActivity.class));
        }
    };

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets the cursor and reloads only the detail, not the reviews; pull-to-refresh is
            // switched off in initData, so this path is not reached by pulling.
            indexNum = "0";
            mPresenter.getCinemaDetail((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), cinemaNo, "", "");
        }
    };

    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // Rebuilds the movie card for banner page i, the same work getCatMovieShowSuccess does
            // for page 0. The description joins the non-empty parts with "  |  ": duration "120",
            // type "X" and actor "A,B" give "120分钟  |  X  |  A,B"; here the actor string is used
            // as received.
            Glide.with(CinemaActivity.this).load(projections.get(i).getMoviePic()).fitCenter().listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // blurring_view draws a blurred copy of iv_movie_cover, so it must be
                    // invalidated once the new bitmap is ready; returning false lets Glide still
                    // put the image into the view.
                    blurring_view.invalidate();
                    return false;
                }
            })
                    .into(iv_movie_cover);
            tv_movie_name.setText(projections.get(i).getMovieName());
            String desc = "";
            if (!projections.get(i).getDuration().isEmpty()) {
                desc = projections.get(i).getDuration() + "分钟";
            }
            if (!projections.get(i).getType().isEmpty()) {
                if (desc.isEmpty()) {
                    desc = projections.get(i).getType();
                } else {
                    desc = desc + "  |  " + projections.get(i).getType();
                }
            }
            if (!projections.get(i).getActor().isEmpty()) {
                if (desc.isEmpty()) {
                    desc = projections.get(i).getActor();
                } else {
                    desc = desc + "  |  " + projections.get(i).getActor();
                }
            }
            tv_type.setText(desc);
            // Tabs come from the selected movie's show list, each titled by its show time; a movie
            // with no shows produces zero tabs and an empty fragments list.
            int navitemcount = projections.get(i).getShowList().size();      //导航栏Item的个数
            String[] titles = new String[navitemcount];
            for (int j = 0; j < navitemcount; j++) {
                titles[j] = projections.get(i).getShowList().get(j).getShowTime();
            }
            // Clearing and refilling the same list keeps fragment j equal to page j, which the
            // tv_buy handler relies on when it indexes fragments by viewPager.getCurrentItem().
            fragments.clear();
            for (int j = 0; j < navitemcount; j++) {
                FilmFragment fragment = new FilmFragment();

                Bundle bundle = new Bundle();
                // Each fragment receives its own show object and its index, set before the
                // fragment is attached.
                bundle.putSerializable("catMovie", projections.get(i).getShowList().get(j));
                bundle.putInt("position", j);

                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // A fresh adapter replaces all the previous movie's pages; up to four pages on each
            // side stay alive off screen, and the tab strip is rebound to the new titles and moved
            // back to the first show.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, titles);
            tabLayout.setCurrentTab(0);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * One listener serves the buttons in both popups. Both layouts contain a tv_cancel id, so that
     * case dismisses both windows; dismissing a window that is not showing does nothing.
     */
    private View.OnClickListener clickListener = v -> {
        switch (v.getId()) {

            case R.id.tv_phone_play:
                phoneWindow.dismiss();
                // ACTION_DIAL only opens the dialer with the cinema's number filled in from
                // tv_phone, so the call is never placed without the user.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                intentPhone.setData(Uri.parse("tel:" + tv_phone.getText().toString()));
                startActivity(intentPhone);
                break;

            case R.id.tv_cancel:
                mapsWindow.dismiss();
                phoneWindow.dismiss();
                break;
        }
    };

    /**
     * Restores full window opacity when the phone or map popup closes, undoing the 0.5 dim applied
     * when it was shown.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setBackgroundAlpha(1f);

    @Override
    protected CinemaActivityPresenter createPresenter() {
        return new CinemaActivityPresenter(this);
    }

    @Override
    public boolean darkBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cinema;
    }

    @Override
    protected void initData() {
        // Setup order matters: lists and adapters must exist before the presenter requests at the
        // end, because the callbacks clear, fill and notify them.
        setSupportActionBar(toolbar);

        cinemaNo = getIntent().getStringExtra("cinemaNo");

        mapsView = LayoutInflater.from(this).inflate(R.layout.popwindow_map_list, null);

        // Makes blurring_view blur whatever iv_movie_cover shows; the Glide listeners invalidate
        // it after each image change.
        blurring_view.setBlurredView(iv_movie_cover);
        // The toolbar title shows only when the app bar is fully collapsed; in the expanded and
        // intermediate states the header already shows the name, so the title is hidden.
        ab_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tv_title.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setVisibility(View.GONE);
                }
            }
        });

        // The map popup holds a list of installed map apps plus a cancel button that goes through
        // clickListener.
        RecyclerView rc_maps = (RecyclerView) mapsView.findViewById(R.id.rc_maps);
        TextView tv_cancel = (TextView) mapsView.findViewById(R.id.tv_cancel);
        rc_maps.setLayoutManager(new LinearLayoutManager(this));
        tv_cancel.setOnClickListener(clickListener);
        maps = new ArrayList<>();
        mapListAdapter = new MapListAdapter(this, maps);
        mapListAdapter.setMapsClickListener(mapsClickListener);
        rc_maps.setAdapter(mapListAdapter);
        // Focusable with a transparent background and outside touches enabled, so a tap outside
        // the popup or the back key closes it and triggers dismissListener.
        mapsWindow = new PopupWindow(mapsView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mapsWindow.setFocusable(true);
        mapsWindow.setBackgroundDrawable(new ColorDrawable(0));
        mapsWindow.setOutsideTouchable(true);
        mapsWindow.setTouchable(true);
        mapsWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        mapsWindow.setOnDismissListener(dismissListener);

        // The phone popup's call button text is filled with the cinema's number in
        // getCinemaDetailSuccess; until then it keeps its layout text.
        phoneView = LayoutInflater.from(this).inflate(R.layout.popwindow_phone, null);
        tv_phone_play = (TextView) phoneView.findViewById(R.id.tv_phone_play);
        tv_phone_play.setOnClickListener(clickListener);
        phoneView.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        phoneWindow = new PopupWindow(phoneView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        phoneWindow.setFocusable(true);
        phoneWindow.setBackgroundDrawable(new ColorDrawable(0));
        phoneWindow.setOutsideTouchable(true);
        phoneWindow.setTouchable(true);
        phoneWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        phoneWindow.setOnDismissListener(dismissListener);

        rc_comment.setLayoutManager(new LinearLayoutManager(this));
        comments = new ArrayList<>();
        // The adapter also gets cinemaNo, and likes are reported back through
        // cinemaCommentListener.
        cinemaCommentAdapter = new CinemaCommentAdapter(comments, this, cinemaNo);
        cinemaCommentAdapter.setCinemaCommentListener(cinemaCommentListener);
        rc_comment.setAdapter(cinemaCommentAdapter);

        // The banner is attached to an empty list here; getCatMovieShowSuccess fills it once shows
        // arrive.
        projections = new ArrayList<>();
        filmBannerAdapter = new CatFilmBannerAdapter(this, projections);
        banner_projection.setAdapter(filmBannerAdapter);
        //创建指示器
        CircleIndicator indicator = new CircleIndicator(this);
        //设置指示器
        banner_projection.setIndicator(indicator);
        //设置是否自动轮播
        banner_projection.isAutoLoop(false);
        //设置动画特效
        banner_projection.setBannerGalleryEffect(100, TextUtils.equals("OnePlus", Build.MANUFACTURER) ? 40 : 20);
        banner_projection.addOnPageChangeListener(onPageChangeListener);

        fragments = new ArrayList<>();
        // Runs after maps and mapListAdapter exist, because it appends to the list and notifies
        // the adapter.
        getMapsList();
        // Load-more sends the current cursor, so it depends on the first page having set indexNum
        // from its response.
        refresh.setOnLoadMoreListener(refreshLayout ->
                mPresenter.getMoreCommentListByDetail(
                        (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), cinemaNo, indexNum + ""));
        // Pull-to-refresh is off; only load-more at the bottom of the review list is active.
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshListener(refreshListener);

        // Detail, first review page and today's shows are requested independently; indexNum is
        // reset before the review request, which is the call that reads it.
        mPresenter.getCinemaDetail((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), cinemaNo, "", "");
        indexNum = "0";
        mPresenter.getCommentListByDetail((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                cinemaNo, indexNum + "");

        // Today's date as yyyy-MM-dd in the device's default time zone selects which day's shows
        // are fetched.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        mPresenter.getCatMovieShow(cinemaNo, date);
    }

    /**
     * Adds one label per installed map app in a fixed order; with none installed the list stays
     * empty and the popup only offers cancel.
     */
    private void getMapsList() {
        if (Utils.isInstalled(this, GAODE_MAP)) {
            maps.add(getResources().getString(R.string.gaud_map));
        }
        if (Utils.isInstalled(this, BAIDU_MAP)) {
            maps.add(getResources().getString(R.string.baidu_map));
        }
        if (Utils.isInstalled(this, TENXUN_MAP)) {
            maps.add(getResources().getString(R.string.tencent_map));
        }
        mapListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_phone,
            R.id.ll_address, R.id.tv_dynamic, R.id.ll_write_comment,
            R.id.tv_buy, R.id.tv_comment, R.id.tv_punch, R.id.tv_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the banner's current index so the next screen can open on the same movie;
            // request code 99.
            case R.id.tv_appointment:
                Intent intent = new Intent(this, SelectMovieActivity.class);
                intent.putExtra("cinemaNo", cinemaNo);
                intent.putExtra("position", banner_projection.getCurrentItem());
                startActivityForResult(intent, 99);
                break;
            case R.id.tv_buy:
                // Relies on fragments matching the ViewPager pages one to one, which holds because
                // both are rebuilt together. With no show tabs the list is empty and nothing happens.
                if (fragments.isEmpty()) {
                    break;
                }
                FilmFragment fragment = (FilmFragment) fragments.get(viewPager.getCurrentItem());
                fragment.buy();
                break;
            // Check-in requires a stored user id; otherwise the login screen opens and nothing is
            // sent. The stored longitude and latitude go along with the request.
            case R.id.tv_punch:
                if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                mPresenter.sendCinemaClock(SharedPreferencesUtils.getUserId(), cinemaNo,
                        SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
                break;
            // The review and moments tabs are exclusive: the tapped one turns bold and shows its
            // underline, the other is unchecked and plain. The review list is made INVISIBLE, not
            // GONE, on the moments side, so it keeps its space in the layout.
            case R.id.tv_comment:
                tv_comment.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tv_dynamic.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tv_dynamic.setChecked(false);
                view_dynamic.setVisibility(View.GONE);
                view_comment.setVisibility(View.VISIBLE);
                rc_comment.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_dynamic:
                tv_dynamic.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tv_comment.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                tv_comment.setChecked(false);
                view_dynamic.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.GONE);
                rc_comment.setVisibility(View.INVISIBLE);
                break;
            // Writing a review needs a login; the cinema name is read from tv_name, so before the
            // detail arrives it is the layout's text.
            case R.id.ll_write_comment:
                if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                    return;
                }
                CinemaCommentsActivity.toCinemaCommentsActivity(this,
                        cinemaNo, tv_name.getText().toString());
                break;
            // Sharing needs the loaded detail; the presenter replies through getShareSuccess,
            // which opens the share popup.
            case R.id.iv_share:
                if (cinemaDetail != null) {
                    mPresenter.getShareInfo(
                            cinemaDetail.getCinemaName(), cinemaDetail.getCinemaAddress(),
                            SharedPreferencesUtils.getUserId(), "1",
                            cinemaNo, "", "", "", "", "");
                }
                break;
            case R.id.ll_phone:
                if (cinemaDetail != null) {
                    // Shown at the bottom of the screen while the window behind is dimmed;
                    // dismissListener undoes the dim. Before the detail loads, a toast appears
                    // instead.
                    phoneWindow.showAtLocation(phoneView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                } else {
                    ToastUtil.show(this, R.string.remind_message_error);
                }
                break;
            case R.id.ll_address:
                if (cinemaDetail != null) {
                    mapsWindow.showAtLocation(mapsView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                } else {
                    ToastUtil.show(this, R.string.remind_message_error);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Changes the whole activity window's opacity: 0.5 while a popup is open, 1 to restore.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getCinemaDetailSuccess(BaseModel<ResultCinemaDetail> cinemaDetail) {
        // Ends any running refresh as a success before the views are filled.
        refresh.finishRefresh(true);

        this.cinemaDetail = cinemaDetail.getData();

        ImageLoader.loadBannerImage(cinemaDetail.getData().getCinemaPhoto(), iv_cover);
        ImageLoader.loadHeadImage(cinemaDetail.getData().getCinemaHead(), iv_head);

        tv_name.setText(cinemaDetail.getData().getCinemaName());
        tv_title.setText(cinemaDetail.getData().getCinemaName());
        tv_address.setText(cinemaDetail.getData().getCinemaAddress());
        tv_phone.setText(cinemaDetail.getData().getCinemaTel());
        tv_phone_play.setText(cinemaDetail.getData().getCinemaTel());
        // A sendClock of "0" shows the active check-in button; any other value shows the
        // checked-in look, the same one sendCinemaClockSuccess applies.
        if (this.cinemaDetail.getSendClock().equals("0")) {
            tv_punch.setText("打卡");
            tv_punch.setBackgroundResource(R.drawable.shape_themecolor_circle);
            tv_punch.setTextColor(getResources().getColor(R.color.themeDeepColor));
        } else {
            tv_punch.setText("已打卡");
            tv_punch.setBackgroundResource(R.drawable.shape_boder_white_circle);
            tv_punch.setTextColor(getResources().getColor(R.color.white));
        }
        // Scores show only with more than nine reviews: a count of "12" shows them, "9" or ""
        // shows 暂无. The empty check runs first so parseInt never sees an empty string. Each score
        // is halved for its five-star bar, so "8.6" gives 4.3 stars.
        if (!cinemaDetail.getData().getCommentCount().isEmpty() && Integer.parseInt(cinemaDetail.getData().getCommentCount()) > 9) {
            tv_score.setText(cinemaDetail.getData().getCinemaScore());
            Log.e("ratingbar1111", "----> " + Float.parseFloat(cinemaDetail.getData().getCinemaScore()) / 2);
            ratingbar.setRating(Float.parseFloat(cinemaDetail.getData().getCinemaScore()) / 2);
            tv_score.setTextColor(getResources().getColor(R.color.color_yellow));

            tv_score1.setText(cinemaDetail.getData().getEnvironmentScore());
            ratingbar1.setRating(Float.parseFloat(cinemaDetail.getData().getEnvironmentScore()) / 2);
            tv_score1.setTextColor(getResources().getColor(R.color.color_yellow));

            tv_score2.setText(cinemaDetail.getData().getFeelScore());
            ratingbar2.setRating(Float.parseFloat(cinemaDetail.getData().getFeelScore()) / 2);
            tv_score2.setTextColor(getResources().getColor(R.color.color_yellow));

            tv_score3.setText(cinemaDetail.getData().getQualityScore());
            ratingbar3.setRating(Float.parseFloat(cinemaDetail.getData().getQualityScore()) / 2);
            tv_score3.setTextColor(getResources().getColor(R.color.color_yellow));

            tv_score4.setText(cinemaDetail.getData().getFlavorScore());
            ratingbar4.setRating(Float.parseFloat(cinemaDetail.getData().getFlavorScore()) / 2);
            tv_score4.setTextColor(getResources().getColor(R.color.color_yellow));

            tv_comment_num.setText(cinemaDetail.getData().getCommentCount() + "条点评");
        } else {
            tv_score.setText("暂无");
            tv_score.setTextColor(getResources().getColor(R.color.textLightColor));
            ratingbar.setRating(0);

            tv_score1.setText("暂无");
            tv_score1.setTextColor(getResources().getColor(R.color.textLightColor));
            ratingbar1.setRating(0);

            tv_score2.setText("暂无");
            tv_score2.setTextColor(getResources().getColor(R.color.textLightColor));
            ratingbar2.setRating(0);

            tv_score3.setText("暂无");
            tv_score3.setTextColor(getResources().getColor(R.color.textLightColor));
            ratingbar3.setRating(0);

            tv_score4.setText("暂无");
            tv_score4.setTextColor(getResources().getColor(R.color.textLightColor));
            ratingbar4.setRating(0);

            // With ten or fewer counted reviews every score reads 暂无 in the light color and every
            // bar is emptied.
            tv_comment_num.setText("少于10条点评");
        }
    }

    @Override
    public void getCinemaDetailFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getCinemaCommentListSuccess(BaseModel<ResultCinemaListBean> listBeanBaseModel) {
        // A full page of 10 means more may follow; fewer, such as 7, ends the refresh with no more
        // data so load-more stops.
        if (listBeanBaseModel.getData().getCinemaCommentList().size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        indexNum = listBeanBaseModel.getData().getIndexNum();
        // A first page replaces the list; an empty page becomes a single type -1 row.
        comments.clear();
        if (listBeanBaseModel.getData().getCinemaCommentList().size() == 0) {
            ResultCinemaListBean.CinemaCommentListBean commentListBean = new ResultCinemaListBean.CinemaCommentListBean();
            commentListBean.setType(-1);
            comments.add(commentListBean);
        } else {
            comments.addAll(listBeanBaseModel.getData().getCinemaCommentList());
        }

        cinemaCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCinemaCommentListFail() {
        // Marks the refresh as failed and appends a type -1 row so the adapter has something to
        // show.
        refresh.finishRefresh(false);
        ResultCinemaListBean.CinemaCommentListBean commentListBean = new ResultCinemaListBean.CinemaCommentListBean();
        commentListBean.setType(-1);
        comments.add(commentListBean);
        cinemaCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void userThumbUpCommentSuccess(int type, int position) {
        // Type 1 marks the row liked and adds one to its count ("5" becomes "6"); any other type
        // clears the mark and subtracts one. The payload 1 lets the adapter redraw only part of
        // the row.
        if (type == 1) {
            comments.get(position).setUserThumpComment("1");
            comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) + 1));
        } else {
            comments.get(position).setUserThumpComment("0");
            comments.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(comments.get(position).getThumbUpNum()) - 1));
        }
        cinemaCommentAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void getMoreCinemaCommentListSuccess(BaseModel<ResultCinemaListBean> listBeanBaseModel) {
        // The cursor is advanced before the rows are appended so the next load-more continues from
        // the server's position.
        indexNum = listBeanBaseModel.getData().getIndexNum();
        if (listBeanBaseModel.getData().getCinemaCommentList().size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        comments.addAll(listBeanBaseModel.getData().getCinemaCommentList());
        // The inserted range starts at the old size: with 10 rows and 7 new ones the range starts
        // at 10 with a count of 7.
        cinemaCommentAdapter.notifyItemRangeInserted(comments.size() - listBeanBaseModel.getData().getCinemaCommentList().size(), listBeanBaseModel.getData().getCinemaCommentList().size());
    }

    @Override
    public void releaseCommentSuccess() {

    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> resultShareBaseModel, String nickName, String message) {
        // Forwards the presenter's share data and its two strings, in order, to showShareWindow.
        showShareWindow(resultShareBaseModel.getData(), nickName, message);
    }

    @Override
    public void getCatMovieShowSuccess(BaseModel<List<ResultCatMovie>> listBaseModel) {
        // Refills the banner's list in place; when it is non-empty the card for movie 0 is drawn
        // here, since the page listener handles later selections.
        this.projections.clear();
        this.projections.addAll(listBaseModel.getData());
        filmBannerAdapter.notifyDataSetChanged();
        if (projections.size() > 0) {
            cv_film.setVisibility(View.VISIBLE);
            Glide.with(this).load(projections.get(0).getMoviePic()).fitCenter()
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            blurring_view.invalidate();
                            return false;
                        }
                    })
                    .into(iv_movie_cover);
            tv_movie_name.setText(projections.get(0).getMovieName());

            String desc = "";
            if (!projections.get(0).getDuration().isEmpty()) {
                desc = projections.get(0).getDuration() + "分钟";
            }
            if (!projections.get(0).getType().isEmpty()) {
                if (desc.isEmpty()) {
                    desc = projections.get(0).getType();
                } else {
                    desc = desc + "  |  " + projections.get(0).getType();
                }
            }
            // Actor entries are comma-separated, with anything after a '/' cut off, and rejoined
            // with 、: "A/x,B" becomes "A、B".
            if (!projections.get(0).getActor().isEmpty()) {
                StringBuilder actor = new StringBuilder();
                String[] locations = projections.get(0).getActor().split(",");
                if (locations.length > 0) {
                    for (int i = 0; i < locations.length; i++) {
                        if (locations[i].contains("/")) {
                            locations[i] = locations[i].substring(0, locations[i].indexOf("/"));
                        }
                    }
                    for (int i = 0; i < locations.length; i++) {
                        if (i == 0) {
                            actor = new StringBuilder(locations[i]);
                        } else {
                            actor.append("、");
                            actor.append(locations[i]);
                        }
                    }
                }
                if (desc.isEmpty()) {
                    desc = actor.toString();
                } else {
                    desc = desc + "  |  " + actor;
                }
            }
            tv_type.setText(desc);

            int navitemcount = projections.get(0).getShowList().size();      //导航栏Item的个数
            String[] titles = new String[navitemcount];
            for (int j = 0; j < navitemcount; j++) {
                titles[j] = projections.get(0).getShowList().get(j).getShowTime();
            }
            fragments.clear();
            for (int j = 0; j < navitemcount; j++) {
                FilmFragment fragment = new FilmFragment();

                Bundle bundle = new Bundle();
                bundle.putSerializable("catMovie", projections.get(0).getShowList().get(j));
                bundle.putInt("position", j);

                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, titles);
            tabLayout.setCurrentTab(0);
        } else {
            // With no shows the whole movie card is hidden, and fragments keeps whatever it held
            // before.
            cv_film.setVisibility(View.GONE);
        }
    }

    /**
     * On success the button switches to the checked-in look and a dialog shows the returned send
     * number in mode 0; failure shows the server's error message in mode 1.
     */
    @Override
    public void sendCinemaClockSuccess(BaseModel<ResultCinemaClock> listBaseModel) {
        tv_punch.setText("已打卡");
        tv_punch.setBackgroundResource(R.drawable.shape_boder_white_circle);
        tv_punch.setTextColor(getResources().getColor(R.color.white));
        RemindCinemaClockDialog remindCinemaClockDialog = new RemindCinemaClockDialog(this,
                listBaseModel.getData().getSendNum(), 0);
        remindCinemaClockDialog.show();
    }

    @Override
    public void sendCinemaClockError(BaseModel<ResultCinemaClock> listBaseModel) {
        RemindCinemaClockDialog remindCinemaClockDialog = new RemindCinemaClockDialog(this, listBaseModel.getErrorMsg(), 1);
        remindCinemaClockDialog.show();
    }

    @Override
    public void getMoreCinemaCommentListFail() {
        refresh.finishLoadMore(false);
    }

    /**
     * 显示分享弹窗
     */
    private void showShareWindow(ResultShare shareContent, String url, String nickName) {
        // A logged-in user gets a new popup each time; otherwise the login screen opens.
        // cinemaDetail is set here because the share request is only sent once it is loaded.
        if (!SharedPreferencesUtils.getUserId().isEmpty()) {
            View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_share_white, null);
            PopupWindow shareWindow = new PopupWindow(shareView, ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // The message text is the score line ("评分 8.6分", or 暂无评分 when the score is empty), a
            // newline, then the nickName argument.
            String message = cinemaDetail.getCinemaScore().isEmpty() ?
                    "暂无评分" : "评分 " + cinemaDetail.getCinemaScore() + "分";
            message = message + "\n" + nickName;
            String finalMessage1 = message;
            // The two share targets differ only in the boolean passed to shareWeb: true for
            // ll_weixin and false for ll_pyq.
            shareView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
                shareWindow.dismiss();
                WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", shareContent.getShareUrl(), url, finalMessage1,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, cinemaDetail.getCinemaPhoto());
            });
            shareView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
                shareWindow.dismiss();
                WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", shareContent.getShareUrl(), url, finalMessage1,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, cinemaDetail.getCinemaPhoto());
            });
            shareView.findViewById(R.id.tv_cancel).setOnClickListener(v -> shareWindow.dismiss());
            // Copies the share URL as plain text to the clipboard and confirms with a toast.
            shareView.findViewById(R.id.ll_link).setOnClickListener(v -> {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", shareContent.getShareUrl());
                cmb.setPrimaryClip(clipData);
                ToastUtil.show("链接已复制到粘贴板");
                shareWindow.dismiss();
            });
            // Both friend entries open a friend search with request code 100; the chosen friend
            // comes back through onActivityResult.
            shareView.findViewById(R.id.ll_friends).setOnClickListener(v -> {
                SearchFriendsActivity.startActivityForResult(CinemaActivity.this, 100);
                shareWindow.dismiss();
            });
            shareView.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
                SearchFriendsActivity.startActivityForResult(CinemaActivity.this, 100);
                shareWindow.dismiss();
            });
            RecyclerView rc_friends = (RecyclerView) shareView.findViewById(R.id.rc_friends);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rc_friends.setLayoutManager(layoutManager);
            List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
            FriendsAdapter friendsAdapter = new FriendsAdapter(this, friendUsers);
            // Tapping a followed user opens a private chat carrying this cinema's number, name,
            // score, address and photo, then closes the popup.
            friendsAdapter.setFriendsListener(position -> {
                if (cinemaDetail != null) {
                    PrivateChatActivity.startActivityWithCinema(this, friendUsers.get(position).getFollowUserId(), friendUsers.get(position).getFollowNickName(),
                            friendUsers.get(position).getFollowUserLogo(),
                            cinemaDetail.getCinemaNo(), cinemaDetail.getCinemaName(),
                            cinemaDetail.getCinemaScore(), cinemaDetail.getCinemaAddress(), cinemaDetail.getCinemaPhoto());
                }
                shareWindow.dismiss();
            });
            rc_friends.setAdapter(friendsAdapter);
            // The follow list is filled after the adapter is attached, and the friends section is
            // hidden when the list is empty.
            friendUsers.clear();
            friendUsers.addAll(shareContent.getFollowList());
            friendsAdapter.notifyDataSetChanged();
            shareView.findViewById(R.id.fl_friends).setVisibility(friendUsers.size() == 0 ? View.GONE : View.VISIBLE);
            shareWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            shareWindow.setFocusable(true);
            shareWindow.setBackgroundDrawable(new ColorDrawable(0));
            shareWindow.setOutsideTouchable(true);
            shareWindow.setTouchable(true);
            shareWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Opening the popup dims the window to 0.5, and its own dismiss listener restores it
            // to 1.
            shareWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
            shareWindow.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        } else {
            startActivity(new Intent(this, LoginCodeActivity.class));
        }
    }

    /**
     * 跳转地图监听
     */
    private MapListAdapter.MapsClickListener mapsClickListener = (position, map) -> {
        mapsWindow.dismiss();
        if (map.equals(getResources().getString(R.string.gaud_map))) {
            Intent intents_gd = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse("androidamap://navi?sourceApplication=amap" + "&lat=" +
                            cinemaDetail.getLatitude() + "&lon=" + cinemaDetail.getLongitude() + "&dev=1&style=0"));
            intents_gd.setPackage(GAODE_MAP);
            startActivity(intents_gd);
        } else if (map.equals(getResources().getString(R.string.baidu_map))) {
            LatLng gg = new LatLng(Float.parseFloat(cinemaDetail.getLatitude()), Float.parseFloat(cinemaDetail.getLongitude()));
            String uri = String.format("baidumap://map/direction?destination=%s,%s&mode=driving&src=com.34xian.demo", gg.latitude, gg.longitude);
            Intent intent_bd = new Intent();
            intent_bd.setData(Uri.parse(uri));
            startActivity(intent_bd);
        } else if (map.equals(getResources().getString(R.string.tencent_map))) {
            String urlmap = "qqmap://map/routeplan?type=drive" + "&tocoord="
                    + cinemaDetail.getLatitude() + "," + cinemaDetail.getLongitude() + "&to=";
            Intent intents_tx = new Intent("android.intent.action.VIEW",
                    Uri.parse(urlmap));
            startActivity(intents_tx);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 with data from the friend search started under code 100 opens a private
        // chat with the selected user, provided the cinema detail is loaded.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            if (cinemaDetail != null) {
                PrivateChatActivity.startActivityWithCinema(this, data.getStringExtra("userId"),
                        data.getStringExtra("nickName"), data.getStringExtra("userLogo"),
                        cinemaDetail.getCinemaNo(), cinemaDetail.getCinemaName(),
                        cinemaDetail.getCinemaScore(), cinemaDetail.getCinemaAddress(),
                        cinemaDetail.getCinemaPhoto());
            }
        }
    }
}
