// Stand-in for the Hyphenate chat SDK/EaseUI, which can't be had here (its native library does not load); in-process.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The client, and the "server" it talks to: JVM-wide accounts (user -> password), contacts
 * (symmetric), blacklists and each account's conversations. All server state is guarded by LOCK.
 */
public class EMClient {
    static final Object LOCK = new Object();
    static final Map<String, String> accounts = new HashMap<String, String>();
    static final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
    static final Map<String, Set<String>> blacklists = new HashMap<String, Set<String>>();
    static final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();

    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;
    private boolean debugMode;

    public static EMClient getInstance() {
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new HyphenateException(EMError.USER_ILLEGAL_ARGUMENT, "illegal user name or password");
        }
        synchronized (LOCK) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
            }
            accounts.put(username, password);
        }
    }

    /** Checks the account on a background thread and calls back there, as the SDK does. */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread("EMClient-login") {
            public void run() {
                int code = 0;
                String error = null;
                synchronized (LOCK) {
                    if (currentUser != null) {
                        code = EMError.USER_ALREADY_LOGIN;
                        error = "user already login";
                    } else if (!accounts.containsKey(username)) {
                        code = EMError.USER_NOT_FOUND;
                        error = "user not found";
                    } else if (!accounts.get(username).equals(password)) {
                        code = EMError.USER_AUTHENTICATION_FAILED;
                        error = "invalid password";
                    } else {
                        currentUser = username;
                    }
                }
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, error);
                }
            }
        }.start();
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        new Thread("EMClient-logout") {
            public void run() {
                currentUser = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }.start();
    }

    /** The logged-in user, or "" when nobody is logged in. */
    public String getCurrentUser() {
        String user = currentUser;
        return user == null ? "" : user;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    String requireUser() throws HyphenateException {
        String user = currentUser;
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return user;
    }

    /** The server-side set of user's entries in sets; call holding LOCK. */
    static Set<String> set(Map<String, Set<String>> sets, String user) {
        Set<String> s = sets.get(user);
        if (s == null) {
            s = new LinkedHashSet<String>();
            sets.put(user, s);
        }
        return s;
    }

    /** user's conversation with peer, made when missing; call holding LOCK. */
    static EMConversation conversation(String user, String peer) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversations.put(user, map);
        }
        EMConversation c = map.get(peer);
        if (c == null) {
            c = new EMConversation(peer);
            map.put(peer, c);
        }
        return c;
    }
}
