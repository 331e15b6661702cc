/*
 * Shows order history as two pages, payments and friends' orders, with a horizontal tab strip
 * above a pager. Both views are driven by selectedList: the strip's adapter draws its beans, and
 * changeFragment builds one fragment per bean by topic id. Page changes move the selected flag, so
 * the strip follows the pager. An Otto event of type 2 can also jump to a tab by matching it
 * against selectedList. initData builds the list before the strip and pager are set up, and
 * initViewPager must run before changeFragment, which needs the list and adapter it creates.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount;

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
import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.main.fragment.BaseInteractFragment;
import com.zaltavan.aibanjinsheng.ui.message.event.InteractTopicEvent;
import com.zaltavan.aibanjinsheng.ui.myaccount.adapter.BillHistoryTypesAdapter;
import com.zaltavan.aibanjinsheng.ui.myaccount.fragment.FriendsOrderFragment;
import com.zaltavan.aibanjinsheng.ui.myaccount.fragment.PaymentOrderFragment;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_bill_types)
    RecyclerView rvBillTypes;
    @BindView(R.id.main_viewPager)
    SetTouchScrollViewPager mainViewPager;

    BillHistoryTypesAdapter historyTypesAdapter;
    private PageAdapter fragmentPagerAdapter;
    /**
     * Shared by reference with PageAdapter, so the pager sees the clearing and refilling done
     * here.
     */
    private ArrayList<BaseInteractFragment> fragmentList;
    private List<TopicListResponse.TopicListBean> selectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("订单历史");
        initData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_bill_history;
    }

    private void initData() {

        selectedList = new ArrayList<>();

        TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
        topicListBean.setTopic_id("1");
        topicListBean.setTopic_name("支付订单");
        // Only the first tab starts selected, matching the pager's first page.
        topicListBean.setSelect(true);
        selectedList.add(topicListBean);

        TopicListResponse.TopicListBean topicListBean1 = new TopicListResponse.TopicListBean();
        topicListBean1.setTopic_id("2");
        topicListBean1.setTopic_name("好友订单");
        selectedList.add(topicListBean1);

        initTypesRecyclerView();
        initViewPager();
        changeFragment();
    }

    private void changeFragment() {
        fragmentList.clear();
        // Each bean adds one fragment, but only for ids "1" and "2"; any other id adds none, which
        // would leave pages and selectedList out of step by index.
        for (int i = 0; i < selectedList.size(); i++) {
            TopicListResponse.TopicListBean topicListBean = selectedList.get(i);
            String topicId = topicListBean.getTopic_id();
            switch (topicId) {
                case "1":
                    fragmentList.add(PaymentOrderFragment.newInstance());
                    break;
                case "2":
                    fragmentList.add(FriendsOrderFragment.newInstance());
                    break;
            }
        }
        // Because the adapter returns POSITION_NONE, this makes the pager drop its old pages and
        // take the new fragments.
        fragmentPagerAdapter.notifyDataSetChanged();
        mainViewPager.setCurrentItem(0);
    }

    private void initViewPager() {

        fragmentList = new ArrayList<>();

        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (TopicListResponse.TopicListBean bean : selectedList) {
                    bean.setSelect(false);
                }

                // Assumes the page index equals the list index, which holds while every bean maps
                // to exactly one fragment.
                selectedList.get(position).setSelect(true);
                historyTypesAdapter.notifyDataSetChanged();
                rvBillTypes.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragmentPagerAdapter = new PageAdapter(getSupportFragmentManager(), fragmentList);
        // Keeps up to 11 pages on each side alive, so with two tabs no page is destroyed when
        // switching.
        mainViewPager.setOffscreenPageLimit(11);
        mainViewPager.setScanScroll(true);
        mainViewPager.setAdapter(fragmentPagerAdapter);
        //保证 第一个页面被点击了
        mainViewPager.setCurrentItem(0);
    }

    private void initTypesRecyclerView() {
        rvBillTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvBillTypes.setAdapter(historyTypesAdapter = new BillHistoryTypesAdapter(mContext, selectedList));
    }

    //viewPager选择切换
    @Subscribe
    public void onInteractTopicEvent(InteractTopicEvent event) {
        // Only type 2 events switch tabs here; others are ignored.
        if (event.getType() == 2) {
            TopicListResponse.TopicListBean topicListBean = new TopicListResponse.TopicListBean();
            // The id is turned into a string to compare with the string ids set in initData.
            topicListBean.setTopic_id(event.getTopicID() + "");
            topicListBean.setTopic_name(event.getTopicName());
            // The match depends on how TopicListBean defines equals, since this bean is a new
            // object with only id and name set; -1 means no tab matched and the page stays.
            int index = selectedList.indexOf(topicListBean);
            if (index > -1) {
                mainViewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Serves fragments straight from the shared list; size and order come from whatever
     * changeFragment last built.
     */
    public class PageAdapter extends FragmentStatePagerAdapter {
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
            // Reporting every page as gone forces a full rebuild on each notifyDataSetChanged, so
            // a refilled list is not shown with old fragments.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
