// Stand-in for Tencent IM (not served, native): the result callback, with a value, of an in-process IM hub call.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
