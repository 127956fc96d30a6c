package com.meldaren.wanxiangyy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.server.LocalServer;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user would: the REST stand-in on this machine, the launcher activity from the
 * manifest, clicks and typing on the screens, and the screens' answers read back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Free ports like the app's default 18880: the only "80" in the upload URL must end the port,
     * as Utils.divisionPicUrl cuts the URL there.
     */
    private static LocalServer startOnFreePort() throws Exception {
        for (int port = 18880; port < 65000; port += 1000) {
            if (String.valueOf(port).indexOf("80") != 3) {
                continue;
            }
            try {
                return LocalServer.start(port);
            } catch (java.net.BindException busy) {
                // another test run has it
            }
        }
        throw new AssertionError("no free port");
    }

    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        // EventBus's default instance is static: screens of earlier tests must not get this test's events
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife takes the next click once a posted runnable ran; an earlier test's may have been dropped
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // the picture picker opens only 800 ms after its last opening, which an earlier test may have just had
        java.lang.reflect.Field picked = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        picked.setAccessible(true);
        picked.set(null, 0L);
        server = startOnFreePort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Uploads go to a closed port of this machine, as when the network drops; returns the working endpoint. */
    protected static String cutUploads() throws java.io.IOException {
        String working = BaseContent.endPoint;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            BaseContent.endPoint = "http://127.0.0.1:" + closed.getLocalPort();
        }
        return working;
    }

    /** Lets the main looper run, and the stand-in answer, until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean met;
            try {
                met = condition.getAsBoolean();
            } catch (java.util.ConcurrentModificationException racing) {
                met = false; // the stand-in was writing the store that the condition reads
            }
            if (met) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the activity that the manifest names as the launcher. */
    protected Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no launcher activity", info);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) controller.get();
    }

    /** The activity that the app started last, started for real. */
    protected <T extends Activity> T next() throws Exception {
        Intent intent = nextIntent();
        assertNotNull("no activity was started", intent);
        return start(intent);
    }

    protected Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        // ButterKnife's debouncing listener takes the next click only after the main looper ran
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in through the app's own login screen with the SMS code that the stand-in issued, as
     * a login guard would send the user there; returns the stored user id.
     */
    protected String logIn(String phone) throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class));
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send);
        waitFor("the SMS code", () -> LocalServer.lastCode(phone) != null);
        type(login, R.id.et_code, LocalServer.lastCode(phone));
        click(login, R.id.iv_select);
        click(login, R.id.iv_login);
        // an earlier test's login may still be stored: the new one has this phone
        waitFor("the login", () -> phone.equals(SharedPreferencesUtils.getPhoneNum()));
        idleFor(1);
        return SharedPreferencesUtils.getUserId();
    }

    /** Every text the user can see on the activity's window. */
    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every shown text under v (none for no view), as screen gives it for a window. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity's window to target/screenshots/NAME.png. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
