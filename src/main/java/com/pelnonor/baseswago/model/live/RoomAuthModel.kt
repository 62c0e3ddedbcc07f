/*
 * Three mutable Int flags; is_black and is_forbid default 1, is_room_admin 0.
 */
package com.pelnonor.baseswago.model.live

data class RoomAuthModel(var is_black:Int=1 , var is_forbid:Int=1,var is_room_admin:Int=0)
