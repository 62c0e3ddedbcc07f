/*
 * Fetches one blacklist page, twenty entries per page, and stores the result directly in the view
 * model's blacklist value.
 */
package com.pelnonor.baseswago

import app.api.ServiceHub

internal class BlackListLoader(private val page: Int, private val vm: UserVm) {
	suspend fun load() {
		val user = ServiceHub.userApi2.listBlacks(page, 20)
		vm.blacklist().value = user
	}
}
