/*
 * Robolectric UI tests that log in, open the drawer of the Mine tab and check the wallet, the bill
 * list, invitation sharing, the drawer's navigation, location reporting and a test list screen.
 * Most tests begin with mainWithDrawer, and the phone number passed to it picks which account's
 * data the screens then show. Checks read views, toasts, the latest popup or dialog kept by
 * Robolectric's shadows, and the intents the app starts. waitFor polls until an asynchronous
 * answer reaches the UI. NATIVE graphics mode lets views be really drawn and laid out, as on a
 * device.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AgreementActivity;
import com.meldaren.wanxiangyy.activities.BillActivity;
import com.meldaren.wanxiangyy.activities.CatPurchaseActivity;
import com.meldaren.wanxiangyy.activities.MainActivity;
import com.meldaren.wanxiangyy.activities.WalletActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.mine.DraftActivity;
import com.meldaren.wanxiangyy.mine.MineFragment;
import com.meldaren.wanxiangyy.mine.SettingActivity;
import com.meldaren.wanxiangyy.test.TestFlexibleActivity;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/**
 * The wallet, bills, the invitation, location and the main drawer.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest extends AppTestBase {

    /** From the launcher: log in, open the Mine tab (it stores whether WeChat is bound), then the drawer. */
    private MainActivity mainWithDrawer(String phone) throws Exception {
        // Idling after launch lets the launcher move on, so next() gets the MainActivity it
        // started.
        launch();
        idleFor(3);
        MainActivity main = next();
        logIn(phone);
        click(main, R.id.fl_personal);
        // get() throws if the Mine tab added no MineFragment, which fails the test here rather
        // than at a later click.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // The settings icon is clicked only once the WeChat binding is stored, because the
        // drawer's withdrawal path depends on that value.
        waitFor("the profile", () -> !SharedPreferencesUtils.getIsBindWx().isEmpty());
        click(mine.getView().findViewById(R.id.imgSetting));
        return main;
    }

    /**
     * Robolectric keeps only the latest popup, so each call returns whichever one opened last, or
     * null if none has opened yet.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Uses the account whose balance is 35, with earnings of 156 and 80, so that a withdrawal can
     * pass the earnings check.
     */
    @Test
    public void walletShowsBalanceTopsUpUnpaidAndWithdraws() throws Exception {
        MainActivity main = mainWithDrawer("13800000002");
        click(main, R.id.ll_wallet);
        WalletActivity wallet = next();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // The balance arrives asynchronously; the two cash asserts right after it rely on those
        // fields being filled by then.
        waitFor("the balance", () -> "35".equals(balance.getText().toString()));
        assertEquals("156", ((TextView) wallet.findViewById(R.id.tv_cash1)).getText().toString());
        assertEquals("80", ((TextView) wallet.findViewById(R.id.tv_cash2)).getText().toString());
        screenshot(wallet, "wallet");

        // top up: the coin plans, then WeChat pay, which the stand-in never answers paid
        click(wallet, R.id.tv_recharge);
        waitFor("the coin plans", () -> popup() != null);
        View plans = popup().getContentView();
        RecyclerView list = plans.findViewById(R.id.rc_recharge);
        assertEquals(3, list.getAdapter().getItemCount());
        // Passing texts(plans) as the message prints every text in the popup when the contains
        // check fails.
        assertTrue(texts(plans), texts(plans).contains("[30万象币] [30]"));
        click(plans.findViewById(R.id.tv_charge));
        waitFor("the pay answer", () -> toast() != null);
        assertEquals("微信支付暂不可用，本次未支付", toast());
        click(plans.findViewById(R.id.tv_agreement));
        Intent agreement = nextIntent();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(BaseContent.UserAgreementUrl, agreement.getStringExtra("url"));

        // withdraw: WeChat is bound, so the dialog opens; more than the earnings is refused
        click(wallet, R.id.tv_withdrawal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.et_account);
        // A lone dot comes first so the amount handling meets text that is not a number. Then 200,
        // above the 156 of earnings, must show the inline warning before confirm is pressed.
        amount.setText(".");
        amount.setText("200");
        assertEquals("账户余额不足", ((TextView) dialog.findViewById(R.id.tv_fail)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor("the refusal", () -> "可提现余额不足".equals(toast()));
        // 50 is within 156, so confirm succeeds: a new latest dialog appears and the earnings drop
        // to 106 (156 − 50).
        amount.setText("50");
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != dialog);
        waitFor("the new earnings", () -> "106".equals(((TextView) wallet.findViewById(R.id.tv_cash1)).getText().toString()));

        // the bill lists the withdrawal as processing
        click(wallet, R.id.iv_calendar);
        BillActivity bills = next();
        RecyclerView withdrawals = bills.findViewById(R.id.rc_withdrawal);
        waitFor("the bills", () -> withdrawals.getAdapter().getItemCount() > 0);
        click(bills, R.id.tv_withdrawal);
        // Measuring and laying out by hand gives the list a size, so its rows are bound and
        // screen() can find the status text.
        withdrawals.measure(0, 0);
        withdrawals.layout(0, 0, 1000, 2000);
        assertTrue(screen(bills), screen(bills).contains("处理中"));
        // each tab has its own records: two withdrawals, one gift received
        assertEquals(2, withdrawals.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) bills.findViewById(R.id.rc_income)).getAdapter().getItemCount());
    }

    @Test
    public void withdrawalNeedsEarningsOfAHundred() throws Exception {
        // The test's name says withdrawing needs earnings of 100, and this account has less than
        // that.
        MainActivity main = mainWithDrawer("13800000001");
        click(main, R.id.ll_wallet);
        WalletActivity wallet = next();
        waitFor("the balance", () -> ((TextView) wallet.findViewById(R.id.tv_balance)).getText().length() > 0);
        click(wallet, R.id.tv_withdrawal);
        // Still null: the wallet refuses before any dialog is created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void inviteCopiesTheLinkAndShowsTheQrPoster() throws Exception {
        // Saving the poster needs storage access, so the permissions are granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = mainWithDrawer("13800000001");
        click(main, R.id.ll_invitation);
        waitFor("the invitation", () -> popup() != null && popup().isShowing());
        View share = popup().getContentView();
        click(share.findViewById(R.id.ll_weixin));
        // No WeChat app exists on the Robolectric device, so sharing ends in the not-installed
        // toast.
        assertEquals("手机尚未安装微信", toast());
        click(share.findViewById(R.id.ll_link));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the base URL plus the invite page, with the logged-in user's id
        // (10001) as the inviter.
        assertEquals(BaseContent.baseUrl + "h5/invite.html?inviter=10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(share.findViewById(R.id.ll_rq));
        // popup() is read again because the poster is a newer popup than the share sheet.
        View poster = popup().getContentView();
        assertEquals("影迷小王", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        // 微信: the poster is saved to external storage, mounted as on a device, and handed to WeChat
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(poster.findViewById(R.id.ll_weixin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share));
        assertEquals("手机尚未安装微信", toast());
    }

    @Test
    public void drawerOpensDraftsWalletTicketsAndSettings() throws Exception {
        MainActivity main = mainWithDrawer("13800000001");
        click(main, R.id.ll_draft);
        // Each drawer item is checked only by the intent it starts, so the same drawer in main
        // takes all four clicks in turn.
        assertEquals(DraftActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(main, R.id.ll_wallet);
        assertEquals(WalletActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(main, R.id.ll_tickets);
        Intent tickets = nextIntent();
        assertEquals(CatPurchaseActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(BaseContent.catOrderUrl, tickets.getStringExtra("url"));
        click(main, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aLocationFixSendsTheCityAndPosition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        idleFor(3);
        MainActivity main = next();
        // no fix comes from AMap here: nothing is stored
        assertEquals("", SharedPreferencesUtils.getCityId());
        logIn("13800000004");
        // The listener field is private, so reflection reaches it to feed a hand-made fix at
        // 39.91, 116.46 in 北京市.
        Field field = MainActivity.class.getDeclaredField("locationListener");
        field.setAccessible(true);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.91);
        fix.setLongitude(116.46);
        fix.setCity("北京市");
        ((AMapLocationListener) field.get(main)).onLocationChanged(fix);
        // The city id shows up only after asynchronous handling, so it is awaited; the latitude
        // stored locally is then read as the string "39.91".
        waitFor("the city id", () -> !SharedPreferencesUtils.getCityId().isEmpty());
        assertEquals("39.91", SharedPreferencesUtils.getLatitude());
        // The position is also sent to the server, and user 10004 is the account logged in above;
        // its latitude and longitude must match the fix.
        waitFor("the position", () -> "39.91".equals(server.store().user("10004").get("latitude").getAsString()));
        assertEquals("116.46", server.store().user("10004").get("longitude").getAsString());
    }

    @Test
    public void testListWorksByIntent() throws Exception {
        // Started straight by intent, with no login, the test list must hold seven items.
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), TestFlexibleActivity.class));
        assertEquals(7, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
