/*
 * Returns a new empty ArrayList, typed as Any, on every invocation.
 */
package com.pelnonor.room.widget

internal object ArrayListSupplier : () -> Any {
    override fun invoke(): Any = ArrayList<Any>()
}
