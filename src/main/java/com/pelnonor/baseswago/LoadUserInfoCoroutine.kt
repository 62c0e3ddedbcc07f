package com.pelnonor.baseswago

import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.PelnonorLoading
import app.api.ServiceHub

suspend fun loadUserInfo(otherId: String, type: Int, type2: String, userViewModel: UserVm) {
    val activity = ActivityManagerUtil.get().currentActivity()
    // If follow throws, the line closing this dialog is skipped. onLoadUserInfoError must
    // close it.
    PelnonorLoading.showLoadingDialog(activity!!)
    val userApi = ServiceHub.userApi2
    val mineUserData = userApi.follow(otherId, type, type2)
    // LiveData.value must be set on the main thread.
    userViewModel.followLiveData().value = mineUserData
    PelnonorLoading.cancelLoadingDialog()
}

fun onLoadUserInfoError(e: Exception) {
    PelnonorLoading.cancelLoadingDialog()
}
