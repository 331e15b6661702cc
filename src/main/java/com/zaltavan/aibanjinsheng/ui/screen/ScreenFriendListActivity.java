package com.zaltavan.aibanjinsheng.ui.screen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.makefriend.MakeFriendEvent;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.personalcenter.FriendRequest;
import com.zaltavan.aibanjinsheng.ui.screen.adapter.ScreenFriendsAdapter;

/**
 * 筛选结果: the members of a screening search, passed in as "datas".
 */
public class ScreenFriendListActivity extends BaseActivity {

    @BindView(R.id.xrv_screen_friends)
    XRecyclerView xrvScreenFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("筛选结果");
        // The "datas" extra must hold an AllMemberResponse; its data list feeds the adapter
        // without a null check.
        AllMemberResponse response = (AllMemberResponse) getIntent().getSerializableExtra("datas");
        xrvScreenFriends.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more are off, so the list shows only what the search returned.
        xrvScreenFriends.setPullRefreshEnabled(false);
        xrvScreenFriends.setLoadingMoreEnabled(false);
        xrvScreenFriends.setAdapter(new ScreenFriendsAdapter(this, response.getData()));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_screen_friend_list;
    }

    /**
     * "加好友" on a result row (type 1).
     */
    @Subscribe
    public void makeFriend(MakeFriendEvent event) {
        // Other MakeFriendEvent types are ignored by this screen.
        if (event.getType() == 1) {
            // The member id is sent as text.
            new FriendRequest(this).addFriend(event.getBean().getId() + "");
        }
    }
}
