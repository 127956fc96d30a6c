/*
 * Converts between dp and pixels, reads screen size and density through the App instance, and
 * routes a tapped banner or official message to the screen its type code names. Screen width is
 * cached in a static field after the first read, while height prefers the real display metrics
 * obtained by reflection and falls back to the default display's metrics. The two bannerHub
 * overloads share one mapping from type codes to activities and extras; the banner version also
 * sends users with no stored user id to the login screen for the viewing types.
 */
package com.meldaren.wanxiangyy.utils;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meldaren.wanxiangyy.App;
import com.meldaren.wanxiangyy.activities.AgreementActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.LookDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieDetailActivity;
import com.meldaren.wanxiangyy.activities.NewMovieVideoDetailActivity;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultOfficialMessage;
import com.meldaren.wanxiangyy.discovery.TopicDetailActivity;

import java.lang.reflect.Method;

public class UIUtils {
    /**
     * Zero means not yet read; once set it is never refreshed, so a later rotation or display
     * change keeps the first width.
     */
    private static int width;

    /**
     * dp转成为像素
     */
    public static int dp2px(Context context, int dp) {
        // px/dp = ppi/160
        // px = dp * ppi/160
        float ppi = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px, not 4.
        return (int) (dp * ppi + 0.5);
    }

