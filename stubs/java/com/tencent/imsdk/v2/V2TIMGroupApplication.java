// Stand-in for the Tencent IM SDK (not served): a request to join a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupApplication {
}
