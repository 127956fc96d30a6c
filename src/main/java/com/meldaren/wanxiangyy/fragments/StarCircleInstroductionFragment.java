/*
 * Shows a star's profile and a paged, three-column grid of their works, split into three tabs, and
 * lets the user open a work or expand the profile text. initData reads actorCode, sets up the list
 * and the refresh listener, and asks the presenter for the profile and for page 1 of tab code "2";
 * the presenter answers through the view callbacks below. Tab clicks and pull-to-refresh set
 * pageNum back to 1 and replace the list, while load-more appends the page that pageNum points to.
 * Only the success callbacks advance pageNum and change the items, so a failed load-more leaves
 * both unchanged.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.adapter.LookAllMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;
import com.meldaren.wanxiangyy.presenter.StarCircleInstrodutionFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.StarCircleIntroductionFragmentView;
import com.meldaren.wanxiangyy.weight.DividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StarCircleInstroductionFragment extends BaseFragment<StarCircleInstrodutionFragmentPresenter> implements StarCircleIntroductionFragmentView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_master_introduction)
    TextView tv_master_introduction;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_tv)
    TextView tv_tv;
    @BindView(R.id.tv_variety)
    TextView tv_variety;
    @BindView(R.id.rc_recommend)
    RecyclerView rc_recommend;
    /**
     * Whether the introduction is expanded; each ll_open click flips it.
     */
    private boolean introduceOpen = false;
    /**
     * Read once from the fragment arguments in initData and sent with every presenter request.
     */
    private String actorCode;
    /**
     * The items handed to the adapter; they are changed in place, and each change is followed by a
     * notify call on the adapter.
     */
    private List<ResultMovie> recommends;
    private LookAllMovieAdapter recommendsAdapter;
    /**
     * Tab code sent to the presenter: "2" for tv_movie, "3" for tv_tv, "4" for tv_variety. The
     * success callbacks use the code returned with the result to choose getMovieList,
     * getMovieTvList or getVarietyList.
     */
    private String movieTvType = "2";
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh or a tab change, and rises
     * by one after each successful load. For example, once page 1 loads pageNum becomes 2, so the
     * next load-more asks for "2".
     */
    private int pageNum = 1;

    @Override
    protected StarCircleInstrodutionFragmentPresenter createPresenter() {
        return new StarCircleInstrodutionFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_circle_instroduction;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Handles pull-to-refresh and load-more; registered on refresh in initData.
     */
    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Asks for the page in pageNum without advancing it. pageNum rises only in the success
            // callback, so after a failure the next load-more asks for the same page again.
            mPresenter.findMoreMovieActorAllProductByActorCode(actorCode,movieTvType,String.valueOf(pageNum),"9");

        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // A refresh reloads the profile as well as the list.
            mPresenter.getStarDetail(SharedPreferencesUtils.getUserId(),actorCode);
            // Reset before the request so that it asks for page "1"; the success callback then
            // clears the list and sets pageNum to 2.
            pageNum=1;
            mPresenter.findMovieActorAllProductByActorCode(actorCode,movieTvType,String.valueOf(pageNum),"9");
        }
    };


    @Override
    protected void initData() {
        // The fragment must be created with an arguments Bundle holding actorCode; getArguments()
        // returns null when no arguments were set.
        actorCode = getArguments().getString("actorCode");
        refresh.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
        recommends = new ArrayList<>();
        recommendsAdapter = new LookAllMovieAdapter(getContext(), recommends);
        // Tapping a work opens its detail screen with its movieCode and movieTvType when a user id
        // is stored, and the login screen when the stored id is empty.
        recommendsAdapter.setMovieListener(position -> {
            if(!SharedPreferencesUtils.getUserId().isEmpty()){
                Intent intent = new Intent(getContext(), LookDetailActivity.class);
                intent.putExtra("movieCode", recommends.get(position).getMovieCode());
                intent.putExtra("movieTvType",recommends.get(position).getMovieTvType());
                startActivity(intent);
            }else {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            }
        });
        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rc_recommend.setLayoutManager(manager);
        rc_recommend.addItemDecoration(new DividerItemDecoration(getContext(), 8));
        rc_recommend.setAdapter(recommendsAdapter);
        // The profile and the first page are requested separately, and each answers through its
        // own callback.
        mPresenter.getStarDetail(SharedPreferencesUtils.getUserId(), actorCode);
        // The first request uses tab code "2" at page 1.
        movieTvType="2";
        pageNum=1;
        mPresenter.findMovieActorAllProductByActorCode(actorCode, movieTvType,String.valueOf(pageNum), "9");

    }

    /**
     * One handler for the three tab labels and the expand row; the click listeners in the binding
     * pass the tapped view here, and the switch tells them apart by id.
     */
    @OnClick({R.id.tv_movie, R.id.tv_tv, R.id.tv_variety, R.id.ll_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open:
                // Expanded shows up to 100 lines and collapsed shows 8; the label text and the
                // arrow's 180-degree turn follow the same flag.
                introduceOpen = !introduceOpen;
                tv_introduction.setMaxLines(introduceOpen ? 100 : 8);
                tv_open.setText(introduceOpen ? "\u6536\u8d77" : "\u5c55\u5f00");
                iv_open.setRotation(introduceOpen ? 180 : 0);
                break;
            case R.id.tv_movie:
                // Each tab resets paging and requests page 1 of its code, and the list is replaced
                // only when the result arrives. The chosen tab gets textColor and the other two
                // get color_cccccc.
                pageNum=1;
                movieTvType="2";
                mPresenter.findMovieActorAllProductByActorCode(actorCode, movieTvType,String.valueOf(pageNum), "9");
                tv_movie.setTextColor(getContext().getResources().getColor(R.color.textColor));
                tv_tv.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                tv_variety.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                break;
            case R.id.tv_tv:
                pageNum=1;
                // Same steps as the tv_movie case, with code "3".
                movieTvType="3";
                mPresenter.findMovieActorAllProductByActorCode(actorCode, movieTvType,String.valueOf(pageNum), "9");
                tv_movie.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                tv_tv.setTextColor(getContext().getResources().getColor(R.color.textColor));
                tv_variety.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                break;
            case R.id.tv_variety:
                pageNum=1;
                // Same steps as the tv_movie case, with code "4".
                movieTvType="4";
                mPresenter.findMovieActorAllProductByActorCode(actorCode, movieTvType,String.valueOf(pageNum), "9");
                tv_movie.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                tv_tv.setTextColor(getContext().getResources().getColor(R.color.color_cccccc));
                tv_variety.setTextColor(getContext().getResources().getColor(R.color.textColor));
                break;
        }
    }

    @Override
    public void getStarDetailSuccess(BaseModel<ResultStarDetail> data) {
        // Fills the header from the profile: actorContent goes to the expandable introduction and
        // content to tv_master_introduction.
        tv_introduction.setText(data.getData().getActorContent());
        ImageLoader.loadHeadImage(data.getData().getUserLogo(), iv_head);
        tv_name.setText(data.getData().getUserName());
        tv_master_introduction.setText(data.getData().getContent());
    }

    @Override
    public void getStarDetailFail() {

    }

    /**
     * Result for a first page, requested from initData, a refresh or a tab click.
     */
    @Override
    public void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> data,String type) {
        // Cleared before the branch so that the new page replaces whatever the previous tab or
        // page showed.
        recommends.clear();
        // Branches on the type handed back with the result, not on the movieTvType field.
        if(type.equals("2")){
            recommends.addAll(data.getData().getMovieList());
            refresh.finishRefresh(true);
            // The next load-more asks for page 2.
            pageNum++;
        }else if(type.equals("3")){
            recommends.addAll(data.getData().getMovieTvList());
            refresh.finishRefresh(true);
            pageNum++;
        }else if(type.equals("4")){
            recommends.addAll(data.getData().getVarietyList());
            refresh.finishRefresh(true);
            pageNum++;
        }

        // Full redraw, because the whole list was replaced.
        recommendsAdapter.notifyDataSetChanged();

        // If the host set a listener, it gets the actor name from this result after every
        // successful first-page load.
        if (actorMessageListener != null) {
            actorMessageListener.resultActor(data.getData().getActorName());
        }

    }

    @Override
    public void findMovieActorAllProductByActorCodeFail() {
        // Stops the refresh animation as failed; the list and pageNum keep their earlier values.
        refresh.finishRefresh(false);
    }

    /**
     * Appends a further page to the end of the list.
     */
    @Override
    public void findMoreMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> data,String type) {
        if(type.equals("2")){
            recommends.addAll(data.getData().getMovieList());
            refresh.finishLoadMore(true);
            pageNum++;
            // Notifies only the appended range, which starts at the old size. With 9 items shown
            // and 9 added, size is 18, so the range starts at 18 - 9 = 9 and has count 9.
            recommendsAdapter.notifyItemRangeInserted(recommends.size() - data.getData().getMovieList().size(),data.getData().getMovieList().size());

        }else if(type.equals("3")){
            recommends.addAll(data.getData().getMovieTvList());
            refresh.finishLoadMore(true);
            pageNum++;
            recommendsAdapter.notifyItemRangeInserted(recommends.size() - data.getData().getMovieTvList().size(),data.getData().getMovieTvList().size());

        }else if(type.equals("4")){
            recommends.addAll(data.getData().getVarietyList());
            refresh.finishLoadMore(true);
            pageNum++;
            recommendsAdapter.notifyItemRangeInserted(recommends.size() - data.getData().getVarietyList().size(),data.getData().getVarietyList().size());

        }


    }

    @Override
    public void findMoreMovieActorAllProductByActorCodeFail() {
        // Ends the load-more animation as failed. pageNum is not advanced, so the next attempt
        // asks for the same page.
        refresh.finishLoadMore(false);

    }

    /**
     * Callback for a host that wants the actor name; findMovieActorAllProductByActorCodeSuccess
     * calls it.
     */
    public interface ActorMessageListener {
        void resultActor(String actor);
    }

    /**
     * Null until setActorMessageListener is called; the success callback checks for null before
     * using it.
     */
    private ActorMessageListener actorMessageListener;

    public void setActorMessageListener(ActorMessageListener actorMessageListener) {
        this.actorMessageListener = actorMessageListener;
    }
}
