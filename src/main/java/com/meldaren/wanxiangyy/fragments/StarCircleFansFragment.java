/*
 * Shows a circle's posts in a paged list with pull-to-refresh and load-more, fetched through the
 * presenter with a string cursor that each successful response replaces. Results come back through
 * the view callbacks, which change the shared dynamics list in place and notify the adapter. Row
 * actions from the adapter (follow, like, share, more, detail) send requests keyed by list
 * position, and the matching success callbacks patch the items at or around that position. The
 * viewer's role, read from the arguments, decides which moderation rows the per-post menu offers.
 * Share popups and a friend-search result route a post into private chat.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CircleDynamicDetailActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.StarDynamicAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.StarCircleFansFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.StarCircleFansFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the view for its presenter. Each request made on mPresenter answers through one of the
 * success or fail methods below, and the per-item ones use the position that was sent with the
 * request as an index into dynamics.
 */
public class StarCircleFansFragment extends BaseFragment<StarCircleFansFragmentPresenter> implements StarCircleFansFragmentView {
    /**
     * Handles both pull-to-refresh and load-more. Each request path ends in one of its finish
     * calls, which stops the spinner and sets whether more pages may load.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rc_dynamic)
    RecyclerView rc_dynamic;
    /**
     * Shown in place of the list only when the first-page request fails, and hidden again on the
     * next first-page success.
     */
    @BindView(R.id.view_error)
    View view_error;

    /**
     * Paging cursor sent with the next request. "0" asks for the first page, and each successful
     * response replaces it with the server's cursor for the page after it.
     */
    private String indexNum = "0";

    /**
     * Items backing the adapter. The adapter is built on this same list instance, so it is always
     * changed in place and followed by a notify call, never reassigned.
     */
    private List<ResultStarDynamic.StarDynamic> dynamics;

    /**
     * Cursor each shown page was requested with, one per page of 10; detail screens get their
     * post's one together with position % 10 so they can find the post within that page. For
     * example, position 13 is sent with the second page's cursor as location 3.
     */
    private List<String> pageIndexes = new ArrayList<>();



    /**
     * Taken from the arguments and sent with every feed request and with admin promote or revoke
     * requests.
     */
    private String circleCode;

    /**
     * Role of the viewing user in this circle, overwritten in initData by the argument value.
     * showMoreWindow branches on "0", "1" and anything else.
     */
    private String fansJob = "2";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_circle_fans;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected StarCircleFansFragmentPresenter createPresenter() {
        return new StarCircleFansFragmentPresenter(this);

    }

    @Override
    protected void initData() {
        circleCode = getArguments().getString("circleCode");
        fansJob = getArguments().getString("fansJob");

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_dynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        dynamics = new ArrayList<>();
        // Must run after dynamics is created, because the adapter keeps a reference to that list
        // and renders from it.
        starDynamicAdapter = new StarDynamicAdapter(dynamics,getContext(),false);
        starDynamicAdapter.setStarDynamicListener(starDynamicListener);
        rc_dynamic.setAdapter(starDynamicAdapter);
        // Resets the cursor so the first request always starts from the top, even when data is
        // initialized again on an existing instance.
        indexNum = "0";
        mPresenter.getHotInfoList(SharedPreferencesUtils.getUserId(), indexNum,"", circleCode);
    }

