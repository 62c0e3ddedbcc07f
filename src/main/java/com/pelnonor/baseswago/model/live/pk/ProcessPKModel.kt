/*
 * Pairs progress values and seat lists for a room and its opposing room.
 */
package com.pelnonor.baseswago.model.live.pk

data class ProcessPKModel(
    var roomId: String = "",
    var progressValue: Int = 0,
    var roomAudienceList: List<PKSeat> = mutableListOf(),
    var oppositeRoomId: String = "",
    var oppositeProgressValue: Int = 0,
    var oppositeRoomAudienceList: List<PKSeat> = mutableListOf()
)
