/*
 * Loads and shows the consultation message tab as a paged list with 10 items per page.
 * Pull-to-refresh asks for page 1 and replaces the list, and load-more asks for the next page and
 * appends it. The listener and the request callbacks share page, isRefresh, count and
 * dataBeanList. Each reply's count is posted as a MsgCountEvent of type 0 so the message centre
 * can mark this tab. A ClickMsgEvent of type 0 marks the clicked item read locally and opens its
 * detail; if the item was unread, it also asks the server to mark it read, which lowers count.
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
import com.zaltavan.aibanjinsheng.model.response.message.MsgConsultationResponse;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.ui.message.adapter.ConsultationMsgAdapter;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultationMsgFragment extends BaseInteractFragment {

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    ConsultationMsgAdapter adapter;

    /**
     * The adapter is given this same list, so the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    List<MsgConsultationResponse.DataBean.ListBean> dataBeanList = new ArrayList<>();

    /**
     * Page requested next, starting at 1; moved by the loading listener and stepped back when a
     * load-more fails.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Tells the reply callback whether to replace the list (refresh) or append to it (load-more).
     */
    private boolean isRefresh = true;
    /**
     * Message count from the last successful reply, lowered by one for each message the server
     * marks read.
     */
    private int count = 0;

    /**
     * The fragment is built with an empty argument bundle.
     */
    public static ConsultationMsgFragment newInstance(String topicId) {
        ConsultationMsgFragment fragment = new ConsultationMsgFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultation_msg, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Refresh and load-more both go through getMsg and differ only in isRefresh and page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getMsg();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // After page 1 has loaded, the first load-more asks for page 2.
                page = page + 1;
                getMsg();
            }
        });
        recyclerView.setAdapter(adapter = new ConsultationMsgAdapter(mContext, dataBeanList));
        // Starts the first load through the listener's onRefresh, so the listener and adapter must
        // already be set.
        recyclerView.refresh();
    }

    @Override
    public void refreshByTypeClick() {
        // Adds nothing to the base class behaviour.
        super.refreshByTypeClick();
    }

    private void getMsg() {
        Consumer<MsgConsultationResponse> onNext = new Consumer<MsgConsultationResponse>() {
            @Override
            public void accept(MsgConsultationResponse response) throws Exception {
                // A reply that comes after the view was destroyed finds nothing to show.
                if (recyclerView == null) {
                    return;
                }
                // The list is cleared before the reply is checked, so a refresh that returns null
                // or a failing code ends with an empty list and the empty layout.
                if (isRefresh) {
                    dataBeanList.clear();
                }
                if (response != null) {
                    if (response.getCode() == 1) {
                        // On load-more this appends, so with 10 items shown, a full page 2 brings
                        // the list to 20.
                        dataBeanList.addAll(response.getData().getList());
                        count = response.getData().getCount();
                        if (count > 0) {
                            // Type 0 addresses the first tab in MessageCentreFragment; true when
                            // count is above zero.
                            BusProvider.getInstance().post(new MsgCountEvent(0, true));
                        } else {
                            BusProvider.getInstance().post(new MsgCountEvent(0, false));
                        }
                    } else
                        MyToast.showShort(response.getMsg());
                }
                adapter.notifyDataSetChanged();
                if (dataBeanList.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                // One callback serves both refresh and load-more, so both indicators are stopped
                // to end whichever one is running.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (recyclerView == null) {
                    return;
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // The failed page is asked for again by the next load-more.
                if (!isRefresh) {
                    // If page 3 fails, page drops back to 2, and the next load-more asks for page
                    // 3 again.
                    page--;
                }
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("num", num);
        // The reply's callbacks run later, possibly after onDestroyView, which is why they check
        // for a null view first.
        APIRequestUtil.getMsgNews(params, onNext, onError);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which the callbacks' null checks rely on.
        unbinder.unbind();
    }


    //点击消息：标记为已读并打开详情
    @Subscribe
    public void onClickMsg(ClickMsgEvent event) {
        // Type 1 clicks belong to SystemMsgFragment; the event's index must be a valid position in
        // dataBeanList.
        if (event.getType() == 0) {
            // A server call is made only for an unread item (status 0), so each message lowers
            // count at most once.
            if (dataBeanList.get(event.getIndex()).getStatus() == 0)
                changeMsgStatus(event.getId());
            // The item is marked read locally right away, before the server replies.
            dataBeanList.get(event.getIndex()).setStatus(1);
            adapter.notifyDataSetChanged();
            mAppNavigator.gotoMessageDetailScreen(dataBeanList.get(event.getIndex()).getContent());
        }
    }

    //更改消息的状态
    private void changeMsgStatus(String id) {
        // On code 1, count drops by one and the tab state is posted again; for example, count 1
        // becomes 0 and the event carries false.
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                if (emptyModel.getCode() == 1) {
                    count--;
                    if (count > 0) {
                        BusProvider.getInstance().post(new MsgCountEvent(0, true));
                    } else {
                        BusProvider.getInstance().post(new MsgCountEvent(0, false));
                    }
                }
            }
        };
        // A failed request leaves count and the tab state as they were, while the item stays
        // marked read locally.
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
