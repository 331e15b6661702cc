/*
 * Shows one article. onCreate reads the id from the intent and requests that article's details.
 * The response callback renders the returned HTML into a single TextView, or toasts the server's
 * message. A loading dialog stays up from the request until the response or the error arrives.
 */
package com.zaltavan.aibanjinsheng.ui.lotterybuyerpark;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoDetailsResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情: the HTML content of the article whose "id" is in the intent.
 */
public class LotteryInfoDetailsActivity extends BaseActivity {

    TextView tvMessageDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMessageDetails = findViewById(R.id.tv_message_details);
        setTitle("资讯详情");
        // Without an "id" extra the request goes out with id 0.
        getInformationDetails(getIntent().getIntExtra("id", 0));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message_detail;
    }

    /**
     * Loads the article by id, shows a dialog while loading, and closes the dialog on success
     * or on error.
     */
    private void getInformationDetails(int id) {
        // mProgressLoadingDialog and mContext are inherited fields, and the dialog is replaced on
        // each call.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext)
                .setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<LotteryBuyerInfoDetailsResponse> onNext = new Consumer<LotteryBuyerInfoDetailsResponse>() {
            @Override
            public void accept(LotteryBuyerInfoDetailsResponse response) throws Exception {
                mProgressLoadingDialog.cancel();
                // A null response closes the dialog and leaves the text empty, with no toast.
                if (response != null) {
                    // Code 1 marks success; any other code shows the server's msg instead of
                    // content.
                    if (response.getCode() == 1) {
                        // The content is parsed as HTML, so tags in it are turned into styling
                        // rather than shown as text.
                        tvMessageDetails.setText(Html.fromHtml(response.getData().getContent()));
                    } else {
                        MyToast.showShort(response.getMsg());
                    }
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error only closes the dialog; the text stays blank and no message appears.
                mProgressLoadingDialog.cancel();
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        APIRequestUtil.getInformationDetails(params, onNext, onError);
    }
}
