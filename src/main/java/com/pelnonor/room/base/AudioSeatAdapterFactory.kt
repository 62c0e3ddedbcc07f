/*
 * Creates a fresh AudioSeatAdapter on every invocation, returned as Any.
 */
package com.pelnonor.room.base

import com.pelnonor.room.audio.AudioSeatAdapter

private object AudioSeatAdapterFactory : Function0<Any> {
    override fun invoke(): Any = AudioSeatAdapter()
}
