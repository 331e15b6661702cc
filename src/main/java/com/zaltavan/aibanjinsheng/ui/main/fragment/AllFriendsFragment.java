/*
 * Loads the member list into a pull-to-refresh list ten rows at a time, and mirrors the loaded
 * members into the chat contact store. Pulling down, and the first display, load page 1 and
 * replace the rows. Reaching the end raises page and appends rows. Both paths go through
 * getAllFriendData, whose reply callbacks read the shared isRefresh and page fields. After each
 * non-empty page, updateContactList uses a background thread to sort every loaded member into chat
 * contacts or robot users.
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

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.ui.chat.domain.RobotUser;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.main.adapter.FriendAdapter;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部好友页面
 */
public class AllFriendsFragment extends BaseInteractFragment {

    @BindView(R.id.rv_allfriend)
    XRecyclerView rvAllfriend;
    Unbinder unbinder;
    /**
     * True for a pull-down refresh and false for load-more. The reply callbacks read it to choose
     * between replacing and appending rows, and to decide whether to roll page back.
     */
    private boolean isRefresh = true;
    List<AllMemberResponse.DataBean> dataBeans = new ArrayList<>();
    private FriendAdapter mAdapter;
    /**
     * page is 1-based and sent as "page"; num is the page size, sent as "num".
     */
    private int page = 1;
    private int num = 10;

    public AllFriendsFragment() {
    }

    public static AllFriendsFragment newInstance() {
        AllFriendsFragment fragment = new AllFriendsFragment();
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
        View view = inflater.inflate(R.layout.fragment_all_friends, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        rvAllfriend.setHasFixedSize(true);
        rvAllfriend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAllfriend.setLoadingMoreEnabled(true);
        rvAllfriend.setPullRefreshEnabled(true);
        // dataBeans is shared with the adapter by reference, so the callbacks change it in place
        // and then notify. The 0 goes into each avatar event.
        mAdapter = new FriendAdapter(getActivity(), dataBeans,0);
        rvAllfriend.setAdapter(mAdapter);
        rvAllfriend.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With page reset to 1 and isRefresh true, the reply clears the old rows before
                // adding the first page.
                isRefresh = true;
                page = 1;
                getAllFriendData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Page goes up before the request; a failed load-more takes it back.
                page++;
                getAllFriendData();
            }
        });
        // XRecyclerView.refresh calls onRefresh on the listener set above, which starts the first
        // load, so the listener must be in place before this call.
        rvAllfriend.refresh();
    }

    private void getAllFriendData() {
        Consumer<AllMemberResponse> onNext = new Consumer<AllMemberResponse>() {
            @Override
            public void accept(AllMemberResponse response) throws Exception {
                // A reply that comes after the view was destroyed finds nothing to show.
                if (rvAllfriend == null) {
                    return;
                }
                // A null response changes nothing, but the code below still closes both loading
                // indicators.
                if (response != null) {
                    // The list is cleared on every refresh reply before the code is checked, so a
                    // refresh that returns an error code leaves the list empty.
                    if (isRefresh) {
                        dataBeans.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (response.getCode() == 1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            dataBeans.addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                            updateContactList();
                        } else {
                            // An empty page under code 1 stops further load-more. For example, if
                            // page 4 comes back with no rows, the list stops asking.
                            rvAllfriend.setNoMore(true);
                        }
                    } else {
                        MyToast.showShort(response.getMsg());
                    }
                }
                // Both indicators are closed whichever load ran, so no spinner stays up after a
                // reply.
                rvAllfriend.refreshComplete();
                rvAllfriend.loadMoreComplete();
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (rvAllfriend == null) {
                    return;
                }
                rvAllfriend.refreshComplete();
                rvAllfriend.loadMoreComplete();
                // The failed page is asked for again by the next load-more.
                if (!isRefresh) {
                    // Example: after a refresh and two load-mores, page is 3. A failure drops it
                    // to 2, and the next load-more raises it to 3 again. A failed refresh is
                    // already at 1.
                    page--;
                }
            }
        };
        // The request carries only the current page and num. APIRequestUtil.getAllMember hands the
        // reply to onNext, or the failure to onError.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("num", num);
        APIRequestUtil.getAllMember(params, onNext, onError);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvAllfriend to null, which the reply callbacks check before touching the
        // list.
        unbinder.unbind();
    }

    /**
     * 更新联系人列表
     */
    private void updateContactList() {
        final List<EaseUser> easeUserList = new ArrayList<EaseUser>();
        final List<RobotUser> robotUserList = new ArrayList<RobotUser>();
        // getAllContactsFromServer blocks and can throw HyphenateException, so it runs on a new
        // thread. A failure is only printed and leaves DemoHelper untouched.
        new Thread() {
            public void run() {
                try {
                    List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                    // The whole loaded list is walked on each call, so every page fetched so far
                    // is sent again, not just the newest one.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        easeUserList.clear();
                        robotUserList.clear();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            // Members are matched by their id written as a string. For example,
                            // ids 7 and 9 with server contacts ["7"] make 7 an EaseUser and 9 a
                            // RobotUser, and both get the nickname and photo copied in.
                            if (usernames.contains("" + dataBeans.get(i).getId())) {
                                EaseUser user = new EaseUser("" + dataBeans.get(i).getId());
                                user.setNickname(dataBeans.get(i).getNickname());
                                user.setAvatar(dataBeans.get(i).getPhoto());
                                easeUserList.add(user);
                            } else {
                                RobotUser robotUser = new RobotUser("" + dataBeans.get(i).getId());
                                robotUser.setNickname(dataBeans.get(i).getNickname());
                                robotUser.setAvatar(dataBeans.get(i).getPhoto());
                                robotUserList.add(robotUser);
                            }
                        }
                        if (easeUserList != null) {
                            DemoHelper.getInstance().updateContactList(easeUserList);
                            DemoHelper.getInstance().notifyContactsSyncListener(true);
                        }
                        if (robotUserList != null) {
                            DemoHelper.getInstance().getRobotList();
                            DemoHelper.getInstance().updateRobotUserList(robotUserList);
                        }
                    }

                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
