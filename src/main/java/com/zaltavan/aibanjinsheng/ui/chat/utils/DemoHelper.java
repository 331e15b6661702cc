package com.zaltavan.aibanjinsheng.ui.chat.utils;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.zaltavan.aibanjinsheng.ui.chat.domain.RobotUser;
import com.zaltavan.aibanjinsheng.ui.chat.parse.UserProfileManager;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Chat helper: sets up the chat SDK and keeps the chat user, contacts (members who are chat
 * contacts) and robots (the other members) in memory.
 */
public class DemoHelper {

    /**
     * Told when a contact sync from the member list ends; called on the syncing thread.
     */
    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    private static DemoHelper instance;
    private String username;
    private UserProfileManager userProManager = new UserProfileManager();
    /**
     * Concurrent maps and the copy-on-write list let one thread iterate while another updates
     * them.
     */
    private final Map<String, EaseUser> contactList = new ConcurrentHashMap<String, EaseUser>();
    private final Map<String, RobotUser> robotList = new ConcurrentHashMap<String, RobotUser>();
    private final List<DataSyncListener> syncContactsListeners = new CopyOnWriteArrayList<DataSyncListener>();

    private DemoHelper() {
    }

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        // Debug mode is turned on only when EaseUI's init returns true.
        if (EaseUI.getInstance().init(context, options)) {
            EMClient.getInstance().setDebugMode(true);
        }
    }

    public void setCurrentUserName(String username) {
        this.username = username;
    }

    /**
     * The name set at start, else the logged-in chat user.
     */
    public String getCurrentUserName() {
        // reset() nulls the name, so after logout this falls back to the SDK's user.
        return username != null ? username : EMClient.getInstance().getCurrentUser();
    }

    public UserProfileManager getUserProfileManager() {
        return userProManager;
    }

    /**
     * Logs out of chat; on success the caches are cleared before the callback.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Caches are cleared before the caller's onSuccess, so that callback already sees
                // empty lists. On error nothing is cleared.
                reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /**
     * Entries are put by user name: a name already present is replaced and none are removed.
     */
    public void updateContactList(List<EaseUser> users) {
        for (EaseUser user : users) {
            contactList.put(user.getUsername(), user);
        }
    }

    public void addSyncContactListener(DataSyncListener listener) {
        syncContactsListeners.add(listener);
    }

    public void removeSyncContactListener(DataSyncListener listener) {
        syncContactsListeners.remove(listener);
    }

    public void notifyContactsSyncListener(boolean success) {
        // Listeners run in order on the caller's thread; the copy-on-write list lets one remove
        // itself during the loop.
        for (DataSyncListener listener : syncContactsListeners) {
            listener.onSyncComplete(success);
        }
    }

    public Map<String, RobotUser> getRobotList() {
        // The live map, so callers see later updates and can change it.
        return robotList;
    }

    public void updateRobotUserList(List<RobotUser> robots) {
        for (RobotUser robot : robots) {
            robotList.put(robot.getUsername(), robot);
        }
    }

    /**
     * The logged-in user's chat contacts by user name, matched to the server's list (contacts
     * added since appear, keeping the nick and avatar known from the member list). Without a
     * login the cache is returned as it is.
     */
    public Map<String, EaseUser> getContactList() {
        try {
            List<String> names = EMClient.getInstance().contactManager().getAllContactsFromServer();
            // Example: cache {a, b}, server [b, c] leaves b with its old data, drops a, and adds c
            // with the robot's nick and avatar if there is one.
            Set<String> server = new HashSet<String>(names);
            contactList.keySet().retainAll(server);
            for (String name : names) {
                // Existing entries are not refreshed; only names missing from the cache are added.
                if (!contactList.containsKey(name)) {
                    EaseUser user = new EaseUser(name);
                    RobotUser robot = robotList.get(name);
                    if (robot != null) {
                        user.setNickname(robot.getNickname());
                        user.setAvatar(robot.getAvatar());
                    }
                    contactList.put(name, user);
                }
            }
        } catch (HyphenateException e) {
            // not logged in: keep the cache
        }
        return contactList;
    }

    /**
     * A contact or robot with this name, else a bare user; for showing nick and avatar.
     */
    public EaseUser getUserInfo(String username) {
        // A contact wins over a robot of the same name. An unknown name gets a new bare user each
        // call, and it is never stored.
        EaseUser user = contactList.get(username);
        if (user == null) {
            user = robotList.get(username);
        }
        return user != null ? user : new EaseUser(username);
    }

    private void reset() {
        username = null;
        // A new object, so a reference taken before logout still holds the old nick and avatar.
        userProManager = new UserProfileManager();
        contactList.clear();
        robotList.clear();
    }
}
