/*
 * Pairs a numeric error code with a message that defaults to empty.
 */
package com.pelnonor.baseswago.model.live

data class ErrorModel(
    var code: Int,
    var msg: String = ""
)
