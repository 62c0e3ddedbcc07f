/*
 * Records a room's ID, closing reason and close time, all with defaults so it can be built with no
 * arguments.
 */
package com.pelnonor.baseswago.model.live

data class ForceCloseModel(
    val roomId: String = "",
    val closedReason: String = "",
    val closeTime: Long = 0
)
