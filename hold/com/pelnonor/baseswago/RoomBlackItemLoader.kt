package com.pelnonor.baseswago

import app.api.ServiceHub

internal class RoomBlackItemLoader(private val page: Int, private val vm: UserVm) {
	suspend fun load() {
		val user = ServiceHub.ApiClientHolder.userService().listRoomBlackLog(page)
		// A null list keeps the previous roomBlackLog value rather than clearing it.
		user.list?.let { list ->
			vm.roomBlackLog().value = list
		}
	}
}
