/*
 * Loads and shows the system message tab as a paged list with 10 items per page, reloading from
 * page 1 on refresh and appending each later page on load-more. The loading listener and the
 * request callbacks share page, isRefresh, count and dataBeanList. Each successful reply posts a
 * MsgCountEvent of type 1 so the message centre can mark the second tab. A ClickMsgEvent of type 1
 * marks the clicked item read locally and opens its detail; if the item was unread, it also sends
 * a status change to the server, and a successful change lowers count and posts the tab state
 * again.
 */
package com.zaltavan.aibanjinsheng.ui.message.fragment;

import android.os.Bundle;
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
import com.squareup.otto.Subscribe;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.ClickMsgEvent;
import com.zaltavan.aibanjinsheng.event.MsgCountEvent;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.model.response.message.SystemMsgResponse;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.ui.message.adapter.MessageAdapter;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 */
public class SystemMsgFragment extends BaseInteractFragment {

    @BindView(R.id.rv_system_msg)
    XRecyclerView rvSystemMsg;

    Unbinder unbinder;

    MessageAdapter adapter;

    /**
     * Shared with MessageAdapter by reference; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<SystemMsgResponse.DataBean.ListBean> dataBeanList = new ArrayList<>();

    /**
     * Chooses between replacing the list (refresh) and appending to it (load-more) when a reply
     * arrives.
     */
    private boolean isRefresh = true;
    /**
     * Current page, starting at 1; it goes up on load-more and is restored when that load fails.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Count from the last successful reply, lowered as messages are marked read on the server.
     */
    private int count = 0;

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * The fragment is built with an empty argument bundle.
     */
    public static SystemMsgFragment newInstance(String topicId) {
        SystemMsgFragment fragment = new SystemMsgFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_msg, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        rvSystemMsg.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list object that the reply callback fills.
        rvSystemMsg.setAdapter(adapter = new MessageAdapter(mContext, dataBeanList));
        rvSystemMsg.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getSystemNews();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                page = page + 1;
                getSystemNews();
            }
        });
        // Runs onRefresh through the listener, so the first request is for page 1 and replaces the
        // list.
        rvSystemMsg.refresh();
    }

    @Override
    public void refreshByTypeClick() {
        super.refreshByTypeClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rvSystemMsg and layoutEmpty to null, which the callbacks check before touching
        // views.
        unbinder.unbind();
    }

    private void getSystemNews() {
        Consumer<SystemMsgResponse> onNext = new Consumer<SystemMsgResponse>() {
            @Override
            public void accept(SystemMsgResponse response) throws Exception {
                // A reply that comes after the view was destroyed finds nothing to show.
                if (rvSystemMsg == null) {
                    return;
                }
                // Clearing comes first, so a refresh whose reply is null or fails leaves the list
                // empty and shows the empty layout.
                if (isRefresh) {
                    dataBeanList.clear();
                }
                if (response != null) {
                    if (response.getCode() == 1) {
                        // The count is read and posted before the items are added; type 1
                        // addresses the second tab.
                        count = response.getData().getCount();
                        if (count > 0) {
                            BusProvider.getInstance().post(new MsgCountEvent(1, true));
                        } else {
                            BusProvider.getInstance().post(new MsgCountEvent(1, false));
                        }
                        // A load-more on top of 10 items with a full next page gives 20 items.
                        dataBeanList.addAll(response.getData().getList());
                    } else
                        MyToast.showShort(response.getMsg());
                }
                adapter.notifyDataSetChanged();
                if (dataBeanList.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                // Both indicators are ended because this callback serves both refresh and
                // load-more.
                rvSystemMsg.refreshComplete();
                rvSystemMsg.loadMoreComplete();
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (rvSystemMsg == null) {
                    return;
                }
                rvSystemMsg.refreshComplete();
                rvSystemMsg.loadMoreComplete();
                // The failed page is asked for again by the next load-more.
                if (!isRefresh) {
                    // A failed load-more of page 4 puts page back to 3, so the next load-more asks
                    // for page 4 again.
                    page--;
                }
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("num", num);
        // The callbacks may run after the view is destroyed, which is why each one checks
        // rvSystemMsg first.
        APIRequestUtil.getSystemNews(params, onNext, onError);
    }


    //点击消息：标记为已读并打开详情
    @Subscribe
    public void onClickMsg(ClickMsgEvent event) {
        // Type 0 clicks belong to ConsultationMsgFragment; the event's index must be a valid
        // position in dataBeanList.
        if (event.getType() == 1) {
            // Only an unread item (status 0) triggers the server call, so a message lowers count
            // at most once.
            if (dataBeanList.get(event.getIndex()).getStatus() == 0)
                changeMsgStatus(event.getId());
            // Set to read locally at once, whatever the server later answers.
            dataBeanList.get(event.getIndex()).setStatus(1);
            adapter.notifyDataSetChanged();
            // Opens the detail screen with the item's content text.
            mAppNavigator.gotoMessageDetailScreen(dataBeanList.get(event.getIndex()).getContent());
        }
    }

    //更改消息的状态
    private void changeMsgStatus(String id) {
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                // Any code other than 1 leaves count and the tab state unchanged.
                if (emptyModel.getCode() == 1) {
                    // When count reaches 0, the event carries false.
                    count--;
                    if (count > 0) {
                        BusProvider.getInstance().post(new MsgCountEvent(1, true));
                    } else {
                        BusProvider.getInstance().post(new MsgCountEvent(1, false));
                    }
                }
            }
        };
        // A failed request changes nothing, while the item stays marked read locally.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        APIRequestUtil.changeStatus(params, onNext, onError);
    }

}
