/*
 * Signs in with an account and password through a suspend call, keeps the returned login info in
 * memory and as JSON in preferences, closes the loading dialog and opens the home screen.
 */
package com.pelnonor.login

import android.content.Intent
import app.api.ServiceHub
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo

internal class LoginCoroutine(private val account: String, private val password: String) {

    suspend fun login() {
        // A null reply throws here, before anything is stored or the dialog is closed.
        ServiceHub.userApi.loginByAccount(account = account, secret = password, "app")!!.let {
            UserInfo.setLoginInfo(it)
            SpUtil.putString("login_info", Gson().toJson(it))
            PelnonorLoading.cancelLoadingDialog()
            ARouter.getInstance().build("/home/HomeActivity").withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            ).navigation()
        }

    }

}
