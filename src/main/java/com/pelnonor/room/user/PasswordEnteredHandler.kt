/*
 * Forwards an entered password, with the room info and callback held by the model, to the room
 * view model's password join.
 */
package com.pelnonor.room.user

import com.pelnonor.baseswago.model.live.EnterPasswordModel

internal class PasswordEnteredHandler(private val fragment: UserRoomFragment, private val model: EnterPasswordModel) : (String) -> Unit {

    override fun invoke(password: String) {
        fragment.roomVm.enterRoomWithPassword(
            model.iRoomInfo,
            model.callback,
            password
        )
    }

}
