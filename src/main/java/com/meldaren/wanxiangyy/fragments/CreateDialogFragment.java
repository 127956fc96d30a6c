/*
 * A full-screen dialog where the user picks a movie to open a screening room, using category tabs,
 * a search box with a stored history, and a list of search results. Queries go to the presenter's
 * findMovieByName and come back through findMovieByNameSuccess or findMovieByNameFail, which swap
 * the history, tab and result panels. Picking a movie or an episode checks its free flag, the
 * member preference and the purchase state. It then calls createMovieRoom, opens OpenVipActivity,
 * or starts a purchase through getPayChannel, the buy dialogs and appPayMovie. WeChat pay results
 * and VIP openings arrive as EventBus events, and both lead back to createMovieRoom.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.OpenVipActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.adapter.HistoryMovieAdapter;
import com.meldaren.wanxiangyy.adapter.SearchMovieAdapter;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventOpenVip;
import com.meldaren.wanxiangyy.beans.EventPayResult;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.presenter.CreateCinemaFragmentPresenter;
import com.meldaren.wanxiangyy.utils.MD5Util;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WXPayUtil;
import com.meldaren.wanxiangyy.views.CreateCinemaFragmentView;
import com.meldaren.wanxiangyy.weight.BuyByWechatMovieDialog;
import com.meldaren.wanxiangyy.weight.BuyMovieDialog;
import com.meldaren.wanxiangyy.weight.FlowViewGroup;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * initData must run before any listener fires, because it creates histories, searchItems, both
 * adapters and both buy dialogs, and the listeners use all of them.
 */
public class CreateDialogFragment extends BaseDialogFragment<CreateCinemaFragmentPresenter> implements CreateCinemaFragmentView {
    //历史搜索记录
    @BindView(R.id.group)
    FlowViewGroup group;
    /**
     * ll_movies, ll_history and fl_search are switched by focus, search results and cancel. Cancel
     * reads ll_movies' visibility to decide whether to dismiss the dialog or go back to it.
     */
    @BindView(R.id.ll_movies)
    LinearLayout ll_movies;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    //搜索结果
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;

    @BindView(R.id.rc_search_result)
    RecyclerView rc_search_result;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Set by the search button, the keyboard search action or a history tap. Pull-to-refresh and a
     * successful payment rerun this same query.
     */
    private String search;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Backs historyMovieAdapter and is cleared and refilled in place, so the adapter keeps seeing
     * the same list object.
     */
    private List<String> histories;
    private HistoryMovieAdapter historyMovieAdapter;

    /**
     * Positions passed to the click callbacks index into this list, which findMovieByNameSuccess
     * replaces in place.
     */
    private List<ResultHotMovie.Movie> searchItems;
    private SearchMovieAdapter searchMovieAdapter;
    /**
     * Index into searchItems of the movie being bought. It is sent to getPayChannel and comes back
     * as movieId in getPayTypeSuccess, and it is also sent to appPayMovie.
     */
    private int currentPosition;
    /**
     * Set only in getPayTypeSuccess. payListener needs it to be non-null, and recivePayResult
     * compares the returned extData with its movie code.
     */
    private ResultHotMovie.Movie selectMovie;

