/*
 * A base page that lists chat users, sharing its userIds list and conversations map with a
 * ChatUserAdapter that reads them directly. On each resume both are cleared, the subclass's load()
 * refills them, the adapter is notified and the empty hint is shown or hidden. initView and
 * setUpView must have run before onResume, which uses adapter and tvEmpty.
 */
package com.zaltavan.aibanjinsheng.ui.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.chat.adapter.ChatUserAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of chat users with a hint when empty; the subclass fills it again each time the page is resumed.
 */
public abstract class ChatUserListFragment extends EaseBaseFragment {

    /**
     * Final so the adapter built in setUpView always sees the same instances; subclasses only add
     * to them in load().
     */
    protected final List<String> userIds = new ArrayList<>();
    protected final Map<String, EMConversation> conversations = new HashMap<>();
    private RecyclerView rvList;
    private TextView tvEmpty;
    private ChatUserAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_list, container, false);
    }

    @Override
    protected void initView() {
        rvList = getView().findViewById(R.id.rv_list);
        tvEmpty = getView().findViewById(R.id.tv_empty);
    }

    @Override
    protected void setUpView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter = new ChatUserAdapter(getActivity(), userIds, conversations));
        tvEmpty.setText(emptyText());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before load() so subclasses can simply add; otherwise every resume would append
        // duplicate rows.
        userIds.clear();
        conversations.clear();
        load();
        adapter.notifyDataSetChanged();
        // Decided from userIds alone, after load(), so a page with conversations but no ids still
        // shows the hint.
        tvEmpty.setVisibility(userIds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The hint shown when the list is empty. */
    protected abstract int emptyText();

    /** Fills userIds, and conversations where there are any. */
    protected abstract void load();
}
