/*
 * Shows the users who signed up for one appointment post in a paged, pull-to-refresh list, and
 * lets the post's publisher pick one of them to attend. initData reads the intent extras, builds
 * the adapter and asks the presenter for the first page. The presenter answers through the view
 * callbacks, which store the next indexNum cursor and fill the shared items list. Selecting a row
 * enables the bottom button and records the chosen user; pressing the button sends that choice,
 * and on success the activity posts EventAgreeSuccess and closes. A login event reloads the list
 * and works out again whether rows may be selected.
 */
package com.meldaren.wanxiangyy.activities;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.SignUpUserAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventAgreeSuccess;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;
import com.meldaren.wanxiangyy.beans.result.ResultSignUpUser;
import com.meldaren.wanxiangyy.presenter.SignUpAppointmentActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.SignUpAppointmentActivityView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 报名赴约用户列表界面
 */
public class SignUpAppointmentActivity extends BaseActivity<SignUpAppointmentActivityPresenter> implements SignUpAppointmentActivityView {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_user)
    RecyclerView rc_user;
    private String infoCode;
    private String userId;
    private String signUpUserId;
    /**
     * Paging cursor sent with each request. It starts at "0", is reset to "0" on refresh or
     * re-login, and otherwise takes the value the server returns with each page.
     */
    private String indexNum = "0";

    /**
     * Id and nickname of the selected row. An empty id means nothing is selected, and then the
     * bottom button does nothing. Both are cleared on every first-page load.
     */
    private String agreeUserId = "";
    private String agreeUserName = "";

    /**
     * Post status from the intent: "2" and "1" each set a fixed title, and any other value shows
     * the sign-up count.
     */
    private String status = "";

    private List<ResultNearbyUser.UserInfo> items;
    private SignUpUserAdapter signUpUserAdapter;

    /**
     * Load-more continues from the stored indexNum, while refresh resets it so the first page is
     * fetched again.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.getMoreSignUpUserList(SharedPreferencesUtils.getUserId(), infoCode, indexNum);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            indexNum = "0";
            mPresenter.getSignUpUserList(SharedPreferencesUtils.getUserId(), infoCode, indexNum);
        }
    };

    /**
     * Leaves exactly one row selected. Every selected item is cleared and redrawn with payload 1
     * before the tapped row is marked, and then the button switches to its active colors.
     */
    private SignUpUserAdapter.SignUpUserListener signUpUserListener = new SignUpUserAdapter.SignUpUserListener() {
        @Override
        public void selectSignUp(int position) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect()) {
                    items.get(i).setSelect(false);
                    signUpUserAdapter.notifyItemChanged(i, 1);
                }
            }
            items.get(position).setSelect(true);
            signUpUserAdapter.notifyItemChanged(position, 1);

            tv_next.setTextColor(getResources().getColor(R.color.themeDeepColor));
            tv_next.setBackgroundResource(R.drawable.shape_themecolor_circle);

            agreeUserId = items.get(position).getUserId();
            agreeUserName = items.get(position).getNickName();
        }
    };

    @Override
    protected SignUpAppointmentActivityPresenter createPresenter() {
        return new SignUpAppointmentActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup_appointment;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        // The values are read from the intent unchanged, and signUpUserId and userId are
        // dereferenced below, so callers must supply them.
        infoCode = getIntent().getStringExtra("infoCode");
        userId = getIntent().getStringExtra("userId");
        signUpUserId = getIntent().getStringExtra("signUpUserId");
        status = getIntent().getStringExtra("status");

        // Sizes the top spacer to the status bar height so the content starts below the bar; the
        // cast requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_user.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();

        //已指定报名用户时不可选择,不显示底部的选中按钮
        if (!signUpUserId.isEmpty()){
            signUpUserAdapter = new SignUpUserAdapter(SignUpAppointmentActivity.this, items, false, signUpUserId);
            tv_next.setVisibility(View.GONE);
        }else {
            // With no user chosen yet, rows can be selected only when the logged-in user matches
            // userId.
            signUpUserAdapter = new SignUpUserAdapter(SignUpAppointmentActivity.this, items, userId.equals(SharedPreferencesUtils.getUserId()), signUpUserId);
            //当前用户为发布者时显示底部的选中按钮
            if (userId.equals(SharedPreferencesUtils.getUserId())){
                tv_next.setVisibility(View.VISIBLE);
            }else {
                tv_next.setVisibility(View.GONE);
            }
        }
        signUpUserAdapter.setSignUpUserListener(signUpUserListener);
        rc_user.setAdapter(signUpUserAdapter);

        // First-page request; the result arrives in getSignUpUserListSuccess or
        // getSignUpUserListFail.
        mPresenter.getSignUpUserList(SharedPreferencesUtils.getUserId(), infoCode, indexNum);
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Nothing is sent until a row has been selected.
                if (!agreeUserId.isEmpty()){
                    mPresenter.userSignUpAppointment(SharedPreferencesUtils.getUserId(), "2", infoCode, agreeUserId);
                }
                break;
        }
    }

    @Override
    public void getSignUpUserListSuccess(BaseModel<ResultSignUpUser> result) {
        view_error.setVisibility(View.GONE);
        // The next load-more continues from the cursor the server returned.
        indexNum = result.getData().getIndexNum();

        // Reloading the first page drops any selection, so the button returns to its inactive look
        // and the stored choice is cleared.
        tv_next.setTextColor(getResources().getColor(R.color.textLightColor));
        tv_next.setBackgroundResource(R.drawable.shape_circle_d8d8d8);
        agreeUserId = "";
        agreeUserName = "";

        if (status.equals("2")){
            tv_title.setText("已结束");
        }else if (status.equals("1")){
            tv_title.setText("待赴约");
        }else {
            tv_title.setText("报名中("+result.getData().getSignUpNum()+")");
        }

        if (result.getData().getUserList().size()==0){
            view_empty.setVisibility(View.VISIBLE);
            rc_user.setVisibility(View.GONE);
        }else {
            view_empty.setVisibility(View.GONE);
            rc_user.setVisibility(View.VISIBLE);
        }

        // A full page of 10 means more may follow, and any shorter page, including an empty one,
        // ends paging. For example, a page of 7 users disables load-more.
        if (result.getData().getUserList().size()==10){
            refresh.finishRefresh(true);
        }else {
            refresh.finishRefreshWithNoMoreData();
        }
        // Fills the list in place instead of assigning a new one, which keeps the same instance
        // that was passed to the adapter's constructor.
        items.clear();
        items.addAll(result.getData().getUserList());
        signUpUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSignUpUserListFail() {
        // On failure the error view takes the place of both the list and the empty view, and the
        // refresh ends as failed.
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_user.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void getMoreSignUpUserListSuccess(BaseModel<ResultSignUpUser> result) {
        indexNum = result.getData().getIndexNum();
        // Uses the same rule of 10 per page as the first page.
        if (result.getData().getUserList().size()==10){
            refresh.finishLoadMore(true);
        }else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        items.addAll(result.getData().getUserList());
        // The new rows start at the list size minus the page size. For example, 10 existing rows
        // plus 10 new ones are inserted at index 10 with a count of 10.
        signUpUserAdapter.notifyItemRangeInserted(items.size()-result.getData().getUserList().size(), result.getData().getUserList().size());
    }

    @Override
    public void getMoreSignUpUserListFail() {
        refresh.finishLoadMore(false);
    }

    //成功选择甄选用户
    @Override
    public void userSignUpAppointmentSuccess() {
        // Tells other subscribers that the choice succeeded before closing; the toast uses the
        // nickname stored when the row was selected.
        EventAgreeSuccess eventAgreeSuccess = new EventAgreeSuccess(true);
        EventBus.getDefault().post(eventAgreeSuccess);

        ToastUtil.show("已选定@"+agreeUserName+"为赴约人");
        finish();
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        if (eventLogin.isLogin()){
            // After a 500 ms delay, resets paging, reloads the first page and works out selection
            // rights again, because the logged-in user may now match the publisher.
            new Handler().postDelayed(() -> {
                indexNum = "0";
                mPresenter.getSignUpUserList(SharedPreferencesUtils.getUserId(), infoCode, indexNum);

                if (!signUpUserId.isEmpty()){
                    tv_next.setVisibility(View.GONE);
                    signUpUserAdapter.setCanSelect(false);
                }else {
                    signUpUserAdapter.setCanSelect(userId.equals(SharedPreferencesUtils.getUserId()));
                    signUpUserAdapter.notifyDataSetChanged();
                    if (userId.equals(SharedPreferencesUtils.getUserId())){
                        tv_next.setVisibility(View.VISIBLE);
                    }else {
                        tv_next.setVisibility(View.GONE);
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
