/*
 * Shows one cinema's details and the movies it is screening today, and lets the user pick a movie
 * from a banner and a showtime from tabbed pages before going on to the appointment screen.
 * initData wires the views and popups, then asks the presenter for the cinema detail and today's
 * shows. The presenter answers through getCinemaDetailSuccess and getCatMovieShowSuccess, which
 * fill the header and build the showtime tabs for the first movie. Choosing another banner page
 * rebuilds the tabs for that movie and clears the chosen time. A fragment's film listener sets
 * filmTime and highlights the next button, which starts the next screen only once a time is set; a
 * cancel result from that screen closes this one too.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.gms.maps.model.LatLng;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.FilmBannerAdapter;
import com.meldaren.wanxiangyy.adapter.MapListAdapter;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;
import com.meldaren.wanxiangyy.fragments.FilmArrangementFragment;
import com.meldaren.wanxiangyy.presenter.SelectMovieActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.MovieSelectActivityView;
import com.meldaren.wanxiangyy.weight.AutoFitHeightViewPager;
import com.meldaren.wanxiangyy.weight.BlurringView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class SelectMovieActivity extends BaseActivity<SelectMovieActivityPresenter> implements MovieSelectActivityView {

    /**
     * Fields marked BindView are filled by ButterKnife from these view ids; initData uses them at
     * once, so they must already be bound when it runs.
     */
    @BindView(R.id.cv_film)
    CardView cv_film;

    @BindView(R.id.banner_projection)
    Banner banner_projection;

    @BindView(R.id.view_top)
    View view_top;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    /**
     * Set in initData to blur iv_movie_cover, and invalidated after each cover image loads so the
     * blur follows the new picture.
     */
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;

    @BindView(R.id.iv_movie_cover)
    ImageView iv_movie_cover;

    /**
     * Calls updateHeight on each page selection so the pager fits the page being shown.
     */
    @BindView(R.id.viewPager)
    public AutoFitHeightViewPager viewPager;

    private FilmBannerAdapter filmBannerAdapter;

    /**
     * The same list instance is handed to filmBannerAdapter, so it is only cleared and refilled in
     * place; a banner position is used directly as an index into it.
     */
    private List<ResultCatMovie> projections;

    /**
     * Holds one FilmArrangementFragment per show entry of the movie on display; it is rebuilt on
     * each load and on each banner change.
     */
    private List<Fragment> fragments;

    /**
     * Read from the launching intent; sent to both presenter requests and passed on to the
     * appointment screen.
     */
    private String cinemaNo;

    //地图列表
    private PopupWindow mapsWindow;
    /**
     * Content of the map-list popup; its RecyclerView lists only the map apps found installed by
     * getMapsList.
     */
    private View mapsView;
    private TextView tv_phone_play;
    private MapListAdapter mapListAdapter;
    private List<String> maps;

    /**
     * Empty means no showtime has been picked yet; the next button does nothing while it is empty.
     */
    private String filmTime = "";

    /**
     * Original look of the next button, captured before any change so a banner change can restore
     * the unhighlighted state.
     */
    private ColorStateList nextTextColors;
    private Drawable nextBackground;

    //百度地图包名
    public static String BAIDU_MAP = "com.baidu.BaiduMap";
    //腾讯地图包名
    public static String TENXUN_MAP = "com.tencent.map";
    //高德地图包名
    public static String GAODE_MAP = "com.autonavi.minimap";

    private PopupWindow phoneWindow;
    private View phoneView;

    /**
     * Movie code of the movie on display: taken from the first entry on load and updated on banner
     * selection, then sent to the next screen.
     */
    private String filmCode;

    private int position=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_movie;
    }

    @Override
    protected SelectMovieActivityPresenter createPresenter() {
        return new SelectMovieActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Makes view_top exactly the status bar's height so the content below it starts under the
        // status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        linearParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(linearParams);
        cinemaNo = getIntent().getStringExtra("cinemaNo");
        position = getIntent().getIntExtra("position",0);
        // These must be read before any showtime is picked, because the picked state overwrites
        // the button's colors and background.
        nextTextColors = tv_next.getTextColors();
        nextBackground = tv_next.getBackground();
        blurring_view.setBlurredView(iv_movie_cover);
        projections = new ArrayList<>();
        filmBannerAdapter = new FilmBannerAdapter(this, projections);
        banner_projection.setAdapter(filmBannerAdapter);
        // 添加循环指示器
        banner_projection.setIndicator(new CircleIndicator(this));
        // Auto-looping is off so the banner only moves when swiped; the gallery effect's second
        // argument is 40 when the manufacturer string equals "OnePlus" and 20 otherwise.
        banner_projection.isAutoLoop(false);
        banner_projection.setBannerGalleryEffect(100, TextUtils.equals("OnePlus",Build.MANUFACTURER)?40:20);
        // Each page change reloads the cover, summary and showtime tabs for that movie.
        banner_projection.addOnPageChangeListener(onPageChangeListener);

        // Inflated with no parent because the view becomes the content of a PopupWindow, not part
        // of the activity layout.
        mapsView = LayoutInflater.from(this).inflate(R.layout.popwindow_map_list, null);
        RecyclerView rc_maps = mapsView.findViewById(R.id.rc_maps);
        TextView tv_cancel = mapsView.findViewById(R.id.tv_cancel);
        rc_maps.setLayoutManager(new LinearLayoutManager(this));
        tv_cancel.setOnClickListener(clickListener);
        //列表
        maps = new ArrayList<>();
        mapListAdapter = new MapListAdapter(this, maps);
        // A tap on a map name reaches mapsClickListener, which closes the popup and opens that
        // app.
        mapListAdapter.setMapsClickListener(mapsClickListener);
        rc_maps.setAdapter(mapListAdapter);
        //地图列表弹窗
        mapsWindow = new PopupWindow(mapsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent background drawable, so a tap outside
        // or the back key dismisses it, which then runs dismissListener to undo the dimming.
        mapsWindow.setFocusable(true);
        mapsWindow.setBackgroundDrawable(new ColorDrawable(0));
        mapsWindow.setOutsideTouchable(true);
        mapsWindow.setTouchable(true);
        mapsWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mapsWindow.setOnDismissListener(dismissListener);
        // The phone popup is set up the same way and shares clickListener and dismissListener with
        // the map popup.
        phoneView = LayoutInflater.from(this).inflate(R.layout.popwindow_phone, null);
        tv_phone_play = phoneView.findViewById(R.id.tv_phone_play);
        tv_phone_play.setOnClickListener(clickListener);
        TextView tv_cancel1 = phoneView.findViewById(R.id.tv_cancel);
        tv_cancel1.setOnClickListener(clickListener);
        phoneWindow = new PopupWindow(phoneView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneWindow.setFocusable(true);
        phoneWindow.setBackgroundDrawable(new ColorDrawable(0));
        phoneWindow.setOutsideTouchable(true);
        phoneWindow.setTouchable(true);
        phoneWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        phoneWindow.setOnDismissListener(dismissListener);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is notified while the list is still empty; it is filled later in
        // getCatMovieShowSuccess.
        filmBannerAdapter.notifyDataSetChanged();
        fragments = new ArrayList<>();
         // Must run after mapListAdapter exists, since it fills maps and notifies that adapter.
         getMapsList();

        // Both requests answer asynchronously through the view callbacks, so the order in which
        // the header and the movie list fill in is not fixed.
        mPresenter.getCinemaDetail(SharedPreferencesUtils.getUserId(), cinemaNo, "", "");
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间

        String str = formatter.format(curDate);
        mPresenter.getCatMovieShow(cinemaNo,str);

    }
    private ResultCinemaDetail cinemaDetail;

    @Override
    public void getCinemaDetailSuccess(BaseModel<ResultCinemaDetail> model) {
        // A non-null cinemaDetail is what allows the address and phone popups to open in
        // onViewClicked.
        cinemaDetail = model.getData();
        ImageLoader.loadBannerImage(model.getData().getCinemaPhoto(),iv_bg);
        ImageLoader.loadHeadImage(model.getData().getCinemaHead(),iv_head);
        tv_name.setText(model.getData().getCinemaName());
        tv_address.setText(model.getData().getCinemaAddress());
        tv_phone.setText(model.getData().getCinemaTel());
        // The popup shows the number, but the dial intent in clickListener reads it from tv_phone.
        tv_phone_play.setText(model.getData().getCinemaTel());
    }

    /**
     * On failure cinemaDetail stays null, so address and phone taps show the error toast instead
     * of a popup.
     */
    @Override
    public void getCinemaDetailFail() {

    }

    @Override
    public void getCatMovieShowSuccess(BaseModel<List<ResultCatMovie>> model) {
        // Refills the list shared with the banner adapter rather than replacing it, so the adapter
        // keeps seeing the current data.
        projections.clear();
        projections.addAll(model.getData());
        filmBannerAdapter.notifyDataSetChanged();
        // With no movies the film card is hidden and no tabs are built.
        if(projections.size()>0){
            filmCode = projections.get(0).getMovieCode();
            cv_film.setVisibility(View.VISIBLE);
            // The first movie is shown because the banner starts on position 0; onResourceReady
            // returns false so Glide still sets the image, and the invalidate redraws the blur
            // over it.
            Glide.with(this).load(projections.get(0).getMoviePic())
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            blurring_view.invalidate();
                            return false;
                        }
                    })
                    .into(iv_movie_cover);
            tv_movie_name.setText(projections.get(0).getMovieName());

            // Joins the non-empty parts with "  |  "; for example duration "120", type "Drama" and
            // actor "A/x,B" give "120分钟  |  Drama  |  A、B", and an empty duration gives "Drama  |
            // A、B".
            String summary = "";
            if (!projections.get(0).getDuration().isEmpty()) {
                summary = projections.get(0).getDuration() + "分钟";
            }
            if (!projections.get(0).getType().isEmpty()) {
                if (summary.isEmpty()) {
                    summary = projections.get(0).getType();
                } else {
                    summary = summary + "  |  " + projections.get(0).getType();
                }
            }
            if (!projections.get(0).getActor().isEmpty()) {
                if (summary.isEmpty()) {
                    summary = actorNames(projections.get(0).getActor());
                } else {
                    summary = summary + "  |  " + actorNames(projections.get(0).getActor());
                }
            }
            tv_type.setText(summary);
            //tabLayout
            int length = projections.get(0).getShowList().size();
            String[] title = new String[length];
            for (int i = 0; i < length; i++) {
                title[i] = projections.get(0).getShowList().get(i).getShowTime();
            }
            //fragment
            fragments.clear();
            for (int i = 0; i < length; i++) {
                FilmArrangementFragment fragment = new FilmArrangementFragment();
                // Picking a time in any page stores it and switches the next button to the theme
                // color and rounded background.
                fragment.setFilmListener(time -> {
                    filmTime = time;
                    tv_next.setTextColor(getResources().getColor(R.color.themeDeepColor));
                    tv_next.setBackground(getResources().getDrawable(R.drawable.shape_themecolor_circle));
                });
                Bundle bundle = new Bundle();
                // Each page gets its show entry and its index through the arguments bundle.
                bundle.putSerializable("catMovie", (Serializable) projections.get(0).getShowList().get(i));
                bundle.putInt("position",i);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // A fresh adapter replaces all old pages; an offscreen limit of 4 keeps up to four
            // pages on each side of the current one alive.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments,title);
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);
            // The tab strip uses the same titles as the pager and goes back to the first tab.
            tabLayout.setViewPager(viewPager, title);
            tabLayout.setCurrentTab(0);
        }else {
            cv_film.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_closes, R.id.tv_next,R.id.iv_back, R.id.ll_address, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing reports RESULT_CANCELED while back reports RESULT_OK, so the caller can tell
            // the two apart.
            case R.id.iv_closes:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_address:
                // The popups need the cinema's coordinates and phone number, so they only open
                // after the detail has loaded.
                if(cinemaDetail!=null){
                    mapsWindow.showAtLocation(mapsView, Gravity.BOTTOM, 0, 0);
                    // Dims the whole window behind the popup; dismissListener restores full
                    // opacity.
                    setBackgroundAlpha(0.5f);
                }else {
                    ToastUtil.show(this,R.string.remind_message_error);
                }
                break;
            case R.id.ll_phone:
                if(cinemaDetail!=null){
                    phoneWindow.showAtLocation(phoneView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                }else {
                    ToastUtil.show(this,R.string.remind_message_error);
                }
                break;
            case R.id.tv_next:

                // Request code 100 is matched in onActivityResult to react to the appointment
                // screen's result.
                if (!filmTime.isEmpty()) {
                    Intent intent = new Intent(this, CreateAppointmentActivity.class);
                    intent.putExtra("cinemaNo", cinemaNo);
                    intent.putExtra("filmCode", filmCode);
                    intent.putExtra("filmTime", filmTime);
                    startActivityForResult(intent,100);
                }

                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha applies to the whole activity window: 0.5 while a popup is shown and 1.0
        // after it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * banner滑动监听
     */
    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Repeats the first-item rendering for the selected banner position.
            Glide.with(SelectMovieActivity.this).load(projections.get(position).getMoviePic())
                    .fitCenter()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            blurring_view.invalidate();
                            return false;
                        }
                    })
                    .into(iv_movie_cover);
            tv_movie_name.setText(projections.get(position).getMovieName());

            // Same rule as on first load: non-empty duration, type and actors joined with "  |  ".
            String summary = "";
            if (!projections.get(position).getDuration().isEmpty()) {
                summary = projections.get(position).getDuration() + "分钟";
            }
            if (!projections.get(position).getType().isEmpty()) {
                if (summary.isEmpty()) {
                    summary = projections.get(position).getType();
                } else {
                    summary = summary + "  |  " + projections.get(position).getType();
                }
            }
            if (!projections.get(position).getActor().isEmpty()) {
                if (summary.isEmpty()) {
                    summary = actorNames(projections.get(position).getActor());
                } else {
                    summary = summary + "  |  " + actorNames(projections.get(position).getActor());
                }
            }
            tv_type.setText(summary);
            //tabLayout
            int length = projections.get(position).getShowList().size();
            String[] title = new String[length];
            for (int i = 0; i < length; i++) {
                title[i] = projections.get(position).getShowList().get(i).getShowTime();
            }
            //fragment
            fragments.clear();
            for (int i = 0; i < length; i++) {
                FilmArrangementFragment fragment = new FilmArrangementFragment();
                fragment.setFilmListener(time -> {
                    filmTime = time;
                    tv_next.setTextColor(getResources().getColor(R.color.themeDeepColor));
                    tv_next.setBackground(getResources().getDrawable(R.drawable.shape_themecolor_circle));
                });
                Bundle bundle = new Bundle();
                bundle.putSerializable("catMovie", (Serializable) projections.get(position).getShowList().get(i));
                bundle.putInt("position",i);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments,title);
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, title);
            tabLayout.setCurrentTab(0);
            // Keeps filmCode in step with the selected movie, so the next screen receives the
            // right code, and drops a time chosen for the previous movie.
            filmCode = projections.get(position).getMovieCode();
            filmTime = "";
            // Restores the colors saved in initData, so the button looks inactive until a new time
            // is picked.
            tv_next.setTextColor(nextTextColors);
            tv_next.setBackground(nextBackground);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * 地图选项点击事件
     */
    private MapListAdapter.MapsClickListener mapsClickListener = (position, title) -> {
        // The popup is dismissed first, which also restores the window alpha through
        // dismissListener.
        mapsWindow.dismiss();
        // The choice is made by comparing the tapped title with the same string resources
        // getMapsList used to build the list.
        if (title.equals(getResources().getString(R.string.gaud_map))) {
            // The cinema's latitude and longitude strings go into the URI as they are and the
            // intent is limited to the app package in GAODE_MAP.
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=amap&lat=" + cinemaDetail.getLatitude() + "&lon=" + cinemaDetail.getLongitude() + "&dev=1&style=0"));
            intent.setPackage(GAODE_MAP);
            startActivity(intent);
        } else if (title.equals(getResources().getString(R.string.baidu_map))) {
            // Float.parseFloat throws if either coordinate is not a number; the parsed values are
            // formatted back into the URI with %s.
            LatLng latLng = new LatLng(Float.parseFloat(cinemaDetail.getLatitude()), Float.parseFloat(cinemaDetail.getLongitude()));
            String uri = String.format("baidumap://map/direction?destination=%s,%s" + "&mode=driving&src=com.34xian.demo", latLng.latitude, latLng.longitude);
            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } else if (title.equals(getResources().getString(R.string.tencent_map))) {
            // The destination is given as latitude then longitude, separated by a comma.
            String uri = "qqmap://map/routeplan?type=drive&tocoord=" + cinemaDetail.getLatitude() + "," + cinemaDetail.getLongitude() + "&to=";
            startActivity(new Intent("android.intent.action.VIEW", android.net.Uri.parse(uri)));
        }
    };

    /**
     * 弹窗点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Both popup layouts use the tv_cancel id, so this one case dismisses both; dismissing
            // the popup that is not showing does nothing.
            switch (view.getId()) {
                case R.id.tv_cancel:
                    mapsWindow.dismiss();
                    phoneWindow.dismiss();
                    break;
                case R.id.tv_phone_play:
                    phoneWindow.dismiss();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tv_phone.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * popuWindow消失监听
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Shared by both popups, so closing either one returns the window to full opacity.
            setBackgroundAlpha(1.0f);
        }
    };

    /**
     * The actor names for the summary line, joined with "、".
     */
    private String actorNames(String actor) {
        StringBuilder stringBuilder = new StringBuilder();
        // Splits on "," and keeps only the text before the first "/" of each part; for example
        // "A/x,B/y" gives "A、B".
        String[] actors = actor.split(",");
        for (int i = 0; i < actors.length; i++) {
            if (actors[i].contains("/")) {
                actors[i] = actors[i].substring(0, actors[i].indexOf("/"));
            }
            // Each name after the first is appended after "、".
            if (i > 0) {
                stringBuilder.append("、");
            }
            stringBuilder.append(actors[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * 判断安装的地图选项
     */
    private void getMapsList() {
        // Only installed apps are added, in this order; if none is installed the list stays empty.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancel from the appointment screen passes the cancel on and closes this screen;
        // any other result leaves the user here to pick again.
        if(requestCode == 100 && resultCode == RESULT_CANCELED){
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
