/*
 * Loads a page of the room black list and publishes only a non-null list.
 */
package com.pelnonor.baseswago

import app.api.ServiceHub

internal class RoomBlackLoader(private val page: Int, private val vm: UserVm) {
	suspend fun load() {
		ServiceHub.userApi2.getBlackList(page).list?.let { list ->
			vm.roomBlack().value = list
		}
	}
}
