/*
 * Creates a fresh RoomChatAdapter on every invocation, returned as Any.
 */
package com.pelnonor.room.base

import com.pelnonor.room.adapter.RoomChatAdapter

private object RoomChatAdapterFactory : Function0<Any> {
    override fun invoke(): Any = RoomChatAdapter()
}