    public static int dp2px(int dp) {
        // Same formula, using the application context, for callers without a Context.
        float ppi = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * ppi + 0.5);
    }

    /**
     * 像素转换对应dp值
     */
    public static int px2dp(Context context, int px) {
        float ppi = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest the same way: 100 px at density 3.0 gives 33.33 + 0.5, cast to 33 dp.
        return (int) (px / ppi + 0.5);
    }

    public static int getScreenWidth() {
        if (width == 0) {
            width = App.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        return width;
    }

    public static int getScreenHeight() {
        // Real metrics cover the full display; a zero height from a failed lookup falls through to
        // the default display metrics.
        int[] dpiArrays = getAccurateScreenDpi();
        if (dpiArrays != null && dpiArrays.length > 1 && dpiArrays[1] > 0) {
            return dpiArrays[1];
        }
        DisplayMetrics dm = new DisplayMetrics();
        // The fallback uses getMetrics, whose height can leave out areas such as system bars that
        // getRealMetrics counts.
        WindowManager manager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Returns width at index 0 and height at index 1 from Display.getRealMetrics.
     */
    private static int[] getAccurateScreenDpi() {
        int[] dpiArrays = null;
        try {
            // The array is allocated before any call that can throw, so a failure logs the
            // exception and returns zeros rather than null.
            dpiArrays = new int[2];
            Display display = ((WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // Class.forName and getMethod resolve getRealMetrics at run time; a failed lookup or
            // invoke lands in the catch below.
            final Class<?> cls = Class.forName("android.view.Display");
            final Method method = cls.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            dpiArrays[0] = dm.widthPixels;
            dpiArrays[1] = dm.heightPixels;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return dpiArrays;
    }

    /**
     * Reads a fresh DisplayMetrics on every call, unlike the cached width.
     */
    public static float getScreenDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    /**
     * Dispatches on the recommend-type string: 1 and 2 open AgreementActivity with a fixed title
     * and the link URL, 3 and 4 open the two detail activities, 5 to 11 open LookDetailActivity,
     * and 12 opens the topic detail; any other code does nothing.
     */
    public static void bannerHub(Context context, ResultBanner bannerListBean) {
        // Each branch calls getRecommentType again and compares it as a string, so "05" or " 5"
        // matches nothing and a null type throws NullPointerException.
        if (bannerListBean.getRecommentType().equals("1")) {
            Intent intent = new Intent(context, AgreementActivity.class);
            // The title extra is the only difference between types 1 and 2; both pass the link URL
            // to the same activity.
            intent.putExtra("title", "广告");
            intent.putExtra("url", bannerListBean.getLinkUrl());
            context.startActivity(intent);
        } else if (bannerListBean.getRecommentType().equals("2")) {
            Intent intent = new Intent(context, AgreementActivity.class);
            intent.putExtra("title", "外链");
            intent.putExtra("url", bannerListBean.getLinkUrl());
            context.startActivity(intent);
        } else if (bannerListBean.getRecommentType().equals("3")) {
            Intent intent1 = new Intent(context, NewMovieDetailActivity.class);
            // Types 3 and 4 pass the recommend code as infoCode, while the viewing types below
            // pass it as movieCode.
            intent1.putExtra("infoCode", bannerListBean.getRecommendCode());
            context.startActivity(intent1);
        } else if (bannerListBean.getRecommentType().equals("4")) {
            Intent intent1 = new Intent(context, NewMovieVideoDetailActivity.class);
            intent1.putExtra("infoCode", bannerListBean.getRecommendCode());
            context.startActivity(intent1);
        } else if (bannerListBean.getRecommentType().equals("5")) {
            // An empty user id, the getParam default, opens the login screen instead and returns
            // so the detail screen is not started.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent2 = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent2);
                return;
            }
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getRecommendCode());
            // The movieTvType extra does not follow the banner code one to one: 5 gives 2, 6 gives
            // 3, 7 gives 4, 8 gives 5, 9 gives 9, 10 gives 7 and 11 gives 8.
            intent2.putExtra("movieTvType", "2");
            context.startActivity(intent2);
        } else if (bannerListBean.getRecommentType().equals("6")) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent2 = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent2);
                return;
            }
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getRecommendCode());
            intent2.putExtra("movieTvType", "3");
            context.startActivity(intent2);
        } else if (bannerListBean.getRecommentType().equals("7")) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent2 = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent2);
                return;
            }
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getRecommendCode());
            intent2.putExtra("movieTvType", "4");
            context.startActivity(intent2);
        } else if (bannerListBean.getRecommentType().equals("8")) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent2 = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent2);
                return;
            }
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getRecommendCode());
            intent2.putExtra("movieTvType", "5");
            context.startActivity(intent2);
        } else if (bannerListBean.getRecommentType().equals("9")) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent2 = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent2);
                return;
            }
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getRecommendCode());
            intent2.putExtra("movieTvType", "9");
            context.startActivity(intent2);
        } else if (bannerListBean.getRecommentType().equals("10")) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent2 = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent2);
                return;
            }
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getRecommendCode());
            intent2.putExtra("movieTvType", "7");
            context.startActivity(intent2);
        } else if (bannerListBean.getRecommentType().equals("11")) {
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                Intent intent2 = new Intent(context, LoginCodeActivity.class);
                context.startActivity(intent2);
                return;
            }
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getRecommendCode());
            intent2.putExtra("movieTvType", "8");
            context.startActivity(intent2);
        } else if (bannerListBean.getRecommentType().equals("12")) {
            // Passes the recommend code with an empty string and false; no login check runs for
            // this type.
            TopicDetailActivity.startActivity(context, bannerListBean.getRecommendCode(), "", false);
        }
    }

    /**
     * Same code-to-screen mapping keyed on info type and info code, but types 5 to 11 start
     * LookDetailActivity without checking for a stored user id.
     */
    public static void bannerHub(Context context, ResultOfficialMessage.OfficialMessage bannerListBean) {
        // A null info type throws NullPointerException here, as in the banner overload.
        if (bannerListBean.getInfoType().equals("1")) {
            Intent intent = new Intent(context, AgreementActivity.class);
            intent.putExtra("title", "广告");
            intent.putExtra("url", bannerListBean.getLinkUrl());
            context.startActivity(intent);
        } else if (bannerListBean.getInfoType().equals("2")) {
            Intent intent = new Intent(context, AgreementActivity.class);
            intent.putExtra("title", "外链");
            intent.putExtra("url", bannerListBean.getLinkUrl());
            context.startActivity(intent);
        } else if (bannerListBean.getInfoType().equals("3")) {
            Intent intent1 = new Intent(context, NewMovieDetailActivity.class);
            intent1.putExtra("infoCode", bannerListBean.getInfoCode());
            context.startActivity(intent1);
        } else if (bannerListBean.getInfoType().equals("4")) {
            Intent intent1 = new Intent(context, NewMovieVideoDetailActivity.class);
            intent1.putExtra("infoCode", bannerListBean.getInfoCode());
            context.startActivity(intent1);
        } else if (bannerListBean.getInfoType().equals("5")) {
            // Each viewing type sends the same movieTvType value as the banner overload does for
            // that code.
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getInfoCode());
            intent2.putExtra("movieTvType", "2");
            context.startActivity(intent2);
        } else if (bannerListBean.getInfoType().equals("6")) {
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getInfoCode());
            intent2.putExtra("movieTvType", "3");
            context.startActivity(intent2);
        } else if (bannerListBean.getInfoType().equals("7")) {
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getInfoCode());
            intent2.putExtra("movieTvType", "4");
            context.startActivity(intent2);
        } else if (bannerListBean.getInfoType().equals("8")) {
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getInfoCode());
            intent2.putExtra("movieTvType", "5");
            context.startActivity(intent2);
        } else if (bannerListBean.getInfoType().equals("9")) {
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getInfoCode());
            intent2.putExtra("movieTvType", "9");
            context.startActivity(intent2);
        } else if (bannerListBean.getInfoType().equals("10")) {
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getInfoCode());
            intent2.putExtra("movieTvType", "7");
            context.startActivity(intent2);
        } else if (bannerListBean.getInfoType().equals("11")) {
            Intent intent2 = new Intent(context, LookDetailActivity.class);
            intent2.putExtra("movieCode", bannerListBean.getInfoCode());
            intent2.putExtra("movieTvType", "8");
            context.startActivity(intent2);
        } else if (bannerListBean.getInfoType().equals("12")) {
            TopicDetailActivity.startActivity(context, bannerListBean.getInfoCode(), "", false);
        }
    }
}
