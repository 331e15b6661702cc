/*
 * Main screen with a bottom bar of five tabs built in code from TAB_NAMES and TAB_ICONS, which
 * must stay the same length and in the same order. selectTab creates each tab's fragment through
 * newFragment on demand, swaps fragments in a single transaction, then updates the tab highlight
 * and the title. Event-bus subscriptions close the screen on logout and turn member-row events
 * into navigation or friend requests. The search button opens the screening screen.
 */
package com.zaltavan.aibanjinsheng.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.LogoutEvent;
import com.zaltavan.aibanjinsheng.event.makefriend.FriendsInfoEvent;
import com.zaltavan.aibanjinsheng.event.makefriend.MakeFriendEvent;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.main.fragment.AllFriendsFragment;
import com.zaltavan.aibanjinsheng.ui.main.fragment.ChatFragment;
import com.zaltavan.aibanjinsheng.ui.main.fragment.LotteryBuyerParkFragment;
import com.zaltavan.aibanjinsheng.ui.main.fragment.MineFragment;
import com.zaltavan.aibanjinsheng.ui.main.fragment.SameCityFriendsFragment;
import com.zaltavan.aibanjinsheng.ui.personalcenter.FriendRequest;

/**
 * 主界面: the bottom tab bar; each tab's fragment is added on its first selection and then shown or hidden.
 */
public class MainActivity extends BaseActivity {

    /**
     * Each index here lines up with TAB_ICONS and with the matching case in newFragment.
     */
    private static final String[] TAB_NAMES = {"会员", "同城", "资讯", "聊天", "我的"};
    private static final int[] TAB_ICONS = {R.mipmap.tab_member, R.mipmap.tab_city, R.mipmap.tab_park,
            R.mipmap.tab_chat, R.mipmap.tab_mine};

    private LinearLayout linTabs;
    /**
     * One slot per tab, each null until that tab is first selected.
     */
    private Fragment[] fragments = new Fragment[TAB_NAMES.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        linTabs = findViewById(R.id.lin_tabs);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            // A color state list, so the text color follows the selected state that selectTab
            // sets.
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, TAB_ICONS[i], 0, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 with weight 1 splits the bar into five equal parts.
            linTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Selecting tab 0 here is what puts the first fragment on screen.
        selectTab(0);
        setRight1Btn(R.mipmap.top_right_search);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        hideLeft1Btn();
    }

    /**
     * Index 4, and any value outside 0 to 3, falls to the default and gives MineFragment.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return AllFriendsFragment.newInstance();
            case 1:
                return SameCityFriendsFragment.newInstance();
            case 2:
                return LotteryBuyerParkFragment.newInstance();
            case 3:
                return ChatFragment.newInstance();
            default:
                return new MineFragment();
        }
    }

    public void selectTab(int index) {
        // Tapping the visible tab again does nothing, so its fragment is neither re-added nor
        // shown again.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            ft.add(R.id.fl_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        // The transaction is allowed to go through even after state was saved, at the cost of
        // losing this change if the activity is later restored.
        ft.commitAllowingStateLoss();
        // Every child is visited so only the chosen tab stays selected; selecting 2 clears 0, 1, 3
        // and 4.
        for (int i = 0; i < linTabs.getChildCount(); i++) {
            linTabs.getChildAt(i).setSelected(i == index);
        }
        current = index;
        setTitle(TAB_NAMES[index]);
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        finish();
    }

    /** Title-bar search: the screening form. */
    @Override
    protected void doRight1() {
        mAppNavigator.gotoScreenConditionsScreen();
    }

    /** A member row's avatar: that member's page. */
    @Subscribe
    public void onFriendsInfoEvent(FriendsInfoEvent event) {
        // The member id is passed on as a string.
        mAppNavigator.gotoPersonalCenterScreen(event.getBean().getId() + "");
    }

    /** "加好友" on a member row (type 0): the friend request. */
    @Subscribe
    public void onMakeFriendEvent(MakeFriendEvent event) {
        // Events of any other type are ignored here.
        if (event.getType() == 0) {
            new FriendRequest(this).addFriend(event.getBean().getId() + "");
        }
    }
}
