/*
 * Shows one text page chosen by the caller. The title extra becomes the screen title, the
 * page-type extra is sent to the page request, and the returned HTML is rendered into a text view.
 * A reply with code 1 and data fills the text; any other reply shows its message as a toast.
 */
package com.zaltavan.aibanjinsheng.ui.my;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.ComWebResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.util.Marco;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 单页面 (about, agreement, help): extras "title" and "single" (the page type), content as HTML from page_get_json.
 */
public class ComWebViewActivity extends BaseActivity {

    private TextView txtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        txtContent = findViewById(R.id.txt_content);
        Map<String, Object> map = new HashMap<>();
        // The extra is passed through as it is; if it is missing, the map holds null under that
        // key.
        map.put(Marco.SINGLE_PAGE, getIntent().getStringExtra(Marco.SINGLE_PAGE));
        APIRequestUtil.getPageJson(map, new Consumer<ComWebResponse>() {
            @Override
            public void accept(ComWebResponse response) throws Exception {
                if (response.getCode() == 1 && response.getData() != null) {
                    // Html.fromHtml turns tags into spans, so the page shows as styled text rather
                    // than as a web page.
                    txtContent.setText(Html.fromHtml(response.getData().getContent()));
                } else {
                    MyToast.showShort(response.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_com_web_view;
    }
}
