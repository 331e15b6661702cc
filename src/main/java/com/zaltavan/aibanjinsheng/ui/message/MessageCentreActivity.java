/*
 * Shows a message centre with two fixed tabs, consultation (id "1") and system (id "2"), as a
 * horizontal tab strip above a pager of matching fragments. initData builds things in a set order:
 * selectedList, then the tab strip, then the pager, then the fragments. That order matters because
 * changeFragment fills the list that the pager adapter already holds. Swiping a page moves the tab
 * highlight, and bus events can switch pages by topic id or set a tab's new-message flag.
 * selectedList is shared by the tab adapter, the pager callback and both event handlers, and its
 * positions stand for pager pages.
 */
package com.zaltavan.aibanjinsheng.ui.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.MsgCountEvent;
import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.ui.message.adapter.InteractTypeAdapter;
import com.zaltavan.aibanjinsheng.ui.message.event.InteractTopicEvent;
import com.zaltavan.aibanjinsheng.ui.message.fragment.ConsultationMsgFragment;
import com.zaltavan.aibanjinsheng.ui.message.fragment.SystemMsgFragment;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageCentreActivity extends BaseActivity {
    @BindView(R.id.recycler_types)
    RecyclerView recyclerTypes;
    @BindView(R.id.main_viewPager)
    SetTouchScrollViewPager mainViewPager;
    private InteractTypeAdapter interactTypeAdapter;
    private PageAdapter fragmentPagerAdapter;
    private ArrayList<BaseInteractFragment> fragmentList;
    /**
     * Tab beans in display order; position i is page i in the pager and item i in the tab strip.
     */
    private List<TopicListResponse.TopicListBean> selectedList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, which uses recyclerTypes and mainViewPager at once.
        ButterKnife.bind(this);
        setTitle("消息中心");
        initData();
    }

    private void initData() {
        selectedList = new ArrayList<>();
        TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
        topicListBean.setTopic_id("1");
        topicListBean.setSelect(true);
        topicListBean.setTopic_name("资讯消息");
        selectedList.add(topicListBean);

        topicListBean = new TopicListResponse.TopicListBean();
        topicListBean.setTopic_id("2");
        topicListBean.setTopic_name("系统消息");
        selectedList.add(topicListBean);

        initTypesRecyclerView();
        initViewPager();
        changeFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message_centre;
    }

    private void initTypesRecyclerView() {

        recyclerTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The tab adapter gets selectedList itself, so flags changed here show after
        // notifyDataSetChanged.
        interactTypeAdapter = new InteractTypeAdapter(mContext, selectedList);
        recyclerTypes.setAdapter(interactTypeAdapter);

    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // Clears every flag first so only one tab stays highlighted; e.g. swiping to page
                // 1 leaves tab 0 false and tab 1 true. position must be below selectedList.size().
                for (TopicListResponse.TopicListBean topicListBean : selectedList) {
                    topicListBean.setSelect(false);
                }
                selectedList.get(position).setSelect(true);
                interactTypeAdapter.notifyDataSetChanged();
                recyclerTypes.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        fragmentPagerAdapter = new PageAdapter(getSupportFragmentManager(), fragmentList);
        // Keeps up to 11 pages on each side of the current one, which covers both pages of the
        // two-tab list.
        mainViewPager.setOffscreenPageLimit(11);
        mainViewPager.setScanScroll(true);
        mainViewPager.setAdapter(fragmentPagerAdapter);
        mainViewPager.setCurrentItem(0);
    }

    /**
     * 切换到事件对应的页面
     */
    @Subscribe
    public void onInteractTopicEvent(InteractTopicEvent event) {
        // Only type 4 switches pages. The topic id is made a string to match the ids set in
        // initData, e.g. topicID 2 gives "2", index 1, page 1. An unlisted id leaves the page
        // unchanged.
        if (event.getType() == 4) {
            TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
            topicListBean.setTopic_id("" + event.getTopicID());
            topicListBean.setTopic_name(event.getTopicName());
            // indexOf relies on TopicListBean.equals, which compares topic ids, so a fresh bean
            // with a listed id matches.
            int index = selectedList.indexOf(topicListBean);
            if (index > -1) {
                mainViewPager.setCurrentItem(index);
            }
        }
    }


    /**
     * viewpage消息列表变化
     */
    private void changeFragment() {
        // Ids other than "1" and "2" get no fragment, and then tab and page positions would stop
        // lining up.
        fragmentList.clear();
        for (int i = 0; i < selectedList.size(); i++) {
            TopicListResponse.TopicListBean topicListBean = selectedList.get(i);
            switch (topicListBean.getTopic_id()) {
                case "1":
                    fragmentList.add(ConsultationMsgFragment.newInstance(topicListBean.getTopic_id()));
                    break;

                case "2":
                    fragmentList.add(SystemMsgFragment.newInstance(topicListBean.getTopic_id()));
                    break;

                default:
                    break;
            }
        }
        // getItemPosition returns POSITION_NONE, so every cached page is dropped and rebuilt; the
        // pager then returns to page 0.
        fragmentPagerAdapter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(0);
    }

    @Subscribe
    public void changeMsgCount(MsgCountEvent event) {
        // Type 0 updates the consultation tab at index 0, and any other type updates the system
        // tab at index 1. hava_new is "1" when there are new messages and "2" otherwise; e.g. type
        // 5 with none sets tab 1 to "2". Both tabs must exist.
        if (event.getType() == 0) {
            if (event.isHasMsg()) {
                selectedList.get(0).setHava_new("1");
            } else {
                selectedList.get(0).setHava_new("2");
            }
        } else {
            if (event.isHasMsg()) {
                selectedList.get(1).setHava_new("1");
            } else {
                selectedList.get(1).setHava_new("2");
            }
        }
        interactTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the fragment instances already built in changeFragment rather than creating new
     * ones. It reads its size from the shared list.
     */
    public class PageAdapter extends FragmentStatePagerAdapter {
        private ArrayList<BaseInteractFragment> fragments = null;

        public PageAdapter(FragmentManager fm, ArrayList<BaseInteractFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            //这个方法用来告诉ViewPager数据发生变化了，需要重载
            //总是返回空，让viewPager知道缓存中的View已经过期
            //返回空表示View无效，要 remove
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

    }
}
