/*
 * Replaces the view model's levels value with the requested page from the level list.
 */
package com.pelnonor.baseswago

import app.api.ServiceHub

internal class MineListLoader(private val page: Int, private val vm: UserVm) {
	suspend fun load() {
		vm.levels().value = ServiceHub.userApi2.levelList(page)
	}
}
