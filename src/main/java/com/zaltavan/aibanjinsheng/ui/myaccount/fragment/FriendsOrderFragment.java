/*
 * Shows friend orders as a paged list in an XRecyclerView. Pull-to-refresh and the first load
 * reset the page to 1 and clear the rows, while load-more advances the page. Each search fires one
 * request, and its callbacks append rows, show the empty view or stop load-more. The page counter
 * and the row list are shared between search and those callbacks, and a failed load-more moves the
 * page back. initView needs the views that onCreateView binds, so it runs from onViewCreated.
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
import com.zaltavan.aibanjinsheng.model.response.FriendOrderResponse;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.ui.myaccount.adapter.FriendsBillAdapter;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsOrderFragment extends BaseInteractFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    FriendsBillAdapter historyAdapter;

    /**
     * One-based page number sent with each request; search sets it to 1 or raises it, and onError
     * lowers it again when above 1.
     */
    private int page = 1;
    /**
     * Page size sent as "num"; it is never changed.
     */
    private int num = 10;
    Unbinder unbinder;

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * Passed to the adapter when it is built; every change here is followed by
     * notifyDataSetChanged.
     */
    List<FriendOrderResponse.DataBean> dataBeanList = new ArrayList<>();

    public static FriendsOrderFragment newInstance() {
        FriendsOrderFragment fragment = new FriendsOrderFragment();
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
        View view = inflater.inflate(R.layout.fragment_friends_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Built before the loading listener and the first search, because search calls
        // notifyDataSetChanged on it.
        historyAdapter = new FriendsBillAdapter(getActivity(), dataBeanList);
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
        // The first load goes through the refresh path, so it asks for page 1 with an empty list.
        search(true);
    }

    /**
     * Refresh gives page 1 with the list cleared; load-more after page 2 asks for page 3.
     */
    private void search(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            dataBeanList.clear();
        } else {
            page++;
        }
        // Notifying before the request makes a cleared list vanish at once rather than when the
        // reply lands.
        historyAdapter.notifyDataSetChanged();
        getFriendOrderList();
    }

    private void getFriendOrderList() {
        // A new dialog is made for every request and stored in the shared field that both
        // callbacks cancel.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<FriendOrderResponse> onNext = new Consumer<FriendOrderResponse>() {
            @Override
            public void accept(FriendOrderResponse friendOrderResponse) throws Exception {
                mProgressLoadingDialog.cancel();
                // A reply that comes after the view was destroyed finds nothing to show.
                if (recyclerView == null) {
                    return;
                }
                // The empty view is hidden on every reply and comes back only on code 0 with no
                // rows.
                layoutEmpty.setVisibility(View.GONE);
                if (friendOrderResponse != null) {
                    if (friendOrderResponse.getCode() == 1) {
                        // Rows are appended, so after a refresh of 10 rows, page 2 brings the list
                        // to 20.
                        dataBeanList.addAll(friendOrderResponse.getData());
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        // Code 0 marks no more data: it shows the empty view if no rows are listed
                        // and turns off further load-more. Any other code that is not 1 only shows
                        // the message.
                        if (friendOrderResponse.getCode() == 0) {
                            layoutEmpty.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                            recyclerView.setNoMore(true);
                        }
                        MyToast.showShort(friendOrderResponse.getMsg());
                    }
                }
                // Both loading indicators stop on each non-null or null reply, whichever gesture
                // started the request.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The list spinners stop, and a failed load-more takes its page back for the next try.
                mProgressLoadingDialog.cancel();
                MyToast.showShort("查询支付订单失败;" + throwable.getMessage());
                if (recyclerView == null) {
                    return;
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // A load-more from page 2 to 3 that fails sets page back to 2, so the next
                // load-more asks for 3 again; a failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
            }
        };
        // The current page and size go to the request helper along with both callbacks.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("num", num);
        APIRequestUtil.getFriendOrderList(params, onNext, onError);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the callbacks' recyclerView checks rely on
        // for replies that arrive later.
        unbinder.unbind();
    }
}
