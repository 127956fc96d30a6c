/*
 * Sets up process-wide state when the application starts: it keeps the single App instance for
 * static access, initialises toasts, and registers the custom message attachment parser with
 * NIMClient. If a user id is stored, it logs back in with that id and the stored token. It also
 * owns one HttpProxyCacheServer, created on the first request and reused after that.
 */
package com.meldaren.wanxiangyy;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.meldaren.wanxiangyy.beans.CustomAttachParser;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.videocache.HttpProxyCacheServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 应用：全局的 Context，视频缓存代理，以及启动时的一次性初始化
 */
public class App extends Application {

    /**
     * Set in onCreate, so getInstance and getContext only work after onCreate has run.
     */
    private static App instance;

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        // 云信：自定义消息的解析器；已登录过的用户自动登录
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        if (!SharedPreferencesUtils.getUserId().isEmpty()) {
            NIMClient.getService(AuthService.class).login(new LoginInfo(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getToken()));
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * 视频边下边播的本地代理，整个应用共用一个
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast assumes the application class is App, so any Context from this process resolves
        // to the same holder of the proxy.
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
