/*
 * When a fan club user load fails, clears the list by setting it to null.
 */
package com.pelnonor.room.vm

internal class ClearFanClubUsersErrorHandler(private val vm: RoomOtherVm) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        vm.fanClubUser.value = null
    }
}
