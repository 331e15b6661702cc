// Stand-in for the Hyphenate chat SDK/EaseUI, which can't be had here (its native library does not load); in-process.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EMContactManager {

    public List<String> getAllContactsFromServer() throws HyphenateException {
        String user = EMClient.getInstance().requireUser();
        synchronized (EMClient.LOCK) {
            return new ArrayList<String>(EMClient.set(EMClient.contacts, user));
        }
    }

    /** The server accepts every invitation for this app: both accounts become contacts. */
    public void addContact(String username, String reason) throws HyphenateException {
        String user = EMClient.getInstance().requireUser();
        synchronized (EMClient.LOCK) {
            if (!EMClient.accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, "user not found");
            }
            EMClient.set(EMClient.contacts, user).add(username);
            EMClient.set(EMClient.contacts, username).add(user);
        }
    }

    /** The logged-in user's blacklist; empty when nobody is logged in. */
    public List<String> getBlackListUsernames() {
        String user = EMClient.getInstance().getCurrentUser();
        synchronized (EMClient.LOCK) {
            Set<String> s = EMClient.blacklists.get(user);
            return s == null ? new ArrayList<String>() : new ArrayList<String>(s);
        }
    }
}
