/*
 * Runs the search screen: search history, two ranked hot-search lists, a projection banner and,
 * after a query, a tabbed pager of result categories. initData wires the adapters, then asks the
 * presenter for banner rooms and hot terms, and the presenter answers through the
 * SearchActivityView callbacks. A search can start from the search button, the keyboard search
 * action, a history chip or a hot-search row. Each of these moves the keyword to the front of a
 * comma-joined history preference and then calls searchAllInfoByName. The result callback rebuilds
 * the fragment list and tab titles in matching order, which the EventBus handler later relies on
 * to jump to a category tab.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.HotSearchAdapter;
import com.meldaren.wanxiangyy.adapter.ProjectionBannerAdapter;
import com.meldaren.wanxiangyy.adapter.SearchHistoryAdapter;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventSearchTo;
import com.meldaren.wanxiangyy.beans.HotSearch;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.fragments.SearchAllFragment;
import com.meldaren.wanxiangyy.fragments.SearchCinemaFragment;
import com.meldaren.wanxiangyy.fragments.SearchDynamicFragment;
import com.meldaren.wanxiangyy.fragments.SearchMessageFragment;
import com.meldaren.wanxiangyy.fragments.SearchMovieFragment;
import com.meldaren.wanxiangyy.fragments.SearchMovieRoomFragment;
import com.meldaren.wanxiangyy.fragments.SearchMovieStarFragment;
import com.meldaren.wanxiangyy.fragments.SearchUserFragment;
import com.meldaren.wanxiangyy.presenter.SearchActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.SearchActivityView;
import com.meldaren.wanxiangyy.weight.CustomViewPager;
import com.meldaren.wanxiangyy.weight.FlowViewGroup;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MVP view for search: createPresenter supplies mPresenter, and the presenter reports back through
 * the overridden success and fail callbacks below.
 */
