/*
 * Shows three record lists, with record types "1", "2" and "3", under tabs that switch which
 * container is visible. Each list is a BillPage that owns its views, record list, adapter, page
 * counter and its own BillFragmentPresenter, and acts as that presenter's view, so each response
 * updates only the list that asked for it. All three lists load at start, not just the visible
 * one. Refresh reloads from page 1, and load-more asks for pageNum with a page size of 10.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.BillConsumptionAdapter;
import com.meldaren.wanxiangyy.adapter.BillIncomeAdapter;
import com.meldaren.wanxiangyy.adapter.BillWithdrawalAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultRecord;
import com.meldaren.wanxiangyy.presenter.BillActivityPresenter;
import com.meldaren.wanxiangyy.presenter.BillFragmentPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.BillActivityView;
import com.meldaren.wanxiangyy.views.BillFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单：消费、收入、提现三个列表，各自用一个 BillFragmentPresenter 分页加载
 */
public class BillActivity extends BaseActivity<BillActivityPresenter> implements BillActivityView {

    private TextView[] tabs;
    private View[] pages;
    /**
     * Holds the pages in tab order, so billPages, tabs and pages share indexes 0 to 2.
     */
    private List<BillPage> billPages = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    @Override
    protected BillActivityPresenter createPresenter() {
        return new BillActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initData() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.tv_consumption), findViewById(R.id.tv_income), findViewById(R.id.tv_withdrawal)};
        pages = new View[]{findViewById(R.id.fl_consumption), findViewById(R.id.fl_income), findViewById(R.id.fl_withdrawal)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }

        List<ResultRecord.Record> consumptions = new ArrayList<>();
        // Each record list is created here and shared by the BillPage and its adapter, so whatever
        // the page clears or adds is what the adapter displays.
        billPages.add(new BillPage("1", R.id.refresh_consumption, R.id.rc_consumption, R.id.view_empty_consumption,
                consumptions, new BillConsumptionAdapter(consumptions, this)));
        List<ResultRecord.Record> incomes = new ArrayList<>();
        billPages.add(new BillPage("2", R.id.refresh_income, R.id.rc_income, R.id.view_empty_income,
                incomes, new BillIncomeAdapter(incomes, this)));
        List<ResultRecord.Record> withdrawals = new ArrayList<>();
        billPages.add(new BillPage("3", R.id.refresh_withdrawal, R.id.rc_withdrawal, R.id.view_empty_withdrawal,
                withdrawals, new BillWithdrawalAdapter(withdrawals, this)));

        // Tab 0 is shown first, but loading starts for all three pages whichever tab is selected.
        selectTab(0);
        for (BillPage page : billPages) {
            page.load();
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? 0xFF333333 : 0xFF999999);
            // Tabs and pages are paired by index, so both arrays must list the three entries in
            // the same order.
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each page's presenter is separate from the activity's own presenter and is detached here
        // one by one.
        for (BillPage page : billPages) {
            page.presenter.detachView();
        }
    }

    /**
     * 一个账单列表：自己的记录类型、presenter、页码和列表，回调只落到本列表
     */
    private class BillPage implements BillFragmentView {
        private String recordType;
        private SmartRefreshLayout refresh;
        private RecyclerView recyclerView;
        private View view_empty;
        private List<ResultRecord.Record> items;
        private RecyclerView.Adapter adapter;
        private BillFragmentPresenter presenter;
        /**
         * Next page to request. load sets it to 1 and every successful response adds one, so after
         * the first page it is 2 and load-more asks for page 2.
         */
        private int pageNum = 1;

        BillPage(String recordType, int refreshId, int recyclerId, int emptyId, List<ResultRecord.Record> items, RecyclerView.Adapter adapter) {
            this.recordType = recordType;
            this.items = items;
            this.adapter = adapter;
            refresh = findViewById(refreshId);
            recyclerView = findViewById(recyclerId);
            view_empty = findViewById(emptyId);
            recyclerView.setLayoutManager(new LinearLayoutManager(BillActivity.this));
            recyclerView.setAdapter(adapter);
            presenter = new BillFragmentPresenter(this);
            refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // A failed load-more leaves pageNum unchanged, so the next attempt asks for
                    // the same page again.
                    presenter.queryMoreUserRecordList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10", recordType);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    load();
                }
            });
        }

        void load() {
            pageNum = 1;
            // Resetting pageNum first means a refresh after several loads starts over at page 1.
            presenter.queryUserRecordList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10", recordType);
        }

        @Override
        public void queryUserRecordListSuccess(BaseModel<ResultRecord> baseModel) {
            pageNum++;
            // A null record list counts as an empty page: it shows the empty view and turns off
            // load-more.
            List<ResultRecord.Record> list = baseModel.getData().getRecordList() == null
                    ? new ArrayList<>() : baseModel.getData().getRecordList();
            // Fewer than 10 records marks the end of the data; exactly 10 leaves load-more on, and
            // the next page, even if empty, then ends it.
            if (list.size() < 10) {
                refresh.finishRefreshWithNoMoreData();
            } else {
                refresh.finishRefresh(true);
            }
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
            view_empty.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void queryUserRecordListFail() {
            refresh.finishRefresh(false);
        }

        @Override
        public void queryMoreUserRecordListSuccess(BaseModel<ResultRecord> baseModel) {
            pageNum++;
            List<ResultRecord.Record> list = baseModel.getData().getRecordList() == null
                    ? new ArrayList<>() : baseModel.getData().getRecordList();
            if (list.size() < 10) {
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                refresh.finishLoadMore(true);
            }
            items.addAll(list);
            // Only the appended range is reported: with 10 rows held and 4 new ones, 4 insertions
            // are reported starting at position 10.
            adapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
        }

        @Override
        public void queryMoreUserRecordListFail() {
            refresh.finishLoadMore(false);
        }

        @Override
        public void showError(String msg) {
            ToastUtil.show(BillActivity.this, msg);
        }

        @Override
        public void onErrorCode(BaseModel errorMsg) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onLoginError(String msg) {
            // Login errors are passed on to the activity's own handler.
            BillActivity.this.onLoginError(msg);
        }
    }
}
