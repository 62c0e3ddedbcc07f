/*
 * Wish gifts sit in a copy-on-write list so iteration survives concurrent edits.
 */
package com.pelnonor.baseswago.model.live

import java.util.concurrent.CopyOnWriteArrayList

data class UserWishGiftModel(
    val list: CopyOnWriteArrayList<WishGift>,
    val logs: List<Log>,
    val total: Int
)
