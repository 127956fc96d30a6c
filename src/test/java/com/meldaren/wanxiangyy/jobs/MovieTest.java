/*
 * Drives the movie and VIP screens end to end against the test server, then checks screen text,
 * list sizes, toasts, the server's call log and its stored data. Most tests log in by phone number
 * and open a title's page through detail(), which stops any running player and waits for a play
 * URL or an outside-source cover. Screens the app starts are followed with opened(), which drains
 * the queued intents and starts the last one of the wanted type. The private find matches text
 * exactly, unlike MessageTest.find, and tap climbs to the nearest view with a click listener.
 * Payment flows stop at the toast for the missing payment app, and the tests check that no payment
 * call was made.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.ActorActivity;
import com.meldaren.wanxiangyy.activities.AllAudienceActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookAllActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.LookMovieActivity;
import com.meldaren.wanxiangyy.activities.OpenVipActivity;
import com.meldaren.wanxiangyy.activities.OuterVideoActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.SheetActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.fragments.ActorAllProductDialogFragment;
import com.meldaren.wanxiangyy.fragments.ActorDialogFragment;
import com.meldaren.wanxiangyy.fragments.LookFragment;
import com.meldaren.wanxiangyy.fragments.MemberFragment;
import com.meldaren.wanxiangyy.fragments.SheetTvSelectTopDialogFragment;
import com.meldaren.wanxiangyy.fragments.SidelightsDialogFragment;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.weight.JzvdLookStd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Movies: browsing the Look page and its channels, a title's page (play, the free / trial / paid
 * gate, buying, episodes, sidelights, outside sources), rating and comments, who is watching,
 * sharing, curated lists, actors; and VIP: the VIP tab and paying for membership.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class MovieTest extends AppTestBase {

    /** Trial length of JzvdLookStd, in milliseconds */
    private static final long TRIAL = 6 * 60 * 1000;

    // ================================================================ jobs

    @Test
    public void browseTheLookPageAChannelAndTheFilter() throws Exception {
        logIn("13800000004");
        Activity main = home();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(5).select();
        // The tab selected above is index 5, the sixth; its LookFragment is reached through the
        // fragment tree because Home hosts its pages as fragments.
        View look = fragmentView(main, LookFragment.class);
        // Both hot lists are counted by adapter items, so their rows need not be laid out yet.
        waitFor("the hot rows", () -> count(look, R.id.rc_movie) > 0 && count(look, R.id.rc_tv_play) > 0);
        String page = texts(look);
        assertTrue(page, page.contains("长夜将明") && page.contains("江城往事") && page.contains("小王的放映厅"));

        click(look.findViewById(R.id.fl_movie));
        Activity channel = opened(LookMovieActivity.class);
        waitFor("three channels", () -> count(channel, R.id.rc_movie_recommend) == 3);
        // One more idle step runs before the channel screen's text is read.
        idleFor(1);
        String rows = screen(channel);
        assertTrue(rows, rows.contains("免费电影") && rows.contains("VIP电影") && rows.contains("品质电影"));
        assertTrue(rows, rows.contains("会员片单") && rows.contains("共11部影片") && rows.contains("林一舟"));
        assertEquals(7, count(channel, R.id.rc_recommend));

        click(look.findViewById(R.id.fl_all));
        Activity all = opened(LookAllActivity.class);
        waitFor("all films", () -> count(all, R.id.rc_content) == 7);
        // Picking a type narrows the films and replaces the class choices: the nature class
        // appears, and a class of another type does not.
        tap(all.findViewById(R.id.rc_type), "纪录片");
        waitFor("documentaries", () -> count(all, R.id.rc_content) == 2);
        String classes = texts(all.findViewById(R.id.rc_class));
        assertTrue(classes, classes.contains("自然") && !classes.contains("儿歌"));
        tap(all.findViewById(R.id.rc_class), "自然");
        waitFor("nature films", () -> count(all, R.id.rc_content) == 1);
        assertTrue(texts(all.findViewById(R.id.rc_content)).contains("山川之间"));
        tap(all.findViewById(R.id.rc_type), "动漫");
        // Switching type again drops the class picked under the previous type, so the anime title
        // shows.
        waitFor("anime, without the hidden nature filter", () -> texts(all.findViewById(R.id.rc_content)).contains("月面快递员"));
    }

    @Test
    public void playATrialThenBuyingEndsUnpaid() throws Exception {
        logIn("13800000004");
        LookDetailActivity detail = detail("M003", "2");
        JzvdLookStd player = detail.findViewById(R.id.player);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().contains("/media/M003.mp4"));
        // Position 361000 ms (TRIAL + 1000) of a 720000 ms title at 50 percent is past the 360000
        // ms trial, which brings up the purchase panel.
        player.onProgress(50, TRIAL + 1000, 2 * TRIAL);
        String panel = texts(player);
        assertTrue(panel, panel.contains("试看已结束，购买后观看完整版") && panel.contains("开通VIP 3购买"));

        tap(player, "6元购买");
        // The purchase dialog is found among the shown dialogs by its title text.
        View buy = dialogWith("购买《归途万里》");
        assertTrue(texts(buy), texts(buy).contains("观影有效期3天"));
        tap(buy, "6元购买");
        waitFor("the pay channels", () -> hasDialog("微信支付"));
        View pay = dialogWith("微信支付");
        assertTrue(texts(pay), texts(pay).contains("6"));
        // Choosing the channel ends at the toast, and the payment call never reaches the server.
        click(pay.findViewById(R.id.iv_select));
        assertEquals("手机尚未安装微信", toast());
        assertFalse(server.calls().contains("POST /openapi/user/appPayMovie"));
    }

    @Test
    public void rateCommentLikeReplyAndReport() throws Exception {
        logIn("13800000004");
        LookDetailActivity detail = detail("M001", "2");
        click(detail, R.id.ll_score);
        View rate = popup();
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        // Four stars, then confirm; reopening the window shows the label for that rating.
        click(rate.findViewById(R.id.tv_confirm));
        waitFor("the rating", () -> "点评成功".equals(toast()));
        click(detail, R.id.ll_score);
        assertTrue(texts(popup()).contains("很棒"));

        RecyclerView comments = detail.findViewById(R.id.rc_comments);
        assertTrue(texts(comments).contains("看哭了"));
        click(detail, R.id.fl_input_comment);
        ((TextView) popup().findViewById(R.id.et_input)).setText("太空舱那段拍得真好");
        click(popup().findViewById(R.id.tv_send));
        waitFor("my comment", () -> texts(comments).contains("太空舱那段拍得真好"));
        // One comment was there before, so adding mine makes the count 2.
        assertEquals("2条", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());

        View theirs = row(comments, "结尾父女隔着光年对话那段，看哭了。");
        click(theirs.findViewById(R.id.iv_heart));
        // The row is looked up again inside the wait rather than reusing theirs, so the check
        // reads whichever row shows that text after the list updates.
        waitFor("the like", () -> "2".contentEquals(((TextView) row(comments, "结尾父女隔着光年对话那段，看哭了。")
                .findViewById(R.id.tv_hear_num)).getText()));
        click(row(comments, "结尾父女隔着光年对话那段，看哭了。").findViewById(R.id.tv_reply));
        ((TextView) popup().findViewById(R.id.et_input)).setText("我也是");
        click(popup().findViewById(R.id.tv_send));
        waitFor("the reply", () -> texts(comments).contains("我也是"));

        // A long press on the row's top part opens the menu with the report entry.
        row(comments, "结尾父女隔着光年对话那段，看哭了。").findViewById(R.id.ll_top).performLongClick();
        click(popup().findViewById(R.id.tv_report));
        Activity report = opened(ReportActivity.class);
        waitFor("the reasons", () -> count(report, R.id.rc_reason) > 0);
        // Submitting before a reason is picked is refused with a toast; the report goes through
        // only after a reason is selected.
        click(report, R.id.tv_submit);
        assertEquals("请选择举报原因", toast());
        click(row(report.findViewById(R.id.rc_reason), "人身攻击").findViewById(R.id.iv_select));
        click(report, R.id.tv_submit);
        waitFor("the report", () -> "举报成功".equals(toast()));
    }

    @Test
    public void seeWhoIsWatchingFollowOneAndLeave() throws Exception {
        // The first user opens M002 so that one viewer is already recorded when the second user
        // opens it.
        logIn("13800000002");
        detail("M002", "2");
        logIn("13800000004");
        LookDetailActivity detail = detail("M002", "2");
        waitFor("two viewers", () -> count(detail, R.id.rc_audience) == 2);
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_watch_num)).getText().toString());
        // The first viewer's avatar opens a card popup; following from it adds the other user to
        // the follows stored for user 10004.
        click(((RecyclerView) detail.findViewById(R.id.rc_audience)).getChildAt(0).findViewById(R.id.iv_head));
        waitFor("the viewer's card", () -> popupShows("剧荒请找我"));
        assertEquals("关注", ((TextView) popup().findViewById(R.id.tv_attention)).getText().toString());
        click(popup().findViewById(R.id.tv_attention));
        waitFor("the follow", () -> server.store().user("10004").getAsJsonArray("follows").toString().contains("10002"));

        click(detail, R.id.fl_all_audience);
        Activity all = opened(AllAudienceActivity.class);
        waitFor("the audience", () -> count(all, R.id.rc_audience) == 2);
        assertEquals("2人在看", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());

        // Going back leaves the title: the watched list stored for user 10004 loses M002, and a
        // fresh audience screen counts one viewer.
        detail.onBackPressed();
        waitFor("leaving", () -> !server.store().user("10004").getAsJsonArray("watched").toString().contains("M002"));
        Activity after = start(new Intent(RuntimeEnvironment.getApplication(), AllAudienceActivity.class)
                .putExtra("movieCode", "M002"));
        waitFor("one viewer left", () -> "1人在看".contentEquals(((TextView) after.findViewById(R.id.tv_title)).getText()));
    }

    @Test
    public void shareATitleByLinkAndToAFriend() throws Exception {
        logIn("13800000001");
        LookDetailActivity detail = detail("M001", "2");
        click(findAny(detail.findViewById(R.id.player), "分享"));
        waitFor("the share window", () -> popupShows("追剧的猫"));
        // The link entry copies a link containing the title code to the clipboard.
        click(popup().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
        ClipboardManager clip = (ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("M001"));

        click(findAny(detail.findViewById(R.id.player), "分享"));
        waitFor("the share window", () -> popupShows("追剧的猫"));
        click(popup().findViewById(R.id.ll_friends));
        // The friend picker is started for a result. The test starts that intent itself and picks
        // a friend, then hands the friend screen's result code and intent back to the detail page.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity friends = start(pick);
        waitFor("my friends", () -> count(friends, R.id.rc_friends) > 0);
        tap(friends.findViewById(R.id.rc_friends), "追剧的猫");
        shadowOf(detail).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        // On that result the detail page starts a chat, with the picked friend's id and the title
        // name as extras.
        Intent chat = nextIntent();
        assertEquals("10002", chat.getStringExtra("userId"));
        assertEquals("星河彼岸", chat.getStringExtra("movieName"));
        Activity conversation = start(chat);
        waitFor("the title card", () -> screen(conversation).contains("星河彼岸"));
    }

    @Test
    public void aCuratedListPagesAndOpensEpisodes() throws Exception {
        logIn("13800000004");
        Activity channel = start(new Intent(RuntimeEnvironment.getApplication(), LookMovieActivity.class)
                .putExtra("title", "电影").putExtra("movieTvType", "2"));
        waitFor("three channels", () -> count(channel, R.id.rc_movie_recommend) == 3);
        idleFor(1);
        tap(channel.findViewById(R.id.rc_movie_recommend), "会员片单");
        Activity sheet = opened(SheetActivity.class);
        // The first load holds 10 of the 11 titles, and one pull-up brings the last one.
        waitFor("the first page", () -> count(sheet, R.id.rc_movie) == 10);
        assertEquals("11部", ((TextView) sheet.findViewById(R.id.tv_num)).getText().toString());
        pullUp(sheet.findViewById(R.id.refresh));
        waitFor("the second page", () -> count(sheet, R.id.rc_movie) == 11);

        View series = row(sheet.findViewById(R.id.rc_movie), "汴京小吏");
        // The label opens the episode picker as a dialog fragment over the list.
        tap(series, "···");
        View episodes = fragmentView(sheet, SheetTvSelectTopDialogFragment.class);
        idleFor(1);
        // find matches whole texts, so "5" hits only that episode's label and not one such as
        // "15"; the started page gets currentPosition 4, a zero-based index.
        tap(episodes, "5");
        Intent open = opened(LookDetailActivity.class).getIntent();
        assertEquals("M010", open.getStringExtra("movieCode"));
        assertEquals(4, open.getIntExtra("currentPosition", -1));
    }

    @Test
    public void anActorsWorksByTypeAndAllOfThem() throws Exception {
        logIn("13800000004");
        Activity channel = start(new Intent(RuntimeEnvironment.getApplication(), LookMovieActivity.class)
                .putExtra("title", "电影").putExtra("movieTvType", "2"));
        waitFor("three channels", () -> count(channel, R.id.rc_movie_recommend) == 3);
        idleFor(1);
        tap(channel.findViewById(R.id.rc_movie_recommend), "查看更多");
        Activity actor = opened(ActorActivity.class);
        waitFor("the works", () -> count(actor, R.id.rc_movie) == 3 && count(actor, R.id.rc_tv) == 1);
        waitFor("the similar actors", () -> count(actor, R.id.rc_actors) == 3);
        assertEquals("林一舟", ((TextView) actor.findViewById(R.id.tv_name)).getText().toString());
        // This actor has films and series only, so the variety list is hidden.
        assertEquals(View.GONE, actor.findViewById(R.id.rc_variety).getVisibility());
        click(actor, R.id.ll_movie);
        View all = fragmentView(actor, ActorAllProductDialogFragment.class);
        waitFor("all films", () -> count(all, R.id.rc_product) == 3);
        assertTrue(texts(all), texts(all).contains("林一舟的全部电影"));

        // the cast of a title's page: the actor's card, the actors beside him, and one of his works
        LookDetailActivity detail = detail("M015", "2");
        // The introduction window lists the cast; tapping an actor's cover opens his card as a
        // dialog fragment over the detail page.
        click(detail, R.id.tv_introduction);
        RecyclerView cast = popup().findViewById(R.id.rc_actor);
        idleFor(1);
        click(row(cast, "林一舟").findViewById(R.id.iv_cover));
        View card = fragmentView(detail, ActorDialogFragment.class);
        waitFor("the related actors", () -> count(card, R.id.rc_actors) == 3 && count(card, R.id.rc_actor_movie) == 3);
        tap(card.findViewById(R.id.rc_actor_movie), "长夜将明");
        // Picking a work from the card makes this same detail page show that title.
        waitFor("the picked title", () -> "长夜将明".contentEquals(((TextView) detail.findViewById(R.id.tv_movie_name)).getText()));
    }

    @Test
    public void theVipTabAndPayingForVipEndUnpaid() throws Exception {
        logIn("13800000003");
        Activity main = home();
        click(main, R.id.fl_vip);
        View vip = fragmentView(main, MemberFragment.class);
        waitFor("the member titles", () -> count(vip, R.id.rc_vip_movie) == 9);
        waitFor("the status", () -> "您的会员已过期".contentEquals(((TextView) vip.findViewById(R.id.tv_time)).getText()));
        // The call count before the tap marks where the new calls start. The wait counts only
        // later member-title requests until there are two, and the list stays at nine titles.
        int calls = server.calls().size();
        click(vip.findViewById(R.id.ll_change));
        waitFor("the next batch", () -> server.calls().subList(calls, server.calls().size()).stream()
                .filter("POST /openapi/faceMovie/findMemberMovie"::equals).count() == 2);
        assertEquals(9, count(vip, R.id.rc_vip_movie));

        click(vip.findViewById(R.id.tv_open));
        Activity open = opened(OpenVipActivity.class);
        waitFor("plans and channels", () -> count(open, R.id.rc_select) == 3 && count(open, R.id.rc_paytype) == 1);
        String page = screen(open);
        assertTrue(page, page.contains("您还未开通VIP会员") && page.contains("月卡") && page.contains("VIP大片"));
        // The price field shows 25 before any plan is tapped.
        assertEquals("25", ((TextView) open.findViewById(R.id.tv_money)).getText().toString());
        click(open, R.id.tv_pay);
        // Paying before a channel is chosen is refused with a toast.
        assertEquals("请选择支付方式", toast());
        click(((RecyclerView) open.findViewById(R.id.rc_paytype)).getChildAt(0).findViewById(R.id.iv_select));
        click(open, R.id.tv_pay);
        assertEquals("手机尚未安装微信", toast());
        // Nothing was paid: the stored member flag is still 0 and no recharge call was sent.
        assertEquals("0", SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""));
        assertFalse(server.calls().contains("POST /openapi/user/appRecharge"));
    }

    @Test
    public void vipStatusOfAMemberAndOfAGuest() throws Exception {
        Activity guest = home();
        click(guest, R.id.fl_vip);
        View vip = fragmentView(guest, MemberFragment.class);
        // Without logIn the VIP tab offers login instead of buying, and its button opens the login
        // screen.
        assertEquals("去登录", ((TextView) vip.findViewById(R.id.tv_open)).getText().toString());
        click(vip.findViewById(R.id.tv_open));
        assertNotNull(opened(LoginCodeActivity.class));

        logIn("13800000001");
        // The expiry date is read from the server store, so the expected status text follows the
        // stored data.
        String expire = server.store().user("10001").get("expireTime").getAsString();
        Activity open = start(new Intent(RuntimeEnvironment.getApplication(), OpenVipActivity.class));
        waitFor("the status", () -> (expire + " 到期，购买后有效期将延长").contentEquals(((TextView) open.findViewById(R.id.tv_time)).getText()));
    }

    // ================================================================ rules of a title's page

    @Test
    public void theGateFollowsTheTitleAndTheViewer() throws Exception {
        logIn("13800000001");
        // a member watches a member title in full, and a title bought before
        assertFalse(trialEnds(detail("M002", "2")));
        assertFalse(trialEnds(detail("M003", "2")));
        logIn("13800000004");
        // A free title plays in full for a non-member.
        assertFalse(trialEnds(detail("M001", "2")));
        LookDetailActivity vip = detail("M002", "2");
        // For the same user, the member-only title stops at the trial and offers VIP instead of
        // buying.
        assertTrue(trialEnds(vip));
        assertTrue(texts(vip.findViewById(R.id.player)).contains("试看已结束，开通VIP观看完整版"));
        tap(vip.findViewById(R.id.player), "开通VIP免费看");
        assertNotNull(opened(OpenVipActivity.class));
        // a title that is gone
        start(new Intent(RuntimeEnvironment.getApplication(), LookDetailActivity.class)
                .putExtra("movieCode", "M404").putExtra("movieTvType", "2"));
        // An unknown title code ends in the removed-title toast.
        waitFor("the removed toast", () -> "该影片已下架".equals(toast()));
    }

    @Test
    public void commentAndRatingMistakes() throws Exception {
        logIn("13800000004");
        LookDetailActivity detail = detail("M005", "4");
        click(detail, R.id.fl_input_comment);
        // Calls made before the empty send are skipped, so only requests caused by that send are
        // checked.
        int calls = server.calls().size();
        click(popup().findViewById(R.id.tv_send));
        idleFor(1);
        assertFalse(server.calls().subList(calls, server.calls().size()).contains("POST /openapi/faceMovie/sendMovieComment"));
        TextView input = popup().findViewById(R.id.et_input);
        // The text is 53 characters, five runs of ten numerals and then three more; the field
        // keeps the first 50 and shows the limit toast.
        input.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来");
        assertEquals("已超出最大50字限制", toast());
        assertEquals(50, input.getText().length());

        click(detail, R.id.ll_score);
        // Confirming without picking stars is refused, and the rating window can still be opened
        // again.
        click(popup().findViewById(R.id.tv_confirm));
        waitFor("the refusal", () -> "请先选择评分".equals(toast()));
        click(detail, R.id.ll_score);
        assertNotNull(popup().findViewById(R.id.tv_confirm));
    }

    @Test
    public void episodesSidelightsAndOutsideSources() throws Exception {
        logIn("13800000001");
        LookDetailActivity tv = detail("M004", "3");
        JzvdLookStd player = tv.findViewById(R.id.player);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().contains("/media/M004E01.mp4"));
        // Episode 2 switches the player's source from E01 to E02 on the same page.
        tap(tv.findViewById(R.id.rc_tvs), "江城往事 第2集");
        waitFor("episode 2", () -> player.jzDataSource.getCurrentUrl().toString().contains("/media/M004E02.mp4"));

        LookDetailActivity film = detail("M001", "2");
        click(film, R.id.ll_sidelights);
        View sidelights = fragmentView(film, SidelightsDialogFragment.class);
        waitFor("the sidelights", () -> count(sidelights, R.id.rc_sidelights) == 2);
        tap(sidelights, "幕后：太空舱是怎样搭成的");
        JzvdLookStd filmPlayer = film.findViewById(R.id.player);
        // A sidelight plays in the title's own player, with the clip code in its URL.
        assertTrue(filmPlayer.jzDataSource.getCurrentUrl().toString().contains("clip=V002"));

        LookDetailActivity outside = detail("M016", "2");
        // M016 has only outside sources, so its page shows the outside cover instead of a play
        // URL; detail() waits for either.
        assertEquals(View.VISIBLE, outside.findViewById(R.id.fl_out_cover).getVisibility());
        click(outside, R.id.ll_coming_course);
        RecyclerView sources = popup().findViewById(R.id.rc_source);
        idleFor(1);
        // The second source opens the web player screen titled with that source's name, and the
        // feedback sent from there is stored with that name.
        click(sources.getChildAt(1).findViewById(R.id.iv_source));
        Activity web = opened(OuterVideoActivity.class);
        assertEquals("腾讯视频", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        click(web, R.id.tv_feedback);
        waitFor("the feedback", () -> "反馈成功".equals(toast()));
        assertTrue(server.store().list("feedbacks").toString().contains("腾讯视频无法播放"));
    }

    @Test
    public void theAudienceListPagesToTheEnd() throws Exception {
        // Adds 45 users with ids 31000 to 31044, each with M001 in its watched list.
        for (int i = 0; i < 45; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("userId", "3" + (1000 + i));
            u.addProperty("nickName", "观众" + i);
            JsonArray watched = new JsonArray();
            watched.add("M001");
            u.add("watched", watched);
            server.store().list("users").add(u);
        }
        logIn("13800000004");
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), AllAudienceActivity.class)
                .putExtra("movieCode", "M001"));
        // Pages come 20 at a time: 20, then 40, then the last 5 make 45.
        waitFor("the first page", () -> count(all, R.id.rc_audience) == 20);
        assertEquals("45人在看", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        pullUp(all.findViewById(R.id.refresh));
        waitFor("the second page", () -> count(all, R.id.rc_audience) == 40);
        pullUp(all.findViewById(R.id.refresh));
        waitFor("the last page", () -> count(all, R.id.rc_audience) == 45);
        RecyclerView list = all.findViewById(R.id.rc_audience);
        // Scrolling to index 44, the last of the 45 rows, brings that user's row on screen before
        // its text is checked.
        list.scrollToPosition(44);
        idleFor(1);
        assertTrue(texts(list), texts(list).contains("观众44"));
    }

    // ================================================================ helpers

    private Activity home() throws Exception {
        // Launches the app and idles through the opening screen before taking the next started
        // screen, the main one.
        launch();
        idleFor(3);
        return next();
    }

    private LookDetailActivity detail(String movieCode, String movieTvType) throws Exception {
        // the page before is left, as its onDestroy would: its player stops
        Jzvd.releaseAllVideos();
        LookDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), LookDetailActivity.class)
                .putExtra("movieCode", movieCode).putExtra("movieTvType", movieTvType));
        JzvdLookStd player = detail.findViewById(R.id.player);
        View outside = detail.findViewById(R.id.fl_out_cover);
        // Titles with outside sources get no player source, so a visible outside cover also counts
        // as loaded; without it the wait would never end for them.
        waitFor("the play URL of " + movieCode, () -> player.jzDataSource != null || outside.getVisibility() == View.VISIBLE);
        idleFor(1);
        return detail;
    }

    /** Plays past the trial length; true when the trial panel then covers the picture */
    private static boolean trialEnds(LookDetailActivity detail) {
        JzvdLookStd player = detail.findViewById(R.id.player);
        // Same progress as the trial test: 361000 ms into a 720000 ms title, just past TRIAL.
        player.onProgress(50, TRIAL + 1000, 2 * TRIAL);
        return texts(player).contains("试看已结束");
    }

    /** The last activity of this type that the app started, started for real. */
    private <T extends Activity> T opened(Class<T> type) throws Exception {
        // Reads intents until nextIntent returns null, so every earlier start is consumed; the
        // last one whose component is the wanted class wins and is then started through start().
        Intent found = null;
        for (Intent i = nextIntent(); i != null; i = nextIntent()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found = i;
            }
        }
        assertNotNull("not started: " + type.getSimpleName(), found);
        return start(found);
    }

    /** The view of the first fragment of this type under the activity (the pages of Home too). */
    private static View fragmentView(Activity a, Class<? extends Fragment> type) {
        // Walks the activity's fragments breadth first, adding each one's child fragments, so
        // pages hosted inside Home's fragments are found. The first match returns its view, which
        // is null if that fragment has none.
        ArrayDeque<Fragment> todo = new ArrayDeque<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (type.isInstance(f)) {
                return f.getView();
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int count(Activity a, int id) {
        return count(a.getWindow().getDecorView(), id);
    }

    private static int count(View root, int id) {
        // Reads the adapter's item count, not the laid-out rows, and a list with no adapter counts
        // as 0.
        RecyclerView rc = root.findViewById(id);
        return rc.getAdapter() == null ? 0 : rc.getAdapter().getItemCount();
    }

    /** Taps the visible text (or the nearest clickable view around it). */
    private void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        // Climbs to the nearest ancestor with a click listener, not only a clickable flag; if none
        // has one, click gets the topmost View parent.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text, not a substring as MessageTest.find does, and still skips
        // subtrees that are not VISIBLE.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count.
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The window of the shown dialog that has this text. */
    private static View dialogWith(String text) {
        // The decor views of all showing dialogs are gathered first, then searched in the order
        // getShownDialogs gave them, and the first one holding the text wins.
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        for (View root : roots) {
            if (find(root, text) != null) {
                return root;
            }
        }
        throw new AssertionError("no dialog with \"" + text + "\"");
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Searches only attached child rows, so a row scrolled out of the list is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with \"" + text + "\" in " + texts(list));
    }

    /** A text view with this text, shown or not (a player's bar hides until touched). */
    private static View findAny(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findAny(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to its end and pulls up, as a user asks for more. */
    private void pullUp(View refresh) {
        // The first child is the scrolling content; the large scrollBy moves it to its end so that
        // the pull-up can ask for more.
        View content = ((ViewGroup) refresh).getChildAt(0);
        content.scrollBy(0, 100000);
        idleFor(1);
        long t = SystemClock.uptimeMillis();
        // A drag from y 600 to y 0 over 150 ms: down, a 20 px move, then a 580 px move and up, all
        // fed straight to the refresh layout's onTouchEvent.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 580, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 0, 0));
        idleFor(1);
    }

    private static boolean popupShows(String text) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns false instead of failing when there is no popup or it is closed, so it can serve
        // as a waitFor condition.
        return window != null && window.isShowing() && find(window.getContentView(), text) != null;
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Unlike MessageTest.popup, this asserts that a popup exists and returns its content view
        // rather than the window.
        assertNotNull("no popup", window);
        return window.getContentView();
    }
}
