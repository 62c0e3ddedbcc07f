package com.pelnonor.baseswago

import app.api.ServiceHub

internal class BlackListLoader(private val page: Int, private val vm: UserVm) {
	suspend fun load() {
		// Asks for 20 per page and stores the whole response, even without a list.
		val user = ServiceHub.ApiClientHolder.userService().listBlacklist(page, 20)
		vm.blackList().value = user
	}
}
