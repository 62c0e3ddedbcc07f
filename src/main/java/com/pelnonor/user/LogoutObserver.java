/*
 * Treats any value from the observed source as a logout signal, ignoring the value: it ends the
 * session through CacheManager, clears the cache, then opens the login screen.
 */
package com.pelnonor.user;

import android.content.Intent;
import androidx.lifecycle.Observer;

import app.cache.CacheManager;
import com.alibaba.android.arouter.launcher.ARouter;

public final class LogoutObserver  implements Observer {
    public static final LogoutObserver INSTANCE = new LogoutObserver();

    @Override
    public final void onChanged(Object obj) {
        // Reading the field makes sure SettingActivity is initialized.
        int defaultType = SettingActivity.DEFAULT_TYPE;
        CacheManager.logout(new EmptyCallback());
        CacheManager.clear();
        // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TOP finishes any
        // activities above an existing login screen.
        ARouter.getInstance().build("/login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
    }

    private LogoutObserver() {}
}
