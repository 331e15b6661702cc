/*
 * Hosts the message centre: a horizontal row of topic tabs above a pager with one list fragment
 * per tab. initData builds two tabs, topic "1" for consultation and topic "2" for system messages,
 * then the tab row, then the pager, then the pages, in an order that keeps later steps from
 * finding a null adapter. Page swipes update which tab is selected, InteractTopicEvent can switch
 * pages by topic, and MsgCountEvent from the child lists sets each tab's new-message flag. The tab
 * index and the page index must name the same topic, because both lists are built from
 * selectedList in the same order.
 */
package com.zaltavan.aibanjinsheng.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.MsgCountEvent;
import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.ui.message.adapter.InteractTypeAdapter;
import com.zaltavan.aibanjinsheng.ui.message.event.InteractTopicEvent;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageCentreFragment extends BaseFragment {
    @BindView(R.id.recycler_types)
    RecyclerView recyclerTypes;
    @BindView(R.id.main_viewPager)
    SetTouchScrollViewPager mainViewPager;
    Unbinder unbinder;

    /**
     * The same list object is handed to PageAdapter, so changes made in changeFragment are seen by
     * the adapter.
     */
    private ArrayList<BaseInteractFragment> fragmentList;
    private InteractTypeAdapter interactTypeAdapter;
    private PageAdapter fragmentPagerAdapter;
    /**
     * Tab data shared by the tab adapter, the pager listener and the event handlers; index 0 is
     * topic "1" and index 1 is topic "2".
     */
    private List<TopicListResponse.TopicListBean> selectedList;


    public static MessageCentreFragment newInstance() {
        MessageCentreFragment fragment = new MessageCentreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument bundle is not read.
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_centre, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // The first tab starts selected, to match the pager opening on page 0.
        selectedList = new ArrayList<>();
        TopicListResponse.TopicListBean topicListBean1 = new TopicListResponse.TopicListBean();
        topicListBean1.setTopic_id("1");
        topicListBean1.setSelect(true);
        topicListBean1.setTopic_name("资讯消息");
        selectedList.add(topicListBean1);
        TopicListResponse.TopicListBean topicListBean2 = new TopicListResponse.TopicListBean();
        topicListBean2.setTopic_id("2");
        topicListBean2.setTopic_name("系统消息");
        selectedList.add(topicListBean2);
        // initViewPager must run before changeFragment, which calls notifyDataSetChanged on the
        // pager adapter.
        initTypesRecyclerView();
        initViewPager();
        changeFragment();
    }

    private void initTypesRecyclerView() {
        recyclerTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerTypes.setAdapter(interactTypeAdapter = new InteractTypeAdapter(mContext, selectedList));
    }


    private void initViewPager() {
        fragmentList = new ArrayList<>();
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab ends up selected; swiping to page 1 clears tab 0 and selects tab
                // 1.
                for (TopicListResponse.TopicListBean bean : selectedList)
                    bean.setSelect(false);
                selectedList.get(position).setSelect(true);
                interactTypeAdapter.notifyDataSetChanged();
                // Keeps the chosen tab visible in the horizontal row.
                recyclerTypes.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        fragmentPagerAdapter = new PageAdapter(getChildFragmentManager(), fragmentList);
        // Keeps up to 11 pages on each side of the current one, so with two pages both stay
        // created and both lists load at start.
        mainViewPager.setOffscreenPageLimit(11);
        mainViewPager.setScanScroll(true);
        mainViewPager.setAdapter(fragmentPagerAdapter);
        mainViewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onInteractTopicEvent(InteractTopicEvent event) {
        // Events of other types are ignored here.
        if (event.getType() == 4) {
            //切换到特定的页面
            TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
            // The id is turned into a String because the tab beans hold topic ids as text.
            topicListBean.setTopic_id("" + event.getTopicID());
            topicListBean.setTopic_name(event.getTopicName());
            // indexOf finds the tab whose bean equals the one built here; -1 leaves the current
            // page unchanged.
            int index = selectedList.indexOf(topicListBean);
            if (index > -1) {
                mainViewPager.setCurrentItem(index);
            }
        }
    }

    private void changeFragment() {
        fragmentList.clear();
        // One page is added per tab, in tab order; a topic id other than "1" or "2" adds no page.
        for (int i = 0; i < selectedList.size(); i++) {
            TopicListResponse.TopicListBean item = selectedList.get(i);
            switch (item.getTopic_id()) {
                case "1"://资讯
                    fragmentList.add(ConsultationMsgFragment.newInstance(item.getTopic_id()));
                    break;
                case "2"://系统
                    fragmentList.add(SystemMsgFragment.newInstance(item.getTopic_id()));
                    break;
            }
        }
        // Since getItemPosition returns POSITION_NONE, this makes the pager drop its current pages
        // and ask getItem again.
        fragmentPagerAdapter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(0);
    }

    public class PageAdapter extends FragmentStatePagerAdapter {
        /**
         * The fragments list is held by reference, not copied.
         */
        private ArrayList<BaseInteractFragment> fragments = null;

        public PageAdapter(FragmentManager fm, ArrayList<BaseInteractFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Treats every old page as gone on each notifyDataSetChanged, so the pages are rebuilt
            // from the list.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    //更新消息数量
    @Subscribe
    public void changeMsgCount(MsgCountEvent event) {
        // Type 0 sets the flag on tab 0 and any other type sets it on tab 1; "1" marks new
        // messages and "2" marks none.
        if (event.getType() == 0) {//资讯
            if (event.isHasMsg())
                selectedList.get(0).setHava_new("1");
            else
                selectedList.get(0).setHava_new("2");
        } else {
            if (event.isHasMsg())
                selectedList.get(1).setHava_new("1");
            else
                selectedList.get(1).setHava_new("2");
        }
        // Redraws the tab row so the new flag shows.
        interactTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binding created in onCreateView.
        unbinder.unbind();
    }
}
