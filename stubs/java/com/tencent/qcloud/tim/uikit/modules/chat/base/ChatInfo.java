// Stand-in for TUIKit (not served): who a chat screen talks to.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    private int type;
    private String chatName;
    private String id;

    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatName() {
        return chatName;
    }

    /** The peer's user id (C2C). */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
