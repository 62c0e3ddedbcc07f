/*
 * Creates a new, empty, untyped ArrayList each time it is invoked.
 */
package com.pelnonor.room.base

import java.util.ArrayList

private object ArrayListFactory : Function0<Any> {
    override fun invoke(): Any = ArrayList<Any>()
}
