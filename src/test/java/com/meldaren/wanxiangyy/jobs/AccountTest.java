/*
 * Walks the account features end to end under Robolectric: screens are started through the base
 * class helpers and talk to the in-process LocalServer through the app's network layer. The job
 * tests follow a user through a whole task. The later tests feed bad input and check the on-screen
 * refusals and that the server records stay unchanged. Results are read three ways: toasts and
 * view texts, SharedPreferencesUtils for the stored session, and server.store() for what the
 * server recorded. The helpers at the end build Main under an ActivityController so it can be
 * paused and resumed, build WeChat's reply intent, find views and fetch URLs.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AgreementActivity;
import com.meldaren.wanxiangyy.activities.BindPhoneActivity;
import com.meldaren.wanxiangyy.activities.ForgetPass1Activity;
import com.meldaren.wanxiangyy.activities.LoginActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.MainActivity;
import com.meldaren.wanxiangyy.activities.SetPassActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;
import com.meldaren.wanxiangyy.mine.AboutUsActivity;
import com.meldaren.wanxiangyy.mine.AccountSecurityActivity;
import com.meldaren.wanxiangyy.mine.BindNewPhoneActivity;
import com.meldaren.wanxiangyy.mine.ChangeNickNameActivity;
import com.meldaren.wanxiangyy.mine.ChangePhoneActivity;
import com.meldaren.wanxiangyy.mine.ChangeSignatureActivity;
import com.meldaren.wanxiangyy.mine.FeedBackActivity;
import com.meldaren.wanxiangyy.mine.PersonalInfoActivity;
import com.meldaren.wanxiangyy.mine.SettingActivity;
import com.meldaren.wanxiangyy.server.LocalServer;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.wxapi.WXEntryActivity;
import com.netease.nimlib.InProcessIm;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Account: code and password login, WeChat login, passwords, agreements, the Mine tab and the
 * profile edits, settings, account security, feedback and the update check.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class AccountTest extends AppTestBase {

    // ------------------------------------------------------------------ jobs

    /** Job 1: the Mine tab's login guard, an SMS code of type "1", login, back to Main. */
    @Test
    public void codeLoginFromTheMineTab() throws Exception {
        ActivityController<Activity> main = toMain();
        // While signed out, the Mine tab opens the code login screen instead of the profile.
        click(main.get(), R.id.fl_personal);
        Activity login = next();
        assertTrue(login instanceof LoginCodeActivity);
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.tv_send);
        // The send button turns into a countdown once the server has issued a code, so waiting for
        // it also makes lastCode ready.
        waitFor("the countdown", () -> text(login, R.id.tv_send).startsWith("重新发送"));
        type(login, R.id.et_code, LocalServer.lastCode("13800000001"));
        // Ticks the agreement consent. Without it the login is refused on the device, as
        // codeLoginChecksAndANewUser shows.
        click(login, R.id.iv_select);
        click(login, R.id.iv_login);
        waitFor("the login", login::isFinishing);
        // The login screen closes with result code 1, the same code the password screen uses
        // later.
        assertEquals(1, shadowOf(login).getResultCode());
        assertEquals("10001", SharedPreferencesUtils.getUserId());
        assertEquals("1", SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""));
        assertEquals("影迷小王", SharedPreferencesUtils.getNiceName());
        assertEquals("13800000001", SharedPreferencesUtils.getPhoneNum());
        // Login also signs the user into the in-process IM under the same id.
        assertEquals("10001", InProcessIm.currentAccount());
        click(main.get(), R.id.fl_personal);
        // The profile loads asynchronously, so the name is polled instead of read right away.
        waitFor("the profile", () -> text(main.get(), R.id.tvName).equals("影迷小王"));
    }

    /** Job 2: no WeChat app here; a code that WeChat hands to WXEntryActivity; binding a phone. */
    @Test
    public void wechatLoginAndPhoneBinding() throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class));
        click(login, R.id.iv_wechat);
        // Consent is checked before anything else, so the first WeChat click only shows the
        // reminder.
        assertTrue(toast(), toast().startsWith("请阅读并勾选同意"));
        click(login, R.id.iv_select);
        click(login, R.id.iv_wechat);
        // No WeChat app exists on the test device, so the login goes no further than this toast.
        assertEquals("未安装微信", toast());
        // Feeds WXEntryActivity the reply WeChat would send with state wechat_login. The app posts
        // the code to the login endpoint, the server refuses, and nothing is stored.
        start(fromWechat("wechat_login", "wx-code-1"));
        waitFor("the WeChat login answer", () -> "微信登录暂不可用，请使用手机号登录".equals(toast()));
        assertTrue(server.calls().contains("POST /openapi/common/appWeixinLoginNew"));
        assertEquals("", SharedPreferencesUtils.getUserId());
        assertFalse(login.isFinishing());

        // BindPhoneActivity as the login screen starts it for a WeChat user without a phone
        ResultWechatLogin wechat = new ResultWechatLogin();
        // Filled by hand the way the login screen would pass an account whose isBindPhone is 0.
        wechat.setUserId("w1");
        wechat.setIsBindPhone("0");
        Activity bind = start(new Intent(login, BindPhoneActivity.class).putExtra("wechat", wechat));
        click(bind, R.id.tv_bind);
        // An empty phone number is refused before any request is made.
        assertEquals("请输入手机号", toast());
        type(bind, R.id.et_phone, "13912345001");
        click(bind, R.id.tv_send);
        waitFor("the SMS code", () -> LocalServer.lastCode("13912345001") != null);
        type(bind, R.id.et_code, LocalServer.lastCode("13912345001"));
        click(bind, R.id.tv_bind);
        // The server does not know user w1, so binding is refused and the screen stays open.
        waitFor("the bind answer", () -> "微信账号不存在，请先使用微信登录".equals(toast()));
        assertFalse(bind.isFinishing());
    }

    /**
     * Job 3: password login from the Mine tab's login screen, forgot password (code type "2"),
     * then change the password.
     */
    @Test
    public void passwordLoginForgotAndChangePassword() throws Exception {
        ActivityController<Activity> main = toMain();
        click(main.get(), R.id.fl_personal);
        Activity codeLogin = next();
        click(codeLogin, R.id.tv_password_login);
        Intent toPassword = nextIntent();
        // The password screen is started for result with request code 1, which is how the code
        // screen learns of the login.
        assertEquals(1, shadowOf(codeLogin).getNextStartedActivityForResult().requestCode);
        // The captured intent is started as a real activity so the test can type into it.
        Activity login = start(toPassword);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_pass, "123456");
        click(login, R.id.tv_login);
        // This account has no password yet, so the server refuses and points to code login.
        waitFor("the answer", () -> "该账号还没有设置密码，请用验证码登录".equals(toast()));

        click(login, R.id.tv_forget_pass);
        Activity forget = next();
        assertTrue(forget instanceof ForgetPass1Activity);
        type(forget, R.id.et_phone, "13800000002");
        click(forget, R.id.tv_send);
        waitFor("the SMS code", () -> LocalServer.lastCode("13800000002") != null);
        type(forget, R.id.et_code, LocalServer.lastCode("13800000002"));
        type(forget, R.id.et_pass, "cat2020");
        type(forget, R.id.et_pass_confirm, "cat2020");
        click(forget, R.id.tv_confirm);
        // The forgot screen finishes only when the reset succeeds, and the success toast comes
        // from a string resource.
        waitFor("the reset", forget::isFinishing);
        assertEquals(forget.getString(R.string.reset_success), toast());

        // The password screen is still alive under the finished forgot screen, so the new password
        // is typed into it.
        type(login, R.id.et_pass, "cat2020");
        click(login, R.id.tv_login);
        waitFor("the login", login::isFinishing);
        assertEquals(1, shadowOf(login).getResultCode());
        assertEquals("10002", SharedPreferencesUtils.getUserId());
        assertEquals("10002", InProcessIm.currentAccount());
        // the code login screen passes the result on and closes too
        shadowOf(codeLogin).receiveResult(toPassword, 1, null);
        assertTrue(codeLogin.isFinishing());
        assertEquals(1, shadowOf(codeLogin).getResultCode());

        // With isSetPwd "1" the screen asks for the old password and hides the create form, as
        // passwordScreensChecks shows.
        Activity set = start(new Intent(login, SetPassActivity.class).putExtra("isSetPwd", "1"));
        type(set, R.id.et_old_pass, "cat2020");
        type(set, R.id.et_new_pass, "mouse99");
        type(set, R.id.et_new_confirm, "mouse99");
        click(set, R.id.tv_confirm);
        waitFor("the new password", set::isFinishing);
        assertEquals(set.getString(R.string.set_success), toast());
        // Reading the server's user record proves the change reached the server and not only the
        // screen.
        assertEquals("mouse99", user("10002").get("password").getAsString());
    }

    /** Job 4: the user agreement and privacy pages from the login screen. */
    @Test
    public void agreementPages() throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class));
        click(login, R.id.tv_agreement);
        Activity agreement = next();
        assertTrue(agreement instanceof AgreementActivity);
        assertEquals("服务协议", text(agreement, R.id.tv_title));
        // The agreement screen loads its page into a WebView added to fl_content, and its last
        // loaded URL must be the configured agreement address.
        String url = shadowOf(webView(agreement)).getLastLoadedUrl();
        assertEquals(BaseContent.UserAgreementUrl, url);
        // Fetches the same URL from the test over HTTP to check the page the server actually
        // serves.
        assertTrue(get(url).contains("<h1>用户协议</h1>"));
        click(agreement, R.id.iv_back);
        assertTrue(agreement.isFinishing());

        click(login, R.id.tv_privacy);
        Activity privacy = next();
        assertEquals("隐私服务", text(privacy, R.id.tv_title));
        // The privacy screen reuses the same activity type with a different title and page.
        assertTrue(get(shadowOf(webView(privacy)).getLastLoadedUrl()).contains("<h1>隐私政策</h1>"));
    }

    /** Job 5: the Mine tab's profile and VIP card; nickname, signature and avatar edits. */
    @Test
    public void mineProfileAndEdits() throws Exception {
        ActivityController<Activity> main = toMain();
        // Signs in before opening the tab so that the tab shows the profile instead of the login
        // screen.
        logIn("13800000001");
        click(main.get(), R.id.fl_personal);
        waitFor("the profile", () -> text(main.get(), R.id.tvName).equals("影迷小王"));
        assertEquals("双子座", text(main.get(), R.id.tvConstellation));
        assertEquals("一周三部电影，周末泡影院", text(main.get(), R.id.tvContent));
        assertEquals("VIP3", text(main.get(), R.id.tvLevel));
        // The VIP level and day count shown here come from the signed-in user's server record.
        assertEquals("已开通会员165天", text(main.get(), R.id.tvTip));
        screenshot(main.get(), "mine");

        click(main.get(), R.id.imgPen);
        // Opened through a controller so that back(info) can later resume it and make it reload.
        ActivityController<Activity> info = open(nextIntent());
        assertTrue(info.get() instanceof PersonalInfoActivity);
        waitFor("the profile", () -> text(info.get(), R.id.tvNick).equals("影迷小王"));

        click(info.get(), R.id.clNick);
        Activity nick = next();
        assertTrue(nick instanceof ChangeNickNameActivity);
        EditText etNick = nick.findViewById(R.id.etNick);
        etNick.setText("");
        etNick.append("小王");
        // The field rejects the emoji: after the append, the text is still only the two
        // characters.
        etNick.append("\ud83d\ude00");
        assertEquals("小王", etNick.getText().toString());
        etNick.append("看电影");
        click(nick, R.id.tvSubmit);
        waitFor("the new nickname", nick::isFinishing);
        assertEquals("小王看电影", SharedPreferencesUtils.getNiceName());
        // The nickname screen has finished, so resuming the info screen makes it reload the
        // profile from the server.
        back(info);
        waitFor("the reload", () -> text(info.get(), R.id.tvNick).equals("小王看电影"));

        click(info.get(), R.id.clSign);
        Activity sign = next();
        assertTrue(sign instanceof ChangeSignatureActivity);
        assertEquals("一周三部电影，周末泡影院", text(sign, R.id.etSign));
        type(sign, R.id.etSign, "只看好电影");
        // The counter shows how many characters are left: 30 minus the 5 typed gives 25/30.
        assertEquals("25/30", text(sign, R.id.tvNum));
        click(sign, R.id.tvSubmit);
        waitFor("the new signature", sign::isFinishing);
        back(info);
        waitFor("the reload", () -> text(info.get(), R.id.tvSign).equals("只看好电影"));

        // the avatar: the gallery picks a picture, which goes up to OBS and into the profile
        click(info.get(), R.id.clImage);
        // The avatar row opens a popup window, found as the latest one the application shows.
        PopupWindow heads = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(heads.getContentView().findViewById(R.id.tvChoose));
        // Choosing from the gallery starts PictureSelector's own activity, which is not driven
        // here.
        assertTrue(nextIntent().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia picked = picked();
        // Calls the picker's static result listener with the prepared picture, as the picker would
        // after cropping and compressing.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // The upload is done once the server record's logo URL contains the storage path. The
        // session copy of the logo follows later.
        waitFor("the new avatar", () -> user("10001").get("userLogo").getAsString().contains("/wanxiangcloud/"));
        String logo = user("10001").get("userLogo").getAsString();
        waitFor("the stored avatar", () -> logo.equals(SharedPreferencesUtils.getParam(BaseContent.USERLOGO, "")));
        // The bytes served at the new logo URL must equal the compressed file, which proves that
        // this file was the one uploaded.
        assertArrayEquals(Files.readAllBytes(new File(picked.getCompressPath()).toPath()), bytes(logo));

        info.get().finish();
        // With the info screen gone, resuming Main makes the Mine tab reload both edits.
        back(main);
        waitFor("the Mine tab reloads", () -> text(main.get(), R.id.tvName).equals("小王看电影"));
        assertEquals("只看好电影", text(main.get(), R.id.tvContent));
    }

    /** Job 5: a new user sets the sex once and picks a birthday; no VIP. */
    @Test
    public void newUserSetsSexOnceAndBirthday() throws Exception {
        ActivityController<Activity> main = toMain();
        logIn("13912345002");
        click(main.get(), R.id.fl_personal);
        // The new account's name ends in 5002, the last four digits of 13912345002.
        waitFor("the profile", () -> text(main.get(), R.id.tvName).equals("用户5002"));
        // Without a membership, the level card shows the plain VIP label.
        assertEquals("会员VIP", text(main.get(), R.id.tvLevel));

        click(main.get(), R.id.imgPen);
        Activity info = next();
        waitFor("the profile", () -> text(info, R.id.tvSex).startsWith("保密"));
        click(info, R.id.clSex);
        View sexPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sexPop.findViewById(R.id.rbFemale).performClick();
        // The sex popup applies only after confirm, so the radio click alone changes nothing.
        click(sexPop.findViewById(R.id.tvConfirm));
        waitFor("the sex", () -> text(info, R.id.tvSex).equals("女"));
        // The server stores female as "2".
        assertEquals("2", user(SharedPreferencesUtils.getUserId()).get("sex").getAsString());
        // After one change the row loses its click listener, so the sex cannot be set again.
        assertFalse(info.findViewById(R.id.clSex).hasOnClickListeners());

        click(info, R.id.clBirthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        DatePicker date = find(picker.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at zero, so month 0 is January and the screen shows 1999-01-15.
        date.updateDate(1999, 0, 15);
        // Finds the dialog's OK button by the platform's own ok string, since the dialog has no id
        // for it.
        click(find(picker.getWindow().getDecorView(), Button.class, picker.getContext().getString(android.R.string.ok)));
        // The screen shows the date at once, while the server update is polled for afterwards.
        assertEquals("1999-01-15", text(info, R.id.tvBirthday));
        String me = SharedPreferencesUtils.getUserId();
        waitFor("the birthday", () -> user(me).has("birthday") && "1999-01-15".equals(user(me).get("birthday").getAsString()));
    }

    /** Job 6: settings from the Mine tab's drawer: clear the cache, log out. */
    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        ActivityController<Activity> main = toMain();
        logIn("13800000001");
        click(main.get(), R.id.fl_personal);
        Activity setting = settings(main.get());
        File junk = new File(setting.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 4096 bytes is 4096/1024, so the settings screen should show 4.00KB.
            out.write(new byte[4096]);
        }
        setting.finish();
        // The settings screen measures the cache when it opens, so it is reopened after the file
        // is written.
        setting = settings(main.get());
        assertEquals("4.00KB", text(setting, R.id.tvCache));
        click(setting, R.id.tvCache);
        assertEquals("已清除缓存", toast());
        // Clearing deletes the cache file and resets the label to 0K.
        assertEquals("0K", text(setting, R.id.tvCache));
        assertFalse(junk.exists());

        click(setting, R.id.tvLogout);
        Activity s = setting;
        waitFor("the logout", s::isFinishing);
        assertEquals("", SharedPreferencesUtils.getUserId());
        assertEquals("", SharedPreferencesUtils.getToken());
        // Logout removes the token on the server as well as in the session.
        assertFalse(user("10001").has("token"));
        idleFor(1);
        // After logout, Main falls back to the Home tab, which is checked through the Home tab's
        // text color.
        assertTrue(((TextView) main.get().findViewById(R.id.tv_home)).getCurrentTextColor()
                == main.get().getResources().getColor(R.color.themeColor));
        click(main.get(), R.id.fl_personal);
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
        logIn("13800000004");
        click(main.get(), R.id.fl_personal);
        // A different user then logs in and sees their own name, not a stale profile.
        waitFor("the next user's profile", () -> text(main.get(), R.id.tvName).equals("电影旅人"));
    }

    /** Job 6: account security: unbind WeChat, bind it (no WeChat here), change the phone. */
    @Test
    public void accountSecurityWechatAndChangePhone() throws Exception {
        ActivityController<Activity> main = toMain();
        logIn("13800000002");
        click(main.get(), R.id.fl_personal);
        waitFor("the profile", () -> text(main.get(), R.id.tvName).equals("追剧的猫"));
        Activity setting = settings(main.get());
        click(setting, R.id.tvAccount);
        ActivityController<Activity> account = open(nextIntent());
        assertTrue(account.get() instanceof AccountSecurityActivity);
        // The phone number is shown with its middle four digits masked: 13800000002 becomes
        // 138****0002.
        assertEquals("138****0002", text(account.get(), R.id.tvPhone));
        assertEquals("猫的微信", text(account.get(), R.id.tvNick));

        // Tapping the bound WeChat row asks for confirmation before unbinding.
        click(account.get(), R.id.clNick);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor("the unbinding", () -> "已解绑微信".equals(toast()));
        assertEquals("未绑定", text(account.get(), R.id.tvNick));
        // The server records the unbinding as isBindWeixin "0".
        assertEquals("0", user("10002").get("isBindWeixin").getAsString());
        click(account.get(), R.id.clNick);
        assertEquals("未安装微信", toast());
        // State wechat_bind sends WXEntryActivity down the bind path, which the server refuses.
        start(fromWechat("wechat_bind", "wx-code-2"));
        waitFor("the bind answer", () -> "微信绑定暂不可用".equals(toast()));

        click(account.get(), R.id.clImage);
        Activity change = next();
        assertTrue(change instanceof ChangePhoneActivity);
        assertEquals("138****0002", text(change, R.id.tvPhone));
        click(change, R.id.tvSend);
        // This screen's countdown text differs from the login screen's, so the test waits for its
        // own prefix.
        waitFor("the countdown", () -> text(change, R.id.tvSend).startsWith("已发送"));
        type(change, R.id.etCode, LocalServer.lastCode("13800000002"));
        click(change, R.id.tvNext);
        // Verifying the old number closes this screen and starts the screen for the new number.
        waitFor("the check", change::isFinishing);
        Activity bindNew = next();
        assertTrue(bindNew instanceof BindNewPhoneActivity);
        type(bindNew, R.id.etPhone, "13912345003");
        click(bindNew, R.id.tvSend);
        waitFor("the SMS code", () -> LocalServer.lastCode("13912345003") != null);
        type(bindNew, R.id.etCode, LocalServer.lastCode("13912345003"));
        click(bindNew, R.id.tvNext);
        waitFor("the new phone", bindNew::isFinishing);
        assertEquals("13912345003", SharedPreferencesUtils.getPhoneNum());
        // The new phone number is saved both in the session and in the server record.
        assertEquals("13912345003", user("10002").get("phone").getAsString());
        back(account);
        // Resuming the account screen shows the new number, masked the same way.
        assertEquals("139****5003", text(account.get(), R.id.tvPhone));
    }

    /** Job 7: feedback, About us with the update dialog, and the update check at the start. */
    @Test
    public void feedbackAboutUsAndUpdateCheck() throws Exception {
        ActivityController<Activity> main = toMain();
        // No update dialog appears at the first start while the stored version is current.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        logIn("13800000001");
        click(main.get(), R.id.fl_personal);
        Activity setting = settings(main.get());
        click(setting, R.id.tvFeedBack);
        Activity feedback = next();
        assertTrue(feedback instanceof FeedBackActivity);
        type(feedback, R.id.etSign, "希望多一些纪录片");
        // 300 minus the 8 typed characters gives 292/300.
        assertEquals("292/300", text(feedback, R.id.tvNum));
        click(feedback, R.id.tvSubmit);
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The first stored feedback entry holds the user id and the text as sent.
        JsonObject sent = server.store().list("feedback").get(0);
        assertEquals("10001", sent.get("userId").getAsString());
        assertEquals("希望多一些纪录片", sent.get("content").getAsString());

        click(setting, R.id.clAbout);
        Activity about = next();
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("V1.0", text(about, R.id.tvVersion));
        // When no newer version exists, the red dot is hidden once the check returns.
        waitFor("the version check", () -> about.findViewById(R.id.dot).getVisibility() == View.GONE);
        click(about, R.id.clAbout);
        assertEquals("已经是最新版本", toast());

        // Raising the server's versionName makes the next check find an update.
        server.store().single("version").addProperty("versionName", "1.1");
        Activity about2 = start(new Intent(setting, AboutUsActivity.class));
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(View.VISIBLE, about2.findViewById(R.id.dot).getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(about2, R.id.clAbout);
        // Dismissing the dialog does not stop it from coming back when the row is tapped again.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // a forced update at the start: closing the dialog closes the app
        server.store().single("version").addProperty("minVersionName", "1.1");
        // Clears earlier dialogs so that the next lookup only sees the dialog from the new start.
        ShadowDialog.reset();
        ActivityController<Activity> main2 = toMain();
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("约影有新版本啦！", shadowOf(update).getTitle().toString());
        // A forced update dialog cannot be cancelled, and its negative button finishes Main.
        assertFalse(shadowOf(update).isCancelable());
        click(update.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(main2.get().isFinishing());
    }

    // ------------------------------------------------------------------ rules and mistakes

    /** LoginCodeActivity: phone checks, silent short input, consent, a wrong code, a new user. */
    @Test
    public void codeLoginChecksAndANewUser() throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class));
        click(login, R.id.tv_send);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, "1391234");
        click(login, R.id.tv_send);
        // A seven-digit number is refused locally with its own message.
        assertEquals("号码无法识别", toast());
        type(login, R.id.et_phone, "13912345004");
        click(login, R.id.tv_send);
        waitFor("the SMS code", () -> LocalServer.lastCode("13912345004") != null);
        type(login, R.id.et_code, "00000");
        // Counts the server calls made so far, so the test can prove the next two clicks send
        // nothing.
        int calls = server.calls().size();
        click(login, R.id.iv_login);
        // Builds a six-digit code that is surely not the issued one.
        type(login, R.id.et_code, wrong(LocalServer.lastCode("13912345004")));
        click(login, R.id.iv_login);
        assertTrue(toast(), toast().startsWith("请阅读并勾选同意"));
        idleFor(1);
        // The call count is unchanged, so neither click reached the server.
        assertEquals(calls, server.calls().size());
        click(login, R.id.iv_select);
        click(login, R.id.iv_login);
        // With consent given, the wrong code is refused by the server and nothing is stored.
        waitFor("the answer", () -> "验证码错误或已过期".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferencesUtils.getUserId());

        type(login, R.id.et_code, LocalServer.lastCode("13912345004"));
        click(login, R.id.iv_login);
        // A brand-new user gets a reward dialog, and the login screen waits for it to close.
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("获得10", ((TextView) reward.findViewById(R.id.tv_count)).getText().toString());
        assertFalse(login.isFinishing());
        click(reward.findViewById(R.id.iv_close));
        assertTrue(login.isFinishing());
        // A new user is not a member and has the reward of 10 as their balance.
        assertEquals("0", SharedPreferencesUtils.getParam(BaseContent.MEMBER, ""));
        assertEquals("10", user(SharedPreferencesUtils.getUserId()).get("balance").getAsString());
    }

    /** LoginActivity, ForgetPass1Activity and SetPassActivity: the field checks and server refusals. */
    @Test
    public void passwordScreensChecks() throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.tv_login);
        // A seven-digit number is refused on the screen with a resource message.
        assertEquals(login.getString(R.string.remind_correct_phone), toast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "123");
        click(login, R.id.tv_login);
        // A three-character password is refused before any request is made.
        assertEquals(login.getString(R.string.remind_correct_password), toast());
        type(login, R.id.et_pass, "654321");
        click(login, R.id.tv_login);
        // A well-formed but wrong password reaches the server and is refused there.
        waitFor("the answer", () -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        Activity forget = start(new Intent(login, ForgetPass1Activity.class));
        type(forget, R.id.et_phone, "13912345005");
        click(forget, R.id.tv_send);
        // Sending a code to an unregistered number is refused by the server.
        waitFor("the answer", () -> "该手机号还没有注册".equals(toast()));
        type(forget, R.id.et_phone, "13800000001");
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_pass, "abcdef");
        type(forget, R.id.et_pass_confirm, "abcdeg");
        click(forget, R.id.tv_confirm);
        // A mismatched confirmation is caught on the screen before any request is made.
        assertEquals(forget.getString(R.string.remind_password), toast());
        type(forget, R.id.et_pass_confirm, "abcdef");
        click(forget, R.id.tv_confirm);
        // No code was sent to this number, so the server refuses, and 740 shows the password
        // unchanged.
        waitFor("the answer", () -> "验证码错误或已过期".equals(toast()));
        assertEquals("123456", user("10001").get("password").getAsString());

        logIn("13800000001");
        Activity change = start(new Intent(login, SetPassActivity.class).putExtra("isSetPwd", "1"));
        // isSetPwd "1" hides the create form, while "0" below shows it.
        assertEquals(View.GONE, change.findViewById(R.id.ll_create).getVisibility());
        type(change, R.id.et_old_pass, "111111");
        type(change, R.id.et_new_pass, "222222");
        type(change, R.id.et_new_confirm, "222222");
        click(change, R.id.tv_confirm);
        waitFor("the answer", () -> "原密码错误".equals(toast()));
        Activity create = start(new Intent(login, SetPassActivity.class).putExtra("isSetPwd", "0"));
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_create).getVisibility());
        type(create, R.id.et_pass, "12345");
        click(create, R.id.tv_confirm);
        // A five-character new password is refused on the screen.
        assertEquals(create.getString(R.string.password_error), toast());
    }

    /** The profile edit screens: an empty nickname, a blank signature, the sex only once. */
    @Test
    public void profileEditChecks() throws Exception {
        logIn("13800000001");
        Activity nick = start(new Intent(RuntimeEnvironment.getApplication(), ChangeNickNameActivity.class));
        assertEquals("影迷小王", text(nick, R.id.etNick));
        // The delete icon empties the field, so submitting then hits the empty-name check.
        click(nick, R.id.imgDel);
        click(nick, R.id.tvSubmit);
        assertEquals("请输入昵称", toast());
        assertFalse(nick.isFinishing());

        ChangeSignatureActivity.startActivity(nick, "");
        Activity sign = next();
        // A signature of only spaces counts as empty.
        type(sign, R.id.etSign, "   ");
        click(sign, R.id.tvSubmit);
        assertEquals("签名不能为空", toast());
        assertFalse(sign.isFinishing());
        type(sign, R.id.etSign, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来");
        // The text typed is 33 characters, but the field keeps 30, so the counter reads 0/30.
        assertEquals(30, text(sign, R.id.etSign).length());
        assertEquals("0/30", text(sign, R.id.tvNum));

        Activity info = start(new Intent(nick, PersonalInfoActivity.class));
        waitFor("the profile", () -> text(info, R.id.tvSex).equals("男"));
        // This user's sex is already set, so the row on the info screen has no click listener.
        assertFalse(info.findViewById(R.id.clSex).hasOnClickListeners());
    }

    /** Change phone: a wrong code for the old number; a new number: empty, taken, and a wrong code. */
    @Test
    public void changePhoneChecks() throws Exception {
        logIn("13800000001");
        Activity change = start(new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class));
        click(change, R.id.tvSend);
        waitFor("the SMS code", () -> LocalServer.lastCode("13800000001") != null);
        type(change, R.id.etCode, wrong(LocalServer.lastCode("13800000001")));
        click(change, R.id.tvNext);
        waitFor("the answer", () -> "验证码错误或已过期".equals(toast()));
        assertFalse(change.isFinishing());

        Activity bindNew = start(new Intent(change, BindNewPhoneActivity.class));
        click(bindNew, R.id.tvSend);
        // An empty new number is refused before any request is made.
        assertEquals("请输入手机号码", toast());
        type(bindNew, R.id.etPhone, "13800000002");
        click(bindNew, R.id.tvSend);
        // A number that already belongs to another account is refused when the code is sent.
        waitFor("the answer", () -> "该手机号已被其他账号绑定".equals(toast()));
        type(bindNew, R.id.etPhone, "13912345006");
        click(bindNew, R.id.tvSend);
        waitFor("the SMS code", () -> LocalServer.lastCode("13912345006") != null);
        type(bindNew, R.id.etCode, LocalServer.lastCode("13912345006"));
        click(bindNew, R.id.tvNext);
        // The old number was not verified in this session, so the server refuses and the phone
        // stays the same.
        waitFor("the answer", () -> "请先验证当前手机号".equals(toast()));
        assertEquals("13800000001", user("10001").get("phone").getAsString());
    }

    /** Feedback: empty text is refused on the screen. */
    @Test
    public void feedbackNeedsText() throws Exception {
        logIn("13800000001");
        Activity feedback = start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        click(feedback, R.id.tvSubmit);
        assertEquals("请输入内容", toast());
        assertFalse(feedback.isFinishing());
        // Nothing reaches the server's feedback list.
        assertTrue(server.store().list("feedback").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** From the launcher through the splash to Main, whose lifecycle the test then drives. */
    private ActivityController<Activity> toMain() throws Exception {
        launch();
        idleFor(3);
        // Main is built from the splash's intent through open, so the test holds its controller
        // and can resume it.
        ActivityController<Activity> main = open(nextIntent());
        assertTrue(main.get() instanceof MainActivity);
        return main;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> open(Intent intent) throws Exception {
        // The component's class must be an Activity subclass, and asSubclass throws if it is not.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the create-to-resume lifecycle, and the idle then runs work that was posted
        // during it.
        ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The screen on top finished: the one below comes back to the front. */
    private void back(ActivityController<Activity> controller) {
        // Runs the same callbacks an activity gets when the screen above it closes, so reloads in
        // restart or resume run.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mine tab → the settings icon opens the drawer → 设置. */
    private Activity settings(Activity main) throws Exception {
        click(main, R.id.imgSetting);
        // The drawer entry is only reachable after the settings icon has opened the drawer.
        click(main, R.id.ll_setting);
        Activity setting = next();
        assertTrue(setting instanceof SettingActivity);
        return setting;
    }

    /** The intent with which WeChat answers an auth request (SendAuth) at the app's WXEntryActivity. */
    private static Intent fromWechat(String state, String code) throws Exception {
        // Builds a successful SendAuth reply with the given code and state. The state is what the
        // two callers use to choose login or bind.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        // The reply is written into the bundle first, and the message fields are added after it.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = 0x27000D00;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdk);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
    }

    /** A picture as PictureSelector hands it back after cropping and compressing. */
    private static LocalMedia picked() throws Exception {
        // Writes a small 8x8 PNG under the cache directory.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setCut(true);
        media.setCutPath(file.getAbsolutePath());
        media.setCompressed(true);
        // Original, cut and compressed paths all name the same file, so whichever one the app
        // uploads, the bytes match the file read at 501.
        media.setCompressPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        return media;
    }

    private JsonObject user(String userId) {
        // Reads under the store's lock and returns a Gson deep copy, so later server writes do not
        // change what the test holds.
        synchronized (server.store()) {
            return server.store().user(userId).deepCopy();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WebView webView(Activity agreement) {
        return (WebView) ((FrameLayout) agreement.findViewById(R.id.fl_content)).getChildAt(0);
    }

    private static String wrong(String code) {
        // Returns 000000 unless the real code is 000000, in which case it returns 111111.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static String get(String url) throws Exception {
        return new String(bytes(url), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads 4 KB chunks until read returns 0 or -1, collecting the whole body.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    /** The first view of the type (with the text, when one is given) under root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Searches depth-first and returns the first match in pre-order. When text is given, the
        // match is read as a TextView, as with the OK button lookup.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
