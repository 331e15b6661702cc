/*
 * Builds one OkHttpClient and one Retrofit instance on the first getInstance call and shares them
 * from then on. getProxy creates a service from that Retrofit and wraps it in a dynamic proxy.
 * Every method call then passes through ProxyHandler, which holds the globalManager callbacks.
 */
package com.zaltavan.aibanjinsheng.http;

import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.http.proxy.ProxyHandler;
import com.zaltavan.aibanjinsheng.util.Marco;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on Marco.API and wraps each in a ProxyHandler (token refresh, error toasts).
 * Built lazily, so Marco.API can be set before the first request.
 */
public class APIUtil {

    private static APIUtil instance;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;
    private final IGlobalManager globalManager = new IGlobalManager() {
        @Override
        public void exitLogin() {
            MyApplication.getInstance().otherUserLogin();
        }

        @Override
        public void stopAllRequest() {
            // Reads okHttpClient when called, not when this object is built, so it sees the client
            // set in the constructor. Cancelling on the shared dispatcher stops calls from every
            // proxied service at once.
            okHttpClient.dispatcher().cancelAll();
        }
    };

    private APIUtil() {
        // One timeout, Marco.HTTP_TIMEOUT seconds, applies to connect, read and write.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Marco.HTTP_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(Marco.HTTP_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(Marco.HTTP_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Marco.API)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized APIUtil getInstance() {
        if (instance == null) {
            instance = new APIUtil();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getProxy(Class<T> service) {
        T real = retrofit.create(service);
        // The proxy implements only the service interface, and a new service is created on each
        // call.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new ProxyHandler(real, globalManager));
    }
}
