/*
 * Shows search results for dynamic posts that match a search string, in a pull-to-refresh,
 * load-more list driven by a presenter. initData reads the "match" argument, wires the refresh
 * listener and the adapter over the shared dynamics list, and asks for the first page with cursor
 * "0". The presenter calls back into the success methods, which either replace the list (refresh)
 * or append to it (load more), and each stores the server's next cursor in indexNum. Follow and
 * thumb-up taps, from the adapter or the "more" popup, go to the presenter; its success callbacks
 * patch the item at that position and rebind its row. Sharing keeps the chosen post and cover in
 * fields so that the share popup and onActivityResult can use them later.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.SearchDynamicAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.SearchDynamicFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.SearchDynamicFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchDynamicFragment extends BaseFragment<SearchDynamicFragmentPresenter> implements SearchDynamicFragmentView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rc_dynamic)
    RecyclerView rc_dynamic;

    /**
     * indexNum is the paging cursor sent with each request. "0" asks for the first page, and after
     * every successful load it holds the value returned by the server.
     */
    private String match, indexNum = "0";
    private SearchDynamicAdapter searchDynamicAdapter;
    /**
     * The adapter gets this same list instance, so the clear and addAll calls below change what it
     * shows, followed by a notify call.
     */
    private List<ResultRecommend.UgcDynamic> dynamics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_dynamic;
    }

    @Override
    protected SearchDynamicFragmentPresenter createPresenter() {
        return new SearchDynamicFragmentPresenter(SearchDynamicFragment.this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // This needs arguments with a "match" entry; when no Bundle was set, getArguments()
        // returns null and this line throws a NullPointerException.
        match = getArguments().getString("match");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        rc_dynamic.setLayoutManager(new LinearLayoutManager(getContext()));

        dynamics = new ArrayList<>();
        searchDynamicAdapter = new SearchDynamicAdapter(dynamics, getContext(), match);
        searchDynamicAdapter.setStarDynamicListener(starDynamicListener);
        rc_dynamic.setAdapter(searchDynamicAdapter);

        // The cursor is reset before the first request so that the search starts from the
        // beginning.
        indexNum = "0";
        mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "4", indexNum,
                SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
    }

    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> resultModel, String type) {
        // The page size is taken as 10. A full page of 10 items leaves load-more open, while a
        // shorter page (for example 7 items) marks that there is no more data.
        indexNum = resultModel.getData().getDynamicInfo().getIndexNum();
        if (resultModel.getData().getDynamicInfo().getDynamicInfoList().size() == 10) {
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // On refresh the old results are dropped and the first page replaces them.
        dynamics.clear();
        dynamics.addAll(resultModel.getData().getDynamicInfo().getDynamicInfoList());
        searchDynamicAdapter.notifyDataSetChanged();
        // A previous failure may have shown the error view, so it is hidden again on success.
        view_error.setVisibility(View.GONE);
        rc_dynamic.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchAllInfoByNameFail() {
        view_error.setVisibility(View.VISIBLE);
        rc_dynamic.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> resultModel, String type) {
        // On load more the cursor advances the same way, but the new items are appended instead of
        // replacing the list.
        indexNum = resultModel.getData().getDynamicInfo().getIndexNum();
        if (resultModel.getData().getDynamicInfo().getDynamicInfoList().size() == 10) {
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        dynamics.addAll(resultModel.getData().getDynamicInfo().getDynamicInfoList());
        // The insert starts at the new size minus the page size. For example, 10 items plus 10
        // more gives a size of 20, so the rows inserted are from index 10, count 10.
        searchDynamicAdapter.notifyItemRangeInserted(dynamics.size() -
                resultModel.getData().getDynamicInfo().getDynamicInfoList().size(), resultModel.getData().getDynamicInfo()
                .getDynamicInfoList().size());
    }

    @Override
    public void searchMoreAllInfoByNameFail() {
        refresh.finishLoadMore(false);
    }

    /**
     * 关注or取消关注
     */
    @Override
    public void sendUgcUserFollowSuccess(int position, String isFocus) {
        // Only "1" marks the author as followed; any other value stores "0".
        if (isFocus.equals("1")) {
            dynamics.get(position).setUserIsFollow("1");
        } else {
            dynamics.get(position).setUserIsFollow("0");
        }
        // Payload 1 is passed to the adapter's bind for this row, instead of a plain full change
        // notice.
        searchDynamicAdapter.notifyItemChanged(position, 1);
    }

    /**
     * 赞or取消赞
     */
    @Override
    public void userThumbUpSuccess(String isThumbUp, int position) {
        // The count is changed on the device by +1 or -1 rather than fetched again, so "12"
        // becomes "13" on a like. An empty count is left as it is, and a non-numeric count would
        // throw NumberFormatException.
        if (isThumbUp.equals("1")) {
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
        searchDynamicAdapter.notifyItemChanged(position, 1);
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load more sends the cursor from the last success as it stands; only refresh resets
            // it.
            mPresenter.searchMoreTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "4", indexNum,
                    SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh starts again from cursor "0", and its success callback replaces the whole
            // list.
            indexNum = "0";
            mPresenter.searchTypeInfoByName(SharedPreferencesUtils.getUserId(), match, "4", indexNum,
                    SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }
    };

    /**
     * These are set by share() and read later by the friend taps in the share popup and by
     * onActivityResult, so they always describe the most recent share.
     */
    private ResultRecommend.UgcDynamic selectUgcDynamic;
    private String shareCover = "";
    private SearchDynamicAdapter.StarDynamicListener starDynamicListener = new SearchDynamicAdapter.StarDynamicListener() {
        @Override
        public void attention(int position, boolean isFocus) {
            // An empty user id means the user is not logged in, so the login screen opens instead.
            // The flag is sent as "1" for true and "2" for false, and position comes back in
            // sendUgcUserFollowSuccess.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), dynamics.get(position).getUserId(),
                        isFocus ? "1" : "2", "1", position);
            }
        }

        @Override
        public void thumbUp(int position, boolean isThumbUp) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // This follows the same login check and "1"/"2" mapping as attention; the post is
                // named by its info code.
                mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), dynamics.get(position).getInfoCode(),
                        isThumbUp ? "1" : "2", position);
            }
        }

        @Override
        public void share(int position, String infoCover) {
            // The post and cover are stored before the request so that they are still there when
            // the share popup or a friend pick needs them.
            selectUgcDynamic = dynamics.get(position);
            shareCover = infoCover;
            // The title is "@" plus the author's user name and the content is the post text; the
            // other arguments are passed exactly as written.
            mPresenter.getShareInfo("@" + dynamics.get(position).getUserName(), dynamics.get(position).getInfoContent(),
                    SharedPreferencesUtils.getUserId(), "5", "", "", "",
                    dynamics.get(position).getInfoCode(), "", "");
        }

        @Override
        public void more(int position) {
            showMoreWindow(position);
        }
    };

    /**
     * 分享弹窗
     */
    @Override
    public void getShareSuccess(BaseModel<ResultShare> resultShare, String title, String content) {
        showShareWindow(resultShare.getData(), title, content);
    }

    private void showShareWindow(ResultShare resultShare, String title, String content) {
        // This login check runs again here, so a logged-out user gets the login screen instead of
        // the popup.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            startActivity(intent);
            return;
        }
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
        // The popup fills the width, wraps its height, and is shown anchored to the bottom of the
        // screen.
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View weixin = view.findViewById(R.id.ll_weixin);
        weixin.setOnClickListener(view1 -> {
            pw.dismiss();
            // Both WeChat entries decode the same logo bitmap and differ only in the boolean
            // passed to shareWeb. requireNonNull throws if the fragment is no longer attached to
            // an activity.
            Bitmap bmp = BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo);
            WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), title, content, bmp, true, shareCover);
        });

        View pyq = view.findViewById(R.id.ll_pyq);
        pyq.setOnClickListener(view1 -> {
            pw.dismiss();
            Bitmap bmp = BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo);
            WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", resultShare.getShareUrl(), title, content, bmp, false, shareCover);
        });

        View cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(view1 -> pw.dismiss());

        View link = view.findViewById(R.id.ll_link);
        link.setOnClickListener(view1 -> {
            // This copies the share URL as plain text to the system clipboard.
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", resultShare.getShareUrl());
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("链接已复制到粘贴板");
            pw.dismiss();
        });

        View myfriends = view.findViewById(R.id.ll_friends);
        myfriends.setOnClickListener(view1 -> {
            // Both friend entries open the friend picker with request code 100, and the picked
            // friend comes back through onActivityResult.
            SearchFriendsActivity.startActivityForResult(SearchDynamicFragment.this, 100);
            pw.dismiss();
        });
        View all_friends = view.findViewById(R.id.ll_all_friends);
        all_friends.setOnClickListener(view1 -> {
            SearchFriendsActivity.startActivityForResult(SearchDynamicFragment.this, 100);
            pw.dismiss();
        });

        RecyclerView friends = (RecyclerView) view.findViewById(R.id.rc_friends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        friends.setLayoutManager(linearLayoutManager);
        List<ResultShare.FriendUser> friendUsers = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), friendUsers);
        // Tapping a friend in the horizontal list opens a private chat carrying the selected post;
        // the tap does nothing if no post has been selected.
        friendsAdapter.setFriendsListener(position -> {
            if (selectUgcDynamic != null) {
                PrivateChatActivity.startActivityWithDynamic(getContext(),
                        friendUsers.get(position).getFollowUserId(), friendUsers.get(position).getFollowNickName(),
                        friendUsers.get(position).getFollowUserLogo(), selectUgcDynamic.getInfoCode(),
                        title, content, shareCover);
                pw.dismiss();
            }
        });
        friends.setAdapter(friendsAdapter);
        // The list is filled after the adapter is attached, and then the adapter is told that its
        // data changed.
        friendUsers.clear();
        friendUsers.addAll(resultShare.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // The friends row is hidden when the follow list is empty.
        view.findViewById(R.id.fl_friends).setVisibility(friendUsers.size() == 0 ? View.GONE : View.VISIBLE);

        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pw.setFocusable(true);
        // The transparent background, together with outside touches, lets a tap outside the popup
        // close it.
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Showing the popup dims the activity window to 0.5, and dismissing it in any way brings
        // the alpha back to 1.
        pw.setOnDismissListener(() -> setBackgroundAlpha(1f));
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 更多弹窗
     */
    private void showMoreWindow(int position) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_more, null);
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView attention = view.findViewById(R.id.iv_attention);
        TextView txt_attention = view.findViewById(R.id.tv_attention);
        // The label and the icon both follow the current follow state, where "1" means followed.
        txt_attention.setText(dynamics.get(position).getUserIsFollow().equals("1")?"取消关注":"关注");
        attention.setImageResource(dynamics.get(position).getUserIsFollow().equals("1") ?
                R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);
        attention.setOnClickListener(view1 -> {
            pw.dismiss();
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // This toggles the follow state: a followed author ("1") sends "2", and any other
                // state sends "1", which is the same mapping as attention.
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), dynamics.get(position).getUserId(),
                        !dynamics.get(position).getUserIsFollow().equals("1") ? "1" : "2", "1", position);
            }
        });

        View cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(view1 -> pw.dismiss());

        View link = view.findViewById(R.id.ll_chat);
        link.setOnClickListener(view1 -> {
            // The chat and video entries both only show a toast and close the popup.
            ToastUtil.show(getContext(), "敬请期待");
            pw.dismiss();
        });

        View myfriends = view.findViewById(R.id.ll_video);
        myfriends.setOnClickListener(view1 -> {
            ToastUtil.show(getContext(), "敬请期待");
            pw.dismiss();
        });

        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        pw.setAnimationStyle(R.style.mypopwindow_anim_style);
        pw.setOnDismissListener(() -> setBackgroundAlpha(1f));
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置是否透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window. getActivity() returns null when the
        // fragment is detached, which would throw here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the friend picker's request code 100 with result code 101 is handled. The extras
        // userId, nickName and userLogo name the friend, and the title is rebuilt from the stored
        // post.
        if (requestCode == 100 && resultCode == 101) {
            if (data != null && selectUgcDynamic != null) {
                PrivateChatActivity.startActivityWithDynamic(getContext(), data.getStringExtra("userId"),
                        data.getStringExtra("nickName"), data.getStringExtra("userLogo"), selectUgcDynamic.getInfoCode(),
                        "@" + selectUgcDynamic.getUserName(), selectUgcDynamic.getInfoContent(), shareCover);
            }
        }
    }
}
