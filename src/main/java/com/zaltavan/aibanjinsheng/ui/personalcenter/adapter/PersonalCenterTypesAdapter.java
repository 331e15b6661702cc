/*
 * Inherits all of TopicTypesAdapter's tab behaviour and only passes 3 as the third constructor
 * argument, which sets it apart from the bill history tabs that pass 2.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter.adapter;

import android.content.Context;

import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.adapter.TopicTypesAdapter;

import java.util.List;

/**
 * Tabs of the member page; posts InteractTopicEvent type 3.
 */
public class PersonalCenterTypesAdapter extends TopicTypesAdapter {

    public PersonalCenterTypesAdapter(Context context, List<TopicListResponse.TopicListBean> list) {
        super(context, list, 3);
    }
}
