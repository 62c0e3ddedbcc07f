/*
 * Carries only the room id for a PK stop, defaulting to empty.
 */
package com.pelnonor.baseswago.model.live.pk

data class StopPKModel(
	var roomId: String = ""
)
