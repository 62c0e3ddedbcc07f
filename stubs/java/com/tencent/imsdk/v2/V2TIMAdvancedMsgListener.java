// Stand-in for Tencent IM (not served, native): the listener for messages the in-process IM hub delivers.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    /** A C2C message to the logged-in user, or a group message from someone else in a group the user joined. */
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
