/*
 * Builds and caches one Retrofit APIService that parses JSON with Gson and delivers callbacks on
 * the main thread. Every call reads the base URL from the server.url system property, falling back
 * to URLS.HOST. The cached service is rebuilt whenever that URL differs from the one it was built
 * with.
 */
package com.user.zyjuser.http;

import android.os.Handler;
import android.os.Looper;

import com.user.zyjuser.constants.URLS;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit接口实例，服务器地址取系统属性server.url（默认URLS.HOST）
 */
public class BuildApi {

    /**
     * One OkHttpClient is shared by every rebuilt Retrofit instance, so its connection pool
     * survives URL changes.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static APIService service;
    private static String baseUrl;

    /** 服务器地址：系统属性server.url，默认URLS.HOST */
    public static String serverUrl() {
        return System.getProperty("server.url", URLS.HOST);
    }

    public static synchronized APIService getAPIService() {
        String url = serverUrl();
        // 地址变了就重建
        if (service == null || !url.equals(baseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // 回调在主线程
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            service = retrofit.create(APIService.class);
            baseUrl = url;
        }
        return service;
    }
}
