/*
 * Clears the room-black list value to null when loading throws.
 */
package com.pelnonor.baseswago

internal class RoomBlackErrorHandler(private val viewModel: UserVm) : (Exception) -> Unit {
	override fun invoke(it: Exception) {
		viewModel.roomBlack().value = null
	}
}
