package com.pelnonor.room.base

import com.pelnonor.baseswago.model.live.audio.PositionBean
import kotlinx.coroutines.delay

internal suspend fun BaseComFragment<*>.delayedDecrement() {
    val positions: List<PositionBean> = positionList
    // Returns at once when over three seats exist and seats 1 and 2 differ in dx.
    if (positions.size > 3 && positions[1].dx != positions[2].dx) return

    delay(1500)
    // Step the layout mode down by one and reload the seat positions
    if (layoutMode > 0) {
        // Never goes below 0.
        layoutMode -= 1
        updateSeatPositions()
    }
}
