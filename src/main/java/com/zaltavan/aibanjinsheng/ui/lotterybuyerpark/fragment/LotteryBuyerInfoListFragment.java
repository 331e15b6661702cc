package com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment;

/**
 * 彩民资讯 (category 78): the article list of BuyStrategyFragment.
 */
public class LotteryBuyerInfoListFragment extends BuyStrategyFragment {

    /**
     * Goes through withTopic so the category lands in the arguments that BuyStrategyFragment
     * reads.
     */
    public static LotteryBuyerInfoListFragment newInstance(int topicId) {
        return withTopic(new LotteryBuyerInfoListFragment(), topicId);
    }
}
