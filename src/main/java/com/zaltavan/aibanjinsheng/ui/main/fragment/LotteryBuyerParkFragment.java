/*
 * Shows a row of category tabs above a swipeable pager whose pages are chosen from categories
 * fetched over the network. onViewCreated sets up the horizontal RecyclerView over selectedList
 * and the pager over fragmentList, then requests the categories; on a successful reply,
 * selectedList is refilled, its first entry marked selected, and fragmentList rebuilt with one
 * page per known category id. Tabs and pager are tied by position in selectedList: swiping the
 * pager flags entry i for page i, and a LotteryBuyerTypeEvent delivered through Otto moves the
 * pager to the index of the event's entry.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.os.Bundle;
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

import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.lotterybuyer.LotteryBuyerTypeEvent;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoTypeListResponse;
import com.zaltavan.aibanjinsheng.ui.BaseFragment;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.adapter.LotteryTypeAdapter;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment.BuyStrategyFragment;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment.LotteryBuyerInfoListFragment;
import com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment.LotteryBuyerStrategyFragment;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LotteryBuyerParkFragment extends BaseFragment {
  @BindView(R.id.recycler_types)
  RecyclerView recyclerTypes;
  @BindView(R.id.main_viewPager)
  SetTouchScrollViewPager mainViewPager;
  Unbinder unbinder;
  /**
   * Holds the same list object as fragmentList, so changes to that list show in the pager after
   * notifyDataSetChanged.
   */
  private PageAdapter fragmentPagerAdapter;
  private ArrayList<BaseInteractFragment> fragmentList;//Fragments
  private LotteryTypeAdapter lotteryTypeAdapter;
  /**
   * Shared by the tab adapter, the page listener and the reply handler. It is cleared and refilled
   * in place rather than reassigned, which keeps the same object that was handed to
   * LotteryTypeAdapter.
   */
  private List<LotteryBuyerInfoTypeListResponse.DataBean> selectedList = new ArrayList<>();

  private BaseInteractFragment fraChoosLottery;
  private BaseInteractFragment fraBuyLotteryStrategy;
  private BaseInteractFragment fraLotteryBuyerList;

    public LotteryBuyerParkFragment() {
        // Required empty public constructor
    }

  public static LotteryBuyerParkFragment newInstance() {
    return new LotteryBuyerParkFragment();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_direct_meeting, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initTypesRecyclerView();
    initViewPager();
    // The reply uses lotteryTypeAdapter and fragmentPagerAdapter, so the request goes out after
    // both exist.
    getInfoClassify();

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, recyclerTypes and mainViewPager are null until the next onCreateView.
    unbinder.unbind();
  }


  private void initTypesRecyclerView() {
    //热点类型
    recyclerTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    // Kept in a field because the page listener and the reply handler call notifyDataSetChanged on
    // it after selectedList changes.
    recyclerTypes.setAdapter(lotteryTypeAdapter = new LotteryTypeAdapter(mContext, selectedList));
  }



  private void initViewPager() {
    // Empty at first; pages appear only once changeFragment fills it from a successful reply.
    fragmentList = new ArrayList<>();

    //切换标签点击事件
    mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Clears every flag before setting one, so swiping to page 2 leaves only
        // selectedList.get(2) flagged.
        for (LotteryBuyerInfoTypeListResponse.DataBean bean : selectedList) {
          bean.setSelect(false);
        }
        selectedList.get(position).setSelect(true);
        lotteryTypeAdapter.notifyDataSetChanged();
        // Brings the matching tab into view when it lies outside the visible part of the row.
        recyclerTypes.scrollToPosition(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    fragmentPagerAdapter = new PageAdapter(getChildFragmentManager(), fragmentList);
    // Keeps up to 11 pages on each side of the current one alive instead of destroying them while
    // swiping.
    mainViewPager.setOffscreenPageLimit(11);
    mainViewPager.setScanScroll(true);
    mainViewPager.setAdapter(fragmentPagerAdapter);
    mainViewPager.setCurrentItem(0);


  }



  /**
   * 一级目录点击事件
   */
  @Subscribe
  public void onLotteryBuyerTypeEvent(LotteryBuyerTypeEvent event) {
    LotteryBuyerInfoTypeListResponse.DataBean topicListBean = event.getDataBean();
    // indexOf compares with DataBean.equals, so the event must carry an entry equal to one in
    // selectedList; otherwise index is -1 and the pager stays put.
    int index = selectedList.indexOf(topicListBean);
    if (index > -1) {
      // When the index differs from the current page, this fires onPageSelected, which updates the
      // tab flags, so the handler does not touch them itself.
      mainViewPager.setCurrentItem(index);
    }
  }

  /**
   * Rebuilds the pages from selectedList: ids 76, 77 and 78 each map to their own page class and
   * any other id adds no page, so categories with ids 76, 99 and 78 yield two pages.
   */
  private void changeFragment() {
    fragmentList.clear();
    for (int i = 0; i < selectedList.size(); i++) {
      LotteryBuyerInfoTypeListResponse.DataBean item = selectedList.get(i);
      int topicId = item.getId();
      switch (topicId) {
        case 76:
          fragmentList.add(BuyStrategyFragment.newInstance(topicId));
          break;
        case 77:
          fragmentList.add(LotteryBuyerStrategyFragment.newInstance(topicId));
          break;
        case 78:
          fragmentList.add(LotteryBuyerInfoListFragment.newInstance(topicId));
          break;

      }

    }
    // Must follow the rebuild of fragmentList; the pager reads getCount and getItem again only
    // after this call.
    fragmentPagerAdapter.notifyDataSetChanged();
    mainViewPager.setCurrentItem(0);
    // The empty check covers a reply whose categories carry none of the known ids; only the first
    // page gets refreshByTypeClick.
    if (!fragmentList.isEmpty()) {
      fragmentList.get(0).refreshByTypeClick();
    }
  }


  /**
   * 获取一级目录
   */
  private void getInfoClassify() {

    // Only code 1 counts as success; any other code shows the reply's msg as a toast and leaves
    // the tabs and pages as they were.
    Consumer<LotteryBuyerInfoTypeListResponse> onNext = new Consumer<LotteryBuyerInfoTypeListResponse>() {
      @Override
      public void accept(LotteryBuyerInfoTypeListResponse response) throws Exception {
        // A reply that comes after the view was destroyed finds nothing to show.
        if (mainViewPager == null) {
          return;
        }
        if (null != response) {
          if (response.getCode() == 1) {//code不为1，错误信息
            //设置数据
            selectedList.clear();
            if (response.getData() != null && response.getData().size() > 0) {
              selectedList.addAll(response.getData());
              if (selectedList.size() > 0) {
                selectedList.get(0).setSelect(true);
              }
            }
            lotteryTypeAdapter.notifyDataSetChanged();
            changeFragment();

          } else {
            MyToast.showShort(response.getMsg());
          }
        }
      }
    };
    // Request failures arrive here; the toast appends the exception message, which shows as the
    // text null when the message is null.
    Consumer<Throwable> onError = new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        MyToast.showShort("获取分类失败" + throwable.getMessage());
      }
    };
    APIRequestUtil.getInfoClassify(onNext, onError);
  }


  /**
   * Reads the shared fragmentList on every call instead of keeping its own copy.
   */
  public class PageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseInteractFragment> fragments = null;

    public PageAdapter(FragmentManager fm, ArrayList<BaseInteractFragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
      // Hands out the instance already in the list; the pager calls this only for a position it
      // holds no fragment for.
      return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
      // Marks every page as stale on each notifyDataSetChanged, so all pages are rebuilt from the
      // current list rather than matched to their old positions.
      return POSITION_NONE;
    }

    @Override
    public int getCount() {
      return fragments.size();
    }
  }

}