    private BuyMovieDialog buyMovieDialog;
    private BuyByWechatMovieDialog buyByWechatMovieDialog;//微信支付购买

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is consumed (returns true). Any other action returns
            // false, so default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = et_search.getText().toString();
                // Empty input only shows a toast, with no request and no history change.
                // Whitespace-only text is not empty and is sent as a query.
                if (search.isEmpty()) {
                    ToastUtil.show(getContext(), "请先输入搜索内容");
                } else {
                    // Match text, history and request follow the same order as the search button
                    // in onViewClicked.
                    searchMovieAdapter.setMatch(search);
                    saveHistory(search);
                    mPresenter.findMovieByName(search);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * A history tap works like a submitted search, but it also writes the chosen label into the
     * box. saveHistory then moves that label to the front.
     */
    private HistoryMovieAdapter.LabelSelectListener selectListener = position -> {
        search = histories.get(position);
        searchMovieAdapter.setMatch(search);
        et_search.setText(search);
        saveHistory(search);
        mPresenter.findMovieByName(search);
    };

    private SearchMovieAdapter.MovieClickListener movieClickListener = new SearchMovieAdapter.MovieClickListener() {
        @Override
        public void movieClick(int position) {
            // Items with a non-empty episode list open TvSelectTopDialogFragment with the movie
            // and its position. The chosen episode comes back through tvListener, not through this
            // method.
            if (searchItems.get(position).getTvList().size() > 0) {
                //多集的电影（电视剧、综艺等）
                TvSelectTopDialogFragment tvSelectTopDialogFragment = new TvSelectTopDialogFragment();
                Bundle bundle = new Bundle();
                tvSelectTopDialogFragment.setTvListener(tvListener);
                bundle.putSerializable("movie", (Serializable) searchItems.get(position));
                bundle.putInt("position", position);
                tvSelectTopDialogFragment.setArguments(bundle);
                tvSelectTopDialogFragment.show(getChildFragmentManager(), "fragment_bottom_dialog");
            } else {
                //只有单集
                if (searchItems.get(position).getMovieFree().equals("1")) {
                    //vip免费
                    if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                        //是vip
                        showLoadingDialog("创建中...");
                        // VIP-free movie for a member: creates the room directly, with "2" as the
                        // last argument. A non-member is sent to OpenVipActivity with type "0",
                        // and receiveOpenVip creates the room when that activity reports back.
                        mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), searchItems.get(position).getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                    } else {
                        //不是会员
                        Intent intent = new Intent(getContext(), OpenVipActivity.class);
                        intent.putExtra("movieCode", searchItems.get(position).getMovieCode());
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                } else if (searchItems.get(position).getMovieFree().equals("2")) {
                    //收费
                    int buyType = -1;
                    // Maps getIsBuy to buyType: "1" gives 0 (already bought, room created now),
                    // "0" gives 1 and "2" gives 2, and both of those lead to purchase. Any other
                    // value leaves -1, no case matches, and the click does nothing.
                    switch (searchItems.get(position).getIsBuy()) {
                        case "0":
                            buyType = 1;
                            break;
                        case "1":
                            buyType = 0;
                            break;
                        case "2":
                            buyType = 2;
                            break;
                    }
                    switch (buyType) {
                        case 0:
                            //已经购买
                            showLoadingDialog("创建中...");
                            mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), searchItems.get(position).getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                            break;
                        case 1:
                        case 2:
                            // The index is stored before either purchase route. Members go
                            // straight to getPayChannel, while non-members first see
                            // BuyMovieDialog, whose buy() calls getPayChannel with this same
                            // currentPosition.
                            currentPosition = position;
                            Log.e("appPayMovi", "----->" + currentPosition);
                            //先购买
                            if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                                //用微信支付
                                mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), currentPosition);
                            } else {
                                //不是会员
                                if (searchItems.get(position) != null) {
                                    buyMovieDialog.show();
                                    buyMovieDialog.setDate(searchItems.get(position));
                                }
                            }
                            break;
                    }
                } else {
                    //普通
                    showLoadingDialog("创建中...");
                    // Movies that are neither VIP-free nor paid create the room with "1" as the
                    // last argument instead of "2".
                    mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), searchItems.get(position).getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "1");
                }
            }
        }

        @Override
        public void tvSelect(int position, int tvPosition) {
            //分集选择
            showLoadingDialog("创建中...");
            // Reached through SearchMovieAdapter's own episode callback. Unlike the other paths,
            // the room name comes from the NICKNAME preference rather than getNiceName, and no
            // free-flag or purchase check is made.
            mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), searchItems.get(position).getTvList().get(tvPosition).getMovieCode(), SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "") + "的放映厅", "2");
        }

        @Override
        public void moreTvs(int position) {
            // Opens the same episode dialog as movieClick, but the bundle carries no "position".
            // Items with no episodes are ignored.
            if (searchItems.get(position).getTvList().size() > 0) {
                //多集的电影（电视剧、综艺等）
                TvSelectTopDialogFragment tvSelectTopDialogFragment = new TvSelectTopDialogFragment();
                tvSelectTopDialogFragment.setTvListener(tvListener);
                Bundle bundle = new Bundle();
                bundle.putSerializable("movie", (Serializable) searchItems.get(position));
                tvSelectTopDialogFragment.setArguments(bundle);
                tvSelectTopDialogFragment.show(getChildFragmentManager(), "fragment_bottom_dialog");
            }
        }
    };

    @Override
    protected CreateCinemaFragmentPresenter createPresenter() {
        return new CreateCinemaFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_cinema;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    /**
     * 电视剧分集选择回调
     */
    private TvSelectTopDialogFragment.TvListener tvListener = (position, movieCode, type) -> {
        // type is the chosen episode's free flag, and movieCode is the episode's own code. The
        // branching mirrors movieClick, but the room is created for the episode code.
        if (type.equals("1")) {
            //vip免费
            if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                //是vip
                showLoadingDialog("创建中...");
                mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode, SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
            } else {
                //不是会员
                Intent intent = new Intent(getContext(), OpenVipActivity.class);
                intent.putExtra("movieCode", movieCode);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        } else if (type.equals("2")) {
            //收费
            int buyType = -1;
            // Purchase state is read from the parent search item at position, not from the
            // episode.
            switch (searchItems.get(position).getIsBuy()) {
                case "0":
                    buyType = 1;
                    break;
                case "1":
                    buyType = 0;
                    break;
                case "2":
                    buyType = 2;
                    break;
            }
            switch (buyType) {
                case 0:
                    //已经购买
                    showLoadingDialog("创建中...");
                    mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode, SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                    break;
                case 1:
                case 2:
                    // currentPosition points at the parent item, so getPayTypeSuccess, the buy
                    // dialogs and appPayMovie all work with the series entry rather than the
                    // episode.
                    currentPosition = position;
                    Log.e("appPayMovi", "----->" + currentPosition);
                    //先购买
                    if (Objects.equals(SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""), "1")) {
                        //用微信支付
                        mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), currentPosition);
                    } else {
                        //不是会员
                        if (searchItems.get(position) != null) {
                            buyMovieDialog.show();
                            buyMovieDialog.setDate(searchItems.get(position));
                        }
                    }
                    break;
            }
        } else {
            //普通
            showLoadingDialog("创建中...");
            mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), movieCode, SharedPreferencesUtils.getNiceName() + "的放映厅", "1");
        }
    };

    /**
     * 输入框焦点改变监听
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFoucs) {
            // Only gaining focus acts. Losing focus, including the clearFocus call in cancel,
            // changes nothing here.
            if (hasFoucs) {
                //输入框聚焦时，刷新历史记录
                ll_history.setVisibility(View.VISIBLE);
                ll_movies.setVisibility(View.GONE);
                fl_search.setVisibility(View.GONE);
                // Reloads the list from preferences, so labels saved by earlier searches appear
                // whenever the box is focused.
                updateHistory();
            }
        }
    };

    /**
     * 购买电影操作
     */
    private BuyMovieDialog.BuyMovieListener buyMovieListener = new BuyMovieDialog.BuyMovieListener() {
        @Override
        public void buy() {
            // Relies on currentPosition having been set by the click path that showed this dialog.
            mPresenter.getPayChannel((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), currentPosition);
        }
    };

    /**
     * 购买电影
     */
    private BuyByWechatMovieDialog.PayListener payListener = new BuyByWechatMovieDialog.PayListener() {
        @Override
        public void pay(String pid, String watchDate) {
            // A missing WeChat app stops payment with a toast before any request is made.
            if (!WXPayUtil.isWxAppInstalled(getContext())) {
                ToastUtil.show(getContext(), "手机尚未安装微信");
            } else {
                // With no selectMovie the tap does nothing and shows no message.
                if (selectMovie != null) {
                    //直接调起微信支付
                    showLoadingDialog("支付中···");
                    // The returned prepay id goes to appPayMovieSuccess. Its String argument
                    // becomes the WeChat extData, which recivePayResult later checks against
                    // selectMovie's code.
                    mPresenter.appPayMovie((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), "1", watchDate, watchDate, pid, selectMovie.getMovieCode(), "A", "ANDROID", selectMovie.getMovieWatchDate(), selectMovie.getMovieCode(), currentPosition);
                }
            }
        }
    };

    /**
     * 刷新控件事件监听
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // An empty query fails the refresh at once, so the header does not keep spinning.
            if (search.isEmpty()) {
                ToastUtil.show(getContext(), "请先输入搜索内容");
                refreshLayout.finishRefresh(false);
            } else {
                mPresenter.findMovieByName(search);
            }
        }

        // Never reached, because initData disables load-more.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };

    @Override
    protected void initData() {
        // The guard prevents registering twice if initData runs again. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        et_search.setOnFocusChangeListener(focusChangeListener);

        // Both lists are created as ArrayList, so the casts passed to the adapters always succeed.
        histories = new ArrayList<>();
        historyMovieAdapter = new HistoryMovieAdapter((ArrayList<String>) histories, getContext());
        historyMovieAdapter.setSelectListener(selectListener);
        group.setAdapter(historyMovieAdapter);

        et_search.setOnEditorActionListener(editorActionListener);

        // Nine tabs. Index 0 is the recommend fragment with an empty movieTvType, and indexes 1 to
        // 8 are CreateCinemaTabFragment pages.
        String[] titles = {"推荐", "电影", "电视剧", "综艺", "纪录片", "少儿", "生活", "娱乐", "动漫"};
        List<Fragment> fragments = new ArrayList<>();
        CreateCinemaRecommendFragment createCinemaRecommendFragment = new CreateCinemaRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("movieTvType", "");
        createCinemaRecommendFragment.setArguments(bundle);
        fragments.add(createCinemaRecommendFragment);
        // The type defaults to i+1 and is overridden for i of 4 to 8. Traced: i=1→"2", 2→"3",
        // 3→"4", 4→"6", 5→"5", 6→"9", 7→"7", 8→"8". Adding or reordering titles means updating
        // these overrides.
        for (int i = 1; i < titles.length; i++) {
            CreateCinemaTabFragment createCinemaTabFragment = new CreateCinemaTabFragment();
            Bundle bundle2 = new Bundle();
            String type = i + 1 + "";
            if (i == 4) {
                type = 6 + "";
            }
            if (i == 5) {
                type = 5 + "";
            }
            if (i == 6) {
                type = 9 + "";
            }
            if (i == 8) {
                type = 8 + "";
            }
            if (i == 7) {
                type = 7 + "";
            }
            bundle2.putString("movieTvType", type);
            createCinemaTabFragment.setArguments(bundle2);
            fragments.add(createCinemaTabFragment);
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Keeps two pages on each side of the current one alive, so nearby tabs keep their loaded
        // state.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(viewPagerAdapter);

        buyMovieDialog = new BuyMovieDialog(getContext());
        buyMovieDialog.setBuyMovieListener(buyMovieListener);

        buyByWechatMovieDialog = new BuyByWechatMovieDialog(getContext());
        buyByWechatMovieDialog.setPayListener(payListener);

        // Bound after the adapter is set, because the tab layout reads its pages from the
        // ViewPager.
        tabLayout.setViewPager(viewpager, titles);
        tabLayout.setCurrentTab(0);

        //搜索结果控件绑定
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        // Only pull-to-refresh is active, and it reruns the whole search.
        refresh.setEnableLoadMore(false);
        rc_search_result.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchItems = new ArrayList<>();
        searchMovieAdapter = new SearchMovieAdapter((ArrayList<ResultHotMovie.Movie>) searchItems, getContext());
        searchMovieAdapter.setMovieClickListener(movieClickListener);
        rc_search_result.setAdapter(searchMovieAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to full screen and removes its background. requireNonNull
        // throws if the dialog or its window is missing at start.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(null);
    }

    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.iv_trash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                search = et_search.getText().toString();
                if (search.isEmpty()) {
                    ToastUtil.show(getContext(), "请先输入搜索内容");
                } else {
                    searchMovieAdapter.setMatch(search);
                    saveHistory(search);
                    mPresenter.findMovieByName(search);
                }
                break;
            case R.id.tv_cancel:
                // With the tab panel showing, cancel closes the dialog. Otherwise it clears the
                // query, drops focus and hides the keyboard, then returns to the tab panel.
                if (ll_movies.getVisibility() == View.VISIBLE) {
                    dismiss();
                } else {
                    et_search.setText("");
                    et_search.clearFocus();
                    ll_history.setVisibility(View.GONE);
                    fl_search.setVisibility(View.GONE);
                    ll_movies.setVisibility(View.VISIBLE);
                    Utils.closeSoft(getContext(), et_search);
                }
                break;
            case R.id.iv_trash:
                // Clears the stored string, then reloads, which hides the label group and empties
                // the list.
                SharedPreferencesUtils.setParam(BaseContent.SEARCHHISTORYMOVIE, "");
                updateHistory();
                break;
        }
    }

    /**
     * 读取历史搜索记录，显示并打包成list
     */
    public void updateHistory() {
        // History is one comma-joined preference string, newest first. When it is empty only the
        // label group is hidden, and ll_history keeps its current visibility.
        String history = (String) SharedPreferencesUtils.getParam(BaseContent.SEARCHHISTORYMOVIE, "");
        if (history.isEmpty()) {
            group.setVisibility(View.GONE);
            histories.clear();
        } else {
            ll_history.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);
            // Splitting on commas means a query that contains a comma comes back as several
            // labels.
            String[] hisOld = history.split(",");
            histories.clear();
            Collections.addAll(histories, hisOld);
        }
        historyMovieAdapter.notifyDataSetChanged();
    }

    /**
     * 保存搜索内容到历史记录，最多保留5条
     */
    public void saveHistory(String search) {
        // Saving does not refresh the on-screen list; updateHistory does that on the next focus.
        String history = (String) SharedPreferencesUtils.getParam(BaseContent.SEARCHHISTORYMOVIE, "");
        if (history.isEmpty()) {
            SharedPreferencesUtils.setParam(BaseContent.SEARCHHISTORYMOVIE, search);
        } else {
            // Example: stored "a,b,c,d,e" and search "c": removing "c" leaves [a,b,d,e], and
            // inserting at the front gives "c,a,b,d,e". With search "f" the list becomes
            // [f,a,b,c,d,e] and the loop keeps five, giving "f,a,b,c,d".
            String[] hisOld = history.split(",");
            ArrayList<String> hisNew = new ArrayList<>(Arrays.asList(hisOld));
            // Only the first equal entry is removed before the loop breaks.
            for (int i = 0; i < hisNew.size(); i++) {
                if (hisNew.get(i).equals(search)) {
                    hisNew.remove(i);
                    break;
                }
            }
            hisNew.add(0, search);
            StringBuilder newOne = new StringBuilder();
            for (int i = 0; i < hisNew.size(); i++) {
                // Later entries are skipped rather than breaking out of the loop, so at most five
                // are written back.
                if (i < 5) {
                    if (i == 0) {
                        newOne = new StringBuilder(hisNew.get(i));
                    } else {
                        newOne.append(",");
                        newOne.append(hisNew.get(i));
                    }
                }
            }
            SharedPreferencesUtils.setParam(BaseContent.SEARCHHISTORYMOVIE, newOne.toString());
        }
    }

    /**
     * 接到搜索结果
     */
    @Override
    public void findMovieByNameSuccess(BaseModel<List<ResultHotMovie.Movie>> listBean) {
        // Any result switches to the result panel and hides the keyboard, including an empty one,
        // which shows view_empty instead of the list.
        Utils.closeSoft(getContext(), et_search);
        fl_search.setVisibility(View.VISIBLE);
        ll_movies.setVisibility(View.GONE);
        ll_history.setVisibility(View.GONE);
        view_error.setVisibility(View.GONE);
        if (listBean.getData().size() == 0) {
            //没有数据
            view_empty.setVisibility(View.VISIBLE);
            rc_search_result.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_search_result.setVisibility(View.VISIBLE);
        }
        // Fewer than 10 results marks no more data; otherwise the refresh ends normally.
        if (listBean.getData().size() < 10) {
            refresh.finishRefreshWithNoMoreData();
        } else {
            refresh.finishRefresh(true);
        }
        // Replaces the contents in place, so positions from later clicks match the new list.
        searchItems.clear();
        searchItems.addAll(listBean.getData());
        searchMovieAdapter.notifyDataSetChanged();
    }

    @Override
    public void findMovieByNameFail() {
        // Ends the refresh as failed and shows the error view inside the result panel.
        refresh.finishRefresh(false);
        Utils.closeSoft(getContext(), et_search);
        fl_search.setVisibility(View.VISIBLE);
        ll_movies.setVisibility(View.GONE);
        ll_history.setVisibility(View.GONE);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
    }

    @Override
    public void createMovieRoomSuccess(BaseModel<ResultJoinRoom> resultJoinRoom) {
        // The join result's room id sets the chat room to enter. An empty NICKNAME preference
        // falls back to a fixed display name.
        EnterChatRoomData data = new EnterChatRoomData(resultJoinRoom.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : (String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, ""));
        // ProjectionActivity starts only after the chat room is entered, with role "1" and the
        // join result. The loading dialog is dismissed on every outcome.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                dissMissDialog();
                Intent intent = new Intent(getActivity(), ProjectionActivity.class);
                intent.putExtra("role", "1");
                intent.putExtra("resultJoinRoom", (Serializable) resultJoinRoom.getData());
                startActivity(intent);
            }

            @Override
            public void onFailed(int code) {
                dissMissDialog();
                // Failure and exception both show the same remind-logout dialog as
                // createMovieRoomFail; only onFailed logs the code.
                RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                remindLogoutDialog.show();
                Log.e("onFaildss", code + "   a");
            }

            @Override
            public void onException(Throwable exception) {
                dissMissDialog();
                RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
                remindLogoutDialog.show();
            }
        });
    }

    @Override
    public void createMovieRoomFail() {
        // A failed creation shows the remind-logout dialog, while createMovieRoomError only
        // dismisses the loading dialog.
        dissMissDialog();
        RemindLogoutDialog remindLogoutDialog = new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码");
        remindLogoutDialog.show();

    }

    @Override
    public void createMovieRoomError() {
        dissMissDialog();
    }

    @Override
    public void getPayTypeSuccess(BaseModel<ResultPayType> resultPayType, int movieId) {
        // movieId is the currentPosition sent to getPayChannel, and a negative value is ignored.
        // selectMovie is set here so payListener and recivePayResult can use it.
        if (movieId >= 0) {
            //显示支付弹窗
            selectMovie = searchItems.get(movieId);
            buyByWechatMovieDialog.show();
            buyByWechatMovieDialog.setDate(searchItems.get(movieId), resultPayType.getData().getPayList());
        }
    }

    @Override
    public void appPayMovieSuccess(BaseModel<ResultAppPay> resultAppPay, String watchDate, int pid) {
        // The String argument is passed as weChatPay's second parameter and becomes the request's
        // extData.
        weChatPay(resultAppPay.getData().getpId(), watchDate, pid);
    }

    @Override
    public void appPayMovieFail(BaseModel<ResultAppPay> failResult) {
        dissMissDialog();
    }

    /**
     * 用预支付订单号调起微信支付
     */
    private void weChatPay(String prepayId, String pid, int position) {
        // Builds and signs a PayReq from the prepay id and sends it through the WeChat API. The
        // result returns as an EventPayResult handled by recivePayResult.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //调起微信APP的操作
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_PARTNER_ID";
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        // A 32-character random nonce and a millisecond timestamp from currentTimeMillis.
        request.nonceStr = Utils.getRandomStringByLength(32);
        request.timeStamp = String.valueOf((System.currentTimeMillis()));
        request.extData = pid;
        // TreeMap sorts the keys, so the signature string is built in the order appid, noncestr,
        // package, partnerid, prepayid, timestamp.
        SortedMap<Object, Object> excuteParamsMap = new TreeMap<>();
        excuteParamsMap.put("appid", request.appId);
        excuteParamsMap.put("noncestr", request.nonceStr);
        excuteParamsMap.put("package", request.packageValue);
        excuteParamsMap.put("partnerid", request.partnerId);
        excuteParamsMap.put("prepayid", request.prepayId);
        excuteParamsMap.put("timestamp", request.timeStamp);
        // Signed only after every field is set, because the signature covers the final values.
        request.sign = createSign("UTF-8", excuteParamsMap);
        msgApi.sendReq(request);
    }

    /**
     * 生成签名
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        // Joins non-null, non-empty entries other than "sign" and "key" as key=value&, adds the
        // key entry last, and returns the upper-case MD5. Example: {appid=A, noncestr=N} gives
        // "appid=A&noncestr=N&key=…" before hashing.
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<Object, Object>> es = parameters.entrySet();
        Iterator<Map.Entry<Object, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            // Keys are cast to String, so a map with non-String keys throws ClassCastException.
            String key = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(key) && !"key".equals(key)) {
                sb.append(key + "=" + v + "&");
            }
        }
        sb.append("key=" + "YOUR_PARTNER_KEY");
        return MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
    }

    @Subscribe
    public void recivePayResult(EventPayResult eventPayResult) {
        // The loading dialog is dismissed for every result code; codes other than 0, -1 and -2 do
        // nothing else.
        dissMissDialog();
        switch (eventPayResult.getCode()) {
            case 0:
                //支付成功
                if (!((PayResp) eventPayResult.getBaseResp()).extData.isEmpty() && ((PayResp) eventPayResult.getBaseResp()).extData.equals(selectMovie.getMovieCode())) {
                    ToastUtil.show("购买成功");
                    //针对这个电影购买成功需要创建放映厅
                    showLoadingDialog("创建中...");
                    // Reruns the stored query so searchItems picks up the new purchase state, then
                    // creates the room from extData.
                    mPresenter.findMovieByName(search);
                    mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), ((PayResp) eventPayResult.getBaseResp()).extData, SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
                }
                break;
            case -1:
                //错误
                ToastUtil.show("支付失败");
                break;
            case -2:
                //取消支付
                ToastUtil.show("支付取消");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void receiveOpenVip(EventOpenVip openVip) {
        // Acts only for type "0" with a non-empty movie code, which is the type the click paths
        // send to OpenVipActivity.
        if (openVip.getMovieCode() != null && !openVip.getMovieCode().isEmpty() && openVip.getType().equals("0")) {
            showLoadingDialog("创建中...");
            mPresenter.createMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), openVip.getMovieCode(), SharedPreferencesUtils.getNiceName() + "的放映厅", "2");
        }
    }

}
