package com.pelnonor.app

import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import androidx.fragment.app.FragmentActivity
import androidx.multidex.MultiDex
import app.account.AccountBinder
import app.cache.CacheManager
import app.config.AppConfig
import app.conversation.ConversationObserver
import app.state.view.StateConfig
import app.state.view.StateConfigHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$base`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$home`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$room`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$user`
import com.facebook.FacebookSdk
import com.pelnonor.baseswago.dialog.ForceOfflineDialog
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.AppContext
import com.pelnonor.baseswago.util.UserInfo
import crashlytics.CrashlyticsAccessor
import java.io.File
import com.pelnonor.baseswago.util.LogUtil

class PelnonorApp : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.setContext(this)
        UserInfo.loginModel?.run {
            AccountBinder.getInstance().bind(user_account)
            CrashlyticsAccessor.getCrashlytics().setUserId(user_account)
        }
        CrashlyticsAccessor.getCrashlytics().start()
        ActivityManagerUtil.get().init(this)
        // ARouter finds no dex to scan here, so the route groups are added directly; its own group
        // goes first, for the services that init looks up.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$base`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$home`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$login`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$user`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$room`())
        HttpResponseCache.install(File(cacheDir, "http"), 128L shl 20)
        FacebookSdk.setClientToken(AppContext.getContext().resources.getString(R.string.faceBook))
        FacebookSdk.sdkInitialize(this)
        val configBuilder = StateConfig.Builder()
        configBuilder.enableLoading()
        configBuilder.enableEmpty()
        configBuilder.enableError()
        configBuilder.setPrimaryColor(getString(R.string.colorPrimary))
        configBuilder.setTextColor(getString(R.string.black_080808))
        configBuilder.setAccentColor(getString(R.string.pelnonor_colorPrimary))
        val pict = configBuilder.build()
        StateConfigHolder.setConfig(pict)
        CacheManager.addObserver(object : ConversationObserver() {
            override fun onForceOffline() {
                LogUtil.v("c", "onForceOffline")
                val activity = ActivityManagerUtil.get().currentActivity()
                if (activity is FragmentActivity) {
                    ForceOfflineDialog.newInstance().show(activity.supportFragmentManager, "ForceOfflineDialog")
                }
            }
        })
        CacheManager.init(this, AppConfig.imAppId)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }


}