public class SearchActivity extends BaseActivity<SearchActivityPresenter> implements SearchActivityView {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.group)
    FlowViewGroup group;
    @BindView(R.id.rc_hot)
    RecyclerView rc_hot;
    @BindView(R.id.rc_hot2)
    RecyclerView rc_hot2;
    @BindView(R.id.banner_projection)
    Banner banner_projection;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.fl_search_history)
    FrameLayout fl_search_history;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_projection)
    TextView tv_projection;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.fl_projection_content)
    FrameLayout fl_projection_content;
    /**
     * Shares its list with projections, so the banner data must be changed in place and followed
     * by notifyDataSetChanged, never swapped for a new list.
     */
    private ProjectionBannerAdapter bannerAdapter;
    private List<ResultMovieList.MovieRoom> projections;
    /**
     * Rebuilt on every search result; index i always matches tab title i, which is what
     * receiveToMovie depends on when it selects a tab by fragment type.
     */
    private List<Fragment> fragments;
    /**
     * Backing list of historyAdapter, refilled in place by updateHistory from the stored
     * comma-joined string.
     */
    private List<String> histories;
    private SearchHistoryAdapter historyAdapter;
    private HotSearchAdapter hotSearchAdapter;
    private HotSearchAdapter hotSearchAdapter2;
    /**
     * hots holds the first five ranked hot terms shown in rc_hot; hots2 holds the remainder shown
     * in rc_hot2.
     */
    private List<HotSearch> hots;
    private List<HotSearch> hots2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchActivityPresenter createPresenter() {
        return new SearchActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Registration is needed for receiveToMovie to get events, and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Sizes the top spacer to the status bar height; the cast assumes the spacer's parent is a
        // LinearLayout, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);
        projections = new ArrayList<>();
        bannerAdapter = new ProjectionBannerAdapter(this, projections);
        banner_projection.setAdapter(bannerAdapter);
        banner_projection.setIndicator(new CircleIndicator(this));
        // The banner stays on the page the user chose instead of cycling on its own.
        banner_projection.isAutoLoop(false);
        banner_projection.setBannerGalleryEffect(10, 8);
        banner_projection.setOnBannerListener(bannerListener);
        histories = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(histories, this);
        historyAdapter.setSelectListener(selectListener);
        group.setAdapter(historyAdapter);
        // Must come after group.setAdapter, because updateHistory notifies historyAdapter and
        // toggles group visibility.
        updateHistory();
        et_search.setOnEditorActionListener(editorActionListener);
        et_search.addTextChangedListener(textWatcher);
        // setFilters replaces every filter already on the field, so this special-character filter
        // becomes the only one.
        et_search.setFilters(new InputFilter[]{filter});
        rc_hot.setLayoutManager(new LinearLayoutManager(this));
        hots = new ArrayList<>();
        hotSearchAdapter = new HotSearchAdapter(hots, this);
        hotSearchAdapter.setHotSearchListener(hotSearchListener);
        rc_hot.setAdapter(hotSearchAdapter);
        rc_hot2.setLayoutManager(new LinearLayoutManager(this));
        hots2 = new ArrayList<>();
        hotSearchAdapter2 = new HotSearchAdapter(hots2, this);
        hotSearchAdapter2.setHotSearchListener(hotSearchListener2);
        rc_hot2.setAdapter(hotSearchAdapter2);
        viewPager.setScanScroll(true);//可滑动
        fragments = new ArrayList<>();
        // Banner rooms arrive in getMovieRoomListSuccess or getMovieRoomListFail; hot terms arrive
        // in hotSearchSuccess, and the request is sent even when the stored user id is empty.
        mPresenter.getMovieRoomList("", "1", "0");
        mPresenter.hotSearch(SharedPreferencesUtils.getUserId());
    }

    /**
     * Banner taps only branch on login state: with an empty user id they open the login screen,
     * otherwise they show a placeholder toast.
     */
    private OnBannerListener bannerListener = (data, position) -> {
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
        } else {
            ToastUtil.show(this, "敬请期待");
        }
    };

    /**
     * Unlike the keyboard search action, the search button does not check login; with empty text
     * it does nothing at all.
     */
    @OnClick({R.id.iv_delete_history, R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_history:
                // Writing an empty string is how history is cleared, since updateHistory treats an
                // empty stored value as no history.
                SharedPreferencesUtils.setParam(BaseContent.SEARCH, "");
                updateHistory();
                break;
            case R.id.tv_search:
                if (et_search.getText().toString().length() > 0) {
                    saveHistory(et_search.getText().toString());
                    updateHistory();
                    mPresenter.searchAllInfoByName(SharedPreferencesUtils.getUserId(), et_search.getText().toString(), SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
                }
                break;
        }
    }

    /**
     * Reads the stored comma-joined history and splits it into chips, e.g. "cat,dog" becomes two
     * chips, cat then dog. The final visibility is decided only by the size of histories, so it
     * overrides the visibility set in the first branch.
     */
    public void updateHistory() {
        String search = (String) SharedPreferencesUtils.getParam(BaseContent.SEARCH, "");
        if (search.isEmpty()) {
            group.setVisibility(View.GONE);
            histories.clear();
        } else {
            group.setVisibility(View.VISIBLE);
            String[] strings = search.split(",");
            histories.clear();
            histories.addAll(Arrays.asList(strings));
        }
        historyAdapter.notifyDataSetChanged();
        if (histories.size() > 0) {
            fl_search_history.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);
        } else {
            fl_search_history.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps history newest-first, without repeats and at most five long. With stored "a,b,c,d,e",
     * keyword "c" gives "c,a,b,d,e", while keyword "f" gives "f,a,b,c,d" because the old fifth
     * entry falls off.
     */
    public void saveHistory(String keyword) {
        String search = (String) SharedPreferencesUtils.getParam(BaseContent.SEARCH, "");
        if (!search.isEmpty()) {
            String[] strings = search.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(strings));
            // Only the first equal entry is removed, which is enough because this method never
            // stores the same keyword twice.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(keyword)) {
                    list.remove(i);
                    break;
                }
            }
            list.add(0, keyword);
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // Entries past index 4 are skipped, which caps the stored history at five; index 0
                // starts a fresh builder so the string has no leading comma.
                if (i < 5) {
                    if (i == 0) {
                        stringBuilder = new StringBuilder(list.get(i));
                    } else {
                        stringBuilder.append(",").append(list.get(i));
                    }
                }
            }
            SharedPreferencesUtils.setParam(BaseContent.SEARCH, stringBuilder.toString());
        } else {
            // With no stored history the keyword is saved on its own, with no separator.
            SharedPreferencesUtils.setParam(BaseContent.SEARCH, keyword);
        }
    }

    /**
     * A chip tap puts its text in the field with the cursor at the end, moves it to the front of
     * the stored history and searches. It does not call updateHistory, so the chip order on screen
     * updates only on the next refresh.
     */
    private SearchHistoryAdapter.LabelSelectListener selectListener = new SearchHistoryAdapter.LabelSelectListener() {
        @Override
        public void labelSelect(int position) {
            String s = histories.get(position);
            et_search.setText(s);
            et_search.setSelection(s.length());
            saveHistory(s);
            mPresenter.searchAllInfoByName(SharedPreferencesUtils.getUserId(), et_search.getText().toString(), SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }
    };

    /**
     * Splits the server list into two rank lists: with eight terms, hots gets ranks 1 to 5 and
     * hots2 gets ranks 6 to 8, because the rank comes from the overall index i plus one.
     */
    @Override
    public void hotSearchSuccess(BaseModel<List<String>> model) {
        hots.clear();
        hots2.clear();
        for (int i = 0; i < model.getData().size(); i++) {
            if (hots.size() < 5) {
                hots.add(new HotSearch(model.getData().get(i), String.valueOf(i + 1)));
            } else {
                hots2.add(new HotSearch(model.getData().get(i), String.valueOf(i + 1)));
            }
        }
        hotSearchAdapter.notifyDataSetChanged();
        hotSearchAdapter2.notifyDataSetChanged();
    }

    /**
     * Leaves both hot lists unchanged, so the screen keeps whatever was shown before.
     */
    @Override
    public void hotSearchFail() {

    }

    /**
     * Hides the keyboard and rebuilds the result pager from scratch. If all seven category lists
     * are empty, the history area shows the empty state and the projection banner, and both
     * strings and fragments stay empty. Otherwise an "All" page comes first, followed by every
     * non-empty category in a fixed order, and each page receives matchString under the key
     * "match".
     */
    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> model, String matchString) {
        Utils.closeSoft(this, et_search);
        fragments.clear();
        String[] strings = {};
        // Each of the seven category lists must be non-null here; a missing block would throw
        // before any visibility changes.
        if (model.getData().getCinemaInfo().getCinemaInfoList().size() == 0 &&
                model.getData().getDynamicInfo().getDynamicInfoList().size() == 0 &&
                model.getData().getMessageInfo().getMessageInfoList().size() == 0 &&
                model.getData().getMovieInfo().getMovieInfoList().size() == 0 &&
                model.getData().getMovieRoom().getMovieRoomList().size() == 0 &&
                model.getData().getUserInfo().getUserInfoList().size() == 0 &&
                model.getData().getMovieStarInfo().getMovieStarList().size() == 0) {
            // Empty result: the result area is hidden and the history area is reused to show the
            // empty notice and the banner, with the history chips hidden.
            ll_result.setVisibility(View.GONE);
            ll_history.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
            fl_search_history.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            tv_projection.setVisibility(View.VISIBLE);
            fl_projection_content.setVisibility(View.VISIBLE);
        } else {
            ll_result.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.GONE);
            ll_empty.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            fl_search_history.setVisibility(View.VISIBLE);
            tv_projection.setVisibility(View.GONE);
            fl_projection_content.setVisibility(View.GONE);
            // count ends up equal to flags.size(), one for each non-empty category, and later
            // sizes the title array.
            int count = 0;
            List<String> flags = new ArrayList<>();
            //全部
            SearchAllFragment searchAll = new SearchAllFragment();
            Bundle bundle = new Bundle();
            bundle.putString("match", matchString);
            searchAll.setArguments(bundle);
            fragments.add(searchAll);

            if (model.getData().getMovieRoom().getMovieRoomList().size() > 0) {
                //放映厅
                flags.add("放映厅(" + (model.getData().getMovieRoom().getTotalNum().length() > 2 ? "99+" : model.getData().getMovieRoom().getTotalNum()) + ")");
                SearchMovieRoomFragment searchMovieRoom = new SearchMovieRoomFragment();
                Bundle bundle0 = new Bundle();
                bundle0.putString("match", matchString);
                searchMovieRoom.setArguments(bundle0);
                fragments.add(searchMovieRoom);
                count++;
            }
            if (model.getData().getUserInfo().getUserInfoList().size() > 0) {
                //用户
                count++;
                flags.add("用户(" + (model.getData().getUserInfo().getTotalNum().length() > 2 ? "99+" : model.getData().getUserInfo().getTotalNum()) + ")");
                SearchUserFragment searchUser = new SearchUserFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("match", matchString);
                searchUser.setArguments(bundle1);
                fragments.add(searchUser);
            }
            if (model.getData().getMovieStarInfo().getMovieStarList().size() > 0) {
                //明星
                count++;
                flags.add("明星(" + (model.getData().getMovieStarInfo().getTotalNum().length() > 2 ? "99+" : model.getData().getMovieStarInfo().getTotalNum()) + ")");
                SearchMovieStarFragment searchMovieStar = new SearchMovieStarFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("match", matchString);
                searchMovieStar.setArguments(bundle5);
                fragments.add(searchMovieStar);
            }
            if (model.getData().getDynamicInfo().getDynamicInfoList().size() > 0) {
                //动态
                count++;
                flags.add("动态(" + (model.getData().getDynamicInfo().getTotalNum().length() > 2 ? "99+" : model.getData().getDynamicInfo().getTotalNum()) + ")");
                Bundle bundle3 = new Bundle();
                bundle3.putString("match", matchString);
                SearchDynamicFragment searchDynamic = new SearchDynamicFragment();
                searchDynamic.setArguments(bundle3);
                fragments.add(searchDynamic);
            }
            if (model.getData().getMovieInfo().getMovieInfoList().size() > 0) {
                //影视
                count++;
                flags.add("影视(" + (model.getData().getMovieInfo().getTotalNum().length() > 2 ? "99+" : model.getData().getMovieInfo().getTotalNum()) + ")");
                SearchMovieFragment searchMovie = new SearchMovieFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("match", matchString);
                searchMovie.setArguments(bundle4);
                fragments.add(searchMovie);
            }
            if (model.getData().getMessageInfo().getMessageInfoList().size() > 0) {
                //资讯
                count++;
                flags.add("资讯(" + (model.getData().getMessageInfo().getTotalNum().length() > 2 ? "99+" : model.getData().getMessageInfo().getTotalNum()) + ")");
                SearchMessageFragment searchMessage = new SearchMessageFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("match", matchString);
                searchMessage.setArguments(bundle2);
                fragments.add(searchMessage);
            }
            if (model.getData().getCinemaInfo().getCinemaInfoList().size() > 0) {
                //影院
                count++;
                flags.add("影院(" + (model.getData().getCinemaInfo().getTotalNum().length() > 2 ? "99+" : model.getData().getCinemaInfo().getTotalNum()) + ")");
                SearchCinemaFragment searchCinema = new SearchCinemaFragment();
                Bundle bundle6 = new Bundle();
                bundle6.putString("match", matchString);
                searchCinema.setArguments(bundle6);
                fragments.add(searchCinema);
            }
            // The titles array has one more slot than flags, so strings[0] is the All page and
            // strings[i + 1] is the i-th category, giving exactly one title per fragment.
            strings = new String[count + 1];
            strings[0] = "全部";
            for (int i = 0; i < flags.size(); i++) {
                strings[i + 1] = flags.get(i);
            }
        }
        // A new adapter is created for every search; an offscreen limit of 3 keeps up to three
        // pages on each side of the current one alive while swiping.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, strings);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // fragments is empty only in the empty-result branch, and there the tabs are hidden
        // instead of being bound to a pager with no pages.
        if (fragments.size() == 0){
            tabLayout.setVisibility(View.GONE);
        }else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setViewPager(viewPager, strings);
            // Every new result opens on the All tab.
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void searchAllInfoByNameFail() {

    }

    /**
     * position indexes into hots, the top-five list. It saves and refreshes history, fills the
     * field, searches with the field text and hides the keyboard.
     */
    private HotSearchAdapter.HotSearchListener hotSearchListener = new HotSearchAdapter.HotSearchListener() {
        @Override
        public void hotSearch(int position) {
            String keyword = hots.get(position).getContent();
            saveHistory(keyword);
            updateHistory();
            et_search.setText(keyword);
            et_search.setSelection(keyword.length());
            mPresenter.searchAllInfoByName(SharedPreferencesUtils.getUserId(), et_search.getText().toString(), SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
            Utils.closeSoft(SearchActivity.this, et_search);
        }
    };
    /**
     * Same flow as hotSearchListener, but position indexes into hots2, so row 0 here is overall
     * rank 6.
     */
    private HotSearchAdapter.HotSearchListener hotSearchListener2 = new HotSearchAdapter.HotSearchListener() {
        @Override
        public void hotSearch(int position) {
            String keyword = hots2.get(position).getContent();
            saveHistory(keyword);
            updateHistory();
            et_search.setText(keyword);
            et_search.setSelection(keyword.length());
            mPresenter.searchAllInfoByName(SharedPreferencesUtils.getUserId(), et_search.getText().toString(), SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
            Utils.closeSoft(SearchActivity.this, et_search);
        }
    };

    /**
     * Handles only the keyboard search action and returns true to consume it; any other action
     * returns false so the default handling still runs. This is the only search path that needs a
     * non-empty user id.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            //修改回车键功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Both branches of this ternary give the field text, so keyword is simply the
                // current text.
                String keyword = et_search.getText().toString().length() > 0 ? et_search.getText().toString() : "";
                if (keyword.isEmpty()) {
                    ToastUtil.show(SearchActivity.this, "请先输入搜索内容");
                } else {
                    if (SharedPreferencesUtils.getUserId().isEmpty()) {
                        ToastUtil.show(SearchActivity.this, "请先登录");
                    } else {
                        saveHistory(keyword);
                        updateHistory();
                        mPresenter.searchAllInfoByName(SharedPreferencesUtils.getUserId(), et_search.getText().toString(), SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
                        // Putting back the same non-empty text does not trigger the empty-text
                        // branch of textWatcher, and the cursor is moved to the end.
                        et_search.setText(keyword);
                        et_search.setSelection(keyword.length());
                        et_search.setHint("");
                        Utils.closeSoft(SearchActivity.this, et_search);
                    }
                }
                return true;
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an empty field reacts: it switches back to the history view and hides results,
            // the empty notice and the banner. The built result pages stay in the pager and are
            // only hidden.
            if (s.toString().length() == 0) {
                ll_history.setVisibility(View.VISIBLE);
                fl_search_history.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.GONE);
                ll_empty.setVisibility(View.GONE);
                tv_projection.setVisibility(View.GONE);
                fl_projection_content.setVisibility(View.GONE);
                group.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Replaces the banner rooms in place so the list that bannerAdapter holds stays the same
     * object.
     */
    @Override
    public void getMovieRoomListSuccess(BaseModel<ResultMovieList> model) {
        projections.clear();
        projections.addAll(model.getData().getRoomList());
        bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMovieRoomListFail() {
        // A failed load empties the banner instead of keeping stale rooms.
        projections.clear();
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Maps event codes to result tabs: 1 movie room, 2 star, 3 user, 4 movie, 5 message, 6 cinema,
     * 7 dynamic. It selects the first fragment of that type, relying on fragment and tab indexes
     * being aligned. Unknown codes, categories missing from the current result, or no search yet
     * leave the tab unchanged. With EventBus's default posting thread mode, this runs on the
     * poster's thread, so events must be posted from the main thread to touch tabLayout.
     */
    @Subscribe
    public void receiveToMovie(EventSearchTo eventToSearch) {
        switch (eventToSearch.getPosition()) {
            case 1:
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof SearchMovieRoomFragment) {
                        tabLayout.setCurrentTab(i);
                        break;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof SearchMovieStarFragment) {
                        tabLayout.setCurrentTab(i);
                        break;
                    }
                }
                break;
            case 3:
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof SearchUserFragment) {
                        tabLayout.setCurrentTab(i);
                        break;
                    }
                }
                break;
            case 4:
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof SearchMovieFragment) {
                        tabLayout.setCurrentTab(i);
                        break;
                    }
                }
                break;
            case 5:
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof SearchMessageFragment) {
                        tabLayout.setCurrentTab(i);
                        break;
                    }
                }
                break;
            case 6:
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof SearchCinemaFragment) {
                        tabLayout.setCurrentTab(i);
                        break;
                    }
                }
                break;
            case 7:
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof SearchDynamicFragment) {
                        tabLayout.setCurrentTab(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Rejects the whole inserted chunk if it contains any listed punctuation: returning "" drops
     * the insertion and returning null accepts it. For example, typing "a" is kept, but pasting
     * "ab!c" inserts nothing. The list includes both comma forms, which keeps typed keywords free
     * of the history separator.
     */
    InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        String speicalChars = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Matcher matcher = Pattern.compile(speicalChars).matcher(source.toString());
        if (matcher.find()) {
            return "";
        } else {
            return null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initData, so this destroyed activity no
        // longer receives tab-switch events.
        EventBus.getDefault().unregister(this);
    }
}
