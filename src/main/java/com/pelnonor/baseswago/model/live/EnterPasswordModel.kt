/*
 * Groups a role type and room info with a callback that receives a success flag.
 */
package com.pelnonor.baseswago.model.live

import app.room.RoomInfo

data class EnterPasswordModel(
    var roleType: Int,
    var iRoomInfo: RoomInfo,
    var callback: (success: Boolean) -> Unit
)
