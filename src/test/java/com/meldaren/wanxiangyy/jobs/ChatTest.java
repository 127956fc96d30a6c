/*
 * Exercises the private chat screen with the IM SDK's services running in the test process, plus
 * the test server for users, gifts and reports. fromPartner plays the other side by logging the
 * SDK in as the partner, sending, then logging back in as the current account. Tests then wait for
 * messages in rc_chat using MessageTest.find. Cards are sent either through the share windows on a
 * user's page or through PrivateChatActivity's static starters, and tapping a card is checked
 * through the next started intent.
 */
package com.meldaren.wanxiangyy.jobs;

import static com.meldaren.wanxiangyy.jobs.MessageTest.find;
import static com.meldaren.wanxiangyy.jobs.MessageTest.popup;
import static com.meldaren.wanxiangyy.jobs.MessageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AppointmentActivity;
import com.meldaren.wanxiangyy.activities.CinemaActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.PrivateChatActivity;
import com.meldaren.wanxiangyy.activities.ProjectionActivity;
import com.meldaren.wanxiangyy.activities.ReportActivity;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.beans.ProjectionAttachment;
import com.meldaren.wanxiangyy.beans.ProjectionAttachmentBean;
import com.meldaren.wanxiangyy.discovery.NewDynamicDetailActivity;
import com.meldaren.wanxiangyy.mine.OthersActivity;
import com.netease.nimlib.InProcessIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Private chat (PrivateChatActivity) through the IM stand-in: history, text both ways,
 * the share cards, a room card, a gift, the long-press report.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class ChatTest extends AppTestBase {

    /** The partner's side: a message sent to me from another account, as its device would. */
    private static void fromPartner(String partner, String to, String text, MsgAttachment card) {
        // The current account is saved so it can be restored afterwards. Without the second login,
        // the rest of the test would act as the partner.
        String me = InProcessIm.currentAccount();
        NIMClient.getService(AuthService.class).login(new LoginInfo(partner, "token"));
        // A null card sends plain text. Otherwise the attachment goes out as a custom message,
        // which the chat renders as a card.
        IMMessage m = card == null ? MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text)
                : MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, card);
        NIMClient.getService(MsgService.class).sendMessage(m, false);
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, "token"));
    }

    private Activity chatWith(String userId, String title) throws Exception {
        Activity chat = start(new Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity.class).putExtra("userId", userId));
        // Waiting for the partner's name shows the chat header has loaded before the test
        // continues.
        waitFor("the partner's name", () -> screen(chat).contains(title));
        return chat;
    }

    private void send(Activity chat, String text) {
        EditText input = chat.findViewById(R.id.et_input);
        input.setText(text);
        // Sends the way the keyboard's send key does, so the screen's editor-action handler is
        // what gets tested. The idle second lets the list update.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleFor(1);
    }

    private static int top(View v) {
        // The y coordinate in the window, used to compare which message sits higher.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void chatFromAUsersPageSendsReceivesAndKeepsHistory() throws Exception {
        logIn("13800000001");
        Activity others = start(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class).putExtra("otherUserId", "10002"));
        waitFor("the user's page", () -> screen(others).contains("剧荒请找我"));
        click(others, R.id.tv_private_chat);
        Activity chat = next();
        assertTrue(chat instanceof PrivateChatActivity);
        waitFor("the partner's name", () -> screen(chat).contains("追剧的猫"));
        RecyclerView list = chat.findViewById(R.id.rc_chat);
        // The item count before sending lets the empty send be checked by an unchanged count.
        int before = list.getAdapter().getItemCount();

        send(chat, "");
        assertEquals("an empty text is not sent", before, list.getAdapter().getItemCount());
        send(chat, "周末一起看电影吗");
        waitFor("my message", () -> find(list, "周末一起看电影吗") != null);
        // A sent message clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input)).getText().toString());
        fromPartner("10002", "10001", "好呀，看哪部？", null);
        waitFor("the reply", () -> find(list, "好呀，看哪部？") != null);
        // A message from 10003 to the same account must not appear in the chat with 10002.
        fromPartner("10003", "10001", "在吗？", null);
        idleFor(1);
        assertNull("another user's message stays out of this chat", find(list, "在吗？"));

        // opened again, the conversation comes from the history, oldest on top
        Activity again = chatWith("10002", "追剧的猫");
        RecyclerView history = again.findViewById(R.id.rc_chat);
        waitFor("the history", () -> find(history, "好呀，看哪部？") != null && find(history, "周末一起看电影吗") != null);
        idleFor(1);
        // The earlier message must have the smaller window y, so it sits higher.
        assertTrue("oldest first, newest at the bottom",
                top(find(history, "周末一起看电影吗")) < top(find(history, "好呀，看哪部？")));
        // Multiplying the list's scaleY by its parent's catches a vertical flip on either view. A
        // single -1 would draw the messages upside down.
        assertTrue("upright text", history.getScaleY() * ((View) history.getParent()).getScaleY() > 0);
        screenshot(again, "chat");
    }

    @Test
    public void sharedPostAndProfileCardsAreSentAndOpenTheirTargets() throws Exception {
        logIn("13800000001");
        Activity others = start(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class).putExtra("otherUserId", "10002"));
        waitFor("the posts", () -> screen(others).contains("苏晚晴领奖现场。"));

        // a post, to a friend in the share window's row
        tap(others, "分享");
        waitFor("the share window", () -> popup() != null && popup().isShowing());
        PopupWindow share = popup();
        RecyclerView friends = share.getContentView().findViewById(R.id.rc_friends);
        // The row's texts serve as the failure message, so a missing friend shows what was listed.
        assertTrue(texts(friends), texts(friends).contains("夜行观众"));
        tap(friends, "夜行观众");
        Activity chat = next();
        waitFor("the post card", () -> find(chat.getWindow().getDecorView(), "苏晚晴领奖现场。") != null);
        assertTrue(screen(chat), screen(chat).contains("夜行观众"));
        screenshot(chat, "chat-card");
        // The post card opens the post detail screen with infoCode S002.
        tap(chat, "苏晚晴领奖现场。");
        Intent post = nextIntent();
        assertEquals(NewDynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("S002", post.getStringExtra("infoCode"));

        // the profile itself: a user card
        click(others, R.id.imgShare);
        // popup() != share ensures a new window has opened, not the post's window still held in
        // share.
        waitFor("the profile share window", () -> popup() != share && popup().isShowing());
        tap(popup().getContentView().findViewById(R.id.rc_friends), "夜行观众");
        Activity chat2 = next();
        waitFor("the user card", () -> find(chat2.getWindow().getDecorView(), "剧荒请找我") != null);
        // The user card opens that user's page with otherUserId 10002.
        tap(chat2, "剧荒请找我");
        Intent user = nextIntent();
        assertEquals(OthersActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("10002", user.getStringExtra("otherUserId"));
    }

    /** Sends the card the way a share window does and taps it: the card's text, the screen and extra it opens. */
    private void cardOpens(Runnable share, String text, Class<?> target, String extra, String value) throws Exception {
        // Runs the share, then takes the chat it started. The card's text is used as the assert
        // message, so a failure names the card.
        share.run();
        Activity chat = next();
        waitFor("the card " + text, () -> find(chat.getWindow().getDecorView(), text) != null);
        tap(chat, text);
        Intent opened = nextIntent();
        assertEquals(text, target.getName(), opened.getComponent().getClassName());
        assertEquals(text, value, opened.getStringExtra(extra));
    }

    @Test
    public void eachShareCardIsSentOnOpeningAndOpensItsTarget() throws Exception {
        logIn("13800000001");
        // the share windows start the chat from their own screen, e.g. a user's page
        Context c = start(new Intent(RuntimeEnvironment.getApplication(), OthersActivity.class).putExtra("otherUserId", "10002"));
        // Each static starter opens the chat with 10002 and sends one kind of card. Each card
        // opens its own detail screen keyed by movieCode, cinemaNo, infoCode or actorCode. The
        // meet-up card is matched by its time text.
        cardOpens(() -> PrivateChatActivity.startActivityWithMovie(c, "10002", "追剧的猫", "", "M001", "2", "星河彼岸",
                "一艘货运飞船在星河尽头失联", ""), "星河彼岸", LookDetailActivity.class, "movieCode", "M001");
        cardOpens(() -> PrivateChatActivity.startActivityWithCinema(c, "10002", "追剧的猫", "", "C001", "万象影城（国贸店）", "9.2",
                "北京市朝阳区建国门外大街1号", ""), "万象影城（国贸店）", CinemaActivity.class, "cinemaNo", "C001");
        cardOpens(() -> PrivateChatActivity.startActivityWithAppointment(c, "10002", "追剧的猫", "", "P002", "夜行观众", "星河彼岸", "",
                "明天 18:45"), "明天 18:45", AppointmentActivity.class, "infoCode", "P002");
        cardOpens(() -> PrivateChatActivity.startActivityWithStar(c, "10002", "追剧的猫", "", "A002", "苏晚晴的圈子", "来圈子里聊聊", ""),
                "苏晚晴的圈子", StarCircleDetailActivity.class, "actorCode", "A002");
        cardOpens(() -> PrivateChatActivity.startActivity(c, "10002", "追剧的猫", "", "N001", "1", "悬疑电影《长夜将明》宣布定档",
                "《长夜将明》定档，苏晚晴首演女警", ""), "《长夜将明》定档", NewMovieDetailActivity.class, "infoCode", "N001");
    }

    @Test
    public void aRoomCardJoinsTheRoomAndADissolvedRoomSaysSo() throws Exception {
        logIn("13800000001");
        Activity chat = chatWith("10002", "追剧的猫");
        RecyclerView list = chat.findViewById(R.id.rc_chat);
        // Two room cards are sent from the partner: R002, which can be joined, and R999, which has
        // been dissolved.
        for (String[] room : new String[][]{{"R002", "一起看《江城往事》"}, {"R999", "昨晚的放映厅"}}) {
            ProjectionAttachmentBean bean = new ProjectionAttachmentBean();
            bean.setRoomId(room[0]);
            bean.setTitle(room[1]);
            bean.setRoomName("追剧小分队");
            bean.setCover("");
            ProjectionAttachment card = new ProjectionAttachment();
            card.setValue(bean);
            fromPartner("10002", "10001", null, card);
        }
        // The wait is on the second card, which was sent last.
        waitFor("the room cards", () -> find(list, "昨晚的放映厅") != null);

        tap(chat, "一起看《江城往事》");
        // Peeking leaves the intent in the queue, so nextIntent below can still take it. Opening
        // R002 starts the room screen with role "2".
        waitFor("the room", () -> org.robolectric.Shadows.shadowOf(chat).peekNextStartedActivity() != null);
        Intent room = nextIntent();
        assertEquals(ProjectionActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("2", room.getStringExtra("role"));

        // R999 starts no activity. Instead, a dialog with the text 放映厅已被解散 shows.
        tap(chat, "昨晚的放映厅");
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放映厅已被解散") != null);
        assertNull(nextIntent());
    }

    @Test
    public void aGiftIsPaidFromTheBalance() throws Exception {
        // This account's user, 10003, has a balance of 0. Sending is refused with a toast and the
        // stored balance stays 0.
        logIn("13800000003");
        Activity poor = chatWith("10002", "追剧的猫");
        sendGift(poor);
        waitFor("the refusal", () -> "余额不足，请先充值".equals(toast()));
        assertEquals("0", server.store().user("10003").get("balance").getAsString());

        logIn("13800000001");
        Activity chat = chatWith("10002", "追剧的猫");
        // The dialog lists the partner's name, 玫瑰 and 120. After sending, user 10001's stored
        // balance is 119.
        String gifts = sendGift(chat);
        assertTrue(gifts, gifts.contains("追剧的猫") && gifts.contains("玫瑰") && gifts.contains("120"));
        RecyclerView list = chat.findViewById(R.id.rc_chat);
        // Success shows as a chat row holding iv_gift. Only attached child views are scanned.
        waitFor("the gift row", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.iv_gift) != null) {
                    return true;
                }
            }
            return false;
        });
        assertEquals("119", server.store().user("10001").get("balance").getAsString());
    }

    /** Opens the gift dialog once the gifts are loaded and sends the first one; gives the dialog's texts. */
    private String sendGift(Activity chat) {
        DialogFragment[] dialog = new DialogFragment[1];
        // Clicks the gift button on every poll until the fragment tagged fragment_bottom_dialog
        // exists. The one-slot array carries that fragment out of the lambda.
        waitFor("the gift dialog", () -> {
            click(chat, R.id.iv_gift);
            dialog[0] = (DialogFragment) ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
            return dialog[0] != null;
        });
        Dialog window = dialog[0].getDialog();
        assertNotNull(window);
        // The dialog's texts are read before sending, while the dialog is still open.
        String shown = texts(window.getWindow().getDecorView());
        click(window.findViewById(R.id.tv_send));
        return shown;
    }

    @Test
    public void longPressOnAMessageReportsIt() throws Exception {
        logIn("13800000001");
        Activity chat = chatWith("10003", "夜行观众");
        fromPartner("10003", "10001", "加我微信领免费会员", null);
        RecyclerView list = chat.findViewById(R.id.rc_chat);
        waitFor("the message", () -> find(list, "加我微信领免费会员") != null);
        // A long press opens a popup whose report item leads to ReportActivity.
        find(list, "加我微信领免费会员").performLongClick();
        idleFor(1);
        click(popup().getContentView().findViewById(R.id.tv_report));
        Activity report = next();
        assertTrue(report instanceof ReportActivity);
        waitFor("the reasons", () -> screen(report).contains("骚扰诈骗"));
        RecyclerView reasons = report.findViewById(R.id.rc_reason);
        // Ticks the row whose text is 骚扰诈骗. Only rows currently attached as children are searched.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if (find(reasons.getChildAt(i), "骚扰诈骗") != null) {
                click(reasons.getChildAt(i).findViewById(R.id.iv_select));
            }
        }
        click(report, R.id.tv_submit);
        waitFor("the report", () -> report.isFinishing());
        assertEquals("举报成功", toast());
        // The test expects the first stored report to carry reportClass "6", the reported user
        // 10003 and the message text.
        com.google.gson.JsonObject sent = server.store().list("reports").get(0);
        assertEquals("6", sent.get("reportClass").getAsString());
        assertEquals("10003", sent.get("beReportedUserId").getAsString());
        assertEquals("加我微信领免费会员", sent.get("messageText").getAsString());
    }
}
