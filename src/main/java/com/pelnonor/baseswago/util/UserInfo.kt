/*
 * Holds the current login and user profile in memory, restoring each from JSON stored through
 * SpUtil under "login_info" or "user_info" the first time it is read while unset. The setters here
 * change only memory. clearUserInfo empties both caches, so the next read reloads from storage if
 * the stored string is still there.
 */
package com.pelnonor.baseswago.util

import com.google.gson.Gson
import com.pelnonor.baseswago.model.LoginModel
import com.pelnonor.baseswago.model.UserInfoModel
import app.account.AccountBinder
import crashlytics.CrashlyticsAccessor

object UserInfo {

    var loginModel: LoginModel? = null
        get() {
            // A missing or empty stored string returns null without caching anything, so each
            // later read tries storage again.
            if (field == null) {
                val loginInfo = SpUtil.readString("login_info")
                if (loginInfo.isNullOrEmpty()) {
                    return null
                }
                field = Gson().fromJson(loginInfo, LoginModel::class.java)
            }
            return field
        }
        private set
    private var userInfoModel: UserInfoModel? = null

    fun getUserInfo(): UserInfoModel? {
        if (userInfoModel == null) {
            val userInfo = SpUtil.readString("user_info")
            if (userInfo.isNullOrEmpty()) {
                return null
            }
            userInfoModel = Gson().fromJson(userInfo, UserInfoModel::class.java)
        }
        return userInfoModel
    }

    fun setUserInfo(userInfoModel: UserInfoModel) {
        this.userInfoModel = userInfoModel
    }

    /**
     * 登录
     */
    fun setLoginInfo(loginModel: LoginModel) {
        // The user id goes to crash reporting and the account binder before the model is cached;
        // if either call throws, loginModel is not set.
        CrashlyticsAccessor.getCrashlytics().setUserId(loginModel.user_account)
        AccountBinder.getInstance().bind(loginModel.user_account)
        // Nothing is written to "login_info" here, so a later reload after clearing returns
        // whatever was stored before.
        this.loginModel = loginModel
    }

    /**
     * 登出
     */
    fun clearUserInfo() {
        // The getter sees the null field and will re-read storage on the next access.
        loginModel = null
        userInfoModel = null
    }


}
