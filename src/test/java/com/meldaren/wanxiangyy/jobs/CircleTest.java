/*
 * Exercises the star-circle, circle-post and news screens plus Home's Recommend and Star pages
 * under Robolectric. It checks both what the screens show and what the server's store records:
 * likes, follows, circle memberships, posts and comments. A test signs in with logIn, opens a
 * screen through home or start, clicks views found in list rows or popups, and polls with await,
 * which also advances the main looper so layout and rebinding happen between checks. Store reads
 * go through helpers that synchronize on the store object, and some views are read from the
 * activity's own fields by reflection.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CircleDynamicDetailActivity;
import com.meldaren.wanxiangyy.activities.CreateCircleActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.activities.StarCircleFansActivity;
import com.meldaren.wanxiangyy.activities.StarListActivity;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.fragments.HomeFragment;
import com.meldaren.wanxiangyy.fragments.NewMovieFragment;
import com.meldaren.wanxiangyy.fragments.StarCircleDiscussionFragment;
import com.meldaren.wanxiangyy.fragments.StarCircleFansFragment;
import com.meldaren.wanxiangyy.fragments.StarCircleInstroductionFragment;
import com.meldaren.wanxiangyy.fragments.StarFragment;
import com.meldaren.wanxiangyy.nearby.adapter.GridImageAdapter;
import com.meldaren.wanxiangyy.publish.PublishPicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Star circles, circle posts, news and the recommended feed of Home: the Recommend and Star pages,
 * the circle list, a circle with its pages and members, a circle post, and news.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CircleTest extends AppTestBase {

    @Test
    public void recommendPageMixesTheFeedWhereILikeUnfollowShareReportAndDeleteMyPost() throws Exception {
        // The asserts below treat this login as user 10002.
        logIn("13800000002");
        Activity main = home();
        RecyclerView feed = main.findViewById(R.id.rc_recommend);
        // The feed counts as ready once the star post's row is laid out.
        await("the feed", () -> row(feed, "苏晚晴领奖现场。") != null);
        String page = texts(feed);
        // news, with the advert, the user posts, the videos and a star post put in where the page says
        assertTrue(page, page.indexOf("《江城往事》收官") < page.indexOf("开通会员")
                && page.indexOf("开通会员") < page.indexOf("国贸IMAX厅打卡") && page.contains("精彩视频"));
        // Home also shows its header block and the now-showing section above the feed.
        assertTrue(screen(main).contains("小王的放映厅") && screen(main).contains("正在热映"));

        // Liking star post S002 raises its shown count to 3 and stores a like for 10002.
        click(row(feed, "苏晚晴领奖现场。").findViewById(R.id.iv_heart));
        await("the like", () -> texts(row(feed, "苏晚晴领奖现场。")).contains("[3]"));
        assertTrue(liked("10002", "S002"));

        // The more menu on post I003 has a follow entry, which here unfollows 10001.
        click(row(feed, "国贸IMAX厅打卡").findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.iv_attention));
        await("the unfollow", () -> !follows("10002", "10001"));
        // The menu is reopened for each action, and popup() returns the newest window, so each
        // lookup hits the fresh menu.
        click(row(feed, "国贸IMAX厅打卡").findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.ll_report));
        Intent report = nextIntent();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Only the bundle's text form is checked, for the post code I003 somewhere in the extras.
        assertTrue(report.getExtras().toString().contains("I003"));
        click(row(feed, "国贸IMAX厅打卡").findViewById(R.id.iv_share));
        await("the share window", () -> popup().getContentView().findViewById(R.id.ll_link) != null);
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());

        // The user's own post gets a delete entry; deleting it removes both the row and the store
        // record I001.
        click(row(feed, "周末片单").findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.tvDel));
        await("my post removed", () -> row(feed, "周末片单") == null);
        assertNull(record("posts", "infoCode", "I001"));
    }

    @Test
    public void starPageShowsMyCirclesAndTheirPostsToLikeDeleteShareAndUnfollow() throws Exception {
        // Signed in as 10001, who has joined two circles.
        logIn("13800000001");
        FragmentActivity main = (FragmentActivity) home();
        // Tab index 3 is the Star page.
        page(main, 3);
        // fragment looks among Home's child fragments too, where this page lives.
        View star = fragment(main, StarFragment.class).getView();
        RecyclerView strip = star.findViewById(R.id.rc_star);
        RecyclerView feed = star.findViewById(R.id.rc_dynamic);
        // The strip must hold exactly the two joined circles as laid-out children.
        await("the circles and their posts", () -> row(feed, "苏晚晴领奖现场。") != null && strip.getChildCount() == 2);
        // 陈默's circle is absent because 10001 has not joined it.
        assertTrue(texts(strip), texts(strip).contains("林一舟") && !texts(strip).contains("陈默"));

        // S002 is already liked by 10001, so the heart unlikes it.
        click(row(feed, "苏晚晴领奖现场。").findViewById(R.id.iv_heart));
        await("the unlike", () -> !liked("10001", "S002"));
        // On the user's own post S001, the shield entry deletes it from the store.
        click(row(feed, "林一舟新剧路透").findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.ll_shield));
        await("my post removed", () -> row(feed, "林一舟新剧路透") == null);
        assertNull(record("posts", "infoCode", "S001"));

        click(row(feed, "苏晚晴领奖现场。").findViewById(R.id.iv_share));
        // The check waits both for the popup to exist and for it to be showing.
        await("the share window", () -> popup() != null && popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("追剧的猫"));
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
        // The follow entry on 10002's post unfollows 10002.
        click(row(feed, "苏晚晴领奖现场。").findViewById(R.id.iv_more));
        click(popup().getContentView().findViewById(R.id.iv_attention));
        await("the unfollow", () -> !follows("10001", "10002"));

        // Tapping a circle in the strip opens its detail screen with the star's actorCode, A002.
        click(row(strip, "苏晚晴").findViewById(R.id.ll_content));
        Intent circle = nextIntent();
        assertEquals(StarCircleDetailActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("A002", circle.getStringExtra("actorCode"));
    }

    @Test
    public void circleListJoinsLeavesAndAsksForANewCircle() throws Exception {
        // Signed in as 10004, who starts with no circles.
        logIn("13800000004");
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), StarListActivity.class));
        RecyclerView all = list.findViewById(R.id.rc_star);
        // Three circles in all; matches needs the three names in this order somewhere in the text.
        await("all circles", () -> all.getChildCount() == 3);
        assertTrue(texts(all), texts(all).matches(".*陈默.*林一舟.*苏晚晴.*"));
        RecyclerView mine = list.findViewById(R.id.rc_recommend);
        // The my-circles list stays hidden while it is empty.
        await("no circles of mine yet", () -> mine.getVisibility() == View.GONE);

        // Joining 陈默's circle adds SC03 to the user's circles, and my-circles then shows one row.
        click(row(all, "陈默").findViewById(R.id.fl_attention));
        await("the join", () -> texts(row(all, "陈默")).contains("已关注"));
        assertTrue(has(record("users", "userId", "10004"), "circles", "SC03"));
        await("my circles", () -> mine.getChildCount() == 1 && texts(mine).contains("陈默"));

        // Tapping a joined circle asks for confirmation before leaving.
        click(row(all, "陈默").findViewById(R.id.fl_attention));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否要退出此明星圈？"));
        click(confirm.findViewById(R.id.tv_confirm));
        await("the leave", () -> !has(record("users", "userId", "10004"), "circles", "SC03"));

        click(list, R.id.ll_create_circle);
        Activity create = next();
        assertTrue(create instanceof CreateCircleActivity);
        // An empty submit is refused for the missing circle name.
        click(create, R.id.tv_submit);
        assertEquals("请输入圈子名称", toast());
        type(create, R.id.et_title, "林一舟的圈子");
        type(create, R.id.et_content, "林一舟的影迷都来");
        // An existing name is refused by the server, not by the screen.
        click(create, R.id.tv_submit);
        await("the server's answer", () -> "该明星圈已存在".equals(toast()));
        // Only the title changes; the content typed earlier stays.
        type(create, R.id.et_title, "韩立川的圈子");
        click(create, R.id.tv_submit);
        // A successful submit closes the screen and stores an application with this title.
        await("the application", () -> create.isFinishing());
        assertEquals("提交成功", toast());
        assertNotNull(record("circleApplications", "title", "韩立川的圈子"));
    }

    @Test
    public void circlePageShowsTheStarAndJoinsSharesOpensPostingAndLeaves() throws Exception {
        logIn("13800000004");
        // openCircle waits until the member count is filled in.
        FragmentActivity circle = openCircle("A002");
        assertEquals("苏晚晴", text(circle, "tv_name"));
        // Circle SC02 has 2 members before joining and 3 after; the join button then shows how
        // long the user has been in.
        assertEquals("2", text(circle, "tv_user_num"));
        assertEquals("加入", text(circle, "tv_add"));
        View intro = fragment(circle, StarCircleInstroductionFragment.class).getView();
        RecyclerView works = intro.findViewById(R.id.rc_recommend);
        await("the star's films", () -> texts(works).contains("长夜将明"));
        assertTrue(texts(intro).contains("凭《长夜将明》获最佳女主角提名"));

        click(circle, R.id.tv_add);
        await("the join", () -> text(circle, "tv_add").equals("已加入1天"));
        assertEquals("3", text(circle, "tv_user_num"));
        screenshot(circle, "circle");
        assertTrue(has(record("users", "userId", "10004"), "circles", "SC02"));

        // The share popup's content includes the nickname checked here.
        click(circle, R.id.iv_share);
        await("the share window", () -> popup() != null && popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("影迷小王"));
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());

        ((ViewPager) circle.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Storage, camera and audio permissions are granted before posting, so opening the picture
        // post is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The add button opens a popup whose picture entry starts the picture-post screen.
        click(circle, R.id.iv_add_dynamic);
        click(popup().getContentView().findViewById(R.id.fl_pic));
        Activity publish = next();
        assertTrue(publish instanceof PublishPicActivity);
        ((GridImageAdapter) ((RecyclerView) publish.findViewById(R.id.recyclerView)).getAdapter())
                .setList(Collections.singletonList(photo()));
        // The photo is set straight on the adapter, then text is typed and published.
        type(publish, R.id.tvContent, "第一次来圈里报到");
        click(publish, R.id.tvPublish);
        await("the post", () -> publish.isFinishing());
        JsonObject posted = record("posts", "infoContent", "第一次来圈里报到");
        // The new post is tied to the circle through circleCode SC02.
        assertEquals("SC02", posted.get("circleCode").getAsString());

        // Leaving from the circle page asks with its own confirmation wording.
        click(circle, R.id.tv_add);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定退出此明星圈？"));
        click(confirm.findViewById(R.id.tv_confirm));
        await("the leave", () -> text(circle, "tv_add").equals("加入"));
        assertFalse(has(record("users", "userId", "10004"), "circles", "SC02"));
    }

    @Test
    public void aMemberBecomesOwnerAndRevokesAnAdminFromThePosts() throws Exception {
        // Signed in as 10001, a member of SC02.
        logIn("13800000001");
        FragmentActivity circle = openCircle("A002");
        // Tapping the member count opens the member list.
        click(circle, R.id.tv_user_num);
        Activity members = next();
        assertTrue(members instanceof StarCircleFansActivity);
        await("the members", () -> texts(members.findViewById(R.id.rc_administrators)).contains("追剧的猫"));
        // The apply-for-owner entry shows while the circle has no owner and is hidden once the
        // user owns it.
        assertEquals(View.VISIBLE, members.findViewById(R.id.ll_add).getVisibility());
        click(members, R.id.ll_add);
        // The owner label switches to the new owner's nickname, together with a congratulation
        // toast.
        await("the owner", () -> "影迷小王".equals(text(members, "tv_circle_name")));
        assertEquals("恭喜您，您已成为圈主", toast());
        assertEquals(View.GONE, members.findViewById(R.id.ll_add).getVisibility());

        // the circle page reloads for its new owner, whose post menu can manage the admins
        ((ViewPager) circle.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the rebuilt pages settle before the members' page is looked up.
        idleFor(1);
        Fragment fans = fragment(circle, StarCircleFansFragment.class);
        RecyclerView posts = fans.getView().findViewById(R.id.rc_dynamic);
        await("the circle's posts", () -> row(posts, "苏晚晴领奖现场。") != null);
        click(row(posts, "苏晚晴领奖现场。").findViewById(R.id.iv_more));
        View menu = popup().getContentView();
        // As owner, the menu on an admin's post offers revoking the admin role.
        assertEquals("撤销管理员", ((TextView) menu.findViewById(R.id.tv_revoke)).getText().toString());
        click(menu.findViewById(R.id.ll_revoke));
        // Reads the fragment's private dynamics list by reflection; the first post's fansJob
        // becomes 2 after the revoke.
        List<ResultStarDynamic.StarDynamic> shown = ReflectionHelpers.getField(fans, "dynamics");
        await("the admin revoked", () -> "2".equals(shown.get(0).getFansJob()));
        // The store drops 10002 from SC02's admins.
        assertFalse(has(record("starCircles", "circleCode", "SC02"), "admins", "10002"));
        click(row(posts, "苏晚晴领奖现场。").findViewById(R.id.iv_more));
        // The menu label then flips to promoting the member again.
        assertEquals("升级为管理员", ((TextView) popup().getContentView().findViewById(R.id.tv_revoke)).getText().toString());
    }

    @Test
    public void circleDiscussionTakesCommentsOfAtMost50CharactersAndLikes() throws Exception {
        logIn("13800000003");
        FragmentActivity circle = openCircle("A002");
        ((ViewPager) circle.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Lets the discussion page settle after switching to it.
        idleFor(1);
        // The comment input opens in a popup.
        click(circle, R.id.fl_input_comment);
        View box = popup().getContentView();
        EditText input = box.findViewById(R.id.et_input);
        // 51 characters, five runs of ten plus one: the field keeps 50 and shows the limit toast.
        input.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        assertEquals("已超出最大50字限制", toast());
        assertEquals(50, input.getText().length());
        input.setText("领奖那天的造型太好看了");
        // The comment is stored with the circle's code, SC02, as its infoCode.
        click(box.findViewById(R.id.tv_send));
        RecyclerView comments = fragment(circle, StarCircleDiscussionFragment.class).getView().findViewById(R.id.rc_comments);
        await("the comment", () -> row(comments, "领奖那天的造型太好看了") != null);
        JsonObject saved = record("comments", "content", "领奖那天的造型太好看了");
        assertEquals("SC02", saved.get("infoCode").getAsString());
        click(row(comments, "领奖那天的造型太好看了").findViewById(R.id.iv_heart));
        // A comment's like is recorded in that comment's thumbs.
        await("the comment's like", () -> has(saved, "thumbs", "10003"));
    }

    @Test
    public void circlePostTakesALikeAFollowCommentsARepliedCommentAndAShare() throws Exception {
        logIn("13800000003");
        Activity post = start(new Intent(RuntimeEnvironment.getApplication(), CircleDynamicDetailActivity.class)
                .putExtra("infoCode", "S001").putExtra("type", 1).putExtra("location", 0).putExtra("oldIndex", "0"));
        RecyclerView comments = post.findViewById(R.id.rc_comments);
        await("the post and its comments", () -> row(comments, "一起蹲！") != null);
        // tv_content is read from the activity's field, not by id.
        assertEquals("林一舟新剧路透，期待！", text(post, "tv_content"));

        // bound picks the post's own heart rather than a comment row's view with the same id.
        click(bound(post, "iv_heart"));
        await("the like", () -> liked("10003", "S001"));
        // The follow button hides once following, and the store shows 10003 following 10001.
        click(post, R.id.tv_attention);
        await("the follow", () -> post.findViewById(R.id.tv_attention).getVisibility() == View.GONE);
        assertTrue(follows("10003", "10001"));

        click(row(comments, "一起蹲！").findViewById(R.id.iv_heart));
        await("the comment's like", () -> has(record("comments", "commentCode", "CM004"), "thumbs", "10003"));
        // Reply sets the input hint to the comment author and stores the reply with CM004 as
        // parentCode.
        click(row(comments, "一起蹲！").findViewById(R.id.tv_reply));
        EditText input = popup().getContentView().findViewById(R.id.et_input);
        assertEquals("@追剧的猫", input.getHint().toString());
        input.setText("我也蹲");
        click(popup().getContentView().findViewById(R.id.tv_send));
        await("the reply", () -> record("comments", "content", "我也蹲") != null);
        assertEquals("CM004", record("comments", "content", "我也蹲").get("parentCode").getAsString());

        // A top-level comment on the post shows up as a new row.
        click(post, R.id.fl_input_comment);
        input.setText("期待新剧");
        click(popup().getContentView().findViewById(R.id.tv_send));
        await("the new comment", () -> row(comments, "期待新剧") != null);

        // The post's share popup copies a link.
        click(post, R.id.iv_share);
        await("the share window", () -> popup().getContentView().findViewById(R.id.ll_link) != null);
        click(popup().getContentView().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
    }

    @Test
    public void newsPageOpensAnArticleThatTakesALikeACommentAndASharedCard() throws Exception {
        // Signed in as 10002.
        logIn("13800000002");
        FragmentActivity main = (FragmentActivity) home();
        // Tab index 4 is the news page.
        page(main, 4);
        RecyclerView list = fragment(main, NewMovieFragment.class).getView().findViewById(R.id.rc_new_movie);
        await("the news", () -> row(list, "《长夜将明》定档，苏晚晴首演女警") != null);
        // 《江城往事》收官 is listed before 《长夜将明》定档.
        assertTrue(texts(list), texts(list).indexOf("《江城往事》收官") < texts(list).indexOf("《长夜将明》定档"));
        // The row is matched by the title's prefix, since row does a substring match.
        click(row(list, "《长夜将明》定档").findViewById(R.id.ll_content));
        Activity article = next();
        assertTrue(article instanceof NewMovieDetailActivity);
        RecyclerView comments = article.findViewById(R.id.rc_comments);
        // Waits for both the seeded comment and the article's title.
        await("the article", () -> row(comments, "必看。") != null && text(article, "tv_title").startsWith("《长夜将明》定档"));
        assertEquals("长夜将明", text(article, "tv_movie_name"));
        screenshot(article, "news");
        // Related news lists the other article.
        await("related news", () -> texts(article.findViewById(R.id.rc_recommend)).contains("《江城往事》收官"));

        click(bound(article, "iv_heart"));
        // The like count goes to 2, and a like for article N001 is stored.
        await("the like", () -> text(article, "tv_hear_num").equals("2"));
        assertTrue(liked("10002", "N001"));
        click(article, R.id.fl_input_comment);
        ((EditText) popup().getContentView().findViewById(R.id.et_input)).setText("女警造型很飒");
        click(popup().getContentView().findViewById(R.id.tv_send));
        await("the comment", () -> row(comments, "女警造型很飒") != null);
        // The comment count label reads 2评论 after the new comment.
        assertEquals("2评论", text(article, "tv_comment_num"));
        click(row(comments, "必看。").findViewById(R.id.iv_heart));
        await("the comment's like", () -> has(record("comments", "commentCode", "CM005"), "thumbs", "10002"));

        // shared to a friend picked from the list: the chat gets the article's card
        click(article, R.id.iv_share2);
        await("the share window", () -> popup().getContentView().findViewById(R.id.ll_all_friends) != null);
        click(popup().getContentView().findViewById(R.id.ll_all_friends));
        Intent pick = nextIntent();
        // receiveResult plays back the friend picker's answer with request code 101 and the chosen
        // user; the article then opens the chat with its card.
        shadowOf(article).receiveResult(pick, 101, new Intent().putExtra("userId", "10001")
                .putExtra("nickName", "影迷小王").putExtra("userLogo", ""));
        Intent chat = nextIntent();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat gets the article code, the short title as content, and the full title.
        assertEquals("N001", chat.getStringExtra("infoCode"));
        assertEquals("《长夜将明》定档", chat.getStringExtra("content"));
        assertEquals("《长夜将明》定档，苏晚晴首演女警", chat.getStringExtra("title"));
    }

    // ------------------------------------------------------------------ rules and mistakes

    @Test
    public void signedOutVisitorsAreSentToLogInBeforeJoiningLikingOrCommenting() throws Exception {
        // Baseline like count; it must be unchanged at the end, so no signed-out tap stored a
        // like.
        int likes = count("likes");
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), StarListActivity.class));
        RecyclerView all = list.findViewById(R.id.rc_star);
        await("all circles", () -> all.getChildCount() == 3);
        // A signed-out join attempt goes to login.
        click(row(all, "陈默").findViewById(R.id.fl_attention));
        assertLogIn();
        click(list, R.id.ll_create_circle);
        assertLogIn();

        // Circle A001, whose join button also asks for login.
        FragmentActivity circle = openCircle("A001");
        click(circle, R.id.tv_add);
        assertLogIn();
        Activity post = start(new Intent(RuntimeEnvironment.getApplication(), CircleDynamicDetailActivity.class)
                .putExtra("infoCode", "S001"));
        await("the post", () -> text(post, "tv_content").length() > 0);
        click(bound(post, "iv_heart"));
        assertLogIn();
        click(post, R.id.fl_input_comment);
        assertLogIn();
        Activity article = start(new Intent(RuntimeEnvironment.getApplication(), NewMovieDetailActivity.class)
                .putExtra("infoCode", "N001"));
        await("the article", () -> text(article, "tv_title").length() > 0);
        // The article's heart also asks for login.
        click(bound(article, "iv_heart"));
        assertLogIn();
        assertEquals(likes, count("likes"));
    }

    @Test
    public void ownersKeepTheirCircleAndDeleteTheirPostsWhileOutsidersCannotTakeACircle() throws Exception {
        // Signed in as 10001, author of S001.
        logIn("13800000001");
        Activity post = start(new Intent(RuntimeEnvironment.getApplication(), CircleDynamicDetailActivity.class)
                .putExtra("infoCode", "S001").putExtra("type", 1).putExtra("location", 0).putExtra("oldIndex", "0"));
        await("my post", () -> text(post, "tv_content").length() > 0);
        // Deleting the post closes the screen and removes the post together with its comments.
        click(post, R.id.iv_more);
        click(popup().getContentView().findViewById(R.id.tvDel));
        await("the delete", () -> post.isFinishing());
        assertEquals("动态已删除", toast());
        assertNull(record("posts", "infoCode", "S001"));
        assertNull(record("comments", "infoCode", "S001"));

        // the owner can't leave the circle
        FragmentActivity circle = openCircle("A001");
        // The owner confirms leaving, but the server refuses and the membership in SC01 stays.
        click(circle, R.id.tv_add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        await("the refusal", () -> "圈主不能退出自己的明星圈".equals(toast()));
        assertTrue(has(record("users", "userId", "10001"), "circles", "SC01"));

        // nobody owns 陈默's circle, but only its members may apply
        Activity members = start(new Intent(RuntimeEnvironment.getApplication(), StarCircleFansActivity.class)
                .putExtra("circleCode", "SC03"));
        // The member list of SC03 is loaded before applying.
        await("the members", () -> texts(members.findViewById(R.id.rc_member)).contains("夜行观众"));
        // 10001 is not a member of SC03, so applying for owner is refused and ownerId stays empty.
        click(members, R.id.ll_add);
        await("the refusal", () -> "请先加入该明星圈".equals(toast()));
        assertEquals("", record("starCircles", "circleCode", "SC03").get("ownerId").getAsString());
    }

    @Test
    public void videoNewsShowsItsTitleAndTakesOnlyNonEmptyCommentsOfAtMost50Characters() throws Exception {
        // Signed in as 10004.
        logIn("13800000004");
        Activity video = start(new Intent(RuntimeEnvironment.getApplication(), NewMovieVideoDetailActivity.class)
                .putExtra("infoCode", "N002"));
        // The video news title starts with the film's name.
        await("the video news", () -> text(video, "tv_title").startsWith("《星河彼岸》幕后"));
        assertEquals("星河彼岸", text(video, "tv_movie_name"));
        click(video, R.id.fl_input_comment);
        EditText input = popup().getContentView().findViewById(R.id.et_input);
        // 51 characters are cut to 50 with the limit toast.
        input.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        assertEquals("已超出最大50字限制", toast());
        assertEquals(50, input.getText().length());
        // An empty send stores nothing.
        input.setText("");
        click(popup().getContentView().findViewById(R.id.tv_send));
        input.setText("太空舱好壮观");
        click(popup().getContentView().findViewById(R.id.tv_send));
        await("the comment", () -> row(video.findViewById(R.id.rc_comments), "太空舱好壮观") != null);
        // Exactly one comment for N002 after both sends, the non-empty one.
        assertEquals(1, count("comments", "infoCode", "N002"));
    }

    // ------------------------------------------------------------------ helpers

    private Activity home() throws Exception {
        launch();
        // Lets launch settle before next() picks up the activity it led to.
        idleFor(3);
        return next();
    }

    private void page(Activity main, int index) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Lets the selected page settle.
        idleFor(1);
    }

    private void assertLogIn() {
        // nextIntent gives null when nothing was started, which fails with "nothing started".
        Intent intent = nextIntent();
        assertNotNull("nothing started", intent);
        assertEquals(LoginCodeActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Waits as waitFor does, letting the main looper's clock run too, so layout passes happen. */
    private void await(String what, BooleanSupplier condition) {
        // Each poll first advances the main looper by 100 ms, then tests the condition.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The view that the screen bound to this field (a list row may carry the same id). */
    private static View bound(Activity activity, String field) {
        // Reflection on the activity's own field; a missing field name fails here.
        return ReflectionHelpers.getField(activity, field);
    }

    private FragmentActivity openCircle(String actorCode) throws Exception {
        FragmentActivity circle = start(new Intent(RuntimeEnvironment.getApplication(), StarCircleDetailActivity.class)
                .putExtra("actorCode", actorCode));
        // The circle counts as loaded once the member count text is non-empty.
        await("the circle", () -> !text(circle, "tv_user_num").isEmpty());
        idleFor(1);
        return circle;
    }

    private static String text(Activity activity, String field) {
        // Reads a bound TextView field's text; fails if the field is not a TextView.
        return ((TextView) bound(activity, field)).getText().toString();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // the last one shown: a screen that rebuilds its pages leaves the earlier ones detached
        Fragment found = null;
        // Later matches replace earlier ones, so the last matching fragment in manager order wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && !f.isDetached()) {
                found = f;
            }
            // Home's pages are its own children
            if (f instanceof HomeFragment) {
                // Home's child fragments go through the same test: attached, with a view, of the
                // given type.
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page) && page.getView() != null && !page.isDetached()) {
                        found = page;
                    }
                }
            }
        }
        // Fails the test with the type's name when nothing matched.
        if (found != null) {
            return found;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static PopupWindow popup() {
        // The most recent popup window Robolectric recorded for the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row of a list that shows this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen gives null; the first
        // child whose text contains the string wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A picture file as the picker hands it back. */
    private static LocalMedia photo() throws Exception {
        File file = File.createTempFile("photo", ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40×30 JPEG, so the upload sends actual image bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        // Path and real path both point at the same file.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(40);
        media.setHeight(30);
        return media;
    }

    private JsonObject record(String kind, String field, String value) {
        // Reads under the store's monitor, so it does not interleave with code that synchronizes
        // on the same object.
        synchronized (server.store()) {
            return server.store().find(kind, field, value);
        }
    }

    private int count(String kind) {
        synchronized (server.store()) {
            // Number of records of this kind, read under the store's lock.
            return server.store().list(kind).size();
        }
    }

    private int count(String kind, String field, String value) {
        synchronized (server.store()) {
            // Records without the field are skipped, and values are compared as strings.
            return (int) server.store().list(kind).stream().filter(o -> o.has(field) && o.get(field).getAsString().equals(value)).count();
        }
    }

    private boolean liked(String userId, String infoCode) {
        synchronized (server.store()) {
            for (JsonObject like : server.store().list("likes")) {
                // Likes that carry a commentCode belong to comments and are skipped, so only likes
                // of the post or article itself count.
                if (like.get("userId").getAsString().equals(userId) && like.get("infoCode").getAsString().equals(infoCode)
                        && !like.has("commentCode")) {
                    return true;
                }
            }
            return false;
        }
    }

    private boolean follows(String userId, String otherId) {
        // True when otherId is in the follows array of userId's record.
        return has(record("users", "userId", userId), "follows", otherId);
    }

    private boolean has(JsonObject o, String field, String value) {
        synchronized (server.store()) {
            // A missing field or a non-array field gives false; a null record throws.
            JsonElement a = o.get(field);
            return a != null && a.isJsonArray() && a.getAsJsonArray().contains(new JsonPrimitive(value));
        }
    }
}
