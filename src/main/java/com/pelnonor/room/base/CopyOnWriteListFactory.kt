/*
 * Creates a new, empty CopyOnWriteArrayList, which iterates over snapshots, on every invocation.
 */
package com.pelnonor.room.base

import java.util.concurrent.CopyOnWriteArrayList

private object CopyOnWriteListFactory : Function0<Any> {
    override fun invoke(): Any = CopyOnWriteArrayList<Any>()
}
