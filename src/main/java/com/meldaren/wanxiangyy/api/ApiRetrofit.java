/*
 * Keeps one ApiServer built by Retrofit for the current BaseContent.baseUrl and rebuilds it when
 * that address changes. getInstance compares baseUrl with the address the instance was built for.
 * The private constructor sets up a 15-second OkHttp client, Gson parsing and RxJava2 call
 * adapters.
 */
package com.meldaren.wanxiangyy.api;

import com.meldaren.wanxiangyy.base.BaseContent;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit：Gson 解析、RxJava2 回调，服务器地址取自 BaseContent.baseUrl
 */
public class ApiRetrofit {

    private static ApiRetrofit apiRetrofit;
    /**
     * The baseUrl the current instance was built with.
     */
    private static String builtFor;
    private final ApiServer apiServer;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseContent.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    /**
     * Synchronized so that two threads cannot build two instances at once. For example, after
     * setServer moves from port 18880 to 9000, the next call sees the mismatch and builds a new
     * instance. An ApiServer taken earlier still points at the old address.
     */
    public static synchronized ApiRetrofit getInstance() {
        // 服务器地址变了（BaseContent.setServer）就按新地址重建
        if (apiRetrofit == null || !BaseContent.baseUrl.equals(builtFor)) {
            builtFor = BaseContent.baseUrl;
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public ApiServer getApiService() {
        return apiServer;
    }
}
