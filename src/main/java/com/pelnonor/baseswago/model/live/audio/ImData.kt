/*
 * Pairs an integer type code with an IMGiftModel payload.
 */
package com.pelnonor.baseswago.model.live.audio

import com.pelnonor.baseswago.model.live.gift.IMGiftModel

data class ImData(val type: Int, val data: IMGiftModel)
