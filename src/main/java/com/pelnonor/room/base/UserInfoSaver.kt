/*
 * Saves a user model in two places: first the in-memory UserInfo holder, then as Gson JSON under
 * the "user_info" key in SpUtil.
 */
package com.pelnonor.room.base

import com.google.gson.Gson
import com.pelnonor.baseswago.model.UserInfoModel
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.UserInfo

private object UserInfoSaver : Function1<UserInfoModel, Unit> {
    override fun invoke(model: UserInfoModel) {
        UserInfo.setUserInfo(model)
        // A new Gson instance is built for every save.
        val json = Gson().toJson(model)
        SpUtil.putString("user_info", json)
    }
}
