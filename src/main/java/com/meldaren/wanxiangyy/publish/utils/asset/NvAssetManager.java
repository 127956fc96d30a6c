/*
 * Lazy singleton: the first init builds the only instance, and later calls return it whatever
 * context they pass.
 */
package com.meldaren.wanxiangyy.publish.utils.asset;

import android.content.Context;

import java.util.ArrayList;

/**
 * 美摄素材包的管理：应用启动时初始化一次，记下应用内置的素材
 */
public class NvAssetManager {

    private static NvAssetManager instance;

    private final Context context;

    private final ArrayList<NvAsset> assets = new ArrayList<>();

    private NvAssetManager(Context context) {
        // Keeps the application context so that a passed-in activity is not held by the static
        // instance.
        this.context = context.getApplicationContext();
    }

    public static NvAssetManager init(Context context) {
        if (instance == null) {
            instance = new NvAssetManager(context);
        }
        return instance;
    }
}
