/*
 * Wraps a context and turns each call into an explicit intent for one target screen, packing any
 * arguments as extras under fixed string keys that the receiving screen has to read back with the
 * same keys. Each method builds its intent and starts it from the stored context. A few then act
 * on the caller itself, casting the context to an activity type to set a transition animation or
 * to finish it. Because of those casts, the login, splash, main, filter list and photo preview
 * methods need the navigator to be built with an activity rather than an application context.
 */
package com.zaltavan.aibanjinsheng.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.funnel.FilterListActivity;
import com.zaltavan.aibanjinsheng.ui.funnel.WebViewActivity;
import com.zaltavan.aibanjinsheng.ui.login.ChangePasswordActivity;
import com.zaltavan.aibanjinsheng.ui.login.ForgetPWDActivity;
import com.zaltavan.aibanjinsheng.ui.login.LoginActivity;
import com.zaltavan.aibanjinsheng.ui.login.PerfectInfoActivity;
import com.zaltavan.aibanjinsheng.ui.login.RegisterActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.LotteryInfoDetailsActivity;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.map.LocationMapActivity;
import com.zaltavan.aibanjinsheng.ui.map.SearchPoiActivity;
import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;
import com.zaltavan.aibanjinsheng.ui.message.MessageCentreActivity;
import com.zaltavan.aibanjinsheng.ui.message.MessageDetailActivity;
import com.zaltavan.aibanjinsheng.ui.my.ComWebViewActivity;
import com.zaltavan.aibanjinsheng.ui.my.MyInfoActivity;
import com.zaltavan.aibanjinsheng.ui.my.OutboxActivity;
import com.zaltavan.aibanjinsheng.ui.my.PictureWallActivity;
import com.zaltavan.aibanjinsheng.ui.my.ReminderActivity;
import com.zaltavan.aibanjinsheng.ui.myaccount.BillHistoryActivity;
import com.zaltavan.aibanjinsheng.ui.myaccount.MyAccountActivity;
import com.zaltavan.aibanjinsheng.ui.mymoney.MoneyDetailsActivity;
import com.zaltavan.aibanjinsheng.ui.mymoney.MyMoneyActivity;
import com.zaltavan.aibanjinsheng.ui.personalcenter.PersonalCenterActivity;
import com.zaltavan.aibanjinsheng.ui.realname.SettingShenFenActivity;
import com.zaltavan.aibanjinsheng.ui.screen.ScreenConditionsActivity;
import com.zaltavan.aibanjinsheng.ui.screen.ScreenFriendListActivity;
import com.zaltavan.aibanjinsheng.ui.screen.SelectFriendActivity;
import com.zaltavan.aibanjinsheng.ui.setting.SettingActivity;
import com.zaltavan.aibanjinsheng.ui.widget.previewphoto.PreviewPhotoActivity;
import com.zaltavan.aibanjinsheng.ui.widget.previewvideo.PreviewVideoActivity;
import com.zaltavan.aibanjinsheng.util.MyLog;

import java.io.Serializable;
import java.util.List;

public class AppNavigator {

    /**
     * Used both to build each intent and to start it; methods that cast it to Activity or
     * BaseActivity fail with a ClassCastException if it is not one.
     */
    private final Context mContext;

    public AppNavigator(Context context) {
        mContext = context;
    }

