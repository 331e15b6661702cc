/*
 * Lazily builds one Retrofit instance on Marco.API on the first getInstance call and hands out
 * services created from it.
 */
package com.zaltavan.aibanjinsheng.http;

import com.zaltavan.aibanjinsheng.util.Marco;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Token service on Marco.API, unproxied. Its observables are synchronous: ProxyHandler reads the refresh
 * outcome right after subscribing.
 */
public class OAuthUtil {

    public static final String CLIENT_ID = "aibanjinsheng_app";
    public static final String CLIENT_SECRET = "aibanjinsheng_secret";
    private static OAuthUtil instance;
    private final Retrofit retrofit;

    private OAuthUtil() {
        // No client is set, so Retrofit makes its own default OkHttpClient. Marco.HTTP_TIMEOUT
        // does not apply here, and APIUtil's stopAllRequest does not cancel these calls.
        retrofit = new Retrofit.Builder()
                .baseUrl(Marco.API)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized OAuthUtil getInstance() {
        if (instance == null) {
            instance = new OAuthUtil();
        }
        return instance;
    }

    public <T> T get(Class<T> service) {
        return retrofit.create(service);
    }
}
