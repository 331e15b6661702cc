package com.zaltavan.aibanjinsheng.ui.message.adapter;

import android.content.Context;

import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.adapter.TopicTypesAdapter;

import java.util.List;

/**
 * Tab strip of the message centre; a tap posts InteractTopicEvent type 4.
 */
public class InteractTypeAdapter extends TopicTypesAdapter {

    public InteractTypeAdapter(Context context, List<TopicListResponse.TopicListBean> list) {
        // 4 is the type its InteractTopicEvents carry, and subscribers filter on it.
        super(context, list, 4);
    }
}
