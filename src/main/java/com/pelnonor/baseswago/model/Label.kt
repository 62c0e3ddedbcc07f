package com.pelnonor.baseswago.model

/**
 * Language label from ConfigModel.language_lables; isSelected is set on the client.
 */
data class Label(
    var id: Int = 0,
    var value: String = "",
    var isSelected: Boolean = false
)
