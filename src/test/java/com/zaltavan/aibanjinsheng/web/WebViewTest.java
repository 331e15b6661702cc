/*
 * Opens WebViewActivity on a local chart page the way the app does and plays the page's side by
 * hand. open() launches it through AppNavigator and checks the loaded URL. html() takes the title
 * and links from the same file, so the assertions follow the page. One test feeds title,
 * page-finished and link callbacks to the clients the activity set, and calls its bridge from
 * another thread. The other opens the filter screen, follows a chart, captures the
 * UpdateChartEvent on the bus and checks that the page reloaded once.
 */
package com.zaltavan.aibanjinsheng.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.funnel.FilterListActivity;
import com.zaltavan.aibanjinsheng.ui.funnel.WebViewActivity;
import com.zaltavan.aibanjinsheng.ui.funnel.event.UpdateChartEvent;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebViewActivity with a local page (src/test/resources/web/chart.html). Robolectric's WebView loads nothing, so the
 * test plays the page's part: it reads the file and calls the clients and the JS bridge the activity set.
 */
public class WebViewTest extends AppTestBase {

    private final File file = new File(WebViewTest.class.getResource("/web/chart.html").getPath());
    private final String url = "file://" + file.getPath();

    /** Opens the page as the app does, through AppNavigator.gotoWebViewScreen, and lets it load. */
    private WebViewActivity open() {
        // Any plain activity can host the navigator; next() then picks up the WebViewActivity it
        // started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AppNavigator(host).gotoWebViewScreen(url, "");
        WebViewActivity page = next(WebViewActivity.class);
        // Idling lets the activity create its WebView and request the URL before that is checked.
        idleFor(500);
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());
        return page;
    }

    private static WebView web(Activity page) {
        return (WebView) page.findViewById(R.id.web_view);
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.txt_title)).getText().toString();
    }

    private String html(String regex) throws Exception {
        // Reads the whole file as UTF-8 on each call and returns group 1; a failed match names the
        // regex in the assertion.
        Matcher m = Pattern.compile(regex).matcher(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertTrue(regex, m.find());
        return m.group(1);
    }

    @Test
    public void pageTitleAndLinks() throws Exception {
        final WebViewActivity page = open();
        WebView web = web(page);
        ShadowWebView shadow = shadowOf(web);
        // The page's own <title> text goes to the chrome client, and the activity must show it in
        // the header.
        shadow.getWebChromeClient().onReceivedTitle(web, html("<title>(.*)</title>"));
        assertEquals("客户行业分布", title(page));
        // Page finished must hide the loading layout.
        shadow.getWebViewClient().onPageFinished(web, url);
        idleFor(500);
        assertEquals(View.GONE, page.findViewById(R.id.layout_loading).getVisibility());
        page.findViewById(R.id.txt_right_1).performClick(); // no page type set: nothing happens

        // The page renames itself through the bridge, from the JavaScript thread.
        final WebViewActivity.JavaScriptObject bridge = (WebViewActivity.JavaScriptObject) shadow.getJavascriptInterface("salesApp");
        // The call runs off the main thread, as bridge calls do; the title changes only after
        // idleFor runs the main looper.
        Thread js = new Thread(new Runnable() {
            @Override
            public void run() {
                bridge.updateHtmlTitle("行业图表");
            }
        });
        js.start();
        js.join();
        idleFor(10);
        assertEquals("行业图表", title(page));

        // A link opens in another WebViewActivity.
        String link = url.substring(0, url.lastIndexOf('/') + 1) + html("<a href=\"([^\"]+\\.html)\"");
        // true means the activity took the link itself, opening it in a new WebViewActivity.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        WebViewActivity detail = next(WebViewActivity.class);
        idleFor(500);
        assertEquals(link, shadowOf(web(detail)).getLastLoadedUrl());

        // tel: calls only with the permission.
        String tel = html("<a href=\"(tel:[^\"]+)\"");
        // Without CALL_PHONE a tel: link only shows the permission toast.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, tel);
        assertEquals("请开启拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, tel);
        // With the permission granted, the same link starts ACTION_CALL with the tel: URI
        // unchanged.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(tel, call.getDataString());
    }

    @Test
    public void chartFilterSavesAndPageReloads() {
        WebViewActivity page = open();
        View filterButton = page.findViewById(R.id.btn_right_1);
        // The filter button must show on this chart page.
        assertEquals(View.VISIBLE, filterButton.getVisibility());
        filterButton.performClick();
        FilterListActivity filter = next(FilterListActivity.class);
        RecyclerView list = (RecyclerView) filter.findViewById(R.id.recycler_filter);

        // Follow an unfollowed chart: it moves to the end of the followed group.
        row(list, "客户类型分布1-1").performClick();
        idleFor(100);
        assertTrue(texts(row(list, "客户类型分布1-1")).contains("取消关注"));

        // Registered only around the save click; Otto delivers on the posting thread, so charts is
        // set once performClick returns.
        Saved saved = new Saved();
        BusProvider.getInstance().register(saved);
        try {
            filter.findViewById(R.id.txt_right_1).performClick();
        } finally {
            BusProvider.getInstance().unregister(saved);
        }
        // The saved JSON list ends with the newly followed chart's id, "12".
        assertEquals("[\"112\",\"231\",\"346\",\"423\",\"576\",\"612\",\"12\"]", saved.charts);
        assertTrue(filter.isFinishing());
        // Saving reloads the chart page exactly once.
        assertEquals(1, shadowOf(web(page)).getReloadInvocations());
    }

    /** The row of the filter list showing the text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Scrolls each position into view first, since a row that is off screen has no holder, and
        // skips null holders.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // fail() throws; the return only satisfies the compiler.
        fail("no row " + text);
        return null;
    }

    /**
     * Bus subscriber that keeps the charts string of the latest UpdateChartEvent.
     */
    public static class Saved {
        String charts;

        @Subscribe
        public void onSaved(UpdateChartEvent event) {
            charts = event.getCharts();
        }
    }
}
