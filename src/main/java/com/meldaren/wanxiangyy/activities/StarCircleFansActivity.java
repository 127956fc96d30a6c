/*
 * Shows the members of one star circle, identified by the circleCode intent extra. The screen has
 * either a leader row or an apply-to-lead row, a horizontal admin list and a four-column paged
 * member grid. initData sets up both lists over their own backing lists and asks the presenter for
 * page 1 of 12. The presenter answers through the StarCircleFansActivityView callbacks: a first
 * load or refresh replaces the lists, and load-more appends members, with pageNum shared between
 * those callbacks and the load-more listener. Applying to become leader reloads page 1 and posts
 * an EventBeCircleOwner on EventBus.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.StarCircleFanAdminAdapter;
import com.meldaren.wanxiangyy.adapter.StarCircleFansAdminAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventBeCircleOwner;
import com.meldaren.wanxiangyy.beans.result.ResultCircleFans;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.meldaren.wanxiangyy.presenter.StarCircleFansActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.StarCircleFansActivityView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class StarCircleFansActivity extends BaseActivity<StarCircleFansActivityPresenter> implements StarCircleFansActivityView {

    /**
     * Drives both pull-to-refresh and load-more; each presenter callback finishes the matching
     * refresh or load-more state.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;//刷新
    /**
     * 1-based number of the next page to request. It resets to 1 after becoming owner, is 2 after
     * a full first page (also on refresh), and advances only when a full page of 12 arrives.
     */
    private int pageNum = 1;
    /**
     * Spacer whose height initData sets to the status bar height.
     */
    @BindView(R.id.view_top)
    View view_top;

    /**
     * Visible only when the circle has no leader; it is also the click target for applying.
     */
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_leader)
    LinearLayout ll_leader;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;//圈主头像
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.rc_administrators)
    RecyclerView rc_administrators;
    @BindView(R.id.rc_member)
    RecyclerView rc_member;

    private StarCircleFanAdminAdapter fanAdminAdapter;//会员
    private StarCircleFansAdminAdapter starCircleFansAdminAdapter;//管理员
    /**
     * admins and fans are the same list objects the adapters hold, so they are cleared and
     * refilled in place and never reassigned after initData.
     */
    private List<ResultCircleFans.CircleFans> admins;//管理员
    private List<ResultCircleFans.CircleFans> fans;//会员
    /**
     * Read from the "circleCode" extra and sent with every list and apply request; if the extra is
     * missing it stays null.
     */
    private String circleCode;//圈子编号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_circle_fans;
    }

    @Override
    protected void initData() {
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        circleCode = getIntent().getStringExtra("circleCode");

        // The cast requires view_top to sit in a LinearLayout; setting its height to the
        // status-bar height pushes the header below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_administrators.setLayoutManager(linearLayoutManager);
        admins = new ArrayList<>();
        starCircleFansAdminAdapter = new StarCircleFansAdminAdapter(admins,this);
        rc_administrators.setAdapter(starCircleFansAdminAdapter);

        // Four members per row, so a page of 12 fills exactly three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rc_member.setLayoutManager(gridLayoutManager);
        rc_member.addItemDecoration(new DividerItemDecoration(this, 38));
        fans = new ArrayList<>();
        fanAdminAdapter = new StarCircleFanAdminAdapter(fans,this);
        rc_member.setAdapter(fanAdminAdapter);

        // Page number and size are sent as strings, here "1" and "12"; the stored user ID is
        // passed even when it is empty.
        mPresenter.getStarCircleFansList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "12",circleCode);
    }

    @Override
    protected StarCircleFansActivityPresenter createPresenter() {
        return new StarCircleFansActivityPresenter(this);
    }

    /**
     * One handler serves all the clickable views and tells them apart by ID.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_circle_leader, R.id.ll_admin, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                break;
            case R.id.ll_circle_leader://显示更多圈主
                showMoreWindow();
                break;
            case R.id.ll_admin://显示更多管理员
                showDdminMoreWindow();
                break;
            case R.id.ll_add://申请成为圈主
                // An empty stored user ID is treated as not logged in, so the login screen opens
                // instead of the application being sent.
                if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                    mPresenter.appCircleOwner(SharedPreferencesUtils.getUserId(),circleCode);
                } else {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                }
                break;
        }
    }

    @Override
    public void getStarCircleFansListSuccess(BaseModel<ResultCircleFans> model) {

        // Only the first entry of the leader list is shown, however many the response holds.
        if (model.getData().getFansLeaderList().size()>0){//已有圈主
            ll_add.setVisibility(View.GONE);
            ll_leader.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(model.getData().getFansLeaderList().get(0).getFansLogo(),iv_head);
            tv_circle_name.setText(model.getData().getFansLeaderList().get(0).getFansName());
            // The lambda captures this response's model, so a click opens the leader from the
            // latest load; each successful load replaces the listener.
            ll_leader.setOnClickListener(view -> {
                // Tapping your own leader entry does nothing; any other leader opens that user's
                // profile.
                if (!SharedPreferencesUtils.getUserId().equals(model.getData().getFansLeaderList().get(0).getFansId())){//不是自己
                    OthersActivity.startActivity(StarCircleFansActivity.this,model.getData().getFansLeaderList().get(0).getFansId());
                }
            });
        }else {
            ll_add.setVisibility(View.VISIBLE);
            ll_leader.setVisibility(View.GONE);
        }

        // Exactly 12 means another page may exist, so the next load-more asks for page 2; any
        // other count, including 0, marks that there is no more data. For example, 12 members
        // gives pageNum 2, while 7 disables load-more.
        if (model.getData().getFansList().size() == 12) {
            refresh.finishRefresh(true);
            pageNum = 2;
        } else {
            refresh.finishRefresh(true);
            refresh.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
        }
        // A first load or refresh replaces both lists outright, so each adapter is told that its
        // whole data set changed.
        admins.clear();
        admins.addAll(model.getData().getFansAdminList());
        starCircleFansAdminAdapter.notifyDataSetChanged();

        fans.clear();
        fans.addAll(model.getData().getFansList());
        fanAdminAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStarCircleFansListFail() {
        // On failure the lists keep their old contents.
        refresh.finishRefresh(false);
    }

    @Override
    public void getMoreStarCircleFansListSuccess(BaseModel<ResultCircleFans> model) {
        // pageNum advances only on a full page: after a full page 1 it is 2, and after a full page
        // 2 it becomes 3.
        if (model.getData().getFansList().size() == 12) {
            pageNum++;
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
        }
        fans.addAll(model.getData().getFansList());
        // The inserted range starts at the old size: with 12 shown and 12 more appended, positions
        // 12 to 23 are announced.
        fanAdminAdapter.notifyItemRangeInserted(fans.size() - model.getData().getFansList().size(), model.getData().getFansList().size());
    }

    @Override
    public void getMoreStarCircleFansListFail() {
        // pageNum is unchanged, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }

    @Override
    public void appCircleOwnerSuccess() {
        // Back to page 1 so the reload shows the new leader from the top; the first-load callback
        // then sets pageNum from the result.
        pageNum = 1;
        mPresenter.getStarCircleFansList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "12",circleCode);
        ToastUtil.show(this,"恭喜您，您已成为圈主");
        // Broadcast on the default EventBus with true for any subscriber of EventBeCircleOwner.
        EventBeCircleOwner beCircleOwner = new EventBeCircleOwner(true);
        EventBus.getDefault().post(beCircleOwner);
    }

    @Override
    public void appCircleOwnerFail() {

    }

    /**
     * Opens the leader popup from the bottom over a dimmed window; closing it with iv_close, the
     * back key or an outside tap runs the dismiss listener, which restores full opacity.
     */
    private void showMoreWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_circle_leader, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = contentView.findViewById(R.id.iv_close);
        view.setOnClickListener(view1 -> mPopupWindow.dismiss());

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //是否具有获取焦点的能力
        mPopupWindow.setFocusable(true);
        // A non-null background is set together with outside-touchable so that outside taps
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);//允许点击popupwindow之外的地方dismiss
        mPopupWindow.setTouchable(true); //设置popupwindow可点击
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        //设置窗口显示的位置
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //设置背景颜色变暗
        setBackgroundAlpha(0.5f);
    }

    /**
     * Same steps as showMoreWindow, but it inflates the admin popup layout.
     */
    private void showDdminMoreWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_circle_admin, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = contentView.findViewById(R.id.iv_close);
        view.setOnClickListener(view1 -> mPopupWindow.dismiss());

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //是否具有获取焦点的能力
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);//允许点击popupwindow之外的地方dismiss
        mPopupWindow.setTouchable(true); //设置popupwindow可点击
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        //设置窗口显示的位置
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //设置背景颜色变暗
        setBackgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind a popup, and 1 restores it.
     */
    public void setBackgroundAlpha(float f) {
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Installed in initData; load-more sends the current pageNum, while refresh always asks for
     * page 1.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.getMoreStarCircleFansList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "12",circleCode);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Passes a literal "1" rather than pageNum; the first-load callback then sets pageNum
            // to 2 if the page is full.
            mPresenter.getStarCircleFansList(SharedPreferencesUtils.getUserId(), "1", "12",circleCode);
        }
    };
}
