package com.pelnonor.baseswago

import app.api.ServiceHub
import com.pelnonor.baseswago.util.ActivityManagerUtil
import com.pelnonor.baseswago.util.SpUtil
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo

internal class LogoutTask(private val viewModel: UserVm) {
	suspend fun execute() {
		PelnonorLoading.showLoadingDialog(ActivityManagerUtil.get().currentActivity()!!)
		// If signOut() throws, local user data and prefs are kept and only the dialog closes.
		ServiceHub.userApi2.signOut()
		UserInfo.clearUserInfo()
		SpUtil.clearSp()
		viewModel.passwordLiveData().value = ""
		PelnonorLoading.cancelLoadingDialog()
	}
}
