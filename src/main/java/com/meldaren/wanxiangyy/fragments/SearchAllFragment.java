/*
 * Shows a combined search result page for one query string, split into sections for actors,
 * screening rooms, users, works, news items, cinemas and user posts. initData binds each section's
 * RecyclerView or banner to a list owned by the fragment and then asks the presenter for results.
 * The presenter answers through the SearchAllFragmentView callbacks, and refreshDate refills those
 * lists and hides every section that came back empty. Section headers post EventSearchTo events,
 * and item clicks open detail screens, or the login screen when no user id is stored. Joining a
 * room and sharing a post are each two-step round trips: a listener calls the presenter, a
 * callback finishes the work, and fields set before the call carry state into the callback.
 */
package com.meldaren.wanxiangyy.fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.ActorActivity;
import com.meldaren.wanxiangyy.activities.CinemaActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.HotMovieAdapter;
import com.meldaren.wanxiangyy.adapter.SearchCinemaAdapter;
import com.meldaren.wanxiangyy.adapter.SearchDynamicAdapter;
import com.meldaren.wanxiangyy.adapter.SearchMovieStarAdapter;
import com.meldaren.wanxiangyy.adapter.SearchMoviesAdapter;
import com.meldaren.wanxiangyy.adapter.SearchNewMovieAdapter;
import com.meldaren.wanxiangyy.adapter.SearchProjectionBannerAdapter;
import com.meldaren.wanxiangyy.adapter.SearchUserAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventSearchTo;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.presenter.SearchAllFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.SearchAllFragmentView;
import com.meldaren.wanxiangyy.weight.RemindLogoutDialog;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that renders the result of a single "search all" request and routes clicks to detail
 * screens, the presenter, or sibling search tabs through EventBus.
 */
public class SearchAllFragment extends BaseFragment<SearchAllFragmentPresenter> implements SearchAllFragmentView {

