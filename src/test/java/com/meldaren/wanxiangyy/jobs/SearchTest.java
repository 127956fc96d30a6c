/*
 * Robolectric UI tests for the search screens, run against the in-process fake server inherited
 * from the test base: each test logs in or stays a guest, may seed `server.store()`, drives the
 * screens with clicks and keyboard actions, then checks views, toasts, started intents and stored
 * records. `openSearch` walks from launch to `SearchActivity`, and `imeSearch` types a keyword and
 * fires the keyboard's search action. `list` waits for an adapter to reach a row count and forces
 * a layout, so `row` can then read bound view holders. `tabs` and `tab` read and pick the result
 * tabs, and `searches` counts search calls as a before/after baseline.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CinemaActivity;
import com.meldaren.wanxiangyy.activities.CinemaListActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.activities.SearchActivity;
import com.meldaren.wanxiangyy.activities.SearchCinemaActivity;
import com.meldaren.wanxiangyy.activities.SearchCircleActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsBlackActivity;
import com.meldaren.wanxiangyy.activities.StarListActivity;
import com.meldaren.wanxiangyy.fragments.SearchAllFragment;
import com.meldaren.wanxiangyy.fragments.SearchDynamicFragment;
import com.meldaren.wanxiangyy.fragments.SearchMovieFragment;
import com.meldaren.wanxiangyy.fragments.SearchUserFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Search: everything from the Home search bar, cinemas, star circles, and the friend picker
 * that the share windows open.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class SearchTest extends AppTestBase {

    // ================================================================ helpers

    /** Launcher → splash → Main → the Home search bar. */
    private FragmentActivity openSearch() throws Exception {
        launch();
        // Idles before `next()` so the splash has had time to start Main, which `next()` then
        // returns as the next started activity.
        idleFor(3);
        Activity main = next();
        click(main, R.id.et_search);
        Activity search = next();
        // Fails here, not at the cast below, when the search bar opens anything other than the
        // search screen.
        assertTrue(search instanceof SearchActivity);
        return (FragmentActivity) search;
    }

    /** Types into the search field and presses the keyboard's search key. */
    private void imeSearch(Activity activity, int id, String text) {
        EditText et = activity.findViewById(id);
        et.setText(text);
        // `onEditorAction` runs the field's editor-action listener as the keyboard's search key
        // would, and `idleFor(1)` lets the queued work on the main looper run before the caller
        // asserts.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(1);
    }

    /**
     * Counts every recorded server call ending in `/searchAllInfoByName`, so searching the same
     * word twice counts twice; tests compare it with a count taken earlier or wait for it to reach
     * a total.
     */
    private int searches() {
        int n = 0;
        for (String call : server.calls()) {
            if (call.endsWith("/searchAllInfoByName")) {
                n++;
            }
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // A one-element array because the lambda can only capture effectively final locals; it
        // carries the match out of `waitFor`.
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments whose view exists count, so callers can use `getView()` straight
                // away; if several match, the last one in the manager's list is kept.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        // The unchecked cast holds because only objects passing `type.isInstance` are stored.
        return (T) found[0];
    }

    private RecyclerView list(Activity activity, int id, int atLeast) {
        return list(activity.getWindow().getDecorView(), id, atLeast);
    }

    private RecyclerView list(View root, int id, int atLeast) {
        RecyclerView rv = root.findViewById(id);
        // Waits for at least `atLeast` rows in the adapter, for example 10 for the first page of
        // the dynamic tab, before asking for any holder.
        waitFor(atLeast + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast);
        idleFor(1);
        // A list that was never laid out has no bound holders, and
        // `findViewHolderForAdapterPosition` would return null; it is measured 1080 wide and up to
        // 4000 tall, then laid out at the measured height.
        if (rv.getHeight() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        return rv;
    }

    private View row(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // Passing 0 as `id` returns the whole row view instead of a child; the assert fails when
        // the position has no bound holder.
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    private String tabs(Activity search) {
        SlidingTabLayout tabLayout = search.findViewById(R.id.tabLayout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            sb.append(tabLayout.getTitleView(i).getText()).append(' ');
        }
        // Titles are joined with single spaces and the trailing space is trimmed, giving strings
        // such as "全部 动态(99+)".
        return sb.toString().trim();
    }

    private void tab(Activity search, String prefix) {
        SlidingTabLayout tabLayout = search.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Matched by prefix because titles carry counts, such as "影视(3)", that a test may not
            // know in advance.
            if (tabLayout.getTitleView(i).getText().toString().startsWith(prefix)) {
                // The click goes to the title's parent view, the tab container, rather than to the
                // text view itself.
                click((View) tabLayout.getTitleView(i).getParent());
                idleFor(1);
                return;
            }
        }
        throw new AssertionError("no tab " + prefix + " in " + tabs(search));
    }

    private View popup() {
        // Returns the content of the most recently shown popup window, used here for the share
        // window's buttons.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private JsonObject user(String id) {
        return server.store().user(id);
    }

    // ================================================================ search everything

    @Test
    public void searchEverythingFromTheHomeSearchBarAndOpenAResult() throws Exception {
        logIn("13800000001");
        FragmentActivity search = openSearch();
        RecyclerView hot = list(search, R.id.rc_hot, 5);
        // The first hot-search row comes from the server's seeded data, so it is known before any
        // search.
        assertEquals("长夜将明", ((TextView) row(hot, 0, R.id.tv_hot)).getText().toString());

        imeSearch(search, R.id.et_search, "林一舟");
        waitFor("the result tabs", () -> search.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        String tabs = tabs(search);
        // The tab order and the star count of exactly 1 are fixed for this keyword, and no cinema
        // tab is shown for it.
        assertTrue(tabs, tabs.startsWith("全部 明星(1) 动态("));
        assertTrue(tabs, tabs.contains("影视("));
        assertFalse(tabs, tabs.contains("影院("));
        // Compares the first tab title's text colour with white, so titles drawn invisibly on the
        // white bar fail the test.
        assertNotEquals("tab titles drawn white on white", Color.WHITE,
                ((SlidingTabLayout) search.findViewById(R.id.tabLayout)).getTitleView(0).getCurrentTextColor());
        SearchAllFragment all = fragment(search, SearchAllFragment.class);
        waitFor("the featured star", () -> "林一舟".equals(((TextView) all.getView().findViewById(R.id.tv_star_name)).getText().toString()));
        assertEquals("演员", ((TextView) all.getView().findViewById(R.id.tv_occupation)).getText().toString());
        screenshot(search, "search-all");

        tab(search, "影视");
        RecyclerView movies = list(fragment(search, SearchMovieFragment.class).getView(), R.id.rc_movie, 1);
        String first = ((TextView) row(movies, 0, R.id.tv_name)).getText().toString();
        click(row(movies, 0, R.id.ll_content));
        Intent detail = nextIntent();
        assertEquals(LookDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Looks up the stored movie by the `movieCode` extra and checks that its name equals the
        // clicked row's name.
        assertEquals(first, server.store().find("movies", "movieCode", detail.getStringExtra("movieCode")).get("movieName").getAsString());
    }

    @Test
    public void historyIsKeptNewestFirstFiveAtMostAndCleared() throws Exception {
        FragmentActivity search = openSearch();
        // "江城" is searched twice. History after each step: 星河; 江城,星河; … ; 小熊,山川,归途,长夜,江城 once 星河
        // falls off at six; then 江城 again moves to the front without a duplicate, giving the
        // asserted 江城,小熊,山川,归途,长夜.
        for (String word : new String[]{"星河", "江城", "长夜", "归途", "山川", "小熊", "江城"}) {
            ((EditText) search.findViewById(R.id.et_search)).setText(word);
            click(search, R.id.tv_search);
        }
        // All seven button searches must reach the server before the chips are read.
        waitFor("the seven searches", () -> searches() >= 7);
        ViewGroup group = search.findViewById(R.id.group);
        StringBuilder chips = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            chips.append(((TextView) group.getChildAt(i).findViewById(R.id.tv_label)).getText()).append(',');
        }
        assertEquals("江城,小熊,山川,归途,长夜,", chips.toString());

        // A searched word joins the hot searches; the history is still there on the next visit.
        search.finish();
        FragmentActivity again = openSearch();
        RecyclerView hot2 = list(again, R.id.rc_hot2, 1);
        // On the next visit, the twice-searched word is the first row of the second hot list.
        assertEquals("江城", ((TextView) row(hot2, 0, R.id.tv_hot)).getText().toString());
        ViewGroup kept = again.findViewById(R.id.group);
        assertEquals(5, kept.getChildCount());

        // Tapping a chip searches it again; the trash can clears the history.
        int before = searches();
        // Child 3 in 江城,小熊,山川,归途,长夜 is 归途, which the field must show afterwards.
        click(kept.getChildAt(3).findViewById(R.id.tv_label));
        waitFor("the chip's search", () -> searches() > before);
        waitFor("its results", () -> again.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals("归途", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        ((EditText) again.findViewById(R.id.et_search)).setText("");
        click(again, R.id.iv_delete_history);
        assertEquals(View.GONE, again.findViewById(R.id.fl_search_history).getVisibility());
    }

    @Test
    public void emptyKeywordSignedOutAndNothingFound() throws Exception {
        FragmentActivity search = openSearch();
        // An empty keyword is rejected with a toast before the login check; a real keyword from a
        // guest then gets the login toast.
        imeSearch(search, R.id.et_search, "");
        assertEquals("请先输入搜索内容", toast());
        imeSearch(search, R.id.et_search, "长夜");
        assertEquals("请先登录", toast());
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        click(search, R.id.tv_search);
        idleFor(1);
        // Neither keyboard attempt nor an empty button press reached the search endpoint.
        assertEquals(0, searches());

        // The search button searches without the login the keyboard asks for (slip lead left as it is).
        ((EditText) search.findViewById(R.id.et_search)).setText("没有这个词");
        click(search, R.id.tv_search);
        waitFor("the empty result", () -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // With no results, the empty view and the projection entry are shown and the result tabs
        // are hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_projection).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void countsAbove99ShowAs99PlusAndATabPagesByTen() throws Exception {
        // Seeds 120 posts by user 10002, each containing the keyword, with times one minute apart
        // and the newest first.
        for (int i = 0; i < 120; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("infoCode", "X" + i);
            post.addProperty("type", "1");
            post.addProperty("userId", "10002");
            post.addProperty("infoContent", "第" + i + "次观影打卡");
            post.addProperty("time", System.currentTimeMillis() - i * 60000L);
            server.store().list("posts").add(post);
        }
        logIn("13800000001");
        FragmentActivity search = openSearch();
        imeSearch(search, R.id.et_search, "观影打卡");
        waitFor("the result tabs", () -> tabs(search).contains("动态("));
        // 120 matches exceed 99, so the count shows as "99+"; only the all tab and the dynamic tab
        // appear for this keyword.
        assertEquals("全部 动态(99+)", tabs(search));

        tab(search, "动态");
        RecyclerView rv = list(fragment(search, SearchDynamicFragment.class).getView(), R.id.rc_dynamic, 10);
        assertEquals(10, rv.getAdapter().getItemCount());
        // A long scroll reaches the end of the first page of 10 and should load the next, taking
        // the adapter to 20.
        rv.scrollBy(0, 20000);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 20);
    }

    @Test
    public void likeFollowShareAndJoinARoomFromTheResults() throws Exception {
        logIn("13800000001");
        FragmentActivity search = openSearch();
        imeSearch(search, R.id.et_search, "江城");
        SearchAllFragment all = fragment(search, SearchAllFragment.class);
        RecyclerView dynamics = list(all.getView(), R.id.rc_dynamic, 1);

        click(row(dynamics, 0, R.id.iv_heart));
        // The like must reach the store as a record pairing user 10001 with post I004, the first
        // dynamic for this keyword.
        waitFor("the like", () -> server.store().list("likes").stream().anyMatch(l ->
                "10001".equals(l.get("userId").getAsString()) && "I004".equals(l.get("infoCode").getAsString())));
        click(row(dynamics, 0, R.id.tv_attention));
        // Following adds the post author 10004 to user 10001's follows array.
        waitFor("the follow", () -> user("10001").getAsJsonArray("follows").toString().contains("10004"));

        click(row(dynamics, 0, R.id.iv_share));
        waitFor("the share window", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(popup().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());

        Banner banner = all.getView().findViewById(R.id.banner_projection);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager2 pager = banner.getViewPager2();
        // ViewPager2's first child is its internal RecyclerView; it is measured and laid out at
        // 1080 by 600 so the current page has a bound holder to click.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 600);
        click(pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView);
        Intent room = null;
        // Polls up to 100 idle rounds for a started activity, since the start can come after
        // asynchronous work following the click.
        for (int i = 0; i < 100 && room == null; i++) {
            idleFor(1);
            room = nextIntent();
        }
        assertNotNull("ProjectionActivity was not started", room);
        assertEquals(ProjectionActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("2", room.getStringExtra("role"));
        // Joining also adds user 10001 to room R002's members in the store.
        assertTrue(server.store().find("rooms", "roomId", "R002").getAsJsonArray("members").toString().contains("10001"));
    }

    @Test
    public void theUserTabFollowsAUser() throws Exception {
        logIn("13800000001");
        FragmentActivity search = openSearch();
        imeSearch(search, R.id.et_search, "旅人");
        waitFor("the user tab", () -> tabs(search).contains("用户(1)"));
        tab(search, "用户");
        RecyclerView users = list(fragment(search, SearchUserFragment.class).getView(), R.id.rc_user, 1);
        click(row(users, 0, R.id.fl_attention));
        waitFor("the follow", () -> user("10001").getAsJsonArray("follows").toString().contains("10004"));
        // After the follow, the row must switch to "已关注" and show a fan count of 1.
        waitFor("the followed row", () -> "已关注".equals(((TextView) row(users, 0, R.id.tv_attention)).getText().toString()));
        assertEquals("1", ((TextView) row(users, 0, R.id.tv_fans_num)).getText().toString());
    }

    // ================================================================ cinemas

    @Test
    public void searchCinemasByNameAndOpenOne() throws Exception {
        logIn("13800000001");
        // The cinema list is started directly, without going through Main.
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), CinemaListActivity.class));
        click(list, R.id.iv_search);
        Activity search = next();
        assertTrue(search instanceof SearchCinemaActivity);
        imeSearch(search, R.id.et_search, "国贸");
        RecyclerView rv = list(search, R.id.rc_cinema, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("万象影城（国贸店）", ((TextView) row(rv, 0, R.id.tv_name)).getText().toString());
        click(row(rv, 0, R.id.ll_content));
        Intent cinema = nextIntent();
        assertEquals(CinemaActivity.class.getName(), cinema.getComponent().getClassName());
        // The clicked row hands its cinema number to `CinemaActivity` as the `cinemaNo` extra.
        assertEquals("C001", cinema.getStringExtra("cinemaNo"));
    }

    @Test
    public void cinemaSearchKeepsFiveChecksEmptyAndAsksAGuestToLogIn() throws Exception {
        // No login here, so the later cinema tap checks the guest path.
        Activity search = start(new Intent(RuntimeEnvironment.getApplication(), SearchCinemaActivity.class));
        imeSearch(search, R.id.et_search, "");
        assertEquals("请先输入搜索内容", toast());
        for (String word : new String[]{"万象", "星光", "浦江", "影城", "外滩", "三里屯"}) {
            // one at a time: an earlier search's answer must not land after the last one's
            int before = server.calls().size();
            imeSearch(search, R.id.et_search, word);
            waitFor("the search for " + word, () -> server.calls().size() > before);
            // Real time passes so the answer can be delivered before the looper is idled and the
            // next word is sent.
            Thread.sleep(150);
            idleFor(1);
        }
        RecyclerView rv = list(search, R.id.rc_cinema, 1);
        // The first visible row must belong to the last word, 三里屯, not to an earlier search.
        waitFor("the last search's cinema", () -> rv.getChildCount() > 0
                && "星光国际影城（三里屯店）".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        click(search, R.id.tv_cancel);
        ViewGroup group = search.findViewById(R.id.group);
        assertEquals(5, group.getChildCount());
        // Six words with a cap of five drop 万象; newest first gives 三里屯,外滩,影城,浦江,星光, so child 0 is
        // 三里屯 and child 4 is 星光.
        assertEquals("三里屯", ((TextView) group.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        click(group.getChildAt(4).findViewById(R.id.tv_label));
        waitFor("the tag's search", () -> "星光".equals(((EditText) search.findViewById(R.id.et_search)).getText().toString())
                && search.findViewById(R.id.refresh).getVisibility() == View.VISIBLE);
        RecyclerView again = list(search, R.id.rc_cinema, 1);
        click(row(again, 0, R.id.ll_content));
        // A guest tapping a cinema is sent to the code login screen instead of the cinema.
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(search, R.id.tv_cancel);
        click(search, R.id.iv_trash);
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
    }

    // ================================================================ star circles

    @Test
    public void searchStarCirclesThenJoinAndLeave() throws Exception {
        logIn("13800000004");
        Activity stars = start(new Intent(RuntimeEnvironment.getApplication(), StarListActivity.class));
        // The keyword is typed on the star list; the circle search screen opens with it and
        // already shows results.
        type(stars, R.id.et_search, "苏");
        click(stars, R.id.iv_search);
        Activity search = next();
        assertTrue(search instanceof SearchCircleActivity);
        RecyclerView rv = list(search, R.id.rc_search_result, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("苏晚晴", ((TextView) row(rv, 0, R.id.tv_name)).getText().toString());
        // The same TextView is re-read after each click, so the test expects the row to update in
        // place.
        TextView state = (TextView) row(rv, 0, R.id.tv_attention);
        assertEquals("关注", state.getText().toString());
        click(row(rv, 0, R.id.fl_attention));
        waitFor("joined", () -> "已关注".equals(state.getText().toString()));
        // Joining adds SC02 to user 10004's circles array in the store, and leaving removes it
        // again.
        assertTrue(user("10004").getAsJsonArray("circles").toString().contains("SC02"));
        click(row(rv, 0, R.id.fl_attention));
        waitFor("left", () -> "关注".equals(state.getText().toString()));
        assertFalse(user("10004").getAsJsonArray("circles").toString().contains("SC02"));
    }

    @Test
    public void circleSearchWantsAKeywordAndShowsWhenNothingMatches() throws Exception {
        Activity search = start(new Intent(RuntimeEnvironment.getApplication(), SearchCircleActivity.class));
        click(search, R.id.tv_search);
        // Searching with an empty field only shows a toast.
        assertEquals("请输入明星关键字", toast());
        type(search, R.id.et_circle, "没有这个明星");
        click(search, R.id.tv_search);
        waitFor("the empty view", () -> search.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
    }

    // ================================================================ friends

    @Test
    public void shareToAFriendPickedFromTheFriendSearch() throws Exception {
        logIn("13800000001");
        FragmentActivity search = openSearch();
        imeSearch(search, R.id.et_search, "江城");
        SearchAllFragment all = fragment(search, SearchAllFragment.class);
        RecyclerView dynamics = list(all.getView(), R.id.rc_dynamic, 1);
        click(row(dynamics, 0, R.id.iv_share));
        waitFor("the share window", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(popup().findViewById(R.id.ll_all_friends));
        Intent pick = nextIntent();
        // The pick intent is started by hand so that its result can later be delivered back with
        // that same intent.
        Activity friends = start(pick);
        assertTrue(friends instanceof SearchFriendsActivity);
        RecyclerView list = list(friends, R.id.rc_friends, 1);
        assertEquals(1, list.getAdapter().getItemCount());

        imeSearch(friends, R.id.et_search, "猫");
        RecyclerView found = list(friends, R.id.rc_search_friends, 1);
        assertEquals("追剧的猫", ((TextView) row(found, 0, R.id.tv_name)).getText().toString());
        click(row(found, 0, R.id.ll_content));
        assertTrue(friends.isFinishing());
        // Picking a friend finishes the picker with result code 101 and the friend's user id
        // 10002.
        assertEquals(101, shadowOf(friends).getResultCode());
        Intent chosen = shadowOf(friends).getResultIntent();
        assertEquals("10002", chosen.getStringExtra("userId"));
        // Handing the result to the search activity makes it open a private chat with the chosen
        // friend.
        shadowOf(search).receiveResult(pick, 101, chosen);
        idleFor(1);
        Intent chat = nextIntent();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void friendPickersCheckTheKeywordAndHandBackTheFriendsPicture() throws Exception {
        logIn("13800000001");
        Activity friends = start(new Intent(RuntimeEnvironment.getApplication(), SearchFriendsActivity.class));
        list(friends, R.id.rc_friends, 1);
        imeSearch(friends, R.id.et_search, "");
        // An empty keyword never calls the friend-search endpoint.
        assertFalse(server.calls().toString().contains("getAndSearchUserFriend"));
        imeSearch(friends, R.id.et_search, "旅人");
        // 旅人 is a user but not a friend of 10001, so the friend search shows its empty view.
        waitFor("no friend found", () -> friends.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        Activity black = start(new Intent(RuntimeEnvironment.getApplication(), SearchFriendsBlackActivity.class));
        RecyclerView list = list(black, R.id.rc_friends, 1);
        click(row(list, 0, R.id.ll_content));
        Intent chosen = shadowOf(black).getResultIntent();
        assertEquals(101, shadowOf(black).getResultCode());
        assertEquals("追剧的猫", chosen.getStringExtra("nickName"));
        // The blacklist picker returns the friend's nickname and the same `userLogo` the store
        // holds for user 10002.
        assertEquals(user("10002").get("userLogo").getAsString(), chosen.getStringExtra("userLogo"));
    }
}
