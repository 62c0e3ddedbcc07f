package com.pelnonor.room.base

import app.room.svg.SvgPlayerManager

/**
 * Builds a new app.room.svg.SvgPlayerManager, not the roomjoin class of the same name.
 */
private object ServiceFactoryR1 : Function0<Any> {
    override fun invoke(): Any = SvgPlayerManager()
}
