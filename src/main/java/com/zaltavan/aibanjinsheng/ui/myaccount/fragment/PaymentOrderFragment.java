/*
 * Lists payment orders page by page in an XRecyclerView. Refresh and the first load clear the rows
 * and go back to page 1, while load-more moves to the next page. Then one request goes out, and
 * its callbacks either append rows or end paging. search and the callbacks share the page counter
 * and row list, and onError takes back a page that failed to load. initView depends on the views
 * bound in onCreateView, so it is called from onViewCreated.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.PaymentOrderResponse;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.ui.myaccount.adapter.BillHistoryAdapter;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOrderFragment extends BaseInteractFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    BillHistoryAdapter historyAdapter;

    /**
     * One-based page number for the request; search resets or raises it and onError lowers it when
     * above 1.
     */
    private int page = 1;
    /**
     * Rows asked for per page, sent as "num"; it stays fixed.
     */
    private int num = 10;
    Unbinder unbinder;

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * Handed to the adapter at construction; each edit here is followed by notifyDataSetChanged.
     */
    List<PaymentOrderResponse.DataBean> dataBeanList = new ArrayList<>();

    public static PaymentOrderFragment newInstance() {
        PaymentOrderFragment fragment = new PaymentOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Must exist before the listener is set and before the first search, which notifies it.
        historyAdapter = new BillHistoryAdapter(getActivity(), dataBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                search(true);
            }

            @Override
            public void onLoadMore() {
                search(false);
            }
        });
        // The first load takes the refresh path, so it starts on page 1 with no rows.
        search(true);
    }

    /**
     * Refresh clears rows and sets page 1; load-more after page 1 asks for page 2.
     */
    private void search(boolean isRefresh) {
        if (isRefresh) {
            dataBeanList.clear();
            page = 1;
        } else {
            page++;
        }
        // Notifying now empties the list on screen right away on refresh, before the reply comes.
        historyAdapter.notifyDataSetChanged();
        getPaymentOrderList();
    }

    private void getPaymentOrderList() {
        // Each request makes its own dialog, kept in the shared field that the callbacks cancel.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<PaymentOrderResponse> onNext = new Consumer<PaymentOrderResponse>() {
            @Override
            public void accept(PaymentOrderResponse paymentOrderResponse) throws Exception {
                mProgressLoadingDialog.cancel();
                // A reply that comes after the view was destroyed finds nothing to show.
                if (recyclerView == null) {
                    return;
                }
                // Hidden on every reply; only code 0 with an empty list shows it again.
                layoutEmpty.setVisibility(View.GONE);
                if (paymentOrderResponse != null) {
                    if (paymentOrderResponse.getCode() == 1) {
                        // New rows go after the old ones, so 10 rows plus a page of 10 gives 20.
                        dataBeanList.addAll(paymentOrderResponse.getData());
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        // Code 0 means nothing more: empty view on only with no rows, load-more
                        // off. Other codes that are not 1 only show the message.
                        if (paymentOrderResponse.getCode() == 0) {
                            layoutEmpty.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                            recyclerView.setNoMore(true);
                        }
                        MyToast.showShort(paymentOrderResponse.getMsg());
                    }
                }
                // Both indicators stop after every reply, including a null one, whichever gesture
                // started the request.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The dialog closes, the list spinners stop, and a failed load-more takes its page
                // back for the next try.
                mProgressLoadingDialog.cancel();
                MyToast.showShort("查询支付订单失败;" + throwable.getMessage());
                if (recyclerView == null) {
                    return;
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // If load-more from page 3 to 4 fails, page goes back to 3 and the next load-more
                // retries 4; a failed refresh keeps page 1.
                if (page > 1) {
                    page--;
                }
            }
        };
        // The page and size go to the request helper together with both callbacks.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("num", num);
        APIRequestUtil.getPaymentOrderList(params, onNext, onError);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and that null is what the callbacks check before
        // touching the list.
        unbinder.unbind();
    }
}
