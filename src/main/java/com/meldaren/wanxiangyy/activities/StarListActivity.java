/*
 * Shows two lists of star circles: a horizontal strip in rc_recommend, paged 10 at a time on
 * endless scroll, and a vertical sorted list in rc_star with a letter SideBar that jumps to the
 * first entry for a letter. initData builds both lists and their adapters, then sends the first
 * requests. The presenter's callbacks fill the shared lists circles and starCircles in place and
 * notify the adapters. Joining or leaving a circle goes through joinAndLeaveStarCircle; on success
 * the row's follow flag is updated and the horizontal strip is reloaded from page 1. EventBus
 * login and owner events reset both page counters and reload both lists; register in initData is
 * paired with unregister in onDestroy.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.EndlessRecyclerOnScrollListener;
import com.meldaren.wanxiangyy.adapter.SortAdapter;
import com.meldaren.wanxiangyy.adapter.StarCircleAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventBeCircleOwner;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;
import com.meldaren.wanxiangyy.presenter.StarListActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.StarListActivityView;
import com.meldaren.wanxiangyy.weight.RemindDialog;
import com.meldaren.wanxiangyy.weight.SideBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 明星圈列表界面
 */

public class StarListActivity extends BaseActivity<StarListActivityPresenter> implements StarListActivityView {

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rc_recommend)
    RecyclerView rc_recommend;
    @BindView(R.id.rc_star)
    RecyclerView rc_star;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Backs starCircleAdapter; the adapter holds this same instance, so it is cleared and refilled
     * in place and never replaced.
     */
    private List<ResultMyStarCircle.StarCircle> circles;
    private StarCircleAdapter starCircleAdapter;
    /**
     * Backs the SortAdapter in rc_star; positions from the adapter's callbacks index into this
     * list.
     */
    private List<ResultMyStarCircle.StarCircle> starCircles;
    private SortAdapter adapter;
    LinearLayoutManager manager;
    /**
     * Next page for the horizontal strip, advanced only when a full page of 10 arrives: a 10-item
     * response makes it 2, while a 7-item response leaves it and turns loading off.
     */
    private int pageNum = 1;
    private int starPageNum = 1;
    /**
     * Gate that keeps at most one more-request for rc_recommend in flight; cleared before sending,
     * set again by the callbacks.
     */
    private boolean canLoadMore = true;

    private OnLoadMoreListener loadMoreListener = (refreshLayout) -> {
        mPresenter.getMoreStarList(SharedPreferencesUtils.getUserId(), String.valueOf(starPageNum), "20", "");
    };

    private SortAdapter.OnItemClickListener itemClickListener = new SortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        }

        @Override
        public void attention(int position, boolean isAttention) {
            // An empty user id counts as logged out, so the login screen opens instead of a
            // request.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(StarListActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // Joining sends type "0" at once; leaving asks first and sends "-1" only on
                // confirm. position is passed through so the success callback updates the same
                // row.
                if (isAttention) {
                    mPresenter.joinAndLeaveStarCircle(SharedPreferencesUtils.getUserId(), starCircles.get(position).getCircleCode(), "0", position);
                } else {
                    RemindDialog remindDialog = new RemindDialog(StarListActivity.this, "是否要退出此明星圈？", new RemindDialog.DraftListener() {
                        @Override
                        public void confirm() {
                            mPresenter.joinAndLeaveStarCircle(SharedPreferencesUtils.getUserId(), starCircles.get(position).getCircleCode(), "-1", position);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    remindDialog.show();
                }
            }
        }
    };


    @Override
    protected StarListActivityPresenter createPresenter() {
        return new StarListActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_list;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Sizes the top spacer to the status bar height; the cast requires view_top's parent to be
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_recommend.setLayoutManager(linearLayoutManager);
        circles = new ArrayList<>();
        starCircleAdapter = new StarCircleAdapter(this, circles);
        rc_recommend.setAdapter(starCircleAdapter);
        //设置右侧SideBar触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, so the list stays put. adapter and
                // manager are assigned further down in this method, before any touch can reach
                // this listener.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }

            }
        });
        starCircles = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_star.setLayoutManager(manager);
        adapter = new SortAdapter(this, starCircles);
        adapter.setOnItemClickListener(itemClickListener);
        rc_star.setAdapter(adapter);
        // Scrolling to the end fires onLoadMore repeatedly; clearing canLoadMore first stops
        // duplicate requests until a callback answers.
        rc_recommend.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (canLoadMore) {
                    canLoadMore = false;
                    mPresenter.getMoreMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
                }
            }
        });
        // Both lists load independently, so their responses may arrive in either order.
        pageNum = 1;
        mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
        mPresenter.getStarList(SharedPreferencesUtils.getUserId(), String.valueOf(starPageNum), "20", "");
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_create_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchCircleActivity.class);
                // Passes the current search text, possibly empty, as the "name" extra.
                intent.putExtra("name", et_search.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_create_circle:
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                } else {
                    startActivity(new Intent(this, CreateCircleActivity.class));
                }
                break;
        }
    }

    @Override
    public void getMyStarListSuccess(BaseModel<ResultMyStarCircle> model) {
        if (model.getData().getStarList().size() == 0) {
            rc_recommend.setVisibility(View.GONE);
        } else {
            rc_recommend.setVisibility(View.VISIBLE);
        }
        // Only a full page of 10 implies more may exist.
        if (model.getData().getStarList().size() == 10) {
            pageNum++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        // Replaces the contents, because this callback also serves reloads after a follow change,
        // login or owner event.
        circles.clear();
        circles.addAll(model.getData().getStarList());
        starCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyStarListFail() {
        // Re-enables loading so a later scroll can retry.
        canLoadMore = true;
        rc_recommend.setVisibility(View.GONE);
    }

    @Override
    public void getMoreMyStarListSuccess(BaseModel<ResultMyStarCircle> model) {
        if (model.getData().getStarList().size() == 10) {
            pageNum++;
            canLoadMore = true;
        } else {
            canLoadMore = false;
        }
        circles.addAll(model.getData().getStarList());
        // The inserted range starts at the new size minus the added count: 10 existing plus 10 new
        // notifies positions 10 to 19.
        starCircleAdapter.notifyItemRangeInserted(circles.size() - model.getData().getStarList().size(), model.getData().getStarList().size());
    }

    @Override
    public void getMoreMyStarListFail() {
        // Re-enables loading so the next scroll to the end retries.
        canLoadMore = true;
    }

    @Override
    public void getStarListSuccess(BaseModel<ResultStarList> model) {
        // Replaces the sorted list with the first page.
        starCircles.clear();
        starCircles.addAll(model.getData().getStarList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getStarListFail() {
    }

    @Override
    public void getMoreStarListSuccess(BaseModel<ResultStarList> model) {
        starCircles.addAll(model.getData().getStarList());
        // Same range arithmetic as the horizontal list: appended items occupy the last positions.
        adapter.notifyItemRangeInserted(starCircles.size() - model.getData().getStarList().size(), model.getData().getStarList().size());
    }

    @Override
    public void getMoreStarListFail() {
    }

    @Override
    public void joinAndLeaveStarCircleSuccess(String type, int position) {
        // Type "0" (join) sets isFollow to "1"; any other type sets "0". notifyItemChanged with
        // payload 1 lets the adapter rebind the row partially.
        if (type.equals("0")) {
            starCircles.get(position).setIsFollow("1");
        } else {
            starCircles.get(position).setIsFollow("0");
        }
        // Membership changed, so the horizontal strip reloads from page 1.
        pageNum = 1;
        mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
        adapter.notifyItemChanged(position, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void reciveLogin(EventLogin eventLogin) {
        if (eventLogin.isLogin()) {
            // After 500 ms, resets both page counters and reloads both lists for the new user id.
            new Handler().postDelayed(() -> {
                pageNum = 1;
                mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
                starPageNum = 1;
                mPresenter.getStarList(SharedPreferencesUtils.getUserId(), String.valueOf(starPageNum), "20", "");
            }, 500);
        }
    }

    @Subscribe
    public void receiveBeOwner(EventBeCircleOwner eventBeCircleOwner) {
        // Same reset and reload as after login, but immediate.
        if (eventBeCircleOwner.isOwner()) {
            pageNum = 1;
            mPresenter.getMyStarList(SharedPreferencesUtils.getUserId(), String.valueOf(pageNum), "10");
            starPageNum = 1;
            mPresenter.getStarList(SharedPreferencesUtils.getUserId(), String.valueOf(starPageNum), "20", "");
        }
    }
}
