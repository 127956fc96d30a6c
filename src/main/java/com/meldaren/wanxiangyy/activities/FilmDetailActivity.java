/*
 * Shows one film's detail page. The film code arrives as an intent extra. initData sizes the
 * status-bar spacer, attaches three horizontal lists to empty backing lists and asks the presenter
 * for the detail, which reports back through getFilmDetailSuccess or getFilmDetailFail. On success
 * the covers, text labels and the three lists are filled, and each list section is hidden when its
 * source list is empty. The adapters keep the list objects created in initData, so updates clear
 * and refill those same lists and then notify the adapters rather than replacing them.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.FilmActorAdapter;
import com.meldaren.wanxiangyy.adapter.FilmSidelightsAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultFilmDetail;
import com.meldaren.wanxiangyy.presenter.FilmDetailActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.views.FilmDetailActivityView;
import com.meldaren.wanxiangyy.weight.BlurringView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class FilmDetailActivity extends BaseActivity<FilmDetailActivityPresenter> implements FilmDetailActivityView {
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    @BindView(R.id.iv_movie_cover)
    ImageView iv_movie_cover;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_movie_type)
    TextView tv_movie_type;
    @BindView(R.id.tv_movie_director)
    TextView tv_movie_director;
    @BindView(R.id.tv_movie_actor)
    TextView tv_movie_actor;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rc_staff)
    RecyclerView rc_staff;
    @BindView(R.id.rc_trailer)
    RecyclerView rc_trailer;
    @BindView(R.id.rc_highlights)
    RecyclerView rc_highlights;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    @BindView(R.id.ll_trailer)
    LinearLayout ll_trailer;
    @BindView(R.id.ll_highlights)
    LinearLayout ll_highlights;
    /**
     * Starts empty and is overwritten in initData. getStringExtra returns null when the extra is
     * absent, and that null is passed to the presenter as is.
     */
    private String filmCode = "";
    /**
     * false means the synopsis is collapsed. Each click on the label or the arrow flips it, and
     * the views are restyled from the new value.
     */
    private boolean introduceOpen = false;
    private FilmActorAdapter filmActorAdapter;
    private FilmSidelightsAdapter sidelightsAdapter;
    private FilmSidelightsAdapter trailerAdapter;
    /**
     * These three lists are handed to their adapters once in initData and are only mutated
     * afterwards. Reassigning one of these fields would detach it from the adapter that displays
     * it.
     */
    private List<ResultFilmDetail.FilmStar> filmStars;
    private List<ResultFilmDetail.FilmVideo> sidelights;
    private List<ResultFilmDetail.FilmVideo> trailers;

    @Override
    protected FilmDetailActivityPresenter createPresenter() {
        return new FilmDetailActivityPresenter(this);
    }

    /**
     * Puts the code under the key "filmCode", the same key initData reads back.
     */
    public static void startActivity(Context context, String filmCode) {
        Intent intent = new Intent(context, FilmDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("filmCode", filmCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_open, R.id.iv_arrow, R.id.ll_highlights, R.id.ll_trailer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The arrow and the label share one toggle, so the two can never show different
            // states.
            case R.id.iv_arrow:
            case R.id.tv_open:
                // Example: from collapsed, one tap sets true, which allows up to 100 lines, shows
                // 收起 (collapse) and turns the arrow 180 degrees. A second tap restores 5 lines, 展开
                // (expand) and 0 degrees.
                introduceOpen = !introduceOpen;
                tv_introduction.setMaxLines(introduceOpen ? 100 : 5);
                tv_open.setText(introduceOpen ? "收起" : "展开");

                iv_arrow.setRotation(introduceOpen ? 180f : 0f);
                break;
        }
    }

    @Override
    protected void initData() {
        // filmCode keeps its empty default only when there is no intent at all.
        if (getIntent() != null) {
            filmCode = getIntent().getStringExtra("filmCode");
        }
        // The top spacer view gets the status bar's height, so the content below it starts under
        // the status bar.
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);


        // Each RecyclerView gets its own LayoutManager, because a LinearLayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rc_staff.setLayoutManager(layoutManager);
        filmStars = new ArrayList<>();
        filmActorAdapter = new FilmActorAdapter(filmStars, this);
        rc_staff.setAdapter(filmActorAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rc_trailer.setLayoutManager(layoutManager2);
        trailers = new ArrayList<>();
        trailerAdapter = new FilmSidelightsAdapter(this, trailers);
        rc_trailer.setAdapter(trailerAdapter);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        rc_highlights.setLayoutManager(layoutManager3);
        sidelights = new ArrayList<>();
        sidelightsAdapter = new FilmSidelightsAdapter(this, sidelights);
        rc_highlights.setAdapter(sidelightsAdapter);

        // Runs last, so the lists and adapters already exist before any success callback refills
        // them.
        mPresenter.getFilmDetail(filmCode);
    }


    @Override
    public void getFilmDetailSuccess(BaseModel<ResultFilmDetail> baseModel) {

        // The same photo is loaded twice. ImageLoader puts it into the small poster, and Glide
        // puts it into the full-width background iv_cover.
        ImageLoader.loadImage9_16(baseModel.getData().getFilmPhoto(), iv_movie_cover);
        Glide.with(this).load(baseModel.getData().getFilmPhoto()).fitCenter().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false from either callback lets Glide go on to set the drawable, or
                // handle the failure, on the target itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                blurring_view.invalidate();//获取封面的模糊渲染效果
                return false;
            }
        }).into(iv_cover);

        tv_movie_name.setText(baseModel.getData().getFilmName());
        tv_movie_type.setText("类型：" + baseModel.getData().getFilmType() + "/" + baseModel.getData().getProductionCountry());
        tv_movie_director.setText("导演：" + baseModel.getData().getDirector());
        String s = "";
        // Joins the names of stars whose role equals 主演 (lead), separated by 、. For example, [主演
        // A, 导演 B, 主演 C] yields "A、C"; only the first match is added without a separator.
        for (int i = 0; i < baseModel.getData().getStarList().size(); i++) {
            if (baseModel.getData().getStarList().get(i).getFilmRole().equals("主演")) {
                if (s.isEmpty()) {
                    s += baseModel.getData().getStarList().get(i).getStarName();
                } else {
                    s += "、" + baseModel.getData().getStarList().get(i).getStarName();
                }
            }
        }
        // When there is no lead actor, the actor label is left as it was rather than set to a bare
        // prefix.
        if (!s.isEmpty()) {
            tv_movie_actor.setText("演员：" + s);
        }
        tv_introduction.setText(baseModel.getData().getStoryIntroduction());

        // The list is cleared before the size check, so an empty response also removes entries
        // left from an earlier call.
        filmStars.clear();
        if (baseModel.getData().getStarList().size() == 0) {
            ll_star.setVisibility(View.GONE);
            rc_staff.setVisibility(View.GONE);
        } else {
            ll_star.setVisibility(View.VISIBLE);
            rc_staff.setVisibility(View.VISIBLE);
            filmStars.addAll(baseModel.getData().getStarList());
        }
        // The notify runs in both branches, so the adapter also picks up a list that was just
        // emptied.
        filmActorAdapter.notifyDataSetChanged();

        // The trailer row is filled from the photo list, while the highlights row below takes the
        // video list.
        trailers.clear();
        if (baseModel.getData().getPhotoList().size() == 0) {
            ll_trailer.setVisibility(View.GONE);
            rc_trailer.setVisibility(View.GONE);
        } else {
            ll_trailer.setVisibility(View.VISIBLE);
            rc_trailer.setVisibility(View.VISIBLE);
            trailers.addAll(baseModel.getData().getPhotoList());
        }
        trailerAdapter.notifyDataSetChanged();

        sidelights.clear();
        if (baseModel.getData().getVideoList().size() == 0) {
            ll_highlights.setVisibility(View.GONE);
            rc_highlights.setVisibility(View.GONE);
        } else {
            ll_highlights.setVisibility(View.VISIBLE);
            rc_highlights.setVisibility(View.VISIBLE);
            sidelights.addAll(baseModel.getData().getVideoList());
        }
        sidelightsAdapter.notifyDataSetChanged();

    }

    @Override
    public void getFilmDetailFail() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_film_detail;
    }
}
