/*
 * Holds a room id, receiver id and nickname as mutable strings.
 */
package com.pelnonor.baseswago.model.live

data class ReceiveModel(
    var roomId: String = "",
    var receiverId: String = "",
    var nickname: String = "",
)
