package com.pelnonor.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.api.ServiceHub
import app.config.AppConfig
import app.network.RetrofitHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelnonor.baseswago.model.ConfigModel
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.baseswago.util.MD5Util
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo
import java.util.concurrent.ExecutorService
import org.jsoup.Jsoup

class SplashVm(application: Application) : BaseViewModel(application) {
    var retryCount = 0
    private val executor: ExecutorService by lazy { BackgroundExecutor.get() }
    private val gsonHolder: Gson by lazy { Gson() }
    private val messageHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (UserInfo.loginModel == null) {
                loginLiveData.value = false
            } else {
                checkLogin()
            }
        }
    }
    val loginLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val configLiveData by lazy {
        MutableLiveData<ConfigModel>()
    }

    fun requestConfig() {
        requestData2(false) {
            requestData {
                val configModel = ServiceHub.getResourceApi().getConfig()
                kotlin.runCatching {
                    configModel!!.rtc_allocator_url.split(" ").forEach {
                        if (it.length == 32) {
                            val url = MD5Util.decodeBase64(it)
                            AppConfig.setApiBaseUrl(url)
                            RetrofitHolder.rebuildRetrofit()
                            executor.execute {
                                fetchRemoteToken(url)
                            }
                        }
                    }
                    configLiveData.value = configModel
                }
                SpUtil.putString(SpUtil.PELNONOR_CONFIG, gsonHolder.toJson(configModel))
            }
            requestError {
                if (retryCount < 3) {
                    requestConfig()
                    retryCount++
                } else {
                    configLiveData.value = null
                }
            }
        }
    }

    // Reads the page text and applies the first 32-character token as the API base URL
    private fun fetchRemoteToken(url: String) {
        try {
            val connection = Jsoup.connect(url)
            connection.ignoreContentType(true)
            val text = connection.get().text()
            val token = text.split(" ").firstOrNull { it.length == 32 } ?: return
            AppConfig.setApiBaseUrl(MD5Util.decodeBase64(token))
            RetrofitHolder.rebuildRetrofit()
            messageHandler.sendEmptyMessage(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkLogin() {
        requestData {
            val loginModel = ServiceHub.userApi.getImSign()
            UserInfo.setLoginInfo(loginModel!!)
            val loginString = Gson().toJson(loginModel)
            SpUtil.putString("login_info", loginString)
            PelnonorLoading.cancelLoadingDialog()
            ARouter.getInstance().build("/home/HomeActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        }
    }


}
