/*
 * Static wrappers that each turn one app action into a single call on the ApiService proxy from
 * APIUtil.getInstance().getProxy, run it on RxJava's io scheduler and hand the reply or the error
 * to the caller's two consumers on the Android main thread. Most methods send the cached token and
 * user id, read from AppCache at the moment of the call, together with a parameter map. The
 * sign-up, verification code, login, version check and password recovery calls send only the map.
 * No state is kept between calls, so each request depends only on its arguments and on what
 * AppCache holds when it is made.
 */
package com.zaltavan.aibanjinsheng.http;

import com.zaltavan.aibanjinsheng.http.api.ApiService;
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
import com.zaltavan.aibanjinsheng.util.AppCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Holds no fields of its own. Nothing in this class ties one request to another, so any required
 * order, such as signing in before the session calls, is kept by the callers.
 */
public class APIRequestUtil extends BaseRequestUtil {

    /**
     * Sends an empty parameter map, so the request carries nothing but the token and user id. Both
     * are read from AppCache on each call rather than captured once, so a session stored after
     * sign-in is used by the next request.
     */
    public static void getUserInfo(Consumer<UserInfo> onNext, Consumer<Throwable> onError) {
        Map<String, Object> map = new HashMap<>();
        // subscribeOn(Schedulers.io()) runs the request off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext or onError back on the main
        // thread, so consumers may touch views. Removing observeOn would run them on an io thread.
        // Every method below ends with this same chain.
        APIUtil.getInstance().getProxy(ApiService.class)
                .getUserInfo(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }


    /**
     * First registration step. Every field comes from the caller's map, and no token or user id is
     * sent, so it needs nothing from AppCache.
     */
    public static void registerOne(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .registerOne(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Second registration step, sent the same way as registerOne. Nothing here checks that
     * registerOne succeeded first, so that order is kept by the caller and the server.
     */
    public static void registerTwo(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .registerTwo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }


    /**
     * Builds a fresh map with the phone under the key "mobile" and sends no session values. A null
     * phone is stored as is, since HashMap accepts null values.
     */
    public static void getVerificationCode(String phone, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        APIUtil.getInstance().getProxy(ApiService.class)
                .getVerificationCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }


    /**
     * Builds the credentials map with keys "username" (filled from phone) and "password" (from
     * psd), and sends no token or user id. The LoginResponse goes straight to onNext and nothing
     * is written to AppCache here, so saving the new token and user id for the session calls below
     * is left to the caller.
     */
    public static void login(String phone, String psd, Consumer<LoginResponse> onNext, Consumer<Throwable> onError) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", psd);
        APIUtil.getInstance().getProxy(ApiService.class)
                .login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }


    /**
     * Sends an empty map and reads nothing from AppCache, so the request is the same whether or
     * not a session is cached.
     */
    public static void checkVersion(Consumer<CheckVersionResponse> onNext, Consumer<Throwable> onError) {
        Map<String, Object> map = new HashMap<>();
        APIUtil.getInstance().getProxy(ApiService.class)
                .checkVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * The token travels twice: as the first argument to ApiService.logout and again inside map
     * under "token". The two copies come from separate AppCache reads, so they match unless the
     * cache changes between them. Clearing the cached token and user id after the reply is not
     * done here and is left to onNext.
     */
    public static void logout(Consumer<LogoutResponse> onNext, Consumer<Throwable> onError) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppCache.getString("token"));
        APIUtil.getInstance().getProxy(ApiService.class)
                .logout(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * The caller's map is sent unchanged, so any keys it holds reach the server as given.
     * getFellowMembers and screenMembers follow the same pattern and share the AllMemberResponse
     * reply type.
     */
    public static void getAllMember(Map<String, Object> map, Consumer<AllMemberResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getAllMember(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Takes the same arguments and reply type as getAllMember and differs only in the ApiService
     * method, so any difference between the two lists comes from the server.
     */
    public static void getFellowMembers(Map<String, Object> map, Consumer<AllMemberResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getFellowMembers(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Any filter criteria must be put into map by the caller, because this method adds no keys of
     * its own.
     */
    public static void screenMembers(Map<String, Object> map, Consumer<AllMemberResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .screenMembers(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Takes no map from the caller and sends an empty one, so only the session values go with the
     * request.
     */
    public static void getInfoClassify(Consumer<LotteryBuyerInfoTypeListResponse> onNext, Consumer<Throwable> onError) {
        Map<String, Object> map = new HashMap<>();
        APIUtil.getInstance().getProxy(ApiService.class)
                .getInfoClassify(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Passes the caller's map through untouched. This method adds no keys, so what a screen puts
     * in map is all that is sent besides the session values.
     */
    public static void getInformationList(Map<String, Object> map, Consumer<LotteryBuyerInfoListResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getInformationList(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Replies with LotteryBuyerInfoDetailsResponse. Whatever identifies the item must already be
     * in map, since nothing is added here.
     */
    public static void getInformationDetails(Map<String, Object> map, Consumer<LotteryBuyerInfoDetailsResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getInformationDetails(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }


    /**
     * Fetches a ComWebResponse for the caller's map. No page key is added here, so an empty map
     * sends only the session values.
     */
    public static void getPageJson(Map<String, Object> map, Consumer<ComWebResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getPageJson(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Carries the session token and user id with the caller's map. The reply is typed as
     * EmptyModel, the same type the other write calls here use.
     */
    public static void updateRealInfo(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .updateRealInfo(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Unlike forgetPassword, this call sends the session token and user id along with the caller's
     * map.
     */
    public static void editPassword(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .editPassword(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Password recovery sends no token or user id, because the user is not signed in.
     */
    public static void forgetPassword(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .forgetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Whatever image data the caller places in map is sent as is. This method does no encoding,
     * and the UpdateImagesResponse reply goes straight to onNext.
     */
    public static void updateImages(Map<String, Object> map, Consumer<UpdateImagesResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .updateImages(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the caller's map with the session values and receives an EmptyModel reply, adding no
     * keys of its own.
     */
    public static void addPicWall(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .addPicWall(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Lists entries using the keys the caller chose and replies with GetPicWallListResponse.
     */
    public static void getPicWallList(Map<String, Object> map, Consumer<GetPicWallListResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getPicWallList(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends an empty map, as getInfoClassify does. The PackageListResponse it returns is not kept
     * here, so createOrder receives a package choice only if the caller puts it into that call's
     * map.
     */
    public static void getPackageList(Consumer<PackageListResponse> onNext, Consumer<Throwable> onError) {
        Map<String, Object> map = new HashMap<>();
        APIUtil.getInstance().getProxy(ApiService.class)
                .getPackageList(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Returns a CreatOrderResponse. Nothing links it to aliPay or wechatPay, so any value those
     * calls need from this reply must be copied into their maps by the caller.
     */
    public static void createOrder(Map<String, Object> map, Consumer<CreatOrderResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .createOrder(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * This is the only method here whose reply is a raw okhttp3 ResponseBody rather than a parsed
     * model, so onNext reads the body itself. A ResponseBody can be consumed only once, and it
     * arrives on the main thread like every other reply.
     */
    public static void aliPay(Map<String, Object> map, Consumer<ResponseBody> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .aliPay(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Asks for the outcome in a separate request from aliPay. Nothing here waits for or follows
     * aliPay, so the caller decides what goes in map and when to call it.
     */
    public static void requestAliPayResult(Map<String, Object> map, Consumer<AliPayResultResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .requestAliPayResult(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
    /**
     * Unlike aliPay, the reply is parsed into WechatPayResponse before it reaches onNext.
     */
    public static void wechatPay(Map<String, Object> map, Consumer<WechatPayResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .wechatPay(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Works as the WeChat counterpart of requestAliPayResult: a separate request whose timing and
     * map contents are up to the caller.
     */
    public static void requestWechatPayResult(Map<String, Object> map, Consumer<WechatPayResultResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .requestWechatPayResult(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }


    /**
     * Sends profile changes from the caller's map along with the session values. The reply is
     * EmptyModel, the same type used by the other write calls here.
     */
    public static void editUserInfo(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .editUserInfo(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Passes the caller's map unchanged and replies with PaymentOrderResponse.
     */
    public static void getPaymentOrderList(Map<String, Object> map, Consumer<PaymentOrderResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getPaymentOrderList(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
    /**
     * Has the same shape as getPaymentOrderList but calls a different ApiService method and
     * replies with FriendOrderResponse.
     */
    public static void getFriendOrderList(Map<String, Object> map, Consumer<FriendOrderResponse > onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getFriendOrderList(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
    /**
     * Replies with SystemMsgResponse. getMsgNews uses a separate ApiService method and replies
     * with MsgConsultationResponse, so a screen that needs both makes two calls.
     */
    public static void getSystemNews(Map<String, Object> map, Consumer<SystemMsgResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getSystemNews(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Only the reply type and the ApiService method differ from getSystemNews.
     */
    public static void getMsgNews(Map<String, Object> map, Consumer<MsgConsultationResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getMsgNews(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * applyFriends, adoptFriends, refuseFriend and deleteFriends all send the caller's map with
     * the session values and reply with EmptyModel. Any target of the action can only travel in
     * map, since these methods add no keys.
     */
    public static void applyFriends(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .applyFriends(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Has the same request shape as applyFriends, on its own ApiService method.
     */
    public static void adoptFriends(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .adoptFriends(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Replies with PersonalInfoResponse. Unlike getUserInfo it takes a caller map, so the keys
     * chosen there are sent with the session values.
     */
    public static void getPersonalInfo(Map<String, Object> map, Consumer<PersonalInfoResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getPersonalInfo(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Replies with EmptyModel, like adoptFriends and refuseFriend.
     */
    public static void deleteFriends(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .deleteFriends(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Replies with ContactListResponse, the same type getApplyFriendsList uses, so one list model
     * can hold either result.
     */
    public static void getIMFriendsList(Map<String, Object> map, Consumer<ContactListResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getIMFriendsList(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * The reply is typed as EmptyModel, like the write calls here.
     */
    public static void getMsgCount(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getMsgCount(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the caller's map with the session values, so any status value to set has to be in map.
     */
    public static void changeStatus(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .changeStatus(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
    /**
     * Uses a separate ApiService method from adoptFriends, with the same arguments and an
     * EmptyModel reply.
     */
    public static void refuseFriend(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .refuseFriend(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the session values with the caller's map. Nothing in AppCache is cleared here once it
     * succeeds.
     */
    public static void deleteUser(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .deleteUser(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Replies with EmptyModel, unlike requestAliPayResult and requestWechatPayResult, which have
     * their own result types.
     */
    public static void getPayStatus(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getPayStatus(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * Sends the caller's map with the session values and replies with EmptyModel. No key naming
     * the photo is added here.
     */
    public static void deletePhoto(Map<String, Object> map, Consumer<EmptyModel> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .deletePhoto(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
    /**
     * Shares ContactListResponse with getIMFriendsList but calls a separate ApiService method.
     */
    public static void getApplyFriendsList(Map<String, Object> map, Consumer<ContactListResponse> onNext, Consumer<Throwable> onError) {
        APIUtil.getInstance().getProxy(ApiService.class)
                .getApplyFriendsList(AppCache.getString("token"), AppCache.getInt("userid"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
