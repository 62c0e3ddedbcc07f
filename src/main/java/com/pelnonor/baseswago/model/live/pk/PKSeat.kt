/*
 * Pairs a user id with an avatar string, both empty by default.
 */
package com.pelnonor.baseswago.model.live.pk

data class PKSeat(
    var userId: String = "",
    var userAvatar: String = ""
)
