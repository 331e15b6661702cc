package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.os.Bundle;

import com.zaltavan.aibanjinsheng.ui.BaseFragment;

/**
 * 业务层 Fragment 基类
 */
public class BaseInteractFragment extends BaseFragment {


    /**
     * Argument key for a topic id.
     */
    public static final String TOPIC_ID="topic_id";
    protected String topicId;
    protected String userID;
    protected String departmentID;
    protected String userRole;
    /**
     * Default page size 20 for subclasses; AllFriendsFragment uses its own size of 10.
     */
    protected int mPageSize = 20; // item 数据条数
    /**
     * Page numbers start at 1.
     */
    protected int mPage = 1; // 页码
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 请求网络数据
     * @param isRefresh true 刷新，false 加载更多
     * @param clearData true 先清空数据，再刷新
     *                  在每个需要加载网络数据的子类里覆写它
     */
    protected void getDataFromNet(boolean needAnim, boolean isRefresh, boolean clearData) {
    }


    /**
     * 刷新fragment(通过点击类型添加)
     */
    protected void refreshByTypeClick() {

    }
}
