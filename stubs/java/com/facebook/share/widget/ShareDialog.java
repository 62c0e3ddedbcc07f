// Stand-in for the Facebook SDK's share dialog (a sign-in and share service): no Facebook app is
// reachable here, so it can never show and sharing never happens.
package com.facebook.share.widget;

import android.app.Activity;

public class ShareDialog {
    public ShareDialog(Activity activity) {}

    public static boolean canShow(Class<?> contentType) {
        return false;
    }

    public void show(Object content) {}
}
