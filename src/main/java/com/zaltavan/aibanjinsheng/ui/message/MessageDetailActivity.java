/*
 * Shows the HTML passed in the launching intent's "content" extra as styled text in a single
 * TextView.
 */
package com.zaltavan.aibanjinsheng.ui.message;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.util.StringUtils;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_message_details)
    TextView tvMessageDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before initData, which writes to tvMessageDetails.
        ButterKnife.bind(this);
        setTitle("消息详情");
        initData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message_detail;
    }

    private void initData() {
        String content = getIntent().getStringExtra("content");
        // A missing or blank extra shows a fixed placeholder paragraph instead.
        if (!StringUtils.isBlank(content)) {
            tvMessageDetails.setText(Html.fromHtml(content));
        } else {
            tvMessageDetails.setText(Html.fromHtml("<p>暂无数据</p>"));
        }
    }
}