    /**
     * overridePendingTransition runs right after startActivity so the fade pair applies to this
     * launch rather than to a later one.
     */
    public void gotoLoginScreen() {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
        ((BaseActivity)mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void gotoRegisterScreen() {
        mContext.startActivity(new Intent(mContext, RegisterActivity.class));
    }

    /**
     * The mobile number and password travel as plain string extras under "mobile" and "password"
     * for the next step to read.
     */
    public void gotoPerfectInfoScreen(String mobile, String pwd) {
        Intent intent = new Intent(mContext, PerfectInfoActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", pwd);
        mContext.startActivity(intent);
    }

    /**
     * Finishing the calling activity after launching main removes it from the back stack, so
     * pressing back on main does not return to it.
     */
    public void gotoMainScreen() {
        mContext.startActivity(new Intent(mContext, MainActivity.class));
        ((BaseActivity)mContext).finish();
    }

    /**
     * Opens the splash screen with the same fade pair used for login.
     */
    public void gotoSplashScreen(boolean first) {
        mContext.startActivity(new Intent(mContext, SplashActivity.class));
        ((BaseActivity)mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void gotoForgetPWDScreen() {
        mContext.startActivity(new Intent(mContext, ForgetPWDActivity.class));
    }

    public void gotoMyMoneyScreen() {
        mContext.startActivity(new Intent(mContext, MyMoneyActivity.class));
    }

    public void gotoMoneyDetailsScreen() {
        mContext.startActivity(new Intent(mContext, MoneyDetailsActivity.class));
    }

    public void gotoPictureWallScreen() {
        mContext.startActivity(new Intent(mContext, PictureWallActivity.class));
    }

    //消息中心
    public void gotoMessageCentreScreen() {
        mContext.startActivity(new Intent(mContext, MessageCentreActivity.class));
    }
    //筛选-选择好友(我的客户)
    public void gotoSelectFriendScreen() {
        mContext.startActivity(new Intent(mContext, SelectFriendActivity.class));
    }
    //筛选-筛选条件
    public void gotoScreenConditionsScreen() {
        mContext.startActivity(new Intent(mContext, ScreenConditionsActivity.class));
    }
    /**
     * The whole member response goes into a Bundle under "datas" via putSerializable, so it is
     * serialized into the intent and its size counts toward the intent's payload.
     */
    public void gotoScreenFriendListScreen(AllMemberResponse dataBeans) {
        Intent in=new Intent(mContext,ScreenFriendListActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("datas",dataBeans);
        in.putExtras(bundle);
        mContext.startActivity(in);
    }


    //系统设置
    public void gotoSettingScreen() {
        mContext.startActivity(new Intent(mContext, SettingActivity.class));
    }
    public void gotoSettingShenFenScreen() {
        mContext.startActivity(new Intent(mContext, SettingShenFenActivity.class));
    }
    //我的-我的账户
    public void gotoMyAccountScreen() {
        mContext.startActivity(new Intent(mContext, MyAccountActivity.class));
    }
    //我的-我的信息
    public void gotoMyInfoScreen() {
        mContext.startActivity(new Intent(mContext, MyInfoActivity.class));
    }
    //我的-修改密码
    public void gotoChangePwdScreen() {
        mContext.startActivity(new Intent(mContext, ChangePasswordActivity.class));
    }
    //我的-协议等的HTML
    public void gotoComWebViewScreen(String title,String HtmlType) {
        Intent in=new Intent(mContext,ComWebViewActivity.class);
        in.putExtra("title",title);
        in.putExtra("single",HtmlType);
        mContext.startActivity(in);
    }
    /**
     * Stored as an int extra, so the detail screen must read it with an int getter under "id".
     */
    public void gotoLotteryInfoDetailScreen(int id) {
        Intent intent = new Intent(mContext, LotteryInfoDetailsActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
     }
    //消息中心-详情
    public void gotoMessageDetailScreen(String content) {
        // The full message text is passed under "content" rather than an id, so the detail screen
        // needs no lookup.
        Intent intent = new Intent(mContext, MessageDetailActivity.class);
        intent.putExtra("content",content);
        mContext.startActivity(intent);
     }
    //账单历史
    public void gotoBillHistoryScreen() {
        mContext.startActivity(new Intent(mContext, BillHistoryActivity.class));
     }

    //个人主页
    public void gotoPersonalCenterScreen(String fid) {
        // The profile to open is identified by the "fid" string extra.
        Intent intent = new Intent(mContext, PersonalCenterActivity.class);
        intent.putExtra("fid",fid);
        mContext.startActivity(intent);
     }

    //发件箱
    public void gotoOutboxScreen() {
        mContext.startActivity(new Intent(mContext, OutboxActivity.class));
     }

    //提醒
    public void gotoNotifyScreen() {
        mContext.startActivity(new Intent(mContext, ReminderActivity.class));
     }

    /**
     * web端
     */
    public void gotoWebViewScreen(String url, String title) {
        // Logs the URL before launch; this overload sets only the URL and the title.
        MyLog.e("aaaaa url:"+url);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("web_view_title", title);
        mContext.startActivity(intent);
    }

    /**
     * Same as the two-argument form, plus an "isPlan" boolean extra.
     */
    public void gotoWebViewScreen(String url, String title,boolean isPlan) {
        MyLog.e("aaaaa url:"+url);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("web_view_title", title);
        intent.putExtra("isPlan", isPlan);
        mContext.startActivity(intent);
    }

    /**
     * The caller's Bundle is nested as one extra under "web_view_bundle" rather than having its
     * keys merged into the intent.
     */
    public void gotoWebViewScreen(String url, Bundle bundle) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("web_view_bundle", bundle);
        mContext.startActivity(intent);
    }

    /**
     * Sets "show_options" alongside the URL and no title; every overload shares the "web_view_url"
     * key, and the receiver sees only the extras the chosen overload sets.
     */
    public void gotoWebViewScreen(String url, boolean isShowOptions) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("show_options", isShowOptions);
        mContext.startActivity(intent);
    }


    /**
     * 列表弹窗
     */
    public void gotoFilterList() {
        // Pairs the slide_in_top enter animation with the none exit animation for the outgoing
        // screen.
        mContext.startActivity(new Intent(mContext, FilterListActivity.class));
        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_top, R.anim.none);
    }

    /**
     * 地图
     */
    public void gotoMapScreen(String type, PoiBean poiBean) {
        // The map mode string is passed under "type_location_map".
        Intent intent = new Intent(mContext, LocationMapActivity.class);
        intent.putExtra("type_location_map", type);
        // A non-null POI is turned into a JSON string with Gson under "location_obj", so the map
        // screen must parse it back into a PoiBean; a null POI leaves that extra out.
        if (poiBean != null) {
            intent.putExtra("location_obj", new Gson().toJson(poiBean));
        }
        intent.putExtra("type_location_map", type);
        mContext.startActivity(intent);
    }

    /**
     * 地图
     */
    public void gotoSearchPoiScreen(String city) {
        // The city string is passed under "city" for the search screen to read.
        Intent intent = new Intent(mContext, SearchPoiActivity.class);
        intent.putExtra("city", city);
        mContext.startActivity(intent);
    }

    /**
     * 预览图片
     */
    public void gotoPreviewPhotoScreen(int index, List<String> list) {
        // index is the position in list to show first, e.g. 2 opens on the third URL; the list is
        // cast to Serializable, so an ArrayList works but a List type that does not implement it
        // throws ClassCastException here.
        Intent intent = new Intent(mContext, PreviewPhotoActivity.class);
        intent.putExtra("preview_photo_index", index);
        intent.putExtra("preview_photo_list", (Serializable) list);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_bottom, R.anim.none);
    }

    /**
     * 预览视频
     */
    public void gotoPreviewVideo(String url) {
        // The video address is passed under "video_url".
        Intent intent = new Intent(mContext, PreviewVideoActivity.class);
        intent.putExtra("video_url", url);
        mContext.startActivity(intent);
    }

}
