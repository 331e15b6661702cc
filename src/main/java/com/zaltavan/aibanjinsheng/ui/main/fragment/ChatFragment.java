/*
 * Builds the chat screen: a horizontal strip of two tabs above a swipeable pager that holds a
 * conversation list and a contact list. selectedList feeds both. The strip's adapter draws it, and
 * changeFragment turns each entry into a page, so tab i and page i must stay aligned. Swiping
 * moves the selected flag in the list and redraws the strip. An InteractTopicEvent of type 1 moves
 * the pager to the tab equal to a bean built from the event.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;
import com.zaltavan.aibanjinsheng.ui.chat.fragment.ContactListFragment;
import com.zaltavan.aibanjinsheng.ui.chat.fragment.ConversationListFragment;
import com.zaltavan.aibanjinsheng.ui.main.adapter.ChatInteractTypeAdapter;
import com.zaltavan.aibanjinsheng.ui.message.event.InteractTopicEvent;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面
 */
public class ChatFragment extends BaseFragment {

    @BindView(R.id.recycler_types)
    RecyclerView recyclerTypes;
    ChatInteractTypeAdapter interactTypeAdapter;
    @BindView(R.id.main_viewPager)
    SetTouchScrollViewPager mainViewPager;
    Unbinder unbinder;
    private PageAdapter fragmentPagerAdapter;
    private ArrayList<EaseBaseFragment> fragmentList;
    /**
     * Tab models shared with ChatInteractTypeAdapter. Their order is the page order, and exactly
     * one has its select flag set after initData or after any swipe.
     */
    private List<TopicListResponse.TopicListBean> selectedList;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // The two tabs get ids "1" and "2", the only ids changeFragment turns into pages; only the
        // first tab starts selected.
        selectedList = new ArrayList<>();
        TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
        topicListBean.setTopic_id("1");
        topicListBean.setTopic_name("聊天记录");
        topicListBean.setSelect(true);
        selectedList.add(topicListBean);
        topicListBean = new TopicListResponse.TopicListBean();
        topicListBean.setTopic_id("2");
        topicListBean.setTopic_name("我的好友");
        selectedList.add(topicListBean);
        // The order matters. onPageSelected needs interactTypeAdapter from the first call, and
        // changeFragment needs fragmentList and the pager adapter from the second.
        initTypesRecyclerView();
        initViewPager();
        changeFragment();
    }

    /*recyclerview数据类型*/
    private void initTypesRecyclerView() {
        recyclerTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerTypes.setAdapter(interactTypeAdapter = new ChatInteractTypeAdapter(mContext, selectedList));
    }


    /**
     * 初始化 ViewPager
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to page 1 clears the first tab's flag and sets the second's. It
                // then redraws the strip and scrolls the strip so that tab is shown.
                for (final TopicListResponse.TopicListBean bean : selectedList) {
                    bean.setSelect(false);
                }
                selectedList.get(position).setSelect(true);
                interactTypeAdapter.notifyDataSetChanged();
                recyclerTypes.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter keeps this same list object, so changeFragment can refill fragmentList and
        // then notify.
        fragmentPagerAdapter = new PageAdapter(getChildFragmentManager(), fragmentList);
        //预加载的页面个数
        mainViewPager.setOffscreenPageLimit(11);
        //设置false,禁用翻页滑动
        mainViewPager.setScanScroll(true);
        mainViewPager.setAdapter(fragmentPagerAdapter);
        mainViewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onInteractTopicEvent(InteractTopicEvent event) {
        // Only type 1 events move the pager. A topic not found among the tabs (index -1) leaves
        // the current page in place.
        if (event.getType() == 1) {
            TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
            topicListBean.setTopic_id(event.getTopicID() + "");
            topicListBean.setTopic_name(event.getTopicName());
            // Finding the tab relies on TopicListBean equality, which compares topic ids only, so
            // a new bean with a listed id finds its tab.
            int index = selectedList.indexOf(topicListBean);
            if (index > -1) {
                mainViewPager.setCurrentItem(index);
            }
        }
    }

    /*ViewPager适配器*/
    public class PageAdapter extends FragmentStatePagerAdapter {

        private ArrayList<EaseBaseFragment> fragments = null;

        public PageAdapter(FragmentManager fm, ArrayList<EaseBaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every current page is gone on each
            // notifyDataSetChanged. So after changeFragment, the pager drops the old fragments and
            // asks getItem for the new ones.
            return POSITION_NONE;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /*切换分类*/
    private void changeFragment() {
        // Rebuilds every page with new fragment instances. For example, ids "1" and "2" give a
        // ConversationListFragment at 0 and a ContactListFragment at 1. An entry with any other id
        // adds no page, so page and tab indexes match only while every id is "1" or "2".
        fragmentList.clear();
        for (int i = 0; i < selectedList.size(); i++) {
            final TopicListResponse.TopicListBean item = selectedList.get(i);
            String topicId = item.getTopic_id();
            switch (topicId) {
                case "1":
                    fragmentList.add(new ConversationListFragment());
                    break;
                case "2":
                    fragmentList.add(new ContactListFragment());
                    break;
                default:
                    break;
            }
        }
        fragmentPagerAdapter.notifyDataSetChanged();
        //重置位置
        mainViewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
