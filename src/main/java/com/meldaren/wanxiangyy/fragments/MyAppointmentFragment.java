/*
 * Shows a paged list of movie appointments of one kind, taken from the "type" argument, and lets
 * the user like, follow, sign up for, share, report or delete entries. initData sets up the list
 * and asks the presenter for page 1. The refresh listener reloads page 1 or asks for the current
 * pageNum, and the presenter answers through the view callbacks, which replace or extend the
 * shared items list and notify the adapter. Actions that need an account open the login screen
 * while the stored user id is empty, and a login event reloads page 1 after a short delay. The
 * share, more and delete menus open as bottom popups that dim the window until they are dismissed.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.AppointmentAdapter;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.MyAppointmentFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.MyAppointmentFragmentView;
import com.meldaren.wanxiangyy.weight.RemindAppointmentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view half of MyAppointmentFragmentPresenter: createPresenter hands this fragment to
 * the presenter, which reports each request's outcome through the MyAppointmentFragmentView
 * callbacks below.
 */
public class MyAppointmentFragment extends BaseFragment<MyAppointmentFragmentPresenter> implements MyAppointmentFragmentView {

    /**
     * The four bound views are set by MyAppointmentFragment_ViewBinding from the inflated layout,
     * so they are null before binding and after unbind.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_appointment)
    RecyclerView rc_appointment;
    /**
     * Created in initData with the same items list, so any change to items must be followed by a
     * matching notify call on this adapter.
     */
    private AppointmentAdapter appointmentAdapter;
    /**
     * Every position passed by adapter callbacks and echoed back by presenter replies indexes into
     * this list.
     */
    private List<ResultDatingMovie.DatingMovie> items;
    /**
     * Next page to request, counted from 1; each successful load increments it, so after page 1
     * arrives it reads 2 and onLoadMore asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Read once from the arguments and sent unchanged with every list request.
     */
    private String type;
    /**
     * Entry last chosen for sharing; it is read later by the share popup, the friend row and
     * onActivityResult, and it stays set after the popup closes.
     */
    private ResultDatingMovie.DatingMovie selectStarDynamic;

