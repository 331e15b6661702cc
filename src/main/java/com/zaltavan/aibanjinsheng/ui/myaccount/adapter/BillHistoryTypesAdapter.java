/*
 * Fixes TopicTypesAdapter's third constructor argument to 2 for the bill history tabs; all other
 * behaviour is inherited.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount.adapter;

import android.content.Context;

import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.adapter.TopicTypesAdapter;

import java.util.List;

/**
 * Bill history tabs; posts InteractTopicEvent type 2.
 */
public class BillHistoryTypesAdapter extends TopicTypesAdapter {

    public BillHistoryTypesAdapter(Context context, List<TopicListResponse.TopicListBean> list) {
        super(context, list, 2);
    }
}
