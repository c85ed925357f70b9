/*
 * Holds one Api built by Retrofit, whose calls return RxJava 2 types and parse JSON with Gson;
 * getInstance rebuilds it whenever Conts.BASE_URL no longer matches the URL it was built with.
 */
package com.lanledex.driverport.net;

import com.lanledex.driverport.app.Conts;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api on Conts.BASE_URL; it is built again when that setting changes.
 */
public class RetrofitService {

    private static RetrofitService sInstance;
    private final String mBaseUrl;
    private final Api mApi;

    private RetrofitService(String baseUrl) {
        mBaseUrl = baseUrl;
        mApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized RetrofitService getInstance() {
        // The URL is compared with equals on every call, so a change to Conts.BASE_URL takes
        // effect on the next getInstance; Api references fetched earlier keep the old URL, and
        // synchronized stops two threads from building instances at the same time.
        if (sInstance == null || !sInstance.mBaseUrl.equals(Conts.BASE_URL)) {
            sInstance = new RetrofitService(Conts.BASE_URL);
        }
        return sInstance;
    }

    public Api getApi() {
        return mApi;
    }
}
