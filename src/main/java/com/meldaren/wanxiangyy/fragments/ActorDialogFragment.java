/*
 * Shows an actor's profile in a dialog. initData sizes the scroll area and builds three horizontal
 * work lists and one related-actor list. It then asks the presenter for work types "2", "3" and
 * "4" and for related actors, all for the actorCode argument. Presenter callbacks refill the
 * shared lists and show or hide each section; the type "2" response also fills the name,
 * occupation, blurb and photo. Tapping a related actor replaces actorCode and repeats the same
 * four requests, so one dialog instance is reused for the new actor.
 */
package com.meldaren.wanxiangyy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.adapter.AboutActorAdapter;
import com.meldaren.wanxiangyy.adapter.HotMovieAdapter;
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.presenter.ActorDialogFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.ActorDialogFragmentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * The presenter reports back through the ActorDialogFragmentView callbacks below, passing the same
 * movieTvType string that was used in the request so each response can find its own section.
 */
public class ActorDialogFragment extends BaseDialogFragment<ActorDialogFragmentPresenter> implements ActorDialogFragmentView {
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_actor_name)
    TextView tv_actor_name;
    @BindView(R.id.tv_actor_remark)
    TextView tv_actor_remark;
    @BindView(R.id.tv_actor_introduction)
    TextView tv_actor_introduction;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.ll_open)
    LinearLayout ll_open;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_tv)
    LinearLayout ll_tv;
    @BindView(R.id.ll_variety)
    LinearLayout ll_variety;
    @BindView(R.id.rc_actor_movie)
    RecyclerView rc_actor_movie;
    @BindView(R.id.rc_actor_tvs)
    RecyclerView rc_actor_tvs;
    @BindView(R.id.rc_actor_variety)
    RecyclerView rc_actor_variety;
    @BindView(R.id.sv_introduction_actor)
    NestedScrollView sv_introduction_actor;
    @BindView(R.id.rc_actors)
    RecyclerView rc_actors;

    @BindView(R.id.tv_about)
    TextView tv_about;


    /**
     * Toggled by ll_open: true lets the blurb show up to 100 lines, false limits it to 5.
     */
    private boolean introduceOpen = false;
    /**
     * Set from the arguments in initData and replaced when a related actor is tapped; the "all
     * works" dialogs opened from onViewClicked read the current value, so they follow whichever
     * actor is shown now.
     */
    private String actorCode = "";

    @Override
    protected ActorDialogFragmentPresenter createPresenter() {
        return new ActorDialogFragmentPresenter(this);
    }

    private HotMovieAdapter movieAdapter;
    /**
     * Each list is created once in initData and handed to its adapter; the callbacks clear and
     * refill that same instance, so assigning a new list here would leave the adapter showing
     * stale data.
     */
    private List<ResultMovie> movies;
    private HotMovieAdapter tvAdapter;
    private List<ResultMovie> tvs;
    private HotMovieAdapter varietyAdapter;
    private List<ResultMovie> varieties;
    private AboutActorAdapter aboutActorAdapter;
    private List<ResultAboutActor> actors;

    /**
     * Optional. When set, every work click is forwarded to it instead of opening
     * LookDetailActivity. The click lambdas read this field when the click happens, so it can be
     * set at any time after construction.
     */
    private ActorMovieListener actorMovieListener;
    @Override
    protected int getLayoutId() {
        return R.layout.popwindow_actor_introduce;
    }

    @Override
    protected void initData() {
        // The scroll area's height is the screen height minus 210 dp. For example, a 2000 px tall
        // screen at density 3 gives 2000 - 630 = 1370 px.
        ViewGroup.LayoutParams layoutParams = sv_introduction_actor.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenSize(Objects.requireNonNull(getActivity()))[1]- UIUtils.dp2px(getActivity(),210);
        sv_introduction_actor.setLayoutParams(layoutParams);
        // The caller must supply an arguments Bundle containing "actorCode"; if no arguments were
        // set, getArguments() returns null and this line throws.
        actorCode = getArguments().getString("actorCode");
        movies = new ArrayList<>();
        movieAdapter = new HotMovieAdapter(getContext(),movies);
        // position indexes movies. An empty stored user id sends the user to login instead, and
        // nothing about the chosen item is kept for after login.
        movieAdapter.setMovieListener(position -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()){
                if (actorMovieListener==null){
                    Intent intent = new Intent(getContext(), LookDetailActivity.class);
                    intent.putExtra("movieCode",movies.get(position).getMovieCode());
                    intent.putExtra("movieTvType",movies.get(position).getMovieTvType());
                    startActivity(intent);
                }else {
                    actorMovieListener.actorMovieClick(movies.get(position).getMovieCode(),movies.get(position).getMovieTvType());
                }
            }else {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            }
        });
        // Horizontal layout managers make each work row and the related-actor row scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_actor_movie.setLayoutManager(layoutManager);
        rc_actor_movie.setAdapter(movieAdapter);
        LinearLayoutManager layoutManagerActor = new LinearLayoutManager(getContext());
        layoutManagerActor.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_actors.setLayoutManager(layoutManagerActor);
        actors = new ArrayList<>();
        aboutActorAdapter = new AboutActorAdapter(actors,getContext());
        // actorListener is a field initialised when the fragment is constructed, so it is already
        // non-null here even though it is declared further down.
        aboutActorAdapter.setActorListener(actorListener);
        rc_actors.setAdapter(aboutActorAdapter);
        tvs = new ArrayList<>();
        tvAdapter = new HotMovieAdapter(getContext(),tvs);
        // Same routing as the movie list, indexing tvs instead.
        tvAdapter.setMovieListener(position -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()){
                if (actorMovieListener==null){
                    Intent intent = new Intent(getContext(), LookDetailActivity.class);
                    intent.putExtra("movieCode",tvs.get(position).getMovieCode());
                    intent.putExtra("movieTvType",tvs.get(position).getMovieTvType());
                    startActivity(intent);
                }else {
                    actorMovieListener.actorMovieClick(tvs.get(position).getMovieCode(),tvs.get(position).getMovieTvType());
                }
            }else {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            }
        });
        LinearLayoutManager tvsLayoutManager = new LinearLayoutManager(getContext());
        tvsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_actor_tvs.setLayoutManager(tvsLayoutManager);
        rc_actor_tvs.setAdapter(tvAdapter);
        varieties = new ArrayList<>();
        varietyAdapter = new HotMovieAdapter(getContext(),varieties);
        // Same routing again, indexing varieties.
        varietyAdapter.setMovieListener(position -> {
            if (!SharedPreferencesUtils.getUserId().isEmpty()){
                if (actorMovieListener==null){
                    Intent intent = new Intent(getContext(), LookDetailActivity.class);
                    intent.putExtra("movieCode",varieties.get(position).getMovieCode());
                    intent.putExtra("movieTvType",varieties.get(position).getMovieTvType());
                    startActivity(intent);
                }else {
                    actorMovieListener.actorMovieClick(varieties.get(position).getMovieCode(),varieties.get(position).getMovieTvType());
                }
            }else {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            }
        });
        LinearLayoutManager varietyslayoutManager = new LinearLayoutManager(getContext());
        varietyslayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_actor_variety.setLayoutManager(varietyslayoutManager);
        rc_actor_variety.setAdapter(varietyAdapter);
        // All three requests use the same "0" and "10" arguments and differ only in type. Their
        // replies arrive separately through findMovieActorAllProductByActorCodeSuccess or Fail.
        // Only the type "2" reply carries the header fields, so if that request fails the name,
        // blurb and photo stay unset.
        mPresenter.findMovieActorAllProductByActorCode(actorCode,"2",
                "0","10");
        mPresenter.findMovieActorAllProductByActorCode(actorCode,"3",
                "0","10");
        mPresenter.findMovieActorAllProductByActorCode(actorCode,"4",
                "0","10");
        // Fills the related-actor row through findRelatedMovieActorSuccess or Fail.
        mPresenter.findRelatedMovieActor(actorCode);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog exists. It stretches the window to full width with content height
        // and clears the window background so the layout's own drawing shows.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(null);
    }
    /**
     * No toolbar is used in this dialog, so the base-class hook is left empty.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * One handler serves all five clickable views, dispatching on the view id.
     */
    @OnClick({R.id.iv_close,R.id.ll_open, R.id.ll_movie, R.id.ll_tv, R.id.ll_variety})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_open:
                introduceOpen = !introduceOpen;
                // The button label and a 180-degree arrow rotation follow the same flag as the
                // line limit.
                tv_actor_introduction.setMaxLines(introduceOpen?100:5);
                tv_open.setText(introduceOpen?"收起":"展开");
                iv_open.setRotation(introduceOpen?180:0);
                break;
            case R.id.ll_movie:
                // Opens a child dialog listing all works of type "2" for the current actorCode.
                // Its click callback routes like the inline lists but skips the login check. All
                // three dialogs share the tag "actor_dialog".
                ActorAllProductDialogFragment actorAllMovieDialog = new ActorAllProductDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("actorCode",actorCode);
                bundle.putString("movieTvType","2");
                actorAllMovieDialog.setArguments(bundle);
                actorAllMovieDialog.setActorAllMovieListener((movieCode, movieTvType) -> {
                    if (actorMovieListener==null){
                        Intent intent = new Intent(getContext(), LookDetailActivity.class);
                        intent.putExtra("movieCode",movieCode);
                        intent.putExtra("movieTvType",movieTvType);
                        startActivity(intent);
                    }else {
                        actorMovieListener.actorMovieClick(movieCode,movieTvType);
                    }
                });
                actorAllMovieDialog.show(getChildFragmentManager(),"actor_dialog");
                break;
            case R.id.ll_tv:
                // Same as the movie case, for type "3".
                ActorAllProductDialogFragment actorAllTvDialog = new ActorAllProductDialogFragment();
                Bundle actorTvBundle = new Bundle();
                actorTvBundle.putString("actorCode",actorCode);
                actorTvBundle.putString("movieTvType","3");
                actorAllTvDialog.setArguments(actorTvBundle);
                actorAllTvDialog.setActorAllMovieListener((movieCode, movieTvType) -> {
                    if (actorMovieListener==null){
                        Intent intent = new Intent(getContext(), LookDetailActivity.class);
                        intent.putExtra("movieCode",movieCode);
                        intent.putExtra("movieTvType",movieTvType);
                        startActivity(intent);
                    }else {
                        actorMovieListener.actorMovieClick(movieCode,movieTvType);
                    }
                });
                actorAllTvDialog.show(getChildFragmentManager(),"actor_dialog");
                break;
            case R.id.ll_variety:
                // Same as the movie case, for type "4".
                ActorAllProductDialogFragment actorAllVarietyDialog = new ActorAllProductDialogFragment();
                Bundle actorVarietyBundle = new Bundle();
                actorVarietyBundle.putString("actorCode",actorCode);
                actorVarietyBundle.putString("movieTvType","4");
                actorAllVarietyDialog.setArguments(actorVarietyBundle);
                actorAllVarietyDialog.setActorAllMovieListener((movieCode, movieTvType) -> {
                    if (actorMovieListener==null){
                        Intent intent = new Intent(getContext(), LookDetailActivity.class);
                        intent.putExtra("movieCode",movieCode);
                        intent.putExtra("movieTvType",movieTvType);
                        startActivity(intent);
                    }else {
                        actorMovieListener.actorMovieClick(movieCode,movieTvType);
                    }
                });
                actorAllVarietyDialog.show(getChildFragmentManager(),"actor_dialog");
                break;
        }
    }

    @Override
    public void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> resultActorAllProductBaseModel,String movieTvType) {
        // Each type reads its own list from the shared result: "2" uses getMovieList, "3" uses
        // getMovieTvList and "4" uses getVarietyList. Any other type string is ignored.
        if (movieTvType.equals("2")){
            tv_actor_name.setText(resultActorAllProductBaseModel.getData().getActorName());
            tv_actor_remark.setText(Utils.tagToOccupation(resultActorAllProductBaseModel.getData().getActorType()));
            tv_actor_introduction.setText(resultActorAllProductBaseModel.getData().getActorBlurb());
            ImageLoader.loadImage9_16(resultActorAllProductBaseModel.getData().getActorPic(),iv_head);
            // Visibility is set both ways because an earlier actor's reply may have hidden the
            // section. An empty list hides the row and its header but does not clear the old items
            // from movies.
            if (resultActorAllProductBaseModel.getData().getMovieList().size()>0){
                ll_movie.setVisibility(View.VISIBLE);
                rc_actor_movie.setVisibility(View.VISIBLE);
                // Clearing and adding into the existing list, then notifying, keeps the adapter
                // bound to the same instance.
                movies.clear();
                movies.addAll(resultActorAllProductBaseModel.getData().getMovieList());
                movieAdapter.notifyDataSetChanged();
            }else {
                ll_movie.setVisibility(View.GONE);
                rc_actor_movie.setVisibility(View.GONE);
            }
        }else if (movieTvType.equals("3")){
            if (resultActorAllProductBaseModel.getData().getMovieTvList().size()>0){
                ll_tv.setVisibility(View.VISIBLE);
                rc_actor_tvs.setVisibility(View.VISIBLE);
                tvs.clear();
                tvs.addAll(resultActorAllProductBaseModel.getData().getMovieTvList());
                tvAdapter.notifyDataSetChanged();
            }else {
                ll_tv.setVisibility(View.GONE);
                rc_actor_tvs.setVisibility(View.GONE);
            }
        }else if (movieTvType.equals("4")){
            if (resultActorAllProductBaseModel.getData().getVarietyList().size()>0){
                ll_variety.setVisibility(View.VISIBLE);
                rc_actor_variety.setVisibility(View.VISIBLE);
                varieties.clear();
                varieties.addAll(resultActorAllProductBaseModel.getData().getVarietyList());
                varietyAdapter.notifyDataSetChanged();
            }else {
                ll_variety.setVisibility(View.GONE);
                rc_actor_variety.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void findMovieActorAllProductByActorCodeFail(String movieTvType) {
        // A failure hides only the matching section. Header fields and any other sections keep
        // whatever an earlier reply put there.
        if (movieTvType.equals("2")){
            ll_movie.setVisibility(View.GONE);
            rc_actor_movie.setVisibility(View.GONE);
        }else if (movieTvType.equals("3")){
            ll_tv.setVisibility(View.GONE);
            rc_actor_tvs.setVisibility(View.GONE);
        }else if (movieTvType.equals("4")){
            ll_variety.setVisibility(View.GONE);
            rc_actor_variety.setVisibility(View.GONE);
        }
    }

    @Override
    public void findRelatedMovieActorSuccess(BaseModel<List<ResultAboutActor>> listBaseModel) {
        // The list is refilled whether or not it is empty, so an empty reply also removes the
        // previous actor's related actors.
        if (listBaseModel.getData().size()>0) {
            tv_about.setVisibility(View.VISIBLE);
            rc_actors.setVisibility(View.VISIBLE);
        } else {
            tv_about.setVisibility(View.GONE);
            rc_actors.setVisibility(View.GONE);
        }
        actors.clear();
        actors.addAll(listBaseModel.getData());
        aboutActorAdapter.notifyDataSetChanged();
    }

    @Override
    public void findRelatedMovieActorFail() {
        // Hides the row but leaves actors as it was; the next successful reply replaces its
        // contents.
        tv_about.setVisibility(View.GONE);
        rc_actors.setVisibility(View.GONE);
    }

    /**
     * Switches the dialog to the tapped actor in place. It reads the code before any list changes,
     * then issues the same four requests as initData. The header, sections and related row update
     * as each reply arrives.
     */
    private AboutActorAdapter.ActorListener actorListener = position -> {
        actorCode = actors.get(position).getActorCode();
        mPresenter.findMovieActorAllProductByActorCode(actorCode,"2",
                "0","10");
        mPresenter.findMovieActorAllProductByActorCode(actorCode,"3",
                "0","10");
        mPresenter.findMovieActorAllProductByActorCode(actorCode,"4",
                "0","10");
        mPresenter.findRelatedMovieActor(actorCode);
    };

    /**
     * Implemented by a host that wants to handle work taps itself. It receives the work's code and
     * type string.
     */
    public interface ActorMovieListener{
        void actorMovieClick(String movieCode,String movieTvType);
    }

    /**
     * Passing null restores the default of opening LookDetailActivity.
     */
    public void setActorMovieListener(ActorMovieListener actorMovieListener) {
        this.actorMovieListener = actorMovieListener;
    }
}