    @Override
    protected MyAppointmentFragmentPresenter createPresenter() {
        return new MyAppointmentFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_appointment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Needed for reciveLogin to receive login events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Throws if the fragment was created without arguments.
        type = getArguments().getString("type");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_appointment.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is created before the adapter so the adapter is given this same instance.
        items = new ArrayList<>();
        appointmentAdapter = new AppointmentAdapter(getContext(), items);
        appointmentAdapter.setAppointmentListener(appointmentListener);
        rc_appointment.setAdapter(appointmentAdapter);

        // Page size "10" here must match the size checks in both success callbacks, which treat
        // fewer than 10 results as the last page.
        pageNum = 1;
        mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), type, SharedPreferencesUtils.getLongitude(),
                SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
    }

    private AppointmentAdapter.AppointmentListener appointmentListener = new AppointmentAdapter.AppointmentListener() {
        @Override
        public void itemClick(int position) {

        }

        @Override
        public void more(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                if (!items.get(position).getUserId().equals(SharedPreferencesUtils.getUserId())) {
                    showMoreWindow(position);
                } else {
                    showPerfectInfoPopWindows(position);
                }
            }
        }

        @Override
        public void thumbUp(int position, boolean thumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), items.get(position).getInfoCode(), thumbUp ? "1" : "2", position);
            }
        }

        @Override
        public void share(int position) {
            selectStarDynamic = items.get(position);
            mPresenter.getShareInfo("@" + items.get(position).getUserName(), "电影名：" + items.get(position).getFilmName() + "\n时间：" + items.get(position).getAppointmentTime(), SharedPreferencesUtils.getUserId(), "7", "", "", "", items.get(position).getInfoCode(), "", "");

        }

        @Override
        public void attention(int position, boolean isFollow) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // true is sent as "1" and false as "2"; sendUgcUserFollowSuccess turns an echoed
                // "1" into follow flag "1" and anything else into "0".
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), items.get(position).getUserId(), isFollow ? "1" : "2", "1", position);
            }
        }

        @Override
        public void signUp(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Signing up for one's own appointment only shows RemindAppointmentDialog and
                // sends nothing.
                if (SharedPreferencesUtils.getUserId().equals(items.get(position).getUserId())) {
                    RemindAppointmentDialog mDialog = new RemindAppointmentDialog(getContext());
                    mDialog.show();
                    Log.e("signUp", "minUserId");
                } else {
                    // Only status "-1" sends a request; the reply then sets status "0" on success
                    // or "2" on failure, so later taps on that row do nothing.
                    if (items.get(position).getStatus().equals("-1")) {
                        mPresenter.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "1", items.get(position).getInfoCode(), position);
                    }
                }
            }
        }
    };

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Resetting to 1 makes getDatingMovieSuccess replace the list instead of extending it.
            pageNum = 1;
            mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), type, SharedPreferencesUtils.getLongitude(),
                    SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // pageNum is used as left by the last success, not reset, so the request continues
            // after the pages already shown.
            mPresenter.getMoreDatingMovie(SharedPreferencesUtils.getUserId(), type, SharedPreferencesUtils.getLongitude(),
                    SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
        }
    };

    @Override
    public void getDatingMovieSuccess(BaseModel<ResultDatingMovie> result) {
        // Incremented before the size checks; for example, a first reply leaves pageNum at 2.
        ++pageNum;
        view_error.setVisibility(View.GONE);
        // An empty page 1 swaps the list for the empty view.
        if (result.getData().getDatingMovieList().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_appointment.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_appointment.setVisibility(View.VISIBLE);
        }
        // For example, a page of 7 entries marks the list as complete, which stops further
        // load-more requests.
        if (result.getData().getDatingMovieList().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // Clearing then adding replaces the whole list, so a full notifyDataSetChanged is used.
        items.clear();
        items.addAll(result.getData().getDatingMovieList());
        appointmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDatingMovieFail() {
        // Items and pageNum stay as they were; only the error view is shown.
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_appointment.setVisibility(View.GONE);
    }

    @Override
    public void getMoreDatingMovieSuccess(BaseModel<ResultDatingMovie> result) {
        ++pageNum;
        // The same rule as a fresh load: fewer than 10 entries ends loading more.
        if (result.getData().getDatingMovieList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        items.addAll(result.getData().getDatingMovieList());
        // The range starts at the old size; for example, 10 new entries on top of 10 give 20 items
        // and an insert of 10 at position 10.
        appointmentAdapter.notifyItemRangeInserted(items.size() - result.getData().getDatingMovieList().size(), result.getData().getDatingMovieList().size());
    }

    @Override
    public void getMoreDatingMovieFail() {
        // pageNum is not incremented, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }

    @Override
    public void sendUgcUserFollowSuccess(int position, String type) {
        // type is the follow value echoed from the request, "1" for follow.
        if (type.equals("1")) {
            items.get(position).setUserIsFollow("1");
        } else {
            items.get(position).setUserIsFollow("0");
        }
        // Payload 1 reaches the adapter's payload-aware bind so the row can be partly rebound; the
        // like reply uses the same payload.
        appointmentAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void userThumbUpSuccess(String thumbUp, int position) {
        // The count is changed locally without reloading; for example, "12" becomes "13" on a like
        // and "11" on an unlike. An empty count is left alone, and a count that is not a number
        // would make parseInt throw.
        if (thumbUp.equals("1")) {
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

    @Override
    public void deleteMyAppointmentSuccess(int position) {
        // Guards a position that no longer exists, for example after a refresh shortened the list
        // before the reply arrived.
        if (position < items.size()) {
            items.remove(position);
            // After the removal, the rows after it are rebound so they show their new positions;
            // removing position 2 of 5 leaves 4 items and rebinds positions 2 and 3.
            appointmentAdapter.notifyItemRemoved(position);
            appointmentAdapter.notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @Override
    public void userSignUpAppointmentSuccess(int position) {
        // Payload 2 is used for sign-up status changes, unlike payload 1 for follow and like.
        items.get(position).setStatus("0");
        appointmentAdapter.notifyItemChanged(position, 2);
    }

    @Override
    public void userSignUpAppointmentFail(int position) {
        items.get(position).setStatus("2");
        appointmentAdapter.notifyItemChanged(position, 2);
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> result, String title, String shareText) {
        // The title and text are the ones built in share(), echoed back by the presenter.
        showShareWindow(result.getData(), title, shareText);
    }

    private void showShareWindow(ResultShare resultShare, String title, String shareText) {

        // Without a stored user id no popup opens and the login screen starts instead.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }

        // Inflated with no parent because the view becomes the popup's content.
        View contentViewFlat = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        final PopupWindow mPopWindow_share_flat = new PopupWindow(contentViewFlat, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentViewFlat.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            mPopWindow_share_flat.dismiss();
            // The two share rows differ only in the boolean passed to shareWeb: true here and
            // false for ll_pyq. Both use the film photo of the stored entry.
            WxShareUtils.shareWeb(getContext(), "YOUR_WX_APP_ID", resultShare.getShareUrl(), title, shareText, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), true, selectStarDynamic.getFilmPhoto());
        });

        contentViewFlat.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            mPopWindow_share_flat.dismiss();
            WxShareUtils.shareWeb(getContext(), "YOUR_WX_APP_ID", resultShare.getShareUrl(), title, shareText, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), false, selectStarDynamic.getFilmPhoto());
        });

        contentViewFlat.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mPopWindow_share_flat.dismiss();
        });

        // Copies the share URL from the result to the system clipboard and closes the popup.
        contentViewFlat.findViewById(R.id.ll_link).setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", resultShare.getShareUrl());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("链接已复制到粘贴板");
            mPopWindow_share_flat.dismiss();
        });

        contentViewFlat.findViewById(R.id.ll_friends).setOnClickListener(v -> {
            // Both friend rows open the search screen with request code 100; the chosen friend
            // comes back through onActivityResult.
            SearchFriendsActivity.startActivityForResult(this, 100);
            mPopWindow_share_flat.dismiss();
        });

        contentViewFlat.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
            SearchFriendsActivity.startActivityForResult(this, 100);
            mPopWindow_share_flat.dismiss();
        });

        // Horizontal row of followed users taken from the share result; tapping one opens a
        // private chat carrying the stored appointment.
        RecyclerView rc_friends = contentViewFlat.findViewById(R.id.rc_friends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_friends.setLayoutManager(linearLayoutManager);
        List<ResultShare.FriendUser> friendsList = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), friendsList);
        friendsAdapter.setFriendsListener(position -> {
            if (selectStarDynamic != null) {
                PrivateChatActivity.startActivityWithAppointment(getContext(), friendsList.get(position).getFollowUserId(), friendsList.get(position).getFollowNickName(),
                        friendsList.get(position).getFollowUserLogo(), selectStarDynamic.getInfoCode(), selectStarDynamic.getUserName(), selectStarDynamic.getFilmName(),
                        selectStarDynamic.getFilmPhoto(), selectStarDynamic.getAppointmentTime());
            }
            mPopWindow_share_flat.dismiss();
        });
        rc_friends.setAdapter(friendsAdapter);
        // The list is filled after the adapter is attached, so notifyDataSetChanged is needed to
        // show it.
        friendsList.clear();
        friendsList.addAll(resultShare.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // The friend strip is hidden when the share result has no followed users.
        contentViewFlat.findViewById(R.id.fl_friends).setVisibility(friendsList.size() == 0 ? View.GONE : View.VISIBLE);

        mPopWindow_share_flat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow_share_flat.setFocusable(true);
        //点击外部消失
        mPopWindow_share_flat.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow_share_flat.setOutsideTouchable(true);
        //设置可以点击
        mPopWindow_share_flat.setTouchable(true);
        mPopWindow_share_flat.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Dismissing in any way restores full window alpha; the window is dimmed right after the
        // popup is shown.
        mPopWindow_share_flat.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        mPopWindow_share_flat.showAtLocation(contentViewFlat, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Menu for entries owned by other users; it is built anew on each tap.
     */
    private void showMoreWindow(int position) {
        if (items.get(position) != null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_more, null);
            final PopupWindow mPopWindow_01 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView iv_attention = contentView.findViewById(R.id.iv_attention);
            TextView tv_attention = contentView.findViewById(R.id.tv_attention);
            // Label and icon depend on whether follow flag "1" is set.
            tv_attention.setText(items.get(position).getUserIsFollow().equals("1") ? "取消关注" : "关注");
            iv_attention.setImageResource(items.get(position).getUserIsFollow().equals("1") ? R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);
            iv_attention.setOnClickListener(v -> {
                mPopWindow_01.dismiss();
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                } else {
                    // Sends the opposite of the current flag: "2" when following, otherwise "1".
                    mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), items.get(position).getUserId(), items.get(position).getUserIsFollow().equals("1") ? "2" : "1", "1", position);
                }
            });

            // The chat row and its divider are made visible explicitly for this list.
            contentView.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);

            contentView.findViewById(R.id.ll_chat).setOnClickListener(v -> {
                mPopWindow_01.dismiss();
                PrivateChatActivity.startActivity(getContext(), items.get(position).getUserId());
            });

            contentView.findViewById(R.id.ll_video).setOnClickListener(v -> {
                ToastUtil.show(getContext(), "敬请期待");
                mPopWindow_01.dismiss();
            });

            contentView.findViewById(R.id.ll_report).setOnClickListener(v -> {
                mPopWindow_01.dismiss();
                // Opens the report screen with kind "1" and the entry's info code and owner id.
                ReportActivity.startActivity(getContext(), "1", items.get(position).getInfoCode(), items.get(position).getUserId());
            });

            contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                mPopWindow_01.dismiss();
            });

            mPopWindow_01.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopWindow_01.setFocusable(true);
            //点击外部消失
            mPopWindow_01.setBackgroundDrawable(new BitmapDrawable());
            mPopWindow_01.setOutsideTouchable(true);
            //设置可以点击
            mPopWindow_01.setTouchable(true);
            mPopWindow_01.setAnimationStyle(R.style.mypopwindow_anim_style);
            mPopWindow_01.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
            mPopWindow_01.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Menu for the user's own entries: the follow box is hidden and only delete and cancel stay
     * active.
     */
    private void showPerfectInfoPopWindows(int position) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_list_item_menu, null);
        CheckBox tvAttention = contentView.findViewById(R.id.tvAttention);
        TextView tvDel = contentView.findViewById(R.id.tvDel);
        tvAttention.setVisibility(View.GONE);
        tvDel.setVisibility(View.VISIBLE);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        //点击外部消失
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        //设置可以点击
        mPopWindow.setTouchable(true);
        //进入退出的动画，指定刚才定义的style
        mPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // The window is dimmed before the popup is shown here; the dismiss listener set below
        // restores it.
        setBackgroundAlpha(0.5f);

        tvDel.setOnClickListener(v -> {
            mPopWindow.dismiss();
            // The position is sent along so deleteMyAppointmentSuccess removes that row, if it is
            // still in range.
            mPresenter.deleteMyAppointment(SharedPreferencesUtils.getUserId(), items.get(position).getInfoCode(), "1", position);
        });
        tvAttention.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPopWindow.dismiss();
        });
        contentView.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            mPopWindow.dismiss();
        });
        mPopWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        // Anchored to the activity's decor view; throws if the fragment is no longer attached.
        mPopWindow.showAtLocation(Objects.requireNonNull(getActivity()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment; throws if the
        // fragment is detached.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        if (eventLogin.isLogin()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;
                    mPresenter.getDatingMovie(SharedPreferencesUtils.getUserId(), type, SharedPreferencesUtils.getLongitude(),
                            SharedPreferencesUtils.getLatitude(), String.valueOf(pageNum), "10");
                }
            }, 500L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //请求码
            case 100:
                //结果码
                switch (resultCode) {
                    case 101:
                        if (data != null && selectStarDynamic != null) {
                            PrivateChatActivity.startActivityWithAppointment(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"),
                                    data.getStringExtra("userLogo"), selectStarDynamic.getInfoCode(), selectStarDynamic.getUserName(), selectStarDynamic.getFilmName(),
                                    selectStarDynamic.getFilmPhoto(), selectStarDynamic.getAppointmentTime());

                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
