/*
 * Shows a web page in a WebView and links it to native features. The launching Intent supplies the
 * page URL, an optional title and flags, which onCreate reads; initView sets up the WebView,
 * chooses the toolbar button from keywords in the URL, and loads the page after a short delay.
 * Links the page tries to follow are caught by MyWebViewClient, which either dials tel: links or
 * opens the link in another web screen. The page calls native code through JavaScriptObject,
 * registered as "salesApp". UI work from those calls is posted to the WebView or sent through the
 * Handler, and native code reports back to the page by loading javascript: URLs.
 */
package com.zaltavan.aibanjinsheng.ui.funnel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.CallRecord;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.funnel.event.CallPhoneEvent;
import com.zaltavan.aibanjinsheng.ui.funnel.event.UpdateChartEvent;
import com.zaltavan.aibanjinsheng.ui.funnel.event.UpdateWebViewListEvent;
import com.zaltavan.aibanjinsheng.util.DateUtils;
import com.zaltavan.aibanjinsheng.util.KeyboardUtils;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.PlayerUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * BaseActivity inflates the layout named by getLayoutID and calls doRight1 and doTxtRight1 from
 * the toolbar, which this class overrides.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_1)
    TextView txtRight1;
    @BindView(R.id.txt_right_2)
    TextView txtRight2;
    @BindView(R.id.btn_right_2)
    ImageView btnRight2;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.btn_zan)
    TextView btnZan;
    @BindView(R.id.btn_reply)
    TextView btnReply;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.linOut_options)
    LinearLayout linOutOptions;
    @BindView(R.id.btn_right_1)
    ImageView btnRight1;
    @BindView(R.id.layout_loading)
    RelativeLayout layoutLoading;
    @BindView(R.id.btn_left_1)
    ImageView btnLeft1;
    @BindView(R.id.txt_read_status)
    TextView txtReadStatus;

    private ProgressLoadingDialog mNetProgress;

    private UserInfo mUserInfo;
    /**
     * Set to true only by applySuccess, and only when the page is a detail page.
     */
    private boolean mIsApplying;
    private boolean mIsMove;
    private boolean mIsPublic;

    private String transMachineId;
    private String transOldCusId;
    /**
     * Read from the "show_options" extra, default false; when true, onCreate shows the bottom
     * option bar (linOutOptions).
     */
    private boolean isShowOptions = false;
    /**
     * When non-empty, it fixes the toolbar title, and onReceivedTitle then ignores titles reported
     * by the page.
     */
    private String mTitle; //修改标题
    /**
     * The launch URL drives every keyword check in this class. It is never reassigned, because
     * shouldOverrideUrlLoading opens each followed link in another screen instead of navigating
     * this WebView.
     */
    private String mURL;

    /**
     * Keywords matched as lower-case substrings of mURL, so the order of the checks matters.
     * "business_list" and "businessList" both contain "list", so they must be tested before or
     * inside the LIST branch.
     */
    private final static String LIST = "list";
    private final static String DETAIL = "detail";
    private final static String CHART = "chart";
    private final static String NEW = "new";
    private final static String BUSINESS_LIST = "business_list";
    private final static String BUSINESSLIST = "businessList";

    /**
     * These are the Handler's message codes (msg.what) for work that must leave the JavaScript
     * bridge thread.
     */
    public static final int OPEN_CALL_PAGE = 1;

    public final static int GET_CALL_RECORD = 2;
    public static final int GOTO_PO_SCREEN = 3; //跳转po界面

    private PlayerUtil playerUtil;


    private CallPhoneEvent callEvent;
    private String contractID;
    private String customerName;
    private String customerId;

    private String colStatus;
    private boolean myself_status;


    private String purchaseModel;
    private boolean onlyOneContract;

    private String otherCusId;
    private String curBoId;
    private String curDelivery;

    private String oldURL;

    private CallRecord mCallRecord;

    /**
     * Set to "resource" by setResourceRightButton, or to a query_type value by
     * setVAndDRightButton; the right-button handlers switch on it.
     */
    private String curType; //当前页类型

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mUserInfo = MyApplication.getInstance().getUserInfo();

        isShowOptions = getIntent().getBooleanExtra("show_options", false);
        mTitle = getIntent().getStringExtra("web_view_title");

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // The bundle is optional; without it transMachineId and transOldCusId stay null.
        final Bundle bundle = getIntent().getBundleExtra("web_view_bundle");
        if (bundle != null) {
            transMachineId = bundle.getString("machine_id");
            transOldCusId = bundle.getString("cusId");
        }

        // The Intent must supply web_view_url, because setResourceRightButton and later checks
        // call toLowerCase on mURL directly.
        mURL = getIntent().getExtras().getString("web_view_url");

        // isPlan keeps its field default of false unless the extra is present.
        if (getIntent().hasExtra("isPlan")) {
            isPlan = getIntent().getBooleanExtra("isPlan", false);
        }

        initView();

        if (isShowOptions) {
            linOutOptions.setVisibility(View.VISIBLE);
        }

        // Pull-to-refresh starts disabled, so this listener runs only after the layout is enabled
        // again.
        swipeLayout.setEnabled(false);
        swipeLayout.setColorSchemeResources(R.color.nav_blue_color, R.color.nav_blue_color);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads and then stops the spinner at once, without waiting for the page to
                // finish loading.
                mWebView.reload();
                swipeLayout.setRefreshing(false);
            }
        });


    }

    private void initView() {


        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Page scripts reach JavaScriptObject's @JavascriptInterface methods through the global
        // name "salesApp"; it is registered before the first load so the page sees it from the
        // start.
        mWebView.addJavascriptInterface(new JavaScriptObject(), "salesApp");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(myChromeClient);
        setResourceRightButton(); // sets curType, which the right-button switches read, and the chart page's button


        // This overlay stays up until onPageFinished hides it.
        layoutLoading.setVisibility(View.VISIBLE);

        // The first load is deferred by 500 ms instead of starting inside onCreate.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(mURL);
            }
        }, 500);

    }


    /**
     * Sets curType to "resource" and adds one right button chosen by the first keyword branch that
     * matches. For example, a URL with "chart.html" misses business_list, list and detail, so it
     * gets top_home_right_1, and doRight1 then opens the filter list. A URL with "businessList"
     * enters the LIST branch but is excluded from the add button.
     */
    private void setResourceRightButton() {
        curType = "resource";

        // URLs containing business_list get no button.
        if (mURL.toLowerCase().contains(BUSINESS_LIST.toLowerCase())) {

        } else if (mURL.toLowerCase().contains(LIST.toLowerCase())) {
            if (!mURL.toLowerCase().contains(BUSINESSLIST.toLowerCase())) {
                setRight1Btn(R.mipmap.top_right_add);
            }
        } else if (mURL.toLowerCase().contains(DETAIL.toLowerCase())) {


        } else if (mURL.toLowerCase().contains(CHART.toLowerCase())) {
            setRight1Btn(R.mipmap.top_home_right_1);

        } else if (mURL.toLowerCase().contains(NEW.toLowerCase())) {
            setRight1Btn(R.mipmap.top_right_add);
        }

    }

    private void setClueRightButton() {

    }


    /**
     * Chooses curType from the URL. LIST is checked first, so a list URL that also holds
     * "query_type=5" still keeps "v_and_d" and gets the add button. The detail branch also needs
     * the toolbar title to equal "战胜详情", so it depends on the title having been set.
     */
    private void setVAndDRightButton() {

        curType = "v_and_d";

        if (mURL.toLowerCase().contains(LIST.toLowerCase())) {
            setRight1Btn(R.mipmap.top_right_add);
        } else if (mURL.toLowerCase().contains(DETAIL.toLowerCase()) && txtTitle.getText().toString().equals("战胜详情")
                ) {
            if (mURL.toLowerCase().contains(DETAIL.toLowerCase())) {
                curType = "v_and_d";
            }
        } else if (mURL.toLowerCase().contains("query_type=5".toLowerCase())) {
            curType = "query_type=5";
        } else if (mURL.toLowerCase().contains("query_type=6".toLowerCase())) {
            curType = "query_type=6";

            if (mURL.toLowerCase().contains(DETAIL.toLowerCase())) {
            }

        }

    }


    @Override
    protected void doTxtRight1() {
        super.doTxtRight1();

        // On logbook pages the button runs the page's own gotoBoScreenClick function; on other
        // pages the curType switch below takes no action.
        if (mURL.toLowerCase().contains("logbook".toLowerCase())) {
            MyLog.e("test", "aaaaaaa click");
            mWebView.loadUrl("javascript:gotoBoScreenClick()");
        } else {

            switch (curType) {
                case "resource":
                    break;
                case "query_type=2":
                    break;
                case "query_type=3":
                    break;
                case "query_type=4":
                    break;
                case "v_and_d":
                    break;
                case "query_type=5":
                    break;
                case "query_type=6":
                    break;
                case "query_type=9":
                    break;
                default:
                    break;

            }
        }

    }

    @Override
    protected void doRight1() {
        super.doRight1();

        // Unlike setResourceRightButton, this check is case-sensitive, so only a lower-case
        // "chart" in the URL opens the filter list.
        if(mURL.toLowerCase().contains("chart"))
        {
            mAppNavigator.gotoFilterList();
        } else {
          switch (curType) {
            case "resource":
            case "query_type=2":
            case "query_type=3":
            case "query_type=4":
            case "v_and_d":
            case "query_type=5":
            case "query_type=6":
            case "query_type=9":
            default:
                break;

        }

        }

    }


    /**
     * Each call replaces the player listener so that the page's changeAudioBtn gets "ready" when
     * playback is prepared and "ended" when it completes. The url goes with each state so the page
     * can tell which audio control to update. loadUrl is posted so it runs through the WebView's
     * own queue.
     */
    private void playSound(final String url) {

        MyLog.e("test", "aaaaaaaa playSound = " + url);

        playerUtil.setListener(new PlayerUtil.MediaPlayerListener() {
            @Override
            public void onPrepared() {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:changeAudioBtn('ready','" + url + "')");
                    }
                });
            }

            @Override
            public void onCompletion() {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:changeAudioBtn('ended','" + url + "')");
                    }
                });
            }
        });

        playerUtil.playUrl(url);
    }

    /**
     * When tag is "paused", playback pauses and the page is told "play". Any other tag resumes
     * playback and tells the page "paused". A null player returns before touching the page.
     */
    private void pauseSound(final String tag, final String url) {
        MyLog.e("test", "aaaaaaaa tag = " + tag + ", pauseSound = " + url);

        if (playerUtil == null) return;

        if (tag.equals("paused")) {
            playerUtil.pause();
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:changeAudioBtn('play','" + url + "')");
                }
            });

        } else {
            playerUtil.play();
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:changeAudioBtn('paused','" + url + "')");
                }
            });
        }
    }

    private void stopSound() {
        if (playerUtil != null) {
            playerUtil.stop();
        }
    }

    /**
     * Leaving the screen hides the soft keyboard and stops any audio, so playback does not
     * continue in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);

        if (playerUtil != null) {
            playerUtil.stop();
        }
    }

    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there.
     * That lets bridge calls start activities and change views through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case OPEN_CALL_PAGE:
                    CallPhoneEvent event = (CallPhoneEvent) msg.obj;

                    // ACTION_CALL dials directly and needs CALL_PHONE, which is checked at dial
                    // time. Without it the user gets a toast, and callEvent keeps its earlier
                    // value.
                    if (ActivityCompat.checkSelfPermission(WebViewActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + event.getPhone()));
                        startActivity(intent);
                        callEvent = event;
                    } else {
                        MyToast.showShort("请开启拨打电话权限");
                    }
                    break;

                case GET_CALL_RECORD: {
                    
                    
                    	MyLog.e("test", "aaaaaaa call = " + new Gson().toJson(msg.obj));
                    	
                    	// Expects a list of maps and uses only the first entry. The "" + prefix
                    	// turns a missing number or duration into the text "null". The unboxing
                    	// casts of lDate, flag and count throw if those keys are missing or hold
                    	// other types.
                    	List<Map<String, Object>> list = (List<Map<String, Object>>) msg.obj;
                        if (list != null && list.size() > 0) {
                            Map<String, Object> map = list.get(0);
                            
                            String callNum = "" + map.get("number");
                            String callDuration = "" + map.get("duration");
                            String callDate = DateUtils.getDateToString((Long) map.get("lDate"));

                            mCallRecord = new CallRecord();

                            mCallRecord.setNumber(callNum);
                            mCallRecord.setDate(callDate);
                            mCallRecord.setDuration(callDuration);


                            boolean flag = (boolean) map.get("flag");
                            int count = (int) map.get("count");
                            String url = (String) map.get("tag");

                            if (mURL.equals(url)) {
                            }
                        }
                    break;
                }

                case GOTO_PO_SCREEN:
                    // obj carries a full URL, which is opened in another web screen.
                    String url = (String) msg.obj;
                    mAppNavigator.gotoWebViewScreen(url, "");
                    break;

                default:
                    break;
            }
        }
    };

    private boolean isFirst = true;
    private boolean isPlan = false;
    private String oprt_id = "";




    /**
     * This is an Otto bus subscriber; each UpdateChartEvent reloads the current page so it shows
     * fresh data.
     */
    @Subscribe
    public void onUpdateChartEvent(UpdateChartEvent event) {
        mWebView.reload();
    }

    
    @Override
    public void onResume() {
        super.onResume();
        Log.e("-----------------", "------------onResumeonResumeonResume-------------");

        if (mURL.contains("companyChart.html")) {
        }
    }

    /**
     * A page title is used only when no fixed title was passed in. A title containing ".html"
     * reads as a file name, so the toolbar is cleared instead. Otherwise the title is URL-decoded
     * before it is shown, so "%E6%88%98" style text appears as characters.
     */
    WebChromeClient myChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(mTitle)) {
                if (title.contains(".html")) {
                    setTitle("");
                    return;
                }
                try {
                    title = URLDecoder.decode(title, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                setTitle(title);
            }

            // This check runs even when mTitle is set, but it then sees the undecoded title. A
            // match adds the add button 500 ms later.
            if (title.equals("战胜详情")) {
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRight1Btn(R.mipmap.top_right_add);
                    }
                }, 500);

            }
        }
    };


    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Reject pages whose certificate fails validation
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Returns true for every URL, so this WebView never navigates on its own. tel: links dial,
         * subject to the same CALL_PHONE check as the Handler, and any other link opens in another
         * web screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("tel:")) {
                if (ActivityCompat.checkSelfPermission(WebViewActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    startActivity(intent);
                } else {
                    MyToast.showShort("请开启拨打电话权限");
                }
            } else {
                mAppNavigator.gotoWebViewScreen(url, "");
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            MyLog.e("test", "aaaaaaaa onPageFinished url = " + url);

            // Hides the loading overlay 500 ms after the first finished load. Later loads find it
            // already GONE and skip this.
            if (layoutLoading != null && layoutLoading.getVisibility() == View.VISIBLE) {
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutLoading.setVisibility(View.GONE);
                    }
                }, 500);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            MyLog.e("test", "aaaaaaaa onPageStarted url = " + url);

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }




    /**
     * Page scripts call these methods as salesApp.name(...). They run on a WebView thread rather
     * than the UI thread, so each method posts any view or activity work.
     */
    public class JavaScriptObject {

        //注入js方法，用于js调用
        @JavascriptInterface
        public void otherUserLogin() {
            MyApplication.getInstance().otherUserLogin();
        }
        @JavascriptInterface
        public void updateHtmlTitle(final String name) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    setTitle(name);
                }
            });
        }

        @JavascriptInterface
        public void gotoBoScreen(String url) {
            MyLog.e("test", "aaaaaaa url = " + url);
            Message message = handler.obtainMessage();
            message.obj = "file:///android_asset/h5/" + url;
            message.what = GOTO_PO_SCREEN;
            mAppNavigator.gotoWebViewScreen("file:///android_asset/h5/" + url, "");
        }

        /**
         * Packs the arguments into a CallPhoneEvent and sends it to the Handler, so the permission
         * check and startActivity run on the main thread.
         */
        @JavascriptInterface
        public void callCustomer(String customer_id, String contract_id, String phone, boolean flag, int count) {
            MyLog.e("test", "aaaaaa customer_id = " + customer_id + ", contract_id = " + contract_id + ", phone = " + phone
                    + ", flag = " + flag + ", count = " + count);
            Message message = handler.obtainMessage();
            message.what = OPEN_CALL_PAGE;
            message.obj = new CallPhoneEvent(customer_id, contract_id, phone, flag, count);
            handler.sendMessage(message);
        }

        /**
         * Acts only on detail pages. It marks the resource as being applied for, changes the right
         * text, and posts a TYPE_APPLY event with the id so list screens can update that entry.
         */
        @JavascriptInterface
        public void applySuccess(final String id) {
            if (mURL.toLowerCase().contains(DETAIL.toLowerCase())) {
                mIsApplying = true;
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        setRight1Txt("申领中");
                        BusProvider.getInstance().post(new UpdateWebViewListEvent(UpdateWebViewListEvent.TYPE_APPLY, id));
                    }
                });
            }
        }

        /**
         * Acts only on detail pages. It posts a TYPE_DIVIDE event before finish(), so subscribers
         * learn of the change as this screen closes.
         */
        @JavascriptInterface
        public void devideSuccess(final String id) {
            if (mURL.toLowerCase().contains(DETAIL.toLowerCase())) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        BusProvider.getInstance().post(new UpdateWebViewListEvent(UpdateWebViewListEvent.TYPE_DIVIDE, id));
                        finish();
                    }
                });
            }
        }

        /**
         * Has no detail-page check and does not close the screen; it only posts a
         * TYPE_DIVIDE_PERSON event with the id.
         */
        @JavascriptInterface
        public void devidePersonSuccess(final String id) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    BusProvider.getInstance().post(new UpdateWebViewListEvent(UpdateWebViewListEvent.TYPE_DIVIDE_PERSON, id));
                }
            });
        }
    }
}