    /**
     * Load-more sends the current cursor unchanged, while refresh resets it to "0". Both pass an
     * empty third argument and the circle code, and the results arrive in the matching success or
     * fail methods.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getMoreHotInfoList(SharedPreferencesUtils.getUserId(), indexNum,"", circleCode);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

                indexNum = "0";
                mPresenter.getHotInfoList(SharedPreferencesUtils.getUserId(), indexNum,"", circleCode);
        }
    };

    private StarDynamicAdapter starDynamicAdapter;

    /**
     * Row callbacks from the adapter. Every position they receive is used directly as an index
     * into dynamics.
     */
    private StarDynamicAdapter.StarDynamicListener starDynamicListener = new StarDynamicAdapter.StarDynamicListener() {
                @Override
                public void attention(int position, boolean isAttention) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), dynamics.get(position).getUserId(), isAttention ? "1" : "2",position);
            }
        }

                @Override
                public void thumbUp(int position, boolean isThumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                mPresenter.userThumbUpCircle(SharedPreferencesUtils.getUserId(),dynamics.get(position).getInfoCode(), isThumbUp ? "1" : "2",position);
            }
        }

                @Override
                public void share(int position, String cover) {
            starDynamic = dynamics.get(position);
            covers = cover;
            mPresenter.getShareInfo("@"+dynamics.get(position).getUserName(), dynamics.get(position).getInfoContent(), SharedPreferencesUtils.getUserId(), "5", "", "", "", dynamics.get(position).getInfoCode(), "", "", position,cover);
        }

                @Override
                public void more(int position) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                showMoreWindow(position);
            }
        }

                @Override
                public void toDetail(int position,int subIndex) {
            // The location is the post's index within its page of 10, paired with the cursor that
            // page was requested with.
            DetailNewActivity.startActivity(getContext(), 3, dynamics.get(position).getInfoCode(), pageIndexes.get(position / 10), position % 10,"2","" ,subIndex);

        }

                @Override
                public void toCircleDetail(int position) {

                }

                @Override
                public void toDynamicDetail(int position) {
                    Intent intent = new Intent(getContext(), CircleDynamicDetailActivity.class);
                    intent.putExtra("infoCode", dynamics.get(position).getInfoCode());
                    intent.putExtra("type", 3);
                    intent.putExtra("location", position % 10);
                    intent.putExtra("oldIndex",pageIndexes.get(position / 10));
                    startActivity(intent);

        }
    };

    @Override
    public void getHotInfoListSuccess(BaseModel<ResultStarDynamic> model) {
        view_error.setVisibility(View.GONE );
        pageIndexes.clear();
        pageIndexes.add(indexNum);
        rc_dynamic.setVisibility(View.VISIBLE );
            // From here on, indexNum points at the page after this one, ready for load-more.
            indexNum = model.getData().getIndexNum();
            dynamics.clear();
        // With no posts, dynamics ends up holding exactly one placeholder item, so the list shows
        // an empty-state row instead of nothing.
        if (model.getData().getInfoList().size() == 0) {
            // placeholder item for the empty state
            ResultStarDynamic.StarDynamic dynamic = new ResultStarDynamic.StarDynamic();
            dynamic.setType("-1");
            dynamics.add(dynamic);
        } else {
            dynamics.addAll(model.getData().getInfoList());
        }
            starDynamicAdapter.notifyDataSetChanged();
            // Fewer than 10 posts from the server marks the last page. The server list size is
            // checked, not dynamics, so the placeholder never counts. For example, 7 posts
            // disables load-more, while exactly 10 keeps it enabled.
            if (model.getData().getInfoList().size() < 10) {
                refresh.finishRefreshWithNoMoreData();
            } else {
                refresh.finishRefresh(true);
            }

    }

    @Override
    public void getHotInfoListFail() {
        view_error.setVisibility(View.VISIBLE);
        rc_dynamic.setVisibility(View.GONE);

            refresh.finishRefresh(false);

    }

    /**
     * Appends to the list without clearing it.
     */
    @Override
    public void getMoreHotInfoListSuccess(BaseModel<ResultStarDynamic> model) {
        // Same cursor hand-off as a refresh: the cursor just used is kept for this page, and
        // indexNum becomes the one for the next page.
        pageIndexes.add(indexNum);
        indexNum = model.getData().getIndexNum();

        // Uses the same 10-item threshold as the first page to decide whether load-more stays
        // enabled.
        if (model.getData().getInfoList().size() < 10) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore(true);
        }
            dynamics.addAll(model.getData().getInfoList());
            // The inserted range starts at the old size and is computed after addAll. For example,
            // 20 items plus 10 new makes 30, and rows 20 to 29 are announced.
            starDynamicAdapter.notifyItemRangeInserted(dynamics.size() - model.getData().getInfoList().size(), model.getData().getInfoList().size());

    }

    @Override
    public void getMoreHotInfoListFail() {

            refresh.finishLoadMore(false);

    }

    @Override
    public void sendCircleUserFollowSuccess(String state, int position) {
        String userId = dynamics.get(position).getUserId();
        for (int i = 0; i < dynamics.size(); i++) {
            if (dynamics.get(i).getUserId().equals(userId)) {
                if (state.equals("1")) {
                    dynamics.get(i).setUserIsFollow("1");
                } else {
                    dynamics.get(i).setUserIsFollow("0");
                }
                starDynamicAdapter.notifyItemChanged(i, 1);
            }
        }
    }

    @Override
    public void userThumbUpCircleSuccess(String state, int position) {
        if (state.equals("1")) {
            dynamics.get(position).setUserIsThumbUp("1");
            if (!dynamics.get(position).getThumbUpNum().isEmpty()) {
                dynamics.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(dynamics.get(position).getThumbUpNum()) + 1));
            }
        } else {
            dynamics.get(position).setUserIsThumbUp("0");
            if (!dynamics.get(position).getThumbUpNum().isEmpty()) {
                dynamics.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(dynamics.get(position).getThumbUpNum()) - 1));
            }
        }
        starDynamicAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void promotedAndUndoAdminSuccess(String state, int position) {
        String userId = dynamics.get(position).getUserId();
        for (int i = 0; i < dynamics.size(); i++) {
            if (dynamics.get(i).getUserId().equals(userId)) {
                dynamics.get(i).setFansJob(state.equals("0") ? "1" : "2");
            }
        }
    }

    @Override
    public void deleteMyPushContentSuccess(int position) {
        dynamics.remove(position);
        starDynamicAdapter.notifyItemRemoved(position);
        starDynamicAdapter.notifyItemRangeChanged(position,dynamics.size() - position);

    }
    /**
     * Cover of the post last passed to share, read by onActivityResult together with starDynamic.
     */
    private String covers = "";
    @Override
    public void getShareSuccess(BaseModel<ResultShare> model, String title, String content, int currentPosition,String cover) {
        showShareWindow(model.getData(), title, content, currentPosition,cover);
    }

    /**
     * Builds a new bottom popup on each call, and its views and listeners live only until it is
     * dismissed. A signed-out user is sent to login only after the share info request has
     * returned.
     */
    private void showShareWindow(ResultShare resultShare, String title, String content, int position,String cover) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
            return;
        }
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The two share rows differ only in the boolean passed to shareWeb. Both use the share URL
        // from the response and the app logo bitmap.
        view.findViewById(R.id.ll_weixin).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            WxShareUtils.shareWeb(getContext(), "YOUR_WX_APP_ID", resultShare.getShareUrl(), title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), true,cover);
        });
        view.findViewById(R.id.ll_pyq).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            WxShareUtils.shareWeb(getContext(), "YOUR_WX_APP_ID", resultShare.getShareUrl(), title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), false,cover);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        // Puts the share URL on the clipboard as plain text, then shows a toast.
        view.findViewById(R.id.ll_link).setOnClickListener(view1 -> {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", resultShare.getShareUrl());
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("\u94fe\u63a5\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
            popupWindow.dismiss();
        });
        // Both friend rows open friend search with request code 100, and the chosen friend comes
        // back through onActivityResult.
        view.findViewById(R.id.ll_friends).setOnClickListener(view1 -> {
            SearchFriendsActivity.startActivityForResult(StarCircleFansFragment.this, 100);
            popupWindow.dismiss();
        });
        view.findViewById(R.id.ll_all_friends).setOnClickListener(view1 -> {
            SearchFriendsActivity.startActivityForResult(StarCircleFansFragment.this, 100);
            popupWindow.dismiss();
        });
        RecyclerView rcFriends = view.findViewById(R.id.rc_friends);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcFriends.setLayoutManager(layoutManager);
        // The adapter is built on this list, which is filled after setAdapter and followed by
        // notifyDataSetChanged.
        List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
        FriendsAdapter adapter = new FriendsAdapter(getContext(), friendUsers);
        // A tap on a followed friend sends the post at the captured position straight into private
        // chat, using this popup's title, content and cover.
        adapter.setFriendsListener(index -> {
            if (dynamics.get(position) != null) {
                PrivateChatActivity.startActivityWithStarDynamic(getContext(), friendUsers.get(index).getFollowUserId(),
                        friendUsers.get(index).getFollowNickName(), friendUsers.get(index).getFollowUserLogo(),
                        dynamics.get(position).getInfoCode(), title, content,cover,"1");
                popupWindow.dismiss();
            }
        });
        rcFriends.setAdapter(adapter);
        friendUsers.clear();
        friendUsers.addAll(resultShare.getFollowList());
        adapter.notifyDataSetChanged();
        // Hides the whole friends section when the response lists no followed users.
        view.findViewById(R.id.fl_friends).setVisibility(friendUsers.size() == 0 ? View.GONE : View.VISIBLE);


        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // Focusable, with a background and outside touch enabled, lets a tap outside or the back
        // key dismiss the popup. The dismiss listener undoes the 0.5 dim that is applied right
        // after showing.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);

    }


    /**
     * Builds the per-post menu. The follow row reflects the author's current flag, and then the
     * viewer's fansJob and the author's fansJob choose whether the promote/revoke row and the
     * shield row appear. An own-post check runs last and overrides part of that.
     */
    private void showMoreWindow(int position) {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_circle_more, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivAttention = view.findViewById(R.id.iv_attention);
        TextView tv_attention = view.findViewById(R.id.tv_attention);
        // The follow label and icon switch on the author flag "1", which is the same flag
        // sendCircleUserFollowSuccess writes.
        tv_attention.setText(dynamics.get(position).getUserIsFollow().equals("1")?"\u53d6\u6d88\u5173\u6ce8":"\u5173\u6ce8");
        ivAttention.setImageResource(dynamics.get(position).getUserIsFollow().equals("1")?R.mipmap.icon_more_disattention:R.mipmap.icon_more_attention);
        ivAttention.setOnClickListener(view1 -> {
            popupWindow.dismiss();
            // Flag "0" sends "1" to follow, and anything else sends "2" to unfollow, matching the
            // codes the attention callback uses.
            mPresenter.sendCircleUserFollow(SharedPreferencesUtils.getUserId(), dynamics.get(position).getUserId(), dynamics.get(position).getUserIsFollow().equals("0") ? "1" : "2", position);
        });
        Log.e("fansJobsss", fansJob + "   " + dynamics.get(position).getFansJob());
        // Viewer role "0" always gets the shield row, which deletes the post. The author's role
        // then picks the rest: "0" gets no admin row, "1" gets a revoke row that sends "-1", and
        // any other role gets a promote row that sends "0".
        if (fansJob.equals("0")) {
            if (dynamics.get(position).getFansJob().equals("0")) {
                view.findViewById(R.id.view_revoke).setVisibility(View.GONE);
                view.findViewById(R.id.ll_revoke).setVisibility(View.GONE);
                view.findViewById(R.id.view_shield).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_shield).setVisibility(View.VISIBLE);

                view.findViewById(R.id.ll_shield).setOnClickListener(view1 -> {
                    popupWindow.dismiss();
                    mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), dynamics.get(position).getInfoCode(), "2", position);

                });
            } else if (dynamics.get(position).getFansJob().equals("1")) {
                view.findViewById(R.id.view_revoke).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_revoke).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_shield).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_shield).setVisibility(View.VISIBLE);

                ((ImageView) view.findViewById(R.id.iv_revoke)).setImageResource(R.mipmap.icon_revoke_admin);
                ((TextView) view.findViewById(R.id.tv_revoke)).setText("\u64a4\u9500\u7ba1\u7406\u5458");
                view.findViewById(R.id.ll_revoke).setOnClickListener(view1 -> {
                    popupWindow.dismiss();
                    mPresenter.promotedAndUndoAdmin(SharedPreferencesUtils.getUserId(), circleCode, "-1", dynamics.get(position).getUserId(),position);
                });
                view.findViewById(R.id.ll_shield).setOnClickListener(view1 -> {
                    popupWindow.dismiss();
                    mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), dynamics.get(position).getInfoCode(), "2", position);

                });
            } else {
                view.findViewById(R.id.view_revoke).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_revoke).setVisibility(View.VISIBLE);

                ((ImageView) view.findViewById(R.id.iv_revoke)).setImageResource(R.mipmap.icon_add_admin);
                ((TextView) view.findViewById(R.id.tv_revoke)).setText("\u5347\u7ea7\u4e3a\u7ba1\u7406\u5458");
                view.findViewById(R.id.view_shield).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_shield).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_revoke).setOnClickListener(view1 -> {
                    popupWindow.dismiss();
                    mPresenter.promotedAndUndoAdmin(SharedPreferencesUtils.getUserId(), circleCode, "0", dynamics.get(position).getUserId(),position);

                });

                view.findViewById(R.id.ll_shield).setOnClickListener(view1 -> {
                    popupWindow.dismiss();
                    mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), dynamics.get(position).getInfoCode(), "2", position);

                });
            }
        } else if (fansJob.equals("1")) {
            // Viewer role "1" never gets the admin row, and gets the shield row on every post
            // except those whose author role is "0".
            view.findViewById(R.id.view_revoke).setVisibility(View.GONE);
            view.findViewById(R.id.ll_revoke).setVisibility(View.GONE);
            if (dynamics.get(position).getFansJob().equals("0")) {
                view.findViewById(R.id.view_shield).setVisibility(View.GONE);
                view.findViewById(R.id.ll_shield).setVisibility(View.GONE);

            } else {
                view.findViewById(R.id.view_shield).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ll_shield).setVisibility(View.VISIBLE);

                view.findViewById(R.id.ll_shield).setOnClickListener(view1 -> {
                    popupWindow.dismiss();
                    mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), dynamics.get(position).getInfoCode(), "2", position);

                });

            }

        } else {
            // Any other viewer role gets neither the admin row nor the shield row.
            view.findViewById(R.id.view_revoke).setVisibility(View.GONE);
            view.findViewById(R.id.ll_revoke).setVisibility(View.GONE);

            view.findViewById(R.id.view_shield).setVisibility(View.GONE);
            view.findViewById(R.id.ll_shield).setVisibility(View.GONE);


        }

        // own post: hide chat, follow and report, allow deleting
        if (SharedPreferencesUtils.getUserId().equals(dynamics.get(position).getUserId())) {
            // This runs after the role branches, so on one's own post the shield row is always
            // shown and wired to delete it, whatever those branches set.
            view.findViewById(R.id.ll_chat).setVisibility(View.GONE);
            view.findViewById(R.id.view_chat).setVisibility(View.GONE);
            view.findViewById(R.id.view_attention).setVisibility(View.GONE);
            view.findViewById(R.id.ll_attention).setVisibility(View.GONE);
            view.findViewById(R.id.ll_report).setVisibility(View.GONE);
            view.findViewById(R.id.view_report).setVisibility(View.GONE);

            view.findViewById(R.id.view_shield).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_shield).setVisibility(View.VISIBLE);

            view.findViewById(R.id.ll_shield).setOnClickListener(view1 -> {
                popupWindow.dismiss();
                mPresenter.deleteMyPushContent(SharedPreferencesUtils.getUserId(), dynamics.get(position).getInfoCode(), "2", position);

            });
        } else {
            // Sets these rows visible again explicitly, so the result does not depend on the
            // layout's defaults.
            view.findViewById(R.id.ll_chat).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_chat).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_attention).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_attention).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_report).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_report).setVisibility(View.VISIBLE);
        }



        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        // Opens a chat with the post's author.
        view.findViewById(R.id.ll_chat).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            PrivateChatActivity.startActivity(getContext(), dynamics.get(position).getUserId());
        });
        // Shows a toast only and starts nothing.
        view.findViewById(R.id.ll_video).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            ToastUtil.show(getContext(), "\u656c\u8bf7\u671f\u5f85");
        });

        // Opens the report screen with "1", the post's info code and the author id.
        view.findViewById(R.id.ll_report).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            ReportActivity.startActivity(getContext(), "1", dynamics.get(position).getInfoCode(),dynamics.get(position).getUserId());

        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // Gives the popup a background before outside touches are enabled, as the share popup does
        // with a transparent color.
        BitmapDrawable dw = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }


    /**
     * Sets the alpha of the host activity's window, used to dim it behind popups.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // requireNonNull throws if the fragment is not attached to an activity, so this is only
        // called while popups are shown or dismissed on screen.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * The post last passed to share. It is set there and read only by onActivityResult.
     */
    private ResultStarDynamic.StarDynamic starDynamic;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 100 && resultCode == 101) {
            if (data != null && starDynamic != null) {
                PrivateChatActivity.startActivityWithStarDynamic(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), starDynamic.getInfoCode(), "@" + starDynamic.getUserName(), starDynamic.getInfoContent(),covers,"1");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
