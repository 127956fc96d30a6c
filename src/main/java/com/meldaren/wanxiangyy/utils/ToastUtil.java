/*
 * Shows short messages through the ToastUtils library, except showImg, which builds its own
 * platform Toast and appends an image under the text.
 */
package com.meldaren.wanxiangyy.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

public class ToastUtil {
    /**
     * Created on the first showImg call from the application context and reused afterwards, with
     * only its text and image replaced.
     */
    private static Toast mToast;

    public static void show(Context context, String message) {
        ToastUtils.show(message);
    }

    public static void show(String message) {
        ToastUtils.show(message);
    }

    public static void showCenter(String message) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show(message);
    }

    public static void show(Context context, int resId) {
        ToastUtils.show(context.getString(resId));
    }

    public static void showImg(Context context, String msg, int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        LinearLayout toastView = (LinearLayout) mToast.getView();
        // Drops the image added by the previous call, so the reused view holds at most one image.
        if (toastView.getChildAt(toastView.getChildCount() - 1) instanceof ImageView) {
            toastView.removeViewAt(toastView.getChildCount() - 1);
        }
        ImageView toastImage = new ImageView(context.getApplicationContext());
        toastImage.setImageResource(resId);
        toastView.addView(toastImage);
        mToast.show();
    }
}
