/*
 * Carries two coin amounts as strings, both defaulting to "0".
 */
package com.pelnonor.baseswago.model.live

data class RedEnvelopeResult(
    val coin: String = "0",
    val user_coin: String = "0",
)
