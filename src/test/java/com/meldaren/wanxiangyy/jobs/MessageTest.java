/*
 * Drives the Messages tab and the official message list in the started app against the test
 * server. It checks visible rows, unread badges and the server's call log after each action. The
 * static find, tap and popup helpers are package-visible. find matches any shown TextView whose
 * text contains the given string, and tap climbs from that view to the nearest clickable ancestor,
 * clicks it and runs the main looper. The first two tests log in before opening the tab, and the
 * last one stays signed out.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.OfficialMessageListActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Messages tab (summary, comments, likes, notices, marking read) and the official
 * messages. Also holds the small screen helpers ChatTest and RelationTest use.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class MessageTest extends AppTestBase {

    /** Launcher → splash → Main. */
    private Activity main() throws Exception {
        // The three idle steps let the opening screen pass before next() takes the screen that
        // follows it.
        launch();
        idleFor(3);
        return next();
    }

    /** The first shown TextView under root whose text contains text, or null. */
    static TextView find(View root, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so text inside a
        // hidden or gone group is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is by substring, and children are searched depth first in child order, so the
        // first match in that order wins even when a later view matches more exactly.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the clickable view around the text, as a finger on it would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        // Climbs parents until one is clickable; if none is, v ends at the topmost View parent,
        // and performClick on it returns false unless a listener ran, which fails the assertion
        // below.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue("not clickable: " + text, v.performClick());
        // Running the queued main-looper work lets whatever the click posted happen before the
        // caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The popup window the app opened last. */
    static PopupWindow popup() {
        // Null when no popup window has been shown in this application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The unread badge of the home row that shows text. */
    private static TextView badge(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so a row scrolled out of the list
        // is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i).findViewById(R.id.tvNum);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void messagesTabShowsCommentsLikesNoticesAndMarksThemRead() throws Exception {
        Activity main = main();
        logIn("13800000001");
        click(main, R.id.fl_message);
        RecyclerView home = main.findViewById(R.id.rc_message);
        waitFor("the message summary", () -> find(home, "通知") != null);
        String rows = texts(home);
        // The summary has the official sender row and the comments, likes and notices rows, each
        // showing its newest item.
        assertTrue(rows, rows.contains("万象影院") && rows.contains("官方") && rows.contains("会员新片上线"));
        // the newest comment on my posts, the newest like, the newest notice, each with its unread count
        assertTrue(rows, rows.contains("电影旅人") && rows.contains("求问是几号厅？"));
        assertTrue(rows, rows.contains("赞了你的动态") && rows.contains("你的会员有效期已延长至年底"));
        assertEquals("3", badge(home, "求问是几号厅？").getText().toString());

        tap(main, "求问是几号厅？");
        View sub = main.findViewById(R.id.ll_message_sub);
        waitFor("the comments", () -> find(sub, "求问是几号厅？") != null);
        String comments = texts(sub);
        // The sub page has tabs for comments, likes and notices.
        assertTrue(comments, comments.contains("评论") && comments.contains("赞") && comments.contains("通知"));
        // each row: what was written, and under it my post, or my comment that a reply answers
        assertTrue(comments, comments.contains("[求问是几号厅？] [国贸IMAX厅打卡，音效太震撼了。]"));
        assertTrue(comments, comments.contains("[哈哈同感！] [《归途万里》确实好哭。]"));
        // Likes and notices are waited for on their own, after the comments are already there.
        waitFor("the likes and notices", () -> find(sub, "@影迷小王") != null && find(sub, "系统将于本周日") != null);
        assertTrue(texts(sub), texts(sub).contains("[@影迷小王] [国贸IMAX厅打卡，音效太震撼了。]"));
        screenshot(main, "messages-comments");

        // back: the summary is loaded again, and the comments read on the server stay read
        click(main, R.id.imgBack);
        // Only the comments row loses its badge; the notices row below keeps its badge, so reading
        // one category leaves the others unread.
        waitFor("the comments marked read", () -> badge(home, "求问是几号厅？").getVisibility() == View.GONE);
        assertTrue(server.calls().contains("POST /openapi/message/readMessage"));
        assertEquals(View.VISIBLE, badge(home, "你的会员有效期").getVisibility());
    }

    @Test
    public void officialMessagesListAndARoomMessageJoinsTheRoom() throws Exception {
        Activity main = main();
        logIn("13800000001");
        click(main, R.id.fl_message);
        RecyclerView home = main.findViewById(R.id.rc_message);
        waitFor("the message summary", () -> find(home, "万象影院") != null);
        // The official sender starts with 3 unread before its list is opened.
        assertEquals("3", badge(home, "万象影院").getText().toString());
        tap(main, "万象影院");
        Activity official = next();
        assertTrue(official instanceof OfficialMessageListActivity);
        waitFor("the official messages", () -> screen(official).contains("欢迎来到万象影院"));
        String list = screen(official);
        assertTrue(list, list.contains("今晚八点一起看《星河彼岸》") && list.contains("《长夜将明》会员抢先看。"));
        screenshot(official, "official");

        // Drains the intents queued by earlier steps, so the nextIntent after the tap below is the
        // one the room message starts.
        while (nextIntent() != null) {
            // the screens started so far
        }
        tap(official, "今晚八点一起看");
        waitFor("the room", () -> shadowOf(official).peekNextStartedActivity() != null);
        assertEquals(ProjectionActivity.class.getName(), nextIntent().getComponent().getClassName());

        // opening the list marked the sender read
        click(main, R.id.fl_home);
        click(main, R.id.fl_message);
        waitFor("the official row read", () -> badge(home, "万象影院").getVisibility() == View.GONE);
    }

    @Test
    public void aRoomMessageAsksASignedOutUserToLogIn() throws Exception {
        // Started directly with the sender's extras and without logIn, so no user is signed in.
        Activity official = start(new Intent(RuntimeEnvironment.getApplication(), OfficialMessageListActivity.class)
                .putExtra("userId", "90001").putExtra("name", "万象影院"));
        waitFor("the official messages", () -> screen(official).contains("今晚八点"));
        tap(official, "今晚八点一起看");
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
        // The tap leads to the login screen, and no join request reaches the server.
        assertFalse(server.calls().contains("POST /openapi/room/joinMovieRoom"));
    }
}
