// Stand-in for Tencent IM (not served, native): the app's client of the in-process IM hub (V2TIMHub); results and
// events arrive on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Routes login, group and C2C calls through V2TIMHub's shared state and posts every callback and
 * listener event to the main looper. This stub differs from the real SDK, which talks to the IM
 * server: initSDK ignores the context, sdkAppID and config, and getLoginStatus only gives LOGINED
 * or LOGOUT, never LOGINING.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_IN_BLACK_LIST = 20007;
    static final int ERR_MEMBER_MUTED = 10016;

    private static final V2TIMManager instance = new V2TIMManager();

    private boolean initialized;
    private V2TIMSDKListener sdkListener;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.instance;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.instance;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkListener = listener;
        initialized = true;
        return true;
    }

    /** Any non-empty signature is accepted. A client logged in as the same user elsewhere is kicked off. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid userID or userSig");
            return;
        }
        String previous = loginUser;
        if (previous != null && !previous.equals(userID)) V2TIMHub.logout(previous, this);
        loginUser = userID;
        V2TIMHub.login(userID, this);
        succeed(callback);
        // The first sync of the user's conversations reports their unread total.
        unreadChanged(V2TIMHub.unreadTotal(userID));
    }

    public void logout(V2TIMCallback callback) {
        String user = loginUser;
        if (user != null) {
            loginUser = null;
            V2TIMHub.logout(user, this);
        }
        succeed(callback);
    }

    /** Null while logged out. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /**
     * In this stub any non-empty group id is joined, even one no one created, and the message
     * argument is ignored. The real IM server rejects a group that does not exist.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid groupID");
            return;
        }
        V2TIMHub.join(groupID, user);
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!V2TIMHub.quit(groupID, user)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
            return;
        }
        succeed(callback);
    }

    /** Delivered to the other logged-in members of the group, not back to the sender. Returns the message id, or null on failure (10016 when muted). */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         V2TIMValueCallback<V2TIMMessage> callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (!V2TIMHub.isMember(groupID, user)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
            return null;
        }
        if (V2TIMHub.isMuted(groupID, user)) {
            fail(callback, ERR_MEMBER_MUTED, "muted in the group");
            return null;
        }
        // This stub ignores the priority argument, while the real SDK uses it to rank group
        // messages.
        V2TIMMessage message = V2TIMHub.sendGroup(user, groupID, customData);
        succeed(callback, message);
        return message.getMsgID();
    }

    /** Returns the message id, or null on failure (error 20007 when the receiver blocked the sender). */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid userID");
            return null;
        }
        V2TIMMessage message = V2TIMHub.sendC2C(user, userID, text);
        if (message == null) {
            fail(callback, ERR_IN_BLACK_LIST, "in the receiver's black list");
            return null;
        }
        succeed(callback, message);
        return message.getMsgID();
    }

    // Called by the hub.

    void kicked(String userID) {
        if (!userID.equals(loginUser)) return;
        loginUser = null;
        V2TIMSDKListener listener = sdkListener;
        if (listener != null) V2TIMHub.post(listener::onKickedOffline);
    }

    void receive(V2TIMMessage message) {
        V2TIMHub.post(() -> {
            for (V2TIMAdvancedMsgListener listener : V2TIMMessageManager.instance.listeners) {
                listener.onRecvNewMessage(message);
            }
        });
    }

    void conversationChanged(boolean isNew, V2TIMConversation conversation, long totalUnread) {
        V2TIMHub.post(() -> {
            List<V2TIMConversation> list = Collections.singletonList(conversation);
            for (V2TIMConversationListener listener : V2TIMConversationManager.instance.listeners) {
                if (isNew) {
                    listener.onNewConversation(list);
                } else {
                    listener.onConversationChanged(list);
                }
                listener.onTotalUnreadMessageCountChanged(totalUnread);
            }
        });
    }

    void unreadChanged(long totalUnread) {
        V2TIMHub.post(() -> {
            for (V2TIMConversationListener listener : V2TIMConversationManager.instance.listeners) {
                listener.onTotalUnreadMessageCountChanged(totalUnread);
            }
        });
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) V2TIMHub.post(callback::onSuccess);
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) V2TIMHub.post(() -> callback.onSuccess(value));
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) V2TIMHub.post(() -> callback.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) V2TIMHub.post(() -> callback.onError(code, desc));
    }
}
