package com.zaltavan.aibanjinsheng.ui.main.adapter;

import android.content.Context;

import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.adapter.TopicTypesAdapter;

import java.util.List;

/**
 * Tab strip of the chat tab; a tap posts InteractTopicEvent type 1.
 */
public class ChatInteractTypeAdapter extends TopicTypesAdapter {

    public ChatInteractTypeAdapter(Context context, List<TopicListResponse.TopicListBean> list) {
        // All behavior comes from TopicTypesAdapter; this class only fixes the type argument to 1.
        super(context, list, 1);
    }
}
