/*
 * Shows a paged, pull-to-refresh list of nearby movie appointments and passes each row action to a
 * presenter, whose callbacks update the same list. initData makes the first request, a refresh
 * resets pageNum to 1, and a load-more sends the current pageNum; both success callbacks increment
 * it, so it always names the next page to ask for. Row actions need a stored user id and open the
 * login screen when it is empty. The presenter's result callbacks then change items at the given
 * position and notify the adapter. Sharing stores the chosen row in selectStarDynamic, which the
 * share popup and onActivityResult read later. The activity registers with EventBus in initData
 * and unregisters in onDestroy, and a login event reloads the first page.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.AppointmentAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.NearbyAppointmentActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.NearbyAppointmentActivityView;
import com.meldaren.wanxiangyy.weight.RemindAppointmentDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 附近约场
 */
public class NearbyAppointmentActivity extends BaseActivity<NearbyAppointmentActivityPresenter> implements NearbyAppointmentActivityView {

    @BindView(R.id.rc_nearby_appointment)
    RecyclerView rc_appointment;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Shown in place of the list when the first page comes back with no rows;
     * getDatingMovieSuccess hides it again when rows arrive.
     */
    @BindView(R.id.view_empty)
    View view_empty;
    /**
     * Shown only by getDatingMovieFail, which hides both the list and the empty view; any later
     * successful first-page load hides it.
     */
    @BindView(R.id.view_error)
    View view_error;
    /**
     * Spacer whose height initData sets to the status bar height.
     */
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Next page number to request. It starts at 1, is reset to 1 before each first-page load, and
     * is incremented only on success. Example: the first load asks for "1" and success sets it to
     * 2; load-more then asks for "2" and success sets it to 3.
     */
    private int pageNum = 1;

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // pageNum is not changed here. Because only a successful response increments it, a
            // failed load-more repeats the same page next time. The page size "10" matches the "<
            // 10" end-of-data checks in the success callbacks.
            mPresenter.getMoreDatingMovie(SharedPreferencesUtils.getUserId(), "1", SharedPreferencesUtils.getLongitude(),
                    SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Reset before the request so the first page is fetched; getDatingMovieSuccess then
            // moves it to 2.
            pageNum = 1;
            mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), "1", SharedPreferencesUtils.getLongitude(),
                    SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }
    };

    private AppointmentAdapter appointmentAdapter;
    /**
     * The one list the adapter was given in initData. It is never reassigned; every update changes
     * this list in place and then notifies the adapter.
     */
    private List<ResultDatingMovie.DatingMovie> items;
    /**
     * Each callback gets an adapter position that indexes directly into items.
     */
    private AppointmentAdapter.AppointmentListener appointmentListener = new AppointmentAdapter.AppointmentListener() {
        @Override
        public void thumbUp(int position, boolean thumbUp) {
            // An empty stored user id means no login, so the login screen opens instead of a
            // request. more, attention, signUp and the add button use the same check.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NearbyAppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // true is sent as "1" and false as "2". The position travels with the request so
                // userThumbUpSuccess updates the same row.
                mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), items.get(position).getInfoCode(),
                        thumbUp ? "1" : "2", position);
            }
        }

        @Override
        public void share(int position) {
            // The row is remembered for the share popup's WeChat and friend actions and for
            // onActivityResult. No login check happens here; showShareWindow checks it after the
            // share info returns.
            selectStarDynamic = items.get(position);
            // The share title is "@" plus the poster's name. The description puts the film name
            // and the appointment time on two lines.
            mPresenter.getShareInfo("@" + items.get(position).getUserName(),
                    "电影名：" + items.get(position).getFilmName() + "\n时间：" + items.get(position).getAppointmentTime(),
                    SharedPreferencesUtils.getUserId(), "7", "", "", "",
                    items.get(position).getInfoCode(), "", "");
        }

        @Override
        public void more(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NearbyAppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Someone else's appointment gets the follow/chat/report window; the user's own
                // gets the delete menu.
                if (!items.get(position).getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    showMoreWindow(position);
                } else {
                    showPerfectInfoPopWindows(position);
                }
            }
        }

        @Override
        public void attention(int position, boolean attention) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NearbyAppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // true is sent as "1" and false as "2"; sendUgcUserFollowSuccess receives the same
                // position back.
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), items.get(position).getUserId(),
                        attention ? "1" : "2", "1", position);
            }
        }

        @Override
        public void signUp(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(NearbyAppointmentActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Tapping sign-up on your own appointment only shows RemindAppointmentDialog; no
                // request is sent.
                if (SharedPreferencesUtils.getUserId().equals(items.get(position).getUserId())) {
                    RemindAppointmentDialog dialog = new RemindAppointmentDialog(NearbyAppointmentActivity.this);
                    dialog.show();
                    Log.e("signUp", "minUserId");
                } else {
                    // A request goes out only while the status is "-1". Both result callbacks set
                    // another status ("0" or "2"), so later taps on that row send nothing.
                    if (items.get(position).getStatus().equals("-1"))
                        mPresenter.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1",
                                items.get(position).getInfoCode(), position);
                }
            }
        }

        // Row clicks are ignored on this screen.
        @Override
        public void itemClick(int position) {
        }
    };

    @Override
    protected NearbyAppointmentActivityPresenter createPresenter() {
        return new NearbyAppointmentActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_appointment;
    }

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroy, or EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);

        // The cast requires view_top's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);

        tv_title.setText(R.string.all_appointment);

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        rc_appointment.setLayoutManager(new LinearLayoutManager(this));
        // The list is created before the adapter because the adapter keeps this same list.
        items = new ArrayList<>();
        appointmentAdapter = new AppointmentAdapter(this, items);
        appointmentAdapter.setAppointmentListener(appointmentListener);

        rc_appointment.setAdapter(appointmentAdapter);

        // First load, same as a manual refresh.
        pageNum = 1;
        mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), "1", SharedPreferencesUtils.getLongitude(),
                SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add: {
                // Creating an appointment requires login; otherwise cinema selection opens.
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                } else {
                    startActivity(new Intent(this, SelectCinemaActivity.class));
                }
                break;
            }
        }
    }

    @Override
    public void getDatingMovieSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {
        // Incremented even on a first-page refresh, so the next load-more asks for page 2.
        pageNum++;
        view_error.setVisibility(View.GONE);
        // A first page with no rows swaps the list for the empty view.
        if (resultDatingMovieBaseModel.getData().getDatingMovieList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_appointment.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_appointment.setVisibility(View.VISIBLE);
        }

        // Fewer than 10 rows means this was the last page, so further load-more is disabled.
        // Example: 7 rows ends paging; exactly 10 rows leaves load-more enabled.
        if (resultDatingMovieBaseModel.getData().getDatingMovieList().size() < 10)
            refresh.finishRefreshWithNoMoreData();
        else refresh.finishRefresh(true);

        // The contents are replaced rather than the list object, because the adapter holds this
        // reference.
        items.clear();

        items.addAll(resultDatingMovieBaseModel.getData().getDatingMovieList());
        appointmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDatingMovieFail() {

        // pageNum stays unchanged, so a retry asks for the same page.
        refresh.finishRefresh(false);

        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_appointment.setVisibility(View.GONE);
    }

    @Override
    public void getMoreDatingMovieSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {

        pageNum++;

        // Same end-of-data rule as the first page: fewer than 10 rows stops further load-more.
        if (resultDatingMovieBaseModel.getData().getDatingMovieList().size() < 10)
            refresh.finishLoadMoreWithNoMoreData();
        else refresh.finishLoadMore(true);

        items.addAll(resultDatingMovieBaseModel.getData().getDatingMovieList());
        // Start index is the new size minus the batch size. Example: 10 existing items plus 4 new
        // ones gives size 14, so 4 rows are inserted from index 10.
        appointmentAdapter.notifyItemRangeInserted(items.size() - resultDatingMovieBaseModel.getData().getDatingMovieList().size(),
                resultDatingMovieBaseModel.getData().getDatingMovieList().size());
    }

    @Override
    public void getMoreDatingMovieFail() {
        // pageNum is not incremented, so the next load-more requests the same page again.
        refresh.finishLoadMore(false);
    }

    @Override
    public void userThumbUpSuccess(String thumbUp, int position) {
        // "1" marks a like and adds one to the count; anything else clears the mark and subtracts
        // one. An empty count is left alone, and a non-numeric count makes Integer.parseInt throw
        // NumberFormatException.
        if (thumbUp.equals("1")) {
            items.get(position).setUserThumpComment("1");
            if (!items.get(position).getThumbUpNum().isEmpty())
                items.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(items.get(position).getThumbUpNum()) + 1));
        } else {
            items.get(position).setUserThumpComment("0");
            if (!items.get(position).getThumbUpNum().isEmpty())
                items.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(items.get(position).getThumbUpNum()) - 1));
        }
        // Payload 1 is also used for follow changes, while sign-up changes use 2. This lets the
        // adapter rebind only part of the row.
        appointmentAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void sendUgcUserFollowSuccess(int position, String attention) {
        // The request sent "2" for unfollow, but the row stores "0" for it. showMoreWindow treats
        // only "1" as followed.
        if (attention.equals("1"))
            items.get(position).setUserIsFollow("1");
        else items.get(position).setUserIsFollow("0");
        appointmentAdapter.notifyItemChanged(position, 1);
    }


    @Override
    public void userSignUpAppointmentSuccess(int position) {
        // Status "0" no longer matches the "-1" check in signUp, so the row cannot be signed up
        // twice.
        items.get(position).setStatus("0");
        appointmentAdapter.notifyItemChanged(position, 2);
    }

    @Override
    public void userSignUpAppointmentFail(int position) {
        // A failure also leaves "-1", so signUp sends nothing more for this row.
        items.get(position).setStatus("2");
        appointmentAdapter.notifyItemChanged(position, 2);
    }


    @Override
    public void deleteMyAppointmentSuccess(int position) {
        // The list may have changed, for example by a refresh, between the request and this reply,
        // so an out-of-range position is ignored. The range change rebinds the rows that moved up,
        // because row listeners use positions. Example: with 5 items, removing index 1 leaves 4
        // and rebinds indexes 1 through 3.
        if (position < items.size()) {
            items.remove(position);
            appointmentAdapter.notifyItemRemoved(position);
            appointmentAdapter.notifyItemRangeChanged(position, items.size() - position);
        }
    }

    /**
     * Set only by the share callback and null until the first share. The share popup's WeChat
     * actions read it without a null check, while the friend list and onActivityResult check it.
     */
    private ResultDatingMovie.DatingMovie selectStarDynamic;


    @Override
    public void getShareSuccess(BaseModel<ResultShare> resultShareBaseModel, String title, String description) {
        showShareWindow(resultShareBaseModel.getData(), title, description);
    }

    private void showShareWindow(ResultShare resultShare, String title, String description) {
        // With no login, the login screen opens and no popup is built.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        // 一个自定义的弹出层，点击某个位置会出现一个弹出窗
        final View popview = LayoutInflater.from(this).inflate(
                R.layout.popwindow_share_white, null);
        // 创建弹出窗对象并初始化
        final PopupWindow popupWindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both WeChat options share the same link, title, description, logo bitmap and film photo.
        // They differ only in the boolean flag: true here, false for the ll_pyq option.
        popview.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            popupWindow.dismiss();
            WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", resultShare.getShareUrl(), title, description,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, selectStarDynamic.getFilmPhoto());
        });
        popview.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            popupWindow.dismiss();
            WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", resultShare.getShareUrl(), title, description,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, selectStarDynamic.getFilmPhoto());
        });
        popview.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        popview.findViewById(R.id.ll_link).setOnClickListener(v -> {
            // Copies the share URL as plain text to the clipboard.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", resultShare.getShareUrl()));
            ToastUtil.show("链接已复制到粘贴板");
            popupWindow.dismiss();
        });
        // Both friend entries open SearchFriendsActivity with request code 100; onActivityResult
        // handles the friend that was picked.
        popview.findViewById(R.id.ll_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            popupWindow.dismiss();
        });
        popview.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            popupWindow.dismiss();
        });
        // Horizontal list of followed users from the share response; a tap opens a private chat
        // with the remembered appointment attached.
        RecyclerView rc_friends = popview.findViewById(R.id.rc_friends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_friends.setLayoutManager(linearLayoutManager);
        List<ResultShare.FriendUser> friendsItems = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(this, friendsItems);
        friendsAdapter.setFriendsListener(position -> {
            if (selectStarDynamic != null) {
                PrivateChatActivity.startActivityWithAppointment(NearbyAppointmentActivity.this,
                        friendsItems.get(position).getFollowUserId(), friendsItems.get(position).getFollowNickName(),
                        friendsItems.get(position).getFollowUserLogo(), selectStarDynamic.getInfoCode(),
                        selectStarDynamic.getUserName(), selectStarDynamic.getFilmName(),
                        selectStarDynamic.getFilmPhoto(), selectStarDynamic.getAppointmentTime());
            }
            popupWindow.dismiss();
        });
        rc_friends.setAdapter(friendsAdapter);
        friendsItems.clear();
        friendsItems.addAll(resultShare.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // The whole friends section is hidden when the follow list is empty.
        popview.findViewById(R.id.fl_friends).setVisibility(friendsItems.size() == 0 ? View.GONE : View.VISIBLE);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setTouchable(true);
        //进入退出的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The dismiss listener restores full opacity, undoing the 0.5 dim applied right after the
        // popup is shown.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void showMoreWindow(int position) {
        // A null row at that position opens no window.
        if (items.get(position) == null) return;
        final View popview = LayoutInflater.from(this).inflate(
                R.layout.popwindow_star_more, null);
        final PopupWindow popupWindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView iv_attention = popview.findViewById(R.id.iv_attention);
        TextView tv_attention = popview.findViewById(R.id.tv_attention);
        // Label and icon follow the row's follow flag, where only "1" counts as followed.
        tv_attention.setText(items.get(position).getUserIsFollow().equals("1") ? "取消关注" : "关注");
        iv_attention.setImageResource(items.get(position).getUserIsFollow().equals("1") ? R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);
        iv_attention.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(this, LoginCodeActivity.class));
            } else {
                // Sends the opposite of the current state: "2" when followed ("1"), otherwise "1".
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), items.get(position).getUserId(),
                        items.get(position).getUserIsFollow().equals("1") ? "2" : "1", "1", position);
            }
        });
        // The chat entry and its divider are made visible here.
        popview.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
        popview.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);
        popview.findViewById(R.id.ll_chat).setOnClickListener(v -> {//私信
            popupWindow.dismiss();
            PrivateChatActivity.startActivity(this, items.get(position).getUserId());
        });
        popview.findViewById(R.id.ll_video).setOnClickListener(v -> {//视频聊天
            ToastUtil.show(this, "敬请期待");
            popupWindow.dismiss();
        });
        popview.findViewById(R.id.ll_report).setOnClickListener(v -> {//举报
            popupWindow.dismiss();
            ReportActivity.startActivity(this, "1", items.get(position).getInfoCode(), items.get(position).getUserId());
        });
        popview.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setTouchable(true);
        //进入退出的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }


    /**
     * Menu for the user's own appointment: the attention checkbox is hidden and delete is shown.
     */
    private void showPerfectInfoPopWindows(int position) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pop_list_item_menu, null);
        CheckBox tvAttention = view.findViewById(R.id.tvAttention);
        TextView tvDel = view.findViewById(R.id.tvDel);
        tvAttention.setVisibility(View.GONE);
        tvDel.setVisibility(View.VISIBLE);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setTouchable(true);
        //进入退出的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The window is dimmed before the popup is shown, and the dismiss listener restores it.
        setBackgroundAlpha(0.5f);
        tvDel.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Uses the position captured when the menu opened; deleteMyAppointmentSuccess ignores
            // it if the list has since shrunk.
            mPresenter.deleteMyAppointment(SharedPreferencesUtils.getUserId(), items.get(position).getInfoCode(),
                    "1", position);
        });
        tvAttention.setOnCheckedChangeListener((buttonView, isChecked) -> {
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        // Unlike the other two popups, this one is anchored to the window's decor view rather than
        // to its own inflated view.
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. All three popups set 0.5 when shown and
        // 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        // Events that do not report a login are ignored.
        if (eventLogin.isLogin()) {
            // After a login the list reloads from page 1 after a 500 ms delay, with the same "1"
            // as the other loads. The Handler is bound to the looper of the thread that delivers
            // the event.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    pageNum = 1;
                    mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), "1",
                            SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the share popup's friend entries use, and 101 marks a single
        // chosen friend. The friend comes from the userId, nickName and userLogo extras, and the
        // appointment comes from selectStarDynamic.
        if (requestCode == 100 && resultCode == 101) {//选择了单个好友
            if (data != null && selectStarDynamic != null) {
                PrivateChatActivity.startActivityWithAppointment(NearbyAppointmentActivity.this,
                        data.getStringExtra("userId"), data.getStringExtra("nickName"),
                        data.getStringExtra("userLogo"), selectStarDynamic.getInfoCode(),
                        selectStarDynamic.getUserName(), selectStarDynamic.getFilmName(),
                        selectStarDynamic.getFilmPhoto(), selectStarDynamic.getAppointmentTime());
            }
        }
    }
}
