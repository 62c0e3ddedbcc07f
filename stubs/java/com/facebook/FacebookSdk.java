// Stand-in for the Facebook SDK, a sign-in and share service: it keeps the client token and
// initialises without calling any host. Its login and share never succeed here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static String clientToken;
    private static boolean initialized;

    private FacebookSdk() {}

    public static void setClientToken(String token) {
        clientToken = token;
    }

    public static synchronized void sdkInitialize(Context context) {
        initialized = true;
    }
}
