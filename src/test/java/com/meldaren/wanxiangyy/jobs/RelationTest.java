/*
 * Robolectric tests that drive the relations screen, another user's profile, the Mine tab's posts
 * and likes, and the report screen, checking both what is shown and what the test server's store
 * records. Shared helpers find a page by the "type" argument its fragment carries, open a profile
 * and wait for it to load, look up like records, and read the system clipboard. Most steps use
 * waitFor because the app loads data asynchronously. next() and nextIntent() each take whatever
 * the last click started, so the order of clicks and takes matters. logIn changes the account
 * while screens that are already open stay up.
 */
package com.meldaren.wanxiangyy.jobs;

import static com.meldaren.wanxiangyy.jobs.MessageTest.find;
import static com.meldaren.wanxiangyy.jobs.MessageTest.popup;
import static com.meldaren.wanxiangyy.jobs.MessageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.RelationshipActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.mine.MineSubFragment;
import com.meldaren.wanxiangyy.mine.OthersActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Relations (RelationshipActivity with its five RelationFragment pages), another
 * user's page, my posts and likes, and reporting a post.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class RelationTest extends AppTestBase {

    /**
     * Idles for three seconds of app time so startup can hand over to the main screen, then takes
     * that screen as the next started activity.
     */
    private Activity main() throws Exception {
        launch();
        idleFor(3);
        return next();
    }

    /** The relations page of the given type (1 friends ... 5 whom I viewed). */
    private static View page(Activity relations, int type) {
        // Searches only the fragments added to the activity's own manager, and the first one whose
        // "type" matches wins. A pager page that has not been created yet is not found, and the
        // lookup then fails with the page's type in the message.
        for (Fragment f : ((FragmentActivity) relations).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The Mine tab's page of my posts (1) or my likes (3). */
    static View minePage(Activity main, int type) {
        // Looks one level down, in each top-level fragment's child manager, because the Mine pages
        // are nested inside the Mine tab's fragment.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MineSubFragment && c.getArguments().getInt("type") == type) {
                    return c.getView();
                }
            }
        }
        throw new AssertionError("no Mine page " + type);
    }

    /**
     * OthersActivity reads the profile's user id from the "otherUserId" extra. The wait ends once
     * the given text appears on the screen, which shows that the profile data has loaded.
     */
    private Activity others(String userId, String shows) throws Exception {
        Activity others = start(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class).putExtra("otherUserId", userId));
        waitFor("the user's page", () -> screen(others).contains(shows));
        return others;
    }

    /** The stand-in keeps the like of userId on the post. */
    private boolean liked(String userId, String infoCode) {
        // A like record counts only if it matches both the user and the infoCode and carries no
        // "commentCode", so only a like on the post itself is found.
        for (com.google.gson.JsonObject like : server.store().list("likes")) {
            if (userId.equals(like.get("userId").getAsString()) && infoCode.equals(like.get("infoCode").getAsString())
                    && !like.has("commentCode")) {
                return true;
            }
        }
        return false;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Expects a primary clip to exist and returns the text of its first item.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void relationsFromTheMineTabListFriendsFollowsFansAndViewers() throws Exception {
        // Visiting 10001's page as 13800000004 is what later puts that user on 10001's page 4
        // list.
        logIn("13800000004");
        others("10001", "一周三部电影");
        Activity main = main();
        // Switches the account to 10001 before the Mine tab loads the counts and relation lists.
        logIn("13800000001");
        click(main, R.id.fl_personal);
        waitFor("my counts", () -> screen(main).contains("看过"));
        click(main, R.id.llFans);
        Activity relations = next();
        assertTrue(relations instanceof RelationshipActivity);
        // The pager index is zero-based while the page types start at 1, so index 2 is the fans
        // page (type 3).
        assertEquals(2, ((ViewPager) relations.findViewById(R.id.viewPager)).getCurrentItem());
        // Each page loads on its own, so the wait covers both the first page and the fourth page
        // before any list is read.
        waitFor("the five lists", () -> find(page(relations, 4), "电影旅人") != null && find(page(relations, 1), "追剧的猫") != null);
        String friends = texts(page(relations, 1));
        // The friends list opens with the invite row, and a user that 10001 only follows is not on
        // it.
        assertTrue(friends, friends.startsWith("[邀请好友]") && friends.contains("追剧的猫") && !friends.contains("夜行观众"));
        String follows = texts(page(relations, 2));
        assertTrue(follows, follows.contains("追剧的猫") && follows.contains("夜行观众") && !follows.contains("邀请好友"));
        String fans = texts(page(relations, 3));
        assertTrue(fans, fans.contains("追剧的猫") && fans.contains("电影旅人"));
        assertTrue(texts(page(relations, 4)), texts(page(relations, 4)).contains("电影旅人"));
        // The fifth page has no entries and shows the empty-list text.
        assertTrue(texts(page(relations, 5)), texts(page(relations, 5)).contains("暂无好友"));
        screenshot(relations, "relations");

        // following a fan back makes a friend
        View fanPage = page(relations, 3);
        RecyclerView fanList = fanPage.findViewById(R.id.rc_friends);
        // Only rows that are laid out are searched. Each matching row is captured so the wait can
        // watch its cancel button become visible after the follow.
        for (int i = 0; i < fanList.getChildCount(); i++) {
            if (find(fanList.getChildAt(i), "电影旅人") != null) {
                click(fanList.getChildAt(i).findViewById(R.id.tvAttention));
                View row = fanList.getChildAt(i);
                waitFor("the follow", () -> row.findViewById(R.id.tvCancelAttention).getVisibility() == View.VISIBLE);
            }
        }
        // A fresh relations screen is opened so the friends list is reloaded. The fan now appears
        // there, which shows that following back made the two friends.
        click(main, R.id.llFriends);
        Activity again = next();
        waitFor("the new friend", () -> find(page(again, 1), "电影旅人") != null);
    }

    @Test
    public void searchFriendsAndInviteOne() throws Exception {
        Activity main = main();
        logIn("13800000001");
        click(main, R.id.fl_personal);
        click(main, R.id.llFriends);
        Activity relations = next();
        View friends = page(relations, 1);
        waitFor("the friends", () -> find(friends, "追剧的猫") != null);
        EditText search = friends.findViewById(R.id.et_search);

        click(friends.findViewById(R.id.iv_search));
        // An empty query must not reach the server, so the friend-search endpoint is missing from
        // the recorded calls.
        assertFalse("an empty search sends nothing", server.calls().contains("POST /openapi/user/getAndSearchUserFriend"));
        search.setText("猫");
        click(friends.findViewById(R.id.iv_search));
        // The match and the no-match message both show in the same fl_search container.
        View results = friends.findViewById(R.id.fl_search);
        waitFor("the match", () -> find(results, "追剧的猫") != null);
        search.setText("张三");
        click(friends.findViewById(R.id.iv_search));
        waitFor("no match", () -> find(results, "没有找到相关好友") != null);
        search.setText("");
        // Clearing the query brings back the normal list container.
        assertEquals(View.VISIBLE, friends.findViewById(R.id.refresh).getVisibility());

        // Storage permissions are granted first so the invite flow is not held at a permission
        // request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(friends, "邀请好友");
        waitFor("the invitation", () -> popup() != null && find(popup().getContentView(), "复制链接") != null);
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
        // The copied invite link carries the logged-in user's id as the inviter.
        assertTrue(clipboard(), clipboard().contains("inviter=10001"));
    }

    @Test
    public void discoverFollowingStripOpensTheFollows() throws Exception {
        Activity main = main();
        logIn("13800000001");
        click(main, R.id.fl_find);
        waitFor("the following strip", () -> find(main.getWindow().getDecorView(), "全部关注") != null);
        tap(main, "全部关注");
        Activity relations = next();
        assertTrue(relations instanceof RelationshipActivity);
        // The strip's "all follows" entry opens the relations screen at pager index 1, which is
        // type 2.
        assertEquals(1, ((ViewPager) relations.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor("the follows", () -> find(page(relations, 2), "夜行观众") != null);
    }

    @Test
    public void anotherUsersPageFollowsSharesAndOpensAChat() throws Exception {
        // While signed out, tapping follow sends the user to the login screen instead of calling
        // the server.
        Activity signedOut = others("10004", "电影旅人");
        tap(signedOut, "关注");
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());

        logIn("13800000001");
        Activity others = others("10004", "《江城往事》第一集的长镜头。");
        String header = screen(others);
        assertTrue(header, header.contains("电影旅人") && header.contains("26岁") && header.contains("狮子座"));
        click(others.findViewById(R.id.tvAttention));
        // Checks the string form of 10001's follows array on the server, so it passes whether ids
        // are stored as strings or numbers.
        waitFor("followed", () -> server.store().user("10001").getAsJsonArray("follows").toString().contains("10004"));
        assertTrue(screen(others), screen(others).contains("已关注"));
        // A second tap on the same button undoes the follow.
        click(others.findViewById(R.id.tvAttention));
        waitFor("unfollowed", () -> !server.store().user("10001").getAsJsonArray("follows").toString().contains("10004"));

        RecyclerView posts = others.findViewById(R.id.recyclerView);
        // Likes the second row in the profile's list, which is expected to be post I004.
        click(posts.getChildAt(1).findViewById(R.id.cbLike));
        waitFor("the like", () -> liked("10001", "I004"));

        click(others, R.id.imgShare);
        waitFor("the share window", () -> popup() != null && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());

        click(others, R.id.tv_private_chat);
        Intent chat = nextIntent();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the other user's id through the "userId" extra.
        assertEquals("10004", chat.getStringExtra("userId"));
    }

    @Test
    public void myPostsAndLikesUnlikeDeleteAndShare() throws Exception {
        Activity main = main();
        logIn("13800000001");
        click(main, R.id.fl_personal);
        // Both Mine pages are fetched before any tab is switched, because their fragments are
        // already in the child manager.
        View likePage = minePage(main, 3);
        View postPage = minePage(main, 1);
        tap(main, "喜欢");
        waitFor("my likes", () -> find(likePage, "苏晚晴领奖现场。") != null && find(likePage, "周末片单") != null);
        RecyclerView liked = likePage.findViewById(R.id.recyclerView);
        // The like must exist on the server before the test removes it.
        assertTrue(liked("10001", "S002"));
        click(liked.getChildAt(0).findViewById(R.id.cbLike));
        // Unliking drops the row from the likes list, and then the server record goes away too.
        waitFor("the unliked row gone", () -> find(likePage, "苏晚晴领奖现场。") == null);
        waitFor("the like removed", () -> !liked("10001", "S002"));
        assertTrue(texts(likePage), texts(likePage).contains("周末片单"));

        tap(main, "动态");
        waitFor("my posts", () -> find(postPage, "国贸IMAX厅打卡") != null);
        RecyclerView mine = postPage.findViewById(R.id.recyclerView);
        // Opens the menu of the first row, which is expected to be post I003.
        click(mine.getChildAt(0).findViewById(R.id.ivMenu));
        PopupWindow menu = popup();
        assertTrue(texts(menu.getContentView()), texts(menu.getContentView()).contains("删除"));
        click(menu.getContentView().findViewById(R.id.tvDel));
        waitFor("the post deleted", () -> find(postPage, "国贸IMAX厅打卡") == null);
        // After the delete, the post's record is gone from the store.
        assertEquals(null, server.store().find("posts", "infoCode", "I003"));

        // Once I003 is deleted, the first row is the next post, so the shared link must name S001.
        click(mine.getChildAt(0).findViewById(R.id.tvShare));
        // Comparing with the earlier menu makes sure a new share window is open and not the old
        // popup.
        waitFor("the share window", () -> popup() != menu && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
        assertTrue(clipboard(), clipboard().contains("S001"));
    }

    @Test
    public void reportAPostWithAReasonOnce() throws Exception {
        logIn("13800000001");
        Activity others = others("10002", "苏晚晴领奖现场。");
        RecyclerView list = others.findViewById(R.id.recyclerView);
        // Opens the second row's menu, which is expected to be post S002.
        click(list.getChildAt(1).findViewById(R.id.ivMenu));
        click(popup().getContentView().findViewById(R.id.tvReport));
        Activity report = next();
        assertTrue(report instanceof ReportActivity);
        waitFor("the reasons", () -> screen(report).contains("抄袭他人作品"));
        // Only reasons for a post are listed, and chat reasons such as harassment or fraud are not
        // offered.
        assertFalse("chat reasons are not offered for a post", screen(report).contains("骚扰诈骗"));
        screenshot(report, "report");

        // Submitting with no reason picked only shows a prompt and leaves the screen open.
        click(report, R.id.tv_submit);
        assertEquals("请选择举报原因", toast());
        RecyclerView reasons = report.findViewById(R.id.rc_reason);
        click(reasons.getChildAt(1).findViewById(R.id.iv_select));
        click(report, R.id.tv_submit);
        waitFor("the report", report::isFinishing);
        assertEquals("举报成功", toast());
        // The first stored report names the reported post in its "information" field.
        assertEquals("S002", server.store().list("reports").get(0).get("information").getAsString());

        // Starts the report screen again with the same intent. The server refuses a second report
        // on the same post, so the screen stays open.
        Activity twice = start(new Intent(report.getIntent()));
        waitFor("the reasons", () -> screen(twice).contains("广告营销"));
        click(((RecyclerView) twice.findViewById(R.id.rc_reason)).getChildAt(1).findViewById(R.id.iv_select));
        click(twice, R.id.tv_submit);
        waitFor("the refusal", () -> "你已经举报过了，我们会尽快处理".equals(toast()));
        assertFalse(twice.isFinishing());
    }
}
