/*
 * Shows the movie rooms that match the query passed in the "match" argument, in a list with
 * pull-to-refresh and load-more. initData sets up the list and adapter, then asks the presenter
 * for the first page. The presenter answers through the SearchMovieRoomFragmentView callbacks,
 * which either replace or extend the shared projections list and store the server's indexNum
 * cursor for the next request. Tapping a room sends a logged-out user to LoginCodeActivity;
 * otherwise it asks the presenter to join the room. A successful join then enters the NIM chat
 * room, and ProjectionActivity opens only after that entry succeeds.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.adapter.FaceMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.presenter.SearchMovieRoomFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.SearchMovieRoomFragmentView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchMovieRoomFragment extends BaseFragment<SearchMovieRoomFragmentPresenter> implements SearchMovieRoomFragmentView {

    /**
     * Paging cursor sent with every search. It is reset to "0" before each first-page request and
     * replaced by the value the server returns after each successful page, so load-more always
     * asks for the page after the last one received.
     */
    private String indexNum="0";
    private String match;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_movie_room)
    RecyclerView rc_movie_room;
    private FaceMovieAdapter faceMovieAdapter;
    /**
     * Backing list that faceMovieAdapter holds by reference. The callbacks change it in place and
     * then notify the adapter, so it must not be reassigned after initData.
     */
    private List<ResultMovieList.MovieRoom> projections;
    /**
     * Row click handler. An empty stored user id means no one is logged in, so the login screen
     * opens instead of a join request. The clicked position also goes to the presenter, which
     * hands it back to joinMovieRoomDeleted.
     */
    private FaceMovieAdapter.FaceMovieListener faceMovieListener = position -> {
        if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
        } else {
            // This loading dialog is closed by every join outcome: joinMovieRoomFail,
            // joinMovieRoomErroe, joinMovieRoomDeleted, or one of the chat-room callbacks reached
            // through joinMovieRoomSuccess.
            showLoadingDialog("加载中...");
            mPresenter.joinMovieRoom(((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "")), projections.get(position).getRoomId(), projections.get(position).getRoomType(), position);

        }
    };
    /**
     * Both calls pass type "1" to select movie rooms. Load-more sends the current indexNum, while
     * refresh resets it to "0" first so the list starts again from the first page.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.searchMoreTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "1", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            indexNum = "0";
            mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "1", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }
    };

    @Override
    protected SearchMovieRoomFragmentPresenter createPresenter() {
        return new SearchMovieRoomFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null and hold a "match" string, because that query is used
        // for every search and is also given to the adapter.
        match = getArguments().getString("match");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_movie_room.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is created before the adapter and handed to it, so later in-place changes show
        // up in the rows.
        projections = new ArrayList<>();
        faceMovieAdapter = new FaceMovieAdapter(getContext(), projections);
        faceMovieAdapter.setMatch(match);
        faceMovieAdapter.setFaceMovieListener(faceMovieListener);
        rc_movie_room.setAdapter(faceMovieAdapter);
        indexNum = "0";
        mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "1", indexNum, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_movie_room;
    }

    /**
     * First-page result. A full page of 10 rooms leaves load-more available, while a shorter page,
     * for example 7 rooms, marks that there is no more data. The list is cleared and refilled
     * rather than appended, so a refresh discards earlier pages.
     */
    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> data, String type) {
        view_error.setVisibility(View.GONE);
        rc_movie_room.setVisibility(View.VISIBLE);
        indexNum = data.getData().getMovieRoom().getIndexNum();
        if (data.getData().getMovieRoom().getMovieRoomList().size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        projections.clear();
        projections.addAll(data.getData().getMovieRoom().getMovieRoomList());
        faceMovieAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchAllInfoByNameFail() {
        refresh.finishRefresh(false);
    }

    /**
     * Next-page result. The cursor and the no-more-data check work as in the first-page callback,
     * but the rooms are appended to the list.
     */
    @Override
    public void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> resultSearchAllBaseModel, String s) {
        indexNum = resultSearchAllBaseModel.getData().getMovieRoom().getIndexNum();
        if (resultSearchAllBaseModel.getData().getMovieRoom().getMovieRoomList().size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        projections.addAll(resultSearchAllBaseModel.getData().getMovieRoom().getMovieRoomList());
        // Only the new range is announced to the adapter. For example, with 10 rows shown and 10
        // received, the size becomes 20, so the insertion starts at 10 with a count of 10.
        faceMovieAdapter.notifyItemRangeInserted(projections.size() - resultSearchAllBaseModel.getData().getMovieRoom().getMovieRoomList().size(), resultSearchAllBaseModel.getData().getMovieRoom().getMovieRoomList().size());
    }

    @Override
    public void searchMoreAllInfoByNameFail() {
        refresh.finishLoadMore(false);
    }

    /**
     * Builds the chat-room entry request from the returned room id plus the stored avatar and
     * nickname. An empty nickname is replaced by a fixed default name.
     */
    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
        EnterChatRoomData data = new EnterChatRoomData(resultJoinRoomBaseModel.getData().getRoomId());
        data.setAvatar(((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, "")));
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : ((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")));
        // The loading dialog stays visible until one of these callbacks runs.
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                        dissMissDialog();
                        Intent intent = new Intent(getContext(), ProjectionActivity.class);
                        // ProjectionActivity receives role "2" and the serialized ResultJoinRoom
                        // data.
                        intent.putExtra("role", "2");
                        intent.putExtra("resultJoinRoom", (Serializable) resultJoinRoomBaseModel.getData());
                        startActivity(intent);

                    }

                    @Override
                    public void onFailed(int i) {
                        dissMissDialog();
                        // Failure code 13003 shows a RemindProjectionDialog; any other code shows
                        // a RemindLogoutDialog.
                        if (i == 13003) {
                            new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "您已被管理员提出此放映厅", null).show();
                        } else {
                            new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();

                        }


                    }

                    @Override
                    public void onException(Throwable throwable) {
                        dissMissDialog();
                        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();

                    }
                });
    }

    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();

    }

    @Override
    public void joinMovieRoomErroe() {
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int position) {
        dissMissDialog();
        new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "放映厅已被解散", null).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
