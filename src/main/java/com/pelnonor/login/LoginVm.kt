/*
 * Runs both login paths inside requestData2 blocks with LoginErrorHandler as the error handler.
 * loginWithThirdParty sends the source name and token to userApi.loginBySource, keeps the result
 * in UserInfo and as JSON under "login_info", then opens home. loginWithAccount delegates the
 * whole login to LoginCoroutine.
 */
package com.pelnonor.login

import android.app.Application
import android.content.Intent
import com.google.gson.Gson
import com.pelnonor.baseswago.util.BaseViewModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo
import app.api.ServiceHub
import com.alibaba.android.arouter.launcher.ARouter

class LoginVm(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and also used by LoginActivity to serialize the config model;
     * loginWithThirdParty builds its own Gson instead.
     */
    val gson by lazy { Gson() }

    fun loginWithThirdParty(type: String, token: String) {
        requestData2 {
            requestData {
                val loginInfo = ServiceHub.userApi.loginBySource(
                    type,
                    token
                )
                // A null login response throws here, before anything is saved or any navigation
                // happens.
                UserInfo.setLoginInfo(loginInfo!!)
                SpUtil.putString("login_info", Gson().toJson(loginInfo))
                val path = "/home/HomeActivity"
                // CLEAR_TOP with NEW_TASK opens home from a non-activity context. Errors are
                // passed to the login error handler below.
                ARouter.getInstance().build(path)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
            requestError(LoginErrorHandler)
        }
    }

    fun loginWithAccount(account: String, pwd: String) {
        requestData2 {
            requestData { LoginCoroutine(account, pwd).login() }
            requestError(LoginErrorHandler)
        }
    }
}
