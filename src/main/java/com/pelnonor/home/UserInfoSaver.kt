/*
 * Stores each profile it receives in UserInfo's memory cache and as JSON under "user_info", the
 * key UserInfo reads back.
 */
package com.pelnonor.home

import com.google.gson.Gson
import com.pelnonor.baseswago.model.UserInfoModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo

internal data object UserInfoSaver : (UserInfoModel) -> Unit {
    override fun invoke(info: UserInfoModel) {
        UserInfo.setUserInfo(info)
        SpUtil.putString("user_info", Gson().toJson(info))
    }
}
