// Stand-in for Tencent IM (not served, native): a conversation of the in-process IM hub, as the logged-in user sees it when asked.
package com.tencent.imsdk.v2;

/**
 * Read-only snapshot whose ID is derived from its type: C2C gives c2c_ plus userID and any other
 * type gives group_ plus groupID, so user 42 gives c2c_42.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    private final String showName;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(int type, String userID, String groupID, String showName, int unreadCount,
                      V2TIMMessage lastMessage) {
        this.conversationID = type == V2TIM_C2C ? "c2c_" + userID : "group_" + groupID;
        this.type = type;
        this.userID = userID;
        this.groupID = groupID;
        this.showName = showName;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
