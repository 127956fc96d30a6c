/*
 * Forwards the publish module's screen-width requests to UIUtils.getScreenWidth without reading
 * the context.
 */
package com.meldaren.wanxiangyy.publish.utils;

import android.content.Context;

import com.meldaren.wanxiangyy.utils.UIUtils;

/**
 * 屏幕尺寸，交给 utils/UIUtils
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（px）；context 只为调用方便，宽度由 UIUtils 读取并缓存
     */
    public static int getScreenWidth(Context context) {
        return UIUtils.getScreenWidth();
    }
}
