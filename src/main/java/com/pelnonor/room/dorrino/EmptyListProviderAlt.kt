/*
 * Each call returns a new empty ArrayList, typed only as Any.
 */
package com.pelnonor.room.dorrino

internal object EmptyListProviderAlt : () -> Any {
    override fun invoke(): Any = ArrayList<Any>()
}
