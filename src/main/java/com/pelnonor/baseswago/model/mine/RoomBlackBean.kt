/*
 * Pairs a count, defaulting to zero, with a nullable list of RoomBlackItem that has no default and
 * must always be passed.
 */
package com.pelnonor.baseswago.model.mine

data class RoomBlackBean(var count: Int = 0,
                         var list: MutableList<RoomBlackItem>?
)
