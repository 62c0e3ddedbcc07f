/*
 * Builds a new roomjoin.SvgPlayerManager per call, not the app.room.svg one.
 */
package com.pelnonor.room.base

import roomjoin.SvgPlayerManager

private object ServiceFactoryT0 : Function0<Any> {
    override fun invoke(): Any = SvgPlayerManager()
}
