/*
 * Wraps a MaiUserInfo list; being a data class gives it value equality.
 */
package com.pelnonor.baseswago.model.live.audio

data class MaiUserModel(
    val list: List<MaiUserInfo>
)
