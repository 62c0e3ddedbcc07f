/*
 * Loads a page of the room black log and publishes its list to the view model.
 */
package com.pelnonor.baseswago

import app.api.ServiceHub

internal class RoomBlackItemLoader(private val page: Int, private val vm: UserVm) {
	suspend fun load() {
		val user = ServiceHub.userApi2.getRoomBlackLog(page)
		// A null list leaves the previous items in place.
		user.list?.let { list ->
			vm.roomBlackItems().value = list
		}
	}
}
