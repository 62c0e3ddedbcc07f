// Stand-in for the Facebook SDK, a sign-in and share service: it keeps the client token and
// initialises without calling any host. Its login and share never succeed here.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class FacebookSdk {
    private static String clientToken;
    private static boolean initialized;
    private static Context applicationContext;

    private FacebookSdk() {}

    public static void setClientToken(String token) {
        clientToken = token;
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        initialized = true;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** The app id from the manifest meta-data com.facebook.sdk.ApplicationId, or null. */
    public static String getApplicationId() {
        Bundle metaData = metaData();
        return metaData == null ? null : metaData.getString("com.facebook.sdk.ApplicationId");
    }

    /** On unless the manifest meta-data com.facebook.sdk.AutoLogAppEventsEnabled says false. */
    public static boolean getAutoLogAppEventsEnabled() {
        Bundle metaData = metaData();
        return metaData == null || metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
    }

    private static Bundle metaData() {
        if (applicationContext == null) return null;
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
