/*
 * Sends a key and value setting for the current user, then mirrors the value into the view model's
 * count and closes the loading dialog.
 */
package com.pelnonor.baseswago

import app.api.ServiceHub
import com.pelnonor.baseswago.util.PelnonorLoading
import com.pelnonor.baseswago.util.UserInfo

internal class UpdateCounterTask(private val key: String, private val value: Int, private val viewModel: UserVm) {
	suspend fun update() {
		// With no stored user, the dialog closes and nothing is sent or changed.
		val userInfo = UserInfo.getUserInfo() ?: run {
			PelnonorLoading.cancelLoadingDialog()
			return
		}
		ServiceHub.userApi2.setRoomAdmin(userInfo.id, key, value)
		viewModel.count().value = value
		PelnonorLoading.cancelLoadingDialog()
	}
}
