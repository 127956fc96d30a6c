/*
 * Member home screen: a header showing either a guest prompt or the logged-in user's membership
 * state, an auto-playing banner, and a three-column grid of member movies that the presenter loads
 * nine at a time. initData wires the views, registers with EventBus and sends the first user-info
 * and movie requests. The presenter answers through the MemberFragmentView callbacks below.
 * pageNum is shared by the first load, pull-to-refresh, the change control and the success
 * callback, which together cycle through pages. Login and payment events request user info again,
 * and the EventBus registration made in initData is dropped in onDestroy.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.OpenVipActivity;
import com.meldaren.wanxiangyy.adapter.MemberMovieAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendBannerAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.EventPayResult;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultMemberMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.presenter.MemberFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.MemberFragmentView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会员主页
 */
public class MemberFragment extends BaseFragment<MemberFragmentPresenter> implements MemberFragmentView {


    @BindView(R.id.view_top)
    View view_top;

    @BindView(R.id.view_cover)
    View view_cover;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.sv_content)
    NestedScrollView sv_content;

    @BindView(R.id.banner)
    BannerViewPager banner;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_level)
    TextView tv_level;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_open)
    TextView tv_open;

    @BindView(R.id.ll_change)
    LinearLayout ll_change;

    @BindView(R.id.rc_vip_movie)
    RecyclerView rc_vip_movie;


    /**
     * Adapter and list share one list object, so the success callback edits movies in place and
     * then notifies the adapter.
     */
    private MemberMovieAdapter memberMovieAdapter;
    private List<ResultMovie> movies;

    /**
     * Page to request next: it is advanced only after a full page of nine arrives and goes back to
     * 1 when a later page comes back short.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected MemberFragmentPresenter createPresenter() {
        return new MemberFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // Registration must happen before any login or payment event is posted; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);


        // Both the top spacer and the cover get the status bar height; they share one LayoutParams
        // object, so changing it later affects both views.
        ViewGroup.LayoutParams coverParams = view_top.getLayoutParams();
        coverParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(coverParams);
        view_cover.setLayoutParams(coverParams);


        // Only pull-down refresh is used; paging is driven by the change control instead of
        // load-more.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshListener);

        // The cover fades in linearly over the first 210dp of scroll and stays opaque beyond it;
        // if 210dp is 630px, scrollY 315 gives alpha 0.5.
        sv_content.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int dp = UIUtils.dp2px(Objects.requireNonNull(getContext()),210);
            if (scrollY > dp)
                view_cover.setAlpha(1);
            else
                view_cover.setAlpha(scrollY / (float) dp);
        });

        // Banner loops and turns pages every 3000 ms.
        banner
                .setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorMargin(0, 0, (UIUtils.dp2px(getContext(), 16)), (UIUtils.dp2px(getContext(), 12)))
                .setIndicatorGravity(4)
                .setIndicatorVisibility(View.VISIBLE)
                .setOrientation(0)
                .setInterval(3000)
                .setAdapter(new RecommendBannerAdapter())
                .create();



        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rc_vip_movie.setLayoutManager(manager);
        rc_vip_movie.addItemDecoration(new DividerItemDecoration(getContext(), 8));

        movies = new ArrayList<>();
        memberMovieAdapter = new MemberMovieAdapter(getContext(), movies);
        // An empty stored user id means nobody is logged in: such a tap opens the login screen,
        // otherwise the tapped movie's code and type go to the detail screen.
        memberMovieAdapter.setMovieListener(position -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LookDetailActivity.class);
                intent.putExtra("movieCode", movies.get(position).getMovieCode());
                intent.putExtra("movieTvType", movies.get(position).getMovieTvType());
                startActivity(intent);
            } else
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
        });
        rc_vip_movie.setAdapter(memberMovieAdapter);


        // A guest gets the default header at once; a logged-in user's header is filled later by
        // getUserInfoSuccess.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            showGuestHeader();
        }else{
            mPresenter.getUserInfo(SharedPreferencesUtils.getUserId());
        }

        // The movie grid is requested in both cases, with an empty user id for a guest.
        mPresenter.findMemberMovie(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "9");
    }

    @OnClick({R.id.tv_open, R.id.ll_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // The same button opens the membership purchase screen for a logged-in user and
                // the login screen for a guest.
                if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), OpenVipActivity.class));
                } else {
                    Intent mIntent = new Intent(getContext(), LoginCodeActivity.class);
                    getContext().startActivity(mIntent);
                }
                break;
            case R.id.ll_change:
                // No page reset here: after a full page pageNum already points at the next one, so
                // each tap shows the next batch.
                mPresenter.findMemberMovie(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "9");
                break;
        }
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {


            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                showGuestHeader();
            }else {
                mPresenter.getUserInfo(SharedPreferencesUtils.getUserId());
            }

            // A refresh always starts the grid again from the first page.
            pageNum = 1;
            mPresenter.findMemberMovie(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "9");
        }
    };

    @Override
    public void findMemberMovieSuccess(BaseModel<ResultMemberMovie> result) {
        // The refresh indicator is closed on every success, including replies to the change
        // control.
        refresh.finishRefresh(true);

        // A full page of nine is shown and pageNum advances. A short page after page 1 is not
        // shown; instead page 1 is requested again. Example: pages 1 and 2 hold nine each, page 3
        // returns four, so the grid keeps page 2 until page 1 arrives. A short first page is shown
        // as it is.
        if (result.getData().getMovieList().size() == 9) {
            pageNum++;
            movies.clear();
            movies.addAll(result.getData().getMovieList());
        } else if (pageNum != 1) {
            pageNum = 1;
            mPresenter.findMemberMovie(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "9");
        } else {
            movies.clear();
            movies.addAll(result.getData().getMovieList());
        }
        memberMovieAdapter.notifyDataSetChanged();

    }

    @Override
    public void findMemberMovieFail() {
        // Failure ends the refresh as unsuccessful and, when no user is logged in, puts the header
        // in the logged-out state.
        refresh.finishRefresh(false);
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            showGuestHeader();
        }
    }

    @Override
    public void getUserInfoSuccess(BaseModel<ResultLookDetailUserList.LookUser> result) {
        ImageLoader.loadHeadImage(result.getData().getUserLogo(), iv_head);
        tv_name.setText(result.getData().getNickName());
        // tv_time is made visible again because the guest header hides it.
        tv_time.setVisibility(View.VISIBLE);
        // isAppMember "1" is the active-member case: the button reads renew, the level badge shows
        // and tv_time gives the expiry date.
        if (result.getData().getIsAppMember().equals("1")) {
            tv_open.setText("续费");
            tv_level.setVisibility(View.VISIBLE);
            tv_level.setText("1");
            tv_time.setText(result.getData().getExpireTime() + "到期");
        } else {
            tv_open.setText("立即开通");
            tv_level.setVisibility(View.GONE);
            tv_time.setText("您还不是会员");

            // A non-member with an expiry date is checked for a lapsed membership. The date is
            // parsed as midnight local time of that day, so a membership expiring on a given day
            // counts as expired from the start of that day.
            if(!result.getData().getExpireTime().isEmpty()){
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date();
                try {
                    Date date = format.parse(result.getData().getExpireTime());
                    Log.e("expireTimess",date.getTime()+"  "+curDate.getTime());
                    if(curDate.getTime()>date.getTime()){
                        tv_open.setText("续费");
                        tv_level.setVisibility(View.VISIBLE);
                        tv_level.setText("1");
                        tv_time.setText("您的会员已过期");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void getUserInfoFail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and still
        // deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The header of a guest: the default avatar and the login prompt.
     */
    private void showGuestHeader() {
        iv_head.setImageResource(R.drawable.touxiang);
        tv_name.setText("请登录");
        tv_level.setVisibility(View.GONE);
        tv_open.setText("去登录");
        tv_time.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the header each time the screen returns while nobody is logged in, such as after
        // logging out elsewhere; a logged-in header is not fetched again here.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            showGuestHeader();
        }
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        if (eventLogin.isLogin()) {
            // User info is requested 500 ms after a successful login event; an event whose isLogin
            // is false does nothing.
            new Handler().postDelayed(() -> mPresenter.getUserInfo(SharedPreferencesUtils.getUserId()), 500);
        }
    }

    @Subscribe
    public void recivePayResult(EventPayResult result){

        // Code 0 requests user info again so the header shows the new membership; -1 and -2 only
        // show a toast, and other codes are ignored.
        switch (result.getCode()) {
            case -1:
                ToastUtil.show(getContext(), "支付失败");
                break;
            case -2:
                ToastUtil.show(getContext(), "支付取消");
                break;
            case 0:
                mPresenter.getUserInfo(SharedPreferencesUtils.getUserId());
                break;
        }

    }


}
