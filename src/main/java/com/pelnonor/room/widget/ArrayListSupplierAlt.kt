/*
 * Like ArrayListSupplier, each call returns a new empty ArrayList typed as Any.
 */
package com.pelnonor.room.widget

internal object ArrayListSupplierAlt : () -> Any {
    override fun invoke(): Any = ArrayList<Any>()
}
