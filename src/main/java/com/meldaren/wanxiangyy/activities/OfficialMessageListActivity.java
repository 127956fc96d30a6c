/*
 * Shows a paged list of official messages for one sender, with pull-to-refresh and load-more,
 * through a presenter whose callbacks update a shared item list. initData sets up the views and
 * requests the first page. The success callbacks replace or extend the items and then notify the
 * adapter, and they set pageNum for the next load-more. Tapping a message either joins a movie
 * room or hands the message to a general handler. The room path shows a loading dialog that every
 * joinMovieRoom callback dismisses; after a successful join it also enters a chat room before
 * opening ProjectionActivity.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.OfficialMessageAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultOfficialMessage;
import com.meldaren.wanxiangyy.presenter.OfficialMessageListActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.OfficialMessageListActivityView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class OfficialMessageListActivity extends BaseActivity<OfficialMessageListActivityPresenter> implements OfficialMessageListActivityView {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rc_message)
    RecyclerView rc_message;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private OfficialMessageAdapter officialMessageAdapter;
    /**
     * Holds the next page to request. It starts at 1 and moves past each successfully loaded
     * page. Example: after the first page loads, it is 2, so load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Each page asks for 10 items, and the success handlers compare the returned count with a
     * literal 10, so the two must change together.
     */
    private String pageSize = "10";
    /**
     * The sender id, taken from the starting intent. It is sent with every list request and used
     * in the read request.
     */
    private String userId;
    /**
     * The list given to the adapter. The callbacks change this same list, then notify the adapter
     * of the change.
     */
    private List<ResultOfficialMessage.OfficialMessage> items;

    /**
     * Puts the "userId" and "name" extras that initData reads back. The name becomes the screen
     * title.
     */
    public static void startActivity(Context context, String userId, String name) {
        Intent intent = new Intent(context, OfficialMessageListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_message_list;
    }

    @Override
    protected OfficialMessageListActivityPresenter createPresenter() {
        return new OfficialMessageListActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Sets the top spacer to the status bar height so that content starts below it.
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        tv_title.setText(getIntent().getStringExtra("name"));
        userId = getIntent().getStringExtra("userId");
        rc_message.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        officialMessageAdapter = new OfficialMessageAdapter(items, this);
        officialMessageAdapter.setOfficialMessageListener(officialMessageListener);
        rc_message.setAdapter(officialMessageAdapter);
        // The first load goes through getOfficialMessageList, so its result replaces the items
        // instead of appending to them.
        mPresenter.getOfficialMessageList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), pageSize, userId);
        mPresenter.readMessage(SharedPreferencesUtils.getUserId(),userId,"1","");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getOfficialMessageListSuccess(BaseModel<ResultOfficialMessage> baseModel) {
        // Page 1 has just loaded, so the next load-more asks for page 2, whatever pageNum held
        // before.
        pageNum = 2;
        // A full page of 10 leaves load-more enabled. A shorter page, say 7 items, marks that
        // there is no more data.
        if (baseModel.getData().getOfficialMessageList().size() == 10) refresh.finishRefresh(true);
        else refresh.finishRefreshWithNoMoreData();
        // A refresh replaces the whole list rather than appending to it.
        items.clear();
        items.addAll(baseModel.getData().getOfficialMessageList());
        officialMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOfficialMessageListFail() {
        refresh.finishRefresh(false);
    }

    @Override
    public void getMoreOfficialMessageListSuccess(BaseModel<ResultOfficialMessage> baseModel) {
        // Moves to the next page only on success. After a failure, the same page is requested
        // again.
        pageNum++;
        if (baseModel.getData().getOfficialMessageList().size() == 10) refresh.finishLoadMore(true);
        else refresh.finishLoadMoreWithNoMoreData();
        items.addAll(baseModel.getData().getOfficialMessageList());
        // The inserted range starts at the old list size. Example: with 10 items held and 10
        // arriving, the size becomes 20 and the range is start 10, count 10.
        officialMessageAdapter.notifyItemRangeInserted(items.size() - baseModel.getData().getOfficialMessageList().size(), baseModel.getData().getOfficialMessageList().size());
    }

    @Override
    public void getMoreOfficialMessageListFail() {
        refresh.finishLoadMore(false);
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses pageNum, which the success callbacks keep one past the last page loaded.
            mPresenter.getMoreOfficialMessageList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), pageSize, userId);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always requests page 1, so it reloads from the start.
            mPresenter.getOfficialMessageList(SharedPreferencesUtils.getUserId(), "1", pageSize, userId);
        }
    };

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel) {
        // The room id from the join response is used to enter the chat room. The avatar and
        // nickname come from stored preferences.
        EnterChatRoomData data = new EnterChatRoomData(baseModel.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        // An empty stored nickname is replaced by a fixed default name.
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData result) {
                        dissMissDialog();
                        Intent intent = new Intent(OfficialMessageListActivity.this, ProjectionActivity.class);
                        intent.putExtra("role", "2");
                        intent.putExtra("resultJoinRoom", (Serializable) baseModel.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        dissMissDialog();
                        // Code 13003 shows a dialog saying the user was removed from the room.
                        // Every other failure code shows the logged-in-elsewhere dialog.
                        if (code == 13003) {
                            new RemindProjectionDialog(OfficialMessageListActivity.this, "您已被管理员提出此放映厅", null).show();
                        } else {
                            new RemindLogoutDialog(OfficialMessageListActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dissMissDialog();
                        new RemindLogoutDialog(OfficialMessageListActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                    }
                });
    }

    @Override
    public void joinMovieRoomFail() {
        // A failed join request shows the same logged-in-elsewhere dialog.
        dissMissDialog();
        new RemindLogoutDialog(OfficialMessageListActivity.this, "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void joinMovieRoomError() {
        // An error closes the loading dialog and shows nothing else.
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int code) {
        dissMissDialog();
        // A deleted room shows a dialog saying the room was dissolved; the code is not checked.
        new RemindProjectionDialog(OfficialMessageListActivity.this, "放映厅已被解散", null).show();
    }

    private OfficialMessageAdapter.OfficialMessageListener officialMessageListener = new OfficialMessageAdapter.OfficialMessageListener() {
        @Override
        public void officialMessageClick(int position) {
            // Info type "14" means the room-joining path. Any other type goes to UIUtils.bannerHub
            // with the message.
            if (items.get(position).getInfoType().equals("14")) {
                // With no stored user id, the user is sent to login rather than to a room join.
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(OfficialMessageListActivity.this, LoginCodeActivity.class));
                } else {
                    showLoadingDialog("加载中...");
                    // The message's infoCode is the room identifier sent to the join request.
                    mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), items.get(position).getInfoCode(), "", -1);
                }
            } else UIUtils.bannerHub(OfficialMessageListActivity.this, items.get(position));
        }
    };
}
