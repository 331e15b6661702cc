/*
 * Describes the backend HTTP calls as Retrofit methods, each a POST that returns an RxJava
 * Observable; with the usual RxJava2 call adapter nothing is sent until a caller subscribes. Every
 * method but uploadAvatar is form-encoded, flattening its params map into body fields, while
 * uploadAvatar sends its map as multipart parts. The SMS, registration, login, forgot-password and
 * version calls carry only fields; uploadAvatar adds a token header, and all other calls add both
 * token and uid headers, the int uid being sent as its decimal text. Response bodies are mapped
 * onto each signature's model type by the converter registered on the Retrofit instance.
 */
package com.zaltavan.aibanjinsheng.http.api;

import com.zaltavan.aibanjinsheng.model.response.AliPayResultResponse;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.model.response.CheckVersionResponse;
import com.zaltavan.aibanjinsheng.model.response.ComWebResponse;
import com.zaltavan.aibanjinsheng.model.response.ContactListResponse;
import com.zaltavan.aibanjinsheng.model.response.CreatOrderResponse;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.model.response.FriendOrderResponse;
import com.zaltavan.aibanjinsheng.model.response.GetPicWallListResponse;
import com.zaltavan.aibanjinsheng.model.response.LoginResponse;
import com.zaltavan.aibanjinsheng.model.response.LogoutResponse;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoDetailsResponse;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoListResponse;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoTypeListResponse;
import com.zaltavan.aibanjinsheng.model.response.PackageListResponse;
import com.zaltavan.aibanjinsheng.model.response.PaymentOrderResponse;
import com.zaltavan.aibanjinsheng.model.response.PersonalInfoResponse;
import com.zaltavan.aibanjinsheng.model.response.UpdateImagesResponse;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.model.response.WechatPayResponse;
import com.zaltavan.aibanjinsheng.model.response.WechatPayResultResponse;
import com.zaltavan.aibanjinsheng.model.response.message.MsgConsultationResponse;
import com.zaltavan.aibanjinsheng.model.response.message.SystemMsgResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Paths starting with a slash resolve against the host root, so the base URL's own path is dropped
 * for them, while uploadAvatar's path has no leading slash and is appended to the base URL's path
 * instead. Retrofit rejects a null params map, or a null key or value inside it, with an
 * IllegalArgumentException, so callers should leave absent keys out rather than store null. aliPay
 * alone returns the raw OkHttp ResponseBody, bypassing the converter, so its subscriber reads the
 * body itself and must close it.
 */
public interface ApiService {
    //获取短信验证码

    @FormUrlEncoded
    @POST("/api/v1/sms/sendSms253")
    Observable<EmptyModel> getVerificationCode(@FieldMap Map<String, Object> params);

