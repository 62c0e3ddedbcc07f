/*
 * Ties WishGift entries to a room and session; the copy-on-write list allows iteration during
 * concurrent changes.
 */
package com.pelnonor.baseswago.model.live

import java.util.concurrent.CopyOnWriteArrayList

data class IMWishGiftModel(
    val roomId: String,
    val roomSessionId: String,
    val list: CopyOnWriteArrayList<WishGift>

)
