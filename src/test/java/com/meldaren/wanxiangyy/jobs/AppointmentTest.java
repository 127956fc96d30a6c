/*
 * Drives the meet-up screens end to end and checks both what they show and what lands in the test
 * server's store (server.store()). Each test logs in or stays logged out, reaches a screen through
 * launch, start or next, then polls with waitFor, because loads and posts finish asynchronously.
 * row and rowText scroll a RecyclerView until the wanted holder is bound, so asserts read real
 * rows. list picks a MyAppointmentFragment tab by its "type" argument, and outside finds a view by
 * id while skipping a list whose rows reuse that id. The seeded meet-ups P001, P002 and P003 and
 * the three text constants tie the asserts to the server's seed data.
 */
package com.meldaren.wanxiangyy.jobs;

import static com.meldaren.wanxiangyy.jobs.CinemaTest.assertBefore;
import static com.meldaren.wanxiangyy.jobs.CinemaTest.count;
import static com.meldaren.wanxiangyy.jobs.CinemaTest.text;
import static com.meldaren.wanxiangyy.jobs.CinemaTest.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AppointmentActivity;
import com.meldaren.wanxiangyy.activities.CreateAppointmentActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.MyAppointmentActivity;
import com.meldaren.wanxiangyy.activities.NearbyAppointmentActivity;
import com.meldaren.wanxiangyy.activities.NearbyUserActivity;
import com.meldaren.wanxiangyy.activities.SelectCinemaActivity;
import com.meldaren.wanxiangyy.activities.SelectMovieActivity;
import com.meldaren.wanxiangyy.activities.SignUpAppointmentActivity;
import com.meldaren.wanxiangyy.fragments.MyAppointmentFragment;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Cinema meet-ups: the Appointment page of Home and the nearby feed (like, follow, sign up, share),
 * creating one from cinema, film and showtime, its page (sign up, comments, likes), the owner
 * picking a companion, my meet-ups with deleting one's own, and the users nearby.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class AppointmentTest extends AppTestBase {

    /**
     * Remark texts of the seeded meet-ups. Going by the asserts, HOTPOT is P001, SPARE_TICKET is
     * P002, and ENDED is P003, which has already taken place and ends up deleted in the
     * my-meet-ups test.
     */
    private static final String HOTPOT = "周末一起看《长夜将明》，看完去吃火锅。";
    private static final String SPARE_TICKET = "多一张票，想找个同样喜欢科幻的人。";
    private static final String ENDED = "求请客看IMAX！";

    @Test
    public void homeMeetUpsToLikeFollowSignUpAndShare() throws Exception {
        Activity main = toAppointmentPage();
        RecyclerView rc = main.findViewById(R.id.rc_appointment);
        // Exactly two rows: the ended P003 is filtered out of Home, as the next asserts confirm.
        waitFor("the meet-ups", () -> count(rc) == 2);
        // newest first; the one that has taken place is not offered
        assertBefore(screen(main), SPARE_TICKET, HOTPOT);
        assertFalse(screen(main).contains(ENDED));
        // Liking while logged out changes nothing on the server. It only starts the login-code
        // screen, which is checked through the next started intent.
        click(row(rc, 0).findViewById(R.id.iv_heart));
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());

        // logIn returns the user id, which is used below to look this user up in follows and
        // signUps.
        String me = logIn("13800000004");
        // Logging in reloads the list. Row 1 (P001) switching to 已报名 for this user shows that the
        // reload used the new login.
        waitFor("the reload after login", () -> count(rc) == 2 && "已报名".equals(rowText(rc, 1, R.id.tv_sign_up)));
        View spare = row(rc, 0);
        // Row 0 is P002, owned by 10003, whom this user does not follow yet, so the follow button
        // is visible. Following hides it and adds 10003 to the stored follows.
        assertEquals(View.VISIBLE, spare.findViewById(R.id.tv_attention).getVisibility());
        click(spare.findViewById(R.id.tv_attention));
        waitFor("the follow", () -> row(rc, 0).findViewById(R.id.tv_attention).getVisibility() == View.GONE);
        assertTrue(server.store().user(me).getAsJsonArray("follows").toString().contains("10003"));

        click(row(rc, 0).findViewById(R.id.iv_heart));
        // The count is read from the re-bound row each poll, so it reflects the like once the
        // server answers.
        waitFor("the like", () -> "1".equals(rowText(rc, 0, R.id.tv_heart_num)));
        assertEquals("立即报名", rowText(rc, 0, R.id.tv_sign_up));
        // The button reads 立即报名 before signing up. Afterwards it reads 已报名, and the store's
        // signUps for P002 holds this user's id.
        click(row(rc, 0).findViewById(R.id.tv_sign_up));
        waitFor("the sign-up", () -> "已报名".equals(rowText(rc, 0, R.id.tv_sign_up)));
        assertTrue(appointment("P002").getAsJsonArray("signUps").toString().contains(me));

        // Share opens a separate window found through topWindow. Its copy-link item puts a link
        // carrying code=P002 on the system clipboard.
        click(row(rc, 0).findViewById(R.id.iv_share));
        waitFor("the share window", () -> topWindow().findViewById(R.id.ll_link) != null);
        click(topWindow().findViewById(R.id.ll_link));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("code=P002"));
    }

    @Test
    public void nearbyMeetUpsStayNearestFirstAfterLoggingIn() throws Exception {
        // Started directly and logged out. This list is ordered by distance from the stored
        // position, so P001 comes before P002, the reverse of the Home page order.
        Activity nearby = start(new Intent(RuntimeEnvironment.getApplication(), NearbyAppointmentActivity.class));
        RecyclerView rc = nearby.findViewById(R.id.rc_nearby_appointment);
        waitFor("the meet-ups", () -> count(rc) == 2);
        // the stored position is nearer Guomao (P001) than Sanlitun (P002)
        assertBefore(screen(nearby), HOTPOT, SPARE_TICKET);
        click(row(rc, 0).findViewById(R.id.iv_heart));
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());

        logIn("13800000004");
        // After login the same nearest-first order holds, and row 0 (P001) now shows 已报名 for this
        // user.
        waitFor("the reload after login", () -> "已报名".equals(rowText(rc, 0, R.id.tv_sign_up)));
        assertBefore(screen(nearby), HOTPOT, SPARE_TICKET);
        // The add button leads to cinema selection, the first step of creating a meet-up.
        click(nearby, R.id.iv_add);
        assertEquals(SelectCinemaActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void createAMeetUpFromCinemaFilmAndShowtime() throws Exception {
        String me = logIn("13800000001");
        Activity main = toAppointmentPage();
        click(main, R.id.iv_add);
        Activity cinemas = next();
        assertTrue(cinemas instanceof SelectCinemaActivity);
        RecyclerView rc = cinemas.findViewById(R.id.rc_cinema);
        waitFor("the cinemas", () -> count(rc) > 0);
        // Next does nothing before a cinema is chosen
        assertFalse(cinemas.findViewById(R.id.tv_next).performClick());
        // The first cinema row is C001, as the store assert at the end confirms.
        click(row(rc, 0).findViewById(R.id.ll_content));
        click(cinemas, R.id.tv_next);
        Activity film = next();
        assertTrue(film instanceof SelectMovieActivity);
        waitFor("the showtimes", () -> film.findViewById(R.id.rc_arrangement) != null && count(film.findViewById(R.id.rc_arrangement)) > 0);
        // Next does nothing before a showtime is chosen
        while (nextIntent() != null) {
            // what the screens before started
        }
        // The loop above has emptied the queue of started intents, so a null here proves that Next
        // without a showtime started nothing.
        click(film, R.id.tv_next);
        assertNull(nextIntent());
        // The first showtime of the first film is 19:30. The create screen receives it as
        // filmTime, today's date plus the time.
        click(row(film.findViewById(R.id.rc_arrangement), 0).findViewById(R.id.iv_select));
        click(film, R.id.tv_next);
        Activity create = next();
        assertTrue(create instanceof CreateAppointmentActivity);
        assertEquals(today() + " 19:30", create.getIntent().getStringExtra("filmTime"));

        // Validation runs in order: fee type first, then the remark. Each failure shows a toast
        // and keeps the screen open.
        click(create, R.id.tv_next);
        assertEquals("请选择费用方式", toast());
        click(create, R.id.tv_type2);
        click(create, R.id.tv_next);
        assertEquals("请填写备注信息", toast());
        type(create, R.id.et_input, "有人一起看IMAX吗？我请客");
        // The counter counts characters against 100: 有人一起看 is 5, IMAX brings it to 9, and 吗？我请客
        // adds 5, giving 14/100.
        assertEquals("14/100", text(create, R.id.tv_count));
        click(create, R.id.tv_next);
        // Publishing finishes the screen. Waiting on isFinishing covers the asynchronous post.
        waitFor("the publishing", create::isFinishing);

        // The test expects the new meet-up at index 0 of the stored list. Its fields echo each
        // choice: cinema C001, film F001, "2" from the tv_type2 option, and the showtime.
        JsonObject made = server.store().list("appointments").get(0);
        assertEquals(me, made.get("userId").getAsString());
        assertEquals("C001", made.get("cinemaNo").getAsString());
        assertEquals("F001", made.get("filmCode").getAsString());
        assertEquals("2", made.get("consumeType").getAsString());
        assertEquals(today() + " 19:30", made.get("appointmentTime").getAsString());
        Activity mine = start(new Intent(RuntimeEnvironment.getApplication(), MyAppointmentActivity.class));
        waitFor("my meet-ups", () -> screen(mine).contains("有人一起看IMAX吗？我请客"));
    }

    @Test
    public void choosingAnotherFilmDropsTheShowtimeChosenForTheFirst() throws Exception {
        logIn("13800000001");
        // Started with cinemaNo C001, as the cinema screen would pass it. The banner first shows
        // the film whose first showtime is 19:30.
        Activity film = start(new Intent(RuntimeEnvironment.getApplication(), SelectMovieActivity.class).putExtra("cinemaNo", "C001"));
        waitFor("the showtimes", () -> film.findViewById(R.id.rc_arrangement) != null && count(film.findViewById(R.id.rc_arrangement)) > 0);
        assertEquals("长夜将明", text(film, R.id.tv_movie_name));
        click(row(film.findViewById(R.id.rc_arrangement), 0).findViewById(R.id.iv_select));

        // swipe the film banner on to the next film
        Banner<?, ?> banner = film.findViewById(R.id.banner_projection);
        // Advances the banner at most three times and stops as soon as the second film's name
        // shows. Idling after each step gives the name time to update.
        for (int i = 0; i < 3 && !"星河彼岸".equals(text(film, R.id.tv_movie_name)); i++) {
            banner.setCurrentItem(banner.getCurrentItem() + 1);
            idleFor(1);
        }
        assertEquals("星河彼岸", text(film, R.id.tv_movie_name));
        // Next must start nothing, because the showtime picked for the first film may not carry
        // over to the second.
        click(film, R.id.tv_next);
        assertNull("a showtime of the first film went with the second", nextIntent());

        // The second film's first showtime is 20:10, so the extras carry F002 and today's date
        // plus 20:10.
        waitFor("its showtimes", () -> count(film.findViewById(R.id.rc_arrangement)) > 0
                && "20:10".equals(rowText(film.findViewById(R.id.rc_arrangement), 0, R.id.tv_time)));
        click(row(film.findViewById(R.id.rc_arrangement), 0).findViewById(R.id.iv_select));
        click(film, R.id.tv_next);
        Intent create = nextIntent();
        assertEquals("F002", create.getStringExtra("filmCode"));
        assertEquals(today() + " 20:10", create.getStringExtra("filmTime"));
    }

    @Test
    public void meetUpPageSignUpCommentAndLikes() throws Exception {
        String me = logIn("13800000001");
        // P001's seed gives one sign-up and one comment, which the counters below start from.
        Activity page = openMeetUp("P001");
        assertEquals("长夜将明", text(page, R.id.tv_film_name));
        assertEquals("万象影城（国贸店）", text(page, R.id.tv_cinema_name));
        assertEquals("AA制", text(page, R.id.tv_type));
        assertEquals("1人已报名", text(page, R.id.tv_remind));
        assertEquals("1评论", text(page, R.id.tv_comment_count));

        // Signing up swaps the button text and raises the counter from 1人 to 2人.
        click(page, R.id.tv_sign_up);
        waitFor("the sign-up", () -> "已报名".equals(text(page, R.id.tv_sign_up)));
        assertEquals("2人已报名", text(page, R.id.tv_remind));

        // The comment box opens in its own window. topWindow gives its root, so its input and send
        // views can be found.
        click(page, R.id.fl_input_comment);
        View input = topWindow();
        // Sending an empty box leaves the store with only the one seeded comment for P001.
        click(input.findViewById(R.id.tv_send));
        assertEquals("an empty comment is not sent", 1, comments("P001"));
        ((TextView) input.findViewById(R.id.et_input)).setText("算我一个！");
        click(input.findViewById(R.id.tv_send));
        waitFor("the comment", () -> screen(page).contains("算我一个！"));
        assertEquals("2评论", text(page, R.id.tv_comment_count));

        RecyclerView rc = page.findViewById(R.id.rc_comment);
        // The test expects the first comment row to be the first stored comment, whose thumbs gain
        // this user's id after the like.
        click(row(rc, 0).findViewById(R.id.iv_heart));
        waitFor("the comment like", () -> server.store().list("comments").get(0).getAsJsonArray("thumbs").toString().contains(me));

        // already liked by this user in the seed
        assertEquals("1", text(page, R.id.tv_heart_num));
        // The page's own heart shares the id iv_heart with the comment rows, so outside searches
        // the decor view but skips rc. Unliking takes the counter from 1 to the 赞 text shown at
        // zero.
        click(outside(page.getWindow().getDecorView(), R.id.iv_heart, rc));
        waitFor("the unlike", () -> "赞".equals(text(page, R.id.tv_heart_num)));
        // The cinema row opens the cinema screen with cinemaNo C001.
        click(page, R.id.ll_cinema);
        assertEquals("C001", nextIntent().getStringExtra("cinemaNo"));
    }

    @Test
    public void ownerPicksACompanionFromTheApplicants() throws Exception {
        // This account owns P001, so its sign-up button is hidden.
        logIn("13800000002");
        Activity page = openMeetUp("P001");
        assertEquals(View.GONE, page.findViewById(R.id.tv_sign_up).getVisibility());
        // The applicants row opens the sign-up list, and its title shows the applicant count in
        // brackets.
        click(page, R.id.ll_user_list);
        Activity applicants = next();
        assertTrue(applicants instanceof SignUpAppointmentActivity);
        RecyclerView rc = applicants.findViewById(R.id.rc_user);
        waitFor("the applicants", () -> count(rc) == 1);
        assertEquals("报名中(1)", text(applicants, R.id.tv_title));
        assertTrue(screen(applicants).contains("电影旅人"));

        // nothing happens before one is chosen
        click(applicants, R.id.tv_next);
        assertFalse(applicants.isFinishing());
        // Choosing the only applicant finishes the screen and toasts the choice. It also sets that
        // sign-up's status to "1", after which P001's page announces the chosen companion in
        // tv_remind.
        click(row(rc, 0).findViewById(R.id.iv_select));
        click(applicants, R.id.tv_next);
        waitFor("the choice", applicants::isFinishing);
        assertEquals("已选定@电影旅人为赴约人", toast());
        assertTrue(appointment("P001").getAsJsonArray("signUps").toString().contains("\"status\":\"1\""));
        assertEquals("电影旅人获得赴约资格", text(openMeetUp("P001"), R.id.tv_remind));
    }

    @Test
    public void myMeetUpsStartedSignedUpAndUpcomingAndDeletingMine() throws Exception {
        logIn("13800000001");
        Activity main = toAppointmentPage();
        click(main, R.id.ll_my_appointment);
        // The result is typed as FragmentActivity because list needs its fragment manager.
        FragmentActivity mine = next();
        assertTrue(mine instanceof MyAppointmentActivity);
        // Each tab is a MyAppointmentFragment told apart by its "type" argument. Going by the
        // asserts, "2", "4" and "5" are the started, signed-up and upcoming lists.
        RecyclerView started = list(mine, "2");
        RecyclerView signedUp = list(mine, "4");
        RecyclerView upcoming = list(mine, "5");
        waitFor("the three lists", () -> count(started) == 1 && count(signedUp) == 1 && count(upcoming) == 1);
        // Only the started list holds the ended P003, marked 已结束. The upcoming row is marked 待赴约.
        assertEquals("已结束", rowText(started, 0, R.id.tv_sign_up));
        assertEquals(ENDED, rowText(started, 0, R.id.tv_content));
        assertEquals(SPARE_TICKET, rowText(signedUp, 0, R.id.tv_content));
        assertEquals("待赴约", rowText(upcoming, 0, R.id.tv_sign_up));

        // The more button opens a window with a delete item. Deleting removes the row and removes
        // P003 from the store.
        click(row(started, 0).findViewById(R.id.iv_more));
        click(topWindow().findViewById(R.id.tvDel));
        waitFor("the deletion", () -> count(started) == 0);
        assertNull(appointment("P003"));
    }

    @Test
    public void usersNearbyNearestFirstOpenTheirPage() throws Exception {
        logIn("13800000001");
        Activity main = toAppointmentPage();
        click(main, R.id.fl_nearby_user);
        Activity nearby = next();
        assertTrue(nearby instanceof NearbyUserActivity);
        RecyclerView rc = nearby.findViewById(R.id.rc_nearby_user);
        waitFor("the users", () -> count(rc) == 2);
        // 10003 lives in Shanghai; the user is not listed to himself
        assertBefore(screen(nearby), "电影旅人", "追剧的猫");
        assertFalse(screen(nearby).contains("夜行观众") || screen(nearby).contains("影迷小王"));
        // Row 1 is the farther user. The check runs on the bundle's string form, so only the id
        // 10002 is pinned, not the key it is stored under.
        click(row(rc, 1).findViewById(R.id.ll_content));
        Intent other = nextIntent();
        assertEquals(OthersActivity.class.getName(), other.getComponent().getClassName());
        assertTrue(other.getExtras().toString().contains("10002"));
    }

    // ------------------------------------------------------------------ helpers

    private Activity toAppointmentPage() throws Exception {
        // launch followed by three idle seconds gives the app time to reach the main activity,
        // which next returns. Tab 0 is the meet-up page.
        launch();
        idleFor(3);
        Activity main = next();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        idleFor(1);
        return main;
    }

    private Activity openMeetUp(String infoCode) throws Exception {
        Activity page = start(new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class).putExtra("infoCode", infoCode));
        // A non-empty film name shows that the detail load has bound the page.
        waitFor("the meet-up", () -> !text(page, R.id.tv_film_name).isEmpty());
        return page;
    }

    /**
     * Throws AssertionError when no fragment has that type, so a missing tab fails the test
     * instead of returning null.
     */
    private RecyclerView list(FragmentActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAppointmentFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.rc_appointment);
            }
        }
        throw new AssertionError("no list of type " + type);
    }

    private View row(RecyclerView rc, int i) {
        // RecyclerView binds holders only for laid-out positions, so
        // findViewHolderForAdapterPosition stays null until scrolling brings position i in.
        rc.scrollToPosition(i);
        waitFor("row " + i, () -> rc.findViewHolderForAdapterPosition(i) != null);
        return rc.findViewHolderForAdapterPosition(i).itemView;
    }

    private String rowText(RecyclerView rc, int i, int id) {
        // Goes through row, so every read scrolls first. The cast assumes the id is a TextView.
        return ((TextView) row(rc, i).findViewById(id)).getText().toString();
    }

    /** The view with this id that is not in the given list (whose rows use the same ids). */
    private static View outside(View v, int id, View list) {
        // The list is checked before the id, so the list and everything under it are skipped. The
        // search is depth-first, so the first match in child order wins.
        if (v == list) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = outside(((ViewGroup) v).getChildAt(i), id, list);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject appointment(String infoCode) {
        // The deletion test expects null for a meet-up that is no longer stored.
        return server.store().find("appointments", "infoCode", infoCode);
    }

    private int comments(String infoCode) {
        int n = 0;
        for (JsonObject c : server.store().list("comments")) {
            // Every stored comment must have an infoCode, because getAsString is called on it
            // unguarded.
            n += infoCode.equals(c.get("infoCode").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static String today() {
        // Locale.CHINA fixes the formatting. The yyyy-MM-dd pattern matches the date part of
        // filmTime and appointmentTime, so the asserts hold on any run date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
