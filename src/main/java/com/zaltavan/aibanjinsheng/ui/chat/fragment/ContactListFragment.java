/*
 * Fills the page with the names from DemoHelper.getContactList in natural String order;
 * conversations stays empty, so contact rows show no message, time or unread count.
 */
package com.zaltavan.aibanjinsheng.ui.chat.fragment;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;

import java.util.Collections;

/**
 * 我的好友: the user's chat contacts.
 */
public class ContactListFragment extends ChatUserListFragment {

    @Override
    protected int emptyText() {
        return R.string.chat_no_contact;
    }

    @Override
    protected void load() {
        // getContactList asks the server for the contacts first and falls back to the cache
        // without a login.
        userIds.addAll(DemoHelper.getInstance().getContactList().keySet());
        Collections.sort(userIds);
    }
}
