package com.pelnonor.baseswago.model

/**
 * One page of room admins.
 */
data class RoomManagerModel(
    var list: List<ListBean>? = null
)
