/*
 * Lists cinema rooms under five category tabs, loading them through a FaceMovieFragmentPresenter
 * that reports back to this activity as a FaceMovieFragmentView. Room list responses go into
 * allRooms, and filterRooms copies the rooms that match the selected tab into items, the list the
 * adapter shows. Tab clicks and category responses run the same filter again. indexNum carries the
 * paging cursor from each response to the next load-more request. Tapping a room first asks the
 * server to join, then enters the chat room through NIMClient, and only then opens
 * ProjectionActivity with role "2".
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.FaceMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultRoomUserNum;
import com.meldaren.wanxiangyy.presenter.AllCinemaActivityPresenter;
import com.meldaren.wanxiangyy.presenter.FaceMovieFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.AllCinemaActivityView;
import com.meldaren.wanxiangyy.views.FaceMovieFragmentView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 全部放映厅：启动方给出 "position"（0 全部，1..4 对应放映厅首页的四个分类），
 * 列表、分类人数和进房沿用放映厅首页（FaceMovieFragment）的请求
 */
public class AllCinemaActivity extends BaseActivity<AllCinemaActivityPresenter> implements AllCinemaActivityView, FaceMovieFragmentView {

    RecyclerView rc_all_cinema;
    SmartRefreshLayout refresh;
    View view_empty;
    View view_error;
    /**
     * Five tab views; a tab's array index is the value stored in position and read by filterRooms.
     */
    private TextView[] tabs;

    /**
     * 列表请求用放映厅首页的 presenter，本页的 presenter 不发请求
     */
    private FaceMovieFragmentPresenter roomPresenter;

