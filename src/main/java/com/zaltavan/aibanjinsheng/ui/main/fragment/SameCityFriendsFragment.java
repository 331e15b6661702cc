/*
 * Shows a paged list of members, fetched through APIRequestUtil.getFellowMembers, in a
 * pull-to-refresh XRecyclerView. initView runs from onViewCreated after ButterKnife has bound the
 * list; it wires the adapter to the shared dataBeans list and a loading listener, then calls
 * refresh() to start the first load. Refresh resets page to 1 and load-more advances it, and both
 * call getFellowMembers. Its callbacks read isRefresh and page to decide whether to clear rows or
 * step the page back. onDestroyView unbinds, which nulls rvSamefriend and makes late callbacks
 * return early.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.ui.main.adapter.FriendAdapter;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SameCityFriendsFragment extends BaseInteractFragment {
    @BindView(R.id.rv_samefriend)
    XRecyclerView rvSamefriend;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * True for a pull-to-refresh or the first load and false for load-more; the callbacks use it
     * to decide whether to clear dataBeans and whether to undo the page step.
     */
    private boolean isRefresh = true;
    /**
     * The same list is handed to FriendAdapter and is only changed in place with clear and addAll,
     * never replaced.
     */
    List<AllMemberResponse.DataBean> dataBeans = new ArrayList<>();
    private FriendAdapter mAdapter;
    /**
     * page is 1-based: refresh sets it to 1, and each load-more adds one before asking for num
     * more members.
     */
    private int page = 1;
    private int num = 10;

    public SameCityFriendsFragment() {
    }

    /**
     * Attaches an empty arguments bundle; onCreate reads nothing from it.
     */
    public static SameCityFriendsFragment newInstance() {
        SameCityFriendsFragment fragment = new SameCityFriendsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_same_city_friends, container, false);
        // Binding here, before onViewCreated calls initView, is what makes rvSamefriend non-null
        // when initView configures it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        //自身为Recyclerview的高度，则设置setHasFixedSize(true)；，
        //如果自身高度为wrap_content，要设置为false，否则无法自适应高度
        rvSamefriend.setHasFixedSize(true);
        rvSamefriend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSamefriend.setLoadingMoreEnabled(true); //开启加载更多
        rvSamefriend.setPullRefreshEnabled(true); //开启刷新
        mAdapter = new FriendAdapter(getActivity(), dataBeans, 1);
        rvSamefriend.setAdapter(mAdapter);
        rvSamefriend.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Starting over from page 1 with isRefresh set makes onNext clear the existing
                // rows before it adds the new page.
                isRefresh = true;
                page = 1;
                getFellowMembers();
            }

            @Override
            public void onLoadMore() {
                // Page is advanced before the request; a failed load takes it back.
                page++;
                isRefresh = false;
                getFellowMembers();
            }
        });
        // Starts the first load through the refresh path, so the list is filled as soon as the
        // view exists.
        rvSamefriend.refresh();
    }

    /**
     * Builds both callbacks, and the page and num parameters from the current fields at call time,
     * then hands them to the API helper; results arrive only through the callbacks.
     */
    private void getFellowMembers() {
        Consumer<AllMemberResponse> onNext = new Consumer<AllMemberResponse>() {
            @Override
            public void accept(AllMemberResponse response) throws Exception {
                // A reply that comes after the view was destroyed finds nothing to show.
                if (rvSamefriend == null) {
                    return;
                }
                // A null response skips every change to the list but still falls through to stop
                // both loading indicators.
                if (response != null) {
                    // On refresh the old rows are cleared before the response code is checked.
                    if (isRefresh) {
                        dataBeans.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Code 1 is treated as success; any other code only shows the server message
                    // as a toast.
                    if (response.getCode() == 1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            dataBeans.addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing data list marks the end, so the list stops
                            // offering load-more; for example, if page 3 comes back empty, no page
                            // 4 is asked for.
                            rvSamefriend.setNoMore(true);
                        }
                    } else {
                        MyToast.showShort(response.getMsg());
                    }
                }
                // Both are called because the same callback serves refresh and load-more, and only
                // one of them is in progress.
                rvSamefriend.refreshComplete();
                rvSamefriend.loadMoreComplete();
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (rvSamefriend == null) {
                    return;
                }
                // Errors stop the loading indicators and leave the rows; a failed load-more takes
                // its page back for the next try.
                rvSamefriend.refreshComplete();
                rvSamefriend.loadMoreComplete();
                // Example: load-more moved page from 2 to 3 and then failed, so page returns to 2
                // and the next load-more asks for 3 again; a failed refresh leaves page at 1.
                if (!isRefresh) {
                    page--;
                }
            }
        };
        // The map carries the page index and the page size num under the keys the API helper
        // receives.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("num", num);
        APIRequestUtil.getFellowMembers(params, onNext, onError);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls rvSamefriend, and the null checks in both callbacks rely on that.
        unbinder.unbind();
    }
}
