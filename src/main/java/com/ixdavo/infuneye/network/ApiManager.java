/*
 * Lazily builds one shared Retrofit instance and caches one generated proxy for each of LoginApi,
 * ImApi and GoodsApi, each created on first request inside a double-checked synchronized block.
 * Retrofit is given the client returned by OkHttpHelper.getOkHttpClient(), Gson for bodies, and
 * call adapters for both RxJava2 Observables and LiveData, so the interfaces may declare either
 * return type.
 */
package com.ixdavo.infuneye.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    private static Retrofit retrofit;
    private static LoginApi loginApi;
    private static ImApi imApi;
    private static GoodsApi goodsApi;

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            // This locks on the Retrofit class object, while each getter locks on its own
            // interface class. As a result, getRetrofit can be entered from inside any of those
            // getter locks.
            synchronized (Retrofit.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(getBaseUrl())
                            .client(OkHttpHelper.getOkHttpClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * 注册, 登陆, 修改用户信息
     */
    public static LoginApi getLoginApi() {
        if (loginApi == null) {
            synchronized (LoginApi.class) {
                if (loginApi == null) {
                    loginApi = getRetrofit().create(LoginApi.class);
                }
            }
        }
        return loginApi;
    }

    /**
     * 短信,即时聊天
     */
    public static ImApi getImApi() {
        if (imApi == null) {
            synchronized (ImApi.class) {
                if (imApi == null) {
                    imApi = getRetrofit().create(ImApi.class);
                }
            }
        }
        return imApi;
    }

    /**
     * 发布闲置的数据库接口
     */
    public static GoodsApi getGoodsApi() {
        if (goodsApi == null) {
            synchronized (GoodsApi.class) {
                if (goodsApi == null) {
                    goodsApi = getRetrofit().create(GoodsApi.class);
                }
            }
        }
        return goodsApi;
    }

    public static String getBaseUrl() {
        // Reads the system property infuneye.baseUrl and falls back to a fixed default. The value
        // is used only when Retrofit is first built, so changing the property afterwards has no
        // effect on the cached instance.
        return System.getProperty("infuneye.baseUrl", "https://app.example/");
    }


}
