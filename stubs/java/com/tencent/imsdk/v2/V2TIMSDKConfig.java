// Stand-in for Tencent IM (not served, native): the SDK options; the in-process IM hub has none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
