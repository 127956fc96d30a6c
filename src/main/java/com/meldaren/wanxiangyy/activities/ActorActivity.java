/*
 * Shows one actor's profile with three horizontal lists of their work (types "2", "3" and "4") and
 * a row of related actors, using the presenter for all data. initData builds each list over a
 * field-owned ArrayList and adapter, then sends four presenter requests for the actorCode taken
 * from the intent. The presenter answers through the view callbacks below, and each callback
 * refills its own list and shows or hides its section. Tapping a related actor replaces actorCode
 * and sends the same four requests again, so the page reloads in place. Tapping a section header
 * opens a dialog fragment for the actor currently shown.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.AboutActorAdapter;
import com.meldaren.wanxiangyy.adapter.HotMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.fragments.ActorAllProductDialogFragment;
import com.meldaren.wanxiangyy.presenter.ActorActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.ActorActivityView;
import com.meldaren.wanxiangyy.weight.BlurringView;

import java.util.ArrayList;
import java.util.List;

public class ActorActivity extends BaseActivity<ActorActivityPresenter> implements ActorActivityView {

    /**
     * These view fields are filled by ActorActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_tv)
    LinearLayout ll_tv;
    @BindView(R.id.ll_variety)
    LinearLayout ll_variety;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.rc_movie)
    RecyclerView rc_movie;
    @BindView(R.id.rc_tv)
    RecyclerView rc_tv;
    @BindView(R.id.rc_variety)
    RecyclerView rc_variety;
    @BindView(R.id.rc_actors)
    RecyclerView rc_actors;
    /**
     * Each list is handed to its adapter in initData and afterwards only cleared and refilled,
     * never reassigned, so the adapter keeps drawing from the same object.
     */
    private List<ResultMovie> movies;
    private HotMovieAdapter movieAdapter;
    private List<ResultMovie> tvs;
    private HotMovieAdapter tvAdapter;
    private List<ResultMovie> varieties;
    private HotMovieAdapter varietyAdapter;
    /**
     * Starts as the intent extra and is overwritten by actorClick; the dialogs opened in
     * onViewClicked read it at click time, so they follow the actor now on screen.
     */
    private String actorCode;
    private List<ResultAboutActor> actors;
    private AboutActorAdapter aboutActorAdapter;

    @Override
    protected ActorActivityPresenter createPresenter() {
        return new ActorActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actor;
    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the extra is absent, and that value is passed as is to
        // the four requests at the end of this method.
        actorCode = getIntent().getStringExtra("actorCode");
        //热门电影
        movies = new ArrayList<>();
        movieAdapter = new HotMovieAdapter(this, movies);
        // The index comes from the adapter built over movies, so it points into that same list. A
        // non-empty user id opens LookDetailActivity with the tapped item's code and type; an
        // empty one opens LoginCodeActivity instead.
        movieAdapter.setMovieListener(index -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(ActorActivity.this, LookDetailActivity.class);
                intent.putExtra("movieCode", movies.get(index).getMovieCode());
                intent.putExtra("movieTvType", movies.get(index).getMovieTvType());
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActorActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }
        });
        // Each RecyclerView gets its own LinearLayoutManager, because one manager instance cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_movie.setLayoutManager(manager);
        rc_movie.setAdapter(movieAdapter);
        //相似明星
        LinearLayoutManager actorManager = new LinearLayoutManager(this);
        actorManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_actors.setLayoutManager(actorManager);
        actors = new ArrayList<>();
        aboutActorAdapter = new AboutActorAdapter(actors, this);
        // actorListener is a field initializer, so it is already assigned when initData runs.
        aboutActorAdapter.setActorListener(actorListener);
        rc_actors.setAdapter(aboutActorAdapter);
        //热门电视剧
        tvs = new ArrayList<>();
        tvAdapter = new HotMovieAdapter(this, tvs);
        tvAdapter.setMovieListener(index -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(ActorActivity.this, LookDetailActivity.class);
                intent.putExtra("movieCode", tvs.get(index).getMovieCode());
                intent.putExtra("movieTvType", tvs.get(index).getMovieTvType());
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActorActivity.this, LoginCodeActivity.class);
                startActivity(intent);
            }
        });
        LinearLayoutManager tvManager = new LinearLayoutManager(this);
        tvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_tv.setLayoutManager(tvManager);
        rc_tv.setAdapter(tvAdapter);
        //热门综艺
        varieties = new ArrayList<>();
        varietyAdapter = new HotMovieAdapter(this, varieties);
        // Same login check and navigation as the two listeners above, written as an anonymous
        // class and reading from varieties.
        varietyAdapter.setMovieListener(new HotMovieAdapter.HotMovieListener() {
            @Override
            public void movieClick(int index) {
                if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                    Intent intent = new Intent(ActorActivity.this, LookDetailActivity.class);
                    intent.putExtra("movieCode", varieties.get(index).getMovieCode());
                    intent.putExtra("movieTvType", varieties.get(index).getMovieTvType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ActorActivity.this, LoginCodeActivity.class);
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager varietyManager = new LinearLayoutManager(this);
        varietyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_variety.setLayoutManager(varietyManager);
        rc_variety.setAdapter(varietyAdapter);

        // These calls are independent, and their replies can arrive in any order. Each reply
        // carries back its type string, and that string picks the section it fills. actorClick
        // repeats the same four calls, so a change here must be made there as well.
        mPresenter.findMovieActorAllProductByActorCode(actorCode, "2", "0", "10");
        mPresenter.findMovieActorAllProductByActorCode(actorCode, "3", "0", "10");
        mPresenter.findMovieActorAllProductByActorCode(actorCode, "4", "0", "10");
        mPresenter.findRelatedMovieActor(actorCode);
    }

    /**
     * 相似演员点击
     */
    private AboutActorAdapter.ActorListener actorListener = new AboutActorAdapter.ActorListener() {
        @Override
        public void actorClick(int position) {
            // position indexes actors, which is the list the related-actor adapter draws from. The
            // header is refreshed only when the type "2" reply arrives.
            actorCode = actors.get(position).getActorCode();
            mPresenter.findMovieActorAllProductByActorCode(actorCode, "2", "0", "10");
            mPresenter.findMovieActorAllProductByActorCode(actorCode, "3", "0", "10");
            mPresenter.findMovieActorAllProductByActorCode(actorCode, "4", "0", "10");
            mPresenter.findRelatedMovieActor(actorCode);
        }
    };

    /**
     * Each section header opens ActorAllProductDialogFragment with the current actorCode and the
     * type string of its own list. All three dialogs use the same tag "actor_dialog".
     */
    @OnClick({R.id.iv_back, R.id.ll_movie, R.id.ll_tv, R.id.ll_variety})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_movie:
                ActorAllProductDialogFragment dialogFragment1 = new ActorAllProductDialogFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("actorCode", actorCode);
                bundle1.putString("movieTvType", "2");
                dialogFragment1.setArguments(bundle1);
                dialogFragment1.show(getSupportFragmentManager(), "actor_dialog");
                break;
            case R.id.ll_tv:
                ActorAllProductDialogFragment dialogFragment2 = new ActorAllProductDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("actorCode", actorCode);
                bundle2.putString("movieTvType", "3");
                dialogFragment2.setArguments(bundle2);
                dialogFragment2.show(getSupportFragmentManager(), "actor_dialog");
                break;
            case R.id.ll_variety:
                ActorAllProductDialogFragment dialogFragment3 = new ActorAllProductDialogFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("actorCode", actorCode);
                bundle3.putString("movieTvType", "4");
                dialogFragment3.setArguments(bundle3);
                dialogFragment3.show(getSupportFragmentManager(), "actor_dialog");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> data, String type) {
        if (type.equals("2")) {
            tv_name.setText(data.getData().getActorName());
            tv_occupation.setText(Utils.tagToOccupation(data.getData().getActorType()));
            tv_introduction.setText(data.getData().getActorBlurb());
            ImageLoader.loadImage9_16(data.getData().getActorPic(), iv_cover);
            ImageLoader.loadImage9_16(data.getData().getActorPic(), iv_head);
            // iv_cover is the blur's source view. The Handler created with no arguments binds to
            // the calling thread's looper, and 100 ms later it asks the blur view to redraw once
            // more after the image load call.
            blurring_view.setBlurredView(iv_cover);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    blurring_view.invalidate();
                }
            }, 100);
            if (data.getData().getMovieList().size() > 0) {
                ll_movie.setVisibility(View.VISIBLE);
                rc_movie.setVisibility(View.VISIBLE);
                movies.clear();
                movies.addAll(data.getData().getMovieList());
                movieAdapter.notifyDataSetChanged();
            } else {
                ll_movie.setVisibility(View.GONE);
                rc_movie.setVisibility(View.GONE);
            }
        } else if (type.equals("3")) {
            if (data.getData().getMovieTvList().size() > 0) {
                ll_tv.setVisibility(View.VISIBLE);
                rc_tv.setVisibility(View.VISIBLE);
                tvs.clear();
                tvs.addAll(data.getData().getMovieTvList());
                tvAdapter.notifyDataSetChanged();
            } else {
                ll_tv.setVisibility(View.GONE);
                rc_tv.setVisibility(View.GONE);
            }
        } else if (type.equals("4")) {
            if (data.getData().getVarietyList().size() > 0) {
                ll_variety.setVisibility(View.VISIBLE);
                rc_variety.setVisibility(View.VISIBLE);
                varieties.clear();
                varieties.addAll(data.getData().getVarietyList());
                varietyAdapter.notifyDataSetChanged();
            } else {
                ll_variety.setVisibility(View.GONE);
                rc_variety.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void findMovieActorAllProductByActorCodeFail(String type) {
        if (type.equals("2")) {
            ll_movie.setVisibility(View.GONE);
            rc_movie.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            ll_tv.setVisibility(View.GONE);
            rc_tv.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ll_variety.setVisibility(View.GONE);
            rc_variety.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean darkBar() {
        return false;
    }

    @Override
    public void findRelatedMovieActorSuccess(BaseModel<List<ResultAboutActor>> data) {
        if (data.getData().size() > 0) {
            tv_about.setVisibility(View.VISIBLE);
            rc_actors.setVisibility(View.VISIBLE);
        } else {
            tv_about.setVisibility(View.GONE);
            rc_actors.setVisibility(View.GONE);
        }
        actors.clear();
        actors.addAll(data.getData());
        aboutActorAdapter.notifyDataSetChanged();
    }

    @Override
    public void findRelatedMovieActorFail() {
        tv_about.setVisibility(View.GONE);
        rc_actors.setVisibility(View.GONE);
    }
}
