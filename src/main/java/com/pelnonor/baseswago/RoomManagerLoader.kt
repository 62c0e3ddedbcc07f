/*
 * Loads a page of room admins, twenty per page, and publishes a non-null list.
 */
package com.pelnonor.baseswago

import app.api.ServiceHub

internal class RoomManagerLoader(private val page: Int, private val vm: UserVm) {
	suspend fun load() {
		val user = ServiceHub.userApi2.listAdmins(page, 20)
		user.list?.let { list ->
			vm.listItems().value = list
		}
	}
}
