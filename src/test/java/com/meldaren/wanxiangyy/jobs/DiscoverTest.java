/*
 * Robolectric UI tests that drive the Discover screens of the app against the test server from
 * AppTestBase, then check both what is shown and what the server's store recorded. Each test logs
 * in, where needed, before toDiscover() launches the app, opens the Discover tab, and acts through
 * clicks, typing and popups. Server-side effects are awaited with waitFor, while purely local UI
 * changes are asserted right after the click. The helpers at the bottom find fragments and list
 * rows, lay views out so their rows exist, and flatten a view tree to bracketed text for contains
 * and indexOf checks.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.MainActivity;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.discovery.AttentionFragment;
import com.meldaren.wanxiangyy.discovery.DetailNewActivity;
import com.meldaren.wanxiangyy.discovery.DiscoveryDynamicActivity;
import com.meldaren.wanxiangyy.discovery.DiscoveryFragment;
import com.meldaren.wanxiangyy.discovery.FindListFragment;
import com.meldaren.wanxiangyy.discovery.NewDynamicDetailActivity;
import com.meldaren.wanxiangyy.discovery.PicBrowsingActivity;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;
import com.meldaren.wanxiangyy.discovery.TopicListActivity;
import com.meldaren.wanxiangyy.mine.AttentionTopicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import cn.jzvd.JzvdStd;

/**
 * The Discover tab: the feed with its topics, likes, follows, deletes, sign-ups
 * and shares; the followed users' page; topics with their lists and discussion; a post's detail,
 * the vertical feed and the picture viewer. Seed user 10004 (电影旅人) follows 10001 and topic
 * 周末看什么, and wrote post I004 in 国产剧推荐.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class DiscoverTest extends AppTestBase {

    // ================================================================ the Discover tab

    @Test
    public void discoverFeedShowsTopicsAndTakesLikesAndFollows() throws Exception {
        // Logging in before toDiscover() means the launch already runs as the seed user; later
        // checks read records for 10004.
        logIn("13800000004");
        FragmentActivity main = toDiscover();
        RecyclerView feed = feed(main, FindListFragment.DISCOVER);
        // The whole feed text is passed as the failure message, so a missing topic shows what was
        // actually rendered.
        assertTrue(text(feed), text(feed).contains("热门话题") && text(feed).contains("周末看什么"));

        View post = row(feed, "国贸IMAX厅打卡");
        TextView likes = post.findViewById(R.id.tvLike);
        assertEquals("1", likes.getText().toString());
        click(post.findViewById(R.id.cbLike));
        // The count is checked straight after the click, but the stored like is awaited below,
        // because the server record arrives later.
        assertEquals("2", likes.getText().toString());
        waitFor("the like", () -> likedBy("10004", "I003"));

        View other = row(feed, "午夜场的影院只有我一个人");
        click(other.findViewById(R.id.tvAttention));
        // Following hides the follow button on that row at once; the stored follow is awaited
        // separately.
        assertEquals(View.GONE, other.findViewById(R.id.tvAttention).getVisibility());
        waitFor("the follow", () -> has(server.store().user("10004"), "follows", "10003"));
        System.out.println("SCREEN discover " + screen(main));
        screenshot(main, "discover");
    }

    @Test
    public void feedMenusDeleteOnlyOwnPostsAndSignUpAndShare() throws Exception {
        logIn("13800000004");
        FragmentActivity main = toDiscover();
        RecyclerView feed = feed(main, FindListFragment.LATEST);

        // someone else's post: follow, chat and report, no delete
        click(row(feed, "国贸IMAX厅打卡").findViewById(R.id.ivMenu));
        // popup() returns the most recent popup window, so it is read right after the click that
        // opened this menu.
        View menu = popup().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.tvDel).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tvReport).getVisibility());
        // Closing this menu first keeps the next ivMenu click from being confused with a
        // still-open window.
        click(menu.findViewById(R.id.tvCancel));

        // one's own post: delete only
        int before = feed.getAdapter().getItemCount();
        click(row(feed, "《江城往事》第一集的长镜头。").findViewById(R.id.ivMenu));
        menu = popup().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.tvAttention).getVisibility());
        click(menu.findViewById(R.id.tvDel));
        assertEquals(before - 1, feed.getAdapter().getItemCount());
        waitFor("the delete", () -> server.store().find("posts", "infoCode", "I004") == null);

        // sign up to someone's meet-up
        View meetUp = row(feed, "多一张票，想找个同样喜欢科幻的人。");
        TextView signUp = meetUp.findViewById(R.id.tv_sign_up);
        assertEquals("立即报名", signUp.getText().toString());
        click(signUp);
        // row() is called again on each poll, so the text comes from the row as it is currently
        // bound rather than from a stale view.
        waitFor("the sign-up", () -> text(row(feed, "多一张票")).contains("已报名"));

        // share a post: the link goes to the clipboard
        click(row(feed, "国贸IMAX厅打卡").findViewById(R.id.tvShare));
        // The menu popup opened earlier may still be the latest one, so the wait also requires the
        // ll_link view, which only the share window has.
        waitFor("the share window", () -> popup() != null && popup().getContentView().findViewById(R.id.ll_link) != null
                && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must carry I003, the code of the IMAX post shared here.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("I003"));
    }

    @Test
    public void followPageShowsFollowedUsersAndTheirPostsAndSignedOutLikesAskToLogIn() throws Exception {
        // signed out, a like sends the user to the login screen instead
        FragmentActivity signedOut = toDiscover();
        RecyclerView feed = feed(signedOut, FindListFragment.LATEST);
        click(row(feed, "国贸IMAX厅打卡").findViewById(R.id.cbLike));
        // started() drains every queued intent while looking for the login screen.
        assertTrue(started(LoginCodeActivity.class));
        // The like count stays at 1, so a signed-out tap changed nothing.
        assertEquals("1", ((TextView) row(feed, "国贸IMAX厅打卡").findViewById(R.id.tvLike)).getText().toString());

        logIn("13800000004");
        FragmentActivity main = toDiscover();
        RecyclerView follows = attentionList(main);
        waitFor("the followed users", () -> text(follows).contains("影迷小王"));
        // row() throws AssertionError when no row matches, so it is caught and turned into false
        // to make it a polling condition.
        waitFor("their posts", () -> {
            try {
                return row(follows, "国贸IMAX厅打卡") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertTrue(text(follows), text(follows).contains("我的关注"));
    }

    // ================================================================ topics

    @Test
    public void topicsFromTheDiscoverTabListSearchOpenAndFollow() throws Exception {
        logIn("13800000004");
        FragmentActivity main = toDiscover();
        RecyclerView feed = feed(main, FindListFragment.DISCOVER);
        // tvAll on the hot-topics header row opens the full topic list screen.
        click(row(feed, "热门话题").findViewById(R.id.tvAll));
        Activity list = next();
        assertTrue(list instanceof TopicListActivity);
        RecyclerView topics = list.findViewById(R.id.recyclerView);
        waitFor("the topic list", () -> text(topics).contains("热门话题"));
        // startsWith fixes the order: the recently joined section comes first and opens with
        // 国产剧推荐, the topic of 10004's own post I004.
        assertTrue(text(topics), text(topics).startsWith("[最近参与] [#国产剧推荐]"));

        type(list, R.id.et_search, "影院");
        waitFor("the search result", () -> text(list.findViewById(R.id.container)).contains("影院打卡"));
        // Search results appear in a separate list inside the container, not in the topic list
        // checked above.
        RecyclerView found = list.findViewById(R.id.container).findViewById(R.id.recyclerView);
        assertFalse(text(found).contains("周末看什么"));
        click(row(found, "影院打卡"));
        TopicDetailActivity topic = next();
        // Waiting for the stat value shows the topic detail has loaded from the server before its
        // tabs are read.
        waitFor("the topic stats", () -> "2".equals(((TextView) topic.findViewById(R.id.tvInfoNum)).getText().toString()));

        // 最热 (first tab) puts the most liked and commented post first, 最新 the newest
        TabLayout tabs = topic.findViewById(R.id.tabLayout);
        assertEquals("最热", tabs.getTabAt(0).getText().toString());
        // pageList reads the pager's fragments by index: 0 is 最热 and 1 is 最新.
        RecyclerView hot = pageList(topic, 0);
        RecyclerView latest = pageList(topic, 1);
        waitFor("both lists", () -> text(hot).contains("午夜场") && text(latest).contains("午夜场"));
        // On the flattened text, a smaller indexOf means the post is shown earlier; the two lists
        // give opposite orders.
        assertTrue(text(hot), text(hot).indexOf("午夜场") < text(hot).indexOf("国贸IMAX"));
        assertTrue(text(latest), text(latest).indexOf("国贸IMAX") < text(latest).indexOf("午夜场"));

        TextView follow = topic.findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        waitFor("the topic follow", () -> "已关注".equals(follow.getText().toString()));
        // After the button shows 已关注, the user record must list T003 under followTopics.
        assertTrue(has(server.store().user("10004"), "followTopics", "T003"));

        // a search that matches nothing shows the empty row
        type(list, R.id.et_search, "没有这个话题");
        waitFor("the empty result", () -> {
            RecyclerView none = list.findViewById(R.id.container).findViewById(R.id.recyclerView);
            // Exactly one item with no earlier result in it is the empty row.
            return none != null && none.getAdapter().getItemCount() == 1 && !text(none).contains("影院打卡");
        });
    }

    @Test
    public void topicDiscussionTakesCommentsAndLikes() throws Exception {
        logIn("13800000004");
        FragmentActivity main = toDiscover();
        RecyclerView feed = feed(main, FindListFragment.DISCOVER);
        // The hot-topics strip is a list nested inside the header row of the feed.
        RecyclerView strip = row(feed, "热门话题").findViewById(R.id.recyclerView);
        click(row(strip, "周末看什么"));
        TopicDetailActivity topic = next();
        topic.findViewById(R.id.rbDiscuss).performClick();
        // The discussion choice moves the pager to its third page, index 2.
        waitFor("the discussion page", () -> ((ViewPager) topic.findViewById(R.id.viewpager)).getCurrentItem() == 2);
        RecyclerView comments = topic.findViewById(R.id.rc_interaction);
        waitFor("the discussion", () -> text(comments).contains("推荐《山川之间》"));

        View first = row(comments, "推荐《山川之间》");
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_hear_num)).getText().toString());
        click(first.findViewById(R.id.iv_heart));
        // The like count is re-read from a freshly found row on each poll.
        waitFor("the comment like", () -> "2".equals(((TextView) row(comments, "推荐《山川之间》")
                .findViewById(R.id.tv_hear_num)).getText().toString()));

        click(topic, R.id.fl_input_comment);
        View box = popup().getContentView();
        TextView input = box.findViewById(R.id.et_input);
        // an empty comment is not sent; one over 50 characters is cut with a note
        click(box.findViewById(R.id.tv_send));
        input.setText(repeat("好", 51));
        // Setting 51 characters triggers the limit note, and the field keeps only the first 50.
        assertEquals("已超出最大50字限制", toast());
        assertEquals(50, input.getText().length());
        input.setText("这周末就看《星河彼岸》");
        click(box.findViewById(R.id.tv_send));
        waitFor("the new comment", () -> text(comments).contains("这周末就看《星河彼岸》"));
        // Two items: the one seeded comment plus the one just sent, with the empty send adding
        // none.
        assertEquals(2, comments.getAdapter().getItemCount());
    }

    @Test
    public void followedTopicsPageListsTheTopicsFollowed() throws Exception {
        logIn("13800000004");
        FragmentActivity main = toDiscover();
        // The TOPIC page holds the followed-topics header with its own tvAll link.
        RecyclerView feed = feed(main, FindListFragment.TOPIC);
        waitFor("the followed topics header", () -> text(feed).contains("关注话题"));
        click(row(feed, "关注话题").findViewById(R.id.tvAll));
        Activity followed = next();
        assertTrue(followed instanceof AttentionTopicActivity);
        RecyclerView list = followed.findViewById(R.id.recyclerView);
        waitFor("the followed topics", () -> text(list).contains("周末看什么"));
        // The seed has 10004 following one topic only, so the list has exactly one item.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, "周末看什么"));
        // nextIntent() gives the intent the row click started; its topicCode identifies the topic
        // opened.
        Intent open = nextIntent();
        assertEquals("T001", open.getStringExtra("topicCode"));
    }

    // ================================================================ a post

    @Test
    public void postDetailShowsCommentsAndTakesLikeAndComment() throws Exception {
        logIn("13800000004");
        FragmentActivity main = toDiscover();
        RecyclerView feed = feed(main, FindListFragment.LATEST);
        click(row(feed, "周末片单").findViewById(R.id.tv_content));
        NewDynamicDetailActivity detail = next();
        RecyclerView comments = detail.findViewById(R.id.rc_comments);
        waitFor("the post and its comments", () -> text(comments).contains("《归途万里》确实好哭。")
                && screen(detail).contains("周末片单"));

        TextView hearts = detail.findViewById(R.id.tv_heart_num);
        // The post starts at 2 likes, one of them already from 10004, so tapping the heart removes
        // that like and leaves 1.
        assertEquals("2", hearts.getText().toString());
        // 10004 liked it already: the heart takes the like back
        click(((View) hearts.getParent()).findViewById(R.id.iv_heart));
        waitFor("the like", () -> "1".equals(hearts.getText().toString()));
        // likedBy skips comment likes, so this checks only the post-level like record.
        assertFalse(likedBy("10004", "I001"));

        click(detail, R.id.fl_input_comment);
        View box = popup().getContentView();
        ((TextView) box.findViewById(R.id.et_input)).setText("已加入片单");
        click(box.findViewById(R.id.tv_send));
        waitFor("the new comment", () -> text(comments).contains("已加入片单"));
        System.out.println("SCREEN post " + screen(detail));
        screenshot(detail, "post");
    }

    @Test
    public void ownPostIsDeletedFromItsDetailAndThenGone() throws Exception {
        logIn("13800000004");
        // The detail is started directly by intent for I004, which is 10004's own post, so its
        // menu offers delete.
        NewDynamicDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), NewDynamicDetailActivity.class)
                .putExtra("infoCode", "I004"));
        waitFor("the post", () -> screen(detail).contains("第一集的长镜头"));
        click(detail, R.id.iv_more);
        click(popup().getContentView().findViewById(R.id.tvDel));
        // A successful delete finishes the detail activity, then shows the toast checked next.
        waitFor("the delete", () -> detail.isFinishing());
        assertEquals("动态已删除", toast());

        // Opening the same code after the delete yields the deleted-content toast instead of the
        // post.
        start(new Intent(RuntimeEnvironment.getApplication(), NewDynamicDetailActivity.class)
                .putExtra("infoCode", "I004"));
        waitFor("the answer", () -> "该内容已删除".equals(toast()));
    }

    @Test
    public void verticalFeedPlaysVideosThroughTheCacheProxyAndTakesComments() throws Exception {
        // Signed in as 10001 here, so I004 is someone else's post and its picture opens the
        // vertical feed.
        logIn("13800000001");
        FragmentActivity main = toDiscover();
        RecyclerView feed = feed(main, FindListFragment.LATEST);
        click(row(feed, "《江城往事》第一集的长镜头。").findViewById(R.id.imgPic));
        DetailNewActivity videos = next();
        RecyclerView pages = videos.findViewById(R.id.rc_detail);
        waitFor("the vertical feed", () -> pages.getAdapter().getItemCount() > 1);
        View page = row(pages, "《江城往事》第一集的长镜头。");
        JzvdStd player = page.findViewById(R.id.videoplayer);
        String played = player.jzDataSource.getCurrentUrl().toString();
        // The player's URL is on the loopback address, meaning it plays through the local cache
        // proxy rather than straight from the server.
        assertTrue(played, played.startsWith("http://127.0.0.1:"));
        byte[] viaProxy = read(played);
        // The server's call log is searched for the GET of the video path the proxy had to fetch.
        String source = server.calls().stream().filter(c -> c.startsWith("GET") && c.contains("/video/20240604/"))
                .findFirst().orElse("");
        assertTrue(server.calls().toString(), !source.isEmpty());
        assertTrue(viaProxy.length > 0);
        // substring(4) drops "GET" and the character after it, leaving the request target; the
        // bytes fetched directly must equal those served by the proxy.
        assertTrue(Arrays.equals(viaProxy, read("http://localhost:" + server.port() + source.substring(4))));

        // an empty comment is refused; a real one counts on the page
        click(page.findViewById(R.id.fl_comment));
        View box = popup().getContentView();
        click(box.findViewById(R.id.tv_send));
        // An empty send is refused with this toast, not posted.
        assertEquals("评论内容为空", toast());
        ((TextView) box.findViewById(R.id.et_input)).setText("镜头太美了");
        click(box.findViewById(R.id.tv_send));
        // After one comment the page's comment count reads 1.
        waitFor("the comment count", () -> "1".equals(((TextView) row(pages, "《江城往事》第一集的长镜头。")
                .findViewById(R.id.tv_comment)).getText().toString()));
    }

    @Test
    public void picturesOpenInTheViewerAndTheUnstartedDetailWorksByIntent() throws Exception {
        logIn("13800000001");
        // The detail activity is started with explicit extras rather than from the feed; type is
        // an int extra and the rest are strings.
        DetailNewActivity videos = start(new Intent(RuntimeEnvironment.getApplication(), DetailNewActivity.class)
                .putExtra("type", 2).putExtra("infoCode", "I001").putExtra("indexNum", "0").putExtra("location", "0")
                .putExtra("ugcType", "1").putExtra("infoUserId", ""));
        RecyclerView pages = videos.findViewById(R.id.rc_detail);
        waitFor("the vertical feed", () -> pages.getAdapter().getItemCount() > 0);
        View page = row(pages, "周末片单");
        // 1/3 means the first of three pictures is shown.
        assertEquals("1/3", ((TextView) page.findViewById(R.id.tv_indicator)).getText().toString());
        // The banner's click listener may sit on an inner view, so withClick finds the first one
        // in the tree.
        click(withClick(page.findViewById(R.id.banner_view)));
        PicBrowsingActivity viewer = next();
        // The viewer opens on the same picture, first of three.
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.tv_indicator)).getText().toString());

        DiscoveryDynamicActivity dynamic = start(new Intent(RuntimeEnvironment.getApplication(), DiscoveryDynamicActivity.class)
                .putExtra("infoCode", "I001"));
        RecyclerView comments = dynamic.findViewById(R.id.rc_comments);
        waitFor("the post and its comments", () -> text(comments).contains("《归途万里》确实好哭。"));
        click(dynamic, R.id.fl_input_comment);
        View box = popup().getContentView();
        ((TextView) box.findViewById(R.id.et_input)).setText("二刷预定");
        click(box.findViewById(R.id.tv_send));
        // Both the success toast and the listed comment are awaited, since the list refreshes
        // after the reply.
        waitFor("the comment", () -> "评论成功".equals(toast()));
        waitFor("the new comment", () -> text(comments).contains("二刷预定"));
    }

    // ================================================================ helpers

    /** From the launcher through the splash to Main, then the Discover tab. */
    FragmentActivity toDiscover() throws Exception {
        launch();
        // idleFor(3) lets the splash finish before next() takes the activity it started.
        idleFor(3);
        FragmentActivity main = next();
        assertTrue(main instanceof MainActivity);
        // fl_find is the Discover tab button on the main screen.
        click(main, R.id.fl_find);
        return main;
    }

    private static DiscoveryFragment discovery(FragmentActivity main) {
        // Only top-level fragments of the activity are searched; an AssertionError names the
        // missing tab so a test fails clearly.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                return (DiscoveryFragment) f;
            }
        }
        throw new AssertionError("no Discover tab");
    }

    /** The list of a Discover page (FindListFragment.DISCOVER, LATEST or TOPIC), once it has loaded. */
    private RecyclerView feed(FragmentActivity main, int type) {
        RecyclerView list = feedList(main, type);
        // The wait requires more than one item; with zero or one item it keeps polling.
        waitFor("the feed", () -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    static RecyclerView feedList(FragmentActivity main, int type) {
        for (Fragment f : discovery(main).getChildFragmentManager().getFragments()) {
            // Pages are told apart by the int "type" argument each FindListFragment was created
            // with.
            if (f instanceof FindListFragment && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static RecyclerView attentionList(FragmentActivity main) {
        for (Fragment f : discovery(main).getChildFragmentManager().getFragments()) {
            if (f instanceof AttentionFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no follow page");
    }

    /** The list of the topic screen's page at index i. */
    private static RecyclerView pageList(FragmentActivity topic, int i) {
        ViewPager pager = topic.findViewById(R.id.viewpager);
        // getItem(i) returns the fragment at that pager position, whose view holds the list.
        Fragment f = ((ViewPagerAdapter) pager.getAdapter()).getItem(i);
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** Every text shown in the view, as screen() gives it for a window. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        // Depth-first, each visible non-empty TextView adds "[text] "; two labels "a" then "b"
        // give "[a] [b] ".
        texts(v, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // A view that is not VISIBLE is skipped with all its children, so hidden buttons add no
        // text.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof RecyclerView) {
            // A RecyclerView is laid out first so that the rows for its current scroll position
            // are attached before its children are walked.
            layout(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Lays the view out again at its size (a list lays out the rows it scrolled to). */
    static void layout(View v) {
        // A view not yet measured has width or height 0, so 1080 by 2000 pixels is used instead.
        int w = v.getWidth() > 0 ? v.getWidth() : 1080;
        int h = v.getHeight() > 0 ? v.getHeight() : 2000;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // The view keeps its left and top and gets exactly the measured size.
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
    }

    /** The row of the list that shows the text, scrolled to and laid out so that it can be clicked. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out in turn, because a RecyclerView only
            // attaches holders for rows near the visible area.
            list.scrollToPosition(i);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A position whose holder is still null is skipped; the first row whose text contains
            // the string wins.
            if (holder != null && text(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // The failure message includes the list's text to show what rows were present.
        throw new AssertionError("no row shows " + text + " in " + text(list));
    }

    static PopupWindow popup() {
        // Robolectric's shadow application keeps the most recently shown popup window, which may
        // already be dismissed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Whether the app started that activity (the started ones are taken off the list). */
    boolean started(Class<? extends Activity> type) {
        boolean found = false;
        // The loop drains every queued intent, and |= keeps going after a match, so later
        // nextIntent calls see none of these.
        for (Intent i = nextIntent(); i != null; i = nextIntent()) {
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** The first view in the tree that has a click listener. */
    static View withClick(View v) {
        // Depth-first: the view itself wins if it has a listener, otherwise groups are laid out so
        // their children exist and then searched in order; null if none is found.
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            layout(v);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withClick(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    boolean likedBy(String userId, String infoCode) {
        // The store's monitor is held while the likes list is iterated.
        synchronized (server.store()) {
            for (JsonObject like : server.store().list("likes")) {
                if (userId.equals(like.get("userId").getAsString()) && infoCode.equals(like.get("infoCode").getAsString())
                        && !like.has("commentCode")) {
                    return true;
                }
            }
            return false;
        }
    }

    static boolean has(JsonObject record, String field, String value) {
        // False when the field is absent; contains compares JsonPrimitive values, so the string
        // "10003" does not match a number 10003.
        return record.has(field) && record.getAsJsonArray(field).contains(new JsonPrimitive(value));
    }

    static String repeat(String s, int n) {
        // repeat("好", 51) gives 51 characters, one over the comment limit.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each chunk is copied
            // up to the count read.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
