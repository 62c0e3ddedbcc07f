package com.pelnonor.room.base

import svg.SvgPlayerManager

/**
 * Builds a new svg.SvgPlayerManager, not the roomjoin class of the same name.
 */
private object ServiceFactoryR1 : Function0<Any> {
    override fun invoke(): Any = SvgPlayerManager()
}
