/*
 * Cinema search screen. The user either submits a query from the keyboard or taps a history label.
 * That query is stored in a comma-separated history in shared preferences, newest first and at
 * most five entries. The presenter then fetches nearby cinemas for the query, along with the user
 * id, location and city, in pages of ten. Results land in items, which the adapter displays.
 * Pull-to-refresh restarts at page one, and load-more appends the next page. search and pageNum
 * are shared by every request path, and pageNum only advances when a full page of ten comes back.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.meldaren.wanxiangyy.adapter.CinemaAdapter;
import com.meldaren.wanxiangyy.adapter.HistoryLabelAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.presenter.SearchCinemaActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.SearchCinemaActivityView;
import com.meldaren.wanxiangyy.weight.FlowViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchCinemaActivity extends BaseActivity<SearchCinemaActivityPresenter> implements SearchCinemaActivityView {
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.view_empty)
    View view_empty;

    @BindView(R.id.rc_cinema)
    RecyclerView rc_cinema;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.view_error)
    View view_error;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    @BindView(R.id.group)
    FlowViewGroup group;

    /**
     * The same list object is given to historyLabelAdapter, so updateHistory refills it in place
     * rather than replacing it.
     */
    private List<String> histories;
    private HistoryLabelAdapter historyLabelAdapter;
    /**
     * Shared with cinemaAdapter and changed only in place, so the adapter always sees the current
     * results.
     */
    private List<ResultCinemaList.Cinema> items;
    private CinemaAdapter cinemaAdapter;
    private String searchParam = "0";
    /**
     * The next page to request. A new search resets it to 1, and each full page of results adds
     * one.
     */
    private int pageNum = 1;
    private String pageSize = "10";
    /**
     * The last submitted query. It stays null until the first search, which the load-more check
     * depends on.
     */
    private String search;

    @Override
    protected SearchCinemaActivityPresenter createPresenter() {
        return new SearchCinemaActivityPresenter(this);
    }

    /**
     * Tapping a label fills the box, restarts paging and moves the label to the front of the
     * stored history. histories itself is not reloaded here, so the labels on screen keep their
     * order until updateHistory runs.
     */
    private HistoryLabelAdapter.LabelSelectListener selectListener = (pos) -> {
        search = histories.get(pos);
        et_search.setText(search);
        pageNum = 1;
        saveHistory(search);
        mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity()
                , searchParam, String.valueOf(pageNum), pageSize, search);
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_cinema;
    }

    @Override
    protected void initData() {
        // Must exist before the updateHistory call at the end of this method, which clears and
        // refills it.
        histories = new ArrayList<>();
        historyLabelAdapter = new HistoryLabelAdapter(histories, this);
        historyLabelAdapter.setSelectListener(selectListener);
        group.setAdapter(historyLabelAdapter);

        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);

        //设置布局管理器
        rc_cinema.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        items = new ArrayList<>();
        cinemaAdapter =  new CinemaAdapter(this, items, "");
        cinemaAdapter.setCinemaItemClickListener(cinemaItemClickListener);
        rc_cinema.setAdapter(cinemaAdapter);

        et_search.setOnEditorActionListener(editorActionListener);
        // setFilters replaces any filters already on the field with this one.
        et_search.setFilters(new InputFilter[]{filter});

        updateHistory();
    }

    /**
     * Compiles the resource pattern again on every edit. If any part of the inserted text matches,
     * returning an empty string drops the whole insertion, for example a whole paste. Returning
     * null keeps the text as typed.
     */
    InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        Pattern pattern = Pattern.compile(getString(R.string.filterString));
        Matcher matcher = pattern.matcher(source.toString());
        if (matcher.find()) {
            return "";
        }
        return null;
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = et_search.getText().toString();
                // An empty box shows a toast and sends no request, and the history is left
                // untouched.
                if (search.isEmpty()) {
                    ToastUtil.show(SearchCinemaActivity.this, "请先输入搜索内容");
                } else {
                    pageNum = 1;
                    saveHistory(search);
                    mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                            SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity()
                            , searchParam, String.valueOf(pageNum), pageSize, search);
                }
                return true;
            }
            return false;
        }
    };

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load more continues the last submitted query and uses the pageNum left by the last
            // successful page. It does not reset paging.
            if (search == null || search.isEmpty()) {
                ToastUtil.show(SearchCinemaActivity.this, "请先输入搜索内容");
                // Passing false ends the loading footer with a failure state, so it does not keep
                // spinning.
                refresh.finishLoadMore(false);
            } else {
                mPresenter.getMoreCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                        SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity(),
                        searchParam, String.valueOf(pageNum), pageSize, search);
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Reads the box again, so an edited but unsubmitted query is the one used. Unlike the
            // search action, this path does not save to history.
            search = et_search.getText().toString();
            if (search.isEmpty()) {
                ToastUtil.show(SearchCinemaActivity.this, "请先输入搜索内容");
                refresh.finishRefresh(false);
            } else {
                pageNum = 1;
                mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                        SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity(),
                        searchParam, String.valueOf(pageNum), pageSize, search);
            }
        }
    };

    @OnClick({R.id.tv_cancel, R.id.iv_trash})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.tv_cancel:
                // When no results are showing, cancel closes the screen. Otherwise it returns to
                // the history view, but it leaves search as it was.
                if (refresh.getVisibility() == View.GONE) {
                    finish();
                } else {
                    refresh.setVisibility(View.GONE);
                    et_search.setText("");
                    updateHistory();
                }
                break;
            case R.id.iv_trash:
                // An empty string makes updateHistory hide the history rows.
                SharedPreferencesUtils.setParam(BaseContent.SEARCHHISTORY, "");
                updateHistory();
                break;
        }
    }

    /**
     * Rebuilds the labels from the stored string. For example, "a,b" becomes ["a","b"]. The
     * adapter is notified in both branches so it never shows stale labels.
     */
    public void updateHistory() {
        String string = (String) SharedPreferencesUtils.getParam(BaseContent.SEARCHHISTORY, "");
        if (string.isEmpty()) {
            ll_history.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            histories.clear();
        } else {
            ll_history.setVisibility(View.VISIBLE);
            group.setVisibility(View.VISIBLE);
            String[] strs = string.split(",");
            histories.clear();
            Collections.addAll(histories, strs);
        }
        historyLabelAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to search and puts search at the front. With "b,a,c,d,e"
     * stored and a search for "c", the list [b,a,d,e] becomes [c,b,a,d,e]. The display only
     * changes on the next updateHistory.
     */
    public void saveHistory(String search) {
        String string = (String) SharedPreferencesUtils.getParam(BaseContent.SEARCHHISTORY, "");
        if (!string.isEmpty()) {
            String[] strs = string.split(",");
            List<String> strings = new ArrayList<>(Arrays.asList(strs));
            for (int i=0 ; i<strings.size(); i++) {
                if (strings.get(i).equals(search)) {
                    strings.remove(i);
                    break;
                }
            }
            strings.add(0, search);
            StringBuilder builder = new StringBuilder();
            for (int i=0 ; i<strings.size(); i++) {
                // Only the first five entries are written. For "a,b,c,d,e" plus a new "f", the
                // result is "f,a,b,c,d" and "e" is dropped.
                if (i < 5) {
                    if (i == 0) {
                        builder = new StringBuilder(strings.get(i));
                    } else {
                        builder.append(",").append(strings.get(i));
                    }
                }
            }
            SharedPreferencesUtils.setParam(BaseContent.SEARCHHISTORY, builder.toString());
        } else {
            SharedPreferencesUtils.setParam(BaseContent.SEARCHHISTORY, search);
        }
    }

    /**
     * An empty user id sends the user to login instead of opening the cinema. requireNonNull
     * throws if the stored value is null.
     */
    private CinemaAdapter.CinemaItemClickListener cinemaItemClickListener = (pos) -> {
        String USERID = (String) SharedPreferencesUtils.getParam(BaseContent.USERID, "");
        if (Objects.requireNonNull(USERID).isEmpty()) {
            startActivity(new Intent(SearchCinemaActivity.this, LoginCodeActivity.class));
        } else {
            Intent intent = new Intent(SearchCinemaActivity.this, CinemaActivity.class);
            intent.putExtra("cinemaNo", items.get(pos).getCinemaNo());
            startActivity(intent);
        }
    };

    @Override
    public void getCinemaListSuccess(BaseModel<ResultCinemaList> model, String cinemaName) {
        Utils.closeSoft(SearchCinemaActivity.this, et_search);
        refresh.setVisibility(View.VISIBLE);
        ll_history.setVisibility(View.GONE);
        view_error.setVisibility(View.GONE);
        // A full page of ten means more may exist, so the next page number is kept. For example, a
        // first search that returns ten results sets pageNum to 2 for load-more. Fewer than ten
        // marks the list as having no more data.
        if (model.getData().getCinemaNearbyList().size() == 10) {
            pageNum = pageNum+1;
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // This is always page one, so the old results are replaced rather than appended to.
        items.clear();
        items.addAll(model.getData().getCinemaNearbyList());
        if (items.size()==0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_cinema.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_cinema.setVisibility(View.VISIBLE);
        }
        // Passes the name that the presenter returned to the adapter before it redraws.
        cinemaAdapter.setMatch(cinemaName);
        cinemaAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCinemaListFail() {
        // pageNum is left unchanged; the error view replaces both the list and the empty view.
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_cinema.setVisibility(View.GONE);
    }

    @Override
    public void getMoreCinemaListSuccess(BaseModel<ResultCinemaList> model) {
        if (model.getData().getCinemaNearbyList().size() == 10) {
            pageNum = pageNum+1;
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        items.addAll(model.getData().getCinemaNearbyList());
        // The inserted range starts at the old size. For example, with 10 items and 4 new ones,
        // items becomes 14 and the notice covers positions 10 to 13.
        cinemaAdapter.notifyItemRangeInserted(items.size()-model.getData().getCinemaNearbyList().size(),model.getData().getCinemaNearbyList().size());
    }

    @Override
    public void getMoreCinemaListFail() {
        // pageNum is not advanced, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }
}
