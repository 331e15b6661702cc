/*
 * Shows a paged article list for the category id taken from the fragment arguments. onViewCreated
 * attaches LotteryInfoAdapter to dataBeanList and starts a refresh, which resets the page to 1;
 * load-more advances the page. getDataFromNet requests page mPage of mPageSize items for topicId.
 * Its callback clears the list on refresh, appends new rows, ends paging on an empty page and
 * toggles the empty layout. The view fields are cleared in onDestroyView, and refreshByTypeClick
 * reloads only while they are set.
 */
package com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoListResponse;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.adapter.LotteryInfoAdapter;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购彩攻略 (category 76): paged article list of the category in its arguments. The other two info
 * park pages are this list with another category.
 */
public class BuyStrategyFragment extends BaseInteractFragment {

    XRecyclerView recyclerView;
    View layoutEmpty;
    private LotteryInfoAdapter adapter;
    private List<LotteryBuyerInfoListResponse.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Subclasses call withTopic with their own instance, so they keep all of this loading logic.
     */
    public static BuyStrategyFragment newInstance(int topicId) {
        return withTopic(new BuyStrategyFragment(), topicId);
    }

    /**
     * The method is generic so each subclass gets its own type back; the id is stored as a string
     * under TOPIC_ID, so 76 becomes "76".
     */
    static <T extends BuyStrategyFragment> T withTopic(T fragment, int topicId) {
        Bundle bundle = new Bundle();
        bundle.putString(TOPIC_ID, topicId + "");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance or withTopic, because without arguments
        // getArguments() is null here.
        topicId = getArguments().getString(TOPIC_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery_info_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutEmpty = view.findViewById(R.id.layout_empty);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares dataBeanList, so filling that list and notifying is enough to redraw.
        recyclerView.setAdapter(adapter = new LotteryInfoAdapter(mContext, dataBeanList));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1 and asks for the list to be cleared when data
                // arrives.
                mPage = 1;
                getDataFromNet(false, true, true);
            }

            @Override
            public void onLoadMore() {
                // mPage rises before the request, and nothing here rolls it back if the request
                // fails.
                mPage++;
                getDataFromNet(false, false, false);
            }
        });
        // refresh() fires onRefresh through the listener above, so the first load happens here.
        recyclerView.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these are cleared, refreshByTypeClick does nothing after the view is gone.
        recyclerView = null;
        layoutEmpty = null;
    }

    /**
     * Reloads the list; before the view exists there is nothing to do, as onViewCreated loads it.
     */
    @Override
    public void refreshByTypeClick() {
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }

    @Override
    protected void getDataFromNet(boolean needAnim, boolean isRefresh, final boolean clearData) {
        Consumer<LotteryBuyerInfoListResponse> onNext = new Consumer<LotteryBuyerInfoListResponse>() {
            @Override
            public void accept(LotteryBuyerInfoListResponse response) throws Exception {
                // The list is cleared when the response arrives, not when the request is sent, so
                // old rows stay visible until then, and a failed refresh keeps them.
                if (clearData) {
                    dataBeanList.clear();
                }
                if (response.getCode() == 1) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        dataBeanList.addAll(response.getData());
                    } else {
                        // A successful but empty or null page ends paging; a category with no
                        // articles ends with an empty list and layoutEmpty shown.
                        recyclerView.setNoMore(true);
                    }
                } else {
                    MyToast.showShort(response.getMsg());
                }
                adapter.notifyDataSetChanged();
                // The empty layout shows only when no rows remain after this response, for example
                // after a cleared refresh that returned an error code.
                layoutEmpty.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                // Both are called because this same callback serves both refresh and load-more.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error only the loading indicators stop; the list and mPage stay as they are.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("num", mPageSize);
        // cid is sent as the string read from the arguments.
        params.put("cid", topicId);
        APIRequestUtil.getInformationList(params, onNext, onError);
    }
}
