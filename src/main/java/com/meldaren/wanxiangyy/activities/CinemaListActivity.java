/*
 * Shows a paged list of nearby cinemas and lets the user sort it either by distance or by praise.
 * initData sizes the sort panel, wires the refresh layout and adapter, and sends the first
 * request. The presenter answers through the four callbacks, which replace or extend the shared
 * items list that the adapter reads. pageNum and searchParam are shared state: every request sends
 * them, a sort change or pull-to-refresh resets pageNum to 1, and only a full page of 10 advances
 * it.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.presenter.CinemaListActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.CinemaListActivityView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

public class CinemaListActivity extends BaseActivity<CinemaListActivityPresenter> implements CinemaListActivityView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rc_cinema)
    RecyclerView rc_cinema;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;

    @BindView(R.id.iv_select1)
    ImageView iv_select1;
    @BindView(R.id.iv_select2)
    ImageView iv_select2;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_praise)
    TextView tv_praise;


    private CinemaAdapter cinemaAdapter;
    private List<ResultCinemaList.Cinema> items;
    /**
     * Sort mode sent with every request: the distance option sets "0" and the praise option sets
     * "1". Load-more reuses whichever value is current.
     */
    private String searchParam = "0";
    /**
     * Next page to request. For example, page 1 returns 10 cinemas, so pageNum becomes 2 and
     * load-more asks for "2". If that page returns 4, loading is marked finished and pageNum stays
     * 2.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size, but the callbacks compare against the literal 10, so changing one
     * requires changing the other.
     */
    private String pageSize = "10";
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more uses pageNum as already advanced by the last full page. Like every other
            // request here it reads the city from SharedPreferencesUtils.
            mPresenter.getMoreCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                    SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity(), searchParam, String.valueOf(pageNum), pageSize,"");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Restarts from the first page so that getCinemaListSuccess replaces the whole list
            // rather than continuing from the last loaded page.
            pageNum = 1;
            mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                    SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity(), searchParam,String.valueOf(pageNum), pageSize,"");
        }
    };
    /**
     * A user with no stored id is sent to the login screen. Otherwise the tapped row's cinemaNo is
     * passed to CinemaActivity. requireNonNull throws if the stored id comes back null.
     */
    private  CinemaAdapter.CinemaItemClickListener cinemaItemClickListener = position -> {
        if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
            Intent intent1 = new Intent(CinemaListActivity.this, LoginCodeActivity.class);
            startActivity(intent1);
        } else {
            Intent intent = new Intent(CinemaListActivity.this, CinemaActivity.class);
            intent.putExtra("cinemaNo", items.get(position).getCinemaNo());
            startActivity(intent);
        }
    };

    @Override
    protected CinemaListActivityPresenter createPresenter() {
        return new CinemaListActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cinema_list;
    }

    @Override
    protected void initData() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)ll_sort.getLayoutParams();
        // Panel height is the screen height minus 82dp converted to pixels. At density 3 on a
        // 1920px-tall screen that is 1920 - 246 = 1674px, so the panel covers everything below the
        // top strip.
        layoutParams.height = ScreenUtils.getScreenSize(this)[1] - UIUtils.dp2px(this,82);
        ll_sort.setLayoutParams(layoutParams);
        tv_title.setText(R.string.cinema);
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        rc_cinema.setLayoutManager(new LinearLayoutManager(this));
        // These labels are fixed text; the requests take the city from SharedPreferencesUtils, not
        // from what is shown here.
        tv_city.setText("北京");
        tv_area.setText("丰台");
        items = new ArrayList<>();
        // The adapter is given this same list, so the callbacks must change items in place;
        // reassigning the field would detach it from the adapter.
        cinemaAdapter = new CinemaAdapter(this,items,"");
        cinemaAdapter.setCinemaItemClickListener(cinemaItemClickListener);
        rc_cinema.setAdapter(cinemaAdapter);
        mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity(), searchParam,String.valueOf(pageNum),pageSize,"");
    }

    @OnClick({R.id.iv_back, R.id.iv_search,R.id.iv_sort,R.id.tv_sort,R.id.ll_sort,R.id.ll_distance,R.id.ll_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchCinemaActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_sort:
            case R.id.tv_sort:
                // Both the sort icon and the sort label toggle the panel between shown and gone.
                ll_sort.setVisibility(ll_sort.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_distance:
                ll_sort.setVisibility(View.GONE);
                iv_select1.setImageResource(R.mipmap.icon_mark_themecolor);
                iv_select2.setImageResource(R.drawable.shape_empty);
                tv_distance.setTextColor(getResources().getColor(R.color.themeColor));
                tv_praise.setTextColor(getResources().getColor(R.color.textColor));
                tv_sort.setText(R.string.distance_first);
                // Choosing a sort closes the panel, marks the chosen option, and reloads from page
                // 1 so the old ordering is discarded.
                searchParam = "0";
                pageNum = 1;
                mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                        SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity(), searchParam,String.valueOf(pageNum),pageSize,"");
                break;
            case R.id.ll_praise:
                ll_sort.setVisibility(View.GONE);
                iv_select1.setImageResource(R.drawable.shape_empty);
                iv_select2.setImageResource(R.mipmap.icon_mark_themecolor);
                tv_distance.setTextColor(getResources().getColor(R.color.textColor));
                tv_praise.setTextColor(getResources().getColor(R.color.themeColor));
                tv_sort.setText(R.string.praise_first);
                searchParam = "1";
                pageNum = 1;
                mPresenter.getCinemaList((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                        SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude(), SharedPreferencesUtils.getCity(), searchParam,String.valueOf(pageNum),pageSize,"");
                break;
            // A tap on the panel itself, outside its two options, only closes it.
            case R.id.ll_sort:
                ll_sort.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getCinemaListSuccess(BaseModel<ResultCinemaList> baseModel) {
        view_error.setVisibility(View.GONE);
        // A page of exactly 10 means more may follow. A shorter page stops load-more. A last page
        // that happens to hold exactly 10 leads to one extra load-more that returns fewer items,
        // and that request stops it.
        if (baseModel.getData().getCinemaNearbyList().size() == 10) {
            pageNum++;
            refresh.finishRefresh(true);
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // A fresh load always replaces the previous contents, whichever page number was sent.
        items.clear();
        items.addAll(baseModel.getData().getCinemaNearbyList());
        if (items.size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_cinema.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_cinema.setVisibility(View.VISIBLE);
        }
        cinemaAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCinemaListFail() {
        // On failure the list and empty views are hidden behind the error view, and pageNum is
        // left as it was.
        refresh.finishRefresh(false);
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_cinema.setVisibility(View.GONE);
    }

    @Override
    public void getMoreCinemaListSuccess(BaseModel<ResultCinemaList> baseModel) {
        if (baseModel.getData().getCinemaNearbyList().size() == 10) {
            // Same full-page rule as the first load, but it finishes load-more instead of refresh.
            pageNum++;
            refresh.finishLoadMore(true);
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        items.addAll(baseModel.getData().getCinemaNearbyList());
        // The insert starts at the old size. With 10 rows and 4 new ones, size becomes 14 and the
        // range starts at 14 - 4 = 10 with a count of 4. The empty and error views are not touched
        // here.
        cinemaAdapter.notifyItemRangeInserted(items.size() - baseModel.getData().getCinemaNearbyList().size(),baseModel.getData().getCinemaNearbyList().size());
    }

    @Override
    public void getMoreCinemaListFail() {
        // Items and pageNum are unchanged, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }
}
