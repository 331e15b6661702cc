/*
 * Wraps a Retrofit service object in a dynamic-proxy handler whose invoke runs the real method
 * inside an Observable and reacts to failures through retryWhen. A TOKEN_INVALID HTTP error calls
 * refreshTokenWhenTokenInvalid, which saves the new tokens to AppCache and sets
 * mIsTokenNeedRefresh. The resubscribed call then passes through updateMethodToken, which rewrites
 * the token and uid header arguments before the method is invoked again. Other failures post a
 * code to mHandler, which shows a toast, and then pass on as errors. The refresh flag, the refresh
 * error and the exit flag are instance fields shared by every call made through the same handler.
 */
package com.zaltavan.aibanjinsheng.http.proxy;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.http.IGlobalManager;
import com.zaltavan.aibanjinsheng.http.OAuthUtil;
import com.zaltavan.aibanjinsheng.http.api.ErrorCode;
import com.zaltavan.aibanjinsheng.http.api.ErrorModel;
import com.zaltavan.aibanjinsheng.http.api.OAuthApiService;
import com.zaltavan.aibanjinsheng.http.api.TokenModel;
import com.zaltavan.aibanjinsheng.model.response.GetSystemResponse;
import com.zaltavan.aibanjinsheng.util.AppCache;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.http.Header;

/**
 * Used as the InvocationHandler of a proxy; every method of the proxied interface must return an
 * Observable, since invoke casts the result of method.invoke to Observable.
 */
