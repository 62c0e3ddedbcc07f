// Stand-in for Tencent IM (not served, native): a message of the in-process IM hub (each user holds its own copy).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    private final String msgID;
    /** Hub order of the message; later messages have larger values. */
    final long seq;
    private final long timestamp;
    private final String sender;
    private final String userID;
    private final String groupID;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final boolean self;
    private int localCustomInt;

    /** userID is the other side of a C2C message (null for a group message). */
    V2TIMMessage(long seq, String sender, String userID, String groupID, V2TIMTextElem textElem,
                 V2TIMCustomElem customElem, boolean self) {
        this.msgID = "msg-" + seq;
        this.seq = seq;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.textElem = textElem;
        this.customElem = customElem;
        this.self = self;
    }

    /** The copy another user holds: same message, seen from that user's side. */
    V2TIMMessage copyFor(String owner) {
        return new V2TIMMessage(seq, sender, groupID == null ? sender : null, groupID, textElem, customElem,
                sender.equals(owner));
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        if (textElem != null) return V2TIM_ELEM_TYPE_TEXT;
        if (customElem != null) return V2TIM_ELEM_TYPE_CUSTOM;
        return V2TIM_ELEM_TYPE_NONE;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }
}
