// Stand-in for ToastUtils (com.hjq.toast), not served by any registry: shows the text in an
// android.widget.Toast with the gravity last set. init(Application) must be called once, from the
// Application's onCreate, before the first show.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    /** Gravity.NO_GRAVITY until setGravity: the toast then keeps the system placement. */
    private static int gravity = Gravity.NO_GRAVITY;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Applies to every later toast. */
    public static void setGravity(int newGravity, int x, int y) {
        gravity = newGravity;
        xOffset = x;
        yOffset = y;
    }

    /** Shows text, from the main thread; an empty or null text shows nothing. */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
