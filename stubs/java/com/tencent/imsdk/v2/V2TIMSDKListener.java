// Stand-in for Tencent IM (not served, native): the connection listener given to initSDK.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    /** The user was logged in elsewhere or put offline by the server; the login has ended. */
    public void onKickedOffline() {
    }
}
