/*
 * Shows the list of movie rooms with pull-to-refresh and load-more paging, per-category audience
 * counts, and room joining. initData sets up the list and issues the first count and list
 * requests. The presenter answers through the view callbacks below, which switch between the
 * content, empty and error views and update the shared items list that the adapter displays.
 * indexNum carries the paging value returned by the server from one request to the next and is
 * reset to "0" on each refresh. Joining asks the presenter first, then enters the chat room, and
 * opens ProjectionActivity only on success.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.meldaren.wanxiangyy.activities.AllCinemaActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.adapter.FaceMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultRoomUserNum;
import com.meldaren.wanxiangyy.presenter.FaceMovieFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.FaceMovieFragmentView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

public class FaceMovieFragment extends BaseFragment<FaceMovieFragmentPresenter> implements FaceMovieFragmentView {

    @BindView(R.id.rc_face_movie)
    RecyclerView rc_face_movie;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    FrameLayout view_empty;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    /**
     * Displays items, the same list instance the callbacks mutate, so each change is followed by a
     * notify call.
     */
    private FaceMovieAdapter faceMovieAdapter;
    @BindView(R.id.tv_movie_num)
    TextView tv_movie_num;
    @BindView(R.id.tv_wonderful_drama)
    TextView tv_wonderful_drama;
    @BindView(R.id.tv_variety_show)
    TextView tv_variety_show;
    @BindView(R.id.tv_others)
    TextView tv_others;
    /**
     * Sent as the paging offset; every success callback replaces it with the value the server
     * returns, so load more continues where the last page ended.
     */
    private String indexNum = "0";//当前已加载条数
    /**
     * Created in initData; the click listener and the list callbacks assume initData has already
     * run.
     */
    private List<ResultMovieList.MovieRoom> items;
    /**
     * Refresh restarts paging from "0" and also reloads the per-category counts, while load more
     * sends the current indexNum without resetting it. Both pass the empty string and "1" as the
     * first two arguments.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.getMoreMovieRoomList("", "1", indexNum);

        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            indexNum="0";
            mPresenter.getMovieRoomList("", "1", indexNum);
            mPresenter.getRoomUserNum("");
        }
    };
    /**
     * On a row click with no stored user id, the login screen opens. Otherwise a loading dialog is
     * shown and the presenter is asked to join the room at that position. The position is passed
     * along so joinMovieRoomDeleted can remove the same row.
     */
    private FaceMovieAdapter.FaceMovieListener faceMovieListener = position -> {
        if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
        } else {
            showLoadingDialog("加载中...");
            mPresenter.joinMovieRoom(
                    (String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                    items.get(position).getRoomId(),
                    items.get(position).getRoomType(),
                    position
            );
        }
    };


    @Override
    protected FaceMovieFragmentPresenter createPresenter() {
        return new FaceMovieFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_movie;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // The top spacer is sized to the status bar height plus 88 dp; for example, a 24 px status
        // bar on a 3x screen gives 24 + 264 = 288 px. The cast requires view_top to sit in a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight() + UIUtils.dp2px(Objects.requireNonNull(getContext()), 88);
        view_top.setLayoutParams(params);
        rc_face_movie.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList<>();
        faceMovieAdapter = new FaceMovieAdapter(getContext(), items);
        faceMovieAdapter.setFaceMovieListener(faceMovieListener);
        rc_face_movie.setAdapter(faceMovieAdapter);
        // The initial load issues the same count and first-page requests as onRefresh.
        mPresenter.getRoomUserNum("");
        indexNum = "0";
        mPresenter.getMovieRoomList("", "1", indexNum);
    }

    @OnClick({R.id.ll_create_movie, R.id.fl_movie, R.id.fl_wonderful_drama, R.id.fl_variety_show, R.id.fl_others, R.id.tv_matching})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_create_movie:
                // Creating a room needs a stored user id; without one, the login screen opens
                // instead of the bottom dialog.
                if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                } else {
                    new CreateDialogFragment().show(getChildFragmentManager(), "fragment_bottom_dialog");
                }

                break;
            case R.id.fl_movie:
                // The four category tiles open the same AllCinemaActivity and differ only in the
                // position extra: movie 1, wonderful drama 2, variety show 3, others 4.
                Intent intent = new Intent(getContext(), AllCinemaActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.fl_wonderful_drama:
                Intent intent_wonderful = new Intent(getContext(), AllCinemaActivity.class);
                intent_wonderful.putExtra("position", 2);
                startActivity(intent_wonderful);
                break;
            case R.id.fl_variety_show:
                Intent intent_variety_show = new Intent(getContext(), AllCinemaActivity.class);
                intent_variety_show.putExtra("position", 3);
                startActivity(intent_variety_show);
                break;
            case R.id.fl_others:
                Intent intent_others = new Intent(getContext(), AllCinemaActivity.class);
                intent_others.putExtra("position", 4);
                startActivity(intent_others);
                break;
            case R.id.tv_matching:
                ToastUtil.show(getContext(), "敬请期待");
                break;
        }
    }


    @Override
    public void getMovieRoomListSuccess(BaseModel<ResultMovieList> model) {
        // A successful first page always shows the scroll content and hides the error view; an
        // empty room list shows the empty view in place of the list.
        sv_content.setVisibility(View.VISIBLE);
        view_error.setVisibility(View.GONE);
        view_empty.setVisibility(model.getData().getRoomList().size() == 0 ? View.VISIBLE : View.GONE);
        rc_face_movie.setVisibility(model.getData().getRoomList().size() == 0 ? View.GONE : View.VISIBLE);
        // Fewer than 10 rooms is taken as the last page. For example, 7 rooms ends the refresh
        // with no more data so load more stops, while exactly 10 leaves it enabled.
        if (model.getData().getRoomList().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // The list is replaced, not appended, because a refresh starts again from the first page.
        items.clear();
        indexNum = model.getData().getIndexNum();
        items.addAll(model.getData().getRoomList());
        faceMovieAdapter.notifyDataSetChanged();

    }

    @Override
    public void getMovieRoomListFail() {
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        sv_content.setVisibility(View.GONE);
    }

    @Override
    public void getMoreMovieRoomListSuccess(BaseModel<ResultMovieList> model) {
        // The same 10-row rule as the first page decides whether further pages are offered.
        if (model.getData().getRoomList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
        indexNum = model.getData().getIndexNum();
        items.addAll(model.getData().getRoomList());
        // Only the new tail is announced. With 20 rows before and 10 added, items.size() is 30, so
        // rows are inserted at start 20 with count 10.
        faceMovieAdapter.notifyItemRangeInserted(items.size() - model.getData().getRoomList().size(), model.getData().getRoomList().size());
    }

    @Override
    public void getMoreMovieRoomListFail() {
        // Existing rows and indexNum stay unchanged, so the next load more retries the same
        // offset.
        refresh.finishLoadMore(false);
    }

    @Override
    public void getRoomUserNumSuccess(BaseModel<ResultRoomUserNum> model) {
        // Indexes 0 to 3 of the count list fill the movie, wonderful drama, variety show and
        // others labels. Extra entries are ignored, and a shorter list leaves the remaining labels
        // unchanged.
        for (int i = 0; i < model.getData().getRoomNumList().size(); i++) {
            if (i == 0) {
                tv_movie_num.setText(model.getData().getRoomNumList().get(i).getUserNum() + "人");
            }
            if (i == 1) {
                tv_wonderful_drama.setText(model.getData().getRoomNumList().get(i).getUserNum() + "人");
            }
            if (i == 2) {
                tv_variety_show.setText(model.getData().getRoomNumList().get(i).getUserNum() + "人");
            }
            if (i == 3) {
                tv_others.setText(model.getData().getRoomNumList().get(i).getUserNum() + "人");
            }
        }
    }

    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> model) {
        // Enters the chat room with the room id from the join result, the stored avatar, and the
        // stored nickname or a default when it is empty. The loading dialog shown at click time
        // stays up until one of these callbacks closes it.
        EnterChatRoomData data = new EnterChatRoomData(model.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        data.setNick(((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""))).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData result) {
                        dissMissDialog();
                        Intent intent = new Intent(getContext(), ProjectionActivity.class);
                        // Opens the projection screen with role "2" and the whole join result,
                        // which must be Serializable for the cast to succeed.
                        intent.putExtra("role", "2");
                        intent.putExtra("resultJoinRoom", (Serializable) model.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        dissMissDialog();
                        Log.e("loginYunxin", "fail" + " " + code);
                        // 13003：已被管理员移出放映厅
                        if (code == 13003) {
                            new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "您已被管理员提出此放映厅", null).show();
                        } else {
                            new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("loginYunxin", "exception ");
                        dissMissDialog();
                        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                    }
                });
    }

    @Override
    public void joinMovieRoomDeleted(int position) {
        dissMissDialog();
        new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "放映厅已被解散", null).show();
        // The bounds check keeps a stale position from throwing if the list has since been
        // refreshed or shortened. The removal plus the range change rebinds the rows after it; for
        // example, removing row 2 of 5 rebinds rows 2 and 3.
        if (position < items.size()) {
            items.remove(position);
            faceMovieAdapter.notifyItemRemoved(position);
            faceMovieAdapter.notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @Override
    public void joinMovieRoomError() {
        // Only closes the loading dialog; no message is shown in this case.
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