public class ProxyHandler implements InvocationHandler{
    /**
     * How many times one call refreshes the token after a 401; the next 401 ends the call with
     * that error.
     */
    private static final int RETRY_TIMES=3;
    /**
     * The real service implementation that each proxied call is forwarded to by reflection.
     */
    private Object mProxyObject;
    /**
     * Called once to log out when a token refresh fails with an HTTP error.
     */
    private IGlobalManager mGlobalManager;
    /**
     * Set after a successful refresh and cleared by updateMethodToken once it has run with a
     * non-empty cached token, so only the next invocation gets its headers replaced.
     */
    private boolean mIsTokenNeedRefresh;
    public static final String TOKEN_NAME = "token";
    public static final String USERID = "uid";
    public ProxyHandler(Object proxyObject,IGlobalManager globalManager){
        this.mProxyObject=proxyObject;
        this.mGlobalManager=globalManager;
    }
    /**
     * Holds the error from the last failed refresh; within this class it is only ever set, never
     * reset.
     */
    private Throwable mRefreshTokenError = null;
    /**
     * Stays -1 until the first refresh that fails with an HTTP error, then becomes 1, so the
     * logout toast and exitLogin happen once per handler.
     */
    private int mExitFlag = -1;

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        return Observable.just(1)
                .flatMap(new Function<Object, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Object o) throws Exception {
                        try {
                            try {
                                // After a refresh, the args array is updated in place before this
                                // invocation, so the retried request carries the new token.
                                if(mIsTokenNeedRefresh){
                                    updateMethodToken(method,args);
                                }
                                return (Observable<?>) method.invoke(mProxyObject,args);
                            } catch (InvocationTargetException e){
                                e.printStackTrace();
                            }
                        } catch (IllegalAccessException e){
                            e.printStackTrace();
                        }
                        // Reached only when reflection fails; the exception is printed and null is
                        // returned.
                        return null;
                    }
                }).retryWhen(new Function<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, Observable<?>>() {
                            // Counts refresh attempts for one subscription; retryWhen builds this
                            // function anew for each subscriber, so separate calls do not share a
                            // count.
                            private int mRetryCount = 0;

                            @Override
                            public Observable<?> apply(Throwable throwable) throws Exception {
                                // only a 401 leads to a retry, after the token has been refreshed
                                if(throwable instanceof UnknownHostException){
                                    // An unknown host fails straight through with no toast.
                                    return Observable.error(throwable);
                                }else {
                                    if(throwable instanceof HttpException&&((HttpException) throwable).code()==ErrorCode.TOKEN_LOGOUT){
                                        // Tells the application that another login took over; the
                                        // error is not retried.
                                        MyApplication.getInstance().otherUserLogin();
                                        return Observable.error(throwable);
                                    }else if(throwable instanceof HttpException&&((HttpException) throwable).code()==ErrorCode.TOKEN_INVALID){
                                        // Pre-increment: counts 1, 2 and 3 each trigger a refresh,
                                        // while the fourth TOKEN_INVALID gives 4 > 3 and ends the
                                        // call.
                                        if (++mRetryCount > RETRY_TIMES) {
                                            return Observable.error(throwable);
                                        }
                                        // An item emitted here makes retryWhen resubscribe, while
                                        // an error from the refresh ends the call instead.
                                        return refreshTokenWhenTokenInvalid();
                                    }else if(throwable instanceof HttpException&&((HttpException) throwable).code()==ErrorCode.ERROR_MESSAGE){
                                            //为了提示用户
                                        String error = "";
                                        // The error body is read as text and parsed into
                                        // ErrorModel; its message goes through ErrorMessageUtil so
                                        // that known codes show user text.
                                        error += ((HttpException) throwable).response().errorBody().string();
                                        ErrorModel errorModel = new Gson().fromJson(error, ErrorModel.class);
                                        // The message is posted to mHandler rather than toasted
                                        // here, so the toast is shown on the handler's thread.
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = ErrorCode.ERROR_MESSAGE;
                                        msg.obj = ErrorMessageUtil.replaceErrorMessage(errorModel.getMessage());
                                        mHandler.sendMessage(msg);
                                        return Observable.error(throwable);
                                    }else if(throwable instanceof HttpException&&((HttpException) throwable).code()==ErrorCode.SERVICE_ERROR){
                                        mHandler.sendEmptyMessage(ErrorCode.SERVICE_ERROR);
                                        return Observable.error(throwable);
                                    }else if(throwable instanceof SocketException){
                                        mHandler.sendEmptyMessage(ErrorCode.NET_ERROR);
                                        return Observable.error(throwable);
                                    }else if(throwable instanceof SocketTimeoutException){
                                        mHandler.sendEmptyMessage(ErrorCode.TIMEOUT_ERROR);
                                        return Observable.error(throwable);
                                    }
                                    else {
                                        // Any other failure gets a generic toast and is passed on
                                        // unchanged.
                                        mHandler.sendEmptyMessage(ErrorCode.OTHER_ERROR);
                                        return Observable.error(throwable);
                                    }
                                }
                            }
                        });
                    }
                });
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this ProxyHandler,
     * so that thread must have one; each case maps a code sent from the retry logic or the refresh
     * to a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ErrorCode.ERROR_MESSAGE:
                    String message = (String) msg.obj;
                    Toast.makeText(MyApplication.getInstance().getBaseContext(), message, Toast.LENGTH_LONG).show();
                    break;
                case ErrorCode.SERVICE_ERROR:
                    Toast.makeText(MyApplication.getInstance().getBaseContext(), "服务器内部错误，请联系管理员", Toast.LENGTH_LONG).show();
                    break;

                case ErrorCode.NET_ERROR:
                    Toast.makeText(MyApplication.getInstance().getBaseContext(), "网络异常，请检查网络", Toast.LENGTH_LONG).show();
                    break;
                case ErrorCode.TIMEOUT_ERROR:
                    Toast.makeText(MyApplication.getInstance(), "网络超时，请重试", Toast.LENGTH_LONG).show();
                    break;
                // Sent only from the refresh error path, and at most once per handler because of
                // mExitFlag.
                case ErrorCode.TOKEN_INVALID:
                    Toast.makeText(MyApplication.getInstance().getBaseContext(), "身份验证失败，退出登录", Toast.LENGTH_LONG).show();
                    break;
                case ErrorCode.OTHER_ERROR:
                    Toast.makeText(MyApplication.getInstance().getBaseContext(), "数据异常，请联系管理员", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
    /**
     * Runs under a lock on ProxyHandler.class, so refreshes started from any handler instance do
     * not enter this block together; the outcome is read from mRefreshTokenError after subscribe
     * returns.
     */
    private Observable<?> refreshTokenWhenTokenInvalid() {
        //同步刷新jwtToken
        synchronized (ProxyHandler.class) {
            Consumer<TokenModel> onNext = new Consumer<TokenModel>() {
                @Override
                public void accept(TokenModel tokenModel) throws Exception {
                    // The new access and refresh tokens are cached, and the flag tells the next
                    // invocation to copy the token into its arguments.
                    if (tokenModel != null) {
                        mIsTokenNeedRefresh = true;
                        AppCache.save(TOKEN_NAME, tokenModel.getAccessToken());
                        AppCache.save("refresh_token", tokenModel.getRefreshToken());
                    }
                }
            };
            Consumer<Throwable> onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mRefreshTokenError = throwable;
                    // Only an HTTP error, such as a rejected refresh token, logs the user out;
                    // network errors only record the failure.
                    if (throwable instanceof HttpException) {
                        if (mExitFlag < 0) {
                            mExitFlag = 1;
                            mHandler.sendEmptyMessage(ErrorCode.TOKEN_INVALID);
                            mGlobalManager.exitLogin();
                        }
                    }
                }
            };
            // The refresh form holds the cached system selection when one is saved, the client
            // credentials, grant_type refresh_token and the stored refresh token.
            Map<String, Object> params = new HashMap<>();
            String system = AppCache.getString("system");
            if (!TextUtils.isEmpty(system)) {
                GetSystemResponse.SystemListBean systemListBean = new Gson().fromJson(system, GetSystemResponse.SystemListBean.class);
                params.put("database", systemListBean.getDatabase());
                params.put("sysId", systemListBean.getSysId());
                params.put("org_id", systemListBean.getOrg_id());
            }
            params.put("client_id", OAuthUtil.CLIENT_ID);
            params.put("client_secret", OAuthUtil.CLIENT_SECRET);
            params.put("grant_type", "refresh_token");
            params.put("refresh_token", AppCache.getString("refresh_token"));
            OAuthUtil.getInstance().get(OAuthApiService.class).refreshToken(params)
                    .subscribe(onNext, onError);
            // A non-null value means a refresh error was recorded, which ends the retry with that
            // error; just(true) lets retryWhen resubscribe.
            if (mRefreshTokenError != null) {
                return Observable.error(mRefreshTokenError);
            } else {
                return Observable.just(true);
            }
        }
    }

    private void updateMethodToken(Method method, Object[] args) {
        // When no token is cached nothing is rewritten, and the flag stays set for a later call.
        if(mIsTokenNeedRefresh && !TextUtils.isEmpty(AppCache.getString(TOKEN_NAME))){
            Annotation[][] annotationsArray = method.getParameterAnnotations();
            if(annotationsArray != null &&annotationsArray.length>0){
                // Index i of the parameter annotations matches args[i], so a parameter annotated
                // @Header("token") receives the cached token.
                for(int i=0;i<annotationsArray.length;i++){
                    Annotation[] annotations = annotationsArray[i];
                    for (Annotation annotation : annotations) {
                        //这里一定要注意，Header 的包名必须这个package retrofit2.http.Header，否则不会被解析
                        if(annotation instanceof Header) {
                            //args[i] AppCache.getString(TOKEN_NAME)为重新获取到的token
                            if(TOKEN_NAME.equals(((Header) annotation).value()))
                                args[i] = AppCache.getString(TOKEN_NAME);
                            // The "uid" header is an int, filled from the cache key "userid".
                            if(USERID.equals(((Header) annotation).value())){
                                args[i] = AppCache.getInt("userid");
                            }
                        }
                    }
                }
            }
            // Cleared only after a rewrite with a cached token, so later calls use their own
            // arguments again.
            mIsTokenNeedRefresh = false;

        }
    }

}
