package com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.fragment;

/**
 * 彩民攻略 (category 77): the article list of BuyStrategyFragment.
 */
public class LotteryBuyerStrategyFragment extends BuyStrategyFragment {

    /**
     * Goes through withTopic so the category lands in the arguments that BuyStrategyFragment
     * reads.
     */
    public static LotteryBuyerStrategyFragment newInstance(int topicId) {
        return withTopic(new LotteryBuyerStrategyFragment(), topicId);
    }
}