    @BindView(R.id.banner_projection)
    Banner banner_projection;
    @BindView(R.id.rc_user)
    RecyclerView rc_user;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.rc_movie)
    RecyclerView rc_movie;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    @BindView(R.id.iv_star_head)
    CircleImageView iv_star_head;
    @BindView(R.id.tv_star_name)
    TextView tv_star_name;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.rc_message)
    RecyclerView rc_message;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.rc_cinema)
    RecyclerView rc_cinema;
    @BindView(R.id.ll_cinema)
    LinearLayout ll_cinema;
    @BindView(R.id.rc_dynamic)
    RecyclerView rc_dynamic;
    @BindView(R.id.rc_star_movie)
    RecyclerView rc_star_movie;
    @BindView(R.id.rc_other_star)
    RecyclerView rc_other_star;
    @BindView(R.id.ll_dynamic)
    LinearLayout ll_dynamic;
    @BindView(R.id.tv_star_page)
    TextView tv_star_page;
    @BindView(R.id.fl_more_movie)
    FrameLayout fl_more_movie;
    @BindView(R.id.ll_movie_room_more)
    LinearLayout ll_movie_room_more;
    @BindView(R.id.ll_other_star)
    LinearLayout ll_other_star;

    private List<ResultCinemaList.Cinema> cinemas;
    private SearchCinemaAdapter searchCinemaAdapter;
    private SearchNewMovieAdapter searchNewMovieAdapter;
    private List<ResultPgcList.PGCList> messages;
    private SearchMoviesAdapter searchMoviesAdapter;
    private List<ResultMovie> movies;
    private SearchUserAdapter searchUserAdapter;
    private List<ResultSearchAll.SearchUserInfo.UserInfo> userInfos;
    private SearchProjectionBannerAdapter bannerAdapter;
    private List<ResultMovieList.MovieRoom> projections;
    private String match;
    private HotMovieAdapter hotMovieAdapter;

    private List<ResultRecommend.UgcDynamic> dynamics;
    private SearchDynamicAdapter searchDynamicAdapter;

    private ResultSearchAll.SearchStarInfo.MovieStar movieStar;
    private List<ResultMovie> starMovies;
    private List<ResultSearchAll.SearchStarInfo.MovieStar> movieStars;
    private SearchMovieStarAdapter searchMovieStarAdapter;
    @BindView(R.id.tv_documentary)
    TextView tv_documentary;
    @BindView(R.id.tv_variety)
    TextView tv_variety;
    @BindView(R.id.tv_tvs)
    TextView tv_tvs;
    @BindView(R.id.tv_movie)
    TextView tv_movie;


    /**
     * One handler serves the section headers and the four actor-work tabs; headers only post an
     * EventSearchTo with a section index and keep no local state.
     */
    @OnClick({R.id.ll_cinema, R.id.ll_dynamic, R.id.tv_movie, R.id.tv_variety, R.id.tv_tvs, R.id.tv_documentary, R.id.ll_movie_room_more, R.id.ll_message, R.id.ll_movie, R.id.ll_other_star, R.id.ll_user})
    public void onViewClicked(View view) {
        // Header indices posted here are room 1, other actors 2, user 3, works 4, news 5, cinema
        // 6, post 7; whatever listens for EventSearchTo must use the same numbers.
        switch (view.getId()) {
            case R.id.ll_movie_room_more:
                EventBus.getDefault().post(new EventSearchTo(1));
                break;
            case R.id.ll_message:
                EventBus.getDefault().post(new EventSearchTo(5));
                break;
            case R.id.ll_cinema:
                EventBus.getDefault().post(new EventSearchTo(6));
                break;
            case R.id.ll_movie:
                EventBus.getDefault().post(new EventSearchTo(4));
                break;
            case R.id.ll_dynamic:
                EventBus.getDefault().post(new EventSearchTo(7));
                break;
            case R.id.ll_user:
                EventBus.getDefault().post(new EventSearchTo(3));
                break;
            case R.id.ll_other_star:
                EventBus.getDefault().post(new EventSearchTo(2));
                break;
            // The four tab cases refill the shared starMovies list from the top actor's matching
            // category and then highlight the tab; all of them do nothing until refreshDate has
            // set movieStar.
            case R.id.tv_movie:
                if (movieStar != null) {
                    starMovies.clear();
                    starMovies.addAll(movieStar.getMovieList());
                    hotMovieAdapter.notifyDataSetChanged();
                    starTypeSelect(0);
                }
                break;
            case R.id.tv_tvs:
                if (movieStar != null) {
                    starMovies.clear();
                    starMovies.addAll(movieStar.getMovieTvList());
                    hotMovieAdapter.notifyDataSetChanged();
                    starTypeSelect(1);
                }
                break;
            case R.id.tv_variety:
                if (movieStar != null) {
                    starMovies.clear();
                    Log.e("varietyListSize",movieStar.getVarietyList().size()+"  <-------");
                    starMovies.addAll(movieStar.getVarietyList());
                    hotMovieAdapter.notifyDataSetChanged();
                    starTypeSelect(2);
                }
                break;
            case R.id.tv_documentary:
                if (movieStar != null) {
                    starMovies.clear();
                    starMovies.addAll(movieStar.getDocumentaryList());
                    hotMovieAdapter.notifyDataSetChanged();
                    starTypeSelect(3);
                }
                break;
        }
    }

    /**
     * Resets all four tabs to the light colour and normal weight, then makes only the tab at index
     * i bold and dark. Any index outside 0 to 3 leaves every tab unhighlighted.
     */
    private void starTypeSelect(int i) {
        //电影 0  电视剧 1  综艺 2  纪录片 3
        tv_movie.setTextColor(getResources().getColor(R.color.textLightColor));
        // Each tab is reset first so that switching from, say, tab 2 to tab 0 does not leave two
        // tabs highlighted.
        tv_tvs.setTextColor(getResources().getColor(R.color.textLightColor));
        tv_variety.setTextColor(getResources().getColor(R.color.textLightColor));
        tv_documentary.setTextColor(getResources().getColor(R.color.textLightColor));

        tv_movie.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tvs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_variety.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_documentary.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // The index must match the order used by onViewClicked: 0 movie, 1 TV, 2 variety, 3
        // documentary.
        switch (i) {
            case 0:
                tv_movie.setTextColor(getResources().getColor(R.color.textColor));
                tv_movie.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                tv_tvs.setTextColor(getResources().getColor(R.color.textColor));
                tv_tvs.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                tv_variety.setTextColor(getResources().getColor(R.color.textColor));
                tv_variety.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                tv_documentary.setTextColor(getResources().getColor(R.color.textColor));
                tv_documentary.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    @Override
    protected SearchAllFragmentPresenter createPresenter() {
        return new SearchAllFragmentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Builds every adapter around an empty list field before the request is sent, so that
     * refreshDate only has to clear, refill and notify. The search request is the last step,
     * because its callback needs all lists and adapters to be in place.
     */
    @Override
    protected void initData() {

        // The query text must be passed in the fragment arguments under "match"; it is also handed
        // to most adapters and used when the actor name is highlighted.
        match = getArguments().getString("match");

        // Screening rooms appear in a banner with a circle indicator that does not loop
        // automatically; clicks go to bannerListener, which reads projections by the banner
        // position.
        projections = new ArrayList<>();
        bannerAdapter = new SearchProjectionBannerAdapter(getContext(), projections, match);
        banner_projection.setIndicator(new CircleIndicator(getContext()));
        banner_projection.isAutoLoop(false);
        banner_projection.setBannerGalleryEffect(10, 8);
        banner_projection.setAdapter(bannerAdapter);
        banner_projection.setOnBannerListener(bannerListener);

        // Users scroll horizontally, while works, news, cinemas and posts use vertical lists.
        userInfos = new ArrayList<>();
        searchUserAdapter = new SearchUserAdapter(userInfos, getContext(), match);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_user.setLayoutManager(manager);
        rc_user.setAdapter(searchUserAdapter);

        rc_movie.setLayoutManager(new LinearLayoutManager(getContext()));
        movies = new ArrayList<>();
        searchMoviesAdapter = new SearchMoviesAdapter(movies, getContext(), match);
        searchMoviesAdapter.setMovieClickListener(movieClickListener);
        rc_movie.setAdapter(searchMoviesAdapter);

        rc_message.setLayoutManager(new LinearLayoutManager(getContext()));
        messages = new ArrayList<>();
        searchNewMovieAdapter = new SearchNewMovieAdapter(getContext(), messages, match);
        searchNewMovieAdapter.setNewMovieClickListener(newMovieClickListener);
        rc_message.setAdapter(searchNewMovieAdapter);

        cinemas = new ArrayList<>();
        searchCinemaAdapter = new SearchCinemaAdapter(getContext(), cinemas, match);
        searchCinemaAdapter.setCinemaItemClickListener(cinemaItemClickListener);
        rc_cinema.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_cinema.setAdapter(searchCinemaAdapter);

        dynamics = new ArrayList<>();
        searchDynamicAdapter = new SearchDynamicAdapter(dynamics, getContext(), match);
        searchDynamicAdapter.setStarDynamicListener(starDynamicListener);
        rc_dynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_dynamic.setAdapter(searchDynamicAdapter);

        // Actor works and other actors each get their own horizontal LinearLayoutManager; one
        // layout manager can serve only one RecyclerView.
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_star_movie.setLayoutManager(manager2);
        starMovies = new ArrayList<>();
        hotMovieAdapter = new HotMovieAdapter(getContext(), starMovies);
        hotMovieAdapter.setMovieListener(hotMovieListener);
        rc_star_movie.setAdapter(hotMovieAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_other_star.setLayoutManager(manager3);
        movieStars = new ArrayList<>();
        searchMovieStarAdapter = new SearchMovieStarAdapter(movieStars, getContext(), match);
        rc_other_star.setAdapter(searchMovieStarAdapter);


        // The request uses the stored user id plus the stored longitude and latitude; the reply
        // comes back in searchAllInfoByNameSuccess or searchAllInfoByNameFail.
        mPresenter.searchAllInfoByName(SharedPreferencesUtils.getUserId(), match, SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());

    }

    /**
     * Opens the detail screen for one of the top actor's works. Because starMovies is refilled
     * whenever the tab changes, a position always refers to the list as it stands at the moment of
     * the click.
     */
    private HotMovieAdapter.HotMovieListener hotMovieListener = new HotMovieAdapter.HotMovieListener() {
        @Override
        public void movieClick(int position) {
            // An empty stored user id means no one is logged in, so the login screen opens instead
            // of the detail screen.
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LookDetailActivity.class);
                intent.putExtra("movieCode", starMovies.get(position).getMovieCode());
                intent.putExtra("movieTvType", starMovies.get(position).getMovieTvType());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Handles clicks in the works list: a plain item click, the choice of one episode, and the
     * "more episodes" action.
     */
    private SearchMoviesAdapter.MovieClickListener movieClickListener = new SearchMoviesAdapter.MovieClickListener() {
        @Override
        public void movieClick(int position) {
            // A plain click passes currentPosition -1, while tvSelect passes the index of the
            // chosen episode; LookDetailActivity gets the same movie extras in both cases.
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent = new Intent(getContext(), LookDetailActivity.class);
                intent.putExtra("movieCode", movies.get(position).getMovieCode());
                intent.putExtra("movieTvType", movies.get(position).getMovieTvType());
                intent.putExtra("currentPosition", -1);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            }

        }

        // Unlike movieClick, this path opens the detail screen without checking login first.
        @Override
        public void tvSelect(int position, int tvSelect) {
            Intent intent = new Intent(getContext(), LookDetailActivity.class);
            intent.putExtra("movieCode", movies.get(position).getMovieCode());
            intent.putExtra("movieTvType", movies.get(position).getMovieTvType());
            intent.putExtra("currentPosition", tvSelect);
            startActivity(intent);
        }

        // Shows the episode picker as a bottom sheet built on the clicked movie, which is passed
        // whole in the bundle and so must be Serializable.
        @Override
        public void moreTvs(int position) {

            // A picIsFul value of exactly "1" picks the full-height sheet; any other value picks
            // the top-style sheet. The two sheets are also shown under different fragment tags.
            if (movies.get(position).getPicIsFul().equals("1")) {
                SheetTvSelectFullDialogFragment fullDialogFragment = new SheetTvSelectFullDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("movie", (Serializable) movies.get(position));
                fullDialogFragment.setArguments(bundle);
                fullDialogFragment.show(getChildFragmentManager(), "fragment_bottom_full_dialog");
            } else {
                SheetTvSelectTopDialogFragment topDialogFragment = new SheetTvSelectTopDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("movie", (Serializable) movies.get(position));
                topDialogFragment.setArguments(bundle);
                topDialogFragment.show(getChildFragmentManager(), "fragment_bottom_dialog");

            }

        }
    };

    /**
     * Clicking a room in the banner starts a join request; the outcome comes back in one of the
     * joinMovieRoom* callbacks.
     */
    private OnBannerListener bannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(Object data, int position) {
            // This login check reads the raw USERID preference with a "" default, whereas other
            // listeners call getUserId(); both treat an empty string as logged out.
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            } else {
                showLoadingDialog("加载中...");
                // The loading dialog opened just above is closed by each joinMovieRoom* callback.
                // The banner position is passed along so the presenter can return it through
                // joinMovieRoomDeleted.
                mPresenter.joinMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), projections.get(position).getRoomId(), projections.get(position).getRoomType(),position);
            }
        }
    };

    /**
     * Opens the cinema screen, keyed by cinemaNo, for a logged-in user.
     */
    private SearchCinemaAdapter.CinemaItemClickListener cinemaItemClickListener = new SearchCinemaAdapter.CinemaItemClickListener() {
        @Override
        public void itemClick(int position) {
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CinemaActivity.class);
                intent.putExtra("cinemaNo", cinemas.get(position).getCinemaNo());
                startActivity(intent);
            }
        }
    };

    /**
     * Opens a news item by its infoCode once login has been checked.
     */
    private SearchNewMovieAdapter.NewMovieClickListener newMovieClickListener = new SearchNewMovieAdapter.NewMovieClickListener() {
        @Override
        public void itemClick(int position) {
            if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent);
            } else {
                // A type of "2" opens the video detail screen; every other type opens the article
                // detail screen.
                if (messages.get(position).getType().equals("2")) {
                    Intent intent = new Intent(getContext(), NewMovieVideoDetailActivity.class);
                    intent.putExtra("infoCode", messages.get(position).getInfoCode());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), NewMovieDetailActivity.class);
                    intent.putExtra("infoCode", messages.get(position).getInfoCode());
                    startActivity(intent);
                }

            }
        }
    };

    /**
     * The echoed query string is not used; the page is always drawn with the match field set in
     * initData.
     */
    @Override
    public void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> baseModel, String math) {
        refreshDate(baseModel.getData());
    }

    @Override
    public void searchAllInfoByNameFail() {

    }

    /**
     * Fills every section from a single response. Each section is shown only when its list has at
     * least one entry; otherwise its header and list are set to GONE. Every list field is cleared
     * before it is refilled, so a second response replaces the first instead of adding to it.
     */
    private void refreshDate(ResultSearchAll resultSearchAll) {


        // Only the first actor in the list gets the detailed card; any others fall through to the
        // "other actors" row further down.
        if (resultSearchAll.getMovieStarInfo().getMovieStarList().size() > 0) {
            ll_star.setVisibility(View.VISIBLE);
            // movieStar is kept in a field because the tab clicks and the two click listeners
            // below read it later.
            movieStar = resultSearchAll.getMovieStarInfo().getMovieStarList().get(0);
            ImageLoader.loadHeadImage(movieStar.getActorPic(), iv_star_head);
            // matcherSearchTitle takes the actor name and the query and returns HTML, which
            // Html.fromHtml turns into styled text.
            tv_star_name.setText(Html.fromHtml(Utils.matcherSearchTitle(movieStar.getActorName(), match)));
            // An empty actor type leaves the occupation text unchanged.
            if (!movieStar.getActorType().isEmpty()) {
                tv_occupation.setText(Utils.tagToOccupation(movieStar.getActorType()));
            }

            // These listeners read the movieStar field when they are clicked, not when they are
            // set, so they follow the most recent response.
            tv_star_page.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), StarCircleDetailActivity.class);
                intent.putExtra("actorCode", movieStar.getActorCode());
                startActivity(intent);
            });

            fl_more_movie.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), ActorActivity.class);
                intent.putExtra("actorCode", movieStar.getActorCode());
                startActivity(intent);
            });

            //加载演员作品  电影 电视剧 综艺 纪录片
            if (movieStar.getDocumentaryList().size() > 0) {
                // The four category checks run from documentary to movie, and each non-empty list
                // replaces starMovies, so the last non-empty one wins. For example, with 0 movies,
                // 3 TV shows and 5 variety shows, starMovies ends up holding the 3 TV shows. A tab
                // is hidden only when its list is empty.
                tv_documentary.setVisibility(View.VISIBLE);
                starMovies.clear();
                starMovies.addAll(movieStar.getDocumentaryList());
            } else {
                tv_documentary.setVisibility(View.GONE);
            }
            if (movieStar.getVarietyList().size() > 0) {
                tv_variety.setVisibility(View.VISIBLE);
                starMovies.clear();
                starMovies.addAll(movieStar.getVarietyList());
            } else {
                tv_variety.setVisibility(View.GONE);
            }
            if (movieStar.getMovieTvList().size() > 0) {
                tv_tvs.setVisibility(View.VISIBLE);
                starMovies.clear();
                starMovies.addAll(movieStar.getMovieTvList());
            } else {
                tv_tvs.setVisibility(View.GONE);
            }

            if (movieStar.getMovieList().size() > 0) {
                tv_movie.setVisibility(View.VISIBLE);
                starMovies.clear();
                starMovies.addAll(movieStar.getMovieList());
            } else {
                tv_movie.setVisibility(View.GONE);
            }
            // A single notify after all four checks is enough, because only the final contents of
            // starMovies are shown.
            hotMovieAdapter.notifyDataSetChanged();

            //其它演员
            if (resultSearchAll.getMovieStarInfo().getMovieStarList().size() > 1) {
                // The "other actors" row appears only when the response has two or more actors.
                // With 4 actors, entries 1 to 3 are copied into movieStars and entry 0 stays on
                // the main card.
                ll_other_star.setVisibility(View.VISIBLE);
                rc_other_star.setVisibility(View.VISIBLE);
                movieStars.clear();
                List<ResultSearchAll.SearchStarInfo.MovieStar> stars = new ArrayList<>();
                // The loop skips index 0 by value rather than starting at 1; either way the copy
                // keeps every actor except the first, in the original order.
                for (int i = 0; i < resultSearchAll.getMovieStarInfo().getMovieStarList().size(); i++) {
                    if (i != 0) {
                        stars.add(resultSearchAll.getMovieStarInfo().getMovieStarList().get(i));
                    }
                }
                movieStars.addAll(stars);
                searchMovieStarAdapter.notifyDataSetChanged();
            } else {
                ll_other_star.setVisibility(View.GONE);
                rc_other_star.setVisibility(View.GONE);
            }

        } else {
            ll_star.setVisibility(View.GONE);
        }

        //播出房间
        if (resultSearchAll.getMovieRoom().getMovieRoomList().size() > 0) {
            // Screening rooms fill the projections list that the banner adapter reads and that
            // bannerListener indexes by banner position.
            ll_movie_room_more.setVisibility(View.VISIBLE);
            banner_projection.setVisibility(View.VISIBLE);
            projections.clear();
            projections.addAll(resultSearchAll.getMovieRoom().getMovieRoomList());
            bannerAdapter.notifyDataSetChanged();
        } else {
            ll_movie_room_more.setVisibility(View.GONE);
            banner_projection.setVisibility(View.GONE);
        }
        //用户
        if (resultSearchAll.getUserInfo().getUserInfoList().size() > 0) {
            // The user, works, news, cinema and post sections below all follow the same pattern:
            // show both header and list, clear, addAll, notify, or hide both when the list is
            // empty.
            ll_user.setVisibility(View.VISIBLE);
            rc_user.setVisibility(View.VISIBLE);
            userInfos.clear();
            userInfos.addAll(resultSearchAll.getUserInfo().getUserInfoList());
            searchUserAdapter.notifyDataSetChanged();
        } else {
            ll_user.setVisibility(View.GONE);
            rc_user.setVisibility(View.GONE);
        }
        //作品
        if (resultSearchAll.getMovieInfo().getMovieInfoList().size() > 0) {
            ll_movie.setVisibility(View.VISIBLE);
            rc_movie.setVisibility(View.VISIBLE);
            movies.clear();
            movies.addAll(resultSearchAll.getMovieInfo().getMovieInfoList());
            searchMoviesAdapter.notifyDataSetChanged();
        } else {
            ll_movie.setVisibility(View.GONE);
            rc_movie.setVisibility(View.GONE);
        }
        //热点资讯
        if (resultSearchAll.getMessageInfo().getMessageInfoList().size() > 0) {
            ll_message.setVisibility(View.VISIBLE);
            rc_message.setVisibility(View.VISIBLE);
            messages.clear();
            messages.addAll(resultSearchAll.getMessageInfo().getMessageInfoList());
            searchNewMovieAdapter.notifyDataSetChanged();
        } else {
            ll_message.setVisibility(View.GONE);
            rc_message.setVisibility(View.GONE);
        }
        //影院
        if (resultSearchAll.getCinemaInfo().getCinemaInfoList().size() > 0) {
            ll_cinema.setVisibility(View.VISIBLE);
            rc_cinema.setVisibility(View.VISIBLE);
            cinemas.clear();
            cinemas.addAll(resultSearchAll.getCinemaInfo().getCinemaInfoList());
            searchCinemaAdapter.notifyDataSetChanged();
        } else {
            ll_cinema.setVisibility(View.GONE);
            rc_cinema.setVisibility(View.GONE);
        }
        //动态
        if (resultSearchAll.getDynamicInfo().getDynamicInfoList().size() > 0) {
            ll_dynamic.setVisibility(View.VISIBLE);
            rc_dynamic.setVisibility(View.VISIBLE);
            dynamics.clear();
            dynamics.addAll(resultSearchAll.getDynamicInfo().getDynamicInfoList());
            searchDynamicAdapter.notifyDataSetChanged();
        } else {
            ll_dynamic.setVisibility(View.GONE);
            rc_dynamic.setVisibility(View.GONE);
        }
    }


    @Override
    public void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel) {
        // A successful join reply carries the room id that is used to enter the chat room; the
        // same reply object is passed on to ProjectionActivity once entry succeeds.
        EnterChatRoomData data = new EnterChatRoomData(baseModel.getData().getRoomId());
        data.setAvatar((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""));
        // The chat room nickname is the stored NICKNAME, or the fixed string shown here when the
        // stored value is empty. The avatar is the stored USERLOGO.
        data.setNick(((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")).isEmpty() ? "约影用户" : ((String) SharedPreferencesUtils.getParam(BaseContent.NICKNAME, "")));
        // Entering the chat room is a second asynchronous step. Each of its outcomes closes the
        // loading dialog opened in bannerListener before doing anything else.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        dissMissDialog();
                        Intent intent = new Intent(getContext(), ProjectionActivity.class);
                        intent.putExtra("role", "2");
                        intent.putExtra("resultJoinRoom", (Serializable) baseModel.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        dissMissDialog();
                        // Only failure code 13003 shows the projection-room dialog; every other
                        // code shows the logout-reminder dialog.
                        if (code == 13003) {
                            new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "您已被管理员提出此放映厅", null).show();
                        } else {
                            new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dissMissDialog();
                        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
                    }
                });
    }


    @Override
    public void joinMovieRoomFail() {
        dissMissDialog();
        new RemindLogoutDialog(Objects.requireNonNull(getContext()), "此账户已在其它设备登陆。如非本人操作，请尽快修改密码").show();
    }

    @Override
    public void joinMovieRoomError() {
        dissMissDialog();
    }

    @Override
    public void joinMovieRoomDeleted(int position) {
        dissMissDialog();
        new RemindProjectionDialog(Objects.requireNonNull(getActivity()), "放映厅已被解散", null).show();
    }

    /**
     * Handles actions on post items: follow, like, share and the "more" popup. Results come back
     * in sendUgcUserFollowSuccess, userThumbUpSuccess and getShareSuccess, each of which indexes
     * dynamics by the position passed here.
     */
    private SearchDynamicAdapter.StarDynamicListener starDynamicListener = new SearchDynamicAdapter.StarDynamicListener() {
        @Override
        public void attention(int position, boolean isAdd) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent1 = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent1);
            } else {
                // isAdd is sent to the server as "1" for add and "2" for remove; the other "1"
                // argument is passed through unchanged.
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), dynamics.get(position).getUserId(), isAdd ? "1" : "2", "1", position);
            }
        }

        @Override
        public void thumbUp(int position, boolean isAdd) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent1 = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent1);
            } else {
                mPresenter.userThumbUp(SharedPreferencesUtils.getUserId(), dynamics.get(position).getInfoCode(), isAdd ? "1" : "2", position);
            }
        }

        @Override
        public void share(int position, String cover) {
            // The chosen post and its cover are saved before the request, because showShareWindow
            // and onActivityResult read them after the reply, when the position is no longer
            // known.
            selectUgcDynamic = dynamics.get(position);
            shareCover = cover;
            // The title sent is "@" followed by the poster's name, and the content is the post
            // text; the presenter returns both to getShareSuccess along with the share data.
            mPresenter.getShareInfo("@" + dynamics.get(position).getUserName(), dynamics.get(position).getInfoContent(), SharedPreferencesUtils.getUserId(), "5", "", "", "", dynamics.get(position).getInfoCode(), "", "");
        }

        @Override
        public void more(int position) {
            showMoreWindow(position);
        }
    };

    @Override
    public void sendUgcUserFollowSuccess(int position, String follow) {
        if (follow.equals("1")) {
            dynamics.get(position).setUserIsFollow("1");
        } else {
            dynamics.get(position).setUserIsFollow("0");
        }
        searchDynamicAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void userThumbUpSuccess(String state, int position) {
        if (state.equals("1")) {
            dynamics.get(position).setUserIsThumbUp("1");
            // An empty count string is left as it is; a non-empty count must be an integer,
            // because Integer.parseInt is applied to it.
            if (!dynamics.get(position).getThumbUpNum().isEmpty()) {
                dynamics.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(dynamics.get(position).getThumbUpNum()) + 1));
            }
        } else {
            dynamics.get(position).setUserIsThumbUp("0");
            if (!dynamics.get(position).getThumbUpNum().isEmpty()) {
                dynamics.get(position).setThumbUpNum(String.valueOf(Integer.parseInt(dynamics.get(position).getThumbUpNum()) - 1));
            }
        }
        searchDynamicAdapter.notifyItemChanged(position, 1);
    }

    /**
     * The post being shared; it is set by share() and read by the friend shortcuts in
     * showShareWindow and by onActivityResult.
     */
    private ResultRecommend.UgcDynamic selectUgcDynamic;

    @Override
    public void getShareSuccess(BaseModel<ResultShare> baseModel, String title, String content) {
        showShareWindow(baseModel.getData(), title, content);
    }

    /**
     * Cover image of the post being shared, set together with selectUgcDynamic and passed to each
     * share target.
     */
    private String shareCover = "";

    /**
     * Builds a bottom popup with the share targets. The friend row is filled from the follow list
     * in the share reply, and the activity window is dimmed while the popup is open.
     */
    private void showShareWindow(ResultShare data, String title, String content) {

        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginCodeActivity.class));
        } else {
            // The view is inflated without a parent because a PopupWindow, not a view group, will
            // host it.
            @SuppressLint("InflateParams") View share_dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_share_white, null);
            PopupWindow shareDialog = new PopupWindow(share_dialog_view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both WxShareUtils buttons share the same URL, title, content, logo bitmap and cover;
            // they differ only in the boolean argument, true here and false for the other button.
            share_dialog_view.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
                shareDialog.dismiss();
                WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", data.getShareUrl(), title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), true, shareCover);
            });
            share_dialog_view.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
                //分享朋友圈
                shareDialog.dismiss();
                WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", data.getShareUrl(), title, content, BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), R.mipmap.logo), false, shareCover);
            });
            share_dialog_view.findViewById(R.id.tv_cancel).setOnClickListener(v -> shareDialog.dismiss());
            // Copies the share URL to the system clipboard as plain text and confirms it with a
            // toast.
            share_dialog_view.findViewById(R.id.ll_link).setOnClickListener(v -> {

                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", data.getShareUrl());
                clipboard.setPrimaryClip(clip);
                ToastUtil.show("链接已复制到粘贴板");
                shareDialog.dismiss();
            });
            // Both friend buttons open SearchFriendsActivity with request code 100; the chosen
            // friend comes back through onActivityResult.
            share_dialog_view.findViewById(R.id.ll_friends).setOnClickListener(v -> {
                SearchFriendsActivity.startActivityForResult(this, 100);
                shareDialog.dismiss();
            });
            share_dialog_view.findViewById(R.id.ll_all_friends).setOnClickListener(v -> {
                SearchFriendsActivity.startActivityForResult(this, 100);
                shareDialog.dismiss();
            });

            // Horizontal row of followed users taken from the share reply, so a post can be sent
            // straight to one of them.
            RecyclerView rc_friends = share_dialog_view.findViewById(R.id.rc_friends);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rc_friends.setLayoutManager(manager);

            List<ResultShare.FriendUser> frientListFU = new ArrayList<>();

            FriendsAdapter friendsAdapter = new FriendsAdapter(getContext(), frientListFU);
            // Tapping a friend opens a private chat that carries the selected post, using the
            // title and content from the share reply. Nothing happens if no post has been
            // selected.
            friendsAdapter.setFriendsListener(position -> {

                if (selectUgcDynamic != null) {
                    PrivateChatActivity.startActivityWithDynamic(getContext(), frientListFU.get(position).getFollowUserId(), frientListFU.get(position).getFollowNickName(), frientListFU.get(position).getFollowUserLogo(), selectUgcDynamic.getInfoCode(), title, content, shareCover);
                    shareDialog.dismiss();
                }
            });
            rc_friends.setAdapter(friendsAdapter);
            // The friend list is filled after the adapter has been attached, so a notify is needed
            // for the new items to appear.
            frientListFU.clear();
            frientListFU.addAll(data.getFollowList());
            friendsAdapter.notifyDataSetChanged();
            shareDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            shareDialog.setFocusable(true);
            // A transparent background, together with focusable and outside-touchable, lets a tap
            // outside the popup or the back key dismiss it.
            shareDialog.setBackgroundDrawable(new ColorDrawable(0x00000000));
            shareDialog.setOutsideTouchable(true);
            shareDialog.setTouchable(true);
            shareDialog.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Whichever way the popup closes, this listener restores full window opacity, undoing
            // the dimming applied right after it is shown.
            shareDialog.setOnDismissListener(() -> setBackgroundAlpha(1f));
            shareDialog.showAtLocation(share_dialog_view, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * Opens the "more" popup for one post. Its follow button shows the opposite of the post's
     * current follow state, and choosing it sends that opposite state to the server.
     */
    private void showMoreWindow(int position) {

        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_star_more, null);
        PopupWindow pw_more = new PopupWindow(rootView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_attention = rootView.findViewById(R.id.iv_attention);
        TextView tv_attention = rootView.findViewById(R.id.tv_attention);
        // A follow flag of "1" shows the unfollow label and icon; any other value shows follow.
        tv_attention.setText(dynamics.get(position).getUserIsFollow().equals("1") ? "取消关注" : "关注");
        iv_attention.setImageResource(dynamics.get(position).getUserIsFollow().equals("1") ? R.mipmap.icon_more_disattention : R.mipmap.icon_more_attention);


        iv_attention.setOnClickListener(v -> {

            pw_more.dismiss();
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent1 = new Intent(getContext(), LoginCodeActivity.class);
                startActivity(intent1);
            } else {
                // The request value is the opposite of the current flag: "1" (followed) sends "2",
                // and anything else sends "1". The reply updates the flag through
                // sendUgcUserFollowSuccess.
                mPresenter.sendUgcUserFollow(SharedPreferencesUtils.getUserId(), dynamics.get(position).getUserId(), dynamics.get(position).getUserIsFollow().equals("1") ? "2" : "1", "1", position);
            }

        });

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> pw_more.dismiss());

        // The chat and video entries only show a toast and close the popup.
        rootView.findViewById(R.id.ll_chat).setOnClickListener(v -> {
            ToastUtil.show(getContext(), "敬请期待");
            pw_more.dismiss();

        });
        rootView.findViewById(R.id.ll_video).setOnClickListener(v -> {
            ToastUtil.show(getContext(), "敬请期待");
            pw_more.dismiss();

        });
        pw_more.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pw_more.setFocusable(true);
        pw_more.setBackgroundDrawable(new BitmapDrawable());
        pw_more.setOutsideTouchable(true);
        pw_more.setTouchable(true);
        pw_more.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Popup dismissal restores opacity in the same way as in showShareWindow.
        pw_more.setOnDismissListener(() -> setBackgroundAlpha(1f));
        pw_more.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, so the fragment must be attached
        // when this is called; 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 101 and non-null data is handled. The title is
        // rebuilt as "@" plus the poster's name, the same as in share(), because the share reply
        // is no longer available here.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            if (selectUgcDynamic != null) {
                PrivateChatActivity.startActivityWithDynamic(getContext(), data.getStringExtra("userId"), data.getStringExtra("nickName"), data.getStringExtra("userLogo"), selectUgcDynamic.getInfoCode(), "@" + selectUgcDynamic.getUserName(), selectUgcDynamic.getInfoContent(), shareCover);
            }
        }
    }
}
