package com.meldaren.wanxiangyy.utils;

import android.util.Log;

/**
 * Error-level logging under one tag. Any object can be logged: throwables with their stack trace,
 * everything else through String.valueOf.
 */
public class LogUtils {
    private static final String TAG = "wanxiangyy";
    /**
     * Set to false to silence the log.
     */
    public static boolean isDebug = true;

    public static void e(Object msg) {
        if (!isDebug) {
            return;
        }
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