    /**
     * Selected tab, kept between 0 and 4; 0 shows every loaded room.
     */
    private int position = 0;
    /**
     * Reset to "0" before each first-page request, then replaced by the value every list response
     * returns.
     */
    private String indexNum = "0";//当前已加载条数
    /**
     * Every loaded room, unfiltered; items is the filtered subset and is the list instance given
     * to the adapter, so it is only changed in place and never reassigned.
     */
    private List<ResultMovieList.MovieRoom> allRooms;
    private List<ResultMovieList.MovieRoom> items;
    /**
     * Category entries from getRoomUserNum; entry position-1 gives the room type for tab position.
     */
    private List<ResultRoomUserNum.RoomNum> roomNums;
    private FaceMovieAdapter faceMovieAdapter;

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more sends the cursor returned by the last response.
            roomPresenter.getMoreMovieRoomList("", "1", indexNum);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh restarts paging and also reloads the categories, because filtering
            // depends on both.
            indexNum = "0";
            roomPresenter.getMovieRoomList("", "1", indexNum);
            roomPresenter.getRoomUserNum("");
        }
    };

    /**
     * pos indexes the filtered items list, not allRooms, and is passed to joinMovieRoom together
     * with that room's id and type.
     */
    private FaceMovieAdapter.FaceMovieListener faceMovieListener = pos -> {
        // 未登录先去登录
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
        } else {
            showLoadingDialog("加载中...");
            roomPresenter.joinMovieRoom(SharedPreferencesUtils.getUserId(),
                    items.get(pos).getRoomId(),
                    items.get(pos).getRoomType(),
                    pos);
        }
    };

    @Override
    protected AllCinemaActivityPresenter createPresenter() {
        return new AllCinemaActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_cinema;
    }

    @Override
    protected void initData() {
        rc_all_cinema = findViewById(R.id.rc_all_cinema);
        refresh = findViewById(R.id.refresh);
        view_empty = findViewById(R.id.view_empty);
        view_error = findViewById(R.id.view_error);
        tabs = new TextView[]{findViewById(R.id.tv_all), findViewById(R.id.tv_movie),
                findViewById(R.id.tv_wonderful_drama), findViewById(R.id.tv_variety_show), findViewById(R.id.tv_others)};
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }

        // Built with this activity as its view, so its list, count and join callbacks arrive in
        // the FaceMovieFragmentView methods below.
        roomPresenter = new FaceMovieFragmentPresenter(this);

        position = getIntent().getIntExtra("position", 0);
        // An out-of-range extra, for example 7 or -1, falls back to the all tab instead of
        // indexing past the five tabs.
        if (position < 0 || position >= tabs.length) {
            position = 0;
        }

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_all_cinema.setLayoutManager(new LinearLayoutManager(this));
        allRooms = new ArrayList<>();
        items = new ArrayList<>();
        roomNums = new ArrayList<>();
        faceMovieAdapter = new FaceMovieAdapter(this, items);
        faceMovieAdapter.setFaceMovieListener(faceMovieListener);
        rc_all_cinema.setAdapter(faceMovieAdapter);
        // Runs before any data has arrived, so for now it only colours the tabs and shows the
        // empty view over an empty list.
        selectTab(position);

        // Counts and the first page are requested together; whichever answers second runs
        // filterRooms again with both in place.
        roomPresenter.getRoomUserNum("");
        indexNum = "0";
        roomPresenter.getMovieRoomList("", "1", indexNum);
    }

    private void selectTab(int index) {
        position = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? 0xFF333333 : 0xFF999999);
        }
        filterRooms();
    }

    /**
     * 0 显示全部；1..4 只显示与该分类（getRoomUserNum 返回的第 position-1 项）房间类型相同的放映厅。
     * 分类还没返回时先显示全部
     */
    private void filterRooms() {
        if (items == null) {
            return;
        }
        items.clear();
        // Example: position 2 with four category entries takes roomType from roomNums.get(1);
        // position 2 with only one entry leaves roomType null and every room is shown.
        String roomType = null;
        if (position > 0 && position - 1 < roomNums.size()) {
            roomType = roomNums.get(position - 1).getRoomType();
        }
        for (ResultMovieList.MovieRoom room : allRooms) {
            // Matching uses equals on the category's type, so a room whose type is null appears
            // only under the all tab.
            if (roomType == null || roomType.equals(room.getRoomType())) {
                items.add(room);
            }
        }
        faceMovieAdapter.notifyDataSetChanged();
        // The empty view and the list are switched together, so exactly one of them is visible
        // after each filter; the error view is left as it is.
        view_empty.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        rc_all_cinema.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getMovieRoomListSuccess(BaseModel<ResultMovieList> model) {
        view_error.setVisibility(View.GONE);
        // A first page with fewer than 10 rooms is treated as the last and turns off load-more.
        if (model.getData().getRoomList().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // A refresh replaces the whole unfiltered list before filtering, whereas load-more below
        // appends to it.
        allRooms.clear();
        indexNum = model.getData().getIndexNum();
        allRooms.addAll(model.getData().getRoomList());
        filterRooms();
    }

    @Override
    public void getMovieRoomListFail() {
        // A failed first page hides both the list and the empty view in favour of the error view,
        // and leaves allRooms unchanged.
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_all_cinema.setVisibility(View.GONE);
    }

    @Override
    public void getMoreMovieRoomListSuccess(BaseModel<ResultMovieList> model) {
        if (model.getData().getRoomList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        indexNum = model.getData().getIndexNum();
        allRooms.addAll(model.getData().getRoomList());
        filterRooms();
    }

    @Override
    public void getMoreMovieRoomListFail() {
        refresh.finishLoadMore(false);
    }

    @Override
    public void getRoomUserNumSuccess(BaseModel<ResultRoomUserNum> model) {
        roomNums.clear();
        // A null category list leaves roomNums empty, which makes every tab show all rooms.
        if (model.getData().getRoomNumList() != null) {
            roomNums.addAll(model.getData().getRoomNumList());
        }
        filterRooms();
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> model) {
        // The join response supplies the chat room id; avatar and nickname come from stored
        // preferences, and a default nickname is used when the stored one is empty.
        EnterChatRoomData data = new EnterChatRoomData(model.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        data.setNick(((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""))).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData result) {
                        dissMissDialog();
                        Intent intent = new Intent(AllCinemaActivity.this, ProjectionActivity.class);
                        intent.putExtra("role", "2");
                        intent.putExtra("resultJoinRoom", (Serializable) model.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Every failure code other than 13003 shows the logged-in-elsewhere
                        // reminder.
                        dissMissDialog();
                        Log.e("loginYunxin", "fail" + " " + code);
                        // 13003：已被管理员移出放映厅
                        if (code == 13003) {
                            new RemindProjectionDialog(AllCinemaActivity.this, "您已被管理员提出此放映厅", null).show();
                        } else {
                            new RemindLogoutDialog(AllCinemaActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("loginYunxin", "exception ");
                        dissMissDialog();
                        new RemindLogoutDialog(AllCinemaActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                    }
                });
    }

    @Override
    public void joinMovieRoomError() {
        // Only the loading dialog is closed here; the user sees no message.
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        new RemindLogoutDialog(this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void joinMovieRoomDeleted(int pos) {
        dissMissDialog();
        new RemindProjectionDialog(this, "放映厅已被解散", null).show();
        // 列表可能已刷新过，位置仍在范围内才移除
        if (pos < items.size()) {
            // The room is also removed from allRooms, so a later tab switch does not bring it
            // back. notifyItemRangeChanged rebinds the rows that moved up; for example, removing
            // row 2 of 5 reports rows 2 and 3 as changed.
            allRooms.remove(items.get(pos));
            items.remove(pos);
            faceMovieAdapter.notifyItemRemoved(pos);
            faceMovieAdapter.notifyItemRangeChanged(pos, items.size() - pos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // roomPresenter is not the presenter returned by createPresenter, so it needs its own
        // detachView call.
        if (roomPresenter != null) {
            roomPresenter.detachView();
        }
    }
}
