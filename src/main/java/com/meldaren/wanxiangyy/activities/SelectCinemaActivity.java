/*
 * Shows a cinema picker with two paged lists: nearby cinemas, loaded on start, and keyword search
 * results, which take the nearby list's place once a search is submitted from the input box. The
 * presenter reports each request through the success and fail callbacks below. Each success
 * handler checks the page length to decide whether more pages remain, updates its own page counter
 * and stops its refresh layout. Tapping a row in either list clears the selection in both lists,
 * stores that cinema's number and arms the next button, which opens the movie picker. Emptying the
 * input box brings the nearby list back, and a cancelled return from the movie picker closes this
 * screen too.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.meldaren.wanxiangyy.adapter.CinemaSelectAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.presenter.SelectCinemaActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.SelectCinemaActivityView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class SelectCinemaActivity extends BaseActivity<SelectCinemaActivityPresenter> implements SelectCinemaActivityView {

    @BindView(R.id.view_top)
    View view_top;

    @BindView(R.id.view_empty)
    View view_empty;

    @BindView(R.id.view_error)
    View view_error;

    @BindView(R.id.et_input)
    EditText et_input;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_nearby_cinema)
    TextView tv_nearby_cinema;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.refresh_result)
    SmartRefreshLayout refresh_result;

    @BindView(R.id.rc_cinema)
    RecyclerView rc_cinema;

    @BindView(R.id.fl_search_empty)
    FrameLayout fl_search_empty;

    @BindView(R.id.rc_search_result)
    RecyclerView rc_search_result;

    /**
     * Each adapter wraps its own list, and the callbacks change these lists in place before
     * notifying the matching adapter, so they must stay the same objects handed to the adapters in
     * initData.
     */
    private CinemaSelectAdapter cinemaSelectAdapter;
    private List<ResultCinemaList.Cinema> cinemas;
    private CinemaSelectAdapter searchCinemaSelectAdapter;
    private List<ResultCinemaList.Cinema> searchCinemas;

    //影院类型
    private String searchParam = "0";
    //门店号
    private String cinemaNo;

    //附近影院分页
    private int pageNum = 1;
    /**
     * The success handlers compare the returned page length with a literal 10, not with this
     * value, so a change here needs a matching change there.
     */
    private String pageSize = "10";

    //搜索分页
    private int pageNumSearch = 1;
    private String pageSizeSearch = "10";

    /**
     * Holds the last submitted keyword; refresh and load-more on the result list reuse it, so
     * typing without submitting does not change what they fetch.
     */
    private String search;

    @Override
    protected SelectCinemaActivityPresenter createPresenter() {
        return new SelectCinemaActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cinema;
    }

    @Override
    protected void initData() {
        // Sizes the top spacer to the status bar height; the cast requires the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(params);
        et_input.setOnEditorActionListener(editorActionListener);
        et_input.addTextChangedListener(textWatcher);

        rc_search_result.setLayoutManager(new LinearLayoutManager(this));
        searchCinemas = new ArrayList<>();
        // The adapter is built with an empty third argument; the search adapter receives its
        // keyword later through setMatch.
        searchCinemaSelectAdapter = new CinemaSelectAdapter(this, (ArrayList<ResultCinemaList.Cinema>) searchCinemas, "");
        searchCinemaSelectAdapter.setCinemaSelectListener(cinemaSelectListener2);
        rc_search_result.setAdapter(searchCinemaSelectAdapter);

        rc_cinema.setLayoutManager(new LinearLayoutManager(this));
        cinemas = new ArrayList<>();
        cinemaSelectAdapter = new CinemaSelectAdapter(this, (ArrayList<ResultCinemaList.Cinema>) cinemas, "");
        cinemaSelectAdapter.setCinemaSelectListener(cinemaSelectListener1);
        rc_cinema.setAdapter(cinemaSelectAdapter);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        refresh_result.setOnRefreshLoadMoreListener(refreshLoadMoreListenerSearch);

        // Loads the first nearby page: pageNum is still 1, the keyword is empty, and the user id
        // falls back to an empty string when none is stored.
        mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "")
                , SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude()
                , SharedPreferencesUtils.getCity(), searchParam, String.valueOf(pageNum), pageSize, "");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    //附近影院列表
    @Override
    public void getCinemaListSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
        view_error.setVisibility(View.GONE);
        // A full page of 10 means more rows may follow, so the counter moves on; a shorter page
        // switches the layout to no-more-data. Example: the first load returns 10 rows, pageNum
        // becomes 2, and the next load-more asks for page 2.
        if (resultCinemaListBaseModel.getData().getCinemaNearbyList().size() == 10) {
            pageNum++;
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // Replaces the list rather than appending to it, so any selection on the old items is
        // lost.
        cinemas.clear();
        cinemas.addAll(resultCinemaListBaseModel.getData().getCinemaNearbyList());
        if (cinemas.size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_cinema.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_cinema.setVisibility(View.VISIBLE);
        }
        cinemaSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCinemaListFail() {
        // Shows only the error view, hiding the list and the empty view; pageNum is left as it
        // was.
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_cinema.setVisibility(View.GONE);
    }

    @Override
    public void getMoreCinemaListSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel) {
        // Uses the same full-page rule as the first load, so the next load-more asks for the
        // following page only after a page of 10.
        if (resultCinemaListBaseModel.getData().getCinemaNearbyList().size() == 10) {
            pageNum++;
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        cinemas.addAll(resultCinemaListBaseModel.getData().getCinemaNearbyList());
        // The inserted range starts at the old size. Example: appending 7 rows to 10 notifies
        // positions 10 to 16 and leaves the first 10 rows bound as they were.
        cinemaSelectAdapter.notifyItemRangeInserted(cinemas.size() - resultCinemaListBaseModel.getData().getCinemaNearbyList().size()
                , resultCinemaListBaseModel.getData().getCinemaNearbyList().size());
    }

    @Override
    public void getMoreCinemaListFail() {
        refresh.finishLoadMore(false);
    }

    //搜索列表
    @Override
    public void getSearchCinemaListSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel, String key) {
        // The search counter advances on every successful first page, whatever its length, so a
        // later load-more asks for page 2.
        pageNumSearch++;
        // A successful search hides the nearby list and its heading and shows the result layout in
        // their place.
        refresh.setVisibility(View.GONE);
        tv_nearby_cinema.setVisibility(View.GONE);
        refresh_result.setVisibility(View.VISIBLE);
        // Paging ends when fewer than 10 rows arrive; exactly 10 leaves load-more enabled.
        if (resultCinemaListBaseModel.getData().getCinemaNearbyList().size() < 10) {
            refresh_result.finishRefreshWithNoMoreData();
        } else {
            refresh_result.finishRefresh(true);
        }
        if (resultCinemaListBaseModel.getData().getCinemaNearbyList().size() == 0) {
            fl_search_empty.setVisibility(View.VISIBLE);
            rc_search_result.setVisibility(View.GONE);
        } else {
            fl_search_empty.setVisibility(View.GONE);
            rc_search_result.setVisibility(View.VISIBLE);
        }
        searchCinemas.clear();
        searchCinemas.addAll(resultCinemaListBaseModel.getData().getCinemaNearbyList());
        // Passes the keyword to the adapter before the redraw so rows are bound against the
        // current search.
        searchCinemaSelectAdapter.setMatch(key);
        searchCinemaSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSearchCinemaListFail() {
        // A failed search still switches to the result layout, which keeps whatever rows it held
        // before.
        refresh.setVisibility(View.GONE);
        tv_nearby_cinema.setVisibility(View.GONE);
        refresh_result.setVisibility(View.VISIBLE);
        refresh_result.finishRefresh(false);
    }

    @Override
    public void getMoreSearchCinemaListSuccess(BaseModel<ResultCinemaList> resultCinemaListBaseModel, String key) {
        // The counter advances on each successful page, even a short one.
        pageNumSearch++;
        if (resultCinemaListBaseModel.getData().getCinemaNearbyList().size() < 10) {
            refresh_result.finishLoadMoreWithNoMoreData();
        } else {
            refresh_result.finishLoadMore(true);
        }
        searchCinemas.addAll(resultCinemaListBaseModel.getData().getCinemaNearbyList());
        // Uses the same range rule as the nearby list: the start index is the list size before
        // these rows were appended.
        searchCinemaSelectAdapter.notifyItemRangeInserted(searchCinemas.size() - resultCinemaListBaseModel.getData().getCinemaNearbyList().size()
                , resultCinemaListBaseModel.getData().getCinemaNearbyList().size());
    }

    @Override
    public void getMoreSearchCinemaListFail() {
        refresh_result.finishLoadMore(false);
    }

    //附近影院选择监听
    private CinemaSelectAdapter.CinemaSelectListener cinemaSelectListener1 = new CinemaSelectAdapter.CinemaSelectListener() {
        @Override
        public void itemSelect(int position) {
            for (int i = 0; i < searchCinemas.size(); i++) {
                if (searchCinemas.get(i).isSelect()) {
                    searchCinemas.get(i).setSelect(false);
                    searchCinemaSelectAdapter.notifyItemChanged(i, 1);
                }
            }
            for (int i = 0; i < cinemas.size(); i++) {
                if (cinemas.get(i).isSelect()) {
                    cinemas.get(i).setSelect(false);
                    cinemaSelectAdapter.notifyItemChanged(i, 1);
                }
            }
            cinemas.get(position).setSelect(true);
            cinemaSelectAdapter.notifyItemChanged(position, 1);
            // The next button is restyled and given its listener only here, when a cinema has been
            // chosen.
            tv_next.setBackground(getResources().getDrawable(R.drawable.shape_themecolor_circle));
            tv_next.setTextColor(getResources().getColor(R.color.themeDeepColor));
            tv_next.setOnClickListener(clickListener);
            // The next button passes on this cinema number.
            cinemaNo = cinemas.get(position).getCinemaNo();
        }
    };

    //搜索影院选择监听
    private CinemaSelectAdapter.CinemaSelectListener cinemaSelectListener2 = new CinemaSelectAdapter.CinemaSelectListener() {
        @Override
        public void itemSelect(int position) {
            for (int i = 0; i < cinemas.size(); i++) {
                if (cinemas.get(i).isSelect()) {
                    cinemas.get(i).setSelect(false);
                    cinemaSelectAdapter.notifyItemChanged(i, 1);
                }
            }
            for (int i = 0; i < searchCinemas.size(); i++) {
                if (searchCinemas.get(i).isSelect()) {
                    searchCinemas.get(i).setSelect(false);
                    searchCinemaSelectAdapter.notifyItemChanged(i, 1);
                }
            }
            searchCinemas.get(position).setSelect(true);
            searchCinemaSelectAdapter.notifyItemChanged(position, 1);
            tv_next.setBackground(getResources().getDrawable(R.drawable.shape_themecolor_circle));
            tv_next.setTextColor(getResources().getColor(R.color.themeDeepColor));
            tv_next.setOnClickListener(clickListener);
            cinemaNo = searchCinemas.get(position).getCinemaNo();
        }
    };

    //附近影院下拉
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPresenter.getMoreCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "")
                    , SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude()
                    , SharedPreferencesUtils.getCity(), searchParam, String.valueOf(pageNum), pageSize, "");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Goes back to the first page; the success handler then replaces the whole list.
            pageNum = 1;
            mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "")
                    , SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude()
                    , SharedPreferencesUtils.getCity(), searchParam, String.valueOf(pageNum), pageSize, "");
        }
    };

    //搜索影院下拉
    private OnRefreshLoadMoreListener refreshLoadMoreListenerSearch = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Uses the stored keyword, not the current text of the box.
            mPresenter.getMoreSearchCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "")
                    , SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude()
                    , SharedPreferencesUtils.getCity(), searchParam, String.valueOf(pageNumSearch), pageSizeSearch, search);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Goes back to the first search page; the success handler then replaces the results
            // and moves the counter to 2.
            pageNumSearch = 1;
            mPresenter.getSearchCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "")
                    , SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude()
                    , SharedPreferencesUtils.getCity(), searchParam, String.valueOf(pageNumSearch), pageSizeSearch, search);
        }
    };

    //影院选择下一步
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the selected cinema number under the key cinemaNo; the request code 99 is
            // checked in onActivityResult.
            Intent intent = new Intent(SelectCinemaActivity.this, SelectMovieActivity.class);
            intent.putExtra("cinemaNo", cinemaNo);
            startActivityForResult(intent, 99);
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled. It is consumed even when the box is
            // empty, and in that case no request is sent.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (et_input.getText().toString().length() > 0) {
                    // Saves the keyword, hides the keyboard and restarts the search at page 1.
                    search = et_input.getText().toString();
                    Utils.closeSoft(SelectCinemaActivity.this, et_input);
                    pageNumSearch = 1;
                    mPresenter.getSearchCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "")
                            , SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude()
                            , SharedPreferencesUtils.getCity(), searchParam, String.valueOf(pageNumSearch), pageSizeSearch, search);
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
            // Only an empty box resets the screen. The search results are hidden and cleared, and
            // the nearby list and its heading come back. Other edits leave the current results on
            // screen until a search is submitted.
            if (s.toString().length() == 0) {
                fl_search_empty.setVisibility(View.GONE);
                refresh_result.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                tv_nearby_cinema.setVisibility(View.VISIBLE);
                searchCinemas.clear();
                searchCinemaSelectAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the movie picker returns cancelled for request 99, this screen closes as well; any
        // other result keeps it open.
        if (requestCode == 99 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

}
