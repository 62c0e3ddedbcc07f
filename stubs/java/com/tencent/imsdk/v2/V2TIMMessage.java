// Stand-in for Tencent IM (not served, native): a message of the in-process IM hub.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private String groupID;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}
