// Stand-in for Tencent IM (not served, native): the result callback of an in-process IM hub call.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
