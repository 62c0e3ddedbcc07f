/*
 * Each call returns a new empty CopyOnWriteArrayList, exposed only as Any.
 */
package com.pelnonor.room.widget

import java.util.concurrent.CopyOnWriteArrayList

internal object CopyOnWriteListSupplier : () -> Any {
    override fun invoke(): Any = CopyOnWriteArrayList<Any>()
}
