/*
 * Shows a filterable, paged grid of titles. initData builds six horizontal filter rows and seeds
 * them, then asks the presenter for page one. Each row has its own LookAllTypeAdapter and list of
 * AllMovieType, and the starting type and charge choices come from intent extras. A filter tap
 * marks one item selected, stores its id or label in a matching filter field, and calls
 * refreshDate, which restarts paging. The presenter answers through the LookAllActivityView
 * callbacks, which toggle the empty and error views, replace or extend the shared movies list and
 * advance pageNum.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.LookAllMovieAdapter;
import com.meldaren.wanxiangyy.adapter.LookAllTypeAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.AllMovieType;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.presenter.LookAllActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.LookAllActivityView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

public class LookAllActivity extends BaseActivity<LookAllActivityPresenter> implements LookAllActivityView {

    @BindView(R.id.rc_type)
    RecyclerView rc_type;
    @BindView(R.id.rc_lately)
    RecyclerView rc_lately;
    @BindView(R.id.rc_region)
    RecyclerView rc_region;
    @BindView(R.id.rc_class)
    RecyclerView rc_class;
    @BindView(R.id.rc_time)
    RecyclerView rc_time;
    @BindView(R.id.rc_charge)
    RecyclerView rc_charge;
    @BindView(R.id.rc_content)
    RecyclerView rc_content;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.view_error)
    View view_error;

    /**
     * Each filter row pairs an adapter with the list it shows. The click listeners below change
     * these same lists in place and then notify the adapter, so the lists must not be reassigned
     * after initData.
     */
    private LookAllTypeAdapter typeAdapter;
    private List<AllMovieType> types;
    private LookAllTypeAdapter latelyAdapter;
    private List<AllMovieType> latylies;
    private LookAllTypeAdapter regionAdapter;
    private List<AllMovieType> regions;
    private LookAllTypeAdapter classAapter;
    private List<AllMovieType> classies;
    private LookAllTypeAdapter timeAdapter;
    private List<AllMovieType> times;

    private LookAllTypeAdapter chargeAdapter;
    private List<AllMovieType> charges;

    /**
     * Backs the result grid. Refreshes replace its contents and load-more appends to it, both in
     * place, because the adapter was given this same list.
     */
    private LookAllMovieAdapter lookAllMovieAdapter;
    private List<ResultMovie> movies;

    /**
     * Number of the next page to request. refreshDate resets it to 1, and each full page received
     * (exactly 9 items) moves it on by one, so a load-more after a full first page asks for page
     * 2.
     */
    private int pageNum = 1;
    /**
     * Sent as text to the presenter. The success callbacks compare result sizes with the literal
     * 9, so the two values must be kept equal.
     */
    private String pageSize = "9";

    /**
     * Row indexes preselected on open, read from intent extras. chargesPosition must lie in 0..3,
     * or setCharge throws IndexOutOfBoundsException.
     */
    private int movieTvTypePosition = 0;
    private int chargesPosition = 0;

    /**
     * Current filter values passed to every query. For area, class and year an empty string means
     * no filter. Area and year carry the item's label, while type, class, sort and charge carry
     * its id.
     */
    private String movieTvType;
    private String movieClassCode;
    private String movieArea;
    private String moviePubyear;
    private String movieFree;
    private String movieSort;

    @Override
    protected void initData() {
        // Sizes the top spacer to the status bar height, so the content below starts beneath it.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        linearParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(linearParams);
        // Both extras default to 0, which selects the first type and the charge entry whose id is
        // empty.
        movieTvTypePosition = getIntent().getIntExtra("movieTvTypePosition", 0);
        chargesPosition = getIntent().getIntExtra("chargesPosition", 0);
        refresh.setOnRefreshListener(refreshListener);
        refresh.setOnLoadMoreListener(loadMoreListener);
        types = new ArrayList<>();
        latylies = new ArrayList<>();
        regions = new ArrayList<>();
        classies = new ArrayList<>();
        times = new ArrayList<>();
        charges = new ArrayList<>();
        // Adapters are created before the setX calls at the end, because those calls seed the
        // lists and notify these adapters. setClassy in particular needs classAapter and rc_class
        // to be ready.
        typeAdapter = new LookAllTypeAdapter(this, types);
        typeAdapter.setMovieTypeListener(new LookAllTypeAdapter.MovieTypeListener() {
            @Override
            public void movie(int position) {
                // Single selection: clear every flag, then mark the tapped item.
                for (AllMovieType type : types) {
                    if (type.isSelect()) {
                        type.setSelect(false);
                    }
                }
                types.get(position).setSelect(true);
                // Rebuilds the class row for the new type index, which also resets movieClassCode
                // to empty, so a class picked under the old type is not carried over. Type indexes
                // 5 to 7 hide the row.
                setClassy(position);
                typeAdapter.notifyDataSetChanged();
                movieTvType = types.get(position).getId();
                // Restarts at page 1 with the updated filters; the result arrives through the
                // presenter callbacks.
                refreshDate();
            }
        });
        latelyAdapter = new LookAllTypeAdapter(this, latylies);
        latelyAdapter.setMovieTypeListener(new LookAllTypeAdapter.MovieTypeListener() {
            @Override
            public void movie(int position) {
                for (AllMovieType type : latylies) {
                    if (type.isSelect()) {
                        type.setSelect(false);
                    }
                }
                latylies.get(position).setSelect(true);
                latelyAdapter.notifyDataSetChanged();
                // Sort uses the item's id, so the first entry sends "1".
                movieSort = latylies.get(position).getId();
                refreshDate();
            }
        });

        regionAdapter = new LookAllTypeAdapter(this, regions);
        regionAdapter.setMovieTypeListener(new LookAllTypeAdapter.MovieTypeListener() {
            @Override
            public void movie(int position) {
                for (AllMovieType type : regions) {
                    if (type.isSelect()) {
                        type.setSelect(false);
                    }
                }
                regions.get(position).setSelect(true);
                regionAdapter.notifyDataSetChanged();
                // Index 0 is the all-regions entry and clears the filter. Any other entry sends
                // its label text, not its id.
                if (position == 0) {
                    movieArea = "";
                } else {
                    movieArea = regions.get(position).getTypeName();
                }
                refreshDate();
            }
        });

        classAapter = new LookAllTypeAdapter(this, classies);
        classAapter.setMovieTypeListener(new LookAllTypeAdapter.MovieTypeListener() {
            @Override
            public void movie(int position) {
                for (AllMovieType type : classies) {
                    if (type.isSelect()) {
                        type.setSelect(false);
                    }
                }
                classies.get(position).setSelect(true);
                classAapter.notifyDataSetChanged();
                // Index 0 is the all-types entry. Other entries send their id, which only has
                // meaning within the current type's class list.
                if (position == 0) {
                    movieClassCode = "";
                } else {
                    movieClassCode = classies.get(position).getId();
                }
                refreshDate();
            }
        });

        timeAdapter = new LookAllTypeAdapter(this, times);
        timeAdapter.setMovieTypeListener(new LookAllTypeAdapter.MovieTypeListener() {
            @Override
            public void movie(int position) {
                for (AllMovieType type : times) {
                    if (type.isSelect()) {
                        type.setSelect(false);
                    }
                }
                times.get(position).setSelect(true);
                timeAdapter.notifyDataSetChanged();
                // The year filter sends the label, so index 1 sends "2020". Index 0 is the
                // unlimited entry and sends an empty string.
                if (position == 0) {
                    moviePubyear = "";
                } else {
                    moviePubyear = times.get(position).getTypeName();
                }
                refreshDate();
            }
        });

        chargeAdapter = new LookAllTypeAdapter(this, charges);
        chargeAdapter.setMovieTypeListener(new LookAllTypeAdapter.MovieTypeListener() {
            @Override
            public void movie(int position) {
                for (AllMovieType type : charges) {
                    if (type.isSelect()) {
                        type.setSelect(false);
                    }
                }
                charges.get(position).setSelect(true);
                chargeAdapter.notifyDataSetChanged();
                // No index-0 special case is needed here, because the first charge entry already
                // has an empty id.
                movieFree = charges.get(position).getId();
                refreshDate();
            }
        });

        // All six filter rows scroll horizontally.
        LinearLayoutManager typeManager = new LinearLayoutManager(this);
        typeManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_type.setLayoutManager(typeManager);
        rc_type.setAdapter(typeAdapter);

        LinearLayoutManager latelyManager = new LinearLayoutManager(this);
        latelyManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_lately.setLayoutManager(latelyManager);
        rc_lately.setAdapter(latelyAdapter);

        LinearLayoutManager regionManager = new LinearLayoutManager(this);
        regionManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_region.setLayoutManager(regionManager);
        rc_region.setAdapter(regionAdapter);

        LinearLayoutManager classManager = new LinearLayoutManager(this);
        classManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_class.setLayoutManager(classManager);
        rc_class.setAdapter(classAapter);

        LinearLayoutManager timeManager = new LinearLayoutManager(this);
        timeManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_time.setLayoutManager(timeManager);
        rc_time.setAdapter(timeAdapter);

        LinearLayoutManager chargeManager = new LinearLayoutManager(this);
        chargeManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_charge.setLayoutManager(chargeManager);
        rc_charge.setAdapter(chargeAdapter);

        movies = new ArrayList<>();
        // The cast holds because movies was just created as an ArrayList.
        lookAllMovieAdapter = new LookAllMovieAdapter(this, (ArrayList<ResultMovie>) movies);
        lookAllMovieAdapter.setMovieListener(movieListener);
        // Three columns, so a page of 9 items fills three full rows.
        GridLayoutManager movieManager = new GridLayoutManager(this, 3);
        rc_content.setLayoutManager(movieManager);
        rc_content.addItemDecoration(new DividerItemDecoration(this, 8));
        rc_content.setAdapter(lookAllMovieAdapter);

        // Order matters: each setter fills its list and sets its filter field, and refreshDate
        // must run last so the first query sees every default. setClassy is reached through
        // setType, so it has no separate call here.
        setType();
        setLately();
        setRegions();
        setTimes();
        setCharge();
        refreshDate();
    }

    /**
     * Every filter change and pull-to-refresh lands here. The result arrives in
     * findFilterMovieSuccess or findFilterMovieFail.
     */
    private void refreshDate() {
        pageNum = 1;
        mPresenter.findFilterMovie(movieTvType, movieClassCode, movieArea, moviePubyear, movieFree, movieSort, String.valueOf(pageNum), pageSize);
    }

    /**
     * Types are listed out of id order, so rows are addressed by index: setClassy receives the
     * index, while the query gets the id.
     */
    private void setType() {
        types.add(new AllMovieType("电影", "2", false));
        types.add(new AllMovieType("电视剧", "3", false));
        types.add(new AllMovieType("综艺", "4", false));
        types.add(new AllMovieType("纪录片", "6", false));
        types.add(new AllMovieType("少儿", "5", false));
        types.add(new AllMovieType("生活", "9", false));
        types.add(new AllMovieType("娱乐", "7", false));
        types.add(new AllMovieType("动漫", "8", false));

        int positions = 0;
        // Marks the entry at movieTvTypePosition. If the extra is outside 0..7, nothing is
        // selected, movieTvType stays null, setClassy is not called and classies stays empty.
        for (int i = 0; i < types.size(); i++) {
            if (i == movieTvTypePosition) {
                types.get(i).setSelect(true);
                movieTvType = types.get(i).getId();
                setClassy(i);
                positions = i;
            }
        }
        typeAdapter.notifyDataSetChanged();
        // Brings the preselected type into view; for example, position 7 scrolls the row to its
        // last entry.
        rc_type.smoothScrollToPosition(positions);
    }

    /**
     * The first entry starts selected, so the loop below sets movieSort to "1".
     */
    private void setLately() {
        latylies.add(new AllMovieType("近期最热", "1", true));
        latylies.add(new AllMovieType("最近更新", "2", false));
        latylies.add(new AllMovieType("播放最多", "3", false));
        latelyAdapter.notifyDataSetChanged();
        for (int i = 0; i < latylies.size(); i++) {
            if (latylies.get(i).isSelect()) {
                movieSort = latylies.get(i).getId();
            }
        }
    }

    /**
     * Starts on the all-regions entry, so movieArea begins empty.
     */
    private void setRegions() {
        regions.add(new AllMovieType("全部地区", "0", true));
        regions.add(new AllMovieType("内地", "1", false));
        regions.add(new AllMovieType("中国香港", "2", false));
        regions.add(new AllMovieType("美国", "3", false));
        regions.add(new AllMovieType("中国台湾", "4", false));
        regions.add(new AllMovieType("日本", "5", false));

        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).isSelect()) {
                if (i == 0) {
                    movieArea = "";
                } else {
                    movieArea = regions.get(i).getTypeName();
                }
            }
        }

        regionAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter is the type row index, not the type id. Index 3 is the entry with id "6" and
     * index 4 the one with id "5", which is why the branch comments label them as they do. Every
     * filled list starts with a preselected index-0 entry.
     */
    private void setClassy(int typeName) {
        // Cleared in place because classAapter holds this list.
        classies.clear();
        if (typeName == 0) {
            rc_class.setVisibility(View.VISIBLE);
            classies.add(new AllMovieType("全部类型", "0", true));
            classies.add(new AllMovieType("剧情", "23", false));
            classies.add(new AllMovieType("喜剧", "1", false));
            classies.add(new AllMovieType("动作", "2", false));
            classies.add(new AllMovieType("爱情", "3", false));
            classies.add(new AllMovieType("惊悚", "4", false));
            classies.add(new AllMovieType("犯罪", "5", false));
            classies.add(new AllMovieType("悬疑", "6", false));
            classies.add(new AllMovieType("科幻", "8", false));
            classies.add(new AllMovieType("战争", "7", false));
            classies.add(new AllMovieType("动画", "9", false));
            classies.add(new AllMovieType("恐怖", "10", false));
            classies.add(new AllMovieType("家庭", "11", false));
            classies.add(new AllMovieType("传记", "12", false));
            classies.add(new AllMovieType("冒险", "13", false));
            classies.add(new AllMovieType("奇幻", "14", false));
            classies.add(new AllMovieType("武侠", "15", false));
            classies.add(new AllMovieType("历史", "16", false));
            classies.add(new AllMovieType("运动", "17", false));
            classies.add(new AllMovieType("歌舞", "18", false));
            classies.add(new AllMovieType("音乐", "19", false));
            classies.add(new AllMovieType("记录", "20", false));
            classies.add(new AllMovieType("伦理", "21", false));
            classies.add(new AllMovieType("西部", "22", false));
        } else if (typeName == 1) {
            rc_class.setVisibility(View.VISIBLE);
            classies.add(new AllMovieType("全部类型", "0", true));
            classies.add(new AllMovieType("偶像爱情", "1", false));
            classies.add(new AllMovieType("古装历史", "2", false));
            classies.add(new AllMovieType("玄幻史诗", "3", false));
            classies.add(new AllMovieType("都市生活", "4", false));
            classies.add(new AllMovieType("当代主旋律", "5", false));
            classies.add(new AllMovieType("罪案谍战", "6", false));
            classies.add(new AllMovieType("历险科幻", "7", false));
            classies.add(new AllMovieType("军旅抗战", "8", false));
            classies.add(new AllMovieType("喜剧", "9", false));
            classies.add(new AllMovieType("武侠江湖", "10", false));
            classies.add(new AllMovieType("青春校园", "11", false));
            classies.add(new AllMovieType("时代传奇", "12", false));
            classies.add(new AllMovieType("体育电竞", "13", false));
            classies.add(new AllMovieType("真人动漫", "14", false));
        } else if (typeName == 2) {
            rc_class.setVisibility(View.VISIBLE);
            classies.add(new AllMovieType("全部类型", "0", true));
            classies.add(new AllMovieType("游戏", "1", false));
            classies.add(new AllMovieType("音乐", "2", false));
            classies.add(new AllMovieType("养成", "3", false));
            classies.add(new AllMovieType("情感", "4", false));
            classies.add(new AllMovieType("喜剧", "5", false));
            classies.add(new AllMovieType("脱口秀", "6", false));
            classies.add(new AllMovieType("表演", "7", false));
            classies.add(new AllMovieType("体验", "8", false));
            classies.add(new AllMovieType("亲子", "9", false));
            classies.add(new AllMovieType("文化", "10", false));
            classies.add(new AllMovieType("美食", "11", false));
            classies.add(new AllMovieType("职场", "12", false));
            classies.add(new AllMovieType("体育", "13", false));
            classies.add(new AllMovieType("潮流文化", "14", false));
            classies.add(new AllMovieType("访谈", "15", false));
            classies.add(new AllMovieType("生活服务", "16", false));
            classies.add(new AllMovieType("萌宠", "17", false));
            classies.add(new AllMovieType("资讯", "18", false));
            classies.add(new AllMovieType("晚会", "19", false));
        } else if (typeName == 4) {//少儿
            rc_class.setVisibility(View.VISIBLE);
            classies.add(new AllMovieType("全部类型", "0", true));
            classies.add(new AllMovieType("儿歌", "1", false));
            classies.add(new AllMovieType("益智", "2", false));
            classies.add(new AllMovieType("手工绘画", "3", false));
            classies.add(new AllMovieType("玩具", "4", false));
            classies.add(new AllMovieType("英语", "5", false));
            classies.add(new AllMovieType("早教", "6", false));
            classies.add(new AllMovieType("数学", "7", false));
            classies.add(new AllMovieType("国学", "8", false));
            classies.add(new AllMovieType("合家欢", "9", false));
            classies.add(new AllMovieType("冒险", "10", false));
            classies.add(new AllMovieType("交通工具", "11", false));
            classies.add(new AllMovieType("魔幻科幻", "12", false));
            classies.add(new AllMovieType("动物", "13", false));
            classies.add(new AllMovieType("真人特摄", "14", false));
            classies.add(new AllMovieType("探索", "15", false));
            classies.add(new AllMovieType("其他", "16", false));
        } else if (typeName == 3) {//纪录片
            rc_class.setVisibility(View.VISIBLE);
            classies.add(new AllMovieType("全部类型", "0", true));
            classies.add(new AllMovieType("自然", "1", false));
            classies.add(new AllMovieType("美食", "2", false));
            classies.add(new AllMovieType("社会", "3", false));
            classies.add(new AllMovieType("人文", "4", false));
            classies.add(new AllMovieType("历史", "5", false));
            classies.add(new AllMovieType("军事", "6", false));
            classies.add(new AllMovieType("科技", "7", false));
            classies.add(new AllMovieType("国学", "8", false));
            classies.add(new AllMovieType("合家欢", "9", false));
            classies.add(new AllMovieType("冒险", "10", false));
            classies.add(new AllMovieType("交通工具", "11", false));
            classies.add(new AllMovieType("魔幻科幻", "12", false));
            classies.add(new AllMovieType("动物", "13", false));
            classies.add(new AllMovieType("真人特摄", "14", false));
            classies.add(new AllMovieType("探索", "15", false));
            classies.add(new AllMovieType("其他", "16", false));
        } else {
            // The list is empty here, so the loop below finds no selected entry. The class filter
            // is cleared here instead, because the hidden row cannot be used to clear it.
            rc_class.setVisibility(View.GONE);
            movieClassCode = "";
        }
        classAapter.notifyDataSetChanged();
        // Derives movieClassCode from the preselected entry. In a freshly built list that is
        // always index 0, which gives an empty code.
        for (int i = 0; i < classies.size(); i++) {
            if (classies.get(i).isSelect()) {
                if (i == 0) {
                    movieClassCode = "";
                } else {
                    movieClassCode = classies.get(i).getId();
                }
            }
        }
    }

    /**
     * Year labels double as the filter value. The first entry starts selected, so moviePubyear
     * begins empty.
     */
    private void setTimes() {
        times.add(new AllMovieType("不限", "0", true));
        times.add(new AllMovieType("2020", "1", false));
        times.add(new AllMovieType("2019", "2", false));
        times.add(new AllMovieType("2018", "3", false));
        times.add(new AllMovieType("2017", "4", false));
        times.add(new AllMovieType("2016", "5", false));
        times.add(new AllMovieType("2015", "6", false));
        timeAdapter.notifyDataSetChanged();
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i).isSelect()) {
                if (i == 0) {
                    moviePubyear = "";
                } else {
                    moviePubyear = times.get(i).getTypeName();
                }
            }
        }
    }

    /**
     * All four entries start unselected and the extra chooses one; for example, chargesPosition 2
     * selects the entry with id "1".
     */
    private void setCharge() {
        charges.add(new AllMovieType("全部", "", false));
        charges.add(new AllMovieType("免费", "0", false));
        charges.add(new AllMovieType("VIP", "1", false));
        charges.add(new AllMovieType("付费", "2", false));
        chargeAdapter.notifyDataSetChanged();
        charges.get(chargesPosition).setSelect(true);
        movieFree = charges.get(chargesPosition).getId();
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        // Back closes the screen. Search opens SearchActivity without passing the current filters.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pull-down restarts at page 1 with the current filters.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refreshDate();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Requests pageNum as it stands. The last full page already advanced it, so no
            // increment happens here.
            mPresenter.findMoreFilterMovie(movieTvType, movieClassCode, movieArea, moviePubyear, movieFree, movieSort, String.valueOf(pageNum), pageSize);
        }
    };

    //跳转视频详情页
    private LookAllMovieAdapter.MovieListener movieListener = new LookAllMovieAdapter.MovieListener() {
        @Override
        public void movieClick(int position) {
            // A non-empty saved user id counts as logged in. getParam must not return null here or
            // requireNonNull throws, and the cast assumes the value is a String.
            if (!((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(LookAllActivity.this, LookDetailActivity.class);
                // position indexes the shared movies list, which is the same list the adapter
                // displays.
                intent.putExtra("movieCode", movies.get(position).getMovieCode());
                intent.putExtra("movieTvType", movies.get(position).getMovieTvType());
                startActivity(intent);
            } else {
                startActivity(new Intent(LookAllActivity.this, LoginCodeActivity.class));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_all;
    }

    @Override
    protected LookAllActivityPresenter createPresenter() {
        // The presenter receives this activity as its view and reports back through the callbacks
        // below.
        return new LookAllActivityPresenter(this);
    }

    @Override
    public void findFilterMovieSuccess(BaseModel<List<ResultMovie>> data) {
        // A success clears any earlier error view. getData() must return a non-null list.
        view_error.setVisibility(View.GONE);
        if (data.getData().size() == 0) {
            view_empty.setVisibility(View.VISIBLE);
            rc_content.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.GONE);
            rc_content.setVisibility(View.VISIBLE);
        }
        // A full page of 9 means more may follow, so the next page number is stored. Any shorter
        // page, including 0, ends paging; for example, 4 results give the no-more-data state and
        // pageNum stays 1.
        if (data.getData().size() == 9) {
            refresh.finishRefresh(true);
            pageNum++;
        } else {
            refresh.finishRefreshWithNoMoreData();
        }
        // Replaces rather than appends, since this answers a page-1 request.
        movies.clear();
        movies.addAll(data.getData());
        lookAllMovieAdapter.notifyDataSetChanged();
    }

    @Override
    public void findFilterMovieFail() {
        // Hides both the grid and the empty view so only the error view shows. pageNum is left
        // unchanged.
        view_error.setVisibility(View.VISIBLE);
        view_empty.setVisibility(View.GONE);
        rc_content.setVisibility(View.GONE);
        refresh.finishRefresh(false);
    }

    @Override
    public void findMoreFilterMovieSuccess(BaseModel<List<ResultMovie>> data) {
        // Same rule as a refresh: only a page of exactly 9 advances pageNum.
        if (data.getData().size() == 9) {
            refresh.finishLoadMore(true);
            pageNum++;
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
        movies.addAll(data.getData());
        // Notifies just the appended range. With 9 shown and 9 added, the size is 18, so the range
        // starts at 9 with a count of 9.
        lookAllMovieAdapter.notifyItemRangeInserted(movies.size() - data.getData().size(), data.getData().size());
    }

    @Override
    public void findMoreFilterMovieFail() {
        // pageNum is not advanced, so the next load-more asks for the same page again.
        refresh.finishLoadMore(false);
    }
}
