/*
 * Creates a WeChat API handle, registers the app id on it and reports whether the WeChat app is
 * installed.
 */
package com.meldaren.wanxiangyy.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {
    public static boolean isWxAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WX_APP_ID");
        return api.isWXAppInstalled();
    }

}
