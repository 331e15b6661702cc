/*
 * Declares the Retrofit token and system-info calls as form-encoded POSTs returning RxJava
 * Observables; getToken and refreshToken post to the same path and differ only in the fields
 * callers put in the map.
 */
package com.zaltavan.aibanjinsheng.http.api;

import com.zaltavan.aibanjinsheng.model.response.EmptyModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * TokenModel is not imported, so it resolves from this same package.
 */
public interface OAuthApiService {


    /**
     * 获取token
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("tymics_sale/connect/token")
    Observable<TokenModel> getToken(@FieldMap Map<String, Object> params);

    /**
     * 刷新token
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("tymics_sale/connect/token")
    Observable<TokenModel> refreshToken(@FieldMap Map<String, Object> params);

    /**
     * 获取系统信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("tymics_sale/connect/getSystem")
    Observable<EmptyModel> getSystem(@FieldMap Map<String, Object> params);

}
