/*
 * Shows a scrolling feed of movie-appointment posts under a collapsing, auto-playing banner, and
 * handles the actions a user can take on each post. initData wires the views, listeners, banner
 * and adapter, then asks the presenter for banners and the first page of posts. The presenter
 * answers through the AppointmentFragmentView callbacks, which update the shared items and banners
 * lists and notify the adapter. pageNum is shared state: refresh and login events reset it to 1,
 * each successful page load increments it, and load-more sends its current value. Bottom popups
 * for sharing, more actions and deletion dim the host window while they are shown.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CinemaListActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.MyAppointmentActivity;
import com.meldaren.wanxiangyy.activities.NearbyAppointmentActivity;
import com.meldaren.wanxiangyy.activities.NearbyUserActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.activities.SelectCinemaActivity;
import com.meldaren.wanxiangyy.adapter.AppointmentAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.RecommendBannerAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.AppointmentFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.AppointmentFragmentView;
import com.meldaren.wanxiangyy.weight.RemindAppointmentDialog;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view half of an MVP pair: createPresenter supplies the mPresenter used for every
 * request, and the presenter reports back through the overridden view callbacks below.
 */
public class AppointmentFragment extends BaseFragment<AppointmentFragmentPresenter> implements AppointmentFragmentView {


    @BindView(R.id.ll_all_appointment)
    LinearLayout ll_all_appointment;
    @BindView(R.id.ll_my_appointment)
    LinearLayout ll_my_appointment;
    @BindView(R.id.ll_nearby_cinema)
    LinearLayout ll_nearby_cinema;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    /**
     * view_top's alpha is driven by scroll position, from transparent over the banner to opaque
     * once the banner has scrolled under it.
     */
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.fl_nearby_user)
    LinearLayout fl_nearby_user;
    /**
     * Drives both pull-to-refresh (first page) and load-more (next page), through
     * refreshLoadMoreListener.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_appointment)
    RecyclerView rc_appointment;
    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.view_cover)
    View view_cover;
    /**
     * Scrolling this view shrinks the banner and fades view_top; see scrollChangeListener.
     */
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    /**
     * view_empty, view_error and rc_appointment are toggled so that at most one of them is visible
     * after a first-page result.
     */
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;

    /**
     * Click target over the banner area; its height is set in findBannerSuccess, or set to 0 when
     * there are no banners so it cannot be tapped.
     */
    @BindView(R.id.view_banner)
    View view_banner;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    /**
     * 1-based number of the next page to request. Example: after page 1 loads it is 2, so the next
     * load-more sends "2".
     */
    private int pageNum = 1;

    /**
     * The same list instance is handed to AppointmentAdapter, so it is only cleared or changed in
     * place and never reassigned; each change is followed by a matching notify call.
     */
    private List<ResultDatingMovie.DatingMovie> items;
    /**
     * Mirrors the data given to the banner; the click handler indexes it by the banner's current
     * item, and scroll fading only happens when it is non-empty.
     */
    private List<ResultBanner> banners;
    private AppointmentAdapter appointmentAdapter;
    /**
     * Post chosen in share(); read later by the share popup and by onActivityResult to attach that
     * appointment to a private chat.
     */
    private ResultDatingMovie.DatingMovie selectStarDynamic;

    @Override
    protected AppointmentFragmentPresenter createPresenter() {
        return new AppointmentFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Top bar height is the status bar plus 88dp. Example: a 72px status bar at density 3
        // gives 72 + 264 = 336px.
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) view_top.getLayoutParams();
        topParams.height = ScreenUtils.getStatusBarHeight() + UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
        view_top.setLayoutParams(topParams);
        // The same params instance is applied to view_cover, so both views get the same height.
        view_cover.setLayoutParams(topParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rc_appointment.setLayoutManager(linearLayoutManager);

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        // Both scrolling and the refresh header's pull offset resize the banner, in
        // scrollChangeListener and purposeListener.
        sv_content.setOnScrollChangeListener(scrollChangeListener);
        refresh.setOnMultiPurposeListener(purposeListener);
        fl_nearby_user.setOnClickListener(clickListener);
        ll_nearby_cinema.setOnClickListener(clickListener);
        ll_all_appointment.setOnClickListener(clickListener);
        ll_my_appointment.setOnClickListener(clickListener);
        iv_add.setOnClickListener(clickListener);
        view_banner.setOnClickListener(clickListener);

        // Auto-play with looping, advancing every 3000 ms; looping is later paused and resumed by
        // the scroll listener. create() runs after all the setters so that the pager is built with
        // them.
        banner.setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_8), getResources().getDimensionPixelOffset(R.dimen.dp_16))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8))
                .setIndicatorSliderColor(getResources().getColor(R.color.textLightColor), getResources().getColor(R.color.white))
                .setIndicatorMargin(0, 0, UIUtils.dp2px(getContext(), 16), UIUtils.dp2px(getContext(), 12))
                .setIndicatorGravity(4)
                .setIndicatorVisibility(0)
                .setOrientation(0)
                .setInterval(3000)
                .setAdapter(new RecommendBannerAdapter())
                .create();

        // The lists are created before the adapter because the adapter keeps the items reference.
        banners = new ArrayList<>();
        items = new ArrayList<>();
        appointmentAdapter = new AppointmentAdapter(getContext(), items);
        appointmentAdapter.setAppointmentListener(appointmentListener);
        rc_appointment.setAdapter(appointmentAdapter);

        // Initial load: banners plus page 1 with page size "10". The same sequence is repeated in
        // onRefresh and reciveLogin.
        mPresenter.findBanner("4", "1", "", "");
        pageNum = 1;
        mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), "3", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
    }

    /**
     * A non-empty result shows the banner and sizes view_banner to 342dp minus the status bar
     * minus the 88dp top bar, the part of the banner below view_top. Example: density 3 with a
     * 72px status bar gives 1026 - 72 - 264 = 690px. An empty result hides the banner, zeroes the
     * click target and makes view_top fully opaque, since there is nothing to fade over.
     */
    @Override
    public void findBannerSuccess(BaseModel<List<ResultBanner>> dataBaseModel) {
        if (dataBaseModel.getData().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            bannerParams.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
            view_banner.setLayoutParams(bannerParams);
        } else {
            banner.setVisibility(View.GONE);
            LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
            bannerParams.height = 0;
            view_banner.setLayoutParams(bannerParams);
            view_top.setAlpha(1);
        }
        // The contents are replaced rather than appended, so a refresh never shows stale banners.
        banners.clear();
        banners.addAll(dataBaseModel.getData());
        banner.refreshData(banners);
    }

    /**
     * Same layout as the empty-result case; banners keeps its old contents.
     */
    @Override
    public void findBannerFail() {
        banner.setVisibility(View.GONE);
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
        bannerParams.height = 0;
        view_banner.setLayoutParams(bannerParams);
        view_top.setAlpha(1);
    }

    /**
     * First-page result, from initData, refresh or login. It replaces all items and advances
     * pageNum so that load-more continues from page 2.
     */
    @Override
    public void getDatingMovieSuccess(BaseModel<ResultDatingMovie> resultModel) {
        pageNum++;
        view_error.setVisibility(View.GONE);
        if (resultModel.getData().getDatingMovieList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_appointment.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_appointment.setVisibility(View.VISIBLE);
        }
        // 10 is the page size sent with each request, so a short page means there is nothing more
        // to load. Example: 4 posts ends the refresh with no-more-data and disables load-more.
        if (resultModel.getData().getDatingMovieList().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        items.clear();
        items.addAll(resultModel.getData().getDatingMovieList());
        appointmentAdapter.notifyDataSetChanged();
    }

    /**
     * Items are left untouched but hidden behind the error view; pageNum is not changed.
     */
    @Override
    public void getDatingMovieFail() {
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_appointment.setVisibility(View.GONE);
    }

    /**
     * Appends a further page. The insert start is the new size minus the added count. Example: 10
     * existing plus 7 new gives a size of 17, so the range is (10, 7), and since 7 < 10 load-more
     * is finished with no more data.
     */
    @Override
    public void getMoreDatingMovieSuccess(BaseModel<ResultDatingMovie> resultModel) {
        pageNum++;
        if (resultModel.getData().getDatingMovieList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        items.addAll(resultModel.getData().getDatingMovieList());
        appointmentAdapter.notifyItemRangeInserted(items.size() - resultModel.getData().getDatingMovieList().size(), resultModel.getData().getDatingMovieList().size());

    }

    /**
     * pageNum is not advanced on failure, so the next load-more asks for the same page again.
     */
    @Override
    public void getMoreDatingMovieFail() {
        refresh.finishLoadMore(false);
    }

    /**
     * Flag "1" marks the author as followed and any other flag marks them as not followed. Payload
     * 1 is passed to the adapter's payload-aware bind for this row.
     */
    @Override
    public void sendUgcUserFollowSuccess(int position, String followFlag) {
        if (followFlag.equals("1")) {
            items.get(position).setUserIsFollow("1");
        } else {
            items.get(position).setUserIsFollow("0");
        }
        appointmentAdapter.notifyItemChanged(position, 1);
    }

    /**
     * Flag "1" sets the thumb state and adds 1 to the count string, and any other flag clears it
     * and subtracts 1. Example: "12" becomes "13" or "11". An empty count string is left as it is.
     */
    @Override
    public void userThumbUpSuccess(String thumbFlag, int position) {
        if (thumbFlag.equals("1")) {
            items.get(position).setUserThumpComment("1");
            if (!items.get(position).getThumbUpNum().isEmpty()) {
                items.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(items.get(position).getThumbUpNum()) + 1));
            }
        } else {
            items.get(position).setUserThumpComment("0");
            if (!items.get(position).getThumbUpNum().isEmpty()) {
                items.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(items.get(position).getThumbUpNum()) - 1));
            }
        }
        appointmentAdapter.notifyItemChanged(position, 1);
    }

    /**
     * The bounds check skips positions that no longer exist. The range-changed notify rebinds the
     * rows after the removed one, whose positions shifted. Example: size 5, removing 2 leaves 4
     * items and notifies the range (2, 2).
     */
    @Override
    public void deleteMyAppointmentSuccess(int position) {
        if (position < items.size()) {
            items.remove(position);
            appointmentAdapter.notifyItemRemoved(position);
            appointmentAdapter.notifyItemRangeChanged(position, items.size() - position);
        }
    }

    /**
     * Sign-up success stores status "0" and failure stores "2"; both rebind the row with payload
     * 2. signUp only sends a request while the status is "-1".
     */
    @Override
    public void userSignUpAppointmentSuccess(int position) {
        items.get(position).setStatus("0");
        appointmentAdapter.notifyItemChanged(position, 2);
    }

    @Override
    public void userSignUpAppointmentFail(int position) {
        items.get(position).setStatus("2");
        appointmentAdapter.notifyItemChanged(position, 2);
    }

    /**
     * Shows a toast, then removes the row the same way deleteMyAppointmentSuccess does.
     */
    @Override
    public void userSignUpAppointmentDelete(int position) {
        ToastUtil.show("该内容已下架");
        if (position < items.size()) {
            items.remove(position);
            appointmentAdapter.notifyItemRemoved(position);
            appointmentAdapter.notifyItemRangeChanged(position, items.size() - position);
        }
    }

    /**
     * title and content are the values share() passed to getShareInfo, handed back unchanged.
     */
    @Override
    public void getShareSuccess(BaseModel<ResultShare> resultShareBaseModel, String title, String content) {
        showShareWindow(resultShareBaseModel.getData(), title, content);
    }

    /**
     * Builds chat-room entry data from the returned room id, the stored avatar and the nickname (a
     * default name is used when the stored one is empty), then enters the room with
     * enterChatRoomEx and a retry count of 1. On success it opens ProjectionActivity with role "2"
     * and the room data. Every path dismisses the loading dialog opened by the banner click.
     */
    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> model) {
        // 创建入云信聊天室需要的数据结构
        final EnterChatRoomData data = new EnterChatRoomData(model.getData().getRoomId());

        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        data.setNick((((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty()) ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        //调用enterChatRoomEx进入房间
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                dissMissDialog();
                Intent intent = new Intent(getContext(), ProjectionActivity.class);
                intent.putExtra("role", "2");
                intent.putExtra("resultJoinRoom", model.getData());
                startActivity(intent);
            }

            @Override
            public void onFailed(int i) {
                dissMissDialog();
                if (i == 13003) {
                    RemindProjectionDialog dialog = new RemindProjectionDialog(Objects.requireNonNull(getContext()), "您已被管理员提出此放映厅", null);
                    dialog.show();
                } else {
                    RemindLogoutDialog dialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。" + "如非本人操作，请尽快修改密码");
                    dialog.show();
                }
            }

            @Override
            public void onException(Throwable throwable) {
                dissMissDialog();
                RemindLogoutDialog dialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。" + "如非本人操作，请尽快修改密码");
                dialog.show();
            }
        });
    }

    /**
     * A presenter-level failure shows the same dialog as a failed room entry.
     */
    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        RemindLogoutDialog dialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。" + "如非本人操作，请尽快修改密码");
        dialog.show();
    }

    /**
     * Only closes the loading dialog; no message is shown.
     */
    @Override
    public void joinMovieRoomError() {
        dissMissDialog();
    }

    /**
     * The code argument is not read; the same dialog is shown for every value.
     */
    @Override
    public void joinMovieRoomDeleted(int code) {
        dissMissDialog();
        RemindProjectionDialog dialog = new RemindProjectionDialog(Objects.requireNonNull(getContext()), "放映厅已被解散", null);
        dialog.show();
    }

    /**
     * Dispatches on the clicked view's id. The "my appointments" and add entries go to
     * LoginCodeActivity instead when no user id is stored.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.fl_nearby_user:
                startActivity(new Intent(getContext(), NearbyUserActivity.class));
                break;
            case R.id.ll_nearby_cinema:
                startActivity(new Intent(getContext(), CinemaListActivity.class));
                break;
            case R.id.ll_all_appointment:
                startActivity(new Intent(getContext(), NearbyAppointmentActivity.class));
                break;
            case R.id.ll_my_appointment:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyAppointmentActivity.class));
                }
                break;
            case R.id.iv_add:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), SelectCinemaActivity.class));
                }
                break;
            // Does nothing when there are no banners. Otherwise it looks up the banner under the
            // pager's current item: type "14" joins a room, which needs login and shows a loading
            // dialog that the joinMovieRoom callbacks close; every other type goes to
            // UIUtils.bannerHub.
            case R.id.view_banner:
                if (banners.size() > 0) {
                    if (banners.get(banner.getCurrentItem()).getRecommentType().equals("14")) {
                        if (SharedPreferencesUtils.getUserId().isEmpty()) {
                            startActivity(new Intent(getContext(), LoginCodeActivity.class));
                        } else {
                            showLoadingDialog("加载中...");
                            mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), banners.get(banner.getCurrentItem()).getRecommendCode(), "", -1);

                        }
                    } else {
                        UIUtils.bannerHub(getContext(), banners.get(banner.getCurrentItem()));
                    }
                }
                break;
        }
    };

    /**
     * Load-more sends the current pageNum without changing it; getMoreDatingMovieSuccess advances
     * it only when the page arrives.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.getMoreDatingMovie(SharedPreferencesUtils.getUserId(), "3", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }

        // Refresh reloads the banners and restarts paging from page 1.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPresenter.findBanner("4", "1", "", "");
            pageNum = 1;
            mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), "3", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }
    };

    /**
     * Banner height is 342dp minus scrollY, clamped at 0. Example at density 3: 1026px, so scrollY
     * 300 gives 726 and scrollY 1200 gives 0. maxValue matches view_banner's height. Below it,
     * alpha is scrollY / maxValue, so 345 / 690 gives 0.5; above it, the top is opaque and looping
     * stops. Without banners the top stays opaque.
     */
    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // 纵向滚动时收缩 banner 并调整顶部栏透明度
            int bannerH = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - scrollY;
            bannerH = bannerH < 0 ? 0 : bannerH;
            FrameLayout.LayoutParams parm = (FrameLayout.LayoutParams) banner.getLayoutParams();
            parm.height = bannerH;
            banner.setLayoutParams(parm);

            int maxValue = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) - ScreenUtils.getStatusBarHeight() - UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
            if (scrollY > maxValue) {
                view_top.setAlpha(1);
                banner.stopLoop();
            } else {
                float alphaScale = (float) scrollY / maxValue;
                if (banners.size() > 0) {
                    view_top.setAlpha(alphaScale);
                } else {
                    view_top.setAlpha(1);
                }
                banner.startLoop();
            }
        }
    };

    /**
     * Only onHeaderMoving has a body; all the other callbacks are empty.
     */
    private OnMultiPurposeListener purposeListener = new OnMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            // 下拉时偏移量
            FrameLayout.LayoutParams parm = (FrameLayout.LayoutParams) banner.getLayoutParams();
            // While pulling down, the banner grows by the full offset and its bottom margin goes
            // negative by half of it. Example at density 3 with offset 200: height 1026 + 200 =
            // 1226px and bottom margin -100.
            int scrollHeight = offset / 2;
            parm.setMargins(0, 0, 0, 0 - scrollHeight);
            parm.height = UIUtils.dp2px(Objects.requireNonNull(getContext()), 342) + offset;
            banner.setLayoutParams(parm);
        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {

        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        }
    };

    /**
     * Adapter callbacks identify the post by its position in items. Most of them send the user to
     * LoginCodeActivity when no user id is stored.
     */
    private AppointmentAdapter.AppointmentListener appointmentListener = new AppointmentAdapter.AppointmentListener() {
        @Override
        public void thumbUp(int position, boolean isThumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                AppointmentFragment.this.startActivity(intent);
            } else {
                mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), items.get(position).getInfoCode(), isThumbUp ? "1" : "2", position);
            }
        }

        // Other users' posts get showMoreWindow, and the user's own post gets the delete menu.
        @Override
        public void more(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                AppointmentFragment.this.startActivity(intent);
            } else {
                if (!items.get(position).getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    showMoreWindow(position);
                } else {
                    showPerfectInfoPopWindows(position);
                }
            }
        }

        // Stores the chosen post, then requests share info with "@" plus the author's name as the
        // title and the film name and time as the content. There is no login check here;
        // showShareWindow does it once the data arrives.
        @Override
        public void share(int position) {
            selectStarDynamic = items.get(position);
            mPresenter.getShareInfo("@" + items.get(position).getUserName(), "电影名：" + items.get(position).getFilmName() + "\n时间：" + items.get(position).getAppointmentTime(), SharedPreferencesUtils.getUserId(), "7", "", "", "", items.get(position).getInfoCode(), "", "");
        }

        // isUserFollow true sends "1" and false sends "2"; the result returns through
        // sendUgcUserFollowSuccess.
        @Override
        public void attention(int position, boolean isUserFollow) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                AppointmentFragment.this.startActivity(intent);
            } else {
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), items.get(position).getUserId(), isUserFollow ? "1" : "2", "1", position);
            }
        }

        // Signing up to your own appointment shows a RemindAppointmentDialog instead. A request is
        // only sent while the status is "-1"; other statuses are ignored.
        @Override
        public void signUp(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                AppointmentFragment.this.startActivity(intent);
            } else {
                if (SharedPreferencesUtils.getUserId().equals(items.get(position).getUserId())) {
                    RemindAppointmentDialog dialog = new RemindAppointmentDialog(Objects.requireNonNull(getContext()));
                    dialog.show();
                    return;
                }
                if (items.get(position).getStatus().equals("-1")) {
                    mPresenter.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1", items.get(position).getInfoCode(), position);
                }
            }
        }

        @Override
        public void itemClick(int position) {
        }
    };

    /**
     * Login is checked only after the share data has come back. The popup offers two WeChat
     * options, copy link, a horizontal list of followed users, and a search entry. Each option
     * dismisses the popup, and dismissal restores the window alpha.
     */
    private void showShareWindow(ResultShare shareData, String title, String content) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }

        //获取到弹窗的视图
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        //创建弹窗
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //分享到微信好友
        contentView.findViewById(R.id.ll_weixin).setOnClickListener(view -> {
            //关闭弹窗
            popupWindow.dismiss();
            // The ll_weixin and ll_pyq handlers make the same shareWeb call except for the boolean
            // argument, true here and false below.
            WxShareUtils.shareWeb(getContext(), "YOUR_WX_APP_ID", shareData.getShareUrl(), title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), true, selectStarDynamic.getFilmPhoto());
        });

        contentView.findViewById(R.id.ll_pyq).setOnClickListener(view -> {
            //关闭弹窗
            popupWindow.dismiss();
            WxShareUtils.shareWeb(getContext(), "YOUR_WX_APP_ID", shareData.getShareUrl(), title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), false, selectStarDynamic.getFilmPhoto());
        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> popupWindow.dismiss());

        contentView.findViewById(R.id.ll_link).setOnClickListener(view -> {
            // Copies only the share URL to the system clipboard.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", shareData.getShareUrl()));
            ToastUtil.show("链接已复制到粘贴板");
            popupWindow.dismiss();

        });

        contentView.findViewById(R.id.ll_friends).setOnClickListener(view -> {
            // Both friend entries start SearchFriendsActivity with request code 100, whose result
            // is handled in onActivityResult.
            SearchFriendsActivity.startActivityForResult(this, 100);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.ll_all_friends).setOnClickListener(view -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            popupWindow.dismiss();
        });

        // Friends come from shareData.getFollowList(); the fl_friends section is hidden when that
        // list is empty.
        RecyclerView rcFriends = contentView.findViewById(R.id.rc_friends);
        LinearLayoutManager likeLayoutManager = new LinearLayoutManager(getContext());
        likeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcFriends.setLayoutManager(likeLayoutManager);
        List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), friendUsers);
        friendsAdapter.setFriendsListener(position -> {
            // Opens a private chat with the tapped friend, carrying the selected post's details;
            // nothing opens if no post was selected.
            if (selectStarDynamic != null) {
                PrivateChatActivity.startActivityWithAppointment(getContext(), friendUsers.get(position).getFollowUserId(), friendUsers.get(position).getFollowNickName(), friendUsers.get(position).getFollowUserLogo(), selectStarDynamic.getInfoCode(), selectStarDynamic.getUserName(), selectStarDynamic.getFilmName(), selectStarDynamic.getFilmPhoto(), selectStarDynamic.getAppointmentTime());
            }
            popupWindow.dismiss();
        });
        rcFriends.setAdapter(friendsAdapter);
        friendUsers.clear();
        friendUsers.addAll(shareData.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        contentView.findViewById(R.id.fl_friends).setVisibility(friendUsers.size() == 0 ? View.GONE : View.VISIBLE);

        // Focusable, a background drawable and outside-touchable together let a tap outside close
        // the popup. The dismiss listener undoes the 0.5 dimming applied after showAtLocation.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);//设置pop获取焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //在弹窗外点击,弹窗消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //弹窗动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> {
            //弹窗消失时屏幕透明度设置
            setBackgroundAlpha(1f);
        });
        //显示弹窗
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //弹窗时屏幕背景透明量
        setBackgroundAlpha(0.5f);
    }

    /**
     * Actions on another user's post: follow toggle, chat, a placeholder video entry that only
     * shows a toast, and report. Each action closes the popup first.
     */
    private void showMoreWindow(int position) {
        if (items.get(position) != null) {
            //获取到弹窗的视图
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_more, null);
            //创建弹窗
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView iv_attention = (ImageView) contentView.findViewById(R.id.iv_attention);
            TextView tv_attention = (TextView) contentView.findViewById(R.id.tv_attention);
            // The label and icon show the opposite of the current follow state, "1" meaning
            // already followed.
            tv_attention.setText(items.get(position).getUserIsFollow().equals("1") ? "取消关注" : "关注");
            iv_attention.setImageResource(items.get(position).getUserIsFollow().equals("1") ? R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);
            iv_attention.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                    return;
                }
                // Sends "2" when the user is currently followed and "1" otherwise, inverting the
                // stored flag; the same position comes back to sendUgcUserFollowSuccess.
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), items.get(position).getUserId(), items.get(position).getUserIsFollow().equals("1") ? "2" : "1", "1", position);
            });

            contentView.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_chat).setOnClickListener(v -> {
                popupWindow.dismiss();
                PrivateChatActivity.startActivity(getContext(), items.get(position).getUserId());
            });

            contentView.findViewById(R.id.ll_video).setOnClickListener(v -> {
                ToastUtil.show(getContext(), "敬请期待");
                popupWindow.dismiss();
            });

            contentView.findViewById(R.id.ll_report).setOnClickListener(v -> {
                popupWindow.dismiss();
                ReportActivity.startActivity(getContext(), "1", items.get(position).getInfoCode(), items.get(position).getUserId());
            });

            contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> popupWindow.dismiss());

            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setFocusable(true);//设置pop获取焦点
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //在弹窗外点击,弹窗消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            //弹窗动画
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.setOnDismissListener(() -> {
                //弹窗消失时屏幕透明度设置
                setBackgroundAlpha(1f);
            });
            //显示弹窗
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            //弹窗时屏幕背景透明量
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Menu for the user's own post: the checkbox is hidden and the delete text shown. Delete asks
     * the presenter to remove the post, and deleteMyAppointmentSuccess then drops the row. The
     * popup is anchored to the activity's decor view.
     */
    private void showPerfectInfoPopWindows(int position) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_list_item_menu, null);
        CheckBox checkBox = contentView.findViewById(R.id.tvAttention);
        TextView textView = contentView.findViewById(R.id.tvDel);
        checkBox.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The window is dimmed before the popup is shown; the dismiss listener below restores it.
        setBackgroundAlpha(0.5f);
        textView.setOnClickListener(view -> {
            popupWindow.dismiss();
            mPresenter.deleteMyAppointment(SharedPreferencesUtils.getUserId(), items.get(position).getInfoCode(), "1", position);

        });
        // The checkbox is hidden, so this listener only dismisses the popup if its checked state
        // is changed in code.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.tvCancel).setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });
        popupWindow.showAtLocation(Objects.requireNonNull(getActivity()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while a popup is open and 1 after it is
     * dismissed.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * After a login event, reloads banners and the first page 500 ms later on a Handler for the
     * calling thread's looper, so the requests carry the newly stored user id.
     */
    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        if (eventLogin.isLogin()) {
            new Handler().postDelayed(() -> {
                mPresenter.findBanner("4", "1", "", "");
                pageNum = 1;
                mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), "3", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only request code 100 with result code 101 and non-null data. It opens a private
     * chat with the picked user's userId, nickName and userLogo extras, attaching the selected
     * post.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 101) {
                if (data != null) {
                    if (selectStarDynamic != null) {
                        PrivateChatActivity.startActivityWithAppointment(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), selectStarDynamic.getInfoCode(), selectStarDynamic.getUserName(), selectStarDynamic.getFilmName(), selectStarDynamic.getFilmPhoto(), selectStarDynamic.getAppointmentTime());
                    }
                }
            }
        }
    }
}
