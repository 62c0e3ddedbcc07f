// Stand-in for Tencent IM (not served, native): a conversation of the in-process IM hub.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
}
