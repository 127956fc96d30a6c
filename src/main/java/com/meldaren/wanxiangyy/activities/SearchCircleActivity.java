/*
 * Searches star circles by keyword and lets the user follow or unfollow each result. A keyword
 * arrives in the "name" extra and fills the search box. If it is not empty, a search starts at
 * once, and the search button repeats the search with whatever is typed. Each result replaces the
 * contents of the shared circles list that the adapter draws, and the list, empty and error views
 * are toggled so one of them shows. Tapping a row's follow control sends that row's position to
 * the presenter, and the success callback flips that row's follow flag and redraws only that row.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.SearchStarCircleAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;
import com.meldaren.wanxiangyy.presenter.SearchCircleActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.SearchCircleActivityView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class SearchCircleActivity extends BaseActivity<SearchCircleActivityPresenter> implements SearchCircleActivityView {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.view_error)
    View view_error;
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;
    @BindView(R.id.et_circle)
    EditText et_circle;
    @BindView(R.id.rc_search_result)
    RecyclerView rc_search_result;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter always sees the same instance.
     */
    private List<ResultMyStarCircle.StarCircle> circles;
    private SearchStarCircleAdapter searchStarCircleAdapter;
    /**
     * Keyword from the launching intent. When it is absent, setText(null) leaves the box empty and
     * no search starts.
     */
    String name;

    @Override
    protected SearchCircleActivityPresenter createPresenter() {
        return new SearchCircleActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Sizes the top spacer to the status bar height. The cast requires the spacer's parent to
        // be a LinearLayout and throws otherwise.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);


        name = getIntent().getStringExtra("name");
        et_circle.setText(name);

        rc_search_result.setLayoutManager(new LinearLayoutManager(this));
        circles = new ArrayList<>();
        searchStarCircleAdapter = new SearchStarCircleAdapter(this, (ArrayList) circles);
        searchStarCircleAdapter.setCircleClickListener(circleClickListener);
        rc_search_result.setAdapter(searchStarCircleAdapter);

        // Searches right away only when the intent supplied a non-empty keyword.
        if (et_circle.getText().toString().length() > 0) {
            //搜索明星列表
            mPresenter.getStarList(SharedPreferencesUtils.getUserId(), "1", "100", et_circle.getText().toString());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                //搜索关键字输入框没有内容 提示用户
                if (et_circle.getText().toString().length() == 0) {
                    ToastUtil.show(this, "请输入明星关键字");
                    return;
                }
                //搜索明星列表
                mPresenter.getStarList(SharedPreferencesUtils.getUserId(), "1", "100", et_circle.getText().toString());
                // The keyboard is hidden only after a search is sent; an empty box returns early
                // with a toast and leaves the keyboard open.
                Utils.closeSoft(this, et_circle);
                break;
        }
    }

    @Override
    public void getStarListSuccess(BaseModel<ResultStarList> resultStarList, String match) {
        // Any earlier error view is hidden first, then the list or the empty placeholder is shown
        // depending on whether the result has items.
        view_error.setVisibility(View.GONE);

        if (resultStarList.getData().getStarList().size() > 0) {
            rc_search_result.setVisibility(View.VISIBLE);
            fl_empty.setVisibility(View.GONE);
        } else {
            fl_empty.setVisibility(View.VISIBLE);
            rc_search_result.setVisibility(View.GONE);
        }
        // The list is swapped in place, and the match keyword reaches the adapter before the full
        // refresh, so every row rebinds against the new keyword.
        circles.clear();
        circles.addAll(resultStarList.getData().getStarList());
        searchStarCircleAdapter.setMatch(match);
        searchStarCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStarListFail() {
        view_error.setVisibility(View.VISIBLE);
        fl_empty.setVisibility(View.GONE);
        rc_search_result.setVisibility(View.GONE);
    }

    //关注明星or取消关注明星
    @Override
    public void joinAndLeaveStarCircleSuccess(String checkNo, int position) {
        // A checkNo of "0" marks the row followed ("1"); any other value marks it unfollowed
        // ("0").
        if (checkNo.equals("0")) {
            circles.get(position).setIsFollow("1");
        } else {
            circles.get(position).setIsFollow("0");
        }
        // Passing a non-null payload makes RecyclerView rebind this single row with that payload
        // instead of refreshing the whole list.
        searchStarCircleAdapter.notifyItemChanged(position, 1);

    }

    private SearchStarCircleAdapter.CircleClickListener circleClickListener = new SearchStarCircleAdapter.CircleClickListener() {
        @Override
        public void circleClick(int position, boolean isMyFollow) {
            // A row already followed sends "0", otherwise "-1". The position rides along so the
            // success callback updates the same row.
            mPresenter.joinAndLeaveStarCircle(SharedPreferencesUtils.getUserId(), circles.get(position).getCircleCode(), isMyFollow ? "0" : "-1", position);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_circle;
    }
}