    /**
     * 注册第一步
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/base/register_one")
    Observable<EmptyModel> registerOne(@FieldMap Map<String, Object> params);

    /**
     * 注册第二部
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/base/register_two")
    Observable<EmptyModel> registerTwo(@FieldMap Map<String, Object> params);

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/base/login_post_json")
    Observable<LoginResponse> login(@FieldMap Map<String, Object> params);
    //上传头像
    @Multipart
    @POST("tymics_sale/home/uploadHeadImg")
    Observable<EmptyModel> uploadAvatar(@Header("token") String token, @PartMap Map<String, RequestBody> params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/base/forget_passwrod")
    Observable<EmptyModel> forgetPassword(@FieldMap Map<String, Object> params);



    /**
     * 退出登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/logout_post_json")
    Observable<LogoutResponse> logout(@Header("token") String token, @Header("uid") int uid,
                                      @FieldMap Map<String, Object> params);



    /**
     * 获取热门资讯信息
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/article/lists_get_hot")
    Observable<LotteryBuyerInfoListResponse> getInformationList(@Header("token") String token, @Header("uid") int uid,
                                                                @FieldMap Map<String, Object> params);

    /**
     * 获取热门资讯分类
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/article/lists_cate_json")
    Observable<LotteryBuyerInfoTypeListResponse> getInfoClassify(@Header("token") String token, @Header("uid") int uid,
                                                                 @FieldMap Map<String, Object> params);
    /**
     * 获取资讯详情
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/article/detail_get_json")
    Observable<LotteryBuyerInfoDetailsResponse> getInformationDetails(@Header("token") String token, @Header("uid") int uid,
                                                                      @FieldMap Map<String, Object> params);
    /**
     * 用户中心接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/userCenter_get_json")
    Observable<UserInfo> getUserInfo(@Header("token") String token, @Header("uid") int uid,
                                     @FieldMap Map<String, Object> params);


    /**
     * 套餐列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/setmeal_get_json")
    Observable<PackageListResponse> getPackageList(@Header("token") String token, @Header("uid") int uid,
                                     @FieldMap Map<String, Object> params);


    /**
     * 修改密码
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/editPassword_post_json")
    Observable<EmptyModel> editPassword(@Header("token") String token, @Header("uid") int uid,
                                        @FieldMap Map<String, Object> params);
    /**
     * 检查版本
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/base/version")
    Observable<CheckVersionResponse> checkVersion(@FieldMap Map<String,Object> params);

    /**
     * 校验身份证信息
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/Idcard_post")
    Observable<EmptyModel> updateRealInfo(@Header("token") String token, @Header("uid") int uid, @FieldMap Map<String,Object> params);

    /**
     * 创建订单
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/order/postOrder_post_json")
    Observable<CreatOrderResponse> createOrder(@Header("token") String token, @Header("uid") int uid,
                                               @FieldMap Map<String,Object> params);

    /**
     * 获取支付宝订单信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/alipay/aliPay")
    Observable<ResponseBody> aliPay(@Header("token") String token, @Header("uid") int uid,
                                    @FieldMap Map<String, Object> params);

    /**
     * 查询支付宝支付结果
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/alipay/alipay_trade_query")
    Observable<AliPayResultResponse> requestAliPayResult(@Header("token") String token, @Header("uid") int uid,
                                                         @FieldMap Map<String, Object> params);

    /**
     * 获取微信支付参数
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/wxpay/pay")
    Observable<WechatPayResponse> wechatPay(@Header("token") String token, @Header("uid") int uid,
                                            @FieldMap Map<String,Object> params);

    /**
     *查询微信支付结果
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/wxpay/orderquery")
    Observable<WechatPayResultResponse> requestWechatPayResult(@Header("token") String token, @Header("uid") int uid,
                                                               @FieldMap Map<String,Object> params);

    /**
     * 获取订单列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/order/userLists_order_pay")
    Observable<PaymentOrderResponse> getPaymentOrderList(@Header("token") String token, @Header("uid") int uid,
                                                     @FieldMap Map<String,Object> params);

    /**
     * 获取朋友订单列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/order/userLists_order_friends")
    Observable<FriendOrderResponse> getFriendOrderList(@Header("token") String token, @Header("uid") int uid,
                                                     @FieldMap Map<String,Object> params);


    /**
     * 编辑用户资料
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/editUser_post_json")
    Observable<EmptyModel> editUserInfo(@Header("token") String token, @Header("uid") int uid,
                                        @FieldMap Map<String,Object> params);

    /**
     * 上传图片接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/Upload/uploadPicture_base")
    Observable<UpdateImagesResponse> updateImages(@Header("token") String token, @Header("uid") int uid,
                                                  @FieldMap Map<String,Object> params);

    /**
     * 获取webview网页
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/article/page_get_json")
    Observable<ComWebResponse> getPageJson(@Header("token") String token, @Header("uid") int uid,
                                           @FieldMap Map<String,Object> params);

    /**
     * 获取联系人列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/lists_user_my")
    Observable<ContactListResponse> getIMFriendsList(@Header("token") String token, @Header("uid") int uid,
                                           @FieldMap Map<String,Object> params);

    /**
     * 获取同城会员
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/lists_user_city")
    Observable<AllMemberResponse> getFellowMembers(@Header("token") String token, @Header("uid") int uid,
                                                 @FieldMap Map<String,Object> params);

    /**
     * 筛选会员
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/lists_user_search")
    Observable<AllMemberResponse> screenMembers(@Header("token") String token, @Header("uid") int uid,
                                                   @FieldMap Map<String,Object> params);

    /**
     *
     * 全部会员
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/lists_user_all")
    Observable<AllMemberResponse> getAllMember(@Header("token") String token, @Header("uid") int uid,
                                                   @FieldMap Map<String,Object> params);

    /**
     *获取申请好友列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/list_apply_friends")
    Observable<ContactListResponse> getApplyFriendsList(@Header("token") String token, @Header("uid") int uid,
                                                @FieldMap Map<String,Object> params);

    /**
     * 申请好友
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/Add_post_friends")
    Observable<EmptyModel> applyFriends(@Header("token") String token, @Header("uid") int uid,
                                           @FieldMap Map<String,Object> params);

    /**
     * 同意加好友
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/adopt_post_friends")
    Observable<EmptyModel> adoptFriends(@Header("token") String token, @Header("uid") int uid,
                                        @FieldMap Map<String,Object> params);

    /**
     * 拒绝添加好友
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/refuse_post_friends")
    Observable<EmptyModel> refuseFriend(@Header("token") String token, @Header("uid") int uid,
                                        @FieldMap Map<String,Object> params);

    /**
     * 删除好友
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/delte_post_friends")
    Observable<EmptyModel> deleteFriends(@Header("token") String token, @Header("uid") int uid,
                                        @FieldMap Map<String,Object> params);
    /**
     * 获取支付状态
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/koukuan_post_friends")
    Observable<EmptyModel> getPayStatus(@Header("token") String token, @Header("uid") int uid,
                                         @FieldMap Map<String,Object> params);


    /**
     * 个人信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/friends/user_home_json")
    Observable<PersonalInfoResponse> getPersonalInfo(@Header("token") String token, @Header("uid") int uid,
                                                     @FieldMap Map<String,Object> params);

    /**
     * 获取晒图
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/photo/index_post_json")
    Observable<GetPicWallListResponse> getPicWallList(@Header("token") String token, @Header("uid") int uid,
                                                      @FieldMap Map<String,Object> params);

    /**
     * 添加晒图
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/photo/add_post_json")
    Observable<EmptyModel> addPicWall(@Header("token") String token, @Header("uid") int uid,
                                         @FieldMap Map<String,Object> params);

    /**
     * 删除晒图
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/photo/del_photo_json")
    Observable<EmptyModel> deletePhoto(@Header("token") String token, @Header("uid") int uid,
                                      @FieldMap Map<String,Object> params);
    /**
     * 删除用户
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/user_delete_json")
    Observable<EmptyModel> deleteUser(@Header("token") String token, @Header("uid") int uid,
                                       @FieldMap Map<String,Object> params);

    /**
     * 系统信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/lists_msg_system")
    Observable<SystemMsgResponse> getSystemNews(@Header("token") String token, @Header("uid") int uid,
                                                        @FieldMap Map<String,Object> params);

    /**
     * 修改消息已读
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/msg_status")
    Observable<EmptyModel> changeStatus(@Header("token") String token, @Header("uid") int uid,
                                                @FieldMap Map<String,Object> params);

    /**
     * 获取首页消息计数接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/msg_count")
    Observable<EmptyModel> getMsgCount(@Header("token") String token, @Header("uid") int uid,
                                        @FieldMap Map<String,Object> params);

    /**
     * 获取信息通知列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/user/lists_msg_news")
    Observable<MsgConsultationResponse> getMsgNews(@Header("token") String token, @Header("uid") int uid,
                                       @FieldMap Map<String,Object> params);
}
