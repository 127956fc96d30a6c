/*
 * Robolectric tests for screening rooms: listing, creating, joining, playback sync, chat, members,
 * gifts, the owner's controls, invites and leaving. Each test moves through the app's screens and
 * checks both the UI text and the room and user records in the server's store. Several accounts
 * act in one process: switchTo logs another phone in while room screens opened earlier stay alive
 * and keep receiving the room's IM traffic. nextRoom turns the next started intent into a
 * ProjectionActivity built by hand and remembers its controller in the rooms map, so close() can
 * later destroy it. Server records are read as deep copies taken under the store's lock, and
 * freshIm resets the IM's static maps before every test.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AllCinemaActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.OpenVipActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.activities.SearchFriendsBlackActivity;
import com.meldaren.wanxiangyy.activities.SettingProjectionNameActivity;
import com.meldaren.wanxiangyy.activities.WalletActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.fragments.CreateDialogFragment;
import com.meldaren.wanxiangyy.fragments.FaceMovieFragment;
import com.meldaren.wanxiangyy.fragments.GiftDialogFragment;
import com.meldaren.wanxiangyy.fragments.HomeFragment;
import com.meldaren.wanxiangyy.fragments.RecommendFragment;
import com.meldaren.wanxiangyy.fragments.TvSelectTopDialogFragment;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.weight.JzvdDetailStd;
import com.netease.nimlib.InProcessIm;
import com.zhpan.bannerview.BannerViewPager;

import cn.jzvd.Jzvd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Screening rooms: find a room, create one, join it and watch together (playback, chat,
 * members, gifts), the owner's settings, inviting and leaving. Each test goes through the app's
 * screens against the REST stand-in, the in-process IM (every account that joins a room keeps its
 * screen and hears the room as another phone would) and the RTC stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class RoomTest extends AppTestBase {

    /** 10001 影迷小王: member, owns room R001 (小王的放映厅, 星河彼岸) */
    private static final String WANG = "13800000001";
    /** 10002 追剧的猫: member, owns R002 (追剧小分队) */
    private static final String CAT = "13800000002";
    /** 10003 夜行观众: membership expired */
    private static final String NIGHT = "13800000003";
    /** 10004 电影旅人: never a member, owns R003 (周末综艺局) */
    private static final String TRAVELLER = "13800000004";

    /** Each test starts with an empty IM, as the rooms' server does after a restart (its state is static). */
    @Before
    public void freshIm() throws Exception {
        // The maps are found by field name through reflection. If a field were renamed,
        // getDeclaredField would throw and the setup would fail, and each field must hold a Map
        // for the cast to work.
        for (String name : new String[]{"conversations", "rooms", "messageObservers", "roomObservers", "kickOutObservers"}) {
            Field field = InProcessIm.class.getDeclaredField(name);
            // Makes the static fields readable whatever their declared access.
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    // ================================================================ the rooms lists

    @Test
    public void homeListsPublicRoomsAndTheirCategories() throws Exception {
        FragmentActivity main = toMain();
        View page = roomsTab(main).getView();
        RecyclerView list = page.findViewById(R.id.rc_face_movie);
        // Three public rooms are listed. Row 0 is the R001 room with two viewers, and row 2 is the
        // R002 room with one.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list.getChildAt(0)).contains("小王的放映厅")
                && texts(list.getChildAt(0)).contains("正在播放：星河彼岸") && texts(list.getChildAt(0)).contains("2人在看"));
        assertTrue(texts(list), texts(list.getChildAt(2)).contains("追剧小分队") && texts(list.getChildAt(2)).contains("1人在看"));
        // The four category tiles show their own counts (2, 1, 2 and 0 people), and each one is
        // read separately.
        assertEquals("2人", ((TextView) page.findViewById(R.id.tv_movie_num)).getText().toString());
        assertEquals("1人", ((TextView) page.findViewById(R.id.tv_wonderful_drama)).getText().toString());
        assertEquals("2人", ((TextView) page.findViewById(R.id.tv_variety_show)).getText().toString());
        assertEquals("0人", ((TextView) page.findViewById(R.id.tv_others)).getText().toString());

        // the 剧集 tile opens all rooms on that category
        click(page.findViewById(R.id.fl_wonderful_drama));
        // Robolectric records the started intent without opening its screen, so the test starts it
        // itself.
        Activity all = start(nextScreen());
        assertTrue(all instanceof AllCinemaActivity);
        RecyclerView rooms = all.findViewById(R.id.rc_all_cinema);
        waitFor("the drama rooms", () -> rooms.getAdapter().getItemCount() == 1);
        // Idling lets the RecyclerView bind its rows after the adapter count changes, before the
        // rows' text is read.
        idleFor(1);
        assertTrue(texts(rooms), texts(rooms).contains("追剧小分队") && !texts(rooms).contains("小王的放映厅"));
        click(all, R.id.tv_all);
        // The "all" filter is checked at once, with no wait, and brings back all three rooms.
        assertEquals(3, rooms.getAdapter().getItemCount());
        // joining needs a login
        idleFor(1);
        click(row(rooms, "小王的放映厅").findViewById(R.id.ll_content));
        // Tapping a room while signed out leads to the login screen and not to the room.
        assertEquals(LoginCodeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    // ================================================================ create a room

    @Test
    public void memberCreatesARoomFromTheHomeMenu() throws Exception {
        logIn(CAT);
        View sheet = createSheet(toMain());
        // The sheet's pager keeps several pages with the same list id, so only the list on screen
        // is used.
        RecyclerView recommended = visibleList(sheet, R.id.rc_movies);
        waitFor("the recommended titles", () -> recommended.getAdapter().getItemCount() > 0);
        idleFor(1);
        // 追剧的猫 is a member: a member title (长夜将明) opens a room at once
        click(row(recommended, "长夜将明").findViewById(R.id.ll_content));
        ProjectionActivity room = nextRoom();
        String texts = screen(room);
        // "1/20" shows the new room has only its owner in it, out of twenty places.
        assertTrue(texts, texts.contains("追剧的猫的放映厅") && texts.contains("正在观看：长夜将明") && texts.contains("1/20"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.iv_edit_name).getVisibility());
        // roomOf finds the room by its owner's id. Its movieCode shows which title the room was
        // created with.
        JsonObject created = roomOf("10002");
        assertEquals("M002", s(created, "movieCode"));
    }

    @Test
    public void titlesNeedMembershipOrPaymentAndAnEmptySearchIsRefused() throws Exception {
        logIn(TRAVELLER);
        FragmentActivity main = toMain();
        View sheet = createSheet(main);
        click(sheet.findViewById(R.id.iv_search));
        assertEquals("请先输入搜索内容", toast());

        // a member title sends a non-member to open membership for it
        search(sheet, "长夜");
        // For a user who is not a member, a title that needs membership opens the membership
        // screen and passes the title's code along.
        click(row(sheet.findViewById(R.id.rc_search_result), "长夜将明").findViewById(R.id.ll_content));
        Intent vip = nextScreen();
        assertEquals(OpenVipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("M002", vip.getStringExtra("movieCode"));

        // a paid title goes to payment, which needs WeChat and ends unpaid
        search(sheet, "归途");
        // A paid title opens a purchase dialog and does not create a room.
        click(row(sheet.findViewById(R.id.rc_search_result), "归途万里").findViewById(R.id.ll_content));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(texts(buy.getWindow().getDecorView()), texts(buy.getWindow().getDecorView()).contains("购买《归途万里》"));
        assertTrue(texts(buy.getWindow().getDecorView()), texts(buy.getWindow().getDecorView()).contains("观影有效期3天"));
        click(buy.findViewById(R.id.tv_buy));
        // The pay dialog counts as shown once the latest dialog is no longer the purchase dialog.
        waitFor("the pay dialog", () -> ShadowDialog.getLatestDialog() != buy);
        RecyclerView payTypes = ShadowDialog.getLatestDialog().findViewById(R.id.rc_type);
        waitFor("the pay channels", () -> payTypes.getChildCount() > 0);
        click(payTypes.getChildAt(0).findViewById(R.id.iv_select));
        // Picking the first pay channel ends with a message that the required app is not
        // installed, so nothing is paid.
        assertEquals("手机尚未安装微信", toast());
        // The owner's existing room keeps its title M005, and no create call reached the server.
        assertEquals("M005", s(roomOf("10004"), "movieCode"));
        assertFalse(server.calls().contains("POST /openapi/room/createMovieRoom"));

        // the same from a category page: a notice first, then membership
        click(sheet.findViewById(R.id.tv_cancel));
        ((ViewPager) sheet.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleFor(1);
        RecyclerView films = visibleList(sheet, R.id.rc_movies);
        waitFor("the films", () -> films.getAdapter().getItemCount() > 0);
        // From a category page the same member title first shows a notice, and dismissing it leads
        // to the membership screen.
        click(row(films, "长夜将明").findViewById(R.id.ll_content));
        Dialog notice = ShadowDialog.getLatestDialog();
        click(notice.findViewById(R.id.tv_cancel));
        assertEquals(OpenVipActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    // ================================================================ join a room

    @Test
    public void joinARoomFromTheHomeList() throws Exception {
        logIn(NIGHT);
        FragmentActivity main = toMain();
        RecyclerView list = roomsTab(main).getView().findViewById(R.id.rc_face_movie);
        click(row(list, "小王的放映厅").findViewById(R.id.ll_content));
        ProjectionActivity room = nextRoom();
        String texts = screen(room);
        // "3/20" counts the joining viewer along with the two who were already in the room.
        assertTrue(texts, texts.contains("小王的放映厅") && texts.contains("正在观看：星河彼岸") && texts.contains("3/20"));
        // a viewer has none of the owner's controls
        assertEquals(View.GONE, room.findViewById(R.id.iv_edit_name).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.iv_private).getVisibility());
        // The server's member list for R001 now includes 10003.
        assertTrue(has(room("R001"), "members", "10003"));
    }

    @Test
    public void roomBannerJoinsAndADissolvedRoomIsDropped() throws Exception {
        logIn(NIGHT);
        FragmentActivity main = toMain();
        // Recommend's banner: the second picture (type 14) is a room
        View recommend = fragment(fragment(main.getSupportFragmentManager(), HomeFragment.class)
                .getChildFragmentManager(), RecommendFragment.class).getView();
        // Banner position 1 is the room picture, and clicking the banner view opens that room.
        BannerViewPager<?, ?> banner = recommend.findViewById(R.id.banner);
        banner.setCurrentItem(1);
        click(recommend.findViewById(R.id.view_banner));
        ProjectionActivity room = nextRoom();
        assertTrue(screen(room), screen(room).contains("小王的放映厅"));

        // the list still shows a room that is gone by the time it is tapped
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), AllCinemaActivity.class));
        RecyclerView rooms = all.findViewById(R.id.rc_all_cinema);
        waitFor("the rooms", () -> rooms.getAdapter().getItemCount() == 3);
        idleFor(1);
        // The row is removed under the store's lock, since the server handles requests on another
        // thread. The list keeps showing the room until it is tapped.
        synchronized (server.store()) {
            server.store().list("rooms").removeIf(r -> "R002".equals(s(r, "roomId")));
        }
        click(row(rooms, "追剧小分队").findViewById(R.id.ll_content));
        waitForDialog("放映厅已被解散");
        // After the tap, the list drops the room (3 rows become 2) and no room screen opens.
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals(null, nextScreen());
    }

    // ================================================================ in the room

    @Test
    public void playbackFollowsTheOwner() throws Exception {
        // Registers media for M001 so the player has something it can play.
        titleOnTheServer("M001");
        // WANG already owns R001, and every later check reads R001's server record.
        ProjectionActivity owner = createFromHome(WANG, "星河", "星河彼岸");
        JzvdDetailStd player = owner.findViewById(R.id.player);
        // The player does not load or play until its surface is handed over.
        surface(player);
        waitForState(player, Jzvd.STATE_PLAYING);
        // The owner's play state is stored as "1" while playing and "0" when paused.
        waitFor("the play state on the server", () -> "1".equals(s(room("R001"), "playStatus")));
        // 40 s later the owner's player reports its position
        idleFor(40);
        // Only at least 30 000 ms is required after 40 seconds of app time, so a position reported
        // at any point past 30 s passes.
        waitFor("the position on the server", () -> Long.parseLong(s(room("R001"), "playDuration")) >= 30_000);
        // Pressing the start button while playing pauses the player.
        click(player.startButton);
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        waitFor("the pause on the server", () -> "0".equals(s(room("R001"), "playStatus")));
        // The paused position is stored so the viewer's start point can be compared with it.
        long at = Long.parseLong(s(room("R001"), "playDuration"));

        // a viewer who comes in now starts where the owner is, paused
        ProjectionActivity viewer = joinFromAllRooms(NIGHT, "影迷小王的放映厅");
        JzvdDetailStd follower = viewer.findViewById(R.id.player);
        surface(follower);
        waitForState(follower, Jzvd.STATE_PAUSE);
        waitFor("the viewer at the owner's position", () -> Math.abs(follower.getCurrentPositionWhenPlaying() - at) < 1000);
    }

    @Test
    public void chatInTheRoom() throws Exception {
        // The viewer joins first. Its screen stays alive and keeps hearing the room after the
        // account switches to the owner.
        ProjectionActivity viewer = joinFromAllRooms(CAT, "小王的放映厅");
        ProjectionActivity owner = createFromHome(WANG, "星河", "星河彼岸");
        say(owner, "大家好，八点开始");
        waitFor("the viewer hears the owner", () -> screen(viewer).contains("大家好，八点开始"));
        assertTrue(screen(viewer).contains("影迷小王"));
        assertTrue(screen(owner).contains("大家好，八点开始"));

        // The last logIn was the owner's, so the app and the IM are switched back to the viewer
        // before it speaks.
        switchTo(CAT, "10002");
        say(viewer, "来了");
        waitFor("the owner hears the viewer", () -> screen(owner).contains("来了"));
        assertTrue(screen(owner).contains("追剧的猫"));

        // a third member coming in is announced to both
        ProjectionActivity third = joinFromAllRooms(NIGHT, "影迷小王的放映厅");
        // The entry notice must reach both screens that are already in the room.
        waitFor("the entry notice", () -> screen(owner).contains("夜行观众进入放映厅") && screen(viewer).contains("夜行观众进入放映厅"));
        assertTrue(screen(owner), screen(owner).contains("3/20"));
        screenshot(owner, "room-chat");

        // an empty message is not sent; the input stops at 50 characters
        int before = ((RecyclerView) owner.findViewById(R.id.rc_chat)).getAdapter().getItemCount();
        // The app turns down an empty message with its "enter content first" prompt.
        say(third, "");
        assertEquals("请先输入搜索内容", toast());
        StringBuilder longText = new StringBuilder();
        // Builds 51 characters, repeating the digits 0 to 9, which is one more than the input
        // allows.
        for (int i = 0; i < 51; i++) {
            longText.append(i % 10);
        }
        click(third, R.id.tv_input);
        EditText input = latestPopup().findViewById(R.id.et_input);
        input.setText(longText);
        assertEquals("已超出最大50字限制", toast());
        // The input cuts the text down to 50 characters and shows a limit message.
        assertEquals(50, input.getText().length());
        idleFor(1);
        assertEquals(before, ((RecyclerView) owner.findViewById(R.id.rc_chat)).getAdapter().getItemCount());
    }

    @Test
    public void membersCardAndFollow() throws Exception {
        ProjectionActivity room = joinFromAllRooms(NIGHT, "小王的放映厅");
        RecyclerView members = room.findViewById(R.id.rc_user);
        // Three members are in the room: the owner, one other member, and the viewer who just
        // joined.
        waitFor("the members", () -> members.getChildCount() == 3);
        // the owner stands first
        click(members.getChildAt(0).findViewById(R.id.iv_head));
        // Waits until a popup that contains the follow button is showing, since the card loads
        // asynchronously.
        View card = waitForPopup(R.id.tv_attention);
        assertTrue(texts(card), texts(card).contains("影迷小王") && texts(card).contains("一周三部电影，周末泡影院"));
        TextView follow = card.findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());
        // The remove-member button is hidden on a card that a viewer opens.
        assertEquals(View.GONE, card.findViewById(R.id.tv_out).getVisibility());
        click(follow);
        waitFor("the follow", () -> has(server.store().user("10003"), "follows", "10001"));
        // Opening the card again shows that it now reads the follow state from the server.
        click(members.getChildAt(0).findViewById(R.id.iv_head));
        waitFor("the card again", () -> "已关注".equals(((TextView) latestPopup().findViewById(R.id.tv_attention)).getText().toString()));
    }

    @Test
    public void giftsToTheOwnerAndTooLittleBalance() throws Exception {
        ProjectionActivity room = joinFromAllRooms(CAT, "小王的放映厅");
        // The gift list arrives in a server call. The test waits for that call and then idles so
        // the sheet can show the list.
        waitFor("the gift list", () -> server.calls().contains("POST /openapi/common/getAppRechargeList"));
        idleFor(1);
        View sheet = giftSheet(room);
        // The sheet shows the owner as the recipient, the sender's balance of 35, and the default
        // gift.
        assertTrue(texts(sheet), texts(sheet).contains("影迷小王") && texts(sheet).contains("35") && texts(sheet).contains("玫瑰"));
        click(sheet.findViewById(R.id.tv_send));
        waitFor("the gift in the chat", () -> screen(room).contains("送给【影迷小王】"));
        // The default gift costs one: the sender goes from 35 to 34 and the owner's income goes
        // from 0 to 1.
        assertEquals("34", s(server.store().user("10002"), "balance"));
        assertEquals("1", s(server.store().user("10001"), "incomeBalance"));

        // 跑车 costs 100: the balance is too little, nothing is taken
        sheet = giftSheet(room);
        assertTrue(texts(sheet), texts(sheet).contains("34"));
        click(row(visibleList(sheet, R.id.rc_gift), "跑车").findViewById(R.id.ll_content));
        click(sheet.findViewById(R.id.tv_send));
        waitFor("the refusal", () -> "余额不足，请先充值".equals(toast()));
        // A refused gift leaves the sender's balance unchanged.
        assertEquals("34", s(server.store().user("10002"), "balance"));
        // the balance on the sheet leads to the wallet
        sheet = giftSheet(room);
        click(sheet.findViewById(R.id.tv_bean_num));
        assertEquals(WalletActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    // ================================================================ the owner

    @Test
    public void ownerRenamesHidesTalksAndSwitchesTheEpisode() throws Exception {
        // Camera and microphone permissions are granted up front so the voice toggle is not held
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        logIn(WANG);
        View sheet = createSheet(toMain());
        search(sheet, "江城");
        click(row(sheet.findViewById(R.id.rc_search_result), "江城往事").findViewById(R.id.ll_content));
        idleFor(1);
        // The episode picker is a child of the create sheet, which is found through the
        // createSheet field set by createSheet().
        DialogFragment episodes = fragment(createSheet.getChildFragmentManager(), TvSelectTopDialogFragment.class);
        RecyclerView grid = visibleList(episodes.getDialog().getWindow().getDecorView(), R.id.rc_tvs);
        click(grid.getChildAt(0).findViewById(R.id.fl_content));
        ProjectionActivity owner = nextRoom();
        assertTrue(screen(owner), screen(owner).contains("正在观看：江城往事 第1集"));
        ProjectionActivity viewer = joinFromAllRooms(CAT, "影迷小王的放映厅");
        // joinFromAllRooms left the viewer's account signed in, so the owner's account is signed
        // back in before the owner acts.
        switchTo(WANG, "10001");

        // rename: an empty name is refused
        click(owner, R.id.iv_edit_name);
        Intent ask = nextScreen();
        // The rename screen is started by hand. Its result is later passed back to the room with
        // receiveResult, as the system would do.
        SettingProjectionNameActivity rename = start(ask);
        // Saving an empty name shows a prompt and sends nothing.
        type(rename, R.id.et_name, "");
        click(rename, R.id.tv_save);
        assertEquals("请输入放映厅名称", toast());
        type(rename, R.id.et_name, "周五剧场");
        click(rename, R.id.tv_save);
        waitFor("the rename", rename::isFinishing);
        shadowOf(owner).receiveResult(ask, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("周五剧场", s(room("R001"), "roomName"));
        waitFor("the new name on both", () -> screen(viewer).contains("周五剧场") && screen(owner).contains("影迷小王将本厅名称改为周五剧场"));

        // private: out of the public list, told to everyone
        click(owner, R.id.iv_private);
        // Making the room private stores roomPub as "2".
        waitFor("the private room", () -> "2".equals(s(room("R001"), "roomPub")));
        waitFor("the notice", () -> screen(viewer).contains("影迷小王将本厅设为私密，仅能邀请加入"));

        // voice on and off
        click(owner, R.id.iv_micro);
        // Each tap on the microphone flips interLive between "1" and "0".
        waitFor("voice on", () -> "1".equals(s(room("R001"), "interLive")));
        click(owner, R.id.iv_micro);
        waitFor("voice off", () -> "0".equals(s(room("R001"), "interLive")));

        // switch to episode 2 from the room's playlist; the viewer follows
        click(owner, R.id.iv_order);
        View playlist = latestPopup();
        // The playlist title shows the number of episodes, which is three here.
        assertTrue(texts(playlist), texts(playlist).contains("播放列表（3）"));
        click(row(playlist.findViewById(R.id.rc_source), "第2集").findViewById(R.id.ll_content));
        waitFor("episode 2", () -> screen(owner).contains("正在观看：江城往事 第2集") && screen(viewer).contains("正在观看：江城往事 第2集"));
        // The room's movieCode changes to the code of the second episode.
        assertEquals("M004E02", s(room("R001"), "movieCode"));
        screenshot(owner, "room-owner");
    }

    @Test
    public void ownerRemovesAMember() throws Exception {
        // The viewer joins the owner's room before the owner's screen exists, so the removal
        // reaches a screen that is already open.
        ProjectionActivity viewer = joinFromAllRooms(NIGHT, "周末综艺局");
        ProjectionActivity owner = createFromHome(TRAVELLER, "周末", "周末好时光");
        RecyclerView members = owner.findViewById(R.id.rc_user);
        waitFor("the members", () -> members.getChildCount() == 2);
        // Row 0 is the owner, so row 1 is the viewer, and the remove button appears on the card
        // the owner opens.
        click(members.getChildAt(1).findViewById(R.id.iv_head));
        View card = waitForPopup(R.id.tv_out);
        assertTrue(texts(card), texts(card).contains("夜行观众"));
        click(card.findViewById(R.id.tv_out));
        // The removal needs a second confirmation in another popup.
        click(latestPopup().findViewById(R.id.tv_confirm));
        waitFor("the kick", () -> "夜行观众 已被踢出放映厅".equals(toast()));

        // the removed member is told and leaves; the room stays closed to them
        Dialog notice = waitForDialog("您已被管理员提出此放映厅");
        // Dismissing the notice closes the removed viewer's room screen.
        click(notice.findViewById(R.id.tv_cancel));
        assertTrue(viewer.isFinishing());
        switchTo(NIGHT, "10003");
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), AllCinemaActivity.class));
        RecyclerView rooms = all.findViewById(R.id.rc_all_cinema);
        waitFor("the rooms", () -> rooms.getAdapter().getItemCount() > 0);
        idleFor(1);
        click(row(rooms, "电影旅人的放映厅").findViewById(R.id.ll_content));
        // Trying to rejoin shows a new dialog with the same refusal, and no room screen opens.
        assertTrue(waitForDialog("您已被管理员提出此放映厅") != notice);
        assertEquals(null, nextScreen());
    }

    // ================================================================ invite and leave

    @Test
    public void inviteByLinkOrRoomCardAndLeave() throws Exception {
        ProjectionActivity owner = createFromHome(WANG, "星河", "星河彼岸");
        click(owner, R.id.ll_invitation);
        View share = waitForPopup(R.id.ll_link);
        click(share.findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied invite link carries the room id R001.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("R001"));

        // a friend picked from the friends screen gets the room card
        click(owner, R.id.ll_invitation);
        click(waitForPopup(R.id.ll_link).findViewById(R.id.ll_all_friends));
        // The all-friends entry opens the friend picker, whose result is passed back to the room
        // by hand.
        Intent pick = nextScreen();
        assertEquals(SearchFriendsBlackActivity.class.getName(), pick.getComponent().getClassName());
        Activity friends = start(pick);
        RecyclerView rows = friends.findViewById(R.id.rc_friends);
        waitFor("the friends", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        idleFor(1);
        click(row(rows, "追剧的猫").findViewById(R.id.ll_content));
        // Passing the pick back makes the room open a private chat and send the room card there.
        shadowOf(owner).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        Activity chat = start(nextScreen());
        assertTrue(chat instanceof PrivateChatActivity);
        waitFor("the card sent", () -> screen(chat).contains("影迷小王的放映厅"));

        // the friend opens the chat and the card takes them into the room
        switchTo(CAT, "10002");
        // Opens the chat with 10001 as the friend. The owner's activity only serves as the context
        // that starts it.
        PrivateChatActivity.startActivity(owner, "10001");
        Activity friendChat = start(nextScreen());
        RecyclerView messages = friendChat.findViewById(R.id.rc_chat);
        waitFor("the card", () -> screen(friendChat).contains("影迷小王的放映厅"));
        // Tapping the card's info area takes the friend into the room.
        click(row(messages, "影迷小王的放映厅").findViewById(R.id.view_info));
        ProjectionActivity guest = nextRoom();
        assertTrue(screen(guest), screen(guest).contains("影迷小王的放映厅"));

        // leaving: off the server's list, and the owner sees them go
        click(guest, R.id.iv_back);
        waitFor("the guest leaves", guest::isFinishing);
        // Leaving takes 10002 off the room's member list on the server.
        assertFalse(has(room("R001"), "members", "10002"));
        // The finished screen is destroyed by hand to run its teardown, and only then does the
        // owner's count drop to "1/20".
        close(guest);
        waitFor("the owner sees the exit", () -> screen(owner).contains("1/20"));
    }

    // ================================================================ the room screen's own checks

    @Test
    public void roomScreenWithoutRoomDataSaysSoAndCloses() throws Exception {
        logIn(CAT);
        // Role "2" with no room data in the intent makes the screen show a load-failure message
        // and finish during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectionActivity.class).putExtra("role", "2");
        ActivityController<ProjectionActivity> controller = Robolectric.buildActivity(ProjectionActivity.class, intent).setup();
        assertEquals("数据加载失败", toast());
        assertTrue(controller.get().isFinishing());
        // The screen is torn down so that it does not stay alive into later tests.
        controller.pause().stop().destroy();
    }

    // ================================================================ helpers

    /** The create sheet opened last */
    private CreateDialogFragment createSheet;
    /** The room screens opened, to close them as the system does after finish() */
    private final Map<Activity, ActivityController<ProjectionActivity>> rooms = new HashMap<>();

    /**
     * Idles three seconds for startup, takes the main screen, then idles one more second so its
     * first data can load.
     */
    private FragmentActivity toMain() throws Exception {
        launch();
        idleFor(3);
        FragmentActivity main = next();
        idleFor(1);
        return main;
    }

    /** Home's 放映厅 tab, once its rooms are in. */
    private FaceMovieFragment roomsTab(FragmentActivity main) {
        // The tab bar is found through the logo's grandparent view, and tab 2 is the rooms tab.
        TabLayout tabs = ((View) main.findViewById(R.id.iv_logo).getParent().getParent()).findViewById(R.id.tabLayout);
        click(tabs.getTabAt(2).view);
        FaceMovieFragment page = fragment(fragment(main.getSupportFragmentManager(), HomeFragment.class)
                .getChildFragmentManager(), FaceMovieFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.rc_face_movie);
        // Returns only once the rooms list has items, and after one more idle so the rows are
        // bound.
        waitFor("the rooms", () -> list.getAdapter().getItemCount() > 0);
        idleFor(1);
        return page;
    }

    /** Home's "+" menu, 放映厅: the create sheet. */
    private View createSheet(FragmentActivity main) {
        // Grants storage, camera and audio first so creating a room is not stopped at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(((View) main.findViewById(R.id.iv_logo).getParent()).findViewById(R.id.iv_add));
        click(latestPopup().findViewById(R.id.llScreens));
        idleFor(1);
        // Keeps the sheet in a field so later steps can reach its child dialogs, such as the
        // episode picker.
        createSheet = fragment(fragment(main.getSupportFragmentManager(), HomeFragment.class)
                .getChildFragmentManager(), CreateDialogFragment.class);
        return createSheet.getDialog().getWindow().getDecorView();
    }

    private void search(View sheet, String name) {
        ((EditText) sheet.findViewById(R.id.et_search)).setText(name);
        click(sheet.findViewById(R.id.iv_search));
        RecyclerView found = sheet.findViewById(R.id.rc_search_result);
        // Returns only once a result showing the query is listed, so the caller can pick a row at
        // once.
        waitFor("titles named " + name, () -> texts(found).contains(name));
    }

    /**
     * Logs in, opens the main screen and the create sheet, and creates the room with the title
     * found by the search.
     */
    private ProjectionActivity createFromHome(String phone, String search, String title) throws Exception {
        logIn(phone);
        View sheet = createSheet(toMain());
        search(sheet, search);
        click(row(sheet.findViewById(R.id.rc_search_result), title).findViewById(R.id.ll_content));
        return nextRoom();
    }

    /** Logs in and joins from the all-rooms screen (the Home room tiles lead there). */
    private ProjectionActivity joinFromAllRooms(String phone, String roomName) throws Exception {
        // Passes null so switchTo works out the user id from the phone number.
        switchTo(phone, null);
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), AllCinemaActivity.class));
        RecyclerView rooms = all.findViewById(R.id.rc_all_cinema);
        waitFor("the rooms", () -> rooms.getAdapter().getItemCount() > 0);
        idleFor(1);
        click(row(rooms, roomName).findViewById(R.id.ll_content));
        return nextRoom();
    }

    /** Logs the phone's user in, in the app and in the IM (another account may be logged in before). */
    private void switchTo(String phone, String userId) throws Exception {
        // Takes "1000" plus the phone's last digit, so 13800000003 gives "10003". This only fits
        // ids 10001 to 10009.
        String id = userId != null ? userId : "1000" + phone.charAt(phone.length() - 1);
        logIn(phone);
        // Waits until the app's saved user id and the IM's current account both match, so messages
        // sent afterward go out as this user.
        waitFor("logged in as " + id, () -> id.equals(SharedPreferencesUtils.getUserId()) && id.equals(InProcessIm.currentAccount()));
    }

    private ProjectionActivity nextRoom() {
        // nextScreen takes each intent off the list, so the first non-null one is kept in the
        // array from inside the lambda.
        Intent[] started = new Intent[1];
        waitFor("the room screen", () -> (started[0] = nextScreen()) != null);
        Intent intent = started[0];
        assertEquals(ProjectionActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the room screen by hand and records its controller, since close() needs that
        // controller later.
        ActivityController<ProjectionActivity> controller = Robolectric.buildActivity(ProjectionActivity.class, intent).setup();
        rooms.put(controller.get(), controller);
        idleFor(2);
        return controller.get();
    }

    /** The next screen the app started (past the system's permission requests), taken off the list; null if none. */
    private Intent nextScreen() {
        // Skips intents that have no component, such as permission requests, until it reaches a
        // real screen or runs out.
        Intent next = nextIntent();
        while (next != null && next.getComponent() == null) {
            next = nextIntent();
        }
        return next;
    }

    /** Closes a finished room screen as the system would. */
    private void close(ProjectionActivity room) {
        // Works only for screens opened through nextRoom, because only those have a controller in
        // the map.
        rooms.get(room).pause().stop().destroy();
        idleFor(1);
    }

    private void say(ProjectionActivity room, String text) {
        click(room, R.id.tv_input);
        View input = latestPopup();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        // Sends the message through the input popup, then idles one second so it reaches the IM
        // and the other screens.
        click(input.findViewById(R.id.tv_send));
        idleFor(1);
    }

    private View giftSheet(ProjectionActivity room) {
        // The gift button sits beside the chat input, under the same parent view.
        click(((View) room.findViewById(R.id.tv_input).getParent()).findViewById(R.id.iv_gift));
        idleFor(1);
        GiftDialogFragment gifts = fragment(room.getSupportFragmentManager(), GiftDialogFragment.class);
        assertNotNull("no gift sheet", gifts);
        return gifts.getDialog().getWindow().getDecorView();
    }

    /** The system hands the player its drawing surface: the title loads and plays. */
    private static void surface(JzvdDetailStd player) {
        // Calls the texture listener directly with a fresh SurfaceTexture sized 400 by 225, as the
        // system would once the view has a surface.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 400, 225);
    }

    /** The shown dialog that says text. */
    private Dialog waitForDialog(String text) {
        waitFor("a dialog saying " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The stand-in's media address of the title, where the decrypted play URLs lead: a two-hour
     * video that starts drawing as soon as it plays (other addresses don't play).
     */
    private static void titleOnTheServer(String movieCode) {
        // Registers both the "sd" and "hd" addresses, since either one may be played. Each is 7
        // 200 000 ms long (two hours) and starts rendering 10 ms in.
        for (String quality : new String[]{"sd", "hd"}) {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(7_200_000, 0);
            info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseContent.baseUrl + "media/" + movieCode + ".mp4?q=" + quality), info);
        }
    }

    /** Lets the player's media thread and the clock run until the player is in this state. */
    private void waitForState(JzvdDetailStd player, int state) {
        // Runs at most 100 rounds. Each round moves main-looper time on by 200 ms, up to 20 s in
        // all, and sleeps 30 ms of real time so the media thread can act.
        for (int i = 0; i < 100 && player.state != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails with the player's actual state if the wanted state was never reached.
        assertEquals("player state", state, player.state);
    }

    private View waitForPopup(int id) {
        // Waits until the newest popup is showing and contains the given view, so that an older
        // popup still in place is not returned.
        waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && latestPopup().findViewById(id) != null);
        return latestPopup();
    }

    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private JsonObject room(String roomId) {
        synchronized (server.store()) {
            // Copies the record under the store's lock, so the caller gets a snapshot that later
            // server changes do not alter. A missing room ends in an exception here.
            return server.store().find("rooms", "roomId", roomId).deepCopy();
        }
    }

    private JsonObject roomOf(String ownerId) {
        synchronized (server.store()) {
            return server.store().find("rooms", "userId", ownerId).deepCopy();
        }
    }

    private static String s(JsonObject o, String field) {
        JsonElement e = o.get(field);
        // Returns an empty string for a field that is missing or JSON null, so comparisons never
        // see null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean has(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        // Matches only when the field is an array that contains an element equal to this string
        // value.
        return e != null && e.isJsonArray() && e.getAsJsonArray().contains(new JsonPrimitive(value));
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Returns the first fragment of the given type, or null if the manager holds none.
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The shown list with this id under root (pagers keep several pages with the same ids). */
    private static RecyclerView visibleList(View root, int id) {
        // Searches depth first. isShown needs the view and all of its ancestors visible, which
        // skips pages of a pager that are not on screen.
        if (root.getId() == id && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Looks only at rows that are laid out. If no row matches, it fails with the whole list's
        // text in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }
}
